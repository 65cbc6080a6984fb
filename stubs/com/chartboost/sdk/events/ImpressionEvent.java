// Stand-in for the Chartboost ad SDK.
package com.chartboost.sdk.events;

import com.chartboost.sdk.ads.Ad;

public class ImpressionEvent extends AdEvent {
    public ImpressionEvent(Ad ad) {
        super(ad);
    }
}
