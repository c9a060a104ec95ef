/*
 * Downloads a news RSS feed, lists its headlines with a search box, and opens a detail dialog for
 * a tapped headline with image, description, date, link and sharing options. onCreate wires the
 * views and calls downloadEpisodes, which shows a blocking progress dialog and starts
 * DownloadEpisodes; its background step parses the feed and its UI-thread step hands the result to
 * displayEpisodes, which fills five parallel lists and the list adapter. onItemClick maps a tapped
 * row back to those lists by title, builds the dialog and stores the share text in share_string,
 * which ResponseListener posts once a social provider authorizes. If loading fails, an alert
 * offers going home or sending a problem report through sendreport.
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

public class NprNews extends Activity implements OnItemClickListener  {
	private EditText     filterText                 = null;
	/**
	 * Parallel lists: index i in each holds the title, date, description, link and image of the
	 * same feed item. displayEpisodes replaces all five together so the indexes stay aligned.
	 */
	private ArrayList<String> episode_titles;
	private ArrayList<String> episode_dates;
	private ArrayList<String> episode_descriptions;
	private ArrayList<String> episode_urls;
	private ArrayList<String> episode_images;
	private ListView listview_episodes;
	private ProgressDialog loadDialog;
	/**
	 * The running feed load, kept so onDestroy can cancel it.
	 */
	private DownloadEpisodes process;
	final Context context = this;
	/**
	 * Recreated each time a detail dialog opens. The share buttons authorize through it, and
	 * ResponseListener posts through this same instance.
	 */
	SocialAuthAdapter madapter;
	/**
	 * Null until the first successful load, which the search watcher checks before filtering.
	 */
	SimpleAdapter sadapter;
	boolean status;
	GoogleAnalyticsTracker tracker;
	private TextView home;

	/**
	 * Set by onItemClick to the headline and link of the dialog last opened, so a share posts that
	 * item.
	 */
	String share_string="";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Allow network access on the main thread
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
			// The report POST in sendreport runs on the UI thread. Without this policy, newer
			// platform versions reject that network access.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		tracker = GoogleAnalyticsTracker.getInstance();
		// The second argument is the dispatch interval in seconds, so tracked events are sent in
		// batches every 30 seconds.
		tracker.startNewSession("UA-00000000-0", 30, this);
		setContentView(R.layout.bbc_news);
		
		TextView TV =(TextView)findViewById(R.id.homeBottom);
        Spannable WordtoSpan = new SpannableString("Developed By Acme Studio");
        // The prefix "Developed By " is 13 characters and the whole text is 24, so the span colors
        // characters 13 to 24, everything after the prefix.
        WordtoSpan.setSpan(new ForegroundColorSpan(Color.rgb(251, 184, 2)), 13, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TV.setText(WordtoSpan);	
        
        TextView text=(TextView)findViewById(R.id.bbcnews);
        text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.npr3, 0);
		
		filterText = (EditText) findViewById(R.id.search_box);
		filterText.addTextChangedListener(filterTextWatcher);
		listview_episodes = (ListView) findViewById(R.id.listview_episodes);		
		listview_episodes.setOnItemClickListener(this);
		episode_titles = new ArrayList<String>();
		episode_dates = new ArrayList<String>();
		episode_descriptions = new ArrayList<String>();
		episode_urls = new ArrayList<String>();
		// FEED_URL is declared further down but is an instance field initializer, so it is already
		// set when onCreate runs.
		downloadEpisodes(FEED_URL);
		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest());
		home = (TextView) findViewById(R.id.titleTvRight);
		home.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(NprNews.this, MainActivity.class);
				startActivity(intent);
			}
		});
	}

	private final String FEED_URL = "http://www.npr.org/rss/rss.php?id=1001";
	

	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        filterText.removeTextChangedListener(filterTextWatcher);
        // A load still running is dropped with its dialog, so nothing shows on this gone screen.
        process.cancel(true);
        loadDialog.dismiss();
    }
    private TextWatcher filterTextWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
           
        }
        public void beforeTextChanged(CharSequence s, int start, int count,int after) {
          
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        	// count is the number of characters just inserted, not the box length. Typing one
        	// letter at a time gives count 1 and is never tracked, while pasting "news" gives
        	// count 4 and is.
        	if(count>2){
        		tracker.trackEvent("Search Keyword", "Search", s.toString() , 0);
        		 }
        	// There is no adapter to filter before a load has filled the list.
        	if (sadapter != null) {
        		sadapter.getFilter().filter(s);
        	}
        }

    };
	/**
	 * Shows the progress dialog before starting the task, so the list cannot be used until the
	 * load ends.
	 */
	private void downloadEpisodes(String Url) {
		loadDialog = new ProgressDialog(this);
		loadDialog.setMessage("Loading Latest News..");
		loadDialog.setIndeterminate(true);
		// The dialog is not cancelable, so it stays until displayEpisodes, the failure branch in
		// onPostExecute or onDestroy dismisses it.
		loadDialog.setCancelable(false);
        loadDialog.show();
		process = new DownloadEpisodes();
		process.execute(Url);
	}

	/**
	 * Parses the feed off the UI thread and binds the result on it.
	 */
	private class DownloadEpisodes extends
			AsyncTask<String, Integer, ArrayList<Episode>> {
		@Override
		protected ArrayList<Episode> doInBackground(String... url) {
			try {
				XmlFeedParser parser = new XmlFeedParser();
				// Any exception while fetching or parsing is turned into a null result, which
				// onPostExecute treats as a failure.
				ArrayList<Episode> episodes = parser.parse(url[0], null);
				Log.d("Robin DB","ITs is Do in Background Succees");
				return episodes;
			} catch (Exception e) {
				return null;
			}

		}

		@Override
		protected void onPostExecute(ArrayList<Episode> result) {
		

				// displayEpisodes iterates the list, so a null result throws there and lands in
				// the catch below, as does any failure while binding.
				try {
					displayEpisodes(result);
					

				} catch (Exception e) {
					// displayEpisodes did not reach its own dismiss, so the progress dialog is
					// closed here.
					loadDialog.dismiss();
					Log.d("Robin DB","ITs In Post Execute Failure");
					final AlertDialog alertDialog = new AlertDialog.Builder(NprNews.this).create();
					alertDialog.setTitle("Sorry for the Inconvenience!");
					alertDialog.setMessage("Due To Some Technical Problem We Cant Load Latest News . Please Try Again Later");
					alertDialog.setIcon(R.drawable.ic_launcher);
						
					// Opens the home screen without finishing this one, so it stays on the back
					// stack.
					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Back To Home", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					Intent intent = new Intent();
					alertDialog.dismiss();
					intent.setClass(NprNews.this, MainActivity.class);
					startActivity(intent);

					}
					});
					// The progress dialog is reused for the report. sendreport dismisses it on
					// success and on each caught failure.
					alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Report This Issue", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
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

	private void displayEpisodes(ArrayList<Episode> episodes) {
		Log.d("Robin","Displaying Episode Titles To User");
		// Built as locals and assigned to the fields only after the loop, so all five fields
		// switch to the new data together.
		ArrayList<String> episode_titles = new ArrayList<String>();
		 ArrayList<String> episode_dates = new ArrayList<String>();
		 ArrayList<String> episode_descriptions = new ArrayList<String>();
		 ArrayList<String> episode_urls = new ArrayList<String>();
		 ArrayList<String> episode_images = new ArrayList<String>();
		 
	        List<HashMap<String,String>> aList = new ArrayList<HashMap<String,String>>();

	        for(Episode episode : episodes) {
	        	episode_titles.add(episode.getTitle());
	        	episode_dates.add(episode.getDate());
	        	episode_descriptions.add(episode.getDescription());
	        	episode_urls.add(episode.getLink());
	        	episode_images.add(episode.getImage());
	            // One row map per item. Only the title and a fixed icon are shown in the list; the
	            // other values stay in the parallel lists.
	            HashMap<String,String> hm = new HashMap<String,String>();
	                    hm.put("title", episode.getTitle());
	                    // SimpleAdapter parses a numeric string bound to an ImageView as a
	                    // drawable resource id, so every row shows the bundled icon.
	                    hm.put("imageView1", Integer.toString(R.drawable.npr2));
	            aList.add(hm);
	        }

	        // Keys match the view ids below by position: "title" goes to R.id.title and
	        // "imageView1" to R.id.imageView1.
	        String[] from = { "title","imageView1"};
	        this.episode_titles = episode_titles;
	        this.episode_dates = episode_dates;
	        this.episode_descriptions = episode_descriptions;
	        this.episode_urls = episode_urls;
	        this.episode_images = episode_images;

	        sadapter = new SimpleAdapter(getBaseContext(), aList, R.layout.bbc_row,
		                	  						from,   
		                	  						new int[] {R.id.title, R.id.imageView1});
		 
	        ListView listView = (ListView)findViewById(R.id.listview_episodes);
	 
	        listView.setAdapter(sadapter);
	        // The progress dialog closes only after the adapter is attached.
	        loadDialog.dismiss();
	}
	

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// After filtering, the row position no longer matches the list index, so the item is found
		// by the row's title text instead. With duplicate titles, indexOf picks the first match.
		TextView tv=(TextView)view.findViewById(R.id.title);
		String ltitle=tv.getText().toString();
		tracker.trackEvent("News Headline", "News Clicked", ltitle , 0);
		
		int aposition = episode_titles.indexOf(ltitle);
		final Dialog dialog = new Dialog(context);
		final String Nurl = episode_urls.get(aposition);
		dialog.getWindow();		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);
		ImageView newimage = (ImageView) dialog.findViewById(R.id.newsimage);
		// An empty image string falls back to the bundled drawable. Otherwise the image is
		// downloaded off the UI thread and shown once it comes.
		if(!"".equals(episode_images.get(aposition))){
			new AsyncTask<String, Void, Bitmap>() {
				protected Bitmap doInBackground(String... src) {
					return getBitmapFromURL(src[0]);
				}
				protected void onPostExecute(Bitmap bimage) {
					// getBitmapFromURL returns null on a failed download, which leaves the image
					// view empty.
					newimage.setImageBitmap(bimage);
				}
			}.execute(episode_images.get(aposition));}
			else{
				newimage.setImageResource(R.drawable.npr);}
		TextView title =  (TextView)dialog.findViewById(R.id.title);
		title.setTextColor(Color.rgb(21, 21, 21));
		title.setText(episode_titles.get(aposition));
		title.setFocusable(true);
		title.setSingleLine(false);
		title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// For a title "Budget passes" and link L, the share text is "Budget passes. check out more
		// on: L".
		share_string = episode_titles.get(aposition)+". check out more on: "+Nurl;
		TextView details =  (TextView)dialog.findViewById(R.id.details);
		details.setTextColor(Color.rgb(21, 21, 21));
		details.setText(episode_descriptions.get(aposition));
		TextView date =  (TextView)dialog.findViewById(R.id.date);
		date.setText(episode_dates.get(aposition));	
		madapter = new SocialAuthAdapter(new ResponseListener());
		
		ImageButton facebook_button = (ImageButton) dialog.findViewById(R.id.facebook);
		facebook_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the provider login. On success ResponseListener.onComplete posts
				// share_string; the same pattern holds for the next two buttons.
				madapter.authorize(NprNews.this, Provider.FACEBOOK);
				
			}
		});
		
		ImageButton twitter_button = (ImageButton) dialog.findViewById(R.id.twitter);
		twitter_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				madapter.authorize(NprNews.this, Provider.TWITTER);
				
			}
		});
		ImageButton in_button = (ImageButton) dialog.findViewById(R.id.in);
		in_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				madapter.authorize(NprNews.this, Provider.LINKEDIN);
				
			}
		});
		
		ImageButton dialogButton = (ImageButton) dialog.findViewById(R.id.dialogButtonOK);
		
		dialogButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button dialogButtonUrl = (Button) dialog.findViewById(R.id.dialogButtonUrl);
		dialogButtonUrl.setBackgroundColor(Color.rgb(255, 51, 00));
		dialogButtonUrl.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the item's link in any app that can view it.
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Nurl));
				startActivity(i);
			}
		});
	
		ImageButton sendemail = (ImageButton) dialog.findViewById(R.id.buttonemail);
		
		
		sendemail.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Puts the title, link and a note about the app into the body of a chooser for
				// email apps.
				tracker.trackEvent("Share NPR News By Email", "Share", "Share NPR News By Email", 0);
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Latest News from News Now");
				
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, episode_titles.get(aposition)+" Details on: "+Nurl+"\n To get latest News on your android device Check out this application on Google Play!: https://play.google.com/store/apps/details?id=todays.news.acmestudio.");
				emailIntent.setType("message/rfc822");

				try {

					// The chooser lets the user pick among installed mail apps; the catch covers
					// devices with none.
					startActivity(Intent.createChooser(emailIntent, "Choose Email Client."));

				} catch (android.content.ActivityNotFoundException ex) {

					Toast.makeText(NprNews.this, "There are no email clients installed.Please configure your email client first!", Toast.LENGTH_SHORT).show();

				}
			}
		});
		
		ImageButton sendsms = (ImageButton) dialog.findViewById(R.id.buttonsms);
		
		
		sendsms.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				tracker.trackEvent("Share NPR News By SMS", "Share", "Share NPR News By SMS", 0);
				// The SMS body holds only the title and link, without the app note added to the
				// email.
				String smsBody = episode_titles.get(aposition)+" Details on: "+Nurl;
				 Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				   sendIntent.putExtra("sms_body", smsBody); 
				   // This type targets the messaging app, and the body is passed through the
				   // "sms_body" extra.
				   sendIntent.setType("vnd.android-dir/mms-sms");
				   try {
					   startActivity(sendIntent);
				   } catch (ActivityNotFoundException e) {
					   Toast.makeText(NprNews.this, "There are no SMS clients installed.", Toast.LENGTH_SHORT).show();
				   }
			}
		});
		
		

		dialog.show();
	
	}
	/**
	 * Blocking download, so callers run it off the UI thread as onItemClick does. Returns null on
	 * an I/O error; decodeStream also returns null for data it cannot decode.
	 */
	public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            // The bitmap is fully decoded before the connection is closed.
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            return null;
        }
    }
	
	/**
	 * Receives the result of madapter.authorize. On success it posts share_string; errors and
	 * cancels are only logged, with nothing shown to the user.
	 */
	private final class ResponseListener implements DialogListener {
		   public void onComplete(Bundle values) {
		      Log.d("ShareBar", "Authentication Successful");

		      // Get name of provider after authentication
		      final String providerName = values.getString("provider");
		      Log.d("ShareBar_Cn", "Provider Name = " + providerName);
		      // The event name includes the provider reported by the login, giving one event name
		      // per provider.
		      tracker.trackEvent("Share NPR News On " + providerName, "Share", "Share NPR News On " + providerName, 0);
		      madapter.updateStatus(share_string);
		      // The toast is shown right after updateStatus returns, whatever that call did with
		      // the post.
		      Toast.makeText(NprNews.this, "Posted Successfully!", Toast.LENGTH_SHORT).show();
		   }

		   public void onError(SocialAuthError error) {
		      error.printStackTrace();
		      Log.d("ShareBar", error.getMessage());
		   }

		   public void onCancel() {
		      Log.d("ShareBar", "Authentication Cancelled");
		   }   
		}
	
	/**
	 * Posts a fixed form describing the feed failure plus the device model and OS release, then
	 * shows the server's reply. Every path it handles leads back to the home screen.
	 */
	public void sendreport(){
		HttpClient httpclient = new DefaultHttpClient();
	    HttpPost httppost = new HttpPost("http://reports.example/andtest/insert-report.php");
	    final String  PhoneModel = android.os.Build.MODEL;
	    final String  AndroidVersion = android.os.Build.VERSION.RELEASE;
	    try {
	        // Add your data
	    	
	        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
	        nameValuePairs.add(new BasicNameValuePair("appname", "News Now 1.0"));
	        nameValuePairs.add(new BasicNameValuePair("problem_in", "NPR News"));
	        nameValuePairs.add(new BasicNameValuePair("problem", "Problem In Rss Parsing"));
	        nameValuePairs.add(new BasicNameValuePair("phone_model", PhoneModel));
	        nameValuePairs.add(new BasicNameValuePair("os_version", AndroidVersion));
	        nameValuePairs.add(new BasicNameValuePair("client_source", "Android"));
	        
	        // The six pairs are sent as an application/x-www-form-urlencoded body.
	        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

	        // Execute HTTP Post Request
	        ResponseHandler<String> responseHandler = new BasicResponseHandler();
	        // BasicResponseHandler returns the body for a success status and throws
	        // HttpResponseException, a ClientProtocolException, otherwise, so an error status
	        // takes the first catch below.
	        String response = httpclient.execute(httppost, responseHandler);
	        Log.d("Robin Complain",response);
	        loadDialog.dismiss();
    		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
    		alertDialog.setTitle("Thank You");
    		// The server's reply text is shown to the user as the thank-you message.
    		alertDialog.setMessage(response);
    		alertDialog.setIcon(R.drawable.ic_launcher);
    			
    		alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int which) {

    			alertDialog.dismiss();

    		Intent intent = new Intent();
    		alertDialog.dismiss();
			intent.setClass(NprNews.this, MainActivity.class);
			startActivity(intent);

    		}
    		});
    		alertDialog.show();

	    } catch (ClientProtocolException e) {
	    	loadDialog.dismiss();
	    	Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	    	Intent intent = new Intent();				
	    	intent.setClass(this, MainActivity.class);
			startActivity(intent);
	    } catch (IOException e) {
	    	// Covers network failures such as no connection; the exception message is shown as a
	    	// toast.
	    	loadDialog.dismiss();
	        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	        Intent intent = new Intent();				
	    	intent.setClass(this, MainActivity.class);
			startActivity(intent);
	    }
	    // Runs after success or either caught failure and releases the client's connections.
	    httpclient.getConnectionManager().shutdown();
	}
	public void onClick(View v) {
		// Logs the click, then opens the developer page in a browser.
		tracker.trackEvent("Acme Studio", "Click", "Go For Acme Studio", 0);		
		Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.developer.example/"));
		startActivity(viewIntent);
	}
}
