// Stand-in for the StartApp SDK: no ad service can be had here; init is only logged under "Ads".
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public final class StartAppSDK {
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
		Log.i("Ads", "startapp init");
	}
}
