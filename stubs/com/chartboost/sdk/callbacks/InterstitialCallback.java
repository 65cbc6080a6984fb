// Stand-in for the Chartboost ad SDK.
package com.chartboost.sdk.callbacks;

public interface InterstitialCallback extends AdCallback {
}
