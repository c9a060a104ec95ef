/*
 * Stand-in for the social sign-in library (sign-in and the social sites are not rebuilt here).
 * authorize signs in at once and hands the provider's name to the listener under "provider";
 * updateStatus posts to the provider last authorized, which here means the log.
 */
package org.brickred.socialauth.android;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class SocialAuthAdapter {

	public enum Provider {
		FACEBOOK, TWITTER, LINKEDIN
	}

	private final DialogListener listener;
	private Provider provider;

	public SocialAuthAdapter(DialogListener listener) {
		this.listener = listener;
	}

	/**
	 * The library's authorize opens a sign-in dialog for the provider; this stub never shows one,
	 * ignores the context and calls onComplete at once.
	 */
	public void authorize(Context context, Provider provider) {
		this.provider = provider;
		Bundle values = new Bundle();
		values.putString("provider", provider.name().toLowerCase());
		listener.onComplete(values);
	}

	/**
	 * The library posts the message to the provider's site; this stub only writes it to the log.
	 */
	public void updateStatus(String message) {
		Log.i("SocialAuthAdapter", provider + ": " + message);
	}
}
