/*
 * Downloads an RSS news feed on a background task, shows its headlines in a searchable list, and
 * opens a detail dialog with image, text, browser link and sharing options when a headline is
 * tapped. onCreate calls downloadEpisodes, which shows the shared progress dialog and starts
 * DownloadEpisodes; its onPostExecute hands the parsed episodes to displayEpisodes, which fills
 * five parallel lists and the list adapter. onItemClick later reads those lists by one shared
 * index, so they must stay the same length and order. If loading fails, the user can send a
 * problem report by HTTP POST through sendreport, which reuses the same progress dialog.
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
import android.view.Window;
import android.widget.AdapterView;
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
import java.util.Iterator;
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
import org.brickred.socialauth.android.SocialAuthError;

public class DwNews extends Activity implements AdapterView.OnItemClickListener {

	private ListView listview_episodes;
	/**
	 * The episode_* lists are parallel: index n in each one belongs to the same feed entry, and
	 * displayEpisodes replaces all five together.
	 */
	private ArrayList<String> episode_titles;
	private ArrayList<String> episode_dates;
	private ArrayList<String> episode_descriptions;
	/**
	 * Only displayEpisodes assigns this list, and rows exist only after it has run, so onItemClick
	 * can read it safely.
	 */
	private ArrayList<String> episode_images;
	private ArrayList<String> episode_urls;
	private ProgressDialog loadDialog;
	/**
	 * Kept so that onDestroy can cancel a load that is still running.
	 */
	private DownloadEpisodes download;
	SocialAuthAdapter madapter;
	private TextView home;
	SimpleAdapter sadapter;
	private EditText filterText = null;
	boolean status;
	/**
	 * Keeps a reference to the activity for building the detail dialog inside onItemClick.
	 */
	final Context context = this;
	GoogleAnalyticsTracker tracker;
	/**
	 * Set each time a detail dialog opens and read later by ResponseListener.onComplete, so a
	 * social post always carries the most recently opened headline.
	 */
	String share_string = "";
	private final String FEED_URL = "http://rss.dw.de/rdf/rss-en-all";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		

		// Reports are sent synchronously on the UI thread
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			// Lifting every thread check lets sendreport make its blocking network call from a
			// dialog button on the UI thread without StrictMode stopping it.
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		tracker = GoogleAnalyticsTracker.getInstance();

		tracker.startNewSession("UA-00000000-0", 30, this);
		setContentView(R.layout.bbc_news);
		
		TextView TV = (TextView) findViewById(R.id.homeBottom);
		Spannable WordtoSpan = new SpannableString(
				"Developed By SampleWorks");
		// The colored span runs from index 13 to 24, which covers the 11 characters after the
		// 13-character prefix "Developed By ".
		WordtoSpan
				.setSpan(
						new ForegroundColorSpan(Color.rgb(251, 184, 2)),
						13, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		TV.setText(WordtoSpan);
		((TextView) this.findViewById(R.id.bbcnews)).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.deutsche_welle3, 0 );
		
		filterText = (EditText) findViewById(R.id.search_box); // EditText
		filterText.addTextChangedListener(filterTextWatcher);

		listview_episodes = (ListView) findViewById(R.id.listview_episodes);

		listview_episodes.setOnItemClickListener(this);
		episode_titles = new ArrayList<String>();
		episode_dates = new ArrayList<String>();
		episode_descriptions = new ArrayList<String>();
		episode_urls = new ArrayList<String>();

		// Starts the feed load before the ad and home button are set up. The dialog it shows is
		// modal, so the user cannot act until displayEpisodes or the failure branch dismisses it.
		downloadEpisodes(FEED_URL);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest());

		home = (TextView) this.findViewById(R.id.titleTvRight);
		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(DwNews.this, MainActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The watcher is an inner object holding this activity, so it is detached from the field
		// before the screen goes away.
		filterText.removeTextChangedListener(filterTextWatcher);
		// A load still running is dropped with its dialog, so nothing shows on this gone screen.
		download.cancel(true);
		loadDialog.dismiss();
	}

	private TextWatcher filterTextWatcher = new TextWatcher() {

		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// count is the number of characters inserted by this single edit, not the length of
			// the box. Typing "b" gives count 1 and is not tracked, while pasting "berlin" gives
			// count 6 and is.
			if (count > 2) {
				tracker.trackEvent("Search Keyword", // Category
						"Search", // Action
						s.toString(), // Label
						0);
			}
			// sadapter stays null until the first successful load, so text typed while loading
			// filters nothing.
			if (sadapter != null) {
				sadapter.getFilter().filter(s);
			}
		}
	};

	private void downloadEpisodes(String Url) {

		// A new dialog is built on each call, and the field always points at the latest one, which
		// is the dialog that later code dismisses.
		loadDialog = new ProgressDialog(DwNews.this);
		loadDialog.setMessage("Loading Latest News..");
		loadDialog.setIndeterminate(true);
		// The dialog cannot be dismissed by the user. It is closed by displayEpisodes, by the
		// failure branch in onPostExecute or by onDestroy.
		loadDialog.setCancelable(false);
		loadDialog.show();
		download = new DownloadEpisodes();
		download.execute(Url);
	}

	private class DownloadEpisodes extends
			AsyncTask<String, Integer, ArrayList<Episode>> {

		@Override
		protected ArrayList<Episode> doInBackground(String... url) {
			ArrayList<Episode> episodes;
			try {
				XmlFeedParser parser = new XmlFeedParser();
				// Any exception from the parser yields null instead of a list.
				episodes = parser.parse(url[0], "UNL");
				Log.d("Robin DB", "ITs is Do in Background Succees");
			} catch (Exception e) {
				episodes = null;
			}
			return episodes;
		}

		@Override
		protected void onPostExecute(ArrayList<Episode> result) {
			// Hand the episodes to the list adapter; displayEpisodes also
			// dismisses the progress dialog shown when the task started.

			try {
				// A null result makes displayEpisodes throw when it iterates, so both parse
				// failures and display errors end up in the catch branch below.
				displayEpisodes(result);
			} catch (Exception e) {
				loadDialog.dismiss();
				Log.d("Robin DB", "ITs In Post Execute Failure");
				final AlertDialog alertDialog = new AlertDialog.Builder(
						DwNews.this).create();

				alertDialog
						.setTitle("Sorry for the Inconvenience!");
				alertDialog
						.setMessage("Due To Some Technical Problem We Cant Load Latest News . Please Try Again Later");
				alertDialog
						.setIcon(R.drawable.ic_launcher);
				alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
						"Back To Home", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent();
								alertDialog.dismiss();
								intent.setClass(DwNews.this,
										MainActivity.class);
								startActivity(intent);
							}
						});

				alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
						"Report This Issue",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								alertDialog.dismiss();
								// Reuses the progress dialog dismissed above as a "Sending
								// Report." indicator; sendreport dismisses it on every path that
								// returns normally.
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

	private void displayEpisodes(ArrayList<Episode> episodes) {
		Log.d("Robin", "Displaying Episode Titles To User");
		// The lists are built locally and copied into the fields only after the loop. If an
		// episode throws mid-loop, the fields keep their earlier contents.
		ArrayList<String> episode_titles = new ArrayList<String>();
		ArrayList<String> episode_dates = new ArrayList<String>();
		ArrayList<String> episode_descriptions = new ArrayList<String>();
		ArrayList<String> episode_urls = new ArrayList<String>();
		ArrayList<String> episode_images = new ArrayList<String>();

		List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

		Iterator<Episode> i = episodes.iterator();
		while (i.hasNext()) {
			Episode episode = i.next();
			episode_titles.add(episode.getTitle());
			episode_dates.add(episode.getDate());
			episode_descriptions.add(episode.getDescription());
			episode_urls.add(episode.getLink());
			episode_images.add(episode.getImage());
			HashMap<String, String> hm = new HashMap<String, String>();
			hm.put("title", episode.getTitle());
			// SimpleAdapter treats a numeric string bound to an ImageView as a drawable resource
			// id, so every row shows the same bundled logo.
			hm.put("imageView1",
					Integer.toString(R.drawable.deutsche_welle2));
			aList.add(hm);

		}

		String[] from = { "title", "imageView1" };
		// Rows in aList and entries in these lists share the same order, which onItemClick relies
		// on when it maps a title back to its index.
		this.episode_titles = episode_titles;
		this.episode_dates = episode_dates;
		this.episode_descriptions = episode_descriptions;
		this.episode_urls = episode_urls;
		this.episode_images = episode_images;

		// Creating the adapter here is what makes the search box active, because filterTextWatcher
		// filters only when sadapter is set.
		sadapter = new SimpleAdapter(getBaseContext(), aList, R.layout.bbc_row,
				from, new int[] { R.id.title, R.id.imageView1 });

		ListView listView = (ListView) findViewById(R.id.listview_episodes);
		listView.setAdapter(sadapter);

		this.loadDialog.dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The title is read from the clicked row instead of using position, because a filtered
		// list renumbers its rows. The row's text is then looked up in the full list.
		TextView tv = (TextView) view.findViewById(R.id.title);

		String ltitle = tv.getText().toString();
		tracker.trackEvent("News Headline", // Category
				"News Clicked", // Action
				ltitle, // Label
				0);
		// indexOf returns the first match, so two episodes with the same title both open the first
		// one's details.
		int aposition = episode_titles.indexOf(ltitle);
		final Dialog dialog = new Dialog(context);
		final String Nurl = episode_urls.get(aposition);

		dialog.getWindow();

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.dialog);

		ImageView newimage = (ImageView) dialog.findViewById(R.id.newsimage);

		// An empty image string means the episode has no image, so the bundled drawable is used.
		// Otherwise the image is downloaded off the UI thread and shown once it comes. When a
		// download fails, getBitmapFromURL returns null and the view is left blank.
		if (!"".equals(episode_images.get(aposition))) {
			// The image fetch uses the network, so it runs on its own task, and the bitmap is set
			// on the UI thread in onPostExecute.
			new AsyncTask<String, Void, Bitmap>() {
				protected Bitmap doInBackground(String... src) {
					return getBitmapFromURL(src[0]);
				}

				protected void onPostExecute(Bitmap bimage) {
					newimage.setImageBitmap(bimage);
				}
			}.execute(episode_images.get(aposition));
		} else {
			newimage.setImageResource(R.drawable.deutsche_welle);
		}

		TextView title = (TextView) dialog.findViewById(R.id.title);
		title.setTextColor(Color.rgb(82, 83, 83));
		title.setText(episode_titles.get(aposition));
		title.setFocusable(true);
		title.setSingleLine(false);
		title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// Example: title "Floods hit city" with link L gives "Floods hit city. check out more on:
		// L".
		share_string = episode_titles.get(aposition) + ". "
				+ "check out more on: " + Nurl;
		TextView details = (TextView) dialog.findViewById(R.id.details);
		details.setTextColor(Color.rgb(82, 83, 83));
		details.setText(episode_descriptions.get(aposition));

		TextView date = (TextView) dialog.findViewById(R.id.date);
		date.setText(episode_dates.get(aposition));

		// A new adapter is created for each dialog and its listener posts share_string once
		// authorization completes. The three social buttons below differ only in the provider they
		// pass.
		madapter = new SocialAuthAdapter(new ResponseListener());
		ImageButton facebook_button = (ImageButton) dialog
				.findViewById(R.id.facebook);

		facebook_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				madapter.authorize(DwNews.this, SocialAuthAdapter.Provider.FACEBOOK);
			}
		});

		ImageButton twitter_button = (ImageButton) dialog
				.findViewById(R.id.twitter);

		twitter_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				madapter.authorize(DwNews.this, SocialAuthAdapter.Provider.TWITTER);
			}
		});

		ImageButton in_button = (ImageButton) dialog.findViewById(R.id.in);
		in_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				madapter.authorize(DwNews.this, SocialAuthAdapter.Provider.LINKEDIN);
			}
		});

		ImageButton dialogButton = (ImageButton) dialog
				.findViewById(R.id.dialogButtonOK);
		// if button is clicked, close the custom dialog
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button dialogButtonUrl = (Button) dialog
				.findViewById(R.id.dialogButtonUrl);
		dialogButtonUrl.setBackgroundColor(Color.rgb(0, 152, 255));
		dialogButtonUrl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nurl is captured when the dialog is built, so the button opens that episode's
				// link even if the lists are replaced later.
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(Nurl));
				startActivity(intent);
			}
		});

		ImageButton sendemail = (ImageButton) dialog
				.findViewById(R.id.buttonemail);
		sendemail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				tracker.trackEvent("Share DW News By Email", // Category
						"Share", // Action
						"Share DW News By Email", // Label
						0);
				Intent emailIntent = new Intent(Intent.ACTION_SEND);

				emailIntent.putExtra(Intent.EXTRA_SUBJECT,
						"Latest News from News Now");
				emailIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								episode_titles.get(aposition)
										+ " Details on: " + Nurl
										+ "\n To get latest News on your android device Check out this application on Google Play!: https://play.google.com/store/apps/details?id=todays.news.sampleworks.");
				// The rfc822 type limits the chooser to apps that handle email; when none exist,
				// startActivity throws ActivityNotFoundException and the toast below is shown.
				emailIntent.setType("message/rfc822");

				try {
					startActivity(Intent.createChooser(emailIntent,
							"Choose Email Client."));

				} catch (ActivityNotFoundException e) {
					// cannot send email for some reason
					Toast.makeText(
							DwNews.this,
							"There are no email clients installed.Please configure your email client first!",
							Toast.LENGTH_SHORT).show();

				}
			}
		});

		ImageButton sendsms = (ImageButton) dialog.findViewById(R.id.buttonsms);
		sendsms.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				tracker.trackEvent("Share DW News By SMS", // Category
						"Share", // Action
						"Share DW News By SMS", // Label
						0);
				String smsBody = episode_titles.get(aposition)
						+ " Details on: " + Nurl;

				// The mms-sms directory type together with the sms_body extra opens a messaging
				// app with the body filled in; a missing app leads to the toast in the catch.
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				sendIntent.putExtra("sms_body", smsBody);
				sendIntent.setType("vnd.android-dir/mms-sms");
				try {
					startActivity(sendIntent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(DwNews.this, "There are no SMS clients installed.",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		dialog.show();
	}

	private final class ResponseListener implements DialogListener {

		@Override
		public void onComplete(Bundle values) {
			Log.d("ShareBar", "Authentication Successful");
			// The provider name read from the bundle forms both the analytics category and the
			// label, so each network is counted on its own.
			String providerName = values.getString("provider");
			Log.d("ShareBar_Cn", "Provider Name = " + providerName);
			tracker.trackEvent("Share DW News On " + providerName, // Category
					"Share", // Action
					"Share DW News On " + providerName, // Label
					0);

			// Posts the text of the last opened dialog, since share_string is overwritten each
			// time a headline is tapped.
			madapter.updateStatus(share_string);

			Toast.makeText(DwNews.this, "Posted Successfully!",
					Toast.LENGTH_SHORT).show();

		}

		@Override
		public void onCancel() {
			// A cancelled login only logs; no status is posted and no message is shown.
			Log.d("ShareBar", "Authentication Cancelled");

		}

		@Override
		public void onError(SocialAuthError error) {
			error.printStackTrace();
			// Errors are only logged; the user sees no message.
			Log.d("ShareBar", error.getMessage());

		}

	}

	/**
	 * Returns null when the URL is malformed, the connection fails or the stream cannot be
	 * decoded, since decodeStream also returns null for unreadable data. Errors other than
	 * IOException are not caught here.
	 */
	public static Bitmap getBitmapFromURL(String src) {

		Bitmap bitmap = null;
		try {
			URL url = new URL(src);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			// On an IOException the catch returns before disconnect, so the connection is closed
			// only on the success path.
			InputStream input = connection.getInputStream();
			bitmap = BitmapFactory.decodeStream(input);
			connection.disconnect();
		} catch (IOException e) {
			return bitmap;
		}
		return bitmap;
	}
	/**
	 * Posts a fixed problem report with device model and OS release and shows the server's reply.
	 * It blocks the calling thread, which is the UI thread when reached from the failure dialog.
	 */
	public void sendreport() {
		HttpClient httpclient = new DefaultHttpClient();

		HttpPost httppost = new HttpPost(
				"http://wap.sampleworks.example/andtest/insert-report.php");

		final String PhoneModel = android.os.Build.MODEL;
		final String AndroidVersion = android.os.Build.VERSION.RELEASE;
		try {
			// Add your data
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
					6);
			nameValuePairs.add(new BasicNameValuePair("appname",
					"News Now 1.0"));
			nameValuePairs.add(new BasicNameValuePair("problem_in", "DW News"));
			nameValuePairs.add(new BasicNameValuePair("problem",
					"Problem In Rss Parsing"));
			nameValuePairs.add(new BasicNameValuePair("phone_model", PhoneModel));
			nameValuePairs.add(new BasicNameValuePair("os_version",
					AndroidVersion));
			nameValuePairs.add(new BasicNameValuePair("client_source", "Android"));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// Execute HTTP Post Request
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			// BasicResponseHandler returns the body only for status codes below 300; other codes
			// throw an HttpResponseException, which the ClientProtocolException branch below
			// handles.
			String response = httpclient.execute(httppost, responseHandler);
			Log.d("Robin Complain", response);
			loadDialog.dismiss();
			final AlertDialog alertDialog = new AlertDialog.Builder(this)
					.create();

			alertDialog.setTitle("Thank You");
			// The raw response body is shown as the thank-you text, so the server decides what the
			// user reads.
			alertDialog.setMessage(response);
			alertDialog.setIcon(R.drawable.ic_launcher);
			// BUTTON3 is the neutral button slot, so "OK" is the only button shown.
			alertDialog.setButton(AlertDialog.BUTTON3, "OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							alertDialog.dismiss();
							Intent intent = new Intent();
							alertDialog.dismiss();
							intent.setClass(DwNews.this,
									MainActivity.class);
							startActivity(intent);
						}

					});

			alertDialog.show();

		} catch (ClientProtocolException e) {
			// Both failure branches dismiss the progress dialog, show the exception message and
			// return to MainActivity, so the user is never left on the failed screen.
			loadDialog.dismiss();
			Toast.makeText(getApplicationContext(), e.getMessage(),
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
		} catch (IOException e) {
			loadDialog.dismiss();
			Toast.makeText(getApplicationContext(), e.getMessage(),
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
		}
		// Runs after either the success path or a caught exception, releasing the client's
		// connections. An unchecked exception would skip it.
		httpclient.getConnectionManager().shutdown();
	}
	
	public void onClick(View v) {
		// Logs an analytics event before opening the developer site in a browser.
		tracker.trackEvent("SampleWorks", // Category
				"Click", // Action
				"Go For SampleWorks", // Label
				0);
		Intent viewIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://www.sampleworks.example/"));
		startActivity(viewIntent);}
}
