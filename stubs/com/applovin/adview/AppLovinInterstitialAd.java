// Stand-in for the AppLovin SDK's interstitial ad, written from this project's calls: it shows no
// ad.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinInterstitialAd {
	public static void show(Activity activity) {
	}
}
