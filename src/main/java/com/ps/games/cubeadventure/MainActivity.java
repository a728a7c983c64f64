/*
 * Hosts a Unity game and adds three Google Mobile Ads formats: a banner fixed at the bottom
 * center, an interstitial and a rewarded video. onCreate starts the ad and analytics SDKs, adds
 * the banner hidden, then creates and loads the interstitial and rewarded ads. The show methods
 * and lifecycle overrides use these objects, so onCreate must run first. Unity polls readiness
 * through the string queries and requests ads through the show methods. The listeners keep the
 * readiness flags current, reload each ad after it closes or fails, and send close and reward
 * messages to the "EventListener" object.
 */
package com.ps.games.cubeadventure;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout.LayoutParams;
import android.widget.Toast;

import bolts.AppLinks;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;

public class MainActivity extends UnityPlayerActivity {
    private static final String TAG = "Cube Adventure";
    /**
     * Caller-supplied payload from showVideo, sent back unchanged as the VideoReward message
     * argument.
     */
    private String videoMsg;
    private AdView bannerView;
    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardVideoAd;
    /**
     * Both readiness flags become true only in the load callbacks and are cleared on show, close
     * or failed load.
     */
    private boolean videoStatus = false;
    private boolean interstitialStatus = false;
    /**
     * Cleared before each video is shown and set in onRewarded, so the close callback can tell
     * whether this viewing earned a reward.
     */
    private boolean isReward = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        AppLovinSdk.initializeSdk(this);
        //get app link
        Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
        if (targetUrl != null) {
            Log.i("Activity", "App Link Target URL: " + targetUrl.toString());
        }
        UMGameAgent.init(this);
        LoadBanner();
        initInterstitialAd();
        loadInterstitialAd();
        initRewardVideoAd();
        loadRewardVideoAd();
    }

    @Override
    protected void onResume() {
        // Forwards the lifecycle to the rewarded ad instance, which must already exist from
        // onCreate.
        mRewardVideoAd.resume(this);
        UMGameAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        mRewardVideoAd.pause(this);
        UMGameAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mRewardVideoAd.destroy(this);
        super.onDestroy();
    }


    //banner load
    public void LoadBanner() {
        bannerView = new AdView(this);
        bannerView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        bannerView.setAdSize(AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerView.loadAd(adRequest);
        // The banner loads at once but stays hidden until showBanner; no method hides it again.
        bannerView.setVisibility(View.GONE);
        // addContentView places the banner over the Unity view instead of replacing it.
        addContentView(bannerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    //banner show
    public void showBanner() {
        // Views may only change on the UI thread, so the change is posted there whatever thread
        // calls this.
        runOnUiThread(new Runnable() {
            public void run() {
                if (bannerView != null) {
                    bannerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //Interstitial
    private void initInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.setAdListener(interstitialListener);
    }

    //Video
    private void initRewardVideoAd() {
        mRewardVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardVideoAd.setRewardedVideoAdListener(rewardedVideoAdListener);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void loadRewardVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mRewardVideoAd.loadAd("YOUR_REWARDED_VIDEO_AD_UNIT_ID", adRequest);
    }

    /**
     * Reports the flag as the text "true" or "false".
     */
    public String videoAdIsReady() {
        return String.valueOf(videoStatus);
    }

    public String interstitialAdIsReady() {
        return String.valueOf(interstitialStatus);
    }

    public void showInterstitial() {
        runOnUiThread(new Runnable() {
            public void run() {
                // When no interstitial is loaded, the call does nothing and Unity gets no message.
                if (mInterstitialAd.isLoaded()) {
                    interstitialStatus = false;
                    mInterstitialAd.show();
                }
            }
        });
    }

    public void showVideo(String msg) {
        // Stored before posting so the reward callback can read it later.
        videoMsg = msg;
        runOnUiThread(new Runnable() {
            public void run() {
                if (mRewardVideoAd.isLoaded()) {
                    // Reset for each showing so that a reward from an earlier view does not hide
                    // this view's close message.
                    isReward = false;
                    mRewardVideoAd.show();
                }
            }
        });
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    private AdListener interstitialListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            interstitialStatus = true;
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // Loading the next ad right away keeps one ready for the next request; the flag stays
            // false until onAdLoaded fires.
            loadInterstitialAd();
            interstitialStatus = false;
            // Uses the same VideoClose method as the rewarded video; the argument "InterClose"
            // tells the two apart.
            UnityPlayer.UnitySendMessage("EventListener", "VideoClose", "InterClose");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            Log.e(TAG, "InterstitialFailed==>" + errorCode);
            // A failed load is retried at once, with no delay or limit.
            loadInterstitialAd();
        }
    };

    private RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            Log.e(TAG, "Loaded");
            videoStatus = true;
        }

        @Override
        public void onRewardedVideoAdOpened() {
        }

        @Override
        public void onRewardedVideoStarted() {
        }

        @Override
        public void onRewardedVideoAdClosed() {
            loadRewardVideoAd();
            Log.e(TAG, "close==>" + isReward);
            videoStatus = false;
            // Only a viewing that gave no reward reports VideoClose; rewarded viewings report only
            // through VideoReward.
            if (!isReward) {
                UnityPlayer.UnitySendMessage("EventListener", "VideoClose", "VideoClose");
            }
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            Log.e(TAG, "Reward");
            isReward = true;
            UnityPlayer.UnitySendMessage("EventListener", "VideoReward", videoMsg);
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            // A failed load is retried at once, and the ad reads as not ready until a load
            // succeeds.
            loadRewardVideoAd();
            videoStatus = false;
        }

        @Override
        public void onRewardedVideoCompleted() {
            Log.e(TAG, "Completed");
        }
    };

}
