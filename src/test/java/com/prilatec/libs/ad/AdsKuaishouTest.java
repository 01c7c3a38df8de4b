/*
 * Runs AdsKuaishou on Robolectric with a KsLoadManager that serves whatever ads a test queues in
 * loader.ads. The tests check that the held ad is kept when a load finds none, that dismissing an
 * ad starts a reload, and that a verified reward is posted to a local log server.
 */
package com.prilatec.libs.ad;

import static org.junit.Assert.*;

import android.app.Activity;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.prilatec.libs.utils.App;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.AdLogServer;

@RunWith(RobolectricTestRunner.class)
public class AdsKuaishouTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).get();
    final KsLoadManager loader = new KsLoadManager();
    final AdsKuaishou ads = new AdsKuaishou(activity, loader, 1, "sg-7");
    final int[] finished = new int[1], closed = new int[1];

    KsRewardVideoAd load() {
        ads.actionRewardFinish = () -> finished[0]++;
        ads.actionRewardClose = () -> closed[0]++;
        ads.loadReward(activity, null, null, null);
        return ads.mRewardVideoAd;
    }

    @Test
    public void loadKeepsTheFirstAd() {
        KsRewardVideoAd first = new KsRewardVideoAd(10);
        loader.ads.add(first);
        loader.ads.add(new KsRewardVideoAd(20));
        // The first load takes both queued ads and empties the queue, so the second load finds
        // none.
        load();
        assertSame(first, load());
        assertTrue(ShadowLog.getLogsForTag("App").stream().anyMatch(l -> l.msg.contains("fail 0")));
    }

    @Test
    public void dismissWithoutRewardCloses() {
        loader.ads.add(new KsRewardVideoAd(10));
        KsRewardVideoAd ad = load(), next = new KsRewardVideoAd(20);
        // Queued before the dismiss, so the reload that dismissing starts has an ad to take.
        loader.ads.add(next);
        ad.listener.onPageDismiss();
        assertEquals("关闭广告", ShadowToast.getTextOfLatestToast());
        assertEquals(1, closed[0]);
        assertSame(next, ads.mRewardVideoAd);
    }

    @Test
    public void rewardIsLoggedOnTheServer() throws Exception {
        // Port 0 picks a free port, and App.host then points posts at it.
        HttpServer server = AdLogServer.start(0);
        App.host = "http://127.0.0.1:" + server.getAddress().getPort();
        loader.ads.add(new KsRewardVideoAd(35));
        KsRewardVideoAd ad = load();
        ad.listener.onRewardVerify();
        ad.listener.onPageDismiss();
        // The reply comes back on another thread, so this polls for up to 5 s and idles the main
        // looper to run the posted toast.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        server.stop(0);
        assertEquals("logs kept: 1", ShadowToast.getTextOfLatestToast());
        assertEquals(1, finished[0]);
        String log = AdLogServer.logs.get(0);
        // The logged body must carry the sgAdId given at construction and the ad's eCPM.
        assertTrue(log.contains("\"sg_ad_id\":\"sg-7\"") && log.contains("\"eCPM\":35"));
    }
}
