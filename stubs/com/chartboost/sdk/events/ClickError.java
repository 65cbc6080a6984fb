// Stand-in for the Chartboost ad SDK.
package com.chartboost.sdk.events;

public class ClickError {
    private final int code;

    public ClickError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
