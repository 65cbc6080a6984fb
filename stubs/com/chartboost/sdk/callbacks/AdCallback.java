// Stand-in for the Chartboost ad SDK: what an ad tells its owner.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.*;

public interface AdCallback {
    void onAdLoaded(CacheEvent cacheEvent, CacheError cacheError);

    void onAdRequestedToShow(ShowEvent showEvent);

    void onAdShown(ShowEvent showEvent, ShowError showError);

    void onAdClicked(ClickEvent clickEvent, ClickError clickError);

    void onImpressionRecorded(ImpressionEvent impressionEvent);

    void onAdDismiss(DismissEvent dismissEvent);
}
