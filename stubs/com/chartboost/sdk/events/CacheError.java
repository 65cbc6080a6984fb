// Stand-in for the Chartboost ad SDK.
package com.chartboost.sdk.events;

public class CacheError {
    private final int code;

    public CacheError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
