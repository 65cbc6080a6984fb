// Stand-in for the Chartboost ad SDK: with no ad server, an ad loads when cached and plays at once when shown.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.*;

public abstract class Ad {
    private final String location;
    private final AdCallback callback;
    private boolean cached;

    Ad(String location, AdCallback callback) {
        this.location = location;
        this.callback = callback;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Loads at once with no error, whereas the real SDK fetches the ad over the network and
     * reports later.
     */
    public void cache() {
        cached = true;
        callback.onAdLoaded(new CacheEvent(this), null);
    }

    public boolean isCached() {
        return cached;
    }

    public void show() {
        ShowEvent showEvent = new ShowEvent(this);
        if (!cached) {
            callback.onAdShown(showEvent, new ShowError(ShowError.NO_CACHED_AD));
            return;
        }
        cached = false;
        callback.onAdRequestedToShow(showEvent);
        callback.onAdShown(showEvent, null);
        callback.onImpressionRecorded(new ImpressionEvent(this));
        played();
        callback.onAdDismiss(new DismissEvent(this));
    }

    void played() {
    }
}
