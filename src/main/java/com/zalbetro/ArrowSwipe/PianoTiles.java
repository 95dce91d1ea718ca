/*
 * Hosts the game as a natively rendered activity and exposes static methods for ads, sharing,
 * leaderboards, analytics, web links and a quit dialog. onCreate must run first. It stores this
 * activity in the static mContext that the static methods use, reads the analytics property ID,
 * and sets up banner, AdMob interstitial and Chartboost ads. Most static methods hop onto the UI
 * thread with runOnUiThread before touching views or services, while the quit dialog's buttons hop
 * back to the GL thread to call the native quitGame or resumeGame. Lifecycle overrides forward
 * start, stop, pause, resume and destroy to the banner view, Chartboost and analytics.
 */
package com.zalbetro.ArrowSwipe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.games.Games;
import com.zalbetro.ads.PianoTilesAds;
import com.zalbetro.basegameutils.BaseGameActivity;
import com.zalbetro.facebook.FacebookHelper;
import com.zalbetro.googleplus.GooglePlusHelper;
import com.zalbetro.twitter.TwitterHelper;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public  class PianoTiles extends BaseGameActivity
{
	static {
		// Runs when the class is first loaded, so the native quitGame and resumeGame methods are
		// bound before anything can call them.
		System.loadLibrary("cocos2dcpp");
	}
	//log tag of programm
	private static final String TAG = "ArrowSwipe";

	/**
	 * Created in onCreate and, in this class, only handed to PianoTilesAds.
	 */
	private RelativeLayout mAdsLayout;
	/**
	 * Set to this activity in onCreate; the static methods use it both as a context and, after a
	 * cast, as the activity, so most of them fail with a null reference if called before onCreate.
	 */
	static Context mContext;
	private static Activity pianoActivity = null;
	private static final String TAG_CB = "Chartboost";
	private static Chartboost mChartboost;
	/**
	 * Keys into mTrackers; getTracker builds one tracker per key, all on the same property ID.
	 */
	public enum TrackerName {
		/**
		 * Tracker used only in this app.
		 */
		APP_TRACKER,

		GLOBAL_TRACKER,

		/**
		 * Tracker used by all ecommerce transactions from a company.
		 */
		ECOMMERCE_TRACKER,
	}

	/**
	 * Current AdMob interstitial; replaced by a newly loading instance each time
	 * displayAdmobInterstitial shows it.
	 */
	private static InterstitialAd interstitial;
	/**
	 * Lazily filled tracker cache, read and written only inside the synchronized getTracker.
	 */
	static HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
	/**
	 * Read from resources in onCreate; must be set before getTracker first creates a tracker,
	 * since every tracker is built from it.
	 */
	private static String PROPERTY_ID ;

	/**
	 * Chartboost callbacks: interstitials and more-apps screens may be requested and displayed,
	 * including in the first session; the more-apps loading view and the age-gate pause are both
	 * declined, and only show, request, display and load-failure events are logged.
	 */
	private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {

		@Override
		public void didCloseInterstitial(String location) {
		}

		@Override
		public void didClickInterstitial(String location) {
		}

		@Override
		public void didShowInterstitial(String location) {
			Log.i(TAG,"INTERSTITIAL '" +location+"' SHOWN");

		}

		@Override
		public boolean shouldRequestInterstitialsInFirstSession() {
			return true;
		}

		@Override
		public boolean shouldRequestInterstitial(String location) {
			Log.i(TAG,"SHOULD REQUEST INSTERSTITIAL '" +location+"'?");
			return true;

		}

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			Log.i(TAG,"SHOULD DISPLAY INTERSTITIAL '" +location+"'?");
			return true;
		}

		@Override
		public void didFailToLoadInterstitial(String location,
											  CBError.CBImpressionError error) {
			Log.i(TAG,"FAILED TO LOAD INTERESTIAL '" +location+"'?" + error.toString() );
		}


		@Override
		public void didCacheInterstitial(String location) {
		}


		@Override
		public void didDismissInterstitial(String location) {
		}

		@Override
		public void didCacheMoreApps() {
		}

		@Override
		public void didDismissMoreApps() {
		}

		@Override
		public void didCloseMoreApps() {
		}

		@Override
		public void didClickMoreApps() {
		}

		@Override
		public void didFailToLoadMoreApps(CBError.CBImpressionError error) {
		}

		@Override
		public void didShowMoreApps() {
		}

		@Override
		public void  didFailToRecordClick(String uri, CBError.CBClickError error) {
		}

		@Override
		public boolean shouldDisplayLoadingViewForMoreApps() {
			return false;
		}

		@Override
		public boolean shouldRequestMoreApps() {
			return true;
		}

		@Override
		public boolean shouldDisplayMoreApps() {
			return true;
		}

		@Override
		public boolean shouldPauseClickForConfirmation(
				Chartboost.CBAgeGateConfirmation callback) {
			return false;
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		mContext = this;
		pianoActivity = this;
		// Read here, before the getTracker call further down, because trackers are created from
		// this ID.
		PROPERTY_ID = getResources().getString(R.string.GoogleAnalyticsID);
		// For getting the DPI Values and Screen Layouts
		new PianoTilesAndroidInfo(this);


		// runOnUiThread runs the rater at once here, since onCreate is already on the UI thread.
		runOnUiThread(new Runnable(){
			public void run() {
				PianoTilesAppRater.app_launched(mContext);
			}
		});

		mAdsLayout = new RelativeLayout(this);
		// PianoTilesAds is constructed with this activity and layout before the static
		// displayBannerAds call relies on that setup.
		new PianoTilesAds(this, mAdsLayout);
		PianoTilesAds.displayBannerAds();


        /* Add Interstitial Ads for Admob */

		interstitial = new InterstitialAd(mContext);


		interstitial.setAdUnitId(getString(R.string.interstitial_admob_id));
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		// The first interstitial starts loading at launch so it can be ready by the first
		// displayAdmobInterstitial call.
		interstitial.loadAd(adRequest);



        /* Add Interstitial Ads for Charboost */

		mChartboost = Chartboost.sharedChartboost();

		// Chartboost is initialised with the app ID, signature and the delegate above, then a
		// session starts; onStart starts another session each time the activity becomes visible.
		mChartboost.onCreate(this, getString(R.string.chartboost_appid),
				getString(R.string.chartboost_appSignature),
				chartBoostDelegate);

		mChartboost.startSession();
		mChartboost.getPreferences().setImpressionsUseActivities(true);
		Log.i(TAG,"showInterstitial");
		// Creates and caches the app tracker now, before SendScreenEntered looks it up.
		getTracker(TrackerName.APP_TRACKER);
		SendScreenEntered("Game Launched");

	}



	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

		// Asks for an EGL config with 5-6-5 RGB, no alpha, a 16-bit depth buffer and an 8-bit
		// stencil buffer.
		glSurfaceView.setEGLConfigChooser(5,6, 5, 0, 16, 8);
		return glSurfaceView;
	}




	  /**
	   * Shows the interstitial on the UI thread only if it has finished loading, then creates and
	   * starts loading a new one for the next call; if it is not loaded, the call does nothing.
	   */
	  public static void displayAdmobInterstitial()
	    {
			((PianoTiles) mContext).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (interstitial.isLoaded()) {
						interstitial.show();
						interstitial = new InterstitialAd(mContext);
						interstitial.setAdUnitId(mContext.getString(R.string.interstitial_admob_id));
						AdRequest adRequest = new AdRequest.Builder()
								.build();
						interstitial.loadAd(adRequest);
					}

				}
			});

	    }
	    /**
	     * Asks Chartboost to show an interstitial on the UI thread; the delegate's
	     * shouldDisplayInterstitial returns true, so the delegate never vetoes it.
	     */
	    public static void displayCharboostInterstitial()
	    {
			((PianoTiles) mContext).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mChartboost.showInterstitial();
				}
			});
	    }
	    /**
	     * Each of the three share methods starts its helper activity straight from the stored
	     * context, without switching to the UI thread.
	     */
	    public static void shareOnFacebook()
	    {
            // Start Facebook Helper class
            Intent facebookIntent = new Intent(PianoTiles.mContext,FacebookHelper.class);
            mContext.startActivity(facebookIntent);
	    }
	    
	   public static void shareOnGooglePlus()
	    {
		    // Start GooglePlus Helper class		 
		    Intent googleplusIntent = new Intent(PianoTiles.mContext,GooglePlusHelper.class);
		    mContext.startActivity(googleplusIntent);
	    }
	    public static void shareOnTwitter()
	    {
	    		// Start Twitter Helper class
		    Intent twitterIntent = new Intent(PianoTiles.mContext,TwitterHelper.class);
	        mContext.startActivity(twitterIntent);	
	    }
	    
	    /**
	     * Logs the name, then on the UI thread sets it as the app tracker's screen name and sends
	     * a screen-view hit.
	     */
	    public static void SendScreenEntered(String screenName)
	    {

			Log.d("analytics","screenname "+screenName);
			((PianoTiles) mContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Tracker t = ((PianoTiles) mContext).getTracker(
								PianoTiles.TrackerName.APP_TRACKER);
						t.setScreenName(screenName);

						t.send(new HitBuilders.AppViewBuilder().build());
					}
			});



	    }
	    /**
	     * Returns the cached tracker for the key, creating it on first request; synchronized so
	     * two threads cannot both create one for the same key. All three branches use PROPERTY_ID,
	     * so the keys differ only in being separate instances. Example: the first APP_TRACKER call
	     * creates and stores a tracker, and later calls return that same instance.
	     */
	    synchronized Tracker getTracker(TrackerName trackerId) {
			if (!mTrackers.containsKey(trackerId)) {

			  GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
		      Tracker t = null;
			  if(trackerId == TrackerName.APP_TRACKER) {
				  t = analytics.newTracker(PROPERTY_ID);
			  } else if(trackerId == TrackerName.GLOBAL_TRACKER) {
				  t = analytics.newTracker(PROPERTY_ID);
			  }else if(trackerId == TrackerName.ECOMMERCE_TRACKER) {
				  t = analytics.newTracker(PROPERTY_ID);
			  }
			  mTrackers.put(trackerId, t);     
			}
			return mTrackers.get(trackerId);
	    }
	    
	    //Google Play Services
		public static void postClassicScore(final float score){
			// Submits only when signed in; otherwise the score is dropped. The float is truncated
			// toward zero by the long cast, so 12.9 is submitted as 12. The classic2 and classic3
			// methods do the same with their own leaderboard IDs.
			if(isSignedIn()){
				((PianoTiles) mContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Games.Leaderboards.submitScore(getApiClient(),
								mContext.getString(R.string.leaderboard_classic),(long) score);
					}
				});
			}
		}
		
		


		public static void postClassicScore2(final float score){
			if(isSignedIn()){
				((PianoTiles) mContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Games.Leaderboards.submitScore(getApiClient(),
								mContext.getString(R.string.leaderboard_classic2),(long) score);
					}
				});
			}
		}
		
	

		public static void postClassicScore3(final float score){
			if(isSignedIn()){
				((PianoTiles) mContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Games.Leaderboards.submitScore(getApiClient(),
								mContext.getString(R.string.leaderboard_classic3),(long) score);
					}
				});
			}
		}
		
	 
		  /**
		   * Same pattern as the classic methods, including the truncating float-to-long cast, for
		   * the three rush leaderboards.
		   */
		  public static void postRushScore(final float score){
				if(isSignedIn()){
					((PianoTiles) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Games.Leaderboards.submitScore(getApiClient(),
									mContext.getString(R.string.leaderboard_rush),(long) score);
						}
					});
				}
			}
		


			public static void postRushScore2(final float score){
				if(isSignedIn()){
					((PianoTiles) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Games.Leaderboards.submitScore(getApiClient(),
									mContext.getString(R.string.leaderboard_rush2),(long) score);
						}
					});
				}
			}
		 
		 
			  public static void postRushScore3(final float score){
					if(isSignedIn()){
						((PianoTiles) mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Games.Leaderboards.submitScore(getApiClient(),
										mContext.getString(R.string.leaderboard_rush3),(long) score);
							}
						});
					}
			  }
		
		  
		  /**
		   * The int score widens to long with no loss; the relay, zen and arcade methods differ
		   * only in their leaderboard resource.
		   */
		  public static void postRelayScore(final int score){
				if(isSignedIn()){
					((PianoTiles) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Games.Leaderboards.submitScore(getApiClient(),
									mContext.getString(R.string.leaderboard_relay),score);
						}
					});
				}
			}
		  
		  
		  public static void postRelayScore2(final int score){
				if(isSignedIn()){
					((PianoTiles) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Games.Leaderboards.submitScore(getApiClient(),
									mContext.getString(R.string.leaderboard_relay2),score);
						}
					});
				}
			}
		
		  

		  public static void postRelayScore3(final int score){
				if(isSignedIn()){
					((PianoTiles) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Games.Leaderboards
							.submitScore(getApiClient(),
									mContext.getString(R.string.leaderboard_relay3),score);
						}
					});
				}
			}
		
		  
		  public static void postZenScore(final int score){
				if(isSignedIn()){
					((PianoTiles) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Games.Leaderboards.submitScore(getApiClient(),
									mContext.getString(R.string.leaderboard_zen),score);
						}
					});
				}
			}
		  
		  
		  public static void postZenScore2(final int score){
				if(isSignedIn()){
					((PianoTiles) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Games.Leaderboards.submitScore(getApiClient(),
									mContext.getString(R.string.leaderboard_zen2),score);
						}
					});
				}
			}
		  
		  public static void postZenScore3(final int score){
				if(isSignedIn()){
					((PianoTiles) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Games.Leaderboards.submitScore(getApiClient(),
									mContext.getString(R.string.leaderboard_zen3),score);
						}
					});
				}
			}
		
		  
		  public static void postArcadeScore(final int score){
				if(isSignedIn()){
					((PianoTiles) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Games.Leaderboards.submitScore(getApiClient(),
									mContext.getString(R.string.leaderboard_arcade),score);
						}
					});
				}
			}
		  
		  public static void postArcadeScore2(final int score){
				if(isSignedIn()){
					((PianoTiles) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Games.Leaderboards.submitScore(getApiClient(),
									mContext.getString(R.string.leaderboard_arcade2),score);
						}
					});
				}
			}
		  
		  public static void postArcadeScore3(final int score){
				if(isSignedIn()){
					((PianoTiles) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Games.Leaderboards.submitScore(getApiClient(),
									mContext.getString(R.string.leaderboard_arcade3),score);
						}
					});
				}
			}
		
		  
		//Show leaderboard Google Play Services
			public static void showLeaderBoard()  {
				// When signed in, opens the all-leaderboards screen with request code 1001.
				// Otherwise it starts sign-in, and since onSignInSucceeded is empty, the
				// leaderboard does not open after sign-in until this method is called again.
				if(isSignedIn()){
					((PianoTiles) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							((PianoTiles) mContext).startActivityForResult(
									Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()),
									1001);	
						}
					});
			
				}else{
					beginUserInitiatedSignIn();
				}
			}

			
			
		  public static void openWebURL( String inURL ) {
				// Does nothing if onCreate has not yet set mContext; if no activity handles the
				// parsed URI, startActivity throws ActivityNotFoundException.
				if( mContext != null){
					Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( inURL ) );
			    browse.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity( browse );
			}
		  }
		  
		  //Quit confirmation dialog
		  public static void backButtonClicked() {
				((PianoTiles) mContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						
						// The dialog is built on the UI thread, and each button posts its native
						// call back to the GL thread, where the game engine runs.
						AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
						builder.setTitle("Quit??");
						builder.setMessage("Do you want to Quit the Game??");
						builder.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										((PianoTiles) mContext)
										.runOnGLThread(new Runnable() {

											@Override
											public void run() {
												PianoTiles.quitGame();			
											}
										});
									
									}
								});
						builder.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int id) {
										((PianoTiles) mContext)
										.runOnGLThread(new Runnable() {

											@Override
											public void run() {
												PianoTiles.resumeGame();
												
											}
										});
										
										
									}
								});
						builder.show();
					}
				});
				
			}

			/**
			 * Implemented in the cocos2dcpp library loaded by the static block; in this class they
			 * are called only on the GL thread from the quit dialog.
			 */
			public static native void quitGame();
			public static native void resumeGame();
				

	@Override
	protected void onResume() {
		super.onResume();
		
		// The banner view may not exist, so each lifecycle call on it is null-checked; it resumes
		// after super.onResume and pauses before super.onPause.
		if (PianoTilesAds.getmAdView() != null)
        {
			PianoTilesAds.getmAdView().resume();
        }
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Chartboost gets onStart and a new session each time the activity becomes visible, paired
		// with onStop; analytics reports activity start and stop at the same points.
		mChartboost.onStart(this);
		mChartboost.startSession();

		GoogleAnalytics.getInstance(this).reportActivityStart(this);

	}

	@Override
	protected void onPause() {

		if (PianoTilesAds.getmAdView() != null) {
			PianoTilesAds.getmAdView().pause();
		}
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();

		mChartboost.onStop(this);

        GoogleAnalytics.getInstance(this).reportActivityStop(this);


    }
    @Override
    protected void onDestroy() {
    	// The banner view is destroyed and Chartboost released before super.onDestroy.
    	if(PianoTilesAds.getmAdView()!=null)
    	{
    		PianoTilesAds.getmAdView().destroy();
    	}

         // Remove Charboost Ads from Memory
        mChartboost.onDestroy(this);
        super.onDestroy();
    }
     // user clicked back key
	@Override
    public void onBackPressed() 
    { 
        // This handles the other annoying full-screen view managed by Chartboost (Top Apps, More Games)
        if (!mChartboost.onBackPressed()) 
        {
            // Falls back to default back handling only when Chartboost did not consume the press
            // by closing its own full-screen view.
            super.onBackPressed();
        } 
    } 
    /**
     * Both sign-in callbacks are empty, so a failed or completed sign-in triggers nothing here.
     */
    @Override
	public void  onSignInFailed() {
	}
	@Override
	public void onSignInSucceeded() {	


	}
	
}
