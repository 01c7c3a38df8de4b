// Stand-in for the Kuaishou ad SDK.
package com.kwad.sdk.api;

public class KsScene {
    public static class Builder {
        /**
         * posId is dropped here, while the SDK's builder keeps it.
         */
        public Builder(long posId) {
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
