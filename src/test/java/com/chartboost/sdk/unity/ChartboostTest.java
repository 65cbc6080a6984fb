/*
 * Checks that ChartboostInterstitial and ChartboostRewarded pass ad events to the game in the
 * right order and format. The UnityPlayer stub prints each message, so the tests redirect
 * System.out into a buffer and compare its text. The interstitial test also calls the callback
 * methods directly to cover load and click errors.
 */
package com.chartboost.sdk.unity;

import static org.junit.Assert.*;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.ImpressionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class ChartboostTest {
    /**
     * Collects everything printed during a test, which is every message meant for the game.
     */
    private final ByteArrayOutputStream game = new ByteArrayOutputStream();
    private PrintStream console;

    @Before
    public void listenAsTheGame() {
        console = System.out;
        // Autoflush is on, so each printed message is in the buffer before the next assertion
        // reads it.
        System.setOut(new PrintStream(game, true));
    }

    @After
    public void stopListening() {
        // Restores the real console so that output from later tests is not captured.
        System.setOut(console);
    }

    private String heard() {
        // Drops the fixed prefix. "UnitySendMessage
        // ChartboostManager.didCacheInterstitial(Default)" becomes
        // "didCacheInterstitial(Default)".
        return game.toString().replace("UnitySendMessage ChartboostManager.", "");
    }

    @Test
    public void interstitialEventsAndErrorsReachTheGame() {
        ChartboostInterstitial.Init();
        ChartboostInterstitial interstitial = ChartboostInterstitial.getInstance();
        interstitial.cacheInterstitial();
        assertTrue(interstitial.hasInterstitial());
        interstitial.showInterstitial();
        assertFalse(interstitial.hasInterstitial());
        // The stub ad also reports being requested, shown and having an impression, but only
        // caching, closing and dismissal produce messages.
        assertEquals("didCacheInterstitial(Default)\ndidCloseInterstitial(Default)\ndidDismissInterstitial(Default)\n", heard());

        // Clears the buffer so the next assertion sees only messages sent from here on.
        game.reset();
        interstitial.showInterstitial(); // not cached: only logged
        // The ad is built directly so the callbacks can be fed events whose location is "Level
        // end".
        Interstitial interstitialAd = new Interstitial("Level end", interstitial, null);
        interstitial.onAdLoaded(new CacheEvent(interstitialAd), new CacheError(3));
        interstitial.onImpressionRecorded(new ImpressionEvent(interstitialAd)); // still on screen
        interstitial.onAdClicked(new ClickEvent(interstitialAd), null);
        // A null ClickError reports the click itself, while an error reports a failed click record
        // with its code.
        interstitial.onAdClicked(new ClickEvent(interstitialAd), new ClickError(2));
        assertEquals("didFailToLoadInterstitial(Level end,3)\ndidClickInterstitial(Level end)\n"
                + "didFailToRecordClick(Level end,2)\n", heard());
    }

    @Test
    public void rewardedVideoEventsAndRewardReachTheGame() {
        ChartboostRewarded.Init();
        ChartboostRewarded rewarded = ChartboostRewarded.getInstance();
        rewarded.cacheRewardedVideo();
        assertTrue(rewarded.hasRewardedVideo());
        rewarded.showRewardedVideo();
        assertFalse(rewarded.hasRewardedVideo());
        // The reward of 1 comes from the stub Rewarded's played(), which runs before the
        // dismissal. That puts the completion ahead of the close and dismiss messages.
        assertEquals("didCacheRewardedVideo(Default)\ndidCompleteRewardedVideo(Default,1)\n"
                + "didCloseRewardedVideo(Default)\ndidDismissRewardedVideo(Default)\n", heard());
    }
}
