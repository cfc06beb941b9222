// Stand-in for Google's Mobile Ads SDK, which no registry here serves; no ad service is reached.
package com.google.android.gms.ads;

/** Told when an ad has loaded; does nothing unless overridden. */
public class AdListener {
    public void onAdLoaded() {
    }
}
