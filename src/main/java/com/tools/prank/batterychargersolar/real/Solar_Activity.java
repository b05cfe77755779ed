/*
 * Shows a battery screen whose look depends on the hour and a percentage that climbs from the
 * device's reported level. onCreate loads ads, then picks either the running frame animation
 * (daytime) or a static band image with a toast. It then registers a battery receiver and starts
 * two self-restarting timers. The receiver and levelTimer share the static level field: broadcasts
 * overwrite it with the real percent, and the timer adds one every 20 s and displays it. onDestroy
 * unregisters the receiver and cancels both timers.
 */
package com.tools.prank.batterychargersolar.real;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Calendar;

public class Solar_Activity extends Activity{
	RelativeLayout top;
	
	TextView txtViewInfo;
	ImageView imgViewBattery;
	
	/**
	 * Static, so the value outlives this activity instance; the band chosen in onCreate reads
	 * whatever a previous instance left, or 0 on first launch, which shows b1.
	 */
	public static int level;
	int nextLevel,x;
	
	int [] imgViewBatteryIds={R.drawable.b1,R.drawable.b2,R.drawable.b3,R.drawable.b4,R.drawable.b5};

    private InterstitialAd interstitial;

	Calendar calendar;
	CountDownTimer countDownTimer, levelTimer;
	AlertDialog alertDialog;
	private AnimationDrawable frameAnimation ;
	int timeHour ,timeMinutes, timeSec,timeAmPm; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		
		super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_main);
		
		InterstitialAdmob();
		BannerAdmob();
		
		imgViewBattery=findViewById(R.id.ImageViewBattery);	
		txtViewInfo=findViewById(R.id.TextViewInfo);
		top=findViewById(R.id.top);
		
		
		// initialize CountDownTimer
		imgViewBattery.setBackgroundResource(R.drawable.battery_animation);
		frameAnimation =(AnimationDrawable) imgViewBattery.getBackground();
		// Ticks every 100 ms and restarts itself in onFinish, so it polls the clock for as long as
		// the activity lives. Only the first tick of second 20 or 50 requests a new interstitial.
		countDownTimer = new CountDownTimer(1000, 100) {
			long lastSecond;

			public void onTick(long millisUntilFinished) {

				calendar = Calendar.getInstance();
				// Comparing whole epoch seconds drops the other nine ticks that land in the same
				// second.
				if (calendar.getTimeInMillis() / 1000 == lastSecond) return;
				lastSecond = calendar.getTimeInMillis() / 1000;
				// Pads to two digits, so second 5 becomes "05" and only exact 20 and 50 match.
				String ten = formatDigits(calendar.get(Calendar.SECOND));
				if (ten.equalsIgnoreCase("20")) {
					InterstitialAdmob();
				} else if (ten.equalsIgnoreCase("50")) {
					InterstitialAdmob();
				}

			}

			public void onFinish() {
				countDownTimer.start();
			}
		}.start();

		// Getting real time back ground
		calendar = Calendar.getInstance();
		timeHour = calendar.get(Calendar.HOUR);
		timeMinutes = calendar.get(Calendar.MINUTE);
		timeSec = calendar.get(Calendar.SECOND);
		
		txtViewInfo.setTextSize(45);
		txtViewInfo.setTextColor(Color.BLUE);

		timeAmPm = calendar.get(Calendar.AM_PM);

		
		  // HOUR is 0 to 11 and AM_PM is 0 for AM, so this holds from 8 AM to 8:59 PM: 8 to 11 AM,
		  // the 12 PM hour, and 1 to 8 PM.
		  if ((timeHour >= 8 && timeHour <= 11) && (timeAmPm == 0)
				  || (timeHour >= 1 && timeHour <= 8) && (timeAmPm == 1)
				  || (timeHour == 0 && timeAmPm == 1)) {
		  
		  top.setBackgroundResource(R.drawable.solar);
		  frameAnimation.start();
		  
		  } else {
		
		top.setBackgroundResource(R.drawable.solar);
		
		// Bands of 20 points: 0 to 20 shows b1 and 81 to 100 shows b5. A level of -1 falls into b1.
		if (level <= 20) {
			imgViewBattery.setBackgroundResource(R.drawable.b1);
		}
		
		else if(level>20&&level<=40)	{
			imgViewBattery.setBackgroundResource(R.drawable.b2);
		}
		
		else if(level>40&&level<=60){
			imgViewBattery.setBackgroundResource(R.drawable.b3);
		}
		else if(level>60&&level<=80){
			imgViewBattery.setBackgroundResource(R.drawable.b4);
		}
		else if(level>80&&level<=100){
			imgViewBattery.setBackgroundResource(R.drawable.b5);
		}
		
		Toast.makeText(getApplicationContext(),
				"This light is not sufficent for charging",
				Toast.LENGTH_LONG).show();
		// The battery view's background was just replaced by a band image, so the animation is no
		// longer what the view shows.
		frameAnimation.stop();

		}
	 

		  // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
		  // battery state soon after, replacing the level used above.
		  registerReceiver(batteryInfoReceiver, new
		  IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		  
		  // Shows level capped at "100%" each second. Every 20 s it adds one and restarts, so 40
		  // becomes 41, until the level reaches 100. A battery broadcast overwrites that count.
		  levelTimer = new CountDownTimer(20000,1000){

			@Override
			public void onTick(long millisUntilFinished) {
				if(level<100)
				{txtViewInfo.setText(level+"%");}
				else if(level>=100)
				{txtViewInfo.setText("100%");}
			
			}

			@Override
			public void onFinish() {
				nextLevel = Math.min(level + 1, 100);
				level = nextLevel;
				
				// Reaching 100 cancels the loop for good; e.g. 99 becomes 100 and stops. Nothing
				// restarts it, so later broadcasts change level without updating the text.
				if(nextLevel==100)
				{txtViewInfo.setText("100%");
				this.cancel();
				}
				else this.start();
			}
			  
		  }.start();
		 
		  
	}

	// Initialize the Admob
	public void InterstitialAdmob() {
		// Each call builds a new ad and replaces the field, so displayInterstitial acts on the
		// latest one. The listener shows it as soon as it loads.
		interstitial = new InterstitialAd(this);

		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");

		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial.loadAd(adRequest);

		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}
		});
	}

	private String formatDigits(long num) {
		// For example 7 gives "07" and 42 gives "42".
		return (num < 10) ? "0" + num : new Long(num).toString();
	}

	public void BannerAdmob() {
		// The ad view is looked up in the inflated layout, so this must run after setContentView.
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest=new AdRequest.Builder().build();
		adView.loadAd(adRequest);
    }

		 
		 public BroadcastReceiver batteryInfoReceiver = new BroadcastReceiver(){
			 @Override
			public void onReceive(Context context, Intent intent)
			 {
				 // -1 when the broadcast has no "level" extra; else the level as a percent of "scale".
				 level = intent.getIntExtra("level", -1);
				 // Integer percent of scale. For example level 50 with scale 200 gives 25, and a
				 // missing scale counts as 100.
				 if (level != -1) level = level * 100 / intent.getIntExtra("scale", 100);
								 
				 // The check on an open dialog keeps repeated full broadcasts from stacking
				 // dialogs.
				 if(level==100 && (alertDialog==null || !alertDialog.isShowing())) 
				 {
					 imgViewBattery.setBackgroundResource(R.drawable.b5);
					 
					 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
	 				 alertDialogBuilder.setTitle("Charging level");
	 				 alertDialogBuilder.setMessage("Full")
	 				 .setCancelable(false)
	 				 .setPositiveButton("Ok", new DialogInterface.OnClickListener() 
	 				{
	 					  public void onClick(DialogInterface dialog, int id) {
	 					      // The dialog is not cancelable, so this button is the only way to
	 					      // close it.
	 					      dialog.cancel();
	 					     
	 					  }}); 
				        alertDialog = alertDialogBuilder.create();
	 				    alertDialog .show();           
	     		      }
				
				 
			 }
		 };  
		 @Override
			public void onResume() {
				super.onResume();
				// startAppAd is built by its field initializer when the activity is constructed,
				// before any lifecycle call uses it.
				startAppAd.onResume();
			}

			@Override
			protected void onDestroy() {
				// Pairs with the registration in onCreate. Both timers restart themselves in
				// onFinish, so without cancel they would keep ticking after destroy.
				unregisterReceiver(batteryInfoReceiver);
				countDownTimer.cancel();
				levelTimer.cancel();
				super.onDestroy();
			}
			
			@Override
			public void onBackPressed() {
				startAppAd.onBackPressed();
				super.onBackPressed();
			}
			private StartAppAd startAppAd = new StartAppAd(this);
			/**
			 * Acts only on the interstitial last built by InterstitialAdmob, and only once it has
			 * loaded.
			 */
			public void displayInterstitial() {
		        if (interstitial.isLoaded()) {
		            interstitial.show();
		        }
		    } 
}
