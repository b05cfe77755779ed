// Stand-in for Google Mobile Ads' AdRequest: it carries nothing, as no ad server is asked.
package com.google.android.gms.ads;

public final class AdRequest {
	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
