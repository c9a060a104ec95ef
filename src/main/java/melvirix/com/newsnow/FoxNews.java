/*
 * Downloads an RSS feed in the background, lists its headlines in a searchable list, and opens a
 * detail dialog with image, description, date and share actions for a tapped headline. onCreate
 * wires the views and calls downloadEpisodes, which shows loadDialog and starts DownloadEpisodes.
 * Its onPostExecute hands the parsed list to displayEpisodes, which fills five parallel
 * per-episode lists and the adapter. If that fails, it shows a dialog that goes back to
 * MainActivity or posts a report through sendreport. loadDialog is shared by the feed load and the
 * report post. onItemClick stores share_string, which ResponseListener posts after a social login
 * succeeds.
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
 * Serves as its own list click listener, so every tap on a headline row arrives in onItemClick.
 */
public class FoxNews extends Activity implements AdapterView.OnItemClickListener {

	private EditText filterText = null;
	final Context context = this;
	/**
	 * Text of the most recently opened headline, set in onItemClick and posted by
	 * ResponseListener.onComplete; each newly opened dialog overwrites it.
	 */
	String share_string="";
	SocialAuthAdapter madapter;
	boolean status;
	SimpleAdapter sadapter;
	GoogleAnalyticsTracker tracker;
	private TextView home;
	/**
	 * Feed address parsed by DownloadEpisodes; onCreate passes it to downloadEpisodes.
	 */
	private static final String FEED_URL = "http://feeds.foxnews.com/foxnews/latest?format=xml";
	private ProgressDialog loadDialog;
	private DownloadEpisodes download;
	private ListView listview_episodes;
	/**
	 * Parallel lists: index i in each of these holds one field of the same episode, in feed order;
	 * displayEpisodes replaces all five together.
	 */
	private ArrayList<String> episode_titles;
	private ArrayList<String> episode_dates;
	private ArrayList<String> episode_descriptions;
	private ArrayList<String> episode_urls;
	private ArrayList<String> episode_images;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The issue report is sent on the UI thread (sendreport is called from a click handler).
		// This policy lets that network I/O run there instead of being rejected by StrictMode.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		tracker = GoogleAnalyticsTracker.getInstance();
		// Starts an analytics session with a 30-second dispatch period; the trackEvent calls
		// across this class all report through this tracker.
		tracker.startNewSession("UA-XXXXXXXX-X", 30, this);
		setContentView(R.layout.bbc_news);
		TextView TV = (TextView) findViewById(R.id.homeBottom);
		Spannable WordtoSpan = new SpannableString(
				"Developed By Acme Studio");
		// Indices 13 to 24 (end exclusive) cover the text after "Developed By ", whose 13
		// characters are left in the default colour.
		WordtoSpan.setSpan(new ForegroundColorSpan(Color.rgb(251, 184, 2)), 13, 24,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		TV.setText(WordtoSpan);
		TextView headerText = (TextView) findViewById(R.id.bbcnews);
		// Places the header drawable on the right side of the header text; the zeros mean no
		// drawable on the other sides.
		headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0,   
				R.drawable.fox_news3, 0);
	

		filterText = (EditText) findViewById(R.id.search_box);
		filterText.addTextChangedListener(filterTextWatcher);
		listview_episodes = (ListView) findViewById(R.id.listview_episodes);
		listview_episodes.setOnItemClickListener(this);
		// These start empty and are swapped for fresh lists when displayEpisodes runs; onItemClick
		// reads them only once rows exist.
		episode_titles = new ArrayList<String>();
		episode_dates = new ArrayList<String>();
		episode_descriptions = new ArrayList<String>();
		episode_urls = new ArrayList<String>();
		// Starts the feed load after the list and its listener are set up, so the adapter can be
		// attached when the load finishes.
		downloadEpisodes(FEED_URL);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request);
		home = (TextView) findViewById(R.id.titleTvRight);
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(FoxNews.this, MainActivity.class);
				startActivity(intent);
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// remember to release events when activity destroyed
		filterText.removeTextChangedListener(filterTextWatcher);
		// A load still running is dropped with its dialog, so nothing shows on this gone screen.
		download.cancel(true);
		loadDialog.dismiss();
	}

	/**
	 * Forwards each edit of the search box to the list adapter's filter and logs longer insertions
	 * as search events.
	 */
	private TextWatcher filterTextWatcher = new TextWatcher() {

		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			// count is the number of characters this single edit inserted, not the box's length.
			// Typing one letter (count 1) is not tracked; pasting "abc" (count 3) is.
			if (count > 2)
				tracker.trackEvent("Search Keyword",
						"Search",
						s.toString(),
						0);

			// sadapter stays null until displayEpisodes runs, so text typed during the load
			// filters nothing.
			if (sadapter != null)
				sadapter.getFilter().filter(s);
		}
	};

	// This is Where User Need To Download the Episodes

	private void downloadEpisodes(String Url) {
		// A new dialog is built on each call and stored in loadDialog, which displayEpisodes,
		// onPostExecute, sendreport and onDestroy all dismiss.
		loadDialog = new ProgressDialog(FoxNews.this);
		loadDialog.setMessage("Loading Latest News..");
		loadDialog.setIndeterminate(true);
		// The dialog cannot be dismissed by the user. It stays up until displayEpisodes finishes
		// or the failure path in onPostExecute or onDestroy dismisses it.
		loadDialog.setCancelable(false);
		loadDialog.show();
		// Call the downloader class
		download = new DownloadEpisodes();
		// Returns at once; parsing runs in doInBackground, and results reach displayEpisodes on
		// the UI thread through onPostExecute.
		download.execute(Url);
	}

	// Downloads the RSS feed episodes in an AsyncTask so that the
	// user doesn't have to wait for the download to complete

	private class DownloadEpisodes extends
			AsyncTask<String, Integer, ArrayList<Episode>> {

		/**
		 * Turns any parser exception into a null result rather than failing the task; the null
		 * then takes the failure path in onPostExecute.
		 */
		@Override
		protected ArrayList<Episode> doInBackground(String... url) {
			// Create the parser
			ArrayList<Episode> episodes;
			try{
				XmlFeedParser parser = new XmlFeedParser();
				// Parse the episodes
				episodes = parser.parse(url[0], "UN");
				Log.d("Robin DB", "ITs is Do in Background Succees");
			}catch (Exception e) {
				episodes = null ;
			}
			
			return episodes;
		}

		// Shows the episodes, or an error dialog if they could not be displayed

		@Override
		protected void onPostExecute(ArrayList<Episode> result) {

			try {
				// With a null result, the for-each loop in displayEpisodes throws a
				// NullPointerException, which lands in the catch below and shows the error dialog.
				displayEpisodes(result);
			} catch (Exception e) {
				// displayEpisodes did not reach its own dismiss, so the progress dialog is closed
				// here before the alert appears.
				loadDialog.dismiss();
				Log.d("Robin DB", "ITs In Post Execute Failure");
				final AlertDialog alertDialog = new AlertDialog.Builder(
						FoxNews.this).create();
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
								intent.setClass(FoxNews.this, MainActivity.class);
								startActivity(intent);
							}
						});
				alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
						"Report This Issue", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								alertDialog.dismiss();
								// Reuses loadDialog with a new message while the report is sent;
								// sendreport dismisses it on every path it catches.
								loadDialog.setMessage("Sending Report.");
								loadDialog.setIndeterminate(true);
								loadDialog.setCancelable(false);
								loadDialog.show();
								// Runs synchronously on the UI thread, so the screen blocks until
								// the POST completes or fails.
								sendreport();
							}
						});
				alertDialog.show();
			}
		}
	}

	// Loads the parsed episodes into the list view
	private void displayEpisodes(ArrayList<Episode> episodes) {
		// Builds the rows for the list from the parsed episodes and records each episode's fields
		// by index for onItemClick.
		Log.d("Robin", "Displaying Episode Titles To User");

		// We create five lists to store the episode fields.
		// each element of these lists resembles one particular row in
		// the episodes list
		final ArrayList<String> episode_titles = new ArrayList<String>();
		final ArrayList<String> episode_dates = new ArrayList<String>();
		final ArrayList<String> episode_descriptions = new ArrayList<String>();
		final ArrayList<String> episode_urls = new ArrayList<String>();
		final ArrayList<String> episode_images = new ArrayList<String>();
	// One map per row; the keys in from below select which map values SimpleAdapter binds to the
	// two row views.
	List<HashMap<String,String>> aList = new ArrayList<HashMap<String,String>>();
		for (Episode episode : episodes) {
			episode_titles.add(episode.getTitle());
			episode_dates.add(episode.getDate());
			episode_descriptions.add(episode.getDescription());
			episode_urls.add(episode.getLink());
			episode_images.add(episode.getImage());
			HashMap<String, String> hm = new HashMap<String, String>();
			hm.put("title", episode.getTitle());
			// The value is a drawable resource id as a string; SimpleAdapter binds a numeric
			// string to an ImageView as an image resource, so every row shows the same icon.
			hm.put("imageView1", Integer.toString(R.drawable.fox_news2));
			aList.add(hm);
		}
		String[] from = {"title","imageView1"};
		// The fields are swapped only after every row is built, so onItemClick never reads
		// half-filled lists.
		this.episode_titles = episode_titles;
		this.episode_dates = episode_dates;
		this.episode_descriptions = episode_descriptions;
		this.episode_urls = episode_urls;
		this.episode_images = episode_images;
		// The adapter's filter runs on these row maps, so searching can reorder and hide rows
		// relative to the field lists.
		sadapter = new SimpleAdapter(getBaseContext(),aList,R.layout.bbc_row,from, new int[] {R.id.title,R.id.imageView1});
		ListView listView = (ListView) findViewById(R.id.listview_episodes);
		listView.setAdapter(sadapter);
		loadDialog.dismiss();
	}

	/**
	 * Builds and shows a detail dialog for the tapped headline, with buttons to open, email, text
	 * or post it.
	 */
	@Override
	public void onItemClick(AdapterView<?> list, View view, int position,
			long id) {
		TextView tv = (TextView) view.findViewById(R.id.title);
		String ltitle = tv.getText().toString();
		tracker.trackEvent("News Headline",
				"News Clicked",
				ltitle,
				0);
		// The row position is not used because filtering changes positions; the title text is
		// looked up instead. With duplicate titles, indexOf picks the first matching episode.
		final int aposition = episode_titles.indexOf(ltitle);
		final Dialog dialog = new Dialog(context);
		final String Nurl = episode_urls.get(aposition);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);
		final ImageView newimage = (ImageView) dialog.findViewById(R.id.newsimage);
		// An empty or null image link shows the bundled drawable instead of starting a download.
		if(!TextUtils.isEmpty(episode_images.get(aposition))){
			// Downloads the image off the UI thread and shows it once it comes. A null bitmap
			// (failed or undecodable download) leaves the image view empty.
			new AsyncTask<String, Void, Bitmap>() {
				protected Bitmap doInBackground(String... src) {
					return getBitmapFromURL(src[0]);
				}

				protected void onPostExecute(Bitmap bimage) {
					newimage.setImageBitmap(bimage);
				}
			}.execute(episode_images.get(aposition));
		}else{
			newimage.setImageResource(R.drawable.fox_news);
		}
	
		
		TextView title = (TextView) dialog.findViewById(R.id.title);
		title.setTextColor(Color.rgb(24, 59, 83));
		title.setText(episode_titles.get(aposition));
		title.setFocusable(true);
		title.setSingleLine(false);
		title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// For example, title "Storm hits coast" and link L give "Storm hits coast. check out more
		// on: L".
		share_string = episode_titles.get(aposition) + ". "+ "check out more on: " + Nurl;
		TextView details = (TextView) dialog.findViewById(R.id.details);
		details.setTextColor(Color.rgb(24, 59, 83));
		details.setText(episode_descriptions.get(aposition));
		TextView date = (TextView) dialog.findViewById(R.id.date);
		date.setText((episode_dates.get(aposition)));
		
		// A fresh adapter per dialog; its listener posts share_string after any of the three
		// provider buttons below completes login.
		madapter = new SocialAuthAdapter(new ResponseListener());
		ImageButton facebook_button = (ImageButton) dialog.findViewById(R.id.facebook);
		facebook_button.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View v) {
				 madapter.authorize(FoxNews.this, SocialAuthAdapter.Provider.FACEBOOK);	     
			 }
		});
		ImageButton twitter_button = (ImageButton) dialog.findViewById(R.id.twitter);
		twitter_button.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View v) {
				 madapter.authorize(FoxNews.this, SocialAuthAdapter.Provider.TWITTER);
			 }
		});
		ImageButton in_button = (ImageButton) dialog.findViewById(R.id.in);
		in_button.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View v) {
				 madapter.authorize(FoxNews.this, SocialAuthAdapter.Provider.LINKEDIN);	     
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
		dialogButtonUrl.setBackgroundColor(Color.rgb(24, 59, 83));		dialogButtonUrl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// ACTION_VIEW with an http link hands the article to whichever app handles web
				// pages.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Nurl));
				startActivity(intent);

			}
		});
		ImageButton sendemail = (ImageButton) dialog
				.findViewById(R.id.buttonemail);
		sendemail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				tracker.trackEvent("Share FOX News By Email",
						"Share",
						"Share FOX News By Email",
						0);
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Latest News from News Now");
				emailIntent.putExtra(
						android.content.Intent.EXTRA_TEXT, episode_titles
						.get(aposition)
						+ " Details on: " + Nurl + "\n To get latest News on your android device Check out this application on Google Play!: "
						+ "https://play.google.com/store/apps/details?id=com.example.newsnow.");
				// This MIME type narrows the chooser to apps that handle email; if none exist,
				// startActivity throws and the toast below explains.
				emailIntent.setType("message/rfc822");
				try {
					startActivity(Intent.createChooser(emailIntent,
							"Choose Email Client."));

				} catch (ActivityNotFoundException ex) {
					Toast.makeText(FoxNews.this,
							"There are no email clients installed.Please configure your email client first!",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		ImageButton sendsms = (ImageButton) dialog.findViewById(R.id.buttonsms);
		sendsms.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				tracker.trackEvent("Share FOX News By SMS",
						"Share",
						"Share FOX News By SMS",
						0);
				String smsBody = episode_titles.get(aposition) + " Details on: "
						+ Nurl;

				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				sendIntent.putExtra("sms_body", smsBody);
				// This type targets the messaging app, which reads the sms_body extra as the
				// prefilled message.
				sendIntent.setType("vnd.android-dir/mms-sms");
				try {
					startActivity(sendIntent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(FoxNews.this, "There are no SMS clients installed.",
							Toast.LENGTH_SHORT).show();
				}

			}
		});
		dialog.show();
	}
	
	/**
	 * Receives the result of madapter.authorize; only a successful login posts anything.
	 */
	private final class ResponseListener implements DialogListener {
		public void onComplete(Bundle values) {
		    Log.d("ShareBar", "Authentication Successful");

		    // Get name of provider after authentication
		    String providerName = values.getString("provider");
		    Log.d("ShareBar_Cn", "Provider Name = " + providerName);
		    tracker.trackEvent("Share FOX News On " + providerName,
					"Share",
					"Share FOX News On " + providerName,
					0);
		    // Posts the text of the most recently opened headline, even if the dialog has since
		    // been closed.
		    madapter.updateStatus(share_string);
		    Toast.makeText(FoxNews.this, "Posted Successfully!", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(SocialAuthError error) {
		    error.printStackTrace();
		    Log.d("ShareBar",error.getMessage());
		}

		@Override
		public void onCancel() {
		    Log.d("ShareBar", "Authentication Cancelled");
		}

	}
	
	/**
	 * Fetches and decodes an image synchronously, so callers must run it off the UI thread, as
	 * onItemClick's task does. Returns null on an IOException, and BitmapFactory also returns null
	 * for data it cannot decode.
	 */
	public static Bitmap getBitmapFromURL(String src) {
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
	
	/**
	 * Posts device and app details as a URL-encoded form, then shows the server's reply in an
	 * alert or, on failure, a toast, and returns to MainActivity.
	 */
	public void sendreport() {

		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(
				"http://reports.example/andtest/insert-report.php");
		String PhoneModel = Build.MODEL;
		String AndroidVersion = Build.VERSION.RELEASE;
		// Add your data
		try {
			// Initial capacity matches the six fields added below.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
			nameValuePairs.add(new BasicNameValuePair("appname",
					"News Now 1.0"));
			nameValuePairs.add(new BasicNameValuePair("problem_in", "FOX NEWS"));
			nameValuePairs.add(new BasicNameValuePair("problem",
					"Problem In Rss Parsing"));
			nameValuePairs.add(new BasicNameValuePair("phone_model",PhoneModel));
			nameValuePairs.add(new BasicNameValuePair("os_version",AndroidVersion));
			nameValuePairs.add(new BasicNameValuePair("client_source",
					"Android"));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		
			/*
			 * 
			 * Execute HTTP Post Request
			 */
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			// BasicResponseHandler returns the body as a string and throws an
			// HttpResponseException, a ClientProtocolException, for status codes of 300 and above,
			// so those land in the first catch.
			String response = httpclient.execute(httppost, responseHandler);
			Log.d("Robin Complain", response);
			loadDialog.dismiss();
			final AlertDialog alertDialog = new AlertDialog.Builder(FoxNews.this)
					.create();
			alertDialog.setTitle("Thank You");
			// The server's reply text becomes the message shown to the user.
			alertDialog.setMessage(response);
			alertDialog.setIcon(R.drawable.ic_launcher);
			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							alertDialog.dismiss();
							Intent intent = new Intent();
							alertDialog.dismiss();
							intent.setClass(FoxNews.this,
									MainActivity.class);
							startActivity(intent);
						}
					});
			alertDialog.show();
		} catch (ClientProtocolException e) {
			loadDialog.dismiss();
			Toast.makeText(getApplicationContext(), e.getMessage(),
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent();
			intent.setClass(FoxNews.this, MainActivity.class);
			startActivity(intent);
		} catch (IOException e) {
			loadDialog.dismiss();
			Toast.makeText(getApplicationContext(), e.getMessage(),
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent();
			intent.setClass(FoxNews.this, MainActivity.class);
			startActivity(intent);
		}
		// Reached after success or either caught failure, releasing the client's connections.
		httpclient.getConnectionManager().shutdown();
	}
	
	/**
	 * Records a click event and then opens a fixed web page through ACTION_VIEW.
	 */
	public void onClick(View v) {
		tracker.trackEvent("Acme Studio",
				"Click",
				"Go For Acme Studio",
				0);
		Intent viewIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://www.acme-studio.example/"));
		startActivity(viewIntent);
	}
	
}
