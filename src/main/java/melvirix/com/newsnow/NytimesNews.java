/*
 * Shows the headlines of a world-news RSS feed in a searchable list and opens a detail dialog for
 * a tapped headline. From that dialog the story can be opened in a browser or shared by email, SMS
 * or a social network. onCreate builds the screen and calls downloadEpisodes, which shows a
 * blocking progress dialog and starts DownloadEpisodes. That task parses the feed off the UI
 * thread and hands the result to displayEpisodes, which fills five parallel lists and the
 * SimpleAdapter that onItemClick and the search box then read. If loading fails, an error dialog
 * offers a return to MainActivity or sendreport, which posts device details to a report server.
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
 * Registers itself as the episode list's item-click listener in onCreate, so every tap on a row
 * arrives in onItemClick.
 */
public class NytimesNews extends Activity implements AdapterView.OnItemClickListener {
	
	private EditText filterText = null;
	/**
	 * Held as a final field so anonymous classes can reach the activity as a Context; onItemClick
	 * builds its Dialog with it.
	 */
	final Context context = this;
	/**
	 * The five episode_* lists are parallel: index i of each describes the same feed item.
	 * displayEpisodes replaces all five together, never appending to them.
	 */
	private ArrayList<String> episode_titles;
	private ArrayList<String> episode_dates;
	private ArrayList<String> episode_descriptions;
	private ArrayList<String> episode_urls;
	private ArrayList<String> episode_images;
	private ListView listview_episodes;
	private ProgressDialog loadDialog;
	private DownloadEpisodes download;
	/**
	 * Recreated on every item click, so ResponseListener always posts through the adapter that the
	 * latest dialog created.
	 */
	SocialAuthAdapter madapter;
	SimpleAdapter sadapter;
	boolean status;
    /**
     * Set in onItemClick to the title and link of the most recently opened item. It is read only
     * after a social login succeeds, so a share posts that story.
     */
    String share_string = "";
    private final String FEED_URL = "http://feeds.nytimes.com/nyt/rss/World";
    
    GoogleAnalyticsTracker tracker;
    
    /**
     * Registered on the search box in onCreate and removed in onDestroy.
     */
    private TextWatcher filterTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // count is the number of characters this edit inserted, not the length of the text.
          // Typing one character at a time therefore logs nothing, while pasting three or more
          // characters logs the whole box content.
          if(count>2)
          tracker.trackEvent(
                  "Search Keyword",  // Category
                  "Search",  // Action
                  s.toString(), // Label
                  0);       // Value
          // sadapter is assigned only in displayEpisodes. Until then, and after a failed load,
          // there is no list to filter.
          if (sadapter != null)
          	sadapter.getFilter().filter(s);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    private TextView home;
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the watcher so the search box no longer calls into this activity once it is
        // gone.
        filterText.removeTextChangedListener(filterTextWatcher);
        // A load still running is dropped with its dialog, so nothing shows on this gone screen.
        download.cancel(true);
        loadDialog.dismiss();
    }
    
    public void onCreate(Bundle savedInstanceState){
    	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // Lifts the main-thread network ban. sendreport does network I/O on the UI thread.
            // Without this, that call throws on API 11 and later.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

          }
    	super.onCreate(savedInstanceState);
    	// requestWindowFeature has to run before setContentView; Android throws if it is called
    	// after the content is set.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	tracker = GoogleAnalyticsTracker.getInstance();
    	// Start the tracker.
        tracker.startNewSession("UA-00000000-0", 30, this);
    	setContentView(R.layout.bbc_news);
    	
    	TextView TV = (TextView) findViewById(R.id.homeBottom);
       	Spannable WordtoSpan= new SpannableString("Developed By ExampleSoft");    
       	// Colours indices 13 up to 24, the text's full length, so only the part after "Developed
       	// By " changes colour.
       	WordtoSpan.setSpan(new ForegroundColorSpan(Color.rgb(251, 184, 2)), 13, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
       	TV.setText(WordtoSpan);
       	TextView bbc = (TextView) findViewById(R.id.bbcnews);
       	bbc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.new_york_times3, 0);
        filterText = (EditText) findViewById(R.id.search_box);
        
        filterText.addTextChangedListener(filterTextWatcher);
    	//Episode list view
        listview_episodes = (ListView) findViewById(R.id.listview_episodes);
        listview_episodes.setOnItemClickListener(this);
        
        // These lists start empty, so the fields are non-null before the first load finishes.
        episode_titles = new ArrayList<String>();
        episode_dates = new ArrayList<String>();
        episode_descriptions = new ArrayList<String>();
        episode_urls = new ArrayList<String>();
        
    	// Returns at once because the load is asynchronous, so the ad and home button below are
    	// set up while the feed is still downloading.
    	downloadEpisodes(FEED_URL);
    	AdView adView = (AdView)findViewById(R.id.adView);
	    adView.loadAd(new AdRequest());
	    home = (TextView) findViewById(R.id.titleTvRight);
		
		// The header's home text takes the user back to MainActivity.
		home.setOnClickListener(new View.OnClickListener() 
		 {
		   public void onClick(View v) {

			   Intent intent = new Intent();
			   intent.setClass(NytimesNews  .this, MainActivity.class);
			   startActivity(intent);
				
			}

		});
		
	
    }
    //Shows the loading dialog and starts the episode download
    private void downloadEpisodes(String Url) {
        // A new dialog is built on each call. Because it is not cancelable, it stays up until
        // displayEpisodes or the failure branch of DownloadEpisodes dismisses it, which keeps the
        // list out of reach mid-load.
        this.loadDialog = new ProgressDialog(this);
        this.loadDialog.setMessage("Loading Latest News..");
        this.loadDialog.setIndeterminate(true);
        this.loadDialog.setCancelable(false);
        loadDialog.show();
        download = new DownloadEpisodes();
        download.execute(Url);
    }

    /**
     * Builds fresh local lists and assigns them to the fields only after the loop, so onItemClick
     * never sees a half-filled set. Each row map carries the title plus a drawable resource id
     * stored as a string; SimpleAdapter treats a string bound to an ImageView as a resource id, so
     * every row shows the same bundled logo. For example, 20 episodes give 20 maps and five
     * 20-entry lists in feed order.
     */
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
            hm.put("imageView1", Integer.toString(R.drawable.new_york_times2));
            aList.add(hm);
            
        }
        
        String[] from = new String[]{"title", "imageView1"};
        this.episode_titles = episode_titles;
        this.episode_dates = episode_dates;
        this.episode_descriptions = episode_descriptions;
        this.episode_urls = episode_urls;
        this.episode_images = episode_images;
        // From here sadapter is non-null, which turns on filtering in the watcher; its filter
        // matches the typed text against the row maps' values.
        sadapter = new SimpleAdapter(this.getBaseContext(), aList, R.layout.bbc_row, from, new int[]{R.id.title, R.id.imageView1});
        ListView listView = (ListView) findViewById(R.id.listview_episodes);
        listView.setAdapter(sadapter);
        // Ends the load on success. A throw anywhere above skips this line, and the catch in
        // onPostExecute dismisses the dialog instead.
        this.loadDialog.dismiss();

    }
    @Override
    public void onItemClick(
    		 AdapterView<?> myAdapter, View myView, int myItemInt, long mylng
    		) {
    	
    	//get reference to the row 
        
        
          TextView tv = (TextView) myView.findViewById(R.id.title);
          // The row's title text, not myItemInt, picks the item. Once the search filter hides
          // rows, the adapter position no longer matches an index in the parallel lists. With
          // duplicate titles, indexOf returns the first match, so the earlier item's details show.
          String ltitle = tv.getText().toString();
          tracker.trackEvent(
                  "News Headline",  // Category
                  "News Clicked",  // Action
                  ltitle, // Label
                  0);       // Value
          int aposition = episode_titles.indexOf(ltitle);
          // A new dialog is built for each tap, and all its views and listeners are bound to this
          // item's index and link.
          final Dialog dialog = new Dialog(context);
  		  final String Nurl = episode_urls.get(aposition);  
  		  dialog.getWindow();
  		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.setContentView(R.layout.dialog);
	    
	    ImageView newimage = (ImageView)dialog.findViewById(R.id.newsimage);
	    // An empty image string falls back to the bundled logo without any network call. Any
	    // other is fetched off the UI thread and shown once it comes.
	    if(!"".equals(episode_images.get(aposition))){ 
	    	new AsyncTask<String, Void, Bitmap>() {
	    		protected Bitmap doInBackground(String... src) {
	    			return getBitmapFromURL(src[0]);
	    		}
	    		// onPostExecute runs on the UI thread, where views may be touched. A null bitmap
	    		// from a failed fetch leaves the image view empty.
	    		protected void onPostExecute(Bitmap bimage) {
	    			newimage.setImageBitmap(bimage);
	    		}
	    	}.execute(episode_images.get(aposition));
	    	
	    }else{
	    	newimage.setImageResource(R.drawable.new_york_times);
	    }
	    
	    TextView title = (TextView)dialog.findViewById(R.id.title);
	    title.setTextColor(android.graphics.Color.rgb(0, 66, 118));
	    title.setText(episode_titles.get(aposition));
	    title.setFocusable(true);
	    title.setSingleLine(false);
        title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        
        // Stored for ResponseListener, which posts it only after one of the social buttons below
        // completes authorization.
        share_string = episode_titles.get(aposition)+". check out more on: "+Nurl;  
        
	    TextView details = (TextView)dialog.findViewById(R.id.details);
	    details.setTextColor(android.graphics.Color.rgb(0, 66, 118));
	    details.setText(episode_descriptions.get(aposition));
	    
	    TextView date = (TextView)dialog.findViewById(R.id.date);
	    date.setText(episode_dates.get(aposition));
	    
	    // A fresh adapter with a new ResponseListener. authorize starts the chosen provider's
	    // login, and a successful login ends in onComplete.
	    madapter = new SocialAuthAdapter(new ResponseListener());
	    
	    ImageButton facebook_button = (ImageButton) dialog.findViewById(R.id.facebook);
	    facebook_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				madapter.authorize(NytimesNews.this, SocialAuthAdapter.Provider.FACEBOOK);
				
			}
		});
	    ImageButton twitter_button = (ImageButton) dialog.findViewById(R.id.twitter);
	    twitter_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				madapter.authorize(NytimesNews.this, SocialAuthAdapter.Provider.TWITTER);
				
			}
		});
	    
	    ImageButton in_button = (ImageButton) dialog.findViewById(R.id.in);
	    in_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				madapter.authorize(NytimesNews.this, SocialAuthAdapter.Provider.LINKEDIN);
				
			}
		});
	    
	    ImageButton dialogButton = (ImageButton) dialog.findViewById(R.id.dialogButtonOK);
	    // if button is clicked, close the custom dialog
	    dialogButton.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	            dialog.dismiss();
	        }
	    });
	    
	    Button dialogButtonUrl = (Button) dialog.findViewById(R.id.dialogButtonUrl);
	    dialogButtonUrl.setBackgroundColor(android.graphics.Color.rgb(53, 53, 53));
	    dialogButtonUrl.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {

	            // Opens the item's link in whichever app handles a VIEW of that URI, usually a
	            // browser.
	            Intent intent = new Intent(Intent.ACTION_VIEW, 
	            Uri.parse(Nurl));
	            startActivity(intent);
	        }
	    });
	    
	    ImageButton sendemail = (ImageButton) dialog.findViewById(R.id.buttonemail);
	    sendemail.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View arg0) {
	        	tracker.trackEvent("Share New York Times News By Email", "Share", "Share New York Times News By Email", 0);
	             Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
	             emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Latest News from News Now"); 
	             emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, episode_titles.get(aposition)+" Details on: "+Nurl+"\n To get latest News on your android device Check out this application on Google Play!: https://play.google.com/store/apps/details?id=todays.news.examplesoft.");
	             // This MIME type narrows the chooser to apps that handle email messages.
	             emailIntent.setType("message/rfc822"); 
	             try {
	            	 // Wraps the intent in a chooser. If no app can take it, the catch shows a
	            	 // toast instead of letting the exception end the activity.
	            	 startActivity(Intent.createChooser(emailIntent, "Choose Email Client."));
	             } catch (ActivityNotFoundException ex) {
	            	
	            	 Toast.makeText(NytimesNews.this, "There are no email clients installed.Please configure your email client first!", Toast.LENGTH_SHORT).show();
	             }
	             
	            
	        }
	    });
	    
	    ImageButton sendsms = (ImageButton) dialog.findViewById(R.id.buttonsms);
	    sendsms.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View arg0) {
	        	tracker.trackEvent("Share New York Times News By SMS", "Share", "Share New York Times News By SMS", 0);
	        	String smsBody = episode_titles.get(aposition)+" Details on: "+Nurl;
	        	Intent sendIntent = new Intent(Intent.ACTION_VIEW);         
	        	sendIntent.putExtra("sms_body", smsBody); 
	        	// This type targets the messaging app, and sms_body prefills the message text.
	        	sendIntent.setType("vnd.android-dir/mms-sms");
	        	try {
	        		startActivity(sendIntent);
	        	} catch (ActivityNotFoundException e) {
	        		Toast.makeText(NytimesNews.this, "There are no SMS clients installed.", Toast.LENGTH_SHORT).show();
	        	}
	            
	        }
	    });
	
		  // Nothing is visible until here; all views and listeners are wired up first.
		  dialog.show();
    	
		
    }
    
    /**
     * Opens a connection, decodes the whole response into a Bitmap, then disconnects. An
     * IOException, such as a malformed URL, a network failure or an error status, yields null, and
     * BitmapFactory also returns null for data it cannot decode, so callers must accept null. The
     * call blocks, which is why onItemClick runs it on a background thread.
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
     * Posts six URL-encoded form fields (app name, screen, problem, device model, Android release,
     * client source) and waits for the reply on the calling thread. On success the server's
     * response body becomes the message of a dialog whose OK button returns to MainActivity. On a
     * protocol or I/O error, a toast shows the exception message and MainActivity starts at once.
     * Each path first dismisses loadDialog, which the report button showed.
     */
    public void sendreport(){
        HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost("http://reports.example/andtest/insert-report.php");
		
		 String PhoneModel = Build.MODEL;
		 String AndroidVersion = Build.VERSION.RELEASE;
			 
			  
		 try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6); 
				
				nameValuePairs.add(new BasicNameValuePair("appname", "News Now 1.0"));
				nameValuePairs.add(new BasicNameValuePair("problem_in","Nytimes News"));
				nameValuePairs.add(new BasicNameValuePair("problem", "Problem In Rss Parsing"));
				nameValuePairs.add(new BasicNameValuePair("phone_model", PhoneModel));
				nameValuePairs.add(new BasicNameValuePair("os_version", AndroidVersion));
				nameValuePairs.add(new BasicNameValuePair("client_source", "Android"));
				
				
				
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));   

				// Execute HTTP Post Request 
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
				// BasicResponseHandler returns the body as a string. For any status of 300 or more
				// it throws HttpResponseException, a ClientProtocolException, which lands in the
				// first catch.
				final String response = httpclient.execute(httppost, responseHandler);
				Log.d("Alex Complain", response );
				loadDialog.dismiss();
				final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
				alertDialog.setTitle("Thank You");
				alertDialog.setMessage(response);
				alertDialog.setIcon(R.drawable.ic_launcher);
				alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
				  public void onClick(DialogInterface dialog, int which) {
				    alertDialog.dismiss();
				    Intent intent = new Intent();
					alertDialog.dismiss();
					intent.setClass(NytimesNews.this, MainActivity.class);
					startActivity(intent);
				  }  
				});
				alertDialog.show();
			} catch (ClientProtocolException e) {
				loadDialog.dismiss();
				Toast.makeText(getApplicationContext(), e.getMessage(),
						   Toast.LENGTH_LONG).show();
				Intent intent = new Intent();
				intent.setClass(NytimesNews.this, MainActivity.class);
				startActivity(intent);
			} catch (IOException e) {
				loadDialog.dismiss();
				Toast.makeText(getApplicationContext(), e.getMessage(),
						   Toast.LENGTH_LONG).show();
				Intent intent = new Intent();
				intent.setClass(NytimesNews.this, MainActivity.class);
				startActivity(intent);
			} 
		// Reached after the try completes or after either catch runs, and releases the client's
		// connections.
		httpclient.getConnectionManager().shutdown();
    }
    
    /**
     * Logs the click, then opens the developer's website in a browser through a VIEW intent. Its
     * public (View) signature is the one a layout's onClick attribute calls.
     */
    public void onClick(View v)
    {
    	tracker.trackEvent(
                "ExampleSoft",  // Category
                "Click",  // Action
                "Go For ExampleSoft", // Label
                0);       // Value
    	Intent viewIntent = new Intent(Intent.ACTION_VIEW, 
    			Uri.parse("http://www.examplesoft.example/"));
    	startActivity(viewIntent);
    }
    
    /**
     * Receives the outcome of madapter.authorize. Only a successful login posts anything; errors
     * and cancellation are just logged.
     */
    private final class ResponseListener implements DialogListener {

	    @Override
	    public void onComplete(Bundle values) {
	    	Log.d("ShareBar", "Authentication Successful");
	    	// Get name of provider after authentication
	    	final String providerName = values.getString("provider");
	    	Log.d("ShareBar_Cn", "Provider Name = " + providerName);
	    	 tracker.trackEvent(
	                 "Share New York Time News On "+providerName,  // Category
	                 "Share",  // Action
	                 "Share New York Time News On "+providerName, // Label
	                 0);       // Value
	    	// Posts the text of the most recently opened item as a status update through the
	    	// provider just authorized.
	    	madapter.updateStatus(share_string);
	    	Toast.makeText(NytimesNews.this, "Posted Successfully!", Toast.LENGTH_SHORT).show();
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
	    
	  //Downloads episodes in background
	    private class DownloadEpisodes extends AsyncTask<String, Integer, ArrayList<Episode>> {
	        @Override
	        protected ArrayList<Episode> doInBackground(String... url) {
	            try {
	                XmlFeedParser parser = new XmlFeedParser();
	                // Runs on a worker thread. Any exception from the parser, whether a network or
	                // a parse error, ends here as a null result.
	                ArrayList<Episode> result = parser.parse(url[0], "UN");
	                Log.d("Alex DB", "ITs is Do in Background Succees");
	                return result;
	            } catch (Exception e) {
	                // a null result makes onPostExecute show the error dialog
	                return null;
	            }
	        }

	        /**
	         * Runs on the UI thread. A null list makes the for-each in displayEpisodes throw
	         * NullPointerException, as does any other failure while building the list, and both
	         * land in the catch.
	         */
	        protected void onPostExecute(ArrayList<Episode> result) {
	            try {
	                displayEpisodes(result);
	                   
	            }catch (Exception e) {
	            	// On success displayEpisodes dismissed this dialog. Here it is dismissed
	            	// before the alert so the two dialogs don't stack.
	            	loadDialog.dismiss();
	                Log.d("Alex DB", "ITs In Post Execute Failure");
	                final AlertDialog alertDialog = new AlertDialog.Builder(NytimesNews.this).create();
	                alertDialog.setTitle("Sorry for the Inconvenience!");
					alertDialog.setMessage("Due To Some Technical Problem We Cant Load Latest News . Please Try Again Later");
					alertDialog.setIcon(R.drawable.ic_launcher);
					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Back To Home", new DialogInterface.OnClickListener() {
					  public void onClick(DialogInterface dialog, int which) {
						   
						    Intent intent = new Intent();
							alertDialog.dismiss();
							intent.setClass(NytimesNews.this, MainActivity.class);
							startActivity(intent);
						  }  
					});
	                // Reuses the same progress dialog with a new message while sendreport runs;
	                // sendreport dismisses it on each of its outcomes.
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

}
