// Stand-in for the ad service, which is not served here and is not rebuilt: no ad ever loads.
package com.google.android.gms.ads;

public class AdSize {

    // The banner size that BaseActivity asks for
    public static final AdSize SMART_BANNER = new AdSize();
}
