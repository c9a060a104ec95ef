/*
 * Loads a remote RSS news feed on a background task, lists its headlines in a filterable list, and
 * opens a detail dialog for the tapped headline. DownloadEpisodes parses the feed off the UI
 * thread, and displayEpisodes then fills five parallel lists and the list adapter that onItemClick
 * and the text filter read later. The detail dialog can open the story, share it by email, text or
 * a social login, and tracks these actions with the analytics tracker. If loading fails, an error
 * dialog offers either a return to the home activity or an error report, which sendreport posts
 * synchronously.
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
 * Also acts as the list's click listener, so onItemClick receives taps on headline rows.
 */
public class MsnbcNews extends Activity implements AdapterView.OnItemClickListener {
	private EditText filterText = null;
	
	/**
	 * Holds the activity itself, and onItemClick builds the detail Dialog with it.
	 */
	final Context context = this;
	private ProgressDialog loadDialog;
	/**
	 * Kept in a field so onDestroy can cancel a feed load that is still running.
	 */
	private DownloadEpisodes task;
	/**
	 * Rewritten each time a detail dialog opens, and read later by ResponseListener.onComplete, so
	 * a social post always carries the most recently opened headline and link.
	 */
	String share_string = "";
	private final String FEED_URL = "http://rss.msnbc.msn.com/id/3032506/device/rss/rss.xml";
	SimpleAdapter sadapter;
	SocialAuthAdapter madapter;
	boolean status;
	/**
	 * These five lists are parallel: the same index across them describes one feed item.
	 * displayEpisodes replaces all of them together, so the indexes stay aligned.
	 */
	private ArrayList<String> episode_titles;
	private ArrayList<String> episode_dates;
	private ArrayList<String> episode_descriptions;
	private ArrayList<String> episode_urls;
	private ArrayList<String> episode_images;
	private TextView home;
	private ListView listview_episodes;
	GoogleAnalyticsTracker tracker;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Permits network calls on the main thread, which sendreport makes. Without this, API 11
		// and later throw NetworkOnMainThreadException there.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Auto Tracker Code
		
		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession("UA-XXXXXXXX-X", 30, this);

		setContentView(R.layout.bbc_news);

		TextView TV = (TextView) findViewById(R.id.homeBottom);
		Spannable WordtoSpan = new SpannableString(
				"Developed By ExampleSoft");
		// "Developed By " is 13 characters long, so the range 13 to 24 colors exactly the final
		// word, which ends at the string's length of 24.
		WordtoSpan
				.setSpan(new ForegroundColorSpan(Color.rgb(251, 184, 2)), 13,
						24, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		TV.setText(WordtoSpan);
		
		TextView TV2 = (TextView) findViewById(R.id.bbcnews);
		TV2.setCompoundDrawablesWithIntrinsicBounds(0, 0,
		        R.drawable.msnbc3, 0);

		
		filterText = (EditText) findViewById(R.id.search_box);
		filterText.addTextChangedListener(filterTextWatcher);

		listview_episodes = (ListView) findViewById(R.id.listview_episodes);
		listview_episodes.setOnItemClickListener(this);
		episode_titles = new ArrayList<String>();
        episode_dates = new ArrayList<String>();
        episode_descriptions = new ArrayList<String>();
        episode_urls = new ArrayList<String>();

		// Kick off the process to display downloaded episodes in list view
		downloadEpisodes(FEED_URL);
		
		//advertisement
		AdView adView = (AdView) this.findViewById(R.id.adView);
    	AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
		
		
		 //Home button
		
        home=(TextView)findViewById(R.id.titleTvRight);

		
		// Starts the home activity but does not finish this one, so it stays on the back stack.
		home.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(MsnbcNews.this, MainActivity.class);
					startActivity(intent);
				}
			});
		
	}
	
	private TextWatcher filterTextWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
        }

        
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        	// count is the number of characters inserted by this single edit, not the length of
        	// the box. Typing one key at a time gives 1 and is never tracked. Pasting "abc" gives
        	// 3 and sends one event.
        	if(count>2) {
            tracker.trackEvent(
                    "Search Keyword",  // Category
                    "Search", // Action
                    s.toString(), // Label
                    0);       // Value
        	}
        	// The adapter stays null until the feed has been shown, so typing during loading
        	// filters nothing.
        	if (sadapter != null) {
        		// Filtering changes which rows appear at which positions. For this reason
        		// onItemClick finds an item by its title text instead of by list position.
        		sadapter.getFilter().filter(s);
        	}
        }

    };
    
    /**
     * Removing the watcher stops it from running against a destroyed activity's adapter and
     * tracker.
     */
    @Override
	protected void onDestroy() {
		super.onDestroy();
		filterText.removeTextChangedListener(filterTextWatcher);
		// A load still running is dropped with its dialog, so nothing shows on this gone screen.
		task.cancel(true);
		loadDialog.dismiss();
	}
 
	// Start downloading episodes from the RSS feed
	private void downloadEpisodes(String Url) {
		// The dialog cannot be cancelled, so it stays up until displayEpisodes dismisses it on
		// success or the catch in onPostExecute dismisses it on failure.
		loadDialog = new ProgressDialog(this);
		loadDialog.setMessage("Loading Latest News..");
		loadDialog.setIndeterminate(true);
		loadDialog.setCancelable(false);
		loadDialog.show();
		task = new DownloadEpisodes();
		task.execute(Url);
	}

	/**
	 * AsyncTask to download episodes from RSS feed without locking up UI
	 * thread.
	 */
	private class DownloadEpisodes extends AsyncTask<String, Integer, ArrayList<Episode>> {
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

		// Post final list of episodes to a display on the UI
		@Override
		protected void onPostExecute(ArrayList<Episode> result) {
			
			try{
			// A null result makes the loop in displayEpisodes throw, and that exception is caught
			// below. A parse failure and a display failure therefore end in the same error dialog.
			displayEpisodes(result);
			}
			catch(Exception e){
				loadDialog.dismiss();
				Log.d("Alex DB", "ITs In Post Execute Failure");
				
		        
				final AlertDialog alertDialog = new AlertDialog.Builder(MsnbcNews.this).create();
		        alertDialog.setTitle("Sorry for the Inconvenience!");
				// set dialog message
		   
		        alertDialog.setMessage("Due To Some Technical Problem We Cant Load Latest News . Please Try Again Later");
		 
		        alertDialog.setIcon(R.drawable.ic_launcher);
		        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Back To Home", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		            		
		            		Intent intent = new Intent();
		            		
		            		alertDialog.dismiss();
		            		intent.setClass(MsnbcNews.this, MainActivity.class);
		            		startActivity(intent);
		            }
		        });
		        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Report This Issue", new DialogInterface.OnClickListener() {
		            @Override
					public void onClick(DialogInterface dialog, int which) {
		            	    	// loadDialog is shown again as a "Sending Report." spinner.
		            	    	// sendreport runs on this UI thread and dismisses the spinner
		            	    	// itself on each of its paths.
		            	    	alertDialog.dismiss();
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

	// Converts a list of Episode objects into a list of strings and displays
	private void displayEpisodes(ArrayList<Episode> episodes) {
		Log.d("Alex", "Displaying Episode Titles To User");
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
			// SimpleAdapter treats an ImageView value that parses as an integer as a drawable
			// resource id. For that reason the id is stored as a string, and every row gets the
			// same icon.
			hm.put("imageView1", Integer.toString(R.drawable.msnbc2));
			aList.add(hm);
		}
		String[] from = { "title", "imageView1" };
		
		this.episode_titles = episode_titles;
		this.episode_dates = episode_dates;
		this.episode_descriptions = episode_descriptions;
		this.episode_urls = episode_urls;
		this.episode_images = episode_images;
	
       	// A new adapter replaces any earlier one, and the search box's filter then works on this
       	// one.
       	sadapter = new SimpleAdapter(
				getBaseContext(), aList,
				R.layout.bbc_row, from, new int[] {
						R.id.title, R.id.imageView1 });
	
		ListView listView = (ListView) findViewById(R.id.listview_episodes);
		listView.setAdapter(sadapter);
		loadDialog.dismiss();
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Reads the title from the tapped row itself, because after filtering the position no
		// longer matches the index into the parallel lists.
		TextView tv = (TextView) view.findViewById(R.id.title);
		String ltitle = tv.getText().toString();
		
		tracker.trackEvent(
                "News Headline",  // Category
                "News Clicked", // Action
                ltitle, // Label
                0);       // Value
		
		// Maps the title back to its index in the parallel lists. If two items share a title,
		// indexOf returns the first one, so both rows open that item's details.
		int aposition = episode_titles.indexOf(ltitle);

		final Dialog dialog = new Dialog(context);

		// Final so the click listeners created below can still use the link after this method
		// returns.
		final String Nurl = episode_urls.get(aposition);

		dialog.getWindow();

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);
		ImageView image = (ImageView) dialog.findViewById(R.id.newsimage);
		// An empty image string means the item has no picture, so the bundled drawable is shown
		// instead. Otherwise the image is fetched off the UI thread and shown once it comes.
		if (!"".equals(episode_images.get(aposition))) {
			// getBitmapFromURL returns null when the download or decode fails, and setImageBitmap
			// then leaves the image view empty instead of showing the fallback drawable.
			new AsyncTask<String, Void, Bitmap>() {
				protected Bitmap doInBackground(String... src) {
					return getBitmapFromURL(src[0]);
				}

				protected void onPostExecute(Bitmap bimage) {
					image.setImageBitmap(bimage);
				}
			}.execute(episode_images.get(aposition));
		} else {
			image.setImageResource(R.drawable.msnbc);
		}

		TextView title = (TextView) dialog.findViewById(R.id.title);
		title.setTextColor(Color.rgb(51, 51, 51));
		title.setText(episode_titles.get(aposition));
		title.setFocusable(true);
		title.setSingleLine(false);
		// A marquee scrolls only while the view is selected or focused, which is why the title is
		// made focusable just above.
		title.setEllipsize(TextUtils.TruncateAt.MARQUEE);

		// Share Setting
		share_string = episode_titles.get(aposition) + ". check out more on: "
				+ Nurl;

		TextView details = (TextView) dialog.findViewById(R.id.details);
		details.setTextColor(Color.rgb(51, 51, 51));
		details.setText(episode_descriptions.get(aposition));

		TextView date = (TextView) dialog.findViewById(R.id.date);
		date.setText(episode_dates.get(aposition));

		// A new adapter with its own listener is created for each dialog. Each share button only
		// starts authorization, and the actual post happens in ResponseListener.onComplete.
		madapter = new SocialAuthAdapter(new ResponseListener());
		// Share Setting
		ImageButton facebook_button = (ImageButton) dialog
				.findViewById(R.id.facebook);
		facebook_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				madapter.authorize(MsnbcNews.this, SocialAuthAdapter.Provider.FACEBOOK);
			}

		});

		ImageButton twitter_button = (ImageButton) dialog
				.findViewById(R.id.twitter);
		twitter_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				madapter.authorize(MsnbcNews.this, SocialAuthAdapter.Provider.TWITTER);
			}

		});
		ImageButton in_button = (ImageButton) dialog.findViewById(R.id.in);
		in_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				madapter.authorize(MsnbcNews.this, SocialAuthAdapter.Provider.LINKEDIN);
			}

		});
		// Share Setting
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
		dialogButtonUrl.setBackgroundColor(Color.rgb(51, 51, 51));
		dialogButtonUrl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Hands the story link to whichever app handles viewing that URI, usually a
				// browser.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Nurl));
				startActivity(intent);
			}
		});
		
		ImageButton sendemail= (ImageButton) dialog
				.findViewById(R.id.buttonemail);
		sendemail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				tracker.trackEvent(
		                "Share MSNBC News By Email",  // Category
		                "Share", // Action
		                "Share MSNBC News By Email", // Label
		                0);       // Value
				
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_SUBJECT,"Latest News from News Now");
				emailIntent.putExtra(Intent.EXTRA_TEXT,episode_titles.get(aposition)+" Details on: "+Nurl+"\n To get latest News on your android device Check out this application on Google Play!: https://play.google.com/store/apps/details?id=todays.news.examplesoft.");
				// The message/rfc822 type limits the chooser to apps that send email. When no app
				// matches, the ActivityNotFoundException below shows a toast instead.
				emailIntent.setType("message/rfc822");
				try {
			        startActivity(Intent.createChooser(emailIntent,
			                        "Choose Email Client."));
				  }
				catch (android.content.ActivityNotFoundException ex) {
			        Toast.makeText(MsnbcNews.this, 
				            "There are no email clients installed.Please configure your email client first!", Toast.LENGTH_SHORT).show();
				    }
				

			}
		});
		
		ImageButton sendsms= (ImageButton) dialog
				.findViewById(R.id.buttonsms);
		sendsms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				tracker.trackEvent(
		                "Share MSNBC News By SMS",  // Category
		                "Share", // Action
		                "Share MSNBC News By SMS", // Label
		                0);       // Value
		        String smsBody = episode_titles.get(aposition)+" Details on: "+Nurl;
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.putExtra("sms_body", smsBody);
                // This type asks the messaging app to open a new message with sms_body already
                // filled in.
                sendIntent.setType("vnd.android-dir/mms-sms");
                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MsnbcNews.this, "There are no SMS clients installed.", Toast.LENGTH_SHORT).show();
                }

			                
			}
		});
		dialog.show();

	}

	/**
	 * Blocks while it downloads, so it is called only from a background task's doInBackground. It
	 * returns null on an IOException, which includes a malformed URL. It also returns null when
	 * BitmapFactory cannot decode the bytes.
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

	// Share Listener
	private final class ResponseListener implements DialogListener {
		/**
		 * Runs once the user has logged in to the chosen provider. The "provider" value from the
		 * result bundle names it in the analytics event, and the pending share_string is then
		 * posted as a status update.
		 */
		public void onComplete(Bundle values) {
			Log.d("ShareBar", "Authentication Successful");
			String providerName = values.getString("provider");
			Log.d("ShareBar_Cn", "Provider Name = " + providerName);
			
			tracker.trackEvent(
		                "Share MSNBC News On "+providerName,  // Category
		                "Share", // Action
		                "Share MSNBC News On "+providerName, // Label
		                0);       // Value
			
			madapter.updateStatus(share_string);
			// The toast is shown right after updateStatus is called, without checking whether the
			// post succeeded.
			Toast.makeText(MsnbcNews.this, "Posted Successfully!",
					Toast.LENGTH_SHORT).show();
		}

		/**
		 * A failed login is only logged, so nothing is posted and the user sees no message.
		 */
		public void onError(SocialAuthError error) {
			error.printStackTrace();
			Log.d("ShareBar", error.getMessage());
		}

		public void onCancel() {
			Log.d("ShareBar", "Authentication Cancelled");
		}
	}
    
    /**
     * Posts a fixed-form problem report as a URL-encoded form and waits for the reply on the
     * calling thread. On success, the server's response text becomes the body of a "Thank You"
     * dialog whose button goes home. On either caught failure, the error message is shown as a
     * toast and the home activity starts at once. The connection manager is shut down after both
     * paths.
     */
    public void sendreport() {
    	
    	HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost("http://reports.example/andtest/insert-report.php");

        String PhoneModel = android.os.Build.MODEL;
        String AndroidVersion = android.os.Build.VERSION.RELEASE; 

        try {
          // Add your data
          List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
          nameValuePairs.add(new BasicNameValuePair("appname", "News Now 1.0"));
          nameValuePairs.add(new BasicNameValuePair("problem_in", "Msnbc News"));
          nameValuePairs.add(new BasicNameValuePair("problem", "Problem In Rss Parsing"));
          nameValuePairs.add(new BasicNameValuePair("phone_model", PhoneModel));
          nameValuePairs.add(new BasicNameValuePair("os_version", AndroidVersion));
          nameValuePairs.add(new BasicNameValuePair("client_source", "Android"));
          // UrlEncodedFormEntity encodes the pairs as an application/x-www-form-urlencoded body.
          // Its constructor can throw UnsupportedEncodingException, which the IOException catch
          // handles.
          httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

          // Execute HTTP Post Request
          ResponseHandler<String> responseHandler = new BasicResponseHandler();
          // BasicResponseHandler returns the body as a string for a success status. For a status
          // of 300 or higher it throws HttpResponseException, a ClientProtocolException, so that
          // case lands in the first catch.
          String response = httpclient.execute(httppost, responseHandler);
          Log.d("Alex Complain", response);
          loadDialog.dismiss();
          
          final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
          alertDialog.setTitle("Thank You");
			// set dialog message
          alertDialog.setMessage(response);
  
          alertDialog.setIcon(R.drawable.ic_launcher);
          alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
            	  alertDialog.dismiss();
            	  Intent intent = new Intent();
	              alertDialog.dismiss();
	              intent.setClass(MsnbcNews.this, MainActivity.class);
	              startActivity(intent);
              }
          });
          alertDialog.show();
          
         
        } catch (ClientProtocolException e) {
        	loadDialog.dismiss();
        	Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        	Intent intent = new Intent();
        	intent.setClass(MsnbcNews.this, MainActivity.class);
			startActivity(intent);
          
        } catch (IOException e) {
        	loadDialog.dismiss();
        	Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        	Intent intent = new Intent();
			intent.setClass(MsnbcNews.this, MainActivity.class);
			startActivity(intent);
        
        }
    	// Runs after the try block and after either catch, releasing the client's connections
    	// whether or not the report was sent.
    	httpclient.getConnectionManager().shutdown();
    	
    }

    
    /**
     * Records an analytics click, then opens the developer's web page in whichever app handles
     * viewing that URI.
     */
    public void onClick(View v) {
    	tracker.trackEvent(
                "ExampleSoft",  // Category
                "Click", // Action
                "Go For ExampleSoft", // Label
                0);    
    	
    	Intent viewIntent =
    		    new Intent(Intent.ACTION_VIEW, 
    		    Uri.parse("http://www.developer.example/"));
    		startActivity(viewIntent);
		
   }
}
