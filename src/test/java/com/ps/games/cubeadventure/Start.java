/*
 * Runs one scripted session with no assertions. It launches with the optional "link" system
 * property and prints both readiness strings. It then shows an interstitial and a rewarded video
 * whose reward text comes from "reward" (default "10 coins"), and prints readiness again.
 */
package com.ps.games.cubeadventure;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The start: plays the Unity host's part once (see README).
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void play() {
        MainActivity game = MainActivityTest.launch(System.getProperty("link")).get();
        System.out.println("ready: " + game.interstitialAdIsReady() + " " + game.videoAdIsReady());
        game.showInterstitial();
        shadowOf(getMainLooper()).idle();
        game.showVideo(System.getProperty("reward", "10 coins"));
        shadowOf(getMainLooper()).idle();
        System.out.println("ready: " + game.interstitialAdIsReady() + " " + game.videoAdIsReady());
    }
}
