/*
 * Shared helpers for the screen tests: the SCREENS table, one stub server made on first use, and
 * waits that keep pumping Robolectric's main looper while the feed work finishes off the main
 * thread. open and waitForRows poll with short sleeps. Each poll calls idle, so that results
 * posted to the main looper are delivered. sampleItems reads the sample feeds with the JDK parser,
 * which gives the tests expected values that do not depend on the app's own parser.
 */
package melvirix.com.newsnow;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import stubs.StubServer;

/**
 * The fifteen channel screens as the tests drive them, with the stub server (stubs/server) that
 * stands in for their feed and report hosts.
 */
final class Channels {

	/** A screen, its feed host, its logo (dialog picture), row icon and header mark, and its report name. */
	static final Object[][] SCREENS = {
		{ BbcNews.class, "feeds.bbci.co.uk", R.drawable.bbc_news, R.drawable.bbc_news2, R.drawable.bbc_news3, "BBC" },
		{ CnnNews.class, "rss.cnn.com", R.drawable.cnn, R.drawable.cnn2, R.drawable.cnn3, "CNN" },
		{ SkyNews.class, "news.sky.com", R.drawable.sky_news, R.drawable.sky_news2, R.drawable.sky_news3, "Sky News" },
		{ AljazeeraNews.class, "www.aljazeera.com", R.drawable.aljazeera, R.drawable.aljazeera2, R.drawable.aljazeera3, "Aljazeera News" },
		{ AbcNews.class, "feeds.abcnews.com", R.drawable.abc_news, R.drawable.abc_news2, R.drawable.abc_news3, "ABC News" },
		{ ReutersNews.class, "feeds.reuters.com", R.drawable.reuters, R.drawable.reuters2, R.drawable.reuters3, "Reuters News" },
		{ NytimesNews.class, "feeds.nytimes.com", R.drawable.new_york_times, R.drawable.new_york_times2, R.drawable.new_york_times3, "Nytimes News" },
		{ TelegraphNews.class, "www.telegraph.co.uk", R.drawable.the_telegraph, R.drawable.the_telegraph2, R.drawable.the_telegraph3, "Telegraph News" },
		{ FoxNews.class, "feeds.foxnews.com", R.drawable.fox_news, R.drawable.fox_news2, R.drawable.fox_news3, "FOX NEWS" },
		{ CbsNews.class, "feeds.cbsnews.com", R.drawable.cbs_news, R.drawable.cbs_news2, R.drawable.cbs_news3, "CBS News" },
		{ NprNews.class, "www.npr.org", R.drawable.npr, R.drawable.npr2, R.drawable.npr3, "NPR News" },
		{ TimeNews.class, "feeds.feedburner.com", R.drawable.time, R.drawable.time2, R.drawable.time3, "Time News" },
		{ MsnbcNews.class, "rss.msnbc.msn.com", R.drawable.msnbc, R.drawable.msnbc2, R.drawable.msnbc3, "Msnbc News" },
		{ DwNews.class, "rss.dw.de", R.drawable.deutsche_welle, R.drawable.deutsche_welle2, R.drawable.deutsche_welle3, "DW News" },
		{ YahooNews.class, "news.yahoo.com", R.drawable.yahoo_news, R.drawable.yahoo_news2, R.drawable.yahoo_news3, "Yahoo News" },
	};

	/**
	 * Made once and shared by every test class in the JVM; it is never closed here.
	 */
	private static StubServer server;

	private Channels() {
	}

	/** The one stub server of this JVM, on port 80 where the hosts file sends every host. */
	static synchronized StubServer server() throws Exception {
		// The method is synchronized, so two callers cannot each try to start a server on port 80.
		if (server == null) {
			server = new StubServer(new File("stubs/feeds"), 80);
		}
		return server;
	}

	/** Opens a screen and waits until its list is filled or its error dialog shows. */
	@SuppressWarnings("unchecked")
	static Activity open(Object[] screen) throws Exception {
		// The server starts before the activity is built, so the screen's first request finds it
		// listening.
		server();
		Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
		ListView list = activity.findViewById(R.id.listview_episodes);
		// Up to 1000 polls 10 ms apart, about ten seconds, before the test fails.
		for (int i = 0; i < 1000; i++) {
			idle();
			// Either outcome counts as loaded, which lets the failure tests use the same wait.
			if (list.getAdapter() != null || errorDialog() != null) {
				return activity;
			}
			Thread.sleep(10);
		}
		fail(screen[0] + " never finished loading");
		// Never reached, because fail throws, but Java requires a return after the loop.
		return null;
	}

	/** The latest alert that is not a progress dialog, if one shows. */
	static AlertDialog errorDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// ProgressDialog is a subclass of AlertDialog, so loading spinners are filtered out here.
		// A dialog that has been dismissed also gives null.
		return dialog != null && !(dialog instanceof ProgressDialog) && dialog.isShowing() ? dialog : null;
	}

	static void idle() {
		// Runs, on the calling thread, every task already posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a view and runs what the click posted. */
	static void click(View view) {
		assertNotNull(view);
		view.performClick();
		idle();
	}

	static void waitForRows(ListView list, int rows) throws Exception {
		// Gives up quietly after 500 tries 10 ms apart; the callers then assert the count
		// themselves.
		for (int i = 0; i < 500 && list.getAdapter().getCount() != rows; i++) {
			Thread.sleep(10);
			idle();
		}
	}

	static Intent nextStarted(Activity activity) {
		// Each call takes the next started intent off the queue, so repeated calls return
		// successive starts and then null.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The items of a host's sample feed, read with the JDK's own XML parser: title, link, description, pubDate. */
	static List<String[]> sampleItems(String host) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness lets the "*" lookups match on local names, so prefixed tags match as
		// well.
		factory.setNamespaceAware(true);
		NodeList items = factory.newDocumentBuilder().parse(new File("stubs/feeds/" + host + ".xml"))
				.getElementsByTagNameNS("*", "item");
		List<String[]> result = new ArrayList<String[]>();
		for (int i = 0; i < items.getLength(); i++) {
			Element item = (Element) items.item(i);
			result.add(new String[] { child(item, "title"), child(item, "link"), child(item, "description"), child(item, "pubDate") });
		}
		return result;
	}

	private static String child(Element item, String name) {
		NodeList found = item.getElementsByTagNameNS("*", name);
		// Returns the text of the first matching descendant at any depth, or an empty string when
		// the tag is missing.
		return found.getLength() == 0 ? "" : found.item(0).getTextContent();
	}
}
