// Stand-in for the Chartboost ad SDK.
package com.chartboost.sdk.events;

import com.chartboost.sdk.ads.Ad;

public class RewardEvent extends AdEvent {
    private final int reward;

    public RewardEvent(Ad ad, int reward) {
        super(ad);
        this.reward = reward;
    }

    public int getReward() {
        return reward;
    }
}
