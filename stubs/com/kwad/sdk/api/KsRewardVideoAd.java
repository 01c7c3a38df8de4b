// Stand-in for the Kuaishou ad SDK.
package com.kwad.sdk.api;

public class KsRewardVideoAd {
    final int ecpm;
    public RewardAdInteractionListener listener;

    public KsRewardVideoAd(int ecpm) {
        this.ecpm = ecpm;
    }

    /**
     * Only stores the listener: the SDK calls it during playback, and here the tests call it.
     */
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public int getECPM() {
        return ecpm;
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoSkipToEnd(long l);
        void onVideoPlayStart();
        void onRewardVerify();
        void onRewardStepVerify(int taskType, int currentTaskStatus);
        void onExtraRewardVerify(int rewardType);
    }
}
