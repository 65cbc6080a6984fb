/*
 * Wraps one Chartboost rewarded video ad for the Unity plugin, mirroring the interstitial wrapper.
 * Init creates the singleton and a Rewarded ad at location "Default", with this object as its
 * callback. cacheRewardedVideo, hasRewardedVideo and showRewardedVideo then drive that ad, and the
 * SDK answers through the callback methods. Load, click, dismiss and reward results are forwarded
 * to CBPlugin's delegate, along with the location and any error code or reward. getInstance
 * returns null until Init has run. The show-request, shown and impression callbacks are empty.
 */
package com.chartboost.sdk.unity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.RewardEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

public class ChartboostRewarded implements RewardedCallback
{

    /**
     * Null until Init; each Init call replaces it with a fresh wrapper and ad.
     */
    private static ChartboostRewarded instance;
    private Rewarded chartboostRewarded = null;

    private ChartboostRewarded()
    {

    }

    public static void Init()
    {
        instance = new ChartboostRewarded();
        instance.Initialize();
    }

    private void Initialize()
    {
        // Registers this object so the SDK's results for this ad arrive in the callback methods
        // below.
        chartboostRewarded = new Rewarded("Default", this, null);
    }

    public static ChartboostRewarded getInstance()
    {
        return instance;
    }


    public void cacheRewardedVideo()
    {
        if (chartboostRewarded != null)
            chartboostRewarded.cache();
    }

    /**
     * False when Init has not run; otherwise it reports whether the SDK holds a cached video.
     */
    public boolean hasRewardedVideo()
    {
        if (chartboostRewarded != null)
            return chartboostRewarded.isCached();
        return false;
    }

    public void showRewardedVideo()
    {
        if (chartboostRewarded != null)
            chartboostRewarded.show();
    }

    @Override
    public void onAdRequestedToShow(@NonNull ShowEvent showEvent)
    {

    }

    @Override
    public void onAdShown(@NonNull ShowEvent showEvent, @Nullable ShowError showError)
    {

    }

    @Override
    public void onAdClicked(@NonNull ClickEvent clickEvent, @Nullable ClickError clickError)
    {
        // On success the click is reported as a rewarded-video click. On failure it shares
        // didFailToRecordClick with interstitials.
        if (clickError == null)
        {
            CBPlugin.getInstance().delegate.didClickRewardedVideo(clickEvent.getAd().getLocation());
        }
        else
        {
            CBPlugin.getInstance().delegate.didFailToRecordClick(clickEvent.getAd().getLocation(), clickError.getCode());
        }
    }

    @Override
    public void onAdLoaded(@NonNull CacheEvent cacheEvent, @Nullable CacheError cacheError)
    {
        // A null error means the video is cached; otherwise the delegate gets the cache error
        // code.
        if (cacheError == null)
        {
            CBPlugin.getInstance().delegate.didCacheRewardedVideo(cacheEvent.getAd().getLocation());
        }
        else
        {
            CBPlugin.getInstance().delegate.didFailToLoadRewardedVideo(cacheEvent.getAd().getLocation(), cacheError.getCode());
        }
    }

    @Override
    public void onImpressionRecorded(@NonNull ImpressionEvent impressionEvent)
    {

    }

    @Override
    public void onAdDismiss(@NonNull DismissEvent dismissEvent)
    {
        // Dismissal always produces close then dismiss, in that order, with the same location.
        CBPlugin.getInstance().delegate.didCloseRewardedVideo(dismissEvent.getAd().getLocation());
        CBPlugin.getInstance().delegate.didDismissRewardedVideo(dismissEvent.getAd().getLocation());
    }

    @Override
    public void onRewardEarned(@NonNull RewardEvent rewardEvent)
    {
        // Passes the event's reward value with the location. This callback, not dismissal, is the
        // only path that reports a completed video.
        CBPlugin.getInstance().delegate.didCompleteRewardedVideo(rewardEvent.getAd().getLocation(), rewardEvent.getReward());
    }
}
