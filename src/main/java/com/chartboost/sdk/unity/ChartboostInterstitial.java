/*
 * Wraps one Chartboost interstitial ad for the Unity plugin. Init creates the singleton and its
 * Interstitial at location "Default", with this object as the callback, and the cache, has and
 * show methods act on that ad. The SDK reports results back through the callback methods. Load,
 * click and dismiss results are forwarded to the delegate held by CBPlugin, along with the ad's
 * location and any error code. getInstance returns null until Init has run. The show-request and
 * impression callbacks do nothing, and the shown callback only logs.
 */
package com.chartboost.sdk.unity;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

public class ChartboostInterstitial  implements  InterstitialCallback{
    /**
     * Set only by Init, so calling Init again replaces both the singleton and its ad.
     */
    private static ChartboostInterstitial instance;
    private Interstitial chartboostInterstitial = null;

    private ChartboostInterstitial() {

    }

    public static ChartboostInterstitial getInstance() {
        return instance;
    }

    public static void Init() {
        instance = new ChartboostInterstitial();
        instance.Initialize();
    }

    private void Initialize() {
        // Passing this as the callback routes the SDK's load, click, show and dismiss results into
        // the methods below.
        chartboostInterstitial = new Interstitial("Default", this, null);
    }

    public void cacheInterstitial() {
        if (chartboostInterstitial != null) {
            chartboostInterstitial.cache();
        }
    }

    /**
     * Returns false rather than failing when Init has not run; otherwise it reflects whether the
     * SDK has an ad cached.
     */
    public boolean hasInterstitial() {
        if (chartboostInterstitial != null) {
            return chartboostInterstitial.isCached();
        }
        return false;
    }

    public void showInterstitial() {
        if (chartboostInterstitial != null) {
            chartboostInterstitial.show();
        }
    }

    @Override
    public void onAdClicked(@NonNull ClickEvent clickEvent, @Nullable ClickError clickError) {
        // A null error means the click was recorded. The failure path calls didFailToRecordClick,
        // which the rewarded wrapper also calls with only a location and code.
        if (clickError == null) {
            CBPlugin.getInstance().delegate.didClickInterstitial(clickEvent.getAd().getLocation());
        } else {
            CBPlugin.getInstance().delegate.didFailToRecordClick(clickEvent.getAd().getLocation(), clickError.getCode());
        }
    }

    @Override
    public void onAdLoaded(@NonNull CacheEvent cacheEvent, @Nullable CacheError cacheError) {
        // A null error means the ad is cached and can be shown; otherwise the delegate receives
        // the load error code.
        if (cacheError == null) {
            CBPlugin.getInstance().delegate.didCacheInterstitial(cacheEvent.getAd().getLocation());
        } else {
            CBPlugin.getInstance().delegate.didFailToLoadInterstitial(cacheEvent.getAd().getLocation(), cacheError.getCode());
        }
    }

    @Override
    public void onAdRequestedToShow(@NonNull ShowEvent showEvent) {

    }

    @Override
    public void onAdShown(@NonNull ShowEvent showEvent, @Nullable ShowError showError) {
        Log.d("CBPlugin", "Interstitial : onAdShown");
    }

    @Override
    public void onImpressionRecorded(@NonNull ImpressionEvent impressionEvent) {

    }

    @Override
    public void onAdDismiss(@NonNull DismissEvent dismissEvent) {
        // Each dismiss fires two delegate calls in this fixed order, close then dismiss, both with
        // the same location.
        CBPlugin.getInstance().delegate.didCloseInterstitial(dismissEvent.getAd().getLocation());
        CBPlugin.getInstance().delegate.didDismissInterstitial(dismissEvent.getAd().getLocation());
    }
}
