package melvirix.com.newsnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChannelScreenTest {

	private byte[] takenDown;
	private String takenFrom;

	@After
	public void restoreServer() throws Exception {
		if (takenDown != null) {
			Channels.server().feeds.put(takenFrom, takenDown);
			takenDown = null;
		}
		Channels.server().refuseReports = false;
	}

	@Test
	public void eachScreenListsItsFeedInOrder() throws Exception {
		for (Object[] screen : Channels.SCREENS) {
			Activity activity = Channels.open(screen);
			TextView header = activity.findViewById(R.id.bbcnews);
			assertEquals(screen[4], shadowOf(header.getCompoundDrawables()[2]).getCreatedFromResId());
			ListView list = activity.findViewById(R.id.listview_episodes);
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
			String wanted = Channels.sampleItems((String) screen[1]).get(1)[0];
			((EditText) activity.findViewById(R.id.search_box)).setText(wanted.split(" ")[0].toLowerCase());
			ListView list = activity.findViewById(R.id.listview_episodes);
			Channels.waitForRows(list, 1);
			assertEquals(screen[0] + " rows", 1, list.getAdapter().getCount());
			assertEquals(wanted, ((Map<?, ?>) list.getAdapter().getItem(0)).get("title"));
		}
	}

	@Test
	public void failedFeedShowsTheApologyAndGoesHome() throws Exception {
		for (Object[] screen : Channels.SCREENS) {
			Activity activity = Channels.open(takeDown(screen));
			AlertDialog apology = Channels.errorDialog();
			assertNotNull(screen[0] + " apology", apology);
			assertEquals("Sorry for the Inconvenience!", shadowOf(apology).getTitle().toString());
			Channels.click(apology.getButton(AlertDialog.BUTTON_POSITIVE));
			assertEquals(MainActivity.class.getName(), Channels.nextStarted(activity).getComponent().getClassName());
			restoreServer();
		}
	}

	@Test
	public void reportIsPostedAndTheServersAnswerShown() throws Exception {
		StubServer server = Channels.server();
		for (Object[] screen : Channels.SCREENS) {
			Activity activity = Channels.open(takeDown(screen));
			Channels.click(Channels.errorDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
			Map<String, String> report = server.reports.get(server.reports.size() - 1);
			assertEquals(screen[5], report.get("problem_in"));
			assertEquals("News Now 1.0", report.get("appname"));
			assertEquals("Problem In Rss Parsing", report.get("problem"));
			assertEquals(Build.MODEL, report.get("phone_model"));
			assertEquals(Build.VERSION.RELEASE, report.get("os_version"));
			assertEquals("Android", report.get("client_source"));
			AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Thank You", shadowOf(thanks).getTitle().toString());
			assertEquals("Report " + server.reports.size() + " received: Problem In Rss Parsing in " + screen[5]
					+ " (News Now 1.0 on " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + ")",
					shadowOf(thanks).getMessage().toString());
			Channels.click(thanks.getButton(AlertDialog.BUTTON_NEUTRAL));
			assertEquals(MainActivity.class.getName(), Channels.nextStarted(activity).getComponent().getClassName());
			restoreServer();
		}
	}

	@Test
	public void refusedReportToastsAndGoesHome() throws Exception {
		for (Object[] screen : Channels.SCREENS) {
			Activity activity = Channels.open(takeDown(screen));
			Channels.server().refuseReports = true;
			ShadowToast.reset();
			Channels.click(Channels.errorDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
			assertTrue(screen[0] + " toast", ShadowToast.getTextOfLatestToast().contains("503"));
			assertEquals(MainActivity.class.getName(), Channels.nextStarted(activity).getComponent().getClassName());
			restoreServer();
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
		takenDown = Channels.server().feeds.remove(takenFrom);
		return screen;
	}
}
