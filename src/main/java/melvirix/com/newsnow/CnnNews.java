/*
 * Downloads a news RSS feed on a background task and lists its headlines, with a search box that
 * filters the list as the user types. DownloadEpisodes parses the feed off the UI thread and hands
 * the episodes to displayEpisodes, which fills five parallel lists and the list adapter; any
 * failure there becomes an alert that leads home or posts a problem report through sendreport.
 * Tapping a headline looks its title up in the parallel lists and opens a detail dialog with
 * image, description, date, a link button and email, SMS and social sharing. The progress dialog
 * loadDialog is shared by the load and report steps, and share_string carries the tapped headline
 * to ResponseListener once a social login completes.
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
 * Also serves as the list's item click listener, registered in onCreate.
 */
public class CnnNews extends Activity implements AdapterView.OnItemClickListener {
	
	boolean status; 
	private ListView listview_episodes;
	/**
	 * Stays null until displayEpisodes builds it; the search watcher skips filtering while it is
	 * null.
	 */
	SimpleAdapter  sadapter;
	
	/**
	 * One progress dialog, created in downloadEpisodes and shown again with a new message when a
	 * report is sent; each path that finishes that work dismisses it.
	 */
	private ProgressDialog loadDialog;
	private DownloadEpisodes download;
	
	private EditText filterText = null;
	
	private TextView home;
	/**
	 * Same object as this, held in a final field so the detail dialog in onItemClick can be built
	 * from it.
	 */
	final Context context = this;
	
	
	// Episode Stuff
	private ArrayList<String> episode_titles;
	private ArrayList<String> episode_dates;
	private ArrayList<String> episode_descriptions;
	private ArrayList<String> episode_urls;
	private ArrayList<String> episode_images;
	
	
	/**
	 * Text for the social post: rebuilt on each headline tap in onItemClick and read by
	 * ResponseListener.onComplete after login.
	 */
	String share_string="";
	private final String FEED_URL = "http://rss.cnn.com/rss/edition.rss";
	
	
	/**
	 * Recreated each time a headline dialog opens, so the latest dialog's provider buttons use a
	 * fresh adapter with its own ResponseListener.
	 */
	SocialAuthAdapter madapter;
	GoogleAnalyticsTracker tracker;
	
	/**
	 * Sets up the window, header, search box and list, then starts the feed download and the
	 * banner ad; the download runs while the rest of setup finishes.
	 */
	@Override  
    public void onCreate(Bundle savedInstanceState) { 
		// Lifting the thread policy lets the synchronous network call in sendreport run on the UI
		// thread. Without it, Honeycomb and later throw NetworkOnMainThreadException there.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		
      super.onCreate(savedInstanceState);  
      // The no-title feature must be requested before setContentView fixes the window decor;
      // requesting it afterwards throws.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      tracker = GoogleAnalyticsTracker.getInstance();
      tracker.startNewSession("UA-XXXXXXXX-X", 30, this);
      setContentView(R.layout.bbc_news);
      //footer
      TextView TV = (TextView) findViewById(R.id.homeBottom);
	  // The span covers offsets 13 to 24: "Developed By " is 13 characters and the name after it
	  // is 11, so only the name, which ends the 24-character string, takes the color.
	  Spannable WordtoSpan = new SpannableString("Developed By ExampleSoft");        
	  WordtoSpan.setSpan(new ForegroundColorSpan(Color.rgb(251, 184, 2)), 13, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);        
	  TV.setText(WordtoSpan); 
      
      
      
      TextView myLabel = (TextView)findViewById(R.id.bbcnews);
      // Arguments are left, top, right, bottom, and zero means no drawable, so the logo appears
      // only to the right of the label text.
      myLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.cnn3, 0); 

      //set search
      filterText = (EditText) findViewById(R.id.search_box);
      filterText.addTextChangedListener(filterTextWatcher);
      listview_episodes = (ListView) findViewById(R.id.listview_episodes);  
      listview_episodes.setOnItemClickListener(this);
      
      // These four lists start empty; displayEpisodes later replaces them, together with
      // episode_images, by new lists instead of filling these.
      episode_titles = new ArrayList<String>();
		episode_dates = new ArrayList<String>();
		episode_descriptions = new ArrayList<String>();
		episode_urls = new ArrayList<String>();
	
		
		// Download Rss Feeds
		downloadEpisodes(FEED_URL);
		
		
		//Admob
		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adReq = new AdRequest();
		adView.loadAd(adReq);
		home = (TextView) findViewById(R.id.titleTvRight);
		// Tapping the header text starts MainActivity without finishing this activity, so it stays
		// on the back stack.
		home.setOnClickListener(new View.OnClickListener() {
	          public void onClick(View v) {
	              Intent intent = new Intent();
	        	  intent.setClass(CnnNews.this, MainActivity.class);
	              startActivity(intent);
	    		}
	        });
	}
	
	
	

	 @Override  
	 protected void onDestroy() {  
		 super.onDestroy();  
	    // download and loadDialog are both assigned by downloadEpisodes during onCreate, so
	    // neither is null here; cancelling a task that has already finished just returns false.
	    filterText.removeTextChangedListener(filterTextWatcher);  
	    // A load still running is dropped with its dialog, so nothing shows on this gone screen.
	    download.cancel(true);
	    loadDialog.dismiss();
	  }
	
	/**
	 * The dialog cannot be cancelled, so it stays up until displayEpisodes, the failure branch
	 * of onPostExecute or onDestroy dismisses it.
	 */
	private void downloadEpisodes(String Url) {
		// Show Progress Dialog
    	loadDialog = new ProgressDialog(CnnNews.this);
    	loadDialog.setMessage("Loading Latest News..");
    	loadDialog.setIndeterminate(true);
    	loadDialog.setCancelable(false);
		loadDialog.show(); 
		
		
		// Each call makes a new task, since an AsyncTask can be executed only once; the field
		// keeps the latest one so onDestroy can cancel it.
		download = new DownloadEpisodes();
		download.execute(Url);
	}

	
	
	/**
	 * Parses the feed on a worker thread and delivers the result on the UI thread, where
	 * onPostExecute either shows it or shows the failure alert.
	 */
	private class DownloadEpisodes extends AsyncTask<String, Integer, ArrayList<Episode>> {
		@Override
		protected ArrayList<Episode> doInBackground(String... url) { 
			
			ArrayList<Episode> episodes;
			try {
				XmlFeedParser parser = new XmlFeedParser();
				// Only the first address passed to execute is used; the encoding name is handed to
				// the parser with it.
				episodes = parser.parse(url[0], "ISO-8859-1");
				Log.d("Dev DB" , "ITs is Do in Background Succees");
				
			} catch (Exception e) {
				// Any parse or network failure is reduced to null, which onPostExecute turns into
				// the failure alert.
				episodes = null;	
			}
			
			return episodes;
		}
		
		
		@Override
		protected void onPostExecute(ArrayList<Episode> result) {
			try {
				// With a null result the for-each in displayEpisodes throws, so a failed download
				// and a failure while building the list both reach the catch below.
				displayEpisodes(result);
			} catch (Exception e) {
				// Dismissed here because displayEpisodes, which normally closes it, did not
				// finish.
				loadDialog.dismiss();
				Log.d("Dev DB" , "ITs In Post Execute Failure");
				final AlertDialog alertDialog = new AlertDialog.Builder(CnnNews.this).create();
				alertDialog.setTitle("Sorry for the Inconvenience!");
				alertDialog.setMessage("Due To Some Technical Problem We Cant Load Latest News . Please Try Again Later");
				alertDialog.setIcon(R.drawable.ic_launcher);
				alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
						"Back To Home", new DialogInterface.OnClickListener() {							
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent();
				        	    alertDialog.dismiss();
				        	    intent.setClass(CnnNews.this, MainActivity.class);
				                startActivity(intent);
							}
						});
				alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
						"Report This Issue", new DialogInterface.OnClickListener() {
							
							public void onClick(DialogInterface dialog, int which) {
								alertDialog.dismiss();
								// Reuses the dismissed progress dialog as a spinner while
								// sendreport runs; sendreport posts on this thread and dismisses
								// it on success and in both of its catch branches.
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
	 * Rebuilds everything from scratch: for each episode it appends title, date, description, link
	 * and image to five local lists at the same index, plus one row map for the adapter.
	 */
	private void displayEpisodes(ArrayList<Episode> episodes) {
		Log.d("Dev", "Displaying Episode Titles To User");
		
		ArrayList<String> episode_titles = new ArrayList<String>();
		ArrayList<String> episode_dates = new ArrayList<String>();
		ArrayList<String> episode_descriptions = new ArrayList<String>();
		ArrayList<String> episode_urls = new ArrayList<String>();
		ArrayList<String> episode_images = new ArrayList<String>();
		
		List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
		
		// For example, three episodes give three entries in each list and three row maps, so index
		// 1 in every list describes the second headline.
		for (Episode episode : episodes) {
			episode_titles.add(episode.getTitle());
			episode_dates.add(episode.getDate());
			episode_descriptions.add(episode.getDescription());
			episode_urls.add(episode.getLink());
			episode_images.add(episode.getImage());
				HashMap<String, String> hm = new HashMap<String, String>();
				    hm.put("title", episode.getTitle()); 
				    // Every row gets the same bundled drawable; SimpleAdapter receives the
				    // resource id as a string and, for an ImageView, parses it back to an int and
				    // sets it as an image resource.
				    hm.put("imageView1", Integer.toString(R.drawable.cnn2));
			aList.add(hm);
		}
		
		
		// Keys in from pair position by position with the view ids in the adapter call: title to
		// R.id.title, imageView1 to R.id.imageView1.
		String[] from = { "title", "imageView1"};
		
        // Fields are swapped only after the loop finishes, so a tap never sees lists of different
        // lengths from one load.
        this.episode_titles = episode_titles;
		this.episode_dates = episode_dates;
		this.episode_descriptions = episode_descriptions;
		this.episode_urls = episode_urls;
		this.episode_images = episode_images;
		
	    // Filtering through this adapter changes only the rows shown; the five lists keep their
	    // full order, which is why onItemClick maps back by title.
	    this.sadapter = new SimpleAdapter(this.getBaseContext(), aList, R.layout.bbc_row, from, new int[] { R.id.title,R.id.imageView1});  
	    ListView listView = (ListView) findViewById(R.id.listview_episodes);
		listView.setAdapter(sadapter);
		// Closing the spinner last keeps it up until the list is populated.
		loadDialog.dismiss();

	}
	
	@Override  
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {  
		
		// The headline is read from the tapped row instead of using position, because after a
		// search filter the position counts only visible rows and no longer matches the indexes of
		// the five lists.
		TextView tv = (TextView)v.findViewById(R.id.title);
	    String ltitle = tv.getText().toString();
	    tracker.trackEvent("News Headline", 
		           "News Clicked", 
		           ltitle, 
		           0);
		// indexOf returns the first match, so headlines with identical titles all open the first
		// such episode.
		int aposition = episode_titles.indexOf(ltitle);
	     final Dialog dialog = new Dialog(context);
	     String Nurl = episode_urls.get(aposition);
	     Window window = dialog.getWindow();
	 	// Must come before setContentView on the dialog, as with the activity window.
	 	window.requestFeature(Window.FEATURE_NO_TITLE);
	 	dialog.setContentView(R.layout.dialog);

	 	// Both aposition and newimage are read inside anonymous classes here and below, so neither
	 	// may be reassigned in this method.
	 	ImageView newimage = (ImageView)dialog.findViewById(R.id.newsimage);
	 	// An empty image string falls back to the bundled drawable. Otherwise the image is fetched
	 	// off the UI thread, and a failed fetch gives null, which leaves the view blank.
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
	 		newimage.setImageResource(R.drawable.cnn);
	 	}
	 	
        TextView title= (TextView)dialog.findViewById(R.id.title);
        title.setTextColor(Color.rgb(202, 0, 2));
        title.setText(episode_titles.get(aposition));
        title.setFocusable(true);
        title.setSingleLine(false);
        title.setEllipsize(TextUtils.TruncateAt.MARQUEE); 
        // For a headline "Storm hits coast" with link L this gives "Storm hits coast. check out
        // more on: L"; the social post uses exactly this text.
        share_string = episode_titles.get(aposition) + ". check out more on: " + Nurl;
        TextView details= (TextView)dialog.findViewById(R.id.details);
        details.setTextColor(Color.rgb(202, 0, 2));
        details.setText(episode_descriptions.get(aposition));
        TextView date= (TextView)dialog.findViewById(R.id.date);
        date.setText(episode_dates.get(aposition));
        // Each provider button only starts a login; the post itself happens in
        // ResponseListener.onComplete once authorization succeeds.
        madapter = new SocialAuthAdapter(new ResponseListener());
        ImageButton facebook_button = (ImageButton) dialog.findViewById(R.id.facebook);
        facebook_button.setOnClickListener(new View.OnClickListener() {            
            @Override
            public void onClick(View v) { 
                madapter.authorize(CnnNews.this, SocialAuthAdapter.Provider.FACEBOOK);
            }
        });
        ImageButton twitter_button = (ImageButton) dialog.findViewById(R.id.twitter);
        twitter_button.setOnClickListener(new View.OnClickListener() {            
            @Override
            public void onClick(View v) {                 
                madapter.authorize(CnnNews.this, SocialAuthAdapter.Provider.TWITTER);
          }
        });
        ImageButton in_button = (ImageButton) dialog.findViewById(R.id.in);
        in_button.setOnClickListener(new View.OnClickListener() {            
            @Override
            public void onClick(View v) {               
                madapter.authorize(CnnNews.this, SocialAuthAdapter.Provider.LINKEDIN);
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
        dialogButtonUrl.setBackgroundColor(Color.rgb(202, 0, 2));
        dialogButtonUrl.setOnClickListener(new View.OnClickListener() {
        	@Override
            public void onClick(View v) {
        		// The link opens in whichever app handles viewing that address.
        		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Nurl));
                startActivity(intent);
                
            }
      });
        //email and sms
        ImageButton sendemail = (ImageButton) dialog.findViewById(R.id.buttonemail);
        sendemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            	
            	tracker.trackEvent("Share CNN News By Email", 
   		           "Share", 
   		           "Share CNN News By Email", 
   		           0);
            	Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            	emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Latest News from News Now");
            	emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, episode_titles.get(aposition) + " Details on: " + Nurl + "\n To get latest News on your android device Check out this application on Google Play!: https://play.google.com/store/apps/details?id=com.example.newsnow.");
            	// The rfc822 type limits the chooser to apps that handle mail; the body carries
            	// the title, the article link and a store listing address.
            	emailIntent.setType("message/rfc822");
            	try {
            	    // If starting the chooser throws ActivityNotFoundException, the user gets a
            	    // toast instead of a crash.
            	    startActivity(Intent.createChooser(emailIntent, "Choose Email Client."));
            	}
            	catch (ActivityNotFoundException ex) {
            	    Toast.makeText(CnnNews.this, "There are no email clients installed.Please configure your email client first!", Toast.LENGTH_SHORT).show();
            	}
            }
        });
        ImageButton sendsms = (ImageButton) dialog.findViewById(R.id.buttonsms);
        sendsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            	
            	tracker.trackEvent("Share CNN News By SMS", 
     		           "Share", 
     		           "Share CNN News By SMS", 
     		           0);
            	String smsBody = episode_titles.get(aposition) + " Details on: " + Nurl;
            	Intent sendIntent = new Intent(Intent.ACTION_VIEW);         
            	// The sms_body extra with this MIME type opens the messaging app with the text
            	// prefilled; no number is set, so the user picks the recipient.
            	sendIntent.putExtra("sms_body", smsBody); 
            	sendIntent.setType("vnd.android-dir/mms-sms");
            	try {
            		startActivity(sendIntent);
            	} catch (ActivityNotFoundException e) {
            		Toast.makeText(CnnNews.this, "There are no SMS clients installed.", Toast.LENGTH_SHORT).show();
            	}
            }
        });
	 	dialog.show();  
	}
	
	 /**
	  * Returns null on any IOException, including a malformed address, which the URL constructor
	  * reports as MalformedURLException, and BitmapFactory also returns null for data it cannot
	  * decode. It does a blocking network read, so onItemClick calls it from a worker thread.
	  */
	 public static Bitmap getBitmapFromURL(String src) {
		    try {
		        URL url = new URL(src);
		        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		        connection.setDoInput(true);
		        connection.connect();
		        InputStream input = connection.getInputStream();
		        Bitmap bitmap = BitmapFactory.decodeStream(input);
		        connection.disconnect();
		        return bitmap;
		    } catch (IOException e) {
		        return null;
		    }
		}
	
	 /**
	  * Blocks the calling thread for the whole request; it is called from a dialog button on the
	  * UI thread, which works only because onCreate relaxed the thread policy. On success the
	  * server's reply is shown in an alert; either failure shows the exception message and returns
	  * to MainActivity.
	  */
	 public void sendreport(){
	    	
	        HttpClient httpclient=new DefaultHttpClient();
	       
	        HttpPost httppost=new HttpPost("http://reports.example/andtest/insert-report.php");
	        String PhoneModel = android.os.Build.MODEL;
	        String AndroidVersion = android.os.Build.VERSION.RELEASE;
	                try {
	                    // Six form fields describe the app, the section, the problem, the device
	                    // model, the OS release and the client, and are sent URL-encoded in the
	                    // request body.
	                    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);                                  
	                    nameValuePairs.add(new BasicNameValuePair("appname", "News Now 1.0"));
	                    nameValuePairs.add(new BasicNameValuePair("problem_in", "CNN"));
	                    nameValuePairs.add(new BasicNameValuePair("problem", "Problem In Rss Parsing"));
	                    nameValuePairs.add(new BasicNameValuePair("phone_model", PhoneModel));
	                    nameValuePairs.add(new BasicNameValuePair("os_version", AndroidVersion));
	                    nameValuePairs.add(new BasicNameValuePair("client_source", "Android"));
	                    httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	                    //http post
	                    ResponseHandler<String> responseHandler = new BasicResponseHandler();
	                    // BasicResponseHandler returns the body as text for a status below 300 and
	                    // otherwise throws HttpResponseException, a ClientProtocolException, so an
	                    // error status lands in the first catch.
	                    final String response = httpclient.execute(httppost, responseHandler);
	                    Log.d("Dev Complain",response);
	                    loadDialog.dismiss();
	                    final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	    				alertDialog.setTitle("Thank You");
	    				// The message is whatever body the server returned, shown as is.
	    				alertDialog.setMessage(response);
	    				alertDialog.setIcon(R.drawable.ic_launcher);
	    				alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
	    						new DialogInterface.OnClickListener() {
	    							public void onClick(DialogInterface dialog, int which) {
	    								alertDialog.dismiss();
	    								Intent intent = new Intent();
		    		                    alertDialog.dismiss();
		    		                    intent.setClass(CnnNews.this, MainActivity.class);
		    		                    startActivity(intent);
	    								
	    							}
	    				   });
	    				alertDialog.show();                              
	                } catch (ClientProtocolException e) {
	                	loadDialog.dismiss();
	                	Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();  
	        	        Intent intent = new Intent();
	        	        intent.setClass(this, MainActivity.class);
	        	        startActivity(intent);
	                } catch (IOException e) {
	                	loadDialog.dismiss();
	                	Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();  
	        	        Intent intent = new Intent();
	        	        intent.setClass(this, MainActivity.class);
	        	        startActivity(intent);
	                }
	                // Runs after the try and after either catch, releasing the client's
	                // connections once the report has finished.
	                httpclient.getConnectionManager().shutdown();
	    }
	 
	 /**
	  * Callbacks for the social login started by the provider buttons in onItemClick.
	  */
	 private final class ResponseListener implements DialogListener {
	        @Override
	        public void onComplete(Bundle values) {
	            Log.d("ShareBar", "Authentication Successful");
	       
	            // The result bundle's provider entry names the service that finished login, used
	            // to label the analytics event.
	            String providerName = values.getString("provider");
	            Log.d("ShareBar_Cn", "Provider Name = " + providerName);
	            tracker.trackEvent("Share CNN News On " + providerName, 
	    		           "Share", 
	    		           "Share CNN News On " + providerName, 
	    		           0);
	            // Posts share_string, the text built for the most recently opened headline.
	            madapter.updateStatus(share_string);
	            Toast.makeText(CnnNews.this, "Posted Successfully!", Toast.LENGTH_SHORT).show();
	                    
	            }

	        @Override
	        public void onError(SocialAuthError error) {
	            // Login errors are only logged; no message reaches the user.
	            error.printStackTrace();
	            Log.d("ShareBar", error.getMessage());
	        }

	        @Override
	        public void onCancel() {
	            Log.d("ShareBar","Authentication Cancelled");
	        }

	        
	    }
	 
	 
	 /**
	  * Logs a click event, then opens the developer's website in a browser.
	  */
	 public void onClick(View v) {
			 tracker.trackEvent("ExampleSoft", 
			           "Click", 
			           "Go For ExampleSoft", 
			           0);
		     Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.examplesoft.example/"));
		     startActivity(viewIntent);  
		  }
	 
	 
	 /**
	  * Added in onCreate and removed in onDestroy; only onTextChanged does any work.
	  */
	 private TextWatcher filterTextWatcher = new TextWatcher() {
		    
		    @Override
		    public void afterTextChanged(Editable s) {
		    }
		    @Override
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		    }
		    @Override
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		    	// count is the number of characters this change inserted, not the box's length:
		    	// typing letter by letter gives count 1 and logs nothing, while pasting "rain"
		    	// gives 4 and logs the whole current text.
		    	if(count > 2)
				{
					 tracker.trackEvent("Search Keyword", 
					           "Search", 
					           s.toString(), 
					           0);
				}
		    	// Requires sadapter to have been set by displayEpisodes; until then there is nothing
		    	// to filter. SimpleAdapter's filter keeps rows whose bound values, or any
		    	// space-separated word in them, start with the typed text, ignoring case. Filtering
		    	// runs asynchronously.
		    	if (sadapter != null) {
		    		sadapter.getFilter().filter(s);
		    	}
		    }
		    
		};
	 }
