// Stand-in for the Google Mobile Ads interstitial (an ad service, not rebuilt here): it never has an
// ad loaded, so it never shows one.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	/**
	 * Unit ID ignored, unlike the SDK.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void loadAd(AdRequest request) {
	}

	public void show() {
	}
}
