/*
 * Shows one news feed as a searchable list, opens a detail dialog for a tapped headline and lets
 * the user share it or open it. onCreate starts an AsyncTask that parses the feed off the UI
 * thread, then displayEpisodes fills parallel per-item lists and a SimpleAdapter. The search box
 * filters that adapter, and onItemClick maps the tapped row back into the lists by its title. If
 * the load fails, an alert offers a way home or a problem report posted over HTTP by sendreport.
 * Analytics events are logged for searches, clicks and shares.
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

public class YahooNews extends Activity implements AdapterView.OnItemClickListener {
	
	private EditText filterText = null;
	/**
	 * These five lists are parallel: index i in each holds a field of the same feed item, in feed
	 * order. displayEpisodes replaces all of them at once.
	 */
	private ArrayList<String> episode_titles;
	private ArrayList<String> episode_dates;
	private ArrayList<String> episode_descriptions;
	private ArrayList<String> episode_urls;
	private ArrayList<String> episode_images;
	final Context context = this;
	private ListView listview_episodes;
	/**
	 * Stays null until a load succeeds, so the filter watcher checks for null before using it.
	 */
	SimpleAdapter sadapter;
	/**
	 * Text of the last headline opened in a dialog. ResponseListener posts it once a social login
	 * completes.
	 */
	String share_string = "";
	private ProgressDialog loadDialog;
	/**
	 * Kept so onDestroy can cancel a load that is still running.
	 */
	private DownloadEpisodes download;
	private final String FEED_URL = "http://news.yahoo.com/rss/";
	/**
	 * Rebuilt on each item click. Its listener posts share_string after the user authorizes a
	 * provider.
	 */
	SocialAuthAdapter madapter;
	boolean status;
	
	private TextView home;
	 GoogleAnalyticsTracker tracker;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// allow network access on the main thread
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
		      // Relaxing the thread policy lets sendreport do network I/O on the UI thread. Without
		      // it, API 11 and later throw NetworkOnMainThreadException on that call.
		      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		    }
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds the content, or the
		// framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// initialize the tracker
		 tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession("UA-00000000-0", 30, this);
		
		setContentView(R.layout.bbc_news);
		
		
		TextView TV = (TextView) findViewById(R.id.homeBottom);
		Spannable WordtoSpan = new SpannableString(
		        "Developed By Examplesoft");        
		// Colours characters 13 up to 24, which is the name that follows "Developed By " (13
		// characters) up to the end of the 24-character string.
		WordtoSpan.setSpan(new ForegroundColorSpan
				(Color.rgb(251, 184, 2)), 13, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);        
		
		TV.setText(WordtoSpan);
		
		TextView t= (TextView) findViewById(R.id.bbcnews);
		t.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.yahoo_news3,0);
		
		
		
		filterText = (EditText) findViewById(R.id.search_box);
		// Registered before any adapter exists. The null check on sadapter in onTextChanged covers
		// keystrokes made while the feed is still loading.
		filterText.addTextChangedListener(filterTextWatcher);
		listview_episodes = (ListView) findViewById(R.id.listview_episodes);
		listview_episodes.setOnItemClickListener(this);
		episode_titles = new ArrayList<String>();
		episode_dates = new ArrayList<String>();
		episode_descriptions = new ArrayList<String>();
		episode_urls = new ArrayList<String>();
		// Starts the asynchronous load. The list stays empty until DownloadEpisodes hands the
		// result to displayEpisodes on the UI thread.
		downloadEpisodes(FEED_URL);	
		
		
		AdView adView = (AdView)this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest());
	
		
		home=(TextView)findViewById(R.id.titleTvRight);
		// Starts MainActivity on top of this screen, which stays in the back stack.
		home.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				Intent intent1 = new Intent();  
				intent1.setClass(YahooNews.this, MainActivity.class);  
				startActivity(intent1);  
						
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
	 * Only onTextChanged does any work. The other two callbacks are required by the interface and
	 * left empty.
	 */
	private TextWatcher filterTextWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// count is the number of characters inserted by this single edit, not the length of
			// the box. Typing "storm" one key at a time gives count 1 each time and logs nothing,
			// while pasting "storm" gives count 5 and logs the whole text.
			if(count>2){tracker.trackEvent("Search Keyword",  // Category
                    "Search",  // Action
                    s.toString(), // Label
                   0);  
			}
            // Narrows the visible rows to those matching the typed text, once a load has made them.
            if (sadapter != null) {
            	sadapter.getFilter().filter(s);
            }
		}

	};

	/**
	 * Shows a blocking progress dialog, then runs DownloadEpisodes on the URL. Both objects are
	 * kept in fields for later dismissal or cancellation.
	 */
	private void downloadEpisodes(String Url) {
		loadDialog = new ProgressDialog(YahooNews.this);
		loadDialog.setMessage("Loading Latest News..");
		loadDialog.setIndeterminate(true);
		loadDialog.setCancelable(false);
		loadDialog.show();
		// The dialog is not cancelable. It stays up until displayEpisodes, the failure branch of
		// onPostExecute or onDestroy dismisses it.
		download = new DownloadEpisodes();
		download.execute(Url);
	}

	/**
	 * Runs on the UI thread from onPostExecute. A null list throws at the for-each loop, and
	 * onPostExecute catches that and turns it into the error dialog.
	 */
	private void displayEpisodes(ArrayList<Episode> episodes) {
		Log.d("Alex", "Displaying Episode Titles To User");
		// These locals shadow the fields. They are filled completely and then assigned together,
		// so the fields never hold a half-built set.
		ArrayList<String> episode_titles = new ArrayList<String>();
		ArrayList<String> episode_dates = new ArrayList<String>();
		ArrayList<String> episode_descriptions = new ArrayList<String>();
		ArrayList<String> episode_urls = new ArrayList<String>();
		ArrayList<String> episode_images = new ArrayList<String>();
		 List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
		// populate the list with the episode titles
		for (Episode episode : episodes) {
			episode_titles.add(episode.getTitle());
			episode_dates.add(episode.getDate());
			episode_descriptions.add(episode.getDescription());
			episode_urls.add(episode.getLink());
			episode_images.add(episode.getImage());
			HashMap<String, String> hm = new HashMap<String, String>();         
	        hm.put("title", episode.getTitle());          
	        // SimpleAdapter treats a numeric string bound to an ImageView as a drawable resource
	        // id, so every row shows the same bundled icon.
	        hm.put("imageView1", Integer.toString(R.drawable.yahoo_news2));          
	        
	        
	        aList.add(hm) ;
		}
	
		 // Each key in from is bound to the view id at the same position in the array passed to
		 // the adapter below.
		 String[] from = {"title", "imageView1"};          
		 	this.episode_titles = episode_titles;
			this.episode_dates = episode_dates;
			this.episode_descriptions = episode_descriptions;
			this.episode_urls = episode_urls;
			this.episode_images = episode_images;
			sadapter = new SimpleAdapter(getBaseContext(),aList,R.layout.bbc_row,from,new int[] {R.id.title,R.id.imageView1 });
			ListView listView = (ListView)findViewById(R.id.listview_episodes);
			listView.setAdapter(sadapter); 
			loadDialog.dismiss();
		
	}

	


	/**
	 * Parses the feed in doInBackground and delivers the items, or null on any exception, to
	 * onPostExecute on the UI thread.
	 */
	private class DownloadEpisodes extends
			AsyncTask<String, Integer, ArrayList<Episode>> {
		


		protected ArrayList<Episode> doInBackground(String... url) {

			try {

				XmlFeedParser parser = new XmlFeedParser();

				ArrayList<Episode> rssItems = parser.parse(url[0],null);
				
				Log.d("Alex DB", "ITs is Do in Background Succees");

				return rssItems;

			

			} catch (Exception e) {
	
				// a null result makes onPostExecute show the error dialog
				return null;
			}

		}
		
		
		/**
		 * Any exception thrown while displaying, including the one caused by a null page, lands in
		 * the catch branch. That branch dismisses the spinner and offers a way home or a report.
		 */
		protected void onPostExecute(ArrayList<Episode> page) {
			
		

			try {

				
				displayEpisodes(page);

			} catch (Exception e) {

				

				loadDialog.dismiss(); 
				Log.d("Alex DB", "ITs In Post Execute Failure");
				AlertDialog alertDialog = new AlertDialog.Builder(YahooNews.this).create();
			    alertDialog.setTitle("Sorry for the Inconvenience!"); 
			    alertDialog.setMessage("Due To Some Technical Problem We Cant Load Latest News . Please Try Again Later");
			    alertDialog.setIcon(R.drawable.ic_launcher);
			    
			    // Returns to MainActivity by starting it fresh rather than finishing this
			    // activity.
			    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"Back To Home", new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			           
			    			
			    				Intent intent1 = new Intent();  
			    			    
			    				alertDialog.dismiss();  
			    				intent1.setClass(YahooNews.this, MainActivity.class);  
			    				startActivity(intent1);  
			                
			            }
			        });
			    
			    // Reuses loadDialog as a "sending" indicator. sendreport dismisses it on success
			    // and on both failure paths.
			    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,"Report This Issue", new DialogInterface.OnClickListener() {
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

	
	/**
	 * Builds and shows a new detail dialog for the tapped row. Every button handler in it closes
	 * over the item's index and URL.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TextView tv = (TextView) view.findViewById(R.id.title);
		String ltitle = tv.getText().toString();
		
		tracker.trackEvent("News Headline",  // Category
                "News Clicked",  // Action
                ltitle, // Label
               0);  
	
		// The row position can't be used directly, because filtering changes which rows are shown
		// and in what order. The title is looked up instead, and with duplicate titles indexOf
		// returns the first match.
		int aposition = episode_titles.indexOf(ltitle);

		final Dialog dialog = new Dialog(context);
		
		
		// Declared final so the button listeners below can capture it.
		final String Nurl = episode_urls.get(aposition);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		
		dialog.setContentView(R.layout.dialog);
		
		
		ImageView newimage=(ImageView) dialog.findViewById(R.id.newsimage);
		// An empty string means the feed item had no image, so the bundled drawable is shown.
		// Otherwise the image is downloaded off the UI thread and shown once it comes.
		if(!"".equals(episode_images.get(aposition))){
			new AsyncTask<String, Void, Bitmap>() {
				protected Bitmap doInBackground(String... src) {
					return getBitmapFromURL(src[0]);
				}
				protected void onPostExecute(Bitmap bimage) {
					newimage.setImageBitmap(bimage);
				}
			}.execute(episode_images.get(aposition));
			
		}else{
			newimage.setImageResource(R.drawable.yahoo_news);
		}
		TextView title = (TextView) dialog.findViewById(R.id.title);
		title.setTextColor(Color.rgb(45, 69, 118));
		title.setText(episode_titles.get(aposition));
		title.setFocusable(true);
		title.setSingleLine(false);
		title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// Overwritten on every item click, so a share always posts the most recently opened
		// headline.
		share_string = episode_titles.get(aposition)+". check out more on: "+Nurl;
		
		TextView details = (TextView) dialog.findViewById(R.id.details);
		details.setTextColor(Color.rgb(45, 69, 118));
		details.setText(episode_descriptions.get(aposition));
		

		TextView date = (TextView) dialog.findViewById(R.id.date);
		date.setText(episode_dates.get(aposition));
		// Authorization opens the provider's login. On success, ResponseListener.onComplete posts
		// share_string to that provider.
		madapter = new SocialAuthAdapter(new ResponseListener());
		ImageButton facebook_button=(ImageButton) dialog.findViewById(R.id.facebook);
		
		facebook_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				madapter.authorize(YahooNews.this,SocialAuthAdapter.Provider.FACEBOOK);
				
			}
		});
		
		ImageButton twitter_button=(ImageButton) dialog.findViewById(R.id.twitter);
		twitter_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				madapter.authorize(YahooNews.this,SocialAuthAdapter.Provider.TWITTER);
			}
		});
		
		ImageButton in_button=(ImageButton) dialog.findViewById(R.id.in);
		in_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				madapter.authorize(YahooNews.this,SocialAuthAdapter.Provider.LINKEDIN);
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

		
		Button dialogButtonUrl = (Button) dialog.findViewById(R.id.dialogButtonUrl);
		dialogButtonUrl.setBackgroundColor(Color.rgb(247, 192, 42));
		dialogButtonUrl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				
				// Hands the item link to whatever app handles ACTION_VIEW for that URI, usually a
				// browser.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Nurl));
				startActivity(intent);
			}

		});
		
		ImageButton sendemail = (ImageButton) dialog
				.findViewById(R.id.buttonemail);
		sendemail.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				
				tracker.trackEvent("Share YAHOO News By Email",  // Category
		                "Share",  // Action
		                "Share YAHOO News By Email", // Label
		               0); 
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Latest News from News Now");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, episode_titles.get(aposition)+" Details on: "+Nurl+"\n To get latest News on your android device Check out this application on Google Play!: https://play.google.com/store/apps/details?id=todays.news.examplesoft.");
				// The message/rfc822 type limits the chooser to apps that handle email. If none
				// exists, the catch below shows a toast.
				emailIntent.setType("message/rfc822");
				try {
				    startActivity(Intent.createChooser(emailIntent, "Choose Email Client."));
				}
				catch (android.content.ActivityNotFoundException ex) {
				    Toast.makeText(YahooNews.this, 
				     "There are no email clients installed.Please configure your email client first!", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		ImageButton sendsms = (ImageButton) dialog.findViewById(R.id.buttonsms);
		sendsms.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				tracker.trackEvent("Share YAHOO News By SMS",  // Category
		                "Share",  // Action
		                "Share YAHOO News By SMS", // Label
		               0); 
				String smsBody = episode_titles.get(aposition)+" Details on:"+Nurl;

			    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
			    sendIntent.putExtra("sms_body", smsBody); 
			    // This type targets the platform messaging app, and sms_body pre-fills the message
			    // text.
			    sendIntent.setType("vnd.android-dir/mms-sms");
			    try {
			    	startActivity(sendIntent);
			    } catch (ActivityNotFoundException e) {
			    	Toast.makeText(YahooNews.this, "There are no SMS clients installed.", Toast.LENGTH_SHORT).show();
			    }
			}
		});
		dialog.show(); 

	}
	/**
	 * Blocking download, so it is only called from a background doInBackground. It returns null on
	 * IOException, or when BitmapFactory can't decode the stream, and setImageBitmap(null) then
	 * leaves the image empty.
	 */
	public static Bitmap getBitmapFromURL(String src) {
	    try {
	        URL url = new URL(src);
	        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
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

	/************* Social Share **********/
    private final class ResponseListener implements DialogListener{

		/**
		 * Called after the user finishes logging in to a provider. It logs the provider name from
		 * the bundle, posts share_string through madapter and shows a success toast.
		 */
		@Override
		public void onComplete(Bundle values) {
			Log.d("ShareBar","Authentication Successful");
			String providerName = values.getString("provider") ;
			
			  Log.d("ShareBar_Cn", "Provider Name = "+providerName);
			  tracker.trackEvent("Share YAHOO News On "+providerName,  // Category
		                "Share",  // Action
		                "Share YAHOO News On "+providerName, // Label
		               0); 
	       // Posts to the provider that was just authorized on this adapter.
	       madapter.updateStatus(share_string);
	      
			Toast.makeText(YahooNews.this, "Posted Successfully!", Toast.LENGTH_SHORT).show();
			
			
		}

		@Override
		public void onError(SocialAuthError error) {
			error.printStackTrace();
			
			Log.d("ShareBar",error.getMessage());
		}

		@Override
		public void onCancel() {
			Log.d("ShareBar","Authentication Cancelled");
		}
		
	}

  /**
   * Posts a fixed problem report plus device model and OS version as a URL-encoded form, then
   * shows the server's reply text in a dialog. It runs on the calling thread, which here is the UI
   * thread, so the relaxed StrictMode policy from onCreate is what lets it run.
   */
  public void sendreport(){
    	
    	HttpClient httpclient = new DefaultHttpClient();
   	 HttpPost httppost = new HttpPost("http://wap.examplesoft.example/andtest/insert-report.php");
   	  
   	 String PhoneModel = android.os.Build.MODEL;
   	 String AndroidVersion = android.os.Build.VERSION.RELEASE;

   	    try {
   	        // Add your data
   	        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
   	        
   	        nameValuePairs.add(new BasicNameValuePair("appname", "News Now 1.0"));
   	        nameValuePairs.add(new BasicNameValuePair("problem_in", "Yahoo News"));
   	        nameValuePairs.add(new BasicNameValuePair("problem", "Problem In Rss Parsing"));
   	     nameValuePairs.add(new BasicNameValuePair("phone_model",PhoneModel));
   	    nameValuePairs.add(new BasicNameValuePair("os_version",AndroidVersion));
   	    nameValuePairs.add(new BasicNameValuePair("client_source", "Android"));
   	    
   	        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

   	        // Execute HTTP Post Request
   	        ResponseHandler<String> responseHandler = new BasicResponseHandler();
   	       
   	        // BasicResponseHandler returns the body as a string. For a status of 300 or above it
   	        // throws HttpResponseException, which is a ClientProtocolException and so goes to the
   	        // first catch.
   	        String response = httpclient.execute(httppost, responseHandler);
   	    	
   	    	Log.d("Alex Complain",response);
   	    	loadDialog.dismiss();
   	    // Shown only after a successful post. Its OK button goes back to MainActivity.
   	    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
   	    alertDialog.setTitle("Thank You");
   	    alertDialog.setMessage(response);
   	    alertDialog.setIcon(R.drawable.ic_launcher);
   	    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
   	        public void onClick(DialogInterface dialog, int which) {
   	        
   	        	alertDialog.dismiss(); 
   	    		Intent intent1 = new Intent();  
   			    
   	    		alertDialog.dismiss();  
   	    		intent1.setClass(YahooNews.this, MainActivity.class);  
   	    		startActivity(intent1);  

   	        }
   	    });

   	    alertDialog.show(); 

   	    } catch (ClientProtocolException e) {
   	      loadDialog.dismiss();
   	      Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
   	      Intent intent1 = new Intent();  
   	      intent1.setClass(YahooNews.this, MainActivity.class);  
   	      startActivity(intent1); 
   	        
   	    } catch (IOException e) {
   	    	loadDialog.dismiss();
   	    	Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
   	    	Intent intent1 = new Intent();  
   		      intent1.setClass(YahooNews.this, MainActivity.class);  
   		      startActivity(intent1);  
   	    }
   	    // Reached after the try block and after either catch, so the client's connections are
   	    // released in each case.
   	    httpclient.getConnectionManager().shutdown();
    }
    /**
     * Logs an analytics click and opens the developer website in a browser.
     */
    public void onClick(View v) {
    	 tracker.trackEvent("Examplesoft", "Click", "Go For Examplesoft",0);
		   Intent viewIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.examplesoft.example/"));
		   startActivity(viewIntent);
		}
}
