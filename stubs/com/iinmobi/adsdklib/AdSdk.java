// Stand-in for the floating-ad SDK: it shows no ad and calls no network.
package com.iinmobi.adsdklib;

import android.content.Context;

public class AdSdk {

	public static void initSdk(Context context) {
	}

	public static void dismissFloat(Context context) {
	}
}
