/*
 * Shows a news feed as a searchable list and lets the user open, read and share each item.
 * onCreate shows a progress dialog and starts DownloadEpisodes, which parses the feed on a worker
 * thread and hands the result to displayEpisodes on the UI thread. displayEpisodes fills five
 * parallel lists and a SimpleAdapter that the search box filters; a failed load instead leads to
 * an error dialog that can return home or post a report through sendreport. Tapping a row opens a
 * detail dialog for that item, found again by its title, with buttons to open the link or share it
 * by email, SMS or a social provider. Share text is kept in share_string until ResponseListener
 * posts it after authorization, and analytics events are logged for searches, clicks and shares.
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
 * Screen for one news feed; it handles row taps itself through onItemClick, so the list view takes
 * this activity as its listener.
 */
public class BbcNews extends Activity implements OnItemClickListener {
	
	 /**
	  * One progress dialog per load; the report path reuses it after the load fails, and onDestroy
	  * dismisses it.
	  */
	 private ProgressDialog loadDialog;
	 /**
	  * Kept so onDestroy can cancel a load that is still running.
	  */
	 private DownloadEpisodes download;
     private ListView listview_episodes;
     /**
      * Parallel lists: index i in each one refers to the same feed item. displayEpisodes replaces
      * all five together.
      */
     private ArrayList<String> episode_images,episode_urls,episode_descriptions,episode_dates,episode_titles; 
     private TextView home;
     private EditText filterText = null;
     final Context context = this;
     SocialAuthAdapter madapter;
    boolean status;
    /**
     * Text posted by ResponseListener; set each time an item's dialog opens, so it always holds
     * the last item opened.
     */
    String share_string="";
    private final String FEED_URL = "http://feeds.bbci.co.uk/news/rss.xml?edition=uk";
    /**
     * Null until the first successful load; the search watcher checks for this before filtering.
     */
    SimpleAdapter sadapter;
    /**
     * One analytics session, started in onCreate and used by the watcher, the item dialog, the
     * share buttons and ResponseListener.
     */
    GoogleAnalyticsTracker tracker;
    
	/** Called when the activity is first created. */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		 // A network call runs on the UI thread here: the error dialog calls sendreport. Relaxing
		 // the thread policy first stops API 11+ from throwing NetworkOnMainThreadException on it.
		 if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
             StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
             StrictMode.setThreadPolicy(policy);
         }
        
         
		super.onCreate(savedInstanceState);
		 // Must come before setContentView below; requesting a window feature after content is set
		 // throws.
		 requestWindowFeature(Window.FEATURE_NO_TITLE); 
		 
		 tracker = GoogleAnalyticsTracker.getInstance();

		    // The 30 is the dispatch period, in seconds, for sending queued events.
		    tracker.startNewSession("UA-XXXXXXXX-X", 30, this);
		 
		setContentView(R.layout.bbc_news);
		
		//home bar in bottom
		TextView TV = (TextView)findViewById(R.id.homeBottom);
		 Spannable WordtoSpan = new SpannableString("Developed By ExampleSoft"); 
		 // Start 13 is the length of the first two words and their spaces, and end 24 is the whole
		 // string length, so only the last word is coloured.
		 WordtoSpan.setSpan(new ForegroundColorSpan(Color.rgb(251,184,2)), 13, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		                
		   TV.setText(WordtoSpan);
		   ((TextView) findViewById(R.id.bbcnews)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bbc_news3, 0); 
		   
		   
		   filterText = (EditText) findViewById(R.id.search_box); 
		   filterText.addTextChangedListener(filterTextWatcher); 
		   
		    listview_episodes = (ListView) findViewById(R.id.listview_episodes);
	        listview_episodes.setOnItemClickListener(this);
	        
	        episode_titles = new ArrayList<String>();
	        episode_dates = new ArrayList<String>();
	        episode_descriptions = new ArrayList<String>();
	        episode_urls = new ArrayList<String>();
	       
	        // Starts the asynchronous load; the list stays empty until onPostExecute runs.
	        downloadEpisodes(FEED_URL);
	        AdView adView = (AdView)BbcNews.this.findViewById(R.id.adView);
	       adView.loadAd(new AdRequest());
		   
		   home = (TextView) findViewById(R.id.titleTvRight);

	   // Opens the home screen on top of this one; this activity is not finished.
	   home.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
	     Intent intent = new Intent();
	     intent.setClass(BbcNews.this,MainActivity.class);
	     startActivity(intent); 
	    }
	   });
	   
		   
		   
	}
	
	 /**
	  * Filters the list on each change to the search box and logs some of the typed text to
	  * analytics.
	  */
	 private TextWatcher filterTextWatcher = new TextWatcher() { 
	      
	        public void afterTextChanged(Editable s) { 
	        } 
	      
	        public void beforeTextChanged(CharSequence s, int start, int count, int after) { 
	        } 
	      
	        public void onTextChanged(CharSequence s, int start, int before, int count) { 
	        	// count is the number of characters just inserted, not the text length, so an
	        	// event is logged only when one edit adds three or more characters at once, such
	        	// as a paste.
	        	if (count > 2) {
	        		tracker.trackEvent(
	        	            "Search Keyword",  // Category
	        	            "Search",  // Action
	        	            s.toString(),   // Label
	        	            0);            // Value
				}
	            // There is no adapter to filter before a load has filled the list.
	            if (sadapter != null) {
	            	// The adapter's filter matches against its row maps, so the visible rows and
	            	// their positions change, while the parallel lists keep their full contents.
	            	sadapter.getFilter().filter(s); 
	            }
	        } 
	    }; 
	    
	    
	    @SuppressLint("NewApi")
		@Override
	    protected void onDestroy() { 
	        super.onDestroy(); 
	         
	        filterText.removeTextChangedListener(filterTextWatcher); 
	        // A load still running is dropped with its dialog, so nothing shows on this gone screen.
	        download.cancel(true);
	        loadDialog.dismiss();
	    } 
	    
	    private void downloadEpisodes(String feedUrl) {
        loadDialog = new ProgressDialog(this);
        loadDialog.setMessage("Loading Latest News..");
        loadDialog.setIndeterminate(true);
        // Not cancelable, so the user cannot dismiss it; it stays up until displayEpisodes or the
        // error path dismisses it.
        loadDialog.setCancelable(false);
        loadDialog.show();
        
        download = new DownloadEpisodes();
        // doInBackground runs on a worker thread, and onPostExecute then runs on the UI thread,
        // where views may be touched.
        download.execute(feedUrl);
    }
	    /**
	     * Loads and parses the feed off the UI thread, then shows the result or the error dialog.
	     */
	    private class DownloadEpisodes extends AsyncTask<String, Integer, ArrayList<Episode>> {

        @Override
        protected ArrayList<Episode> doInBackground(String... url) {
            ArrayList<Episode> episodes;
            try {
                XmlFeedParser parser = new XmlFeedParser();
                // The url array holds only the feed address passed to execute, so index 0 is the
                // only element read.
                episodes = parser.parse(url[0],null);
                Log.d("Rowan DB","ITs is Do in Background Succees");
            } catch (Exception e) {
                // Any parse or network failure becomes a null result, which onPostExecute turns
                // into the error dialog.
                episodes = null;
            }
            return episodes;
        }
        
        @Override
        protected void onPostExecute(ArrayList<Episode> result) {
        	
      	try{  
      		
            // A null result makes displayEpisodes throw when it loops, which lands in the catch
            // below; an empty list shows an empty screen with no error.
            displayEpisodes(result);
            
	      	}
	      	catch(Exception ex)
	      	{
	      		
	      		// Dismissed first so the non-cancelable progress dialog does not stay up behind
	      		// the alert.
	      		loadDialog.dismiss();
		  	          Log.d("Rowan DB","ITs In Post Execute Failure");
			  	          
		  	         	AlertDialog alertDialog = new AlertDialog.Builder(BbcNews.this).create();
		  	            // Setting Dialog Title
		  	            alertDialog.setTitle("Sorry for the Inconvenience!");

		  	         
		  	            alertDialog.setMessage("Due To Some Technical Problem We Cant Load Latest News . Please Try Again Later");
		  	 
		  	                // Setting Icon to Dialog
		  	            alertDialog.setIcon(R.drawable.ic_launcher);
		  	            
		  	          // The positive button leaves for the home screen; the negative one below
		  	          // posts a report instead.
		  	          alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Back To Home", new DialogInterface.OnClickListener() {  
	           		      public void onClick(DialogInterface dialog, int which) {
	           		    		  
	           		    		 	Intent intent = new Intent();
	           		     			alertDialog.dismiss();
	           		    			intent.setClass(BbcNews.this,MainActivity.class);
	           		    		 	
	           		    		startActivity(intent);
	           		    	
	           		    	  
	           		 }});
	            		  
	            		  alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Report This Issue", new DialogInterface.OnClickListener() {  
	     		      public void onClick(DialogInterface dialog, int which) {
	     		    		  
	     		    		  
	     		    		  alertDialog.dismiss();
	     		    		  	// The progress dialog dismissed above is reused while the report
	     		    		  	// is posted; sendreport dismisses it again on success and on each
	     		    		  	// failure it catches.
	     		    		  	loadDialog.setMessage("Sending Report.");
	    	     			     loadDialog.setIndeterminate(true);
	    	     			     loadDialog.setCancelable(false);
	    	     			     loadDialog.show();
	    	      				sendreport();
		     		    	  
		     		 }});
	            	 
		  	                // Showing Alert Message
		  	            alertDialog.show();
	      	}  
            
          
        }
    }
	    /**
	     * Expects a non-null list and must run on the UI thread, since it replaces the list view's
	     * adapter.
	     */
	    private void displayEpisodes(ArrayList<Episode> episodes) {
	    	Log.d("Rowan","Displaying Episode Titles To User");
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
	       	// SimpleAdapter treats a string that parses as an integer as a drawable resource id,
	       	// so every row shows the same bundled image, not the item's own picture.
	       	hm.put("imageView1", Integer.toString(R.drawable.bbc_news2) );
	        	aList.add(hm);
	            
	        }
	        // Keys pair with the view ids by position: "title" goes to R.id.title and "imageView1"
	        // goes to R.id.imageView1.
	        String[] from = { "title","imageView1"};
	    	
	        

	        // The fields are swapped only after all five lists are built, so index i stays aligned
	        // across them.
	        this.episode_titles = episode_titles;
	        this.episode_dates = episode_dates;
	        this.episode_descriptions = episode_descriptions;
	        this.episode_urls = episode_urls;
	        this.episode_images = episode_images;
	        
	        sadapter = new SimpleAdapter(getBaseContext(), aList,
					R.layout.bbc_row, from, new int[] {R.id.title,R.id.imageView1});
	
			  ListView listView = (ListView)findViewById(R.id.listview_episodes);
	      
			  listView.setAdapter(sadapter);
	        // Ends the loading state started in downloadEpisodes.
	        loadDialog.dismiss();
	    }
	    

		/**
		 * Opens a detail dialog for the tapped item, with its image, text, link and share buttons.
		 */
		public void onItemClick(AdapterView<?> parent, View row, int position,
				long id) {
			 // The title is read from the row view because, once the list is filtered, position
			 // counts visible rows and not places in the full lists.
			 TextView v = (TextView) row.findViewById(R.id.title);
			 String ltitle  = v.getText().toString(); 
			 
			 tracker.trackEvent(
		                "News Headline",  // Category
		                "News Clicked",  // Action
		                 ltitle,    // Label
		                0);           // Value
			 
			// Maps the title back to its index in the full lists; with duplicate titles, the first
			// match is used.
			int aposition =  episode_titles.indexOf(ltitle);
			
			
			
	     
	      final Dialog dialog = new Dialog(context);
	      final String Nurl = episode_urls.get(aposition) ;
	       dialog.getWindow();
	      // As with the activity, the no-title feature has to be requested before the dialog's
	      // content view is set.
	      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      dialog.setContentView(R.layout.dialog);
	      
	      ImageView newimage = (ImageView) dialog.findViewById(R.id.newsimage);
	      // An empty image string means the item has no picture, and the bundled drawable is
	      // shown. Otherwise the picture is fetched off the UI thread and shown once it comes.
	      if(!"".equals(episode_images.get(aposition)))
	      {
	     new AsyncTask<String, Void, Bitmap>() {
	    	 protected Bitmap doInBackground(String... src) {
	    		 return getBitmapFromURL(src[0]);
	    	 }
	    	 protected void onPostExecute(Bitmap bimage) {
	    		 newimage.setImageBitmap(bimage);
	    	 }
	     }.execute(episode_images.get(aposition));
	      }else{
	    		newimage.setImageResource(R.drawable.bbc_news);
	      }
	 	    TextView title = (TextView) dialog.findViewById(R.id.title);
	 	    title.setTextColor(Color.rgb(144,0,0));
	 	    title.setText(episode_titles.get(aposition));
	 	    title.setFocusable(true);
	    	title.setSingleLine(false);
	    	title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
	    	
	    	
	    	// For a title "Storm hits coast" this gives "Storm hits coast. check out more on: "
	    	// followed by the item's link.
	    	share_string  = episode_titles.get(aposition) +". check out more on: "+Nurl;
	    
	    	
			 	TextView details = (TextView) dialog.findViewById(R.id.details);
			 	details.setTextColor(Color.rgb(144,0,0));
			 	
			 details.setText(episode_descriptions.get(aposition));
			 
			 
			 TextView date = (TextView) dialog.findViewById(R.id.date);
			 date.setText(episode_dates.get(aposition)); 
			  // A new adapter is made for each opened item; after any of the three provider
			  // buttons authorizes, its ResponseListener posts share_string.
			  madapter = new SocialAuthAdapter(new ResponseListener());
		        ImageButton facebook_button = (ImageButton) dialog.findViewById(R.id.facebook);
		        facebook_button.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		                madapter.authorize(BbcNews.this, Provider.FACEBOOK);
		            }
		        });
		        ImageButton twitter_button = (ImageButton) dialog.findViewById(R.id.twitter);
		        twitter_button.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		                madapter.authorize(BbcNews.this, Provider.TWITTER);
		            }
		        });
		        ImageButton in_button = (ImageButton) dialog.findViewById(R.id.in);
		        in_button.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		                madapter.authorize(BbcNews.this, Provider.LINKEDIN);
		            }
		        });
			 
			  ImageButton dialogButton = (ImageButton) dialog.findViewById(R.id.dialogButtonOK);
		      // if button is clicked, close the custom dialog
		      
		      dialogButton.setOnClickListener(new OnClickListener() {
		          @Override
		          public void onClick(View v) {
		              // Closes only the detail dialog; the list screen stays as it was.
		              dialog.dismiss();
		          }
		      });
		      
		      final Button dialogButtonUrl = (Button) dialog.findViewById(R.id.dialogButtonUrl);
		      dialogButtonUrl.setBackgroundColor(Color.rgb(144,0,0));
		      dialogButtonUrl.setOnClickListener(new OnClickListener() {
		          @Override
		          public void onClick(View v) {
		              // Opens the item's link in whatever app handles it, usually a browser.
		              Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Nurl));
		     		 startActivity(intent);
		     		
		          }
		      });
		      ImageButton sendemail = (ImageButton) dialog.findViewById(R.id.buttonemail);
		      
		      sendemail.setOnClickListener(new View.OnClickListener() {

				      public void onClick(View arg0) {

				    	  tracker.trackEvent(
				                  "Share BBC News By Email",  // Category
				                  "Share",  // Action
				                   "Share BBC News By Email",    // Label
				                  0);           // Value
				    	  
				    	    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

				            /* Fill it with Data */

				            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Latest News from News Now");

				            // The body holds the item title and link, followed by a fixed line
				            // promoting the app.
				            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, episode_titles.get(aposition)+" Details on: "+Nurl +"\n To get latest News on your android device Check out this application on Google Play!: https://play.google.com/store/apps/details?id=todays.news.examplesoft.");

				          

				            /* Send it off to the Activity-Chooser */

				            emailIntent.setType("message/rfc822");
				            try
				            {
				            	// The chooser lets the user pick an email app; if no app can take
				            	// the intent, the toast below is shown instead.
				            	startActivity(Intent.createChooser(emailIntent, "Choose Email Client."));
				            	
				            }catch(ActivityNotFoundException exc)
				            {
				            	 Toast.makeText(BbcNews.this, "There are no email clients installed.Please configure your email client first!", Toast.LENGTH_SHORT).show();
				            }

				    }

				});
			      
			      ImageButton sendsms = (ImageButton) dialog.findViewById(R.id.buttonsms);
			      
			      sendsms.setOnClickListener(new OnClickListener() {
		        	
		 	 	    @Override

		 	 	    public void onClick(View arg0) {

		 	 	         tracker.trackEvent(
				                  "Share BBC News By SMS",  // Category
				                  "Share",  // Action
				                   "Share BBC News By SMS",    // Label
				                  0);           // Value
		 	 	    	
		 	 	       // The same title-and-link text as the email body, without the promotional
		 	 	       // line.
		 	 	       String sms_body = episode_titles.get(aposition)+" Details on: "+Nurl;

		 	 	      Intent sendIntent = new Intent(Intent.ACTION_VIEW);

		 	 	      sendIntent.putExtra("sms_body", sms_body); 

		 	 	      // With ACTION_VIEW, this type opens the messaging app, which prefills its
		 	 	      // text from the sms_body extra.
		 	 	      sendIntent.setType("vnd.android-dir/mms-sms");

		 	 	      try {
		 	 	    	  startActivity(sendIntent);
		 	 	      } catch (ActivityNotFoundException e) {
		 	 	    	  Toast.makeText(BbcNews.this, "There are no SMS clients installed.",
		 	 	    			  Toast.LENGTH_SHORT).show();
		 	 	      }

		 	 	    } // end of onClick

		 	 	});
			      
			      dialog.show();
			      
		}
		/**
		 * Fetches and decodes an image over the network, blocking the calling thread, so it is
		 * called from a background task here.
		 */
		public static Bitmap getBitmapFromURL(String src) {
		    try {
		    	Bitmap myBitmap = null;
		        URL url = new URL(src);
		        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		        connection.setDoInput(true);
		        connection.connect();
		        InputStream input = connection.getInputStream();
		        // Returns null when the bytes do not decode as an image; setImageBitmap(null) then
		        // leaves the view empty.
		        myBitmap = BitmapFactory.decodeStream(input);
		        connection.disconnect();
		        return myBitmap;
		    } catch (IOException e) {
		       // A failed connection or read also yields null, so the caller sees the same result
		       // as an undecodable image.
		       return null;
		    }
		}
		/**
		 * Posts a problem report form to the report server on the calling thread, then shows the
		 * server's reply or returns home on failure.
		 */
		public void sendreport()
		{
			
			HttpClient httpclient = new DefaultHttpClient();
	        HttpPost httppost = new HttpPost("http://reports.example/andtest/insert-report.php");
	        String PhoneModel = android.os.Build.MODEL;
	        String AndroidVersion = android.os.Build.VERSION.RELEASE;
	        try {
	            // Add your data
	            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
	                nameValuePairs.add(new BasicNameValuePair("appname","News Now 1.0" ));
	                nameValuePairs.add(new BasicNameValuePair("problem_in","BBC" ));
	                nameValuePairs.add(new BasicNameValuePair("problem","Problem In Rss Parsing" ));
	                nameValuePairs.add(new BasicNameValuePair("phone_model",PhoneModel ));
	                nameValuePairs.add(new BasicNameValuePair("os_version",AndroidVersion ));
	                nameValuePairs.add(new BasicNameValuePair("client_source","Android" ));
	               
	                // Sent as an application/x-www-form-urlencoded body.
	                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	              
	            // Execute HTTP Post Request
	            ResponseHandler<String> responseHandler = new BasicResponseHandler();
	            // BasicResponseHandler returns the body only for a 2xx status; any other status
	            // throws HttpResponseException, a ClientProtocolException, and is handled by the
	            // first catch.
	            String response = httpclient.execute(httppost, responseHandler);
	            Log.d("Rowan Complain",response);
	            
	            
	            loadDialog.dismiss();
	            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	            alertDialog.setTitle("Thank You");

	            // The server's reply text is shown as the message.
	            alertDialog.setMessage(response);
	 
	                // Setting Icon to Dialog
	            alertDialog.setIcon(R.drawable.ic_launcher);
	          
	            // Dismisses the alert and goes to the home screen.
	            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
	            	public void onClick(DialogInterface dialog, int which) {
	            		alertDialog.dismiss();
	            		Intent intent = new Intent();
	     			alertDialog.dismiss();
	    			intent.setClass(BbcNews.this,MainActivity.class);
	    			 

	    			startActivity(intent);
	    			
	    			 
	            	}});
	 
	                // Showing Alert Message
	            alertDialog.show();
	            
	            
	            
	        } catch (ClientProtocolException e) {
	        	// Both failure paths dismiss the progress dialog, show the exception message and
	        	// go to the home screen.
	        	loadDialog.dismiss();
	        			Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
	    				Intent intent = new Intent();
	 			
	    			intent.setClass(this,MainActivity.class);
	 		startActivity(intent);
	        } catch (IOException e) {
	        	loadDialog.dismiss();
	        	Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
				Intent intent = new Intent();
			intent.setClass(this,MainActivity.class);
		startActivity(intent);
	        }
	        // Runs after the success path and after both caught failures, releasing the client's
	        // connections.
	        httpclient.getConnectionManager().shutdown();
		}
		/**
		 * Logs a click event and opens a fixed web page in a viewer app.
		 */
		public void onClick(View v) {
			tracker.trackEvent(
	                "ExampleSoft",  // Category
	                "Click",  // Action
	                 "Go For ExampleSoft",    // Label
	                0);           // Value
			 
			Intent viewIntent = 
					  new Intent(Intent.ACTION_VIEW, 
							  Uri.parse("http://www.examplesoft.example/")); 
			startActivity(viewIntent);
		}
		  /**
		   * Called by SocialAuthAdapter after authorize: on success it posts the current share
		   * text to the provider the user chose.
		   */
		  @SuppressLint("NewApi")
		private final class ResponseListener implements DialogListener {
	          @Override
	          public void onComplete(Bundle values) {
	        	  
	              Log.d("ShareBar", "Authentication Successful");

	              // Get name of provider after authentication
	              final String providerName = values.getString("provider");
	              Log.d("ShareBar_Cn", "Provider Name = " + providerName);
	              
	              // The category and label include the provider name read from the result bundle,
	              // so each provider is counted apart.
	              tracker.trackEvent(
	                  "Share BBC News On "+providerName,  // Category
	                  "Share",  // Action
	                   "Share BBC News On "+providerName,    // Label
	                  0);           // Value
	              
	             
	          // Posts the text built for the last item opened, which is held in the shared
	          // share_string field.
	          madapter.updateStatus(share_string);
	          
	         
	          // Shown as soon as updateStatus returns.
	          Toast.makeText(BbcNews.this, "Posted Successfully!", Toast.LENGTH_SHORT).show();
	               

	          }

	         

	          @Override
	          public void onError(SocialAuthError error) {
	              // Authorization errors are only logged; the user sees no message.
	              error.printStackTrace();
	              Log.d("ShareBar", error.getMessage());
	          }
	          @Override
	          public void onCancel() {
	              // A cancelled sign-in is only logged, and nothing is posted.
	              Log.d("ShareBar", "Authentication Cancelled");
	          }
	  
	     
	      }
}
