/*
 * The main battery screen. A receiver for the sticky battery-changed broadcast shows the
 * percentage and the charging source. While charging it plays an animation; on battery it shows a
 * static image for the level. batteryState starts or stops Runnable r on handler h and uses count
 * so that only one repost chain runs. batteryLevel chooses an image from imageArray. onDestroy
 * removes pending callbacks before unregistering, and the other methods handle buttons, the back
 * key and navigation.
 */
package com.calrebex.batterydoctor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.util.Random;

public class MainActivity extends Activity {

	ImageView img,bijli,ghari;
	ImageView optn,more;
	TextView bper,binfo;	
	Handler h;
	/**
	 * Indexes 0 to 5 are the charging animation frames; index 6 is used only for the critical
	 * level.
	 */
	int[] imageArray;
	/**
	 * count is 1 while an animation chain is posted and 0 otherwise, so repeated charging
	 * broadcasts do not start extra chains.
	 */
	int count;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	    
		imageArray=new int[] {R.drawable.b0,R.drawable.b1,R.drawable.b2,R.drawable.b3,R.drawable.b4,R.drawable.b5,R.drawable.b11};
		count=0;
		h= new Handler();
		binfo=(TextView) findViewById(R.id.textView1);
		bper=(TextView) findViewById(R.id.textView2);
		img=(ImageView) findViewById(R.id.imageView2);
		bijli=(ImageView) findViewById(R.id.imageView3);
		ghari=(ImageView) findViewById(R.id.imageView4);
		optn=(ImageView) findViewById(R.id.imageView5);
		more=(ImageView) findViewById(R.id.imageView6);
		
		this.registerReceiver(this.mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}
	
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver(){			
		@Override
		public void onReceive(Context ctxt, Intent intent) {
			int level = intent.getIntExtra("level", 0);					
			bper.setText(String.valueOf(level)+"%");			
			int plugged = intent.getIntExtra("plugged", -1);
			// The raw plugged code shown here is replaced at once by the label set in
			// batteryState.
			binfo.setText(String.valueOf(plugged));
			batteryState(plugged);
			// plugged is 0 only on battery, so while charging the animation alone drives img.
			if(plugged==0)
				{batteryLevel(level);}
			}
			};
			
			public void batteryState(int plugged){
				if(plugged==BatteryManager.BATTERY_PLUGGED_AC){binfo.setText("Charging...");}
				else if(plugged==BatteryManager.BATTERY_PLUGGED_USB){binfo.setText(" USB Charging...");}
				else{binfo.setText("On Battery");}		
				if(plugged==BatteryManager.BATTERY_PLUGGED_AC||plugged==BatteryManager.BATTERY_PLUGGED_USB){
					// The first frame appears after 1000 ms, and later frames follow the 700 ms
					// repost in run.
					if(count==0){h.postDelayed(r, (1*1000));count=1;}
				}else{h.removeCallbacks(r);count=0;}	
			}
			
			public void batteryLevel(int level){
				// Example: level 45 falls in 40 to 59 and shows imageArray[2]. Below 16 and at 100
				// or above, the label set by batteryState is also replaced.
				if(level<16){binfo.setText("Critical...");img.setImageResource(imageArray[6]);}
				else if(level>=16 && level<40)
				{img.setImageResource(imageArray[1]);}
				else if(level>=40 && level<60)
				{img.setImageResource(imageArray[2]);}
				else if(level>=60 && level<80)
				{img.setImageResource(imageArray[3]);}
				else if(level>=80 && level<100)
				{img.setImageResource(imageArray[4]);}
				else{binfo.setText("Fully Charged");img.setImageResource(imageArray[5]);}	
			}
			
			
		  /**
		   * i is a field of the Runnable, so after an unplug and a replug the animation resumes
		   * from the frame where it stopped instead of from 0.
		   */
		  Runnable r = new Runnable(){
		  	int i=0;
			@Override
			public void run() {
				// Cycles frames 0 to 5, reposting every 700 ms until batteryState removes it on
				// unplug or onDestroy removes it.
				img.setImageResource(imageArray[i]);
				i=i+1;
				if(i>5){i=0;}
				h.postDelayed(r, 700);
			}
		  };
	
	@Override
	protected void onDestroy() {
		// Pending frames are removed first, so no queued run touches the views after teardown.
		h.removeCallbacks(r);
		this.unregisterReceiver(this.mBatInfoReceiver);
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// The ad is configured and shown, and then finish closes this screen in place of the
		// default back behavior.
		AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
		AdBuddiz.showAd(this);		
	    finish();
	      }
	
	public void power(View v){
		// This targets the same activity. Under standard launch mode, CLEAR_TOP finishes this
		// instance and creates a fresh one, which runs onCreate again.
		Intent intent = new Intent(MainActivity.this,MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
	}
	
	public void informm(View v){
		startActivity(new Intent("android.intent.action.batterylife"));
	}
	
	public void detail(View v){
		startActivity(new Intent("android.intent.action.details"));
	}
	
	public void YourApp(View v){
		String uri="";
		Random r=new Random();
		// Values 1 to 4 each select one package, while 0 and 5 both reach the last branch.
		int i=r.nextInt(6); 
	      if (i==1){uri="com.example.bputcgpacalculator";}
	      else if(i==2){uri="com.example.bluechat";}
	      else if(i==3){uri="com.example.flashtorch";}
	      else if(i==4){uri="com.example.age_o_pedia";}
	      else{uri="com.example.populationclock";}
	      
		Intent viewIntent = new Intent("android.intent.action.VIEW",Uri.parse("market://details?id="+ uri));
		startActivity(viewIntent);
	}
	
	public void about(View v){
		startActivity(new Intent("android.intent.action.inform"));
	}

	
}
