// Stand-in for the Kuaishou ad SDK.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {
    public final List<KsRewardVideoAd> ads = new ArrayList<>();

    /**
     * Answers at once with the queued ads, while the SDK loads asynchronously.
     */
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        List<KsRewardVideoAd> served = new ArrayList<>(ads);
        ads.clear();
        listener.onRewardVideoResult(served);
        listener.onRewardVideoAdLoad(served);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoResult(List<KsRewardVideoAd> adList);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }
}
