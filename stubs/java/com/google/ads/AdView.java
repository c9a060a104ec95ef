/*
 * Stand-in for the ad network's banner view (ads are not rebuilt here). The layouts inflate it
 * and the screens load a request into it; no ad network is asked, so the banner stays empty.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
