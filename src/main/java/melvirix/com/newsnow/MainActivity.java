/*
 * Builds the start screen of the news reader: a grid of channel tiles, social, email and SMS share
 * buttons, an ad banner and a colored credit line. onCreate wires everything once, and prepareList
 * fills two parallel lists that GridviewAdapter draws. The grid click handler maps the tapped
 * position through a switch to the matching news activity, but only when isNetworkAvailable
 * reports a connection; otherwise it shows a notice dialog. Share and channel clicks log events on
 * the shared GoogleAnalyticsTracker. The SocialAuthAdapter field is shared by the three provider
 * buttons and ResponseListener, which posts a status once authorization completes.
 */
package melvirix.com.newsnow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.util.ArrayList;

import org.brickred.socialauth.android.DialogListener;
import org.brickred.socialauth.android.SocialAuthAdapter;
import org.brickred.socialauth.android.SocialAuthError;

public class MainActivity extends Activity {
	
	
	/**
	 * Parallel lists filled by prepareList. Index i of the names belongs with index i of the
	 * drawable ids, and both match case i in the grid click switch, so a new channel needs an
	 * entry in both lists and a new case at the same position.
	 */
	private ArrayList<String> listChannelName;
	private ArrayList<Integer> listChannelIcon;
	private GridviewAdapter mAdapter;
	private GridView gridView;
	/**
	 * Created in onCreate before any button listener is attached. The three provider listeners and
	 * ResponseListener.onComplete all use this one instance, so updateStatus runs on the same
	 * adapter that handled the authorize call.
	 */
	SocialAuthAdapter adapter;
	boolean status;
	  
	/**
	 * Obtained from getInstance in onCreate; every click handler and the ResponseListener call it
	 * without a null check, so it must be set before any listener can fire.
	 */
	GoogleAnalyticsTracker tracker;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requesting a window feature after the content
		// is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		 tracker = GoogleAnalyticsTracker.getInstance();
		 Log.d("GA-ACCOUNT", getResources().getString(R.string.GaAccount));
		// The session is started before the first trackPageView so that page view is recorded in
		// it, and dispatch then sends the queued hit.
		tracker.startNewSession("UA-XXXXXXXX-X", this);
		tracker.setDebug(true);
		setContentView(R.layout.activity_main);
		tracker.trackPageView("/MainActivity");
		tracker.dispatch();
		
		TextView TV=	(TextView) findViewById(R.id.homeBottom);

		// highlight the developer name
		Spannable WordtoSpan = new SpannableString("Developed By ExampleSoft");       
		// The span runs from index 13 up to, but not including, 24. "Developed By " is 13
		// characters long and the name after it fills the remaining 11, so only the name gets the
		// RGB 251,184,2 color and the prefix keeps the default.
		WordtoSpan.setSpan(new ForegroundColorSpan(Color.rgb(251, 184, 2)), 13, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		TV.setText(WordtoSpan);

		
		//social Share Button 
		
		/////start social 
		
				
						// Adapter to authorize application
						adapter = new SocialAuthAdapter(new ResponseListener());

						// Facebook Button
						ImageButton facebook_button = (ImageButton) findViewById(R.id.facebook);
						// Each provider button only starts authorization; posting happens later in
						// ResponseListener.onComplete, so a cancelled or failed login posts
						// nothing.
						facebook_button.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// authorize Facebook
								adapter.authorize(MainActivity.this, SocialAuthAdapter.Provider.FACEBOOK);
							}
						});

						// Twitter Button
						ImageButton twitter_button = (ImageButton) findViewById(R.id.twitter);
						twitter_button.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// authorize Twitter
								adapter.authorize(MainActivity.this, SocialAuthAdapter.Provider.TWITTER);
							}
						});

						// LinkedIn Button
						ImageButton in_button = (ImageButton) findViewById(R.id.in);
						in_button.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Authorize Linkedin
								adapter.authorize(MainActivity.this, SocialAuthAdapter.Provider.LINKEDIN);
							}
						});
						
						
						
		
		///email button
		
		ImageButton sendemail = (ImageButton) findViewById(R.id.buttonemail);
		
		sendemail.setOnClickListener(new View.OnClickListener() {	
				
				public void onClick(View arg0) {
					
					//googleAnalytics click
					tracker.trackEvent(
							"Share Application By Email", // Category
							"Click", // Action
							"Share Application By Email", // Label
							0); // Value   (integer)
					// dispatch sends the queued event at once, before the email chooser opens.
					tracker.dispatch(); 
			       
					
					
					// ACTION_SEND with type message/rfc822 limits the chooser to apps that declare
					// they handle email messages; the subject and body extras prefill the draft
					// with the store link.
					final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			 
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Check Out This Android Application on Google Play!");
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
							    "Hi, Check Out This Application on Google Play! https://play.google.com/store/apps/details?id=melvirix.com.newsnow .");
					emailIntent.setType("message/rfc822");
			 
					// If no activity can take the intent, startActivity throws
					// ActivityNotFoundException; it is caught so the click shows a short toast
					// instead of crashing the activity.
					try {
					    startActivity(Intent.createChooser(emailIntent, "Choose Email Client."));
					} catch (ActivityNotFoundException ex) {
					    Toast.makeText(MainActivity.this,
					            "There are no email clients installed.Please configure your email client first!", Toast.LENGTH_SHORT).show();
					}
			    }
			});
		
		
		///SMS BUTTON
		
		
		ImageButton sendsms = (ImageButton) findViewById(R.id.buttonsms);
		
		sendsms.setOnClickListener(new View.OnClickListener() {	
			
			public void onClick(View arg0) {
				//googleAnalytics click
				tracker.trackEvent(
						"Share Application By SMS", // Category
						"Click", // Action
						"Share Application By SMS", // Label
						0); // Value   (integer)
				tracker.dispatch(); 
			    String smsBody ="Hi, Check Out This Application on Google Play! https://play.google.com/store/apps/details?id=melvirix.com.newsnow";
			   // ACTION_VIEW with the mms-sms directory type opens the messaging app, and the
			   // sms_body extra prefills the message text while leaving the recipient for the user
			   // to choose.
			   Intent sendIntent = new Intent(Intent.ACTION_VIEW);
			    sendIntent.putExtra("sms_body", smsBody); 
			    sendIntent.setType("vnd.android-dir/mms-sms");
			    try {
			        startActivity(sendIntent);
			    } catch (ActivityNotFoundException ex) {
			        Toast.makeText(MainActivity.this,
			                "There are no SMS clients installed.", Toast.LENGTH_SHORT).show();
			    }
			}
		});
		
		
		//admod loading
		
		
		 AdView adView = (AdView)this.findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest();
		    // A plain AdRequest with no targeting set asks the layout's AdView for an ad.
		    adView.loadAd(adRequest);


		// preparing list data
		prepareList();
		// prepareList must run first, because the adapter is built from the two list fields, which
		// are null until prepareList assigns them.
		mAdapter = new GridviewAdapter(this, listChannelName, listChannelIcon);
		gridView = (GridView) findViewById(R.id.newsIcon);
		gridView.setAdapter(mAdapter);
		
	
		// The tapped position alone selects the channel, so this relies on the grid showing items
		// in the same order as the lists.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	        @Override
	        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
	        	
	        	// A blank Intent is made per click, and the chosen case gives it its target class;
	        	// a position with no case leaves it unused and nothing starts.
	        	Intent intent = new Intent();
	        	 
	        	
	   			 // The connection is checked at tap time rather than at launch, so a tile tapped
	   			 // after the network drops gets the dialog instead of a channel.
	   			 if (isNetworkAvailable()){
	   				Log.d("Alex-network","available");
			// Each case records an event and a page view for its channel and then starts that
			// channel's activity; cases 0 to 14 line up with the 15 entries added by prepareList.
			switch (position) {
	        		case 0:
	        			
	        			//googleAnalytics click
	            		tracker.trackEvent(
	            				"BBC News", // Category
	                    		"Click", // Action
	                    		"BBC News", // Label
	                    		0); // Value   (integer)

	            		tracker.trackPageView("/BbcNews");
	            		
	            		tracker.dispatch(); 
	            		// setClass makes the intent explicit, so it goes straight to the named
	            		// activity of this app.
	            		intent.setClass(MainActivity.this, BbcNews.class);
						
						startActivity(intent);
						
	            		break;
	            		

	        		case 1:
	        			
	        			tracker.trackEvent(
	            				"CNN News", // Category
	                    		"Click", // Action
	                    		"CNN News", // Label
	                    		0); // Value   (integer)
	           			
	            		tracker.trackPageView("/CnnNews");
	            		tracker.dispatch(); 
	            	
	            		intent.setClass(MainActivity.this, CnnNews.class);
						startActivity(intent);
	            		break;
	        		case 2:
	        			//googleAnalytics click
	            		tracker.trackEvent(
	            				"SKY News", // Category
	                    		"Click", // Action
	                    		"SKY News", // Label
	                    		0); // Value   (integer)
	           			
	            		tracker.trackPageView("/SkyNews");
	            		tracker.dispatch(); 
	            	
	            		intent.setClass(MainActivity.this, SkyNews.class);
						startActivity(intent);
	            		break;
	        		case 3:
	        			//googleAnalytics click
	            		tracker.trackEvent(
	            				"Aljajeera News", // Category
	                    		"Click", // Action
	                    		"Aljajeera News", // Label
	                    		0); // Value   (integer)
	           			
	            		tracker.trackPageView("/AljazeeraNews");
	            		tracker.dispatch(); 
	            		
	            		intent.setClass(MainActivity.this, AljazeeraNews.class);
						startActivity(intent);
	            		break;
	        		case 4:
	        			tracker.trackEvent(
	            				"ABC News", // Category
	                    		"Click", // Action
	                    		"ABC News", // Label
	                    		0); // Value   (integer)
	           			
	            		tracker.trackPageView("/AbcNews");
	            		tracker.dispatch(); 
	            		
	            		intent.setClass(MainActivity.this, AbcNews.class);
						startActivity(intent);
	            		break;	
	        		case 5:
	        			tracker.trackEvent(
	            				"REUTERS News", // Category
	                    		"Click", // Action
	                    		"REUTERS News", // Label
	                    		0); // Value   (integer)
	           			
	            		tracker.trackPageView("/ReutersNews");
	            		tracker.dispatch(); 
	            		
	            		intent.setClass(MainActivity.this, ReutersNews.class);
						startActivity(intent);
	            		break;			
	        		case 6:
	        			tracker.trackEvent(
	            				"NEW YORK TIMES News", // Category
	                    		"Click", // Action
	                    		"NEW YORK TIMES  News", // Label
	                    		0); // Value   (integer)
	           			
	            		tracker.trackPageView("/NytimesNews");
	            		tracker.dispatch(); 
	            	
	            		intent.setClass(MainActivity.this, NytimesNews.class);
						startActivity(intent);
	            		break;	
	        		case 7:
	        			//googleAnalytics click
	            		tracker.trackEvent(
	            				"TELEGRAPH News", // Category
	                    		"Click", // Action
	                    		"TELEGRAPH News", // Label
	                    		0); // Value   (integer)
	           			
	            		tracker.trackPageView("/TelegraphNews");
	            		tracker.dispatch(); 
	            		
	            		intent.setClass(MainActivity.this, TelegraphNews.class);
						startActivity(intent);
	            		break;	
	        		case 8:
	        			tracker.trackEvent(
	            				"FOX News", // Category
	                    		"Click", // Action
	                    		"FOX News", // Label
	                    		0); // Value   (integer)
	           			
	            		tracker.trackPageView("/FoxNews");
	            		tracker.dispatch(); 
	            		intent.setClass(MainActivity.this, FoxNews.class);
						startActivity(intent);
	            		break;
	        		case 9:
	        			tracker.trackEvent(
	            				"CBS News", // Category
	                    		"Click", // Action
	                    		"CBS News", // Label
	                    		0); // Value   (integer)
	           			
	            		tracker.trackPageView("/CbsNews");
	            		tracker.dispatch(); 
	            		intent.setClass(MainActivity.this, CbsNews.class);
						startActivity(intent);
	            		break;		

	        		case 10:
	        			tracker.trackEvent(
	            				"NPR News", // Category
	                    		"Click", // Action
	                    		"NPR News", // Label
	                    		0); // Value   (integer)
	           			
	            		tracker.trackPageView("/NprNews");
	            		tracker.dispatch(); 
	            		intent.setClass(MainActivity.this, NprNews.class);
						startActivity(intent);
	            		break;
	        		case 11:
	        			tracker.trackEvent(
	            				"TIME News", // Category
	                    		"Click", // Action
	                    		"TIME News", // Label
	                    		0); // Value   (integer)
	           			
	            		tracker.trackPageView("/TimeNews");
	            		tracker.dispatch(); 
	            		intent.setClass(MainActivity.this, TimeNews.class);
						startActivity(intent);
	            		break;		
	        		case 12:
	        			tracker.trackEvent(
	            				"MSNBC News", // Category
	                    		"Click", // Action
	                    		"MSNBC News", // Label
	                    		0); // Value   (integer)
	           			
	            		tracker.trackPageView("/MsnbcNews");
	            		tracker.dispatch(); 
	            		intent.setClass(MainActivity.this, MsnbcNews.class);
						startActivity(intent);
	            		break;	
	        		
	        		case 13:
	        			tracker.trackEvent(
	            				"DW News", // Category
	                    		"Click", // Action
	                    		"DW News", // Label
	                    		0); // Value   (integer)
	           			
	            		tracker.trackPageView("/DwNews");
	            		intent.setClass(MainActivity.this, DwNews.class);
						startActivity(intent);
	            		break;	
	        		
	        		case 14:
	        			tracker.trackEvent(
	            				"YAHOO News", // Category
	                    		"Click", // Action
	                    		"YAHOO News", // Label
	                    		0); // Value   (integer)
	           			
	            		tracker.trackPageView("/YahooNews");
	            		tracker.dispatch(); 
	            		intent.setClass(MainActivity.this, YahooNews.class);
						startActivity(intent);
	            		break;		
	            		
					
					
					}//switch
	   			 }
	   			 else{
	   				 // Built with create rather than show so the title, message, icon and button
	   				 // can be set first; it is final so the button listener below can dismiss it.
	   				 final AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
	   				Log.d("Alex-network","Not available");
						
                    alertDialog.setTitle("Notice");
                   
                    alertDialog.setMessage("Sorry You Dont Have Any Internet Connection.");
                    alertDialog.setIcon(R.drawable.ic_launcher);
                    // BUTTON_NEUTRAL gives a single OK button, and its listener closes only this
                    // dialog, leaving the grid ready for another tap.
                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL,"OK", new DialogInterface.OnClickListener() {
                    	 
                        public void onClick(DialogInterface dialog, int which) {
                        	 alertDialog.dismiss();
                        }
                    });
                    
                    
                    
		                	
			                alertDialog.show();
	   			 }
	        }
	    });

}
	
	
	/////////////social share 
	
	private final class ResponseListener implements DialogListener {

		/**
		 * Called after authorization succeeds. The values bundle carries the provider name under
		 * "provider", which is appended to the event category and label so shares are counted per
		 * network. updateStatus then posts the fixed message with the store link, and the success
		 * toast is shown right after that call without checking how the post went.
		 */
		public void onComplete(Bundle values) {
			Log.d("ShareBar", "Authentication Successful");

			// Get name of provider after authentication
			final String providerName = values.getString("provider");
			tracker.trackEvent(
					"Share Application On "+providerName, // Category
					"Click", // Action
					"Share Application On"+providerName, // Label
					0); // Value   (integer)
			tracker.dispatch(); 
			
			
			Log.d("ShareBar", "Provider Name = " + providerName);

			adapter.updateStatus("Check this app on Google play! https://play.google.com/store/apps/details?id=melvirix.com.newsnow");
			
			Toast.makeText(MainActivity.this,"Posted Successfully",Toast.LENGTH_SHORT).show();
		}

		/**
		 * Failures are only printed and logged; no message reaches the user and nothing is posted.
		 */
		public void onError(SocialAuthError error) {
			error.printStackTrace();
			Log.d("ShareBar", error.getMessage());
		}

		/**
		 * A cancelled login is only logged, so the user returns to the main screen with no status
		 * posted.
		 */
		public void onCancel() {
			Log.d("ShareBar", "Authentication Cancelled");
		}
	}

	

	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		// Returning true lets the inflated menu be displayed.
		return true;
	}
	/**
	 * Reports true when the ConnectivityManager's active network is connected. No network, or one
	 * still connecting, makes the grid click show the notice dialog instead of opening a channel.
	 */
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	/**
	 * Creates fresh lists on every call, so calling it again replaces the entries rather than
	 * appending to them; both add sequences must stay in the same order with the same count, 15
	 * each now.
	 */
	public void prepareList() {
		listChannelName = new ArrayList<String>();
		listChannelName.add("BBC");
		listChannelName.add("CNN");
		listChannelName.add("SKY NEWS");
		listChannelName.add("ALJAZEERA");
		listChannelName.add("ABC NEWS");
		listChannelName.add("REUTERS");
		
		listChannelName.add("NYTIMES");
	    listChannelName.add("TELEGRAPH");
		listChannelName.add("FOX NEWS");
		listChannelName.add("CBS NEWS");
		listChannelName.add("NPR NEWS");
		listChannelName.add("TIME");
		listChannelName.add("MSNBC");
		listChannelName.add("DW");
		listChannelName.add("YAHOO");
		
		

		// Drawable resource ids, where index i here belongs to name i in the list above.
		listChannelIcon = new ArrayList<Integer>();
		listChannelIcon.add(R.drawable.bbc_news);
		listChannelIcon.add(R.drawable.cnn);
		listChannelIcon.add(R.drawable.sky_news);
		listChannelIcon.add(R.drawable.aljazeera);
		listChannelIcon.add(R.drawable.abc_news);
		listChannelIcon.add(R.drawable.reuters);
		listChannelIcon.add(R.drawable.new_york_times);
		listChannelIcon.add(R.drawable.the_telegraph);
		listChannelIcon.add(R.drawable.fox_news);
		listChannelIcon.add(R.drawable.cbs_news);
		listChannelIcon.add(R.drawable.npr);
		listChannelIcon.add(R.drawable.time);	
		listChannelIcon.add(R.drawable.msnbc);	
		listChannelIcon.add(R.drawable.deutsche_welle);	
		listChannelIcon.add(R.drawable.yahoo_news);	
		
	}
	/**
	 * Public with a single View parameter, the signature that a layout onClick attribute expects.
	 * It logs a click event, dispatches it, then opens the developer's web page in whatever app
	 * handles ACTION_VIEW for an http URI.
	 */
	public void onClick(View v) {
		
		
		//googleAnalytics click
		tracker.trackEvent(
				"ExampleSoft", // Category
				"Click", // Action
				"Go For ExampleSoft", // Label
				0); // Value   (integer)
		tracker.dispatch(); 
		Intent viewIntent = 
				new Intent(Intent.ACTION_VIEW, 
						Uri.parse("http://www.examplesoft.example/"));
		startActivity(viewIntent);
	
		
	}
	
	

}
