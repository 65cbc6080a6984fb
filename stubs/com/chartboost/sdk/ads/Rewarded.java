// Stand-in for the Chartboost ad SDK: a rewarded ad, whose play earns a reward.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.RewardEvent;

public class Rewarded extends Ad {
    private final RewardedCallback callback;

    public Rewarded(String location, RewardedCallback callback, Object mediation) {
        super(location, callback);
        this.callback = callback;
    }

    @Override
    void played() {
        // Always 1, unlike the SDK's configured reward.
        callback.onRewardEarned(new RewardEvent(this, 1));
    }
}
