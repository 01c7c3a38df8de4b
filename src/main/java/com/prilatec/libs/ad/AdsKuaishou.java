/*
 * Loads Kuaishou reward video ads for one position id, and its public fields hold the current ad
 * and the actions for a finished reward and a closed ad. Each loadReward builds a scene from posId
 * and gives the load manager a new RewardAdLoadListener, which gets this object, sgAdId and both
 * activities.
 */
package com.prilatec.libs.ad;

import android.app.Activity;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.prilatec.libs.core.Action;
import com.prilatec.libs.core.Action1;

public class AdsKuaishou {
    public KsRewardVideoAd mRewardVideoAd;
    public Action actionRewardFinish, actionRewardClose;
    final Activity that;
    final KsLoadManager loadManager;
    final long posId;
    final String sgAdId;

    public AdsKuaishou(Activity that, KsLoadManager loadManager, long posId, String sgAdId) {
        this.that = that;
        this.loadManager = loadManager;
        this.posId = posId;
        this.sgAdId = sgAdId;
    }

    public void loadReward(Activity activity, Action success, Action1 fail, Action com) {
        // A fresh reward flag for each load.
        loadManager.loadRewardVideoAd(new KsScene.Builder(posId).build(),
                new RewardAdLoadListener(this, new boolean[1], sgAdId, that, activity, success, fail, com));
    }
}
