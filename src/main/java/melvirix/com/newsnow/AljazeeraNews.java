/*
 * Shows the headlines of one RSS feed in a list, lets the user filter them, and opens a detail
 * dialog to read, open or share one item. onCreate calls downloadEpisodes, whose background task
 * parses the feed; onPostExecute passes the result to displayEpisodes, which fills parallel lists
 * of titles, dates, descriptions, links and images and builds the list adapter. onItemClick maps a
 * tapped row back to those lists by its title, and the share buttons read the same lists.
 * share_string carries the text that the social login callback posts later. If loading fails, an
 * alert offers a way home or sends a problem report through sendreport.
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

public class AljazeeraNews extends Activity implements OnItemClickListener {
	private EditText filterText = null;
	/**
	 * Null until displayEpisodes builds it. The filter watcher checks for null before using it, so
	 * typing before the load finishes is ignored.
	 */
	SimpleAdapter sadapter;
	final Context context = this;
	/**
	 * Set each time an item dialog opens and read by ResponseListener.onComplete, so a post always
	 * carries the most recently opened item.
	 */
	String share_string="";
	  private TextView home;
	  SocialAuthAdapter madapter;
	  /**
	   * The feed address passed to downloadEpisodes from onCreate.
	   */
	  private final String FEED_URL="http://www.aljazeera.com/Services/Rss/?PostingId=2007731105943979989";
	   boolean status;
	    /**
	     * These five lists are parallel: index i in each belongs to the same feed item.
	     * displayEpisodes replaces all of them together, so they keep equal length. Until then
	     * episode_images stays null and the other four are empty.
	     */
	    private ArrayList<String> episode_titles;
	    private ArrayList<String> episode_dates;
	    private ArrayList<String> episode_urls;
	    private ArrayList<String> episode_descriptions;
	    private ArrayList<String> episode_images;
	    private ListView listview_episodes;
	    private ProgressDialog loadDialog;
	    /**
	     * Held so that onDestroy can cancel a load that is still running.
	     */
	    private DownloadEpisodes download;
	    
	    /**
	     * Shared by the search watcher, the item click, the share buttons and the login callback
	     * to log analytics events.
	     */
	    GoogleAnalyticsTracker tracker;
	    
		@Override 
		public void onCreate(Bundle savedInstanceState) {
			// The permissive policy lets sendreport do network I/O on the UI thread. From API 11
			// on, the default policy would throw NetworkOnMainThreadException there.
			if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
				StrictMode.ThreadPolicy policy = 
						new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			super.onCreate(savedInstanceState);
			// This must come before setContentView. A window feature requested after the content
			// is set throws.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			tracker = GoogleAnalyticsTracker.getInstance();
			tracker.startNewSession("UA-XXXXXXXX-X", 30, this);
			setContentView(R.layout.bbc_news);
			TextView TV=(TextView)findViewById(R.id.homeBottom);
			Spannable WordtoSpan = new SpannableString("Developed By ExampleSoft");     
			// Offsets 13 to 24 cover the last word of the 24-character string: "Developed " has 10
			// characters and "By " has 3. Only that word gets the colour.
			WordtoSpan.setSpan(new ForegroundColorSpan(Color.rgb(251,184,2)), 13, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			TV.setText(WordtoSpan);
			TextView bbcnews=(TextView)findViewById(R.id.bbcnews);
			bbcnews.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.aljazeera3, 0);
			filterText = (EditText) findViewById(R.id.search_box);
			filterText.addTextChangedListener(filterTextWatcher);
			listview_episodes = (ListView)findViewById(R.id.listview_episodes);
			listview_episodes.setOnItemClickListener(this);
			episode_titles = new ArrayList<String>();
	        episode_dates = new ArrayList<String>();
	        episode_descriptions = new ArrayList<String>();
	        episode_urls = new ArrayList<String>();
	        // Starts the load at once. The list stays empty until onPostExecute runs on the UI
	        // thread.
	        downloadEpisodes(FEED_URL);
	        final AdView adView = (AdView)findViewById(R.id.adView);
	        adView.loadAd(new AdRequest());
	        home=(TextView)findViewById(R.id.titleTvRight);
	        
	        // Opens the main screen as a new activity on top of this one. This screen is not
	        // finished first.
	        home.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					 intent.setClass(AljazeeraNews.this, MainActivity.class);
			           startActivity(intent); 
					
				}
			});
		}
		
		private TextWatcher filterTextWatcher = new TextWatcher() {

		    public void afterTextChanged(Editable s) {
		      	
		    }

		    public void beforeTextChanged(CharSequence s, int start,
		                    int count, int after) {

		    }

		    public void onTextChanged(CharSequence s, int start,
		                    int before, int count) {
		    	
		    	// count is the number of characters inserted by this one edit, not the length of
		    	// the box. Typing letters one by one gives count 1 each time, so nothing is
		    	// logged. Pasting "war" in one step gives count 3, which is logged with the whole
		    	// text.
		    	if(count>2)
		    	{
		    		tracker.trackEvent(
			    			"Search Keyword", // Category
			    			"Search", // Action
			    			s.toString(), // Label
			    			0);  
		          
		    	}
		    	// The filter runs asynchronously and matches against the "title" values the
		    	// adapter was built with. Before a load has built it there is nothing to filter.
		    	if (sadapter != null) {
		    		sadapter.getFilter().filter(s);
		    	}
		    }

		};

		@Override
		protected void onDestroy() {
		    super.onDestroy();
		    // The watcher is removed so a late text event cannot reach the adapter after
		    // destruction.
		    filterText.removeTextChangedListener(filterTextWatcher);
		    // A load still running is dropped with its dialog, so nothing shows on this gone screen.
		    download.cancel(true);
		    loadDialog.dismiss();
		}
		
		/**
		 * The dialog cannot be cancelled by the user. It is dismissed in displayEpisodes on
		 * success, in the catch of onPostExecute on failure, or in onDestroy.
		 */
		private void downloadEpisodes(String Url) {
	        // A new dialog is made on each call and replaces the field. Later code that dismisses
	        // or reuses loadDialog acts on this newest one.
	        loadDialog = new ProgressDialog(this);
	        loadDialog.setMessage("Loading Latest News..");
	        loadDialog.setIndeterminate(true);
	        loadDialog.setCancelable(false);
	        loadDialog.show();

	        download = new DownloadEpisodes();
	        // execute must be called on the UI thread. The task's result comes back there through
	        // onPostExecute.
	        download.execute(Url);}
		
	    /**
	     * The feed is fetched and parsed off the UI thread, and the result is shown on it. Any
	     * exception during parsing becomes a null result instead of a crash in the background.
	     */
	    private class DownloadEpisodes extends AsyncTask<String, Integer, ArrayList<Episode>> {
	        @Override
	        protected ArrayList<Episode> doInBackground(String... url) {
	        	ArrayList<Episode> episodes;
	            try {
	            	XmlFeedParser parser = new XmlFeedParser(); 
	                // Only the first URL argument is used. The charset name is passed to the
	                // parser with it.
	                episodes = parser.parse(url[0], "iso-8859-1");
	                Log.d("Robin DB", "ITs is Do in Background Succees");
	            } catch (Exception e) {
	                // A null result makes displayEpisodes throw when it iterates. That exception
	                // lands in the catch of onPostExecute and shows the failure alert.
	                return null;
	            }

	            return episodes;
	        }

	        @Override
	        protected void onPostExecute(ArrayList<Episode> result) {
	        	// This catch covers both a failed parse, which arrives as a null list, and any
	        	// error while the adapter is built.
	        	try {
	        	displayEpisodes(result);
	        	}catch(Exception e){
	        		loadDialog.dismiss();
	        		Log.d("Robin DB", "ITs In Post Execute Failure");
	                final AlertDialog alertDialog = new AlertDialog.Builder(AljazeeraNews.this).create();
	       	 	 // Setting Dialog Title
	       	 	 alertDialog.setTitle("Sorry for the Inconvenience!");
	       	 	 // Setting Dialog Message
	       	 	 alertDialog.setMessage("Due To Some Technical Problem We Cant Load Latest News . Please Try Again Later");
	       	 	 // Setting Icon to Dialog
	       	 	 alertDialog.setIcon(R.drawable.ic_launcher);
	       	 	// BUTTON1 is the positive slot and BUTTON2 the negative one, so the two choices
	       	 	// show as separate buttons.
	       	 	alertDialog.setButton(DialogInterface.BUTTON1, "Back To Home", new DialogInterface.OnClickListener() {
	       	           public void onClick(DialogInterface dialog, int which) {  
	       	        	Intent intent = new Intent();
	       		    	alertDialog.dismiss();
	       	        	
	       	        	 intent.setClass(AljazeeraNews.this, MainActivity.class);
	       	 	           startActivity(intent);
	       	        
	       	           }
	       	        });
	       	 	alertDialog.setButton(DialogInterface.BUTTON2, "Report This Issue", new DialogInterface.OnClickListener() {
	       	           public void onClick(DialogInterface dialog, int which) {
	       	        	   alertDialog.dismiss();
	       	        	  	// The progress dialog dismissed just above is reused with a new
	       	        	  	// message. sendreport dismisses it again on each of its outcomes.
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
	        Log.d("Robin", "Displaying Episode Titles To User");

	        // The method fills local lists and only assigns them to the fields after the loop. The
	        // item click therefore never sees half-filled lists.
	        ArrayList<String> episode_titles = new ArrayList<String>();
	        ArrayList<String> episode_dates = new ArrayList<String>();
	        ArrayList<String> episode_descriptions = new ArrayList<String>();
	        ArrayList<String> episode_urls = new ArrayList<String>();
	        ArrayList<String> episode_images = new ArrayList<String>();
	        List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

	        // An empty list gives an empty adapter and an empty screen, with no error alert.
	        for(Episode episode : episodes) {
	            episode_titles.add(episode.getTitle());
	            episode_dates.add(episode.getDate());
	            episode_descriptions.add(episode.getDescription());
	            episode_urls.add(episode.getLink());
	            episode_images.add(episode.getImage());
	            HashMap<String, String> hm = new HashMap<String, String>();
	            hm.put("title", episode.getTitle());
	            // The image column holds a drawable resource id as a string. SimpleAdapter parses
	            // a numeric string bound to an ImageView as a resource id, so every row shows the
	            // same bundled icon.
	            hm.put("imageView1", Integer.toString(R.drawable.aljazeera2) );
	            aList.add(hm);
	        }
	        String[] from = { "title","imageView1"};
	        this.episode_titles = episode_titles;
	        this.episode_dates = episode_dates;
	        this.episode_descriptions = episode_descriptions;
	        this.episode_urls = episode_urls;
	        this.episode_images = episode_images;

	        // Only the title and the icon are bound to a row. Dates, descriptions and links are
	        // looked up by index when a row is tapped.
	        sadapter = new SimpleAdapter(getBaseContext(), aList, R.layout.bbc_row,from,new int[] { R.id.title,R.id.imageView1});
	        ListView listView = (ListView) findViewById(R.id.listview_episodes);
	        listView.setAdapter(sadapter);
	        loadDialog.dismiss();
	    }
	    
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The title text is used instead of position because filtering changes positions. For
			// example, if the filter leaves only the sixth item, it appears at position 0, but
			// indexOf on its title still returns 5. With duplicate titles the first matching index
			// is used.
			TextView tv = (TextView) view.findViewById(R.id.title); 
			String ltitle=tv.getText().toString();
	        int aposition = episode_titles.indexOf(ltitle);
	        tracker.trackEvent(
	    			"News Headline", // Category
	    			"News Clicked", // Action
	    			ltitle, // Label
	    			0);  
			
			// A new dialog is built on every tap. Its views are wired to the item at aposition
			// through captured locals.
			Dialog dialog = new Dialog(context);
			String Nurl = episode_urls.get(aposition);
			dialog.getWindow();
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			dialog.setContentView(R.layout.dialog);
			ImageView newimage=(ImageView)dialog.findViewById(R.id.newsimage);
			// An empty image string means the item has no image, and the bundled drawable is shown
			// instead. Otherwise the image is downloaded off the UI thread and shown once it comes.
			// A failed download gives a null bitmap and an empty image view.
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
				newimage.setImageResource(R.drawable.aljazeera);
			}
			TextView title=(TextView) dialog.findViewById(R.id.title);
			title.setTextColor(Color.rgb(10,61,142));
			title.setText(episode_titles.get(aposition));
			title.setFocusable(true);
			title.setSingleLine(false);
			// Marquee scrolling only runs on a focused view, which is why the title is made
			// focusable above.
			title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			// For title "X" and link "L" this gives "X. check out more on: L".
			share_string=episode_titles.get(aposition)+". check out more on: "+Nurl;
			TextView details=(TextView) dialog.findViewById(R.id.details);
			details.setTextColor(Color.rgb(10,61,142));
			details.setText(episode_descriptions.get(aposition));
			TextView date=(TextView) dialog.findViewById(R.id.date);
			date.setText(episode_dates.get(aposition));
			// A new adapter is created per opened item. The buttons below start a provider login,
			// and on success ResponseListener posts share_string.
			madapter = new SocialAuthAdapter(new ResponseListener());
			ImageButton facebook_button = (ImageButton) dialog.findViewById(R.id.facebook);
			facebook_button.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					madapter.authorize(AljazeeraNews.this, Provider.FACEBOOK);
					
				}
			});
			
			ImageButton twitter_button = (ImageButton) dialog.findViewById(R.id.twitter);
			twitter_button.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					madapter.authorize(AljazeeraNews.this, Provider.TWITTER);
					
				}
			});
			
			ImageButton in_button = (ImageButton) dialog.findViewById(R.id.in);
			in_button.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					madapter.authorize(AljazeeraNews.this, Provider.LINKEDIN);
					
				}
			});
			
			ImageButton dialogButton = (ImageButton) dialog.findViewById(R.id.dialogButtonOK);
			// if button is clicked, close the custom dialog
			dialogButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			Button dialogButtonUrl = (Button) dialog.findViewById(R.id.dialogButtonUrl);
			dialogButtonUrl.setBackgroundColor(Color.rgb(10,61,142));
			dialogButtonUrl.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

			        // Opens the item link in whatever app handles web URLs. Unlike the email and
			        // SMS buttons, a missing handler is not caught here.
			        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Nurl));
			        startActivity(intent);
				}
			});
			
			ImageButton sendemail = (ImageButton) dialog.findViewById(R.id.buttonemail);
			sendemail.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					tracker.trackEvent(
			    			"Share Aljazeera News By Email", // Category
			    			"Share", // Action
			    			"Share Aljazeera News By Email", // Label
			    			0);  
	            	  // The rfc822 type narrows the chooser to mail apps. If no app matches, the
	            	  // catch shows a toast instead of crashing.
	            	  final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);  
	            	  emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Latest News from News Now");  
	            	  emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, episode_titles.get(aposition)+" Details on: "+Nurl+"\n To get latest News on your android device Check out this application on Google Play!: https://play.google.com/store/apps/details?id=todays.news.examplesoft.");  
	            	  emailIntent.setType("message/rfc822");    
	            	        try {  
	            	          startActivity(Intent.createChooser(emailIntent,"Choose Email Client."));  
	            	        } catch (android.content.ActivityNotFoundException ex) {  
	            	          Toast.makeText(AljazeeraNews.this, "There are no email clients installed.Please configure your email client first!", Toast.LENGTH_SHORT).show();  
	            	        }  
					
				}
			});
			
			ImageButton sendsms = (ImageButton) dialog.findViewById(R.id.buttonsms);
			sendsms.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					tracker.trackEvent(
			    			"Share Aljazeera News By SMS", // Category
			    			"Share", // Action
			    			"Share Aljazeera News By SMS", // Label
			    			0);  
					
					final String smsBody = episode_titles.get(aposition)+" Details on: "+Nurl;
	            	  Intent sendIntent = new Intent(Intent.ACTION_VIEW);         
	            	  sendIntent.putExtra("sms_body",smsBody); 
	            	  // With ACTION_VIEW this type opens a messaging app with sms_body prefilled
	            	  // as the draft text.
	            	  sendIntent.setType("vnd.android-dir/mms-sms");
	            	  try {
	            		  startActivity(sendIntent);  
	            	  } catch (ActivityNotFoundException e) {
	            		  Toast.makeText(AljazeeraNews.this, "There are no SMS clients installed.", Toast.LENGTH_SHORT).show();
	            	  }
					
				}
			});
			 
			dialog.show();
			
		}
		
	   
		
		/**
		 * Receives the result of the social login started by the share buttons. Only success posts
		 * anything; an error or a cancel is logged and the dialog stays open.
		 */
		private final class ResponseListener implements DialogListener {
			@Override
			public void onComplete(Bundle values) {
				Log.d("ShareBar", "Authentication Successful");
				
				// Get name of provider after authentication
				final String providerName = values.getString("provider");
				// The name is read from the "provider" key of the returned bundle and goes into
				// the analytics category.
				Log.d("ShareBar_Cn", "Provider Name = " + providerName);
				tracker.trackEvent(
		    			"Share Aljazeera News On "+providerName, // Category
		    			"Share", // Action
		    			"Share Aljazeera News On "+providerName, // Label
		    			0);  
				// Posts the text of the item last opened in this activity, not necessarily the
				// dialog that started the login.
				madapter.updateStatus(share_string);
				Toast.makeText(AljazeeraNews.this, "Posted Successfully!", Toast.LENGTH_SHORT).show();
				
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
		  * Blocking download, so it runs inside the AsyncTask in onItemClick. It returns null on
		  * an I/O error, and also when the stream is not a decodable image; either way the image
		  * view shows nothing.
		  */
		 public static Bitmap getBitmapFromURL(String src) {
	        try {
	            URL url = new URL(src);
	            HttpURLConnection connection = (HttpURLConnection) url
	                    .openConnection();
	            connection.setDoInput(true);
	            connection.connect();
	            InputStream input = connection.getInputStream();
	            // The whole stream is decoded before disconnect. Disconnecting first would cut off
	            // the data.
	            Bitmap myBitmap = BitmapFactory.decodeStream(input);
	            connection.disconnect();
	            return myBitmap;
	        } catch (IOException e) {
	            return null;
	        }
	    }
		 /**
		  * Posts a form with fixed app and problem fields plus the device model and OS release to
		  * the report address. The server's reply body becomes the message of a thank-you alert,
		  * and its OK button returns to the main screen. It runs on the thread that calls it, here
		  * the alert's click handler on the UI thread, which the permissive policy in onCreate
		  * allows.
		  */
		 public void sendreport() {
			 HttpClient httpclient = new DefaultHttpClient();
	    	    HttpPost httppost = new HttpPost("http://wap.examplesoft.example/andtest/insert-report.php");
	    	    String PhoneModel = android.os.Build.MODEL;
	    	    String AndroidVersion = android.os.Build.VERSION.RELEASE;
	    	    try {
	    	        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
	    	        nameValuePairs.add(new BasicNameValuePair("appname", "News Now 1.0"));
	    	        nameValuePairs.add(new BasicNameValuePair("problem_in", "Aljazeera News"));
	    	        nameValuePairs.add(new BasicNameValuePair("problem", "Problem In Rss Parsing"));
	    	        nameValuePairs.add(new BasicNameValuePair("phone_model", PhoneModel));
	    	        nameValuePairs.add(new BasicNameValuePair("os_version", AndroidVersion));
	    	        nameValuePairs.add(new BasicNameValuePair("client_source", "Android"));
	    	        // The six pairs are sent URL-encoded as an ordinary form body.
	    	        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

	    	        // Execute HTTP Post Request
	    	       
	    	        ResponseHandler<String> responseHandler = new BasicResponseHandler();
	    	        // BasicResponseHandler returns the body as a string. For a status of 300 or
	    	        // above it throws an HttpResponseException, which is a ClientProtocolException
	    	        // and so reaches the first catch.
	    	        String response = httpclient.execute(httppost, responseHandler);
	    	        
	    	        Log.d("Robin Complain", response);
	    	        loadDialog.dismiss();
	    	        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	    	 	 // Setting Dialog Title
	    	 	 alertDialog.setTitle("Thank You");
	    	 	 // Setting Dialog Message
	    	 	 alertDialog.setMessage(response);
	    	 	 // Setting Icon to Dialog
	    	 	 alertDialog.setIcon(R.drawable.ic_launcher);
	    	 	 alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
     	           public void onClick(DialogInterface dialog, int which) {  
     	            alertDialog.dismiss();   
     	        	Intent intent = new Intent();
     	        	alertDialog.dismiss();
     	           intent.setClass(AljazeeraNews.this, MainActivity.class);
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
	    	    	loadDialog.dismiss();
	    	    	Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	    	    	Intent intent = new Intent();
                	intent.setClass(this, MainActivity.class);
                	startActivity(intent);
	    	    }
	    	    // Reached after success and after either caught failure, so the client's
	    	    // connections are released in all three cases.
	    	    httpclient.getConnectionManager().shutdown();
		}
		 /**
		  * Logs a click event and opens a fixed web page in a viewer app. Nothing in this class
		  * registers it as a listener.
		  */
		 public void onClick(View v) { 
			 tracker.trackEvent(
		    			"ExampleSoft", // Category
		    			"Click", // Action
		    			"Go For ExampleSoft", // Label
		    			0);  
			 	Intent viewIntent =new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.examplesoft.example/"));
			 	startActivity(viewIntent);
		 }

}
