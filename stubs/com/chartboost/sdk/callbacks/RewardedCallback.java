// Stand-in for the Chartboost ad SDK.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.RewardEvent;

public interface RewardedCallback extends AdCallback {
    void onRewardEarned(RewardEvent rewardEvent);
}
