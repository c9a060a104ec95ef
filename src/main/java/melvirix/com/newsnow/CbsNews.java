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

public class CbsNews extends Activity implements AdapterView.OnItemClickListener {
	
	private EditText filterText = null;
	boolean status;
	final Context context = this;
	String share_string = "";
	SimpleAdapter sadapter;
	SocialAuthAdapter madapter;
	GoogleAnalyticsTracker tracker;
	private final String FEED_URL = "http://feeds.cbsnews.com/CBSNewsMain?format=xml";
	private ProgressDialog loadDialog;
	private DownloadEpisodes download;
	private ListView listview_episodes;
	private TextView home;
	private ArrayList<String> episode_titles;
	private ArrayList<String> episode_dates;
	private ArrayList<String> episode_descriptions;
	private ArrayList<String> episode_urls;
	private ArrayList<String> episode_images;

	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		// Lifts the main-thread network ban on API 10 and above. sendreport (called from a dialog
		// button) does blocking HTTP on the UI thread.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession("UA-XXXXXXXX-X", 30, this);
		setContentView(R.layout.bbc_news);
		
		TextView TV = (TextView) findViewById(R.id.homeBottom);	
	  	Spannable WordtoSpan = new SpannableString("Developed By Acme Studio");
	  	// Colours only the company name. In "Developed By Acme Studio", "Developed By " takes
	  	// indices 0 to 12, and "Acme Studio" is 11 characters, so the span runs from 13 to 24 (end
	  	// exclusive).
	  	WordtoSpan.setSpan(new ForegroundColorSpan(Color.rgb(251, 184,2)), 13, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);       
	  	TV.setText(WordtoSpan);
	  	
	  	TextView tv= (TextView)findViewById(R.id.bbcnews);
	  	tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cbs_news3, 0);
		
		// Create the search box to search RSS feeds

		filterText = (EditText) findViewById(R.id.search_box);
		filterText.addTextChangedListener(filterTextWatcher);
		
		// Assign listview_episodes from XML to a Java object
        listview_episodes = (ListView)findViewById(R.id.listview_episodes);
        
        // Tell the ListView to respond to clicks
        listview_episodes.setOnItemClickListener(this);
        
        // Create the arrays
        episode_titles = new ArrayList<String>();
        episode_dates = new ArrayList<String>();
        episode_descriptions = new ArrayList<String>();
        episode_urls = new ArrayList<String>();
	
		// Download latest episode from public RSS
        downloadEpisodes(FEED_URL);
        
  				// Show a Google ad on the page
  				AdView adView = (AdView) this.findViewById(R.id.adView);
  				// Initiate a generic request to load it with an ad.
  				adView.loadAd(new AdRequest());
  				
  				// Find the right title text and give onclick listener to go back to home
  			  	home = (TextView) findViewById(R.id.titleTvRight);
  			  	home.setOnClickListener(new View.OnClickListener() {
  						
	  			@Override
				public void onClick(View v) {
					Intent intent = new Intent();
		            intent.setClass(CbsNews.this, MainActivity.class);
		            startActivity(intent);          
				}
  			  });  						
  						
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The watcher is a field, so removing it here matches the addTextChangedListener in
		// onCreate.
		filterText.removeTextChangedListener(filterTextWatcher);
		// A load still running is dropped with its dialog, so nothing shows on this gone screen.
		download.cancel(true);
		loadDialog.dismiss();
	}

	private TextWatcher filterTextWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		// count is the number of characters this single edit inserted, not the length of the
		// query. Typing one key at a time never reaches 3, so only pastes or other multi-character
		// edits get tracked. Every edit is still passed to the adapter filter, once a load has made it.
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// track the search keyword
			if (count > 2)
			{
			String Search_text = s.toString();
			tracker.trackEvent("Search Keyword", "Search", Search_text, 0);
			}
			if (sadapter != null) {
				sadapter.getFilter().filter(s);
			}
		}

	};
	
	private void downloadEpisodes(String Url) {
        // Show a loading bar to the user during background download
        loadDialog = new ProgressDialog(this);
        loadDialog.setMessage("Loading Latest News..");
        loadDialog.setIndeterminate(true);
        loadDialog.setCancelable(false);
        loadDialog.show();
        
        // Start a background thread to download latest episode list
    	download = new DownloadEpisodes();
    	download.execute(Url);
    }
	
	private class DownloadEpisodes extends AsyncTask<String, Integer, ArrayList<Episode>> {
		@Override
		protected ArrayList<Episode> doInBackground(String... url) {
	    	// Runs off the UI thread. Any exception, including a parse failure, becomes a null
	    	// result.
	    	ArrayList<Episode> episodes;
	            // Send a network request
	    		try{
	            XmlFeedParser parser = new XmlFeedParser();
	            // Download latest episode list
	            episodes = parser.parse(url[0], null);
	            Log.d("Dev DB", "ITs is Do in Background Succees");
	    		}
	    		catch (Exception e) {
	            	// Download failed; a null result makes onPostExecute show the error dialog
	            	episodes = null;
	            }
	            // Send latest episode data to onPostExecute. (This runs on the UI thread.)     
	            return episodes;
	    }
	    
		/**
		 * A null result from doInBackground makes the for-each loop in displayEpisodes throw. That
		 * exception, or any other from displayEpisodes, lands in the catch below, which swaps the
		 * progress dialog for the error dialog.
		 */
		@Override
	    protected void onPostExecute(ArrayList<Episode> result) {
			try{
	    	displayEpisodes(result);
			}
			catch(Exception e)
			{
				// displayEpisodes dismisses the progress dialog only as its last step, so a
				// failure part-way through leaves it showing until it is dismissed here.
				loadDialog.dismiss();
				Log.d("Dev DB", "ITs In Post Execute Failure");
				final AlertDialog alertDialog = new AlertDialog.Builder(CbsNews.this).create();
				alertDialog.setTitle("Sorry for the Inconvenience!");
				alertDialog.setMessage("Due To Some Technical Problem We Cant Load Latest News . Please Try Again Later");
	        	alertDialog.setIcon(R.drawable.ic_launcher);
	 
	        	alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
	                            "Back To Home", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	                	Intent intent = new Intent();
	                	alertDialog.dismiss();
	                    intent.setClass(CbsNews.this, MainActivity.class);
	                    startActivity(intent);
	                }
	            });
	        	alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
	                    "Report This Issue", new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int which) {
	                    	alertDialog.dismiss();
	                    	// The same ProgressDialog instance is reused as the "Sending Report"
	                    	// spinner. sendreport dismisses it only after a successful post.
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
		 * Builds five parallel lists that share one index per feed item. onItemClick relies on
		 * that alignment, so they must be filled in the same loop and swapped into the fields
		 * together.
		 */
		private void displayEpisodes(ArrayList<Episode> episodes) {
	        Log.d("Dev", "Displaying Episode Titles To User");
	        ArrayList<String> episode_titles = new ArrayList<String>();
	        ArrayList<String> episode_dates = new ArrayList<String>();
	        ArrayList<String> episode_descriptions = new ArrayList<String>();
	        ArrayList<String> episode_urls = new ArrayList<String>();
	        ArrayList<String> episode_images = new ArrayList<String>();
	        List<HashMap<String,String>> aList = new ArrayList<HashMap<String,String>>();
	        // Create a list of all episode titles from the episode arrays
	        for (Episode episode : episodes) {
	        	episode_titles.add(episode.getTitle());
	        	episode_dates.add(episode.getDate());
	        	episode_descriptions.add(episode.getDescription());
	        	episode_urls.add(episode.getLink());
	        	episode_images.add(episode.getImage());
	            // create a hashmap for SimpleAdapter
	            HashMap<String,String> hm = new HashMap<String,String>();
	            hm.put("title", episode.getTitle());
	            // SimpleAdapter binds a String to an ImageView by parsing it as a resource id, so
	            // every row shows the same drawable.
	            hm.put("imageView1", Integer.toString(R.drawable.cbs_news2));
	            
	            // add the map into the aList
	            aList.add(hm);
	        }
	        
	        // fields which are used in map
	        String[] from = { "title","imageView1"};
	        
	        
	        // ids of views in listview_layout
	        int[] to = { R.id.title,R.id.imageView1};
	        // pass to the list view
	        this.episode_titles = episode_titles;
	        this.episode_dates = episode_dates;
	        this.episode_descriptions = episode_descriptions;
	        this.episode_urls = episode_urls;
	        this.episode_images = episode_images;
	       
	      //  setting up the list into the SimpleAdapter
	         sadapter = new SimpleAdapter(getBaseContext(), aList, R.layout.bbc_row, from, to);
	        // Display all the episode titles in a ListView
	         ListView listView = (ListView) findViewById(R.id.listview_episodes);
	         listView.setAdapter(sadapter); 
	        // Dismissed only after the adapter is attached, so the spinner covers the whole
	        // rebuild.
	        loadDialog.dismiss();
	    }

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// get the title of the listview which is clicked
			TextView tv = (TextView)view.findViewById(R.id.title);  
			String ltitle = tv.getText().toString();  
			tracker.trackEvent("News Headline", "News Clicked", ltitle, 0);
			// The lookup goes by title, not by position, because filtering the adapter renumbers
			// the visible rows while the five episode lists keep their full-feed order. indexOf
			// returns the first match, so two items with the same title both open the first one.
			final int aposition = episode_titles.indexOf(ltitle);
			final Dialog dialog = new Dialog(context);
			final String Nurl = episode_urls.get(aposition);
			dialog.getWindow();
			// Same rule as the activity: the window feature has to be requested before
			// setContentView on the dialog.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
			
			dialog.setContentView(R.layout.dialog);
			// set the news image on the dialog box if there is one
            ImageView newimage = (ImageView) dialog.findViewById(R.id.newsimage);
            // An empty image string falls back to a bundled drawable; any other value is fetched
            // off the UI thread and shown once it comes.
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
            }
            else
            {
            newimage.setImageResource(R.drawable.cbs_news);	
            }
            // set the News headline from the title  array which is clicked
            TextView title = (TextView) dialog.findViewById(R.id.title);
            title.setTextColor(Color.rgb(35, 34, 37));
    		title.setText(episode_titles.get(aposition));
    		title.setFocusable(true);
    		title.setSingleLine(false);
    		title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    		
    		// Saved in a field because the SocialAuth callback runs later. Whatever story was
    		// opened last is what gets posted.
    		share_string = episode_titles.get(aposition) + ". " + "check out more on: " + Nurl;
    		
    		// set the news details from the description  array which is clicked
    		TextView details = (TextView) dialog.findViewById(R.id.details);
            details.setTextColor(Color.rgb(35, 34, 37));
            details.setText(episode_descriptions.get(aposition));
            
            // time of the news
            TextView date = (TextView) dialog.findViewById(R.id.date);
            date.setText(episode_dates.get(aposition));
    		
            // create the social adapter for the sharing app
    		madapter = new SocialAuthAdapter(new ResponseListener());
			
			// Share on Facebook
			ImageButton facebook_button = (ImageButton) dialog.findViewById(R.id.facebook);
	  		facebook_button.setOnClickListener(new View.OnClickListener() {				
  		    public void onClick(View view) 
  		    { 
  		    madapter.authorize(CbsNews.this, SocialAuthAdapter.Provider.FACEBOOK);
			  }
  		});
	  		
	  		// Share on Twitter
	  		ImageButton twitter_button = (ImageButton) dialog.findViewById(R.id.twitter);
	  		twitter_button.setOnClickListener(new View.OnClickListener() {
				
  		    public void onClick(View view) 
  		    { 
  		    	madapter.authorize(CbsNews.this, SocialAuthAdapter.Provider.TWITTER);
			  }
  		});
	  		
	  		// Share on LinkedIn
	  		ImageButton in_button = (ImageButton) dialog.findViewById(R.id.in);
	  		in_button.setOnClickListener(new View.OnClickListener() {
				
  		    public void onClick(View view) 
  		    { 
  		    	madapter.authorize(CbsNews.this, SocialAuthAdapter.Provider.LINKEDIN);
			  }
  		});	  
            
            // if button is clicked, close the custom dialog
    		ImageButton dialogButton = (ImageButton) dialog.findViewById(R.id.dialogButtonOK);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {                    
                    dialog.dismiss();
                }
            });
            
            Button dialogButtonUrl = (Button) dialog.findViewById(R.id.dialogButtonUrl);
            dialogButtonUrl.setBackgroundColor(Color.rgb(3, 52, 125));
            dialogButtonUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	Intent intent = new Intent(Intent.ACTION_VIEW, 
    						Uri.parse(Nurl));
    				startActivity(intent);
                }
            });            
            
            // Send Email With News Story Details
    		ImageButton sendemail = (ImageButton) dialog.findViewById(R.id.buttonemail);
            sendemail.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Track a Google Analytics Custom Event
					tracker.trackEvent("Share CBS News By Email", "Share", "Share CBS News By Email", 0);
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Latest News from News Now");
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, episode_titles.get(aposition) + " Details on: " + Nurl + "\n To get latest News on your android device Check out this application on Google Play!: https://play.google.com/store/apps/details?id=todays.news.acmestudio.");
					                
					// The message/rfc822 type narrows the chooser to apps that handle mail. The
					// catch shows a toast when nothing can handle the intent.
					emailIntent.setType("message/rfc822");
					try { 
					  startActivity(Intent.createChooser(emailIntent, "Choose Email Client."));
					} catch (ActivityNotFoundException ex) {
					  Toast.makeText(CbsNews.this,"There are no email clients installed.Please configure your email client first!",Toast.LENGTH_SHORT).show();
					}
				}
            	});
            // SMS Send News Story Details
            ImageButton sendsms = (ImageButton) dialog.findViewById(R.id.buttonsms);
            sendsms.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				    // Track a Google Analytics Custom Event
					tracker.trackEvent("Share CBS News By SMS", "Share", "Share CBS News By SMS", 0);
					String smsBody = episode_titles.get(aposition) + " Details on: " + Nurl;
	
					// CREATE AN INTENT THAT WILL FORWARD THE SMS			
					Intent sendIntent = new Intent(Intent.ACTION_VIEW);
					// "sms_body" is the extra that messaging apps read to prefill the text.
					sendIntent.putExtra("sms_body", smsBody); 
					sendIntent.setType("vnd.android-dir/mms-sms");
					try {
						startActivity(sendIntent);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(CbsNews.this, "There are no SMS clients installed.", Toast.LENGTH_SHORT).show();
					}
				}           	
			});
	        
			dialog.show();
		}
		
		/**
		 * Blocks the calling thread until the whole image is read. It returns null on an
		 * IOException, and it also returns null when BitmapFactory cannot decode the stream.
		 * setImageBitmap(null) leaves the ImageView empty.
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
		
		// Send Problem Report
				public void sendreport()
				{
					HttpClient httpclient = new DefaultHttpClient();

					HttpPost httppost = new HttpPost("http://wap.acmestudio.example/andtest/insert-report.php");
					String PhoneModel = Build.MODEL;
					String AndroidVersion = Build.VERSION.RELEASE;
					try {

					    // The capacity 6 matches the six form fields added below.
					    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
					    nameValuePairs.add(new BasicNameValuePair("appname", "News Now 1.0"));
					    nameValuePairs.add(new BasicNameValuePair("problem_in", "CBS News"));	    
					    nameValuePairs.add(new BasicNameValuePair("problem", "Problem In Rss Parsing"));
					    nameValuePairs.add(new BasicNameValuePair("phone_model", PhoneModel));
					    nameValuePairs.add(new BasicNameValuePair("os_version", AndroidVersion));
					    nameValuePairs.add(new BasicNameValuePair("client_source", "Android"));

					    httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

					    // Execute HTTP Post Request
					    ResponseHandler<String> responseHandler=new BasicResponseHandler();
						// Blocking POST on the UI thread. The server's response body becomes the
						// text of the thank-you dialog.
						final String response = httpclient.execute(httppost, responseHandler);
						Log.d("Dev Complain", response);
						loadDialog.dismiss();
						final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
						alertDialog.setTitle("Thank You");
						alertDialog.setMessage(response);
						alertDialog.setIcon(R.drawable.ic_launcher);
						alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog, int which) {
				            	alertDialog.dismiss();
				            	Intent intent = new Intent();
			                	alertDialog.dismiss();
			                    intent.setClass(CbsNews.this, MainActivity.class);
			                    startActivity(intent);				                
				            }
				        });
						alertDialog.show();
					} 
					catch (ClientProtocolException e) {
					  	// ClientProtocolException extends IOException, so its catch must come
					  	// first or it would be unreachable. BasicResponseHandler throws a subclass
					  	// of it for HTTP status 300 and above. Both failure paths return to
					  	// MainActivity.
					  	loadDialog.dismiss();
					  	Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
					  	Intent intent = new Intent();
				    	intent.setClass(CbsNews.this, MainActivity.class);
				        startActivity(intent);
				    } catch (IOException e) {
				        loadDialog.dismiss();
				        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
				        Intent intent = new Intent();
				    	intent.setClass(CbsNews.this, MainActivity.class);
				        startActivity(intent);
				    }
					httpclient.getConnectionManager().shutdown();
				}

		// Go To the developer website
		public void onClick(View v) {
			// CbsNews implements only OnItemClickListener, so this public onClick is not a
			// listener override; it is reached only if something calls it by name.
			tracker.trackEvent("Acme Studio", "Click", "Go For Acme Studio", 0);
			Intent viewIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.acmestudio.example/"));
			startActivity(viewIntent);		
		}
	
	// Authentication from SocialAuth for sharing app
		private final class ResponseListener implements DialogListener {
			/**
			 * Runs after Facebook, Twitter or LinkedIn authorization succeeds, and posts
			 * share_string to that provider. The toast appears right after updateStatus is called.
			 */
			public void onComplete(Bundle values) {
				
				Log.d("ShareBar", "Authentication Successful");

				// Get name of provider after authentication
				final String providerName = values.getString("provider");
				Log.d("ShareBar_Cn","Provider Name = " + providerName);
				tracker.trackEvent("Share CBS News On " + providerName, "Share", "Share CBS News On " + providerName, 0);
				madapter.updateStatus(share_string);
				Toast.makeText(CbsNews.this, "Posted Successfully!",Toast.LENGTH_SHORT).show();				

			}

			@Override
			public void onCancel() {			
				Log.d("ShareBar", "Authentication Cancelled");
			}

			@Override
			public void onError(SocialAuthError error) {			
				error.printStackTrace();
				Log.d("ShareBar", error.getMessage());
			}
		}
	}
