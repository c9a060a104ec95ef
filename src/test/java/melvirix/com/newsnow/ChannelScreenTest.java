/*
 * Drives every channel screen in Channels.SCREENS against the stub server and checks its list,
 * search box, apology dialog, problem report, home link and footer. The tests that need a failing
 * feed call takeDown, which removes the screen's feed from the server and remembers it.
 * restoreServer runs after each test and also at the end of each loop pass. It puts the feed back,
 * clears the report switches and releases any held latch, so no screen inherits the previous one's
 * setup. Screen rows are read by index: 0 the class, 1 the host, 2 the logo, 3 the row icon, 4 the
 * header mark, 5 the report name.
 */
package melvirix.com.newsnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChannelScreenTest {

	/**
	 * Hold the bytes and host that takeDown removed; a null takenDown means there is nothing to
	 * put back.
	 */
	private byte[] takenDown;
	private String takenFrom;

	@After
	public void restoreServer() throws Exception {
		// The map is touched only when takeDown ran, so tests that never took a feed down leave it
		// as it was.
		if (takenDown != null) {
			Channels.server().feeds.put(takenFrom, takenDown);
			takenDown = null;
		}
		Channels.server().refuseReports = false;
		Channels.server().dropReports = false;
		// Counting the latch down before dropping it lets go of anything the server is holding on
		// it, so nothing stays blocked into the next test.
		if (Channels.server().held != null) {
			Channels.server().held.countDown();
			Channels.server().held = null;
		}
	}

	@Test
	public void eachScreenListsItsFeedInOrder() throws Exception {
		for (Object[] screen : Channels.SCREENS) {
			Activity activity = Channels.open(screen);
			TextView header = activity.findViewById(R.id.bbcnews);
			// Index 2 of getCompoundDrawables is the right-hand drawable, so the header must carry
			// the screen's mark on its right.
			assertEquals(screen[4], shadowOf(header.getCompoundDrawables()[2]).getCreatedFromResId());
			ListView list = activity.findViewById(R.id.listview_episodes);
			// The expected rows come from stubs/feeds/<host>.xml, read with the JDK parser, so
			// this check does not lean on the app's own parser.
			List<String[]> items = Channels.sampleItems((String) screen[1]);
			assertEquals(screen[0] + " rows", items.size(), list.getAdapter().getCount());
			for (int i = 0; i < items.size(); i++) {
				View row = list.getAdapter().getView(i, null, list);
				assertEquals(items.get(i)[0], ((TextView) row.findViewById(R.id.title)).getText().toString());
				assertEquals(screen[3], shadowOf(((ImageView) row.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
			}
		}
	}

	@Test
	public void searchBoxNarrowsTheList() throws Exception {
		for (Object[] screen : Channels.SCREENS) {
			Activity activity = Channels.open(screen);
			// Item 1 is searched by its first word in lower case, so the filter must ignore case.
			// The sample feed must have no other item containing that word, or the count of 1
			// fails.
			String wanted = Channels.sampleItems((String) screen[1]).get(1)[0];
			((EditText) activity.findViewById(R.id.search_box)).setText(wanted.split(" ")[0].toLowerCase());
			ListView list = activity.findViewById(R.id.listview_episodes);
			// Filtering may finish after setText returns, so the test polls until a single row is
			// left.
			Channels.waitForRows(list, 1);
			assertEquals(screen[0] + " rows", 1, list.getAdapter().getCount());
			// After filtering, the adapter's items are maps with a title key rather than Episodes.
			assertEquals(wanted, ((Map<?, ?>) list.getAdapter().getItem(0)).get("title"));
		}
	}

	@Test
	public void failedFeedShowsTheApologyAndGoesHome() throws Exception {
		for (Object[] screen : Channels.SCREENS) {
			// With the feed gone, open returns as soon as the apology dialog shows, instead of
			// waiting for a list.
			Activity activity = Channels.open(takeDown(screen));
			AlertDialog apology = Channels.errorDialog();
			assertNotNull(screen[0] + " apology", apology);
			assertEquals("Sorry for the Inconvenience!", shadowOf(apology).getTitle().toString());
			Channels.click(apology.getButton(AlertDialog.BUTTON_POSITIVE));
			assertEquals(MainActivity.class.getName(), Channels.nextStarted(activity).getComponent().getClassName());
			// back from home, typing in the search box of the empty screen leaves it empty
			((EditText) activity.findViewById(R.id.search_box)).setText("war");
			assertNull(((ListView) activity.findViewById(R.id.listview_episodes)).getAdapter());
			// The feed is restored inside the loop so that the next screen finds its own feed back
			// before it opens.
			restoreServer();
		}
	}

	@Test
	public void screenLeftWhileLoadingShowsNothingAfter() throws Exception {
		for (Object[] screen : Channels.SCREENS) {
			// The feed is missing and the server holds its answer on the latch, so the screen is
			// still loading when it is torn down.
			takeDown(screen);
			Channels.server().held = new CountDownLatch(1);
			@SuppressWarnings("unchecked")
			ActivityController<Activity> screenController = Robolectric.buildActivity((Class<Activity>) screen[0]).setup();
			Dialog loading = ShadowDialog.getLatestDialog();
			assertTrue(loading.isShowing());
			screenController.pause().stop().destroy();
			// Destroying the screen must also dismiss its loading dialog.
			assertFalse(screen[0] + " loading", loading.isShowing());
			// the failed load's answer comes in after the screen has gone
			Channels.server().held.countDown();
			// The serial executor runs its tasks one after another, so a marker task queued now
			// runs only after a load queued on it earlier has finished; the wait gives up after 10
			// seconds.
			CountDownLatch loaded = new CountDownLatch(1);
			AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
			assertTrue(loaded.await(10, TimeUnit.SECONDS));
			// Running the main looper lets the finished load post its result, which must not raise
			// an apology on a screen that is gone.
			Channels.idle();
			assertNull(screen[0] + " apology", Channels.errorDialog());
			restoreServer();
		}
	}

	@Test
	public void reportIsPostedAndTheServersAnswerShown() throws Exception {
		StubServer server = Channels.server();
		for (Object[] screen : Channels.SCREENS) {
			Activity activity = Channels.open(takeDown(screen));
			Channels.click(Channels.errorDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
			// The negative button of the apology sends a report, and the newest entry in
			// server.reports is the one this pass sent.
			Map<String, String> report = server.reports.get(server.reports.size() - 1);
			assertEquals(screen[5], report.get("problem_in"));
			assertEquals("News Now 1.0", report.get("appname"));
			assertEquals("Problem In Rss Parsing", report.get("problem"));
			assertEquals(Build.MODEL, report.get("phone_model"));
			assertEquals(Build.VERSION.RELEASE, report.get("os_version"));
			assertEquals("Android", report.get("client_source"));
			AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Thank You", shadowOf(thanks).getTitle().toString());
			// The server's answer is shown word for word. Its report number equals the count of
			// reports received so far, for example "Report 3 received" on the third pass.
			assertEquals("Report " + server.reports.size() + " received: Problem In Rss Parsing in " + screen[5]
					+ " (News Now 1.0 on " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + ")",
					shadowOf(thanks).getMessage().toString());
			// The thanks dialog's neutral button leads back to MainActivity.
			Channels.click(thanks.getButton(AlertDialog.BUTTON_NEUTRAL));
			assertEquals(MainActivity.class.getName(), Channels.nextStarted(activity).getComponent().getClassName());
			restoreServer();
		}
	}

	@Test
	public void refusedOrUnansweredReportToastsAndGoesHome() throws Exception {
		for (Object[] screen : Channels.SCREENS) {
			// Each screen runs twice: once with the server refusing reports and once with it
			// dropping them without an answer.
			for (boolean refused : new boolean[] { true, false }) {
				Activity activity = Channels.open(takeDown(screen));
				Channels.server().refuseReports = refused;
				Channels.server().dropReports = !refused;
				// The toast history is reset so that a stale toast from an earlier pass cannot
				// satisfy the check.
				ShadowToast.reset();
				Channels.click(Channels.errorDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
				// A refused report must name status 503, and a dropped report must use the "failed
				// to respond" wording.
				assertTrue(screen[0] + " toast", ShadowToast.getTextOfLatestToast().contains(refused ? "503" : "failed to respond"));
				// The sending dialog must be closed in both cases.
				assertFalse(screen[0] + " still sending", ShadowDialog.getLatestDialog().isShowing());
				assertEquals(MainActivity.class.getName(), Channels.nextStarted(activity).getComponent().getClassName());
				restoreServer();
			}
		}
	}

	@Test
	public void homeLinkOpensTheHomeScreen() throws Exception {
		for (Object[] screen : Channels.SCREENS) {
			Activity activity = Channels.open(screen);
			Channels.click(activity.findViewById(R.id.titleTvRight));
			assertEquals(MainActivity.class.getName(), Channels.nextStarted(activity).getComponent().getClassName());
		}
	}

	@Test
	public void footerOpensTheDeveloperSite() throws Exception {
		for (Object[] screen : Channels.SCREENS) {
			Activity activity = Channels.open(screen);
			Channels.click(activity.findViewById(R.id.homeBottom));
			Intent site = Channels.nextStarted(activity);
			assertEquals(Intent.ACTION_VIEW, site.getAction());
			assertTrue(screen[0] + " site", site.getDataString().matches("http://www\\.[a-z-]+\\.example/"));
		}
	}

	/** Takes the screen's feed off the stub server until restoreServer puts it back. */
	private Object[] takeDown(Object[] screen) throws Exception {
		takenFrom = (String) screen[1];
		// remove hands back the stored bytes, which are kept so that restoreServer can put them
		// back.
		takenDown = Channels.server().feeds.remove(takenFrom);
		return screen;
	}
}
