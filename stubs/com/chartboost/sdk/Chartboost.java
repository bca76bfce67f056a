// Stand-in for the Chartboost SDK, written from this project's calls: it shows no ad.
package com.chartboost.sdk;

public class Chartboost {
	private static final Chartboost sharedChartboost = new Chartboost();

	public static Chartboost sharedChartboost() {
		return sharedChartboost;
	}

	public void showInterstitial() {
	}
}
