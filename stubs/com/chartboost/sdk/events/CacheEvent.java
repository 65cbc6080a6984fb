// Stand-in for the Chartboost ad SDK.
package com.chartboost.sdk.events;

import com.chartboost.sdk.ads.Ad;

public class CacheEvent extends AdEvent {
    public CacheEvent(Ad ad) {
        super(ad);
    }
}
