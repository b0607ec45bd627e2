// Stand-in for the ad service, which is not served here and is not rebuilt: no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {

    // An ad has loaded
    public void a() {
    }

    // An ad was closed
    public void c() {
    }
}
