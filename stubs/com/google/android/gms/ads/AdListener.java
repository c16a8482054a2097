// Stand-in for the ad service's listener, which is not served here: the callbacks that the app's
// listeners override, each empty.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
