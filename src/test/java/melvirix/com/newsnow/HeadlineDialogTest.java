/*
 * Opens each screen, taps its rows and checks the headline dialog that appears. The checks cover
 * its title, description and date text, its picture, the article link, sharing by email, SMS and
 * three social buttons, and closing. openRow clicks the list as it currently stands, so after a
 * search, position 0 is the first filtered row. Expected values come from Channels.sampleItems for
 * the screen's host. The tests expect item 0 of every sample feed to carry a usable thumbnail and
 * the other items to fall back to the logo.
 */
package melvirix.com.newsnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HeadlineDialogTest {

	@Test
	public void rowOpensItsHeadlineWithPictureOrTheChannelsLogo() throws Exception {
		for (Object[] screen : Channels.SCREENS) {
			Activity activity = Channels.open(screen);
			List<String[]> items = Channels.sampleItems((String) screen[1]);
			for (int i = 0; i < items.size(); i++) {
				// a slow picture host holds up neither the dialog nor its text
				Channels.server().held = new CountDownLatch(1);
				Dialog dialog = openRow(activity, i);
				Channels.server().held.countDown();
				// Clearing the latch after releasing it means the next tap starts with no held
				// answer.
				Channels.server().held = null;
				assertEquals(items.get(i)[0], ((TextView) dialog.findViewById(R.id.title)).getText().toString());
				assertEquals(items.get(i)[2], ((TextView) dialog.findViewById(R.id.details)).getText().toString());
				// The date shows the raw pubDate text, without any reformatting.
				assertEquals(items.get(i)[3], ((TextView) dialog.findViewById(R.id.date)).getText().toString());
				ImageView picture = dialog.findViewById(R.id.newsimage);
				if (i == 0) {
					// the feed's 144x81 thumbnail, fetched from the feed's host once the dialog shows
					assertNull(screen[0] + " picture before it came", picture.getDrawable());
					// Polls up to 500 times, 10 ms apart, running main-looper work each time,
					// until the fetched bitmap is set.
					for (int wait = 0; wait < 500 && picture.getDrawable() == null; wait++) {
						Thread.sleep(10);
						Channels.idle();
					}
					// A width of 144 identifies the feed's thumbnail among the sample images.
					assertEquals(screen[0] + " picture", 144, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
				} else {
					// no thumbnail, or only one too large to count: the channel's own logo
					assertEquals(screen[0] + " logo", screen[2], shadowOf(picture.getDrawable()).getCreatedFromResId());
				}
			}
		}
	}

	@Test
	public void filteredRowOpensTheHeadlineItShows() throws Exception {
		for (Object[] screen : Channels.SCREENS) {
			Activity activity = Channels.open(screen);
			String[] wanted = Channels.sampleItems((String) screen[1]).get(2);
			((EditText) activity.findViewById(R.id.search_box)).setText(wanted[0].split(" ")[0]);
			Channels.waitForRows((ListView) activity.findViewById(R.id.listview_episodes), 1);
			// Position 0 of the filtered list must open item 2, not the feed's first item.
			Dialog dialog = openRow(activity, 0);
			assertEquals(wanted[0], ((TextView) dialog.findViewById(R.id.title)).getText().toString());
			assertEquals(wanted[2], ((TextView) dialog.findViewById(R.id.details)).getText().toString());
		}
	}

	@Test
	public void linkButtonOpensTheArticle() throws Exception {
		for (Object[] screen : Channels.SCREENS) {
			Activity activity = Channels.open(screen);
			// Row 1 is used so that the link is checked on an item other than the first.
			Channels.click(openRow(activity, 1).findViewById(R.id.dialogButtonUrl));
			Intent article = Channels.nextStarted(activity);
			assertEquals(Intent.ACTION_VIEW, article.getAction());
			assertEquals(Channels.sampleItems((String) screen[1]).get(1)[1], article.getDataString());
		}
	}

	@Test
	public void headlineIsSharedByEmailSmsAndSocialSites() throws Exception {
		// Logged lines are also echoed to standard output while the test runs.
		ShadowLog.stream = System.out;
		for (Object[] screen : Channels.SCREENS) {
			Activity activity = Channels.open(screen);
			String[] item = Channels.sampleItems((String) screen[1]).get(0);
			Dialog dialog = openRow(activity, 0);

			Channels.click(dialog.findViewById(R.id.buttonemail));
			// The email button starts a chooser, and the mail intent travels inside it as
			// EXTRA_INTENT.
			Intent email = Channels.nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals("message/rfc822", email.getType());
			assertEquals("Latest News from News Now", email.getStringExtra(Intent.EXTRA_SUBJECT));
			// The text must begin with the title, then " Details on: ", then the link.
			assertTrue(screen[0] + " email", email.getStringExtra(Intent.EXTRA_TEXT).startsWith(item[0] + " Details on: " + item[1]));

			Channels.click(dialog.findViewById(R.id.buttonsms));
			Intent sms = Channels.nextStarted(activity);
			assertEquals("vnd.android-dir/mms-sms", sms.getType());
			String body = sms.getStringExtra("sms_body");
			assertTrue(screen[0] + " sms", body.startsWith(item[0] + " Details on:") && body.endsWith(item[1]));
			// With activity checking on, startActivity throws when nothing resolves the intent, so
			// the same tap now takes the path for a phone with no SMS app.
			shadowOf(activity.getApplication()).checkActivities(true);
			Channels.click(dialog.findViewById(R.id.buttonsms));
			assertEquals("There are no SMS clients installed.", ShadowToast.getTextOfLatestToast());
			// Checking is turned back off so that the social buttons and the next screen can start
			// activities normally.
			shadowOf(activity.getApplication()).checkActivities(false);

			int[] buttons = { R.id.facebook, R.id.twitter, R.id.in };
			String[] providers = { "FACEBOOK", "TWITTER", "LINKEDIN" };
			for (int i = 0; i < 3; i++) {
				// Toasts and logs are cleared so that each provider is checked only against its
				// own post.
				ShadowToast.reset();
				ShadowLog.clear();
				Channels.click(dialog.findViewById(buttons[i]));
				assertEquals("Posted Successfully!", ShadowToast.getTextOfLatestToast());
				// The post must be the provider name, ": ", the title, ". check out more on: " and
				// the link, matched in full against the SocialAuthAdapter log.
				String posted = providers[i] + ": " + item[0] + ". check out more on: " + item[1];
				assertTrue(screen[0] + " " + providers[i], ShadowLog.getLogsForTag("SocialAuthAdapter").stream().anyMatch(l -> l.msg.equals(posted)));
			}
		}
	}

	@Test
	public void closeButtonDismissesTheDialog() throws Exception {
		for (Object[] screen : Channels.SCREENS) {
			Dialog dialog = openRow(Channels.open(screen), 0);
			assertTrue(dialog.isShowing());
			Channels.click(dialog.findViewById(R.id.dialogButtonOK));
			assertFalse(screen[0] + " still showing", dialog.isShowing());
		}
	}

	/** Taps the row at this position of the list as it stands, and returns the dialog it opened. */
	private static Dialog openRow(Activity activity, int position) {
		ListView list = activity.findViewById(R.id.listview_episodes);
		// The row view from getView is fresh and only serves as the clicked view; position and id
		// are both the index.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		Channels.idle();
		// Returns the dialog that opened last, so the caller's asserts fail if the tap opened
		// none.
		return ShadowDialog.getLatestDialog();
	}
}
