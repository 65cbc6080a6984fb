/*
 * Starts GBPActivity as a launcher would, taking launch_source from an optional JVM system
 * property. It then makes the same bridge calls the game makes and prints their results. launchApp
 * and openUrl are checked by printing the data of each started intent, and the notification is
 * scheduled but never fired. Last, it caches and shows one interstitial and one rewarded video,
 * whose game messages are printed by the UnityPlayer stub.
 */
package com.melmelix.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.chartboost.sdk.unity.ChartboostInterstitial;
import com.chartboost.sdk.unity.ChartboostRewarded;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The host's part, not a test: Android (here Robolectric) starts the app as a launcher would,
// then the game's scripts call it. The README's start command runs it.
@RunWith(RobolectricTestRunner.class)
public class HostStart {
    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN);
        // Run with -Dlaunch_source=name to pass an extra. Without it, the bridge reports its
        // default "app_store".
        if (System.getProperty("launch_source") != null)
            launcher.putExtra("launch_source", System.getProperty("launch_source"));
        // The activity has to exist before any bridge call, which is why it is built first.
        GBPActivity activity = Robolectric.buildActivity(GBPActivity.class, launcher).setup().get();
        System.out.println("launcher " + GBP_AndroidBridge.getAppLauncher() + ", subscribed " + GBP_AndroidBridge.hasGBPlusSubscription()
                + ", TV " + GBP_AndroidBridge.isTV() + ", " + GBP_AndroidBridge.getCurrentTimezone()
                + ", installed " + GBP_AndroidBridge.isAppInstalled(activity.getPackageName()));
        // No package of this name is installed in Robolectric, so the next line prints its store
        // URI.
        GBP_AndroidBridge.launchApp("com.example.othergame");
        System.out.println(shadowOf(activity).getNextStartedActivity().getDataString());
        GBP_AndroidBridge.openUrl("https://example.com");
        System.out.println(shadowOf(activity).getNextStartedActivity().getDataString());
        // No alarm is fired here, so this only schedules and nothing is posted.
        GBP_AndroidBridge.scheduleNotification("{\"id\":1,\"title\":\"Daily bonus\",\"message\":\"Come back\",\"delay\":60}");

        ChartboostInterstitial.Init();
        ChartboostInterstitial interstitial = ChartboostInterstitial.getInstance();
        interstitial.cacheInterstitial();
        // Prints true after caching, then the show below prints the close and dismiss messages.
        System.out.println("interstitial " + interstitial.hasInterstitial());
        interstitial.showInterstitial();
        ChartboostRewarded.Init();
        ChartboostRewarded rewarded = ChartboostRewarded.getInstance();
        rewarded.cacheRewardedVideo();
        System.out.println("rewarded video " + rewarded.hasRewardedVideo());
        rewarded.showRewardedVideo();
    }
}
