// Stand-in for the ad service's listener, which is not served here: the callbacks that the app's
// listeners override, each empty.
package com.google.android.gms.ads;

public class AdListener {
    /** The ad closed. */
    public void a() {
    }

    /** The ad loaded. */
    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
