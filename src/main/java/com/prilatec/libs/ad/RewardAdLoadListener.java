/*
 * Handles the Kuaishou SDK's reward-video load result by keeping the first loaded ad on the shared
 * AdsKuaishou instance and attaching a playback listener to it. The one-element adFinish array is
 * the shared state: onRewardVerify sets it, and onPageDismiss reads it. If it is set, dismissal
 * posts an ad log to the server and runs the finish action; otherwise it toasts and runs the close
 * action. Every dismissal then calls loadReward with the same callbacks so that a fresh ad is
 * loaded.
 */
package com.prilatec.libs.ad;

import android.app.Activity;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.prilatec.libs.core.Action;
import com.prilatec.libs.core.Action1;
import com.prilatec.libs.utils.App;

import java.util.List;
import java.util.Map;

class RewardAdLoadListener implements KsLoadManager.RewardVideoAdListener {
    /**
     * A one-element array, so the nested listener can write the flag and the code that passed it
     * in can see the change.
     */
    final boolean[] adFinish;
    final String sgAdId;
    /**
     * that is used only for toasts, while activity is handed back to loadReward on dismissal.
     */
    final Activity that;
    final Activity activity;
    /**
     * None of these callbacks runs here; they are only passed through to the next loadReward call.
     */
    final Action com, success;
    final Action1 fail;
    final AdsKuaishou ads;

    RewardAdLoadListener(AdsKuaishou ads, boolean[] adFinish, String sgAdId, Activity that, Activity activity, Action success, Action1 fail, Action com) {
        this.ads = ads;
        this.adFinish = adFinish;
        this.sgAdId = sgAdId;
        this.that = that;
        this.activity = activity;
        this.success = success;
        this.fail = fail;
        this.com = com;
    }

    @Override
    public void onError(int code, String msg) {
        // Only logs, so no callback runs and ads.mRewardVideoAd keeps its previous value.
        App.v("kuaishou Reward onError 激励视频广告请求失败: " + code + msg);
    }

    @Override
    public void onRewardVideoResult(List<KsRewardVideoAd> adList) {
        App.v("kuaishou Reward onRewardVideoResult 激励视频广告数据请求成功: ");
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
        // A null or empty list returns early, so no listener is attached and the stored ad is left
        // unchanged.
        if (adList == null || adList.size() <= 0) {
            App.v("kuaishou Reward onRewardVideoAdLoad fail 0 激励视频广告数据请求且资源缓存失败: ");
            return;
        }
        App.v("kuaishou Reward onRewardVideoAdLoad 激励视频广告数据请求且资源缓存成功: ");
        // Only the first ad is kept, and any others in the list are ignored.
        ads.mRewardVideoAd = adList.get(0);
        ads.mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                App.v("kuaishou Reward onAdClicked 激励视频广告点击");
            }

            @Override
            public void onPageDismiss() {
                App.v("kuaishou Reward onPageDismiss 激励视频广告关闭");
                // True only if onRewardVerify fired during this ad's playback.
                if (adFinish[0]) {
                    App.v("kuaishou Reward onPageDismiss ad_finish 看完了");
                    Map params = App.buildParams();
                    params.put("json", "");
                    params.put("state_text", "快手 广告激励视频 广告获取奖励");
                    params.put("sg_ad_id", sgAdId);
                    // The eCPM is read from the same stored ad the user just watched.
                    params.put("eCPM", ads.mRewardVideoAd.getECPM());
                    // Both outcomes toast the server's msg field, so success and failure look
                    // alike to the user.
                    App.posts("/api/ad_ecpm/ad_log", params, (ret) -> {
                        if (ret.isFail()) {
                            App.toast(that, ret.value("msg"));
                        } else {
                            App.toast(that, ret.value("msg"));
                        }
                    });
                    if (ads.actionRewardFinish != null) {
                        ads.actionRewardFinish.invoke();
                    }
                } else {
                    App.v("kuaishou Reward onPageDismiss no finish 关闭广告");
                    App.toast(that, "关闭广告");
                    if (ads.actionRewardClose != null) {
                        ads.actionRewardClose.invoke();
                    }
                }
                // Runs on both paths, so a new ad starts loading after each dismissal.
                ads.loadReward(activity, success, fail, com);
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                App.v("kuaishou Reward onVideoPlayError 激励视频广告播放出错" + code + " " + extra);
            }

            @Override
            public void onVideoPlayEnd() {
                App.v("kuaishou Reward onVideoPlayEnd 激励视频广告播放完成");
            }

            @Override
            public void onVideoSkipToEnd(long l) {
                App.v("kuaishou Reward onVideoSkipToEnd ");
            }

            @Override
            public void onVideoPlayStart() {
                App.v("kuaishou Reward onVideoPlayStart 激励视频广告播放开始");
            }

            @Override
            public void onRewardVerify() {
                App.v("kuaishou Reward onRewardVerify 激励视频广告获取激励");
                // This is the only place the flag is set; onPageDismiss uses it to decide whether
                // to grant the reward.
                adFinish[0] = true;
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                App.v("kuaishou Reward onRewardStepVerify 激励视频广告分阶段获取激励 " + taskType + " " + currentTaskStatus);
            }

            @Override
            public void onExtraRewardVerify(int rewardType) {
                App.v("kuaishou Reward onExtraRewardVerify 额外奖励的回调，在触发激励视频的额外奖励的时候进行通知 " + rewardType);
            }
        });

    }
}
