/*
 * Stand-in for the analytics library (analytics are not rebuilt here). It keeps the page views
 * and events that the screens track and, on dispatch, hands them to the log instead of a server.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {

	private static final String TAG = "GoogleAnalyticsTracker";
	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

	private final List<String> hits = new ArrayList<String>();
	private String account;
	private boolean debug;

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public void startNewSession(String account, Context context) {
		this.account = account;
	}

	/**
	 * The dispatch period is ignored in this stub, so hits leave only when dispatch is called. The
	 * library instead dispatches on that interval by itself.
	 */
	public void startNewSession(String account, int dispatchPeriod, Context context) {
		startNewSession(account, context);
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public synchronized void trackPageView(String page) {
		hits.add("page " + page);
	}

	public synchronized void trackEvent(String category, String action, String label, int value) {
		hits.add("event " + category + " / " + action + " / " + label + " / " + value);
	}

	public synchronized boolean dispatch() {
		for (String hit : hits) {
			Log.i(TAG, account + " " + hit);
		}
		if (debug) {
			Log.d(TAG, "dispatched " + hits.size() + " hits");
		}
		hits.clear();
		return true;
	}
}
