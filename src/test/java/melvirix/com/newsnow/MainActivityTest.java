/*
 * Builds a fresh MainActivity before each test and checks the home screen. The checks cover the
 * fifteen-cell channel grid, the footer credit and its coloured name, the ad view, the logged page
 * view, what a tap on a cell does with and without a network, and the email, SMS, social and
 * footer buttons. Cell i is checked against row i of Channels.SCREENS, so the grid order must
 * match that table. Analytics and social posts are checked through ShadowLog messages under their
 * tags rather than through calls.
 */
package melvirix.com.newsnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void launch() {
		ShadowLog.stream = System.out;
		// setup runs create, start and resume, so the grid and footer are already filled when each
		// test starts.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void launchShowsTheChannelGridFooterAdAndPageView() {
		GridView grid = activity.findViewById(R.id.newsIcon);
		assertEquals(15, grid.getAdapter().getCount());
		for (int i = 0; i < 15; i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			Object[] screen = Channels.SCREENS[i];
			// The grid captions differ from the report names in SCREENS, so they are listed here
			// in grid order.
			assertEquals(new String[] { "BBC", "CNN", "SKY NEWS", "ALJAZEERA", "ABC NEWS", "REUTERS", "NYTIMES", "TELEGRAPH",
					"FOX NEWS", "CBS NEWS", "NPR NEWS", "TIME", "MSNBC", "DW", "YAHOO" }[i],
					((TextView) cell.findViewById(R.id.title)).getText().toString());
			// Grid cells use the plain logo drawables, which are column 2 of SCREENS.
			assertEquals(screen[2], shadowOf(((ImageView) cell.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
		}
		TextView footer = activity.findViewById(R.id.homeBottom);
		assertEquals("Developed By ExampleSoft", footer.getText().toString());
		Spanned credit = (Spanned) footer.getText();
		// Takes the first colour span and requires it to cover exactly the name and to be rgb(251,
		// 184, 2).
		ForegroundColorSpan name = credit.getSpans(0, credit.length(), ForegroundColorSpan.class)[0];
		assertEquals("ExampleSoft", credit.subSequence(credit.getSpanStart(name), credit.getSpanEnd(name)).toString());
		assertEquals(Color.rgb(251, 184, 2), name.getForegroundColor());
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
		// The analytics tracker logs "<account> page /MainActivity" only when dispatch runs, so
		// the screen must both track and dispatch its page view during setup.
		assertTrue(ShadowLog.getLogsForTag("GoogleAnalyticsTracker").stream().anyMatch(l -> l.msg.endsWith("page /MainActivity")));
	}

	@Test
	public void tappingACellOpensThatChannel() {
		GridView grid = activity.findViewById(R.id.newsIcon);
		for (int i = 0; i < 15; i++) {
			// nextStarted takes each intent off the queue, so every cell's start is checked on its
			// own.
			grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
			assertEquals(((Class<?>) Channels.SCREENS[i][0]).getName(), Channels.nextStarted(activity).getComponent().getClassName());
		}
	}

	@Test
	public void tappingWithoutNetworkShowsTheNotice() {
		// With no active network, a tap must show the notice and start no screen.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		GridView grid = activity.findViewById(R.id.newsIcon);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Notice", shadowOf(notice).getTitle().toString());
		assertEquals("Sorry You Dont Have Any Internet Connection.", shadowOf(notice).getMessage().toString());
		assertNull(Channels.nextStarted(activity));
		// The neutral button only closes the notice.
		Channels.click(notice.getButton(DialogInterface.BUTTON_NEUTRAL));
		assertFalse(notice.isShowing());
	}

	@Test
	public void emailButtonOffersTheAppByEmail() {
		Channels.click(activity.findViewById(R.id.buttonemail));
		Intent chooser = Channels.nextStarted(activity);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", email.getType());
		assertEquals("Check Out This Android Application on Google Play!", email.getStringExtra(Intent.EXTRA_SUBJECT));
		// Only the package id in the text is checked, not the full store address.
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("id=melvirix.com.newsnow"));
	}

	@Test
	public void emailWithoutAMailAppShowsTheToast() {
		// With activity checking on, the mail start resolves to nothing, and the screen must show
		// its toast instead.
		shadowOf(activity.getApplication()).checkActivities(true);
		Channels.click(activity.findViewById(R.id.buttonemail));
		assertEquals("There are no email clients installed.Please configure your email client first!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void smsButtonOffersTheAppBySms() {
		Channels.click(activity.findViewById(R.id.buttonsms));
		Intent sms = Channels.nextStarted(activity);
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertTrue(sms.getStringExtra("sms_body").contains("id=melvirix.com.newsnow"));
	}

	@Test
	public void smsWithoutAMessagingAppShowsTheToast() {
		shadowOf(activity.getApplication()).checkActivities(true);
		Channels.click(activity.findViewById(R.id.buttonsms));
		assertEquals("There are no SMS clients installed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void socialButtonsSignInThenPostTheApp() {
		int[] buttons = { R.id.facebook, R.id.twitter, R.id.in };
		String[] providers = { "FACEBOOK", "TWITTER", "LINKEDIN" };
		for (int i = 0; i < 3; i++) {
			ShadowToast.reset();
			Channels.click(activity.findViewById(buttons[i]));
			// This screen's toast has no exclamation mark, unlike the one from the headline
			// dialog.
			assertEquals("Posted Successfully", ShadowToast.getTextOfLatestToast());
			// For Facebook, for example, the expected log line is "FACEBOOK: Check this app on
			// Google play! " followed by the store link.
			String posted = providers[i] + ": Check this app on Google play! https://play.google.com/store/apps/details?id=melvirix.com.newsnow";
			assertTrue(ShadowLog.getLogsForTag("SocialAuthAdapter").stream().anyMatch(l -> l.msg.equals(posted)));
		}
	}

	@Test
	public void footerOpensTheDeveloperSite() {
		Channels.click(activity.findViewById(R.id.homeBottom));
		Intent site = Channels.nextStarted(activity);
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.examplesoft.example/", site.getDataString());
	}

	@Test
	public void optionsMenuInflates() {
		// The PopupMenu only supplies an empty Menu to inflate into; it is never shown.
		PopupMenu popup = new PopupMenu(activity, activity.findViewById(R.id.homeBottom));
		assertTrue(activity.onCreateOptionsMenu(popup.getMenu()));
	}
}
