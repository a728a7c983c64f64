/*
 * Drives MainActivity under Robolectric and checks its ads and analytics through the stubbed SDKs,
 * whose calls appear as log lines. The stubs post ad callbacks to the main looper, so each test
 * chooses when they run by idling or stepping that looper. To force a case the stubs never
 * produce, such as a failed load, a test fetches a private listener by reflection and calls it
 * directly.
 */
package com.ps.games.cubeadventure;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Puts a non-null link into the app-link bundle as target_url, then runs setup(), which takes
     * the activity through create, start and resume. Start reuses this method.
     */
    static ActivityController<MainActivity> launch(String link) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (link != null) {
            Bundle data = new Bundle();
            data.putString("target_url", link);
            intent.putExtra("al_applink_data", data);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * Puts a semicolon after each message logged under the tag, so no messages gives "" and
     * messages "a" and "b" give "a;b;".
     */
    private static String logs(String tag) {
        String messages = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages += item.msg + ";";
        }
        return messages;
    }

    @Test
    public void startsGameWithAdsLoadedAndAnalytics() {
        ActivityController<MainActivity> controller = launch(null);
        MainActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertEquals("true", activity.interstitialAdIsReady());
        assertEquals("true", activity.videoAdIsReady());
        controller.pause();
        assertEquals("configure;init;onResume;onPause;", logs("UMeng"));
    }

    @Test
    public void logsAppLinkTargetOnlyWhenLaunchedWithOne() {
        launch(null);
        assertEquals("", logs("Activity"));
        // ShadowLog keeps earlier entries within a test, so this exact match holds only because
        // the first launch logged nothing under this tag.
        launch("https://example.com/level/2");
        assertEquals("App Link Target URL: https://example.com/level/2;", logs("Activity"));
    }

    @Test
    public void interstitialTellsUnityOnCloseAndReloads() {
        MainActivity activity = launch(null).get();
        activity.showInterstitial();
        assertEquals("false", activity.interstitialAdIsReady());
        // Runs only the posted close; "false" right after it means any reload has not finished
        // within that one step.
        shadowOf(getMainLooper()).runOneTask();
        assertEquals("false", activity.interstitialAdIsReady());
        activity.showInterstitial();
        // Clearing every pending task leaves the first close as the only Unity message, so the
        // later "true" must come from work the failed-load callback starts.
        shadowOf(getMainLooper().getQueue()).reset();
        ReflectionHelpers.<AdListener>getField(activity, "interstitialListener").onAdFailedToLoad(2);
        shadowOf(getMainLooper()).idle();
        assertEquals("EventListener.VideoClose(InterClose);", logs("Unity"));
        assertEquals("true", activity.interstitialAdIsReady());
    }

    @Test
    public void rewardedVideoSendsRewardOrCloseAndFailedLoadIsNotReady() {
        MainActivity activity = launch(null).get();
        activity.showVideo("50 gems");
        // One posted task delivers the stub's whole sequence from open through reward to close,
        // yet only the reward is expected to reach Unity.
        shadowOf(getMainLooper()).idle();
        assertEquals("EventListener.VideoReward(50 gems);", logs("Unity"));
        assertEquals("true", activity.videoAdIsReady());
        RewardedVideoAdListener listener = ReflectionHelpers.getField(activity, "rewardedVideoAdListener");
        listener.onRewardedVideoAdFailedToLoad(3);
        assertEquals("false", activity.videoAdIsReady());
        shadowOf(getMainLooper()).idle();
        assertEquals("true", activity.videoAdIsReady());
        activity.showVideo("50 gems");
        // Nothing idles the looper after the second show, so its posted reward never runs and the
        // directly called close adds the only new message.
        listener.onRewardedVideoAdClosed();
        assertEquals("EventListener.VideoReward(50 gems);EventListener.VideoClose(VideoClose);", logs("Unity"));
    }

    @Test
    public void bannerIsOnScreenHiddenUntilShown() {
        MainActivity activity = launch(null).get();
        AdView banner = ReflectionHelpers.getField(activity, "bannerView");
        // A root equal to the decor view shows the banner is attached to the window itself.
        assertEquals(activity.getWindow().getDecorView(), banner.getRootView());
        assertEquals(View.GONE, banner.getVisibility());
        activity.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
