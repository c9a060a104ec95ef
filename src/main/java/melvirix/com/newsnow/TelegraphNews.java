/*
 * Shows a world-news RSS feed as a searchable list of headlines and opens each one in a detail
 * dialog with sharing actions. onCreate builds the screen and starts DownloadEpisodes, which
 * parses the feed on a worker thread. Its onPostExecute hands the items to displayEpisodes, which
 * stores them in parallel lists and binds the titles to the list through a SimpleAdapter. The
 * search box filters that adapter, and a click maps the tapped title back into the parallel lists
 * to fill the dialog. If displaying fails, an alert offers a return to MainActivity or a problem
 * report sent by sendreport, while ResponseListener posts the share text of the last opened
 * headline once a social login completes.
 */
package melvirix.com.newsnow;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.brickred.socialauth.android.DialogListener;
import org.brickred.socialauth.android.SocialAuthAdapter;
import org.brickred.socialauth.android.SocialAuthAdapter.Provider;
import org.brickred.socialauth.android.SocialAuthError;

/**
 * The activity is its own list click handler; onCreate registers it on the headline list, and
 * onItemClick below does the work.
 */
public class TelegraphNews extends Activity implements OnItemClickListener {

	private ListView listview_episodes;
	/**
	 * Parallel lists: index i in each holds the title, date, description, link and image of the
	 * same feed item, in feed order. displayEpisodes replaces them together, and onItemClick reads
	 * all of them at one index.
	 */
	private ArrayList<String> episode_titles;
	private ArrayList<String> episode_dates;
	private ArrayList<String> episode_descriptions;
	private ArrayList<String> episode_urls;
	private ArrayList<String> episode_images;

	private EditText filterText = null;
	final Context context = this;
	private TextView home;
	/**
	 * Recreated on every headline click, so a login started from a dialog reports to the adapter
	 * made for that dialog.
	 */
	SocialAuthAdapter madapter;
	/**
	 * Set by onItemClick to the text of the headline last opened; ResponseListener posts whatever
	 * it holds when a login completes.
	 */
	String share_string = "";
	/**
	 * Null until the first successful display, which is why the search watcher checks it before
	 * filtering.
	 */
	SimpleAdapter sadapter;
	GoogleAnalyticsTracker tracker;
	boolean status;
	private final String FEED_URL = "http://www.telegraph.co.uk/news/worldnews/rss";

	/**
	 * Shared by the feed load and the report flow: the failure alert reuses this same dialog to
	 * show progress while sendreport runs.
	 */
	private ProgressDialog loadDialog;
	/**
	 * Kept so onDestroy can cancel a load that is still in progress.
	 */
	private DownloadEpisodes download;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A network call runs on the UI thread here: sendreport from a dialog button. Allowing
		// everything lets that call run instead of being blocked by the thread policy. This only
		// runs on API levels above 9.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView adds content, so this call
		// must stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		tracker = GoogleAnalyticsTracker.getInstance();
		// Starts an analytics session that sends queued events every 30 seconds; the click, search
		// and share handlers below all log to this tracker.
		tracker.startNewSession("UA-XXXXXXXX-1", 30, this);
		setContentView(R.layout.bbc_news);

		TextView TV = (TextView) findViewById(R.id.homeBottom);
		Spannable WordtoSpan = new SpannableString("Developed By Acme Studio");
		// Colours characters 13 to 23, the part after the 13-character prefix "Developed By ",
		// which runs to the end of the 24-character string.
		WordtoSpan.setSpan(new ForegroundColorSpan(Color.rgb(251, 184, 2)), 13, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		TV.setText(WordtoSpan);

		TextView myTextView = (TextView) findViewById(R.id.bbcnews);
		// Puts the logo drawable to the right of the header text; the zeros leave the other three
		// sides empty.
		myTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.the_telegraph3, 0);

		filterText = (EditText) findViewById(R.id.search_box);
		filterText.addTextChangedListener(filterTextWatcher);

		listview_episodes = (ListView) findViewById(R.id.listview_episodes);
		listview_episodes.setOnItemClickListener(this);
		// These start empty so the fields exist before the load finishes; displayEpisodes later
		// swaps in new lists.
		episode_titles = new ArrayList<String>();
		episode_dates = new ArrayList<String>();
		episode_descriptions = new ArrayList<String>();
		episode_urls = new ArrayList<String>();
		// Returns at once; the list is filled only when the background load finishes.
		downloadEpisodes(FEED_URL);

		AdView adView = (AdView) this.findViewById(R.id.adView);

		// Initialize an AdRequest.
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);

		home = (TextView) findViewById(R.id.titleTvRight);
		home.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(TelegraphNews.this, MainActivity.class);
				startActivity(intent);
			}
		});

	}

	protected void onDestroy() {
		super.onDestroy();
		filterText.removeTextChangedListener(filterTextWatcher);
		// A load still running is dropped with its dialog, so nothing shows on this gone screen.
		download.cancel(true);
		loadDialog.dismiss();
	}

	private TextWatcher filterTextWatcher = new TextWatcher() {
		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// count is how many characters this edit inserted, not the length of the box. Typing
			// one letter gives 1 and logs nothing, while pasting "news" gives 4 and logs the whole
			// box text.
			if (count > 2) {
				tracker.trackEvent("Search Keyword", "Search", s.toString(), 0);
			}
			// There is no adapter to filter before a load has filled the list.
			if (sadapter != null) {
				// The filter runs asynchronously and then shows only the matching rows, so list
				// positions stop lining up with the parallel lists; onItemClick allows for that.
				sadapter.getFilter().filter(s);
			}
		}
	};

	private void downloadEpisodes(String Url) {
		// Show Progress Bar at the beginning of Download
		loadDialog = new ProgressDialog(this);
		loadDialog.setMessage("Loading Latest News..");
		loadDialog.setIndeterminate(true);
		// Not cancelable, so the list cannot be used until onPostExecute dismisses the dialog,
		// either in displayEpisodes or in its catch block, or until onDestroy does.
		loadDialog.setCancelable(false);
		loadDialog.show();

		download = new DownloadEpisodes();
		// execute runs doInBackground on a worker thread and onPostExecute back on the UI thread.
		download.execute(Url);
	}

	private void displayEpisodes(ArrayList<Episode> episodes) {
		Log.d("Alex", "Displaying Episode Titles To User");

		// These locals shadow the fields of the same names, so the swap below needs
		// this.-qualified names to reach the fields.
		ArrayList<String> episode_titles = new ArrayList<String>();
		ArrayList<String> episode_dates = new ArrayList<String>();
		ArrayList<String> episode_descriptions = new ArrayList<String>();
		ArrayList<String> episode_urls = new ArrayList<String>();
		ArrayList<String> episode_images = new ArrayList<String>();
		List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

		// A null list from a failed parse throws NullPointerException here, and onPostExecute
		// catches it to show the error alert. An empty list gives an empty list and no alert.
		for (Episode episode : episodes) {
			episode_titles.add(episode.getTitle());
			episode_dates.add(episode.getDate());
			episode_descriptions.add(episode.getDescription());
			episode_urls.add(episode.getLink());
			episode_images.add(episode.getImage());

			HashMap<String, String> hm = new HashMap<String, String>();
			hm.put("title", episode.getTitle());
			// SimpleAdapter parses this string as a resource id when it binds it to an ImageView,
			// so every row shows the same drawable.
			hm.put("imageView1", Integer.toString(R.drawable.the_telegraph2));
			aList.add(hm);
		}

		String[] from = { "title", "imageView1" };
		this.episode_titles = episode_titles;
		this.episode_dates = episode_dates;
		this.episode_descriptions = episode_descriptions;
		this.episode_urls = episode_urls;
		this.episode_images = episode_images;

		// Each key in from is bound to the view id at the same index: the title to R.id.title, and
		// the drawable id to R.id.imageView1.
		sadapter = new SimpleAdapter(this.getBaseContext(), aList, R.layout.bbc_row, from, new int[] { R.id.title, R.id.imageView1 });

		ListView listView = (ListView) findViewById(R.id.listview_episodes);

		listView.setAdapter(sadapter);

		// Remove ProgressDialog From the Screen
		loadDialog.dismiss();

	}

	// When the user clicks on a news headline, show its details in a dialog
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// position counts rows of the possibly filtered adapter, not entries in the parallel
		// lists, so the row's title is looked up instead. If the filter leaves only item 7 on
		// screen, position is 0 but indexOf returns 7. With duplicate titles, indexOf returns the
		// first one, so that item's details are shown.
		TextView tv = (TextView) view.findViewById(R.id.title);
		String ltitle = tv.getText().toString();
		tracker.trackEvent("News Headline", "News Clicked", ltitle, 0);
		final int aposition = episode_titles.indexOf(ltitle);

		final Dialog dialog = new Dialog(context);
		final String Nurl = episode_urls.get(aposition);
		dialog.getWindow();
		// Like the activity's own title flag, this has to precede setContentView on the dialog.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);

		// Newspaper image
		ImageView newimage = (ImageView) dialog.findViewById(R.id.newsimage);
		// An empty image string means the feed item had no image, and the bundled drawable is
		// shown instead. Any other is downloaded off the UI thread and shown once it comes. A
		// failed download gives a null bitmap, which leaves the view empty.
		if (!"".equals(episode_images.get(aposition))) {
			new AsyncTask<String, Void, Bitmap>() {
				protected Bitmap doInBackground(String... src) {
					return getBitmapFromURL(src[0]);
				}

				protected void onPostExecute(Bitmap bimage) {
					newimage.setImageBitmap(bimage);
				}
			}.execute(episode_images.get(aposition));
		} else {
			newimage.setImageResource(R.drawable.the_telegraph);
		}

		// News title
		TextView title = (TextView) dialog.findViewById(R.id.title);
		title.setTextColor(Color.rgb(35, 75, 123));
		title.setText(episode_titles.get(aposition));
		title.setFocusable(true);
		title.setSingleLine(false);
		title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// For title "X" and link "L" this gives "X. check out more on: L", which ResponseListener
		// posts after a login.
		share_string = episode_titles.get(aposition) + ". check out more on: " + Nurl;

		// News details
		TextView details = (TextView) dialog.findViewById(R.id.details);
		details.setTextColor(Color.rgb(35, 75, 123));
		details.setText(episode_descriptions.get(aposition));

		TextView date = (TextView) dialog.findViewById(R.id.date);
		date.setText(episode_dates.get(aposition));

		// ShareBar buttons
		madapter = new SocialAuthAdapter(new ResponseListener());

		// Facebook button
		ImageButton facebook_button = (ImageButton) dialog.findViewById(R.id.facebook);
		facebook_button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// authorize only starts the login; the post happens later in
				// ResponseListener.onComplete.
				madapter.authorize(TelegraphNews.this, Provider.FACEBOOK);
			}
		});

		// Twitter button
		ImageButton twitter_button = (ImageButton) dialog.findViewById(R.id.twitter);
		twitter_button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				madapter.authorize(TelegraphNews.this, Provider.TWITTER);
			}
		});

		// LinkedIn button
		ImageButton in_button = (ImageButton) dialog.findViewById(R.id.in);
		in_button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				madapter.authorize(TelegraphNews.this, Provider.LINKEDIN);
			}
		});

		// OK button closes the dialog
		ImageButton dialogButton = (ImageButton) dialog.findViewById(R.id.dialogButtonOK);
		dialogButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button dialogButtonUrl = (Button) dialog.findViewById(R.id.dialogButtonUrl);
		dialogButtonUrl.setBackgroundColor(Color.rgb(38, 38, 38));
		dialogButtonUrl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// INTENT FOR LINK - OPENING WEB PAGE
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Nurl));
				startActivity(intent);
			}
		});

		// Email the current news
		ImageButton sendemail = (ImageButton) dialog.findViewById(R.id.buttonemail);
		sendemail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				tracker.trackEvent("Share TELEGRAPH News By Email", "Share", "Share TELEGRAPH News By Email", 0);
				final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Latest News from News Now");
				String emailBody = episode_titles.get(aposition) + " Details on: " + Nurl + "\n "
						+ "To get latest News on your android device Check out this application on Google Play!: https://play.google.com/store/apps/details?id=com.example.newsnow.";
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);
				// This MIME type narrows the chooser to apps that handle email messages.
				emailIntent.setType("message/rfc822");
				try {
					// If no app can take the intent, startActivity throws
					// ActivityNotFoundException, and the user sees a toast instead of a crash.
					startActivity(Intent.createChooser(emailIntent, "Choose Email Client."));
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(TelegraphNews.this, "There are no email clients installed.Please configure your email client first!",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Send the current news by SMS
		ImageButton sendsms = (ImageButton) dialog.findViewById(R.id.buttonsms);
		sendsms.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				tracker.trackEvent("Share TELEGRAPH News By SMS", "Share", "Share TELEGRAPH News By SMS", 0);
				String smsBody = episode_titles.get(aposition) + " Details on:" + Nurl + "";
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				sendIntent.putExtra("sms_body", smsBody);
				// This type together with the sms_body extra addresses the intent to the messaging
				// app, with the text filled in.
				sendIntent.setType("vnd.android-dir/mms-sms");
				try {
					startActivity(sendIntent);
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(TelegraphNews.this, "There are no SMS clients installed.", Toast.LENGTH_SHORT).show();
				}
			}

		});
		dialog.show();
	}

	/**
	 * Opens the URL, decodes the whole response stream into a bitmap and returns it. A malformed
	 * URL or any I/O failure returns null, and decodeStream also gives null for data it cannot
	 * decode. It blocks, so onItemClick calls it from an AsyncTask.
	 */
	public static Bitmap getBitmapFromURL(String src) {
		Bitmap bitmap = null;

		try {
			URL url = new URL(src);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			final InputStream input = connection.getInputStream();
			bitmap = BitmapFactory.decodeStream(input);
			connection.disconnect();
			return bitmap;

		} catch (IOException exception) {
			return bitmap;
		}
	}

	/**
	 * Posts a fixed problem report with the device model and OS release as six form fields,
	 * blocking the calling thread, which is the UI thread when called from the failure alert. The
	 * server's reply becomes the message of a thank-you alert whose OK opens MainActivity. On any
	 * failure, a toast shows the exception message and MainActivity opens at once.
	 */
	public void sendreport() {

		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost("http://wap.newsnow-dev.example/andtest/insert-report.php");

		String PhoneModel = Build.MODEL;
		String AndroidVersion = Build.VERSION.RELEASE;
		try {
			// Add your data
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);

			nameValuePairs.add(new BasicNameValuePair("appname", "News Now 1.0"));
			nameValuePairs.add(new BasicNameValuePair("problem_in", "Telegraph News"));
			nameValuePairs.add(new BasicNameValuePair("problem", "Problem In Rss Parsing"));
			nameValuePairs.add(new BasicNameValuePair("phone_model", PhoneModel));
			nameValuePairs.add(new BasicNameValuePair("os_version", AndroidVersion));
			nameValuePairs.add(new BasicNameValuePair("client_source", "Android"));

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// Execute HTTP Post Request
			ResponseHandler<String> responseHandler = new BasicResponseHandler();

			// BasicResponseHandler returns the body for a 2xx status and throws
			// HttpResponseException, a ClientProtocolException, for any other status, so an error
			// status lands in the first catch.
			String response = httpclient.execute(httppost, responseHandler);
			Log.d("Alex Complain", response);

			// The progress dialog was reopened with "Sending Report." before this call. It is
			// dismissed here and on both failure paths.
			loadDialog.dismiss();
			final AlertDialog alertDialog = new AlertDialog.Builder(TelegraphNews.this).create();
			alertDialog.setTitle("Thank You");
			alertDialog.setMessage(response);
			alertDialog.setIcon(R.drawable.ic_launcher);
			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					alertDialog.dismiss();
					Intent intent = new Intent();
					alertDialog.dismiss();
					intent.setClass(TelegraphNews.this, MainActivity.class);
					startActivity(intent);
				}
			});

			alertDialog.show();

		} catch (ClientProtocolException e) {
			// Reached on an error status or a protocol failure; ClientProtocolException extends
			// IOException, so this catch has to come before the next one.
			loadDialog.dismiss();
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();

			Intent intent = new Intent();

			intent.setClass(this, MainActivity.class);
			startActivity(intent);

		} catch (IOException e) {
			// Covers connection failures and errors while encoding the form.
			loadDialog.dismiss();
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
			Intent intent = new Intent();

			intent.setClass(this, MainActivity.class);
			startActivity(intent);
		}
		// Runs after success and after either catch, releasing the client's connections whatever
		// the outcome.
		httpclient.getConnectionManager().shutdown();
	}

	/**
	 * Logs an analytics click event and opens a fixed web address through a view intent.
	 */
	public void onClick(View v) {
		tracker.trackEvent("Acme Studio", "Click", "Go For Acme Studio", 0);
		Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.newsnow-dev.example/"));
		startActivity(viewIntent);
	}

	// ///////////////////// Download RSS Feed//////////////////////////////

	private class DownloadEpisodes extends AsyncTask<String, Integer, ArrayList<Episode>> {
		/**
		 * Runs on the worker thread and turns any exception from parsing into a null result, so
		 * every failure reaches onPostExecute as null.
		 */
		@Override
		protected ArrayList<Episode> doInBackground(String... url) {
			try {

				XmlFeedParser parser = new XmlFeedParser();
				ArrayList<Episode> episodes = parser.parse(url[0], null);

				Log.d("Alex DB", "ITs is Do in Background Succees");

				return episodes;
			} catch (Exception e) {

				return null;
			}

		}

		/**
		 * Runs on the UI thread. Any exception from displayEpisodes, including the
		 * NullPointerException from a null result, is replaced by a failure alert whose positive
		 * button returns to MainActivity and whose negative button starts a report.
		 */
		@Override
		protected void onPostExecute(ArrayList<Episode> result) {
			try {
				displayEpisodes(result);
			} catch (Exception e) {

				loadDialog.dismiss();
				Log.d("Alex DB", "ITs In Post Execute Failure");

				final AlertDialog alertDialog = new AlertDialog.Builder(TelegraphNews.this).create();
				alertDialog.setTitle("Sorry for the Inconvenience!");
				alertDialog.setMessage("Due To Some Technical Problem We Cant Load Latest News . Please Try Again Later");
				alertDialog.setIcon(R.drawable.ic_launcher);
				alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Back To Home", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						Intent intent = new Intent();
						alertDialog.dismiss();
						intent.setClass(TelegraphNews.this, MainActivity.class);
						startActivity(intent);
					}
				});

				alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Report This Issue", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						alertDialog.dismiss();
						// The dialog that showed loading is reused with a new message; sendreport
						// dismisses it on each of its paths.
						loadDialog.setMessage("Sending Report.");
						loadDialog.setIndeterminate(true);
						loadDialog.setCancelable(false);
						loadDialog.show();
						sendreport();
					}
				});
				alertDialog.show();
			}
		}
	}

	// /////////////////// Start Social Networking///////////////////////////
	private final class ResponseListener implements DialogListener {
		/**
		 * Called after a social login succeeds. It logs the provider name from the result bundle,
		 * posts share_string as a status update and then shows a toast.
		 */
		public void onComplete(Bundle values) {
			Log.d("ShareBar", "Authentication Successful");

			// Get name of provider after authentication
			final String providerName = values.getString("provider");
			Log.d("ShareBar_Cn", "Provider Name = " + providerName);

			tracker.trackEvent("Share TELEGRAPH News On " + providerName, "Share", "Share TELEGRAPH News On " + providerName,0);
			
			madapter.updateStatus(share_string);
			Toast.makeText(TelegraphNews.this, "Posted Successfully!", Toast.LENGTH_SHORT).show();

		}

		/**
		 * Login errors are only logged; nothing is posted and the user gets no message.
		 */
		public void onError(SocialAuthError error) {
			error.printStackTrace();
			Log.d("ShareBar", error.getMessage());
		}

		/**
		 * Cancelling the login is only logged, so the share simply does not happen.
		 */
		public void onCancel() {
			Log.d("ShareBar", "Authentication Cancelled");
		}
	}
}
