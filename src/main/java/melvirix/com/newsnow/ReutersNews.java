/*
 * Shows a list of headlines from a news feed and a detail dialog for each item, with search,
 * sharing and error reporting. onCreate builds the screen and calls downloadEpisodes, which shows
 * a blocking progress dialog and starts DownloadEpisodes. That task parses the feed in the
 * background and hands the list to displayEpisodes, which fills five parallel field lists and a
 * SimpleAdapter. The search box filters that adapter, and a row tap finds its item by title in the
 * parallel lists and builds a detail dialog whose social buttons go through SocialAuthAdapter and
 * ResponseListener. If the feed cannot be shown, an alert offers a return to MainActivity or
 * sendreport, which posts device details over HTTP and shows the server's reply.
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
 * The activity is its own row click listener, and onItemClick reads the episode_* fields, so it
 * relies on displayEpisodes having filled them.
 */
public class ReutersNews extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * Search box; its watcher is attached in onCreate and detached in onDestroy.
	 */
	private EditText filterText = null;
	private ListView listview_episodes;
	private ProgressDialog loadDialog;
	/**
	 * The running feed task, kept so onDestroy can cancel it; each downloadEpisodes call replaces
	 * it.
	 */
	private DownloadEpisodes download;

	/**
	 * Rebuilt each time a detail dialog opens, so sharing goes through the adapter of the last
	 * opened dialog.
	 */
	SocialAuthAdapter madapter;
	/**
	 * Null until the first feed is shown; the search watcher skips filtering while it is null.
	 */
	SimpleAdapter sadapter;

	/**
	 * Parallel lists: index i in each holds the same item's title, date, description, link and
	 * image URL, as displayEpisodes fills them together.
	 */
	private ArrayList<String> episode_titles;
	private ArrayList<String> episode_dates;
	private ArrayList<String> episode_descriptions;
	private ArrayList<String> episode_urls;
	private ArrayList<String> episode_images;
	boolean status;

	GoogleAnalyticsTracker tracker;

	final Context context = this;
	/**
	 * Text that ResponseListener posts after a sign-in; onItemClick sets it on every dialog open,
	 * so it holds the last opened item's title and link.
	 */
	String share_string = "";

	private final String FEED_URL = "http://feeds.reuters.com/reuters/topNews?format=xml";
	private TextView home;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Lifting the thread policy lets HTTP calls run on the main thread; sendreport from a
		// dialog click depends on this.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		// Window features must be requested before content is set, so this call has to stay above
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession("UA-XXXXXXXX-X",30,this); 
		
		setContentView(R.layout.bbc_news);
		TextView TV = (TextView) findViewById(R.id.homeBottom);
		Spannable WordtoSpan = new SpannableString(
				"Developed By NewsStudios");
		// The span colours characters 13 up to 24 exclusive, the name after the 13-character
		// prefix "Developed By "; changing the text means changing both bounds.
		WordtoSpan.setSpan(new ForegroundColorSpan(Color.rgb(251, 184, 2)),
				13, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		TV.setText(WordtoSpan);

		TextView textView = (TextView) findViewById(R.id.bbcnews);
		// Puts the drawable to the right of the header text; zeros mean no drawable on the other
		// sides.
		textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.reuters3, 0);

		filterText = (EditText) findViewById(R.id.search_box);
		filterText.addTextChangedListener(filterTextWatcher);
		listview_episodes = (ListView) findViewById(R.id.listview_episodes);
		listview_episodes.setOnItemClickListener(this);

		// Placeholders until displayEpisodes replaces them with new lists.
		episode_titles = new ArrayList<String>();
		episode_dates = new ArrayList<String>();
		episode_descriptions = new ArrayList<String>();
		episode_urls = new ArrayList<String>();

		// The task's result reaches displayEpisodes on the UI thread only after onCreate has
		// returned, so the ad and home button below are set up first.
		downloadEpisodes(FEED_URL);

		AdView adView = (AdView) this.findViewById(R.id.adView);

		AdRequest request = new AdRequest();
		adView.loadAd(request);
		
		home = (TextView) findViewById(R.id.titleTvRight);
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Opens MainActivity on top of this screen; this activity is not finished.
				Intent nextScreen = new Intent();
				nextScreen.setClass(ReutersNews.this, MainActivity.class);
				startActivity(nextScreen);
				
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		filterText.removeTextChangedListener(filterTextWatcher);
		// A load still running is dropped with its dialog, so nothing shows on this gone screen.
		download.cancel(true);
		loadDialog.dismiss();
	}

	/**
	 * The dialog is not cancelable, so it blocks the screen until displayEpisodes, the failure
	 * path in onPostExecute or onDestroy dismisses it.
	 */
	private void downloadEpisodes(String Url) {
		loadDialog = new ProgressDialog(this);
		loadDialog.setMessage("Loading Latest News..");
		loadDialog.setIndeterminate(true);
		loadDialog.setCancelable(false);
		loadDialog.show();
		download = new DownloadEpisodes();
		download.execute(Url);
	}

	private TextWatcher filterTextWatcher = new TextWatcher() {

		public void afterTextChanged(Editable s) {

		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
			// count is how many characters this one edit inserted, not the box length, so only
			// edits adding three or more at once, such as a paste, log a search event. Typing
			// "rates" letter by letter gives count 1 each time and logs nothing.
			if (count > 2){
			
			tracker.trackEvent(
					"Search Keyword",                 
					"Search",                  
					s.toString(),                          
					0);    
			}
			
				// The adapter's built-in filter narrows rows by the typed text; row positions then
				// shift, which is why onItemClick matches by title instead of position.
				if (sadapter != null) {
					sadapter.getFilter().filter(s);
				}
			
			
		}

	};

	/**
	 * Turns the parsed feed into the parallel lists and the row adapter, then closes the loading
	 * dialog. An empty list shows no rows; a null list makes the loop throw, which
	 * DownloadEpisodes.onPostExecute catches to show its error alert.
	 */
	private void displayEpisodes(ArrayList<Episode> episodes) {
		Log.d("Kiran", "Displaying Episode Titles To User");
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
			// Every row shows the same bundled drawable; for an ImageView, SimpleAdapter treats a
			// numeric string as a resource id.
			hm.put("imageView1", Integer.toString(R.drawable.reuters2));
			aList.add(hm);

		}
		String[] from = { "title", "imageView1" };
		// The fields are swapped only after the loop, so all five lists change together and keep
		// the same length and order.
		this.episode_titles = episode_titles;
		this.episode_dates = episode_dates;
		this.episode_descriptions = episode_descriptions;
		this.episode_urls = episode_urls;
		this.episode_images = episode_images;
		// fill in the bbc_row layout
		sadapter = new SimpleAdapter(this.getBaseContext(), aList,
				R.layout.bbc_row, from, new int[] { R.id.title,
						R.id.imageView1 });

		ListView listView = (ListView) findViewById(R.id.listview_episodes);
		listView.setAdapter(sadapter);
		loadDialog.dismiss();
	}

	/**
	 * Opens the detail dialog for a tapped row. The position argument is not used since filtering
	 * reorders rows; the row's visible title is looked up in episode_titles, and with duplicate
	 * titles indexOf returns the first, so that item's details are shown.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TextView tv = (TextView) view.findViewById(R.id.title);
		String ltitle = tv.getText().toString();
		
		tracker.trackEvent(
				"News Headline",                 
				"News Clicked",                  
				ltitle,                          
				0);  
		
		final int aposition = episode_titles.indexOf(ltitle);

		final Dialog dialog = new Dialog(context);
		final String Nurl = episode_urls.get(aposition);
		dialog.getWindow();
		// Like any window feature, this must come before setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);
		ImageView newimage = (ImageView) dialog.findViewById(R.id.newsimage);
		// An empty image URL falls back to the bundled drawable. A non-empty one is fetched off
		// the UI thread, and a null bitmap from a failed fetch leaves the view empty.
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
			newimage.setImageResource(R.drawable.reuters);
		}

		TextView title = (TextView) dialog.findViewById(R.id.title);
		title.setTextColor(Color.rgb(101, 101, 101));
		title.setText(episode_titles.get(aposition));
		title.setFocusable(true);
		title.setSingleLine(false);
		title.setEllipsize(TextUtils.TruncateAt.MARQUEE);

		// Kept in a field rather than a local because ResponseListener reads it later, when a
		// social sign-in completes.
		share_string = episode_titles.get(aposition) + ". check out more on: "
				+ Nurl;

		TextView details = (TextView) dialog.findViewById(R.id.details);
		details.setTextColor(Color.rgb(101, 101, 101));
		details.setText(episode_descriptions.get(aposition));

		TextView date = (TextView) dialog.findViewById(R.id.date);
		date.setText(episode_dates.get(aposition));

		// Each social button below starts authorization for its provider, and the outcome arrives
		// in ResponseListener.
		madapter = new SocialAuthAdapter(new ResponseListener());

		ImageButton facebook_button = (ImageButton) dialog
				.findViewById(R.id.facebook);
		facebook_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				madapter.authorize(ReutersNews.this, SocialAuthAdapter.Provider.FACEBOOK);
			}
		});
		ImageButton twitter_button = (ImageButton) dialog
				.findViewById(R.id.twitter);
		twitter_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				madapter.authorize(ReutersNews.this, SocialAuthAdapter.Provider.TWITTER);
			}
		});

		ImageButton in_button = (ImageButton) dialog.findViewById(R.id.in);
		in_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				madapter.authorize(ReutersNews.this, SocialAuthAdapter.Provider.LINKEDIN);
			}
		});

		ImageButton dialogButton = (ImageButton) dialog
				.findViewById(R.id.dialogButtonOK);

		dialogButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button dialogButtonUrl = (Button) dialog
				.findViewById(R.id.dialogButtonUrl);
		dialogButtonUrl.setBackgroundColor(Color.rgb(101, 101, 101));
		dialogButtonUrl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opens the item link in whatever app handles ACTION_VIEW for it.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(Nurl));
				startActivity(intent);
			}
		});

		ImageButton sendemail = (ImageButton) dialog
				.findViewById(R.id.buttonemail);
		sendemail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				tracker.trackEvent(
						"Share Reuters News By Email",                 
						"Share",                  
						"Share Reuters News By Email",                          
						0);  

				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_SUBJECT,
						"Latest News from News Now");
				emailIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								episode_titles.get(aposition)
										+ " Details on: "
										+ Nurl
										+ "\n To get latest News on your android device Check out this application on Google Play!: https://play.google.com/store/apps/details?id=todays.news.example.");

				// The message/rfc822 type limits the chooser to apps that handle email; if no app
				// can take the intent, the catch shows a toast.
				emailIntent.setType("message/rfc822");
				try {
					startActivity(Intent.createChooser(emailIntent,
							"Choose Email Client."));
				} catch (ActivityNotFoundException e) {
					Toast.makeText(
							ReutersNews.this,
							"There are no email clients installed.Please configure your email client first!",
							Toast.LENGTH_SHORT).show();
				}
			}

		});

		ImageButton sendsms = (ImageButton) dialog
				.findViewById(R.id.buttonsms);
		sendsms.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				tracker.trackEvent(
						"Share Reuters News By SMS",                 
						"Share",                  
						"Share Reuters News By SMS",                          
						0);  

				String smsBody = episode_titles.get(aposition) + " Details on: "
						+ Nurl;
				// ACTION_VIEW with the mms-sms directory type and the sms_body extra opens a
				// messaging app with the body filled in.
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);

				sendIntent.putExtra("sms_body", smsBody);
				sendIntent.setType("vnd.android-dir/mms-sms");
				try {
					startActivity(sendIntent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(ReutersNews.this, "There are no SMS clients installed.",
							Toast.LENGTH_SHORT).show();
				}

			}

		});

		dialog.show();

	}

	/**
	 * Returns null on any IOException or when the data cannot be decoded. It blocks the calling
	 * thread, which here is the picture task's background thread.
	 */
	public static Bitmap getBitmapFromURL(String src) {
		Bitmap bitmap = null;
		try {
			// A malformed URL throws MalformedURLException, an IOException, so a bad string also
			// yields null.
			URL url = new URL(src);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();

			// decodeStream gives null for data it cannot decode, and that null is returned as is.
			bitmap = BitmapFactory.decodeStream(input);
			connection.disconnect();
		} catch (IOException e) {

		}
		return bitmap;

	}

	/**
	 * Parses the feed off the UI thread; onPostExecute then runs on the UI thread, where it may
	 * touch views and dialogs.
	 */
	private class DownloadEpisodes extends
			AsyncTask<String, Integer, ArrayList<Episode>> {

		protected ArrayList<Episode> doInBackground(String... url) {

			ArrayList<Episode> episodes;
			try {
				XmlFeedParser parser = new XmlFeedParser();
				// Any exception from parsing, checked or not, becomes a null result, which
				// onPostExecute treats as a failure.
				episodes = parser.parse(url[0], null);

				Log.d("Kiran DB", "ITs is Do in Background Succees");

			} catch (Exception e) {
				episodes = null;
			}

			return episodes;
		}

		protected void onPostExecute(ArrayList<Episode> result) {
			try {
				// The catch covers both a null result and any error while filling the list.
				displayEpisodes(result);
			} catch (Exception e) {
				// The loading dialog is not cancelable, so it is closed before the error alert
				// appears.
				loadDialog.dismiss();
				Log.d("Kiran DB", "ITs In Post Execute Failure");
				AlertDialog alertDialog = new AlertDialog.Builder(
						ReutersNews.this).create();

				// Setting Dialog Title
				alertDialog.setTitle("Sorry for the Inconvenience!");

				// Setting Dialog Message
				alertDialog
						.setMessage("Due To Some Technical Problem We Cant Load Latest News . Please Try Again Later");

				// Setting Icon to Dialog
				alertDialog.setIcon(R.drawable.ic_launcher);

				// Returns to MainActivity without finishing this screen.
				alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
						"Back To Home", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								Intent nextScreen = new Intent();
								alertDialog.dismiss();
								nextScreen.setClass(ReutersNews.this,
										MainActivity.class);
								startActivity(nextScreen);

							}
						});
				// Reuses loadDialog, with a new message, as the progress dialog for the report,
				// then calls sendreport on the UI thread.
				alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
						"Report This Issue",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								alertDialog.dismiss();
								loadDialog.setMessage("Sending Report.");
								loadDialog.setIndeterminate(true);
								loadDialog.setCancelable(false);
								loadDialog.show();
								sendreport();
							}
						});

				// Showing Alert Message
				alertDialog.show();
			}
		}

	}

	/**
	 * Receives SocialAuthAdapter sign-in results. On success it logs a share event named after the
	 * value under the "provider" key and posts share_string as a status; errors and cancels are
	 * only logged.
	 */
	private final class ResponseListener implements DialogListener {
		@Override
		public void onComplete(Bundle values) {
			Log.d("ShareBar", "Authentication Successful");

			// Get name of provider after authentication
			final String providerName = values
					.getString("provider");
			Log.d("ShareBar_Cn", "Provider Name = " + providerName);

			tracker.trackEvent(
					"Share Reuters News On " + providerName,                 
					"Share",                  
					"Share Reuters News On " + providerName,                          
					0);  
			
			
			madapter.updateStatus(share_string);

			Toast.makeText(ReutersNews.this, "Posted Successfully!",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(SocialAuthError error) {
			error.printStackTrace();
			Log.d("ShareBar", error.getMessage());
		}

		@Override
		public void onCancel() {
			Log.d("ShareBar", "Authentication Cancelled");
		}
	}

	/**
	 * Posts a problem report as a form-encoded request and shows the server's reply body in an
	 * alert. It blocks the thread it runs on, here the UI thread. A status of 300 or more makes
	 * BasicResponseHandler throw HttpResponseException, a ClientProtocolException, so that case
	 * and network failures both close the dialog, toast the message and open MainActivity.
	 */
	public void sendreport() {
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(
				"http://reports.example/andtest/insert-report.php");
		String PhoneModel = android.os.Build.MODEL;
		String AndroidVersion = android.os.Build.VERSION.RELEASE;

		try {
			// Add your data
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
			nameValuePairs.add(new BasicNameValuePair("appname",
					"News Now 1.0"));
			nameValuePairs.add(new BasicNameValuePair("problem_in",
					"Reuters News"));
			nameValuePairs.add(new BasicNameValuePair("problem",
					"Problem In Rss Parsing"));
			nameValuePairs.add(new BasicNameValuePair("phone_model", PhoneModel));
			nameValuePairs.add(new BasicNameValuePair("os_version",
					AndroidVersion));
			nameValuePairs.add(new BasicNameValuePair("client_source",
					"Android"));
			// An UnsupportedEncodingException from building the entity is an IOException and lands
			// in the second catch.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// Execute HTTP Post Request
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			// Returns the response body as a string only for a status below 300.
			final String response = httpclient.execute(httppost,
					responseHandler);
			Log.d("Kiran Complain", response);

			loadDialog.dismiss();
			AlertDialog alertDialog = new AlertDialog.Builder(
					ReutersNews.this).create();

			// Setting Dialog Title
			alertDialog.setTitle("Thank You");

			// Setting Dialog Message
			alertDialog.setMessage(response);

			// Setting Icon to Dialog
			alertDialog.setIcon(R.drawable.ic_launcher);

			// Setting OK Button

			alertDialog.setButton(AlertDialog.BUTTON3, "OK",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							alertDialog.dismiss();
							Intent nextScreen = new Intent();
							alertDialog.dismiss();
							nextScreen.setClass(ReutersNews.this,
									MainActivity.class);
							startActivity(nextScreen);
						}
					});
			// Showing Alert Message
			alertDialog.show();

		} catch (ClientProtocolException e) {
			loadDialog.dismiss();
			Toast.makeText(getApplicationContext(), e.getMessage(),
					Toast.LENGTH_LONG).show();
			Intent nextScreen = new Intent();
			nextScreen.setClass(this, MainActivity.class);
			startActivity(nextScreen);
		} catch (IOException e) {
			loadDialog.dismiss();
			Toast.makeText(getApplicationContext(), e.getMessage(),
					Toast.LENGTH_LONG).show();
			Intent nextScreen = new Intent();
			nextScreen.setClass(this, MainActivity.class);
			startActivity(nextScreen);
		}
		// Runs after the try or either catch, since neither catch returns, so the client's
		// connections are shut down in every handled case.
		httpclient.getConnectionManager().shutdown();
	}

	/**
	 * Logs an analytics click event, then opens the developer page with ACTION_VIEW.
	 */
	public void onClick(View v) {
		tracker.trackEvent(
				"NewsStudios",                 
				"Click",                  
				"Go For NewsStudios",                          
				0);  
		Intent viewIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://www.developer.example/"));

		startActivity(viewIntent);
	}

}
