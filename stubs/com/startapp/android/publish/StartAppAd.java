// Stand-in for the StartApp ad: it shows nothing and logs each call under "Ads".
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public void onResume() {
		Log.i("Ads", "startapp resume");
	}

	public void onBackPressed() {
		Log.i("Ads", "startapp back");
	}
}
