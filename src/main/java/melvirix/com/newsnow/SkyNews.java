/*
 * Shows the latest items of one RSS feed as a searchable list and opens a detail dialog for a
 * tapped item, with its image, text and share actions. onCreate starts a DownloadEpisodes task,
 * and its parsed result goes to displayEpisodes, which fills five parallel lists and the list
 * adapter. If that fails, an alert offers to go home or to post a problem report through
 * sendreport. onItemClick reads those lists by index and stores the share text that
 * ResponseListener posts once a social login completes. One progress dialog field is shared by the
 * feed load and by the report.
 */
package melvirix.com.newsnow;

import android.annotation.SuppressLint;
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
import android.text.TextUtils.TruncateAt;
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
import org.brickred.socialauth.android.SocialAuthError;

/**
 * Also acts as the list's item click listener, registered on the list view in onCreate.
 */
public class SkyNews extends Activity implements OnItemClickListener {
	/**
	 * The five episode lists are parallel: index i in each holds the title, date, description,
	 * link and image of the same feed item. Titles, dates, descriptions and links start empty in
	 * onCreate, while images is first set by displayEpisodes.
	 */
	private ArrayList<String> episode_titles;
	private ArrayList<String> episode_dates;
	private ArrayList<String> episode_descriptions;
	private ArrayList<String> episode_urls;
	private ArrayList<String> episode_images;
	private ListView listview_episodes;
	private ProgressDialog loadDialog;
	private DownloadEpisodes downloadTask;
	private EditText filterText = null;
	private TextView home;
	SocialAuthAdapter madapter;
	SimpleAdapter sadapter;
	boolean status;
	GoogleAnalyticsTracker tracker;
	final Context context = this;

	/**
	 * Holds the text of the most recently opened item dialog, or the empty string before any
	 * dialog has opened.
	 */
	String share_string = "";
	private final String FEED_URL = "http://news.sky.com/sky-news/rss/home/rss.xml";

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// permitAll lets network calls run on the UI thread, which sendreport does. The policy is
		// only set on API 10 and above.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android throws if a window feature is requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The same tracker instance logs events from the click, share and search handlers below.
		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession("UA-XXXXXXXX-X", 30, this);

		setContentView(R.layout.bbc_news);

		// Footer credit
		TextView TV = (TextView) findViewById(R.id.homeBottom);
		// The colored span covers characters 13 to 24, end exclusive. "Developed By " is 13
		// characters and the name after it is 11, so only the name is tinted.
		Spannable WordtoSpan = new SpannableString(
				"Developed By Acme Studio");
		WordtoSpan.setSpan(new ForegroundColorSpan(Color.rgb(251, 184, 2)), 13,
				24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		TV.setText(WordtoSpan);
		// Footer credit


		// Main Screen Title
		TextView title = (TextView)findViewById(R.id.bbcnews);
		title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sky_news3, 0);
		// Main Screen Title

		filterText = (EditText) findViewById(R.id.search_box);
		// The watcher is added before any adapter exists, so it checks for a null adapter until
		// the load finishes.
		filterText.addTextChangedListener(filterTextWatcher);

		listview_episodes = (ListView) findViewById(R.id.listview_episodes);
		listview_episodes.setOnItemClickListener(this);

		episode_titles = new ArrayList<String>();
		episode_dates = new ArrayList<String>();
		episode_descriptions = new ArrayList<String>();
		episode_urls = new ArrayList<String>();

		// The list stays empty behind a non-cancelable progress dialog until onPostExecute runs.
		downloadEpisodes(FEED_URL);

		// AD

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
		// AD

		// Top Home Link
		home = (TextView) findViewById(R.id.titleTvRight);
		// Starts MainActivity on top of this screen without finishing it.
		home.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(SkyNews.this, MainActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		filterText.removeTextChangedListener(filterTextWatcher);
		// A load still running is dropped with its dialog, so nothing shows on this gone screen.
		downloadTask.cancel(true);
		loadDialog.dismiss();
	}

	/**
	 * Keeps the task in a field so onDestroy can cancel it. Because setCancelable is false, the
	 * dialog only goes away through a dismiss in displayEpisodes, in the failure alert or in
	 * sendreport.
	 */
	private void downloadEpisodes(String Url) {
		loadDialog = new ProgressDialog(this);
		loadDialog.setMessage("Loading Latest News..");
		loadDialog.setIndeterminate(true);
		loadDialog.setCancelable(false);
		loadDialog.show();
		downloadTask = new DownloadEpisodes();
		downloadTask.execute(Url);
	}

	private class DownloadEpisodes extends
			AsyncTask<String, Integer, ArrayList<Episode>> {
		/**
		 * Runs off the UI thread. Any exception from the parser, a network failure included,
		 * becomes a null result instead of reaching onPostExecute.
		 */
		protected ArrayList<Episode> doInBackground(String... url) {
			ArrayList<Episode> episodes;
			try {
				XmlFeedParser parser = new XmlFeedParser();
				episodes = parser.parse(url[0], null);
				Log.d("Dev DB", "ITs is Do in Background Succees");
			} catch (Exception e) {
				episodes = null;
			}
			return episodes;
		}

		/**
		 * Runs on the UI thread. A null result makes displayEpisodes throw when it iterates, so a
		 * failed load takes the same catch path as any error while building the list.
		 */
		protected void onPostExecute(ArrayList<Episode> result) {
			try {
				displayEpisodes(result);
			} catch (Exception e) {
				loadDialog.dismiss();
				Log.d("Dev DB", "ITs In Post Execute Failure");
				final AlertDialog alertDialog = new AlertDialog.Builder(
						SkyNews.this).create();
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
								intent.setClass(SkyNews.this,
										MainActivity.class);
								startActivity(intent);
							}
						});
				alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
						"Report This Issue", new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
									final int which) {
								alertDialog.dismiss();
								// Shows the same loadDialog instance again with a new message.
								// sendreport dismisses it on each of its outcomes.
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

	/**
	 * Builds all lists in locals and assigns the fields only after the loop. If the loop throws,
	 * the previous lists stay in place. Each row map carries only the title and a fixed drawable
	 * id.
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
			// The drawable id is stored as a string, and SimpleAdapter parses a numeric string
			// back into a resource id for an ImageView.
			hm.put("imageView1", Integer.toString(R.drawable.sky_news2));
			aList.add(hm);
		}

		// The from keys and the id array pair up by position: "title" binds to R.id.title and
		// "imageView1" binds to R.id.imageView1 in each bbc_row.
		String[] from = { "title", "imageView1" };
		this.episode_titles = episode_titles;
		this.episode_dates = episode_dates;
		this.episode_descriptions = episode_descriptions;
		this.episode_urls = episode_urls;
		this.episode_images = episode_images;

		sadapter = new SimpleAdapter(getBaseContext(), aList, R.layout.bbc_row,
				from, new int[] { R.id.title, R.id.imageView1 });

		ListView listView = (ListView) findViewById(R.id.listview_episodes);
		listView.setAdapter(sadapter);
		// The dismiss comes last, so the dialog stays up until the adapter is set.
		loadDialog.dismiss();

	}

	/**
	 * Finds the item by the row's title text rather than by position, since a filtered list
	 * numbers its rows differently from the parallel lists. indexOf returns the first match, so
	 * two items with the same title both open the first one.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TextView tv = (TextView) view.findViewById(R.id.title);
		String ltitle = tv.getText().toString();
		// Every tap logs an analytics event with the headline as its label.
		tracker.trackEvent("News Headline", "News Clicked", ltitle, 0);
		final int aposition = episode_titles.indexOf(ltitle);
		final Dialog dialog = new Dialog(context);
		final String Nurl = episode_urls.get(aposition);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);

		// Image
		ImageView newimage = (ImageView) dialog.findViewById(R.id.newsimage);
		// fetched off the UI thread and shown once it comes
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
			newimage.setImageResource(R.drawable.sky_news);
		}

		// Image

		TextView title = (TextView) dialog.findViewById(R.id.title);
		title.setTextColor(Color.rgb(51, 51, 51));
		title.setText(episode_titles.get(aposition));
		title.setFocusable(true);
		title.setSingleLine(false);

		title.setEllipsize(TruncateAt.MARQUEE);

		// Built here, before any share button is pressed, because ResponseListener.onComplete
		// reads this field after the login flow returns. For example, the title "Storm hits coast"
		// with link L gives "Storm hits coast. check out more on: L".
		share_string = episode_titles.get(aposition)
				+ ". check out more on: " + Nurl;

		TextView details = (TextView) dialog.findViewById(R.id.details);
		details.setTextColor(Color.rgb(51, 51, 51));
		details.setText(episode_descriptions.get(aposition));

		TextView date = (TextView) dialog.findViewById(R.id.date);
		date.setText(episode_dates.get(aposition));

		// A new adapter is made for each dialog. The three social buttons only start
		// authorization, and the posting happens in ResponseListener.onComplete.
		madapter = new SocialAuthAdapter(new ResponseListener());

		// Social Button Starts
		// Facebook Share Start

		ImageButton facebook_button = (ImageButton) dialog
				.findViewById(R.id.facebook);
		facebook_button.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				madapter.authorize(SkyNews.this,
						SocialAuthAdapter.Provider.FACEBOOK);
			}
		});

		// Facebook Share End

		// Twitter Share Start
		ImageButton twitter_button = (ImageButton) dialog
				.findViewById(R.id.twitter);
		twitter_button.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				madapter.authorize(SkyNews.this,
						SocialAuthAdapter.Provider.TWITTER);
			}
		});
		// Twitter Share End

		// LinkedIn share Start
		ImageButton in_button = (ImageButton) dialog.findViewById(R.id.in);
		in_button.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				madapter.authorize(SkyNews.this,
						SocialAuthAdapter.Provider.LINKEDIN);
			}
		});
		// LinkedIn share End
		// Social Button End

		ImageButton dialogButton = (ImageButton) dialog
				.findViewById(R.id.dialogButtonOK);
		dialogButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button dialogButtonUrl = (Button) dialog
				.findViewById(R.id.dialogButtonUrl);
		dialogButtonUrl.setBackgroundColor(Color.rgb(51, 51, 51));
		dialogButtonUrl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the item link in an app that handles ACTION_VIEW for its URI.
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
						Uri.parse(Nurl));
				startActivity(intent);
			}
		});

		ImageButton sendemail = (ImageButton) dialog
				.findViewById(R.id.buttonemail);
		sendemail.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				tracker.trackEvent("Share SKY News By Email", "Share",
						"Share SKY News By Email", 0);
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_SUBJECT,
						"Latest News from News Now");
				emailIntent.putExtra(Intent.EXTRA_TEXT, episode_titles
						.get(aposition)
						+ " Details on: "
						+ Nurl
						+ "\n"
						+ " To get latest News on your android device Check out this application on Google Play!: https://play.google.com/store/apps/details?id=todays.news.melvirix.");
				// The rfc822 type asks for email apps. An ActivityNotFoundException from the
				// launch is turned into a short toast.
				emailIntent.setType("message/rfc822");
				try {
					startActivity(Intent.createChooser(emailIntent,
							"Choose Email Client."));
				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(
							SkyNews.this,
							"There are no email clients installed.Please configure your email client first!",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		ImageButton sendsms = (ImageButton) dialog
				.findViewById(R.id.buttonsms);
		sendsms.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				tracker.trackEvent("Share SKY News By SMS", "Share",
						"Share SKY News By SMS", 0);
				String smsBody = episode_titles.get(aposition)
						+ " Details on:" + Nurl;
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				sendIntent.putExtra("sms_body", smsBody);
				// Setting the type after the extra keeps the sms_body extra. If no app handles the
				// intent, a toast reports it.
				sendIntent.setType("vnd.android-dir/mms-sms");
				try {
					startActivity(sendIntent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(SkyNews.this, "There are no SMS clients installed.",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		dialog.show();
	}

	/**
	 * A blocking download, called here from the image task's background thread. It returns null
	 * when an IOException occurs, which includes a malformed URL, and also when decodeStream
	 * cannot decode the data.
	 */
	public static Bitmap getBitmapFromURL(String src) {
		Bitmap bitmap = null;
		try {
			URL url = new URL(src);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			bitmap = BitmapFactory.decodeStream(input);
			connection.disconnect();
		} catch (IOException e) {
			return bitmap;
		}
		return bitmap;
	}

	// Social Acc Start
	private final class ResponseListener implements DialogListener {
		/**
		 * Runs after a successful login. It logs the provider named under the "provider" key of
		 * the result bundle and posts share_string through the same adapter. The toast follows
		 * updateStatus directly.
		 */
		public void onComplete(Bundle values) {
			Log.d("ShareBar", "Authentication Successful");
			String providerName = values.getString("provider");
			Log.d("ShareBar_Cn", "Provider Name = " + providerName);
			tracker.trackEvent("Share ABC News On " + providerName, "Share",
					"Share ABC News On " + providerName, 0);
			madapter.updateStatus(share_string);
			Toast.makeText(SkyNews.this, "Posted Successfully!",
					Toast.LENGTH_SHORT).show(); // Posted Successfully
		}

		/**
		 * Failures and cancels are only logged. Nothing dismisses the item dialog here, so another
		 * share button can still be tried.
		 */
		public void onError(SocialAuthError error) {
			error.printStackTrace();
			Log.d("ShareBar", error.getMessage());
		}

		public void onCancel() {
			Log.d("ShareBar", "Authentication Cancelled");
		}
	}

	// Social Acc End

	// Sending Report

	public void sendreport() {

		// Posts six form fields to the report endpoint and shows the server's reply text in a
		// Thank You alert, whose button returns to MainActivity.
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(
				"http://reports.example/andtest/insert-report.php");
		String PhoneModel = Build.MODEL;
		String AndroidVersion = Build.VERSION.RELEASE;
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
			nameValuePairs.add(new BasicNameValuePair("appname",
					"News Now 1.0"));
			nameValuePairs.add(new BasicNameValuePair("problem_in",
					"Sky News"));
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
			// Execute HTTP Post Request
			final String response = httpclient.execute(httppost,
					responseHandler);
			Log.d("Dev Complain", response);
			loadDialog.dismiss();
			final AlertDialog alertDialog = new AlertDialog.Builder(this)
					.create();
			alertDialog.setTitle("Thank You");
			alertDialog.setMessage(response);
			alertDialog.setIcon(R.drawable.ic_launcher);
			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
					new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog,
								final int which) {
							alertDialog.dismiss();
							Intent intent = new Intent();
							alertDialog.dismiss();
							intent.setClass(SkyNews.this, MainActivity.class);
							startActivity(intent);
						}
					});
			alertDialog.show();
		} catch (ClientProtocolException e) {
			loadDialog.dismiss();
			Toast.makeText(getApplicationContext(), e.getMessage(),
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent();
			intent.setClass(SkyNews.this, MainActivity.class);
			startActivity(intent);

		} catch (IOException e) {
			loadDialog.dismiss();
			Toast.makeText(getApplicationContext(), e.getMessage(),
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent();
			intent.setClass(SkyNews.this, MainActivity.class);
			startActivity(intent);

		}
		// Reached after the success path and after either catch, so the client's connections are
		// released in those cases.
		httpclient.getConnectionManager().shutdown();
	}

	/**
	 * Logs an analytics click event, then opens the developer site in a browser.
	 */
	public void onClick(View v) {
		tracker.trackEvent("Acme Studio", "Click", "Go For Acme Studio", 0);
		Intent viewIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://www.developer.example/"));
		startActivity(viewIntent);
	}

	//Search Window Text Watcher
	private TextWatcher filterTextWatcher = new TextWatcher() {
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
			// count is how many characters this change inserted. Typing one letter gives 1 and
			// logs nothing, while pasting "war" gives 3 and logs the whole field text as the
			// keyword.
			if (count > 2) {
				tracker.trackEvent("Search Keyword", "Search", s.toString(), 0);
			}
			// There is no adapter to filter before a load has filled the list.
			if (sadapter != null) {
				// The filter runs asynchronously and replaces the rows shown. Filtered row
				// positions no longer match the parallel lists, which onItemClick handles by
				// looking items up by title.
				sadapter.getFilter().filter(s);
			}
		}

		public void afterTextChanged(Editable s) {
		}

	};



}
