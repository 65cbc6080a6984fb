// Stand-in for the Chartboost ad SDK: an event of an ad.
package com.chartboost.sdk.events;

import com.chartboost.sdk.ads.Ad;

public class AdEvent {
    private final Ad ad;

    public AdEvent(Ad ad) {
        this.ad = ad;
    }

    public Ad getAd() {
        return ad;
    }
}
