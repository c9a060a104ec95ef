/*
 * Shows headlines from one fixed RSS feed in a searchable list and opens any headline in a detail
 * dialog with share options. onCreate builds the screen, starts analytics and ads, and launches
 * DownloadEpisodes. That task parses the feed off the UI thread and hands the result to
 * displayEpisodes, which fills five index-aligned string lists and the SimpleAdapter that the
 * search box filters. onItemClick maps a tapped row back to those lists by its title, builds the
 * dialog and sets share_string, which ResponseListener posts after a social login. If loading
 * fails, an alert offers to go home or to send a problem report through sendreport.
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
 * Implements OnItemClickListener itself, so list taps arrive in onItemClick. The field lists, the
 * adapter and loadDialog are shared by the load task, the click handler and the report flow.
 */
public class AbcNews extends Activity implements AdapterView.OnItemClickListener {
	
	//Private Variables
	private EditText filterText = null;
	/**
	 * episode_titles and the four lists below run in parallel: index i of each holds one field of
	 * the same feed entry, in feed order. displayEpisodes swaps in fresh lists all at once, so
	 * they stay aligned with each other and with the unfiltered adapter rows.
	 */
	private ArrayList<String> episode_titles;
	private ArrayList<String> episode_dates;
	private ArrayList<String> episode_descriptions;
	private ArrayList<String> episode_urls;
	/**
	 * Not assigned in onCreate. It is first set in displayEpisodes, which is also the only place
	 * the adapter is created, so no row can be tapped before this list exists.
	 */
	private ArrayList<String> episode_images;
	/**
	 * One progress dialog object is shared: the feed load creates it, and the failure path reuses
	 * it with a new message while the report is sent.
	 */
	private ProgressDialog loadDialog;
	private DownloadEpisodes download;
	private ListView listview_episodes;
    SimpleAdapter sadapter;
    /**
     * The activity itself, kept so inner listeners can build dialogs without writing AbcNews.this.
     */
    final Context context = this;
    private TextView home;
	SocialAuthAdapter madapter;
	boolean status;
	/**
	 * Text that ResponseListener posts. It is rewritten on every headline tap, so a login that
	 * finishes after another headline was opened posts that later headline.
	 */
	String share_string = "";
	GoogleAnalyticsTracker tracker;
	// Change URL For Diffrent News
    private final String FEED_URL = 
	 		"http://feeds.abcnews.com/abcnews/internationalheadlines";
	        
	//called when the activity is first created.
	public void onCreate(Bundle icicle){
		
		
		// Permitting everything on the main thread lets the report POST in sendreport run on the
		// UI thread. Without it, API 11+ throws NetworkOnMainThreadException on that call.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
		      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		    }
		super.onCreate(icicle);
		// Must come before setContentView, because requesting a window feature after the content
		// is set throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Google Analytics Tracker
	    tracker = GoogleAnalyticsTracker.getInstance();
	    // The 30 is the library's dispatch period in seconds: tracked events are queued and sent
	    // in batches at that interval.
	    tracker.startNewSession("UA-00000000-0", 30, this);
		setContentView(R.layout.bbc_news);
		 
		TextView TV=(TextView)findViewById(R.id.homeBottom);
		Spannable WordtoSpan = new SpannableString("Developed By Examplesoft");
		// Offsets 13 to 24 cover "Examplesoft". "Developed " is 10 characters and "By " adds 3, so
		// the span starts at 13 and runs 11 characters to the exclusive end, 24.
		WordtoSpan.setSpan(new ForegroundColorSpan(Color.rgb(251, 184, 2)), 13, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		TV.setText(WordtoSpan);
		TextView nTV=(TextView)findViewById(R.id.bbcnews);
		// Puts the logo drawable to the right of the header text; the zeros leave the left, top
		// and bottom slots empty.
		nTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.abc_news3, 0);
		filterText = (EditText) findViewById(R.id.search_box);
		filterText.addTextChangedListener(filterTextWatcher);
		listview_episodes = (ListView) findViewById(R.id.listview_episodes);
		listview_episodes.setOnItemClickListener(this);
		// These empty lists are only read after displayEpisodes has replaced them with filled
		// ones.
		episode_titles = new ArrayList<String>();
		episode_dates = new ArrayList<String>();
		episode_descriptions = new ArrayList<String>();
		episode_urls = new ArrayList<String>();
		// Starts the load only after the list and its click listener are set up. The result
		// arrives later on the UI thread through onPostExecute.
		downloadEpisodes(FEED_URL);
		//Ad Mob Implementation
	    AdView adView = (AdView) this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest();
	    adView.loadAd(adRequest);
	    home=(TextView)findViewById(R.id.titleTvRight);
	    // Opens the main screen on top of this one. This activity is not finished, so Back returns
	    // here.
	    home.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AbcNews.this, MainActivity.class);
				// Make new activity
				startActivity(intent);
			}
		});
	    
	}
	
	protected void onDestroy(){
	    super.onDestroy();
	    // download and loadDialog are always assigned by the time this runs, because onCreate
	    // calls downloadEpisodes.
	    filterText.removeTextChangedListener(filterTextWatcher);
	    // A load still running is dropped with its dialog, so nothing shows on this gone screen.
	    download.cancel(true);
	    loadDialog.dismiss();
	  }
	//Search Text Watcher
	  private TextWatcher filterTextWatcher = new TextWatcher() {

	    public void afterTextChanged(Editable s) {
	    }
	    public void beforeTextChanged(CharSequence s, int start, int count,
	            int after) {
	    }

	    public void onTextChanged(CharSequence s, int start, int before,
	            int count) {
	    	// count is the number of characters inserted by this one edit, not the length of the
	    	// box. Typing one letter at a time gives 1 each time and is never tracked; pasting
	    	// "election" gives 8 and sends the whole current text s as the label.
	    	if(count>2){ // Analytics
		    	tracker.trackEvent("Search Keyword",  // Category
		                "Search", // Action
		                s.toString(), // Label
		                0); // Value
		    }
	      // sadapter is assigned only in displayEpisodes, so filtering works on the list built by
	      // the latest load. Before that, or after a failed load, there is no list to filter.
	      if (sadapter != null) {
	      	sadapter.getFilter().filter(s);
	      }
	    }

	  };
	  // Async Task For Parsing Feed
	  private void downloadEpisodes(String Url) {
		    // A new dialog is made for each load and overwrites the field, so later dismiss calls
		    // act on this one.
		    loadDialog = new ProgressDialog(this);
		    loadDialog.setMessage("Loading Latest News..");
		    loadDialog.setIndeterminate(true);
		    // Not cancelable by the user. Only displayEpisodes, the failure path or onDestroy
		    // dismisses it.
		    loadDialog.setCancelable(false);
		    loadDialog.show();
		    download = new DownloadEpisodes();
		    // The URL becomes strings[0] in doInBackground.
		    download.execute(Url);
		  }

		  private class DownloadEpisodes extends
		      AsyncTask<String, Integer, ArrayList<Episode>> {
		    @Override
		    protected ArrayList<Episode> doInBackground(String... strings) {
		    	// Any exception from fetching or parsing becomes a null result, so the UI side
		    	// only sees failure as null.
		    	ArrayList<Episode> episodes;
		    	try{
		    		XmlFeedParser parser = new XmlFeedParser();
		    		episodes = parser.parse(strings[0],null);
		    		Log.d("Alex DB", "ITs is Do in Background Succees");
		    	}catch(Exception e){	    		
		    		episodes=null;
		    	}
		      return episodes;
		    }

		    @Override
		    protected void onPostExecute(ArrayList<Episode> episodes) {
		    try{
		    	// A null list makes the for-each in displayEpisodes throw NullPointerException,
		    	// which lands in this catch. Any other exception thrown while building the list
		    	// lands here too, and both lead to the same alert.
		    	displayEpisodes(episodes);
		    }catch(Exception e){
		    	// Dismissed first so the spinner is not left showing under the alert.
		    	loadDialog.dismiss();	
		    	Log.d("Alex DB", "ITs In Post Execute Failure"); //Logic For Going Back Home or Reporting this Issue
				final AlertDialog alertDialog = new AlertDialog.Builder(
						AbcNews.this).create();
				alertDialog.setTitle("Sorry for the Inconvenience!");
				alertDialog
						.setMessage("Due To Some Technical Problem We Cant Load Latest News . Please Try Again Later");
				alertDialog.setIcon(R.drawable.ic_launcher);
				// The positive button goes to MainActivity without finishing this activity.
				alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Back To Home",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent();
								alertDialog.dismiss();
								intent.setClass(AbcNews.this,
										MainActivity.class);
								// Make new activity
								startActivity(intent);
							}
						});
				alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
						"Report This Issue",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								alertDialog.dismiss();
								// Reuses the shared progress dialog, already dismissed, with a new
								// message while sendreport runs. sendreport dismisses it on each
								// of its exits.
								loadDialog.setMessage("Sending Report.");
								loadDialog.setIndeterminate(true);
								loadDialog.setCancelable(false);
								loadDialog.show();
								// Runs the POST on the UI thread, which the StrictMode policy set
								// in onCreate allows.
								sendreport();
							}
						});
				alertDialog.show();
		    }
		    }
		  }
		  
		  private void displayEpisodes(ArrayList<Episode> episodes) {
		Log.d("Alex", "Displaying Episode Titles To User");
	    // These locals shadow the fields. All five lists are filled completely first and only then
	    // assigned, so the fields never hold a half-built set.
	    ArrayList<String> episode_titles = new ArrayList<String>();
		  ArrayList<String> episode_dates = new ArrayList<String>();
		   ArrayList<String> episode_descriptions = new ArrayList<String>();
		   ArrayList<String> episode_urls = new ArrayList<String>();
		   ArrayList<String> episode_images = new ArrayList<String>();
		   List<HashMap<String,String>> aList = new ArrayList<HashMap<String,String>>();
	    // A single pass keeps every list and aList in feed order, so row i of the unfiltered
	    // adapter matches index i of each list.
	    for (Episode episode : episodes) {
	      episode_titles.add(episode.getTitle());
	      episode_dates.add(episode.getDate());
	      episode_descriptions.add(episode.getDescription());
	      episode_urls.add(episode.getLink());
	      episode_images.add(episode.getImage());
	      HashMap<String,String> hm = new HashMap<String,String>();
	      hm.put("title", episode.getTitle());
	      // Every row gets the same local drawable. SimpleAdapter binds a string to an ImageView
	      // by parsing it as a resource id, so the id is stored as its decimal text. The per-entry
	      // image URL is only used in the detail dialog.
	      hm.put("imageView1", Integer.toString(R.drawable.abc_news2));
	      aList.add(hm);
	    }
	    
	     
	      String[] from = {"title", "imageView1"};
	      this.episode_titles=episode_titles;
	      this.episode_dates=episode_dates;
	      this.episode_descriptions=episode_descriptions;
	      this.episode_urls=episode_urls;
	      this.episode_images=episode_images;
	      // from and the int array pair up by position: "title" fills R.id.title and "imageView1"
	      // fills R.id.imageView1. Each load builds a new adapter, and with it a new filter, so
	      // the search box works on this list from now on.
	      sadapter = new SimpleAdapter(getBaseContext(), aList, R.layout.bbc_row, from, new int[] {R.id.title,R.id.imageView1});
	      ListView listView = (ListView) findViewById(R.id.listview_episodes);
		    listView.setAdapter(sadapter);
		    // Dismissed last so the spinner stays up until the list is on screen.
		    loadDialog.dismiss();
	  }
	  // Initiate dialog
	   @Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Create custom dialog object
	    	
	    	 TextView tv = (TextView) view.findViewById(R.id.title);
	    	 // The title is read from the tapped view rather than looked up by position. Once the
	    	 // search box filters the adapter, position counts rows of the filtered list, which no
	    	 // longer match the field lists. Example: with "Storm" filtered out of ["Storm",
	    	 // "Vote"], "Vote" is at position 0 but at index 1.
	    	 String ltitle = tv.getText().toString();
	    	 tracker.trackEvent("News Headline",  // Category
	                   "News Clicked", // Action
	                    ltitle, // Label
	                    0); // Value
	    	// indexOf returns the first match, so if two entries share a title, the first one's
	    	// link, text, date and image are shown for either of them.
	    	int aposition = episode_titles.indexOf(ltitle);
			final Dialog dialog = new Dialog(context);
			final String Nurl = episode_urls.get(aposition);
			Window window = dialog.getWindow();
			// On the dialog's window too, requestFeature must be called before setContentView.
			window.requestFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog);
			// set values for custom dialog components - text, image and button
			ImageView newimage = (ImageView)dialog.findViewById(R.id.newsimage);
			// An empty image string means the entry had no image, and the else branch shows the
			// placeholder drawable instead.
			if(!"".equals(episode_images.get(aposition))) {
				Log.d("Image-Check-cn", episode_images.get(aposition));
			// Set Image, fetched off the UI thread once the dialog is up
			new AsyncTask<String, Void, Bitmap>() {
				protected Bitmap doInBackground(String... src) {
					return getBitmapFromURL(src[0]);
				}
				protected void onPostExecute(Bitmap bimage) {
					newimage.setImageBitmap(bimage);
				}
			}.execute(episode_images.get(aposition));

			} else {
				newimage.setImageResource(R.drawable.abc_news);
			}
			TextView title = (TextView) dialog.findViewById(R.id.title);
			title.setTextColor(Color.rgb(75, 105, 141));
           title.setText(episode_titles.get(aposition));
           title.setFocusable(true);
		   title.setSingleLine(false);
           title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
           // Built when the dialog opens, not at share time, so ResponseListener posts whichever
           // headline the most recent dialog showed.
           share_string=episode_titles.get(aposition)+". check out more on: "+Nurl;
			
           TextView details = (TextView) dialog.findViewById(R.id.details);
           details.setTextColor(Color.rgb(75, 105, 141));
           details.setText(episode_descriptions.get(aposition));
           TextView date = (TextView) dialog.findViewById(R.id.date);
           date.setText(episode_dates.get(aposition));
           
           ///////////////////////Social Auth Implementation/////////////////////////////////
           
           madapter = new SocialAuthAdapter(new ResponseListener());
          
           ImageButton facebook_button = (ImageButton) dialog.findViewById(R.id.facebook);
           facebook_button.setOnClickListener(new OnClickListener() {
        	   @Override
        	public void onClick(View v) {
        		// authorize runs the provider login; on success, ResponseListener.onComplete posts
        		// share_string.
        		madapter.authorize(AbcNews.this, SocialAuthAdapter.Provider.FACEBOOK);        		
        	}
           	});
           
           ImageButton twitter_button = (ImageButton) dialog.findViewById(R.id.twitter);
           twitter_button.setOnClickListener(new OnClickListener() {
        	   @Override
        	public void onClick(View v) {
        		madapter.authorize(AbcNews.this, SocialAuthAdapter.Provider.TWITTER);        		
        	}
           	});
           
           ImageButton in_button = (ImageButton) dialog.findViewById(R.id.in);
           in_button.setOnClickListener(new OnClickListener() {
        	   @Override
        	public void onClick(View v) {
        		madapter.authorize(AbcNews.this, SocialAuthAdapter.Provider.LINKEDIN);        		
        	}
           	});
           
           /////////////////////////////Social Auth Over Area///////////////////////////////
		// if button is clicked, close the custom dialog
           ImageButton dialogButton = (ImageButton) dialog
				.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
        Button dialogButtonUrl = (Button) dialog
				.findViewById(R.id.dialogButtonUrl);
		dialogButtonUrl.setBackgroundColor(Color.rgb(51, 92, 141));;
        dialogButtonUrl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hands the link to whichever app handles ACTION_VIEW for its scheme, normally a
				// browser.
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(Nurl));
				startActivity(intent);
			}
		});
        
        ImageButton sendemail = (ImageButton)dialog.findViewById(R.id.buttonemail);
        sendemail.setOnClickListener(new View.OnClickListener() {
               public void onClick(View arg0) {
            	   // Send to email
            	   // Analytics Event
                   tracker.trackEvent("Share ABC News By Email",  // Category
                           "Share", // Action
                            "Share ABC News By Email", // Label
                            0); // Value
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Latest News from News Now");
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                    		(episode_titles.get(aposition)+" Details on: "+ Nurl +
                    		"\n To get latest News on your android device Check out this application on Google Play!: https://play.google.com/store/apps/details?id=todays.news.examplesoft.")); 
                    // The message/rfc822 type limits the chooser to apps that handle email. If
                    // none exists, startActivity throws ActivityNotFoundException, which is caught
                    // below.
                    emailIntent.setType("message/rfc822");
                    try {
                        startActivity(Intent.createChooser(emailIntent,
                                "Choose Email Client."));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(AbcNews.this,
                                "There are no email clients installed.Please configure your email client first!",
                                Toast.LENGTH_SHORT).show();
                    }
               }
              });
        ImageButton sendsms = (ImageButton)dialog.findViewById(R.id.buttonsms);
        sendsms.setOnClickListener(new View.OnClickListener() {
               public void onClick(View arg0) {
            	   // Send by SMS
            	   // Analytics Event
                   tracker.trackEvent("Share ABC News By SMS",  // Category
                           "Share", // Action
                            "Share ABC News By SMS", // Label
                            0); // Value
                    String smsBody = episode_titles.get(aposition)+" Details on: "+ Nurl ;                  
                    // ACTION_VIEW with the SMS/MMS directory type opens a messaging app with
                    // sms_body filled in. If no app answers, the toast below is shown.
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.putExtra("sms_body", smsBody); 
                    sendIntent.setType("vnd.android-dir/mms-sms");
                    try {
                        startActivity(sendIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(AbcNews.this, "There are no SMS clients installed.",
                                Toast.LENGTH_SHORT).show();
                    }
               }
              });
       		dialog.show();
		}
	   /**
	    * Blocking network call; it is only called from the background task in onItemClick. It
	    * returns null on any IOException, and also when BitmapFactory cannot decode the bytes.
	    */
	   public static Bitmap getBitmapFromURL(String src) {
		    try {
		        java.net.URL url = new java.net.URL(src);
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
	 // Error Reporting Module
	   
	   public void sendreport(){
	    	 // A new client is made for each report. Both catch blocks fall through, so its
	    	 // connection manager is shut down at the end however the try finishes.
	    	 HttpClient httpclient = new DefaultHttpClient();
	    	 HttpPost httppost = new HttpPost("http://reports.example/andtest/insert-report.php");
	    		String PhoneModel = android.os.Build.MODEL;
	    		String AndroidVersion = android.os.Build.VERSION.RELEASE;
	    	 try {
	    	        // Add your data
	    	        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
	    	        nameValuePairs.add(new BasicNameValuePair("appname", "News Now 1.0"));
	    	        nameValuePairs.add(new BasicNameValuePair("problem_in", "ABC News"));
	    	        nameValuePairs.add(new BasicNameValuePair("problem", "Problem In Rss Parsing"));
	    	        nameValuePairs.add(new BasicNameValuePair("phone_model", PhoneModel));
	    	        nameValuePairs.add(new BasicNameValuePair("os_version", AndroidVersion));
	    	        nameValuePairs.add(new BasicNameValuePair("client_source", "Android"));
	    	        
	    	        
	    	        // Sent as application/x-www-form-urlencoded. UrlEncodedFormEntity can throw
	    	        // UnsupportedEncodingException, an IOException, which the last catch handles.
	    	        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

	    	        // Execute HTTP Post Request
	    	        ResponseHandler<String> responseHandler=new BasicResponseHandler();
	    	        // BasicResponseHandler returns the body as a string for statuses below 300.
	    	        // For any other status it throws HttpResponseException, a
	    	        // ClientProtocolException, so a server error goes to the first catch.
	    	        String response = httpclient.execute(httppost, responseHandler);
	    	        Log.d("Alex Complain",response);   
	    	        loadDialog.dismiss();
	    	        final AlertDialog alertDialog = new AlertDialog.Builder(AbcNews.this).create();
	    	        alertDialog.setTitle("Thank You");
	    	        // The server's reply text itself is shown as the dialog message.
	    	        alertDialog.setMessage(response);
	    	        alertDialog.setIcon(R.drawable.ic_launcher);

	    	        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
	    	            new DialogInterface.OnClickListener() {
	    	            public void onClick( DialogInterface dialog, int which) {
	    	               alertDialog.dismiss();
	    	               Intent intent = new Intent();
	    	               alertDialog.dismiss();
	    	               intent.setClass(AbcNews.this, MainActivity.class);
	    	               //Make new activity
	    	               startActivity(intent);
	    	           } }); 

	    	        alertDialog.show();   
	    	        	    	        }catch (ClientProtocolException e) {
	    	        	    	        	loadDialog.dismiss();
	    	        	    	        	// On either failure the exception message is shown as
	    	        	    	        	// a toast and the user is sent home, as on the success
	    	        	    	        	// path's OK button.
	    	        	    	        	Toast.makeText(getApplicationContext(),e.getMessage(), Toast.LENGTH_LONG).show();
	    	        	    	        	Intent intent = new Intent();
	    	        	    	            intent.setClass(AbcNews.this, MainActivity.class);
	    	        	    	            // Make new activity
	    	        	    	            startActivity(intent);
	    	        	    	            
	    	        	    	            
	    	        } catch (IOException e) {
	    	        	loadDialog.dismiss();
	    	        	Toast.makeText(getApplicationContext(),e.getMessage(), Toast.LENGTH_LONG).show();
	    	            Intent intent = new Intent();
	    	            intent.setClass(AbcNews.this, MainActivity.class);
	    	            // Make new activity
	    	            startActivity(intent);
	    	            
	    	        }
	    	 httpclient.getConnectionManager().shutdown();
}
	   /////////////////// New Auth Display /////////////////////
	    private final class ResponseListener implements DialogListener {
			@Override
			public void onComplete(Bundle values) {
				// values carries the provider name under "provider", which is used only to label
				// the analytics event.
				Log.d("ShareBar", "Authentication Successful");

				// Get name of provider after authentication
				final String providerName = values
						.getString("provider");
				Log.d("ShareBar_Cn", "Provider Name = " + providerName);
				tracker.trackEvent("Share ABC News On "+providerName,  // Category
                        "Share", // Action
                         "Share ABC News On "+providerName, // Label
                         0); // Value

				// Posts the text set by the latest onItemClick to the provider just authorized.
				// The toast is shown as soon as this call returns.
				madapter.updateStatus(share_string);
				
				Toast.makeText(AbcNews.this, "Posted Successfully!", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onError(SocialAuthError error) {
				// Errors and cancels are only logged; nothing is posted and the user sees no
				// message.
				error.printStackTrace();
				Log.d("ShareBar", error.getMessage());
			}
			@Override
			public void onCancel() {
				Log.d("ShareBar", "Authentication Cancelled");
			}
		}
	    
	    /**
	     * Logs a click event, then opens the developer site with ACTION_VIEW.
	     */
	    public void onClick(View v) {
	        tracker.trackEvent("Examplesoft",  // Category
	                           "Click", // Action
	                            "Go For Examplesoft", // Label
	                            0); // Value
	        Intent viewIntent = 
	        	      new Intent(Intent.ACTION_VIEW, 
	        	      Uri.parse("http://www.examplesoft.example/"));
	        startActivity(viewIntent);
	    }
	}
