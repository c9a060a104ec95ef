/*
 * Loads a news feed into a searchable list and, when a row is tapped, shows that story in a dialog
 * with link, email, SMS and social sharing buttons. onCreate builds the screen and calls
 * downloadEpisodes, which shows a blocking progress dialog and starts DownloadEpisodes. That task
 * parses the feed with XmlFeedParser on a worker thread, and displayEpisodes then copies each
 * Episode into the parallel episode_* lists and a SimpleAdapter. The search box filters that
 * adapter, and onItemClick finds the tapped story in the lists by its title. loadDialog is shared
 * by the load and the issue report, and share_string carries the tapped story to ResponseListener.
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

public class TimeNews extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Parallel lists: index i in each holds one part of the same feed item, in feed order.
	 * displayEpisodes replaces all five together, and onItemClick reads them all at one index.
	 */
	private ArrayList<String> episode_titles;
	private ArrayList<String> episode_dates;
	private ArrayList<String> episode_descriptions;
	private ArrayList<String> episode_urls;
	private ArrayList<String> episode_images;

	private ListView listview_episodes;
	private EditText filterText = null;
	/**
	 * Created by downloadEpisodes and reused by the report button, which shows it again with a new
	 * message before sendreport dismisses it.
	 */
	private ProgressDialog loadDialog;
	private DownloadEpisodes downloadEpisodesTask;
	final Context context = this;
	/**
	 * Recreated on every row tap, so an authorization always belongs to the story most recently
	 * opened.
	 */
	SocialAuthAdapter madapter;
	/**
	 * Text posted to the chosen provider, set by onItemClick to the tapped title followed by its
	 * link.
	 */
	String share_string = "";
	/**
	 * Stays null until displayEpisodes runs, so anything that uses it has to check for null first.
	 */
	SimpleAdapter sadapter;
	boolean status;
	/**
	 * Passed to XmlFeedParser with a null encoding, so the parser takes its default branch and
	 * stops at the first closing channel tag.
	 */
	private final String FEED_URL = "http://feeds.feedburner.com/time/world?format=xml";
	private TextView home;

	// enable tracking

	GoogleAnalyticsTracker tracker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Allows network access on the main thread from API 10 on. The issue report posts its
		// form on the UI thread, and relies on this policy.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		tracker = GoogleAnalyticsTracker.getInstance();
		// The tracker must be started here, before any trackEvent call in the click handlers or
		// ResponseListener.
		tracker.startNewSession("UA-00000000-1", 30, this);

		setContentView(R.layout.bbc_news);

		TextView TV = (TextView) findViewById(R.id.homeBottom);

		Spannable WordtoSpan = new SpannableString(
				"Developed By Acme Studio");
		// Offsets 13 to 24 cover the last eleven characters: "Developed By " is 13 characters
		// long, and the whole text is 24, so only the name after it is colored.
		WordtoSpan.setSpan(
				// background:#fbb802;
				new ForegroundColorSpan(Color.rgb(251, 184, 2)), 13, 24,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		TV.setText(WordtoSpan);

		((TextView) findViewById(R.id.bbcnews)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.time3, 0);

		filterText = (EditText) findViewById(R.id.search_box);
		// The watcher is attached before any adapter exists, which is why it checks sadapter for
		// null; onDestroy removes it again.
		filterText.addTextChangedListener(filterTextWatcher);

		listview_episodes = (ListView) findViewById(R.id.listview_episodes);
		listview_episodes.setOnItemClickListener(this);

		episode_titles = new ArrayList<String>();
		episode_dates = new ArrayList<String>();
		episode_descriptions = new ArrayList<String>();
		episode_urls = new ArrayList<String>();

		// Must come after the list view and lists exist, because displayEpisodes later finds the
		// list view by id and replaces the lists.
		downloadEpisodes(FEED_URL);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest());

		// for goin back to home screen

		home = (TextView) findViewById(R.id.titleTvRight);

		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intent = new Intent();
				intent.setClass(TimeNews.this, MainActivity.class);
				// This activity is not finished, so Back from MainActivity returns to it.
				startActivity(intent);
			}
		});

	}

	// cleanup the TextWatcher
	@Override
	protected void onDestroy() {
		super.onDestroy();
		filterText.removeTextChangedListener(filterTextWatcher);
		// A load still running is dropped with its dialog, so nothing shows on this gone screen.
		downloadEpisodesTask.cancel(true);
		loadDialog.dismiss();
	}

	/**
	 * Shows a modal progress dialog the user cannot cancel. Only displayEpisodes, the failure
	 * branch of onPostExecute or onDestroy dismisses it.
	 */
	private void downloadEpisodes(String Url) {
		loadDialog = new ProgressDialog(TimeNews.this);

		loadDialog.setMessage("Loading Latest News..");

		loadDialog.setIndeterminate(true);

		loadDialog.setCancelable(false);

		loadDialog.show();

		downloadEpisodesTask = new DownloadEpisodes();

		downloadEpisodesTask.execute(Url);
	}

	private class DownloadEpisodes extends
			AsyncTask<String, Integer, ArrayList<Episode>> {

		/**
		 * Any exception becomes null, and parse also returns null on its own failures, so every
		 * failed load reaches onPostExecute as null.
		 */
		protected ArrayList<Episode> doInBackground(String... url) {
			try {
				XmlFeedParser parser = new XmlFeedParser();

				ArrayList<Episode> epis = parser.parse(url[0], null);

				Log.d("Dev DB", "ITs is Do in Background Succees");

				return epis;
			} catch (Exception e) {
				return null;
			}
		}

		protected void onPostExecute(ArrayList<Episode> result) {

			try {

				// A null result throws inside displayEpisodes' loop and lands in the catch below,
				// so a failed load shows the error dialog instead of a list.
				displayEpisodes(result);

			} catch (Exception e) {
				// The progress dialog is modal and cannot be cancelled, so it is closed before the
				// alert is shown.
				loadDialog.dismiss();

				Log.d("Dev DB", "ITs In Post Execute Failure");

				final AlertDialog alertDialog = new AlertDialog.Builder(
						TimeNews.this).create();
				alertDialog.setTitle("Sorry for the Inconvenience!");
				alertDialog
						.setMessage("Due To Some Technical Problem We Cant Load Latest News . Please Try Again Later");
				alertDialog.setIcon(R.drawable.ic_launcher);
				alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
						"Back To Home", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								Intent intent = new Intent();

								alertDialog.dismiss();

								intent.setClass(TimeNews.this, MainActivity.class);
								startActivity(intent);
							}
						});
				alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
						"Report This Issue", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								// Reuses loadDialog as a sending indicator. sendreport dismisses
								// it after a reply and in both of its catch branches.
								alertDialog.dismiss();

								loadDialog.setMessage("Sending Report.");

								loadDialog.setIndeterminate(true);

								loadDialog.setCancelable(false);

								loadDialog.show();
								sendreport();

							}
						});

				if (alertDialog != null)
					alertDialog.show();

			}

		}
	}

	private TextWatcher filterTextWatcher = new TextWatcher() {

		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// sadapter is assigned only in displayEpisodes, so there is nothing to filter until
			// the feed has been displayed.
			if (sadapter != null) {
				// Filtering runs asynchronously and redraws only the matching rows, so row
				// positions stop matching the list indexes.
				sadapter.getFilter().filter(s);
			}
		}

	};

	/**
	 * Builds new lists instead of adding to the old ones, so the fields only ever mirror the feed
	 * just loaded. It runs on the UI thread from onPostExecute.
	 */
	private void displayEpisodes(ArrayList<Episode> episodes) {
		Log.d("Dev", "Displaying Episode Titles To User");

		ArrayList<String> episode_titles = new ArrayList<String>();
		ArrayList<String> episode_dates = new ArrayList<String>();
		ArrayList<String> episode_descriptions = new ArrayList<String>();
		ArrayList<String> episode_urls = new ArrayList<String>();
		ArrayList<String> episode_images = new ArrayList<String>();

		List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

		for (Episode episode : episodes) {
			episode_titles.add(episode.getTitle());
			episode_dates.add(episode.getDate());
			episode_descriptions.add(episode.getDescription());
			episode_urls.add(episode.getLink());
			episode_images.add(episode.getImage());

			HashMap<String, String> hm = new HashMap<String, String>();

			hm.put("title", episode.getTitle());

			// The value is a drawable id written as a string. SimpleAdapter sets it as the image
			// resource of imageView1, so every row shows the same icon.
			hm.put("imageView1", Integer.toString(R.drawable.time2));

			aList.add(hm);
		}

		String[] from = { "title", "imageView1" };

		// The fields are replaced only after the loop completes, so an exception part way through
		// leaves the previous lists in place.
		this.episode_titles = episode_titles;
		this.episode_dates = episode_dates;
		this.episode_descriptions = episode_descriptions;
		this.episode_urls = episode_urls;
		this.episode_images = episode_images;

		sadapter = new SimpleAdapter(getBaseContext(), aList, R.layout.bbc_row,
				from, new int[] { R.id.title, R.id.imageView1 });

		ListView myList = (ListView) findViewById(R.id.listview_episodes);

		myList.setAdapter(sadapter);

		// Reached only when the whole list has been built. An earlier exception leaves the
		// dismissal to the catch in onPostExecute.
		loadDialog.dismiss();

	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The row is looked up by its title text instead of by position, because filtering changes
		// positions. If two items share a title, indexOf returns the first.
		TextView tv = (TextView) view.findViewById(R.id.title);
		String ltitle = tv.getText().toString();

		// track the news clicks

		tracker.trackEvent("News Headline", "News Clicked", ltitle, // Label
				0// Value
				);

		final int aposition = this.episode_titles.indexOf(ltitle);

		final Dialog dialog = new Dialog(context);

		final String Nurl = this.episode_urls.get(aposition);

		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.dialog);

		ImageView newimage = (ImageView) dialog.findViewById(R.id.newsimage);

		// An empty image string shows the bundled drawable. Any other value is fetched, and the
		// view stays empty if the fetch returns null.
		if (!"".equals(this.episode_images.get(aposition))) {

			// Downloads off the UI thread and shows the picture once it comes. A null bitmap from
			// a failed fetch leaves the image view empty.
			new AsyncTask<String, Void, Bitmap>() {
				protected Bitmap doInBackground(String... src) {
					return getBitmapFromURL(src[0]);
				}

				protected void onPostExecute(Bitmap bimage) {
					newimage.setImageBitmap(bimage);
				}
			}.execute(this.episode_images.get(aposition));

		} else {

			newimage.setImageResource(R.drawable.time);
		}

		TextView title = (TextView) dialog.findViewById(R.id.title);

		title.setTextColor(Color.rgb(30, 30, 30));

		title.setText(this.episode_titles.get(aposition));

		title.setFocusable(true);

		title.setSingleLine(false);

		title.setEllipsize(TextUtils.TruncateAt.MARQUEE);

		// share string

		this.share_string = this.episode_titles.get(aposition)
				+ ". check out more on: " + Nurl;

		TextView details = (TextView) dialog.findViewById(R.id.details);

		details.setTextColor(Color.rgb(30, 30, 30));

		details.setText(this.episode_descriptions.get(aposition));

		TextView date = (TextView) dialog.findViewById(R.id.date);

		date.setText(this.episode_dates.get(aposition));

		// adapter for facebook and twitter sharing

		madapter = new SocialAuthAdapter(new ResponseListener());

		ImageButton facebook_button = (ImageButton) dialog
				.findViewById(R.id.facebook);

		// code for facebook

		facebook_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Opens the provider's authorization. On success, ResponseListener.onComplete
				// posts whatever share_string holds at that moment.
				madapter.authorize(TimeNews.this,
						org.brickred.socialauth.android.SocialAuthAdapter.Provider.FACEBOOK);

			}

		});

		ImageButton twitter_button = (ImageButton) dialog
				.findViewById(R.id.twitter);

		twitter_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				madapter.authorize(TimeNews.this,
						org.brickred.socialauth.android.SocialAuthAdapter.Provider.TWITTER);

			}

		});

		ImageButton in_button = (ImageButton) dialog.findViewById(R.id.in);

		in_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				madapter.authorize(TimeNews.this,
						org.brickred.socialauth.android.SocialAuthAdapter.Provider.LINKEDIN);

			}

		});

		ImageButton dialogButton = (ImageButton) dialog
				.findViewById(R.id.dialogButtonOK);

		dialogButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				dialog.dismiss();

			}

		});

		Button dialogButtonUrl = (Button) dialog
				.findViewById(R.id.dialogButtonUrl);
		dialogButtonUrl.setBackgroundColor(Color.rgb(210, 13, 31));
		dialogButtonUrl.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Hands the story link to whichever app handles VIEW for that URI.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Nurl));

				startActivity(intent);

			}

		});

		ImageButton sendemail = (ImageButton) dialog
				.findViewById(R.id.buttonemail);
		sendemail.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				tracker.trackEvent("Share TIME News By Email", // Category
						"Share", // Action
						"Share TIME News By Email", // Label
						0// Value
						);

				Intent email = new Intent(Intent.ACTION_SEND);
				email.putExtra(Intent.EXTRA_SUBJECT,
						"Latest News from News Now");

				// aposition is final and captured by the listener, so the email names the story
				// this dialog was opened for, even after later taps.
				String epTitle = episode_titles.get(aposition);
				email.putExtra(
						Intent.EXTRA_TEXT,
						epTitle
								+ " Details on: "
								+ Nurl
								+ "\n To get latest News on your android device Check out this application on Google Play!: https://play.google.com/store/apps/details?id=todays.news.acmestudio.");

				// need this to prompts email client only
				email.setType("message/rfc822");
				try {

					startActivity(Intent.createChooser(email,
							"Choose Email Client."));

				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(
							TimeNews.this,
							"There are no email clients installed.Please configure your email client first!",
							Toast.LENGTH_SHORT).show();
				}

			}
		});

		// code for sendsms

		ImageButton sendsms = (ImageButton) dialog.findViewById(R.id.buttonsms);

		sendsms.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				tracker.trackEvent("Share TIME News By SMS", // Category
						"Share", // Action
						"Share TIME News By SMS", // Label
						0// Value
						);

				String epTitle = episode_titles.get(aposition);

				String smsBody = epTitle + " Details on:" + Nurl;

				// A VIEW intent of this type with an sms_body extra asks the messaging app to open
				// with the text already filled in.
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				sendIntent.putExtra("sms_body", smsBody);
				sendIntent.setType("vnd.android-dir/mms-sms");
				try {
					startActivity(sendIntent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(TimeNews.this, "There are no SMS clients installed.",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		// sms code end here

		dialog.show();

	}

	// for getting image bitmap from url

	public static Bitmap getBitmapFromURL(String src) {
		// Blocking download, so it must run off the UI thread, as onItemClick arranges. Returns
		// null on an IOException; decodeStream also returns null when the bytes cannot be decoded
		// as an image.
		try {
			URL url = new URL(src);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			Bitmap myBitmap = BitmapFactory.decodeStream(input);
			connection.disconnect();
			return myBitmap;
		} catch (IOException e) {

			return null;
		}
	}

	// Listener for SocialAuth

	private final class ResponseListener implements DialogListener {

		/**
		 * Called after the provider authorizes. It posts share_string as it stands then, which is
		 * the story opened last.
		 */
		public void onComplete(Bundle values) {

			Log.d("ShareBar", "Authentication Successful");

			String providerName = values.getString("provider");
			Log.d("ShareBar_Cn", "Provider Name = " + providerName);

			tracker.trackEvent("Share TIME News On " + providerName, // Category
					"Share", // Action
					"Share TIME News On " + providerName, // Label
					0// Value
					);

			madapter.updateStatus(share_string);

			Toast.makeText(TimeNews.this, "Posted Successfully!",
					Toast.LENGTH_SHORT).show();
		}

		public void onError(SocialAuthError error) {

			error.printStackTrace();
			Log.d("ShareBar", error.getMessage());

		}

		public void onCancel() {
			Log.d("ShareBar", "Authentication Cancelled");
		}
	}

	// for sending a problem report

	public void sendreport() {
		// Runs a blocking POST on the calling thread, which here is the UI thread from the report
		// button.
		HttpClient httpclient = new DefaultHttpClient();

		HttpPost httppost = new HttpPost(
				"http://wap.acme-studio.example/andtest/insert-report.php");

		String PhoneModel = android.os.Build.MODEL;
		String AndroidVersion = android.os.Build.VERSION.RELEASE;

		try {
			// Add user data
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);

			nameValuePairs.add(new BasicNameValuePair("appname", "News Now 1.0"));

			nameValuePairs.add(new BasicNameValuePair("problem_in", "Time News"));
			nameValuePairs.add(new BasicNameValuePair("problem",
					"Problem In Rss Parsing"));
			nameValuePairs.add(new BasicNameValuePair("phone_model",
					PhoneModel));
			nameValuePairs.add(new BasicNameValuePair("os_version",
					AndroidVersion));
			nameValuePairs.add(new BasicNameValuePair("client_source",
					"Android"));

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			// BasicResponseHandler returns the body for a 2xx status. For any other status it
			// throws HttpResponseException, a subclass of ClientProtocolException, which lands in
			// the first catch.
			String response = httpclient.execute(httppost, responseHandler);

			Log.d("Dev Complain", response);

			loadDialog.dismiss();

			final AlertDialog alertDialog = new AlertDialog.Builder(this)
					.create();

			alertDialog.setTitle("Thank You");
			// The server's reply text is shown as the dialog message.
			alertDialog.setMessage(response);
			alertDialog.setIcon(R.drawable.ic_launcher);

			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							alertDialog.dismiss();

							Intent intent = new Intent();

							alertDialog.dismiss();

							intent.setClass(TimeNews.this, MainActivity.class);
							startActivity(intent);
						}
					});

			if (alertDialog != null)
				alertDialog.show();

		} catch (ClientProtocolException e) {
			// Both failure branches dismiss the sending dialog, toast the exception message and
			// return to MainActivity.
			loadDialog.dismiss();
			Toast.makeText(getApplicationContext(), e.getMessage(),
					Toast.LENGTH_LONG).show();

			Intent intent = new Intent();

			intent.setClass(TimeNews.this, MainActivity.class);

			startActivity(intent);

		} catch (IOException e) {
			loadDialog.dismiss();
			Toast.makeText(getApplicationContext(), e.getMessage(),
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent();

			intent.setClass(TimeNews.this, MainActivity.class);

			startActivity(intent);

		}
		// Shuts down the client's connections after a reply or after either caught failure.
		httpclient.getConnectionManager().shutdown();
	}

	/**
	 * Logs a click event, then opens a fixed web page in whatever app handles VIEW for it.
	 */
	public void onClick(View v) {

		tracker.trackEvent("Acme Studio", // Category
				"Click", // Action
				"Go For Acme Studio", // Label
				0// Value
				);

		Intent viewIntent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("http://www.acme-studio.example/"));
		startActivity(viewIntent);

	}

}
