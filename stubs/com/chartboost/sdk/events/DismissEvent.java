// Stand-in for the Chartboost ad SDK.
package com.chartboost.sdk.events;

import com.chartboost.sdk.ads.Ad;

public class DismissEvent extends AdEvent {
    public DismissEvent(Ad ad) {
        super(ad);
    }
}
