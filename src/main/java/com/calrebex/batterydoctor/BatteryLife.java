/*
 * Shows the current battery percentage and a one-time estimate of remaining time. onCreate
 * registers a receiver for the sticky battery-changed broadcast. Each broadcast updates the
 * percentage label and passes the level to disTime, whose fields test, l1, l2 and mili carry a
 * small state machine across broadcasts. The receiver is unregistered in onDestroy, and the other
 * public methods are button handlers that switch screens or open a store page.
 */
package com.calrebex.batterydoctor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Random;

public class BatteryLife extends Activity{
	
	TextView bper,time;
	/**
	 * test is the disTime stage: 0 before any reading, 1 after the starting level is saved in l1,
	 * 2 once timing of a one-percent drop has begun at l2, and 4 after the estimate is shown.
	 */
	int test=0,l1,l2;
	long now,mili;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.batterylife);
		
		bper=(TextView) findViewById(R.id.textView1);
		time=(TextView) findViewById(R.id.textView3);
		
		// The broadcast is sticky, so the receiver runs at once with the last known state, which
		// gives disTime its starting level.
		this.registerReceiver(this.mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}
	
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver(){			
		@Override
		public void onReceive(Context ctxt, Intent intent) {
			int level = intent.getIntExtra("level", 0);					
			bper.setText(String.valueOf(level)+"%");		
			
			disTime(level);
		}
	};
	
	@Override
	protected void onDestroy() {
		this.unregisterReceiver(this.mBatInfoReceiver);
		super.onDestroy();
	}
	
	// Times one full percent drop and multiplies it by the current level to estimate the remaining time
	public void disTime(int level){
		if(test==0){
			l1=level;
			test=1;
		}
		
		   // Timing starts only after the level first falls by exactly one, so the measured
		   // interval begins on a percent boundary rather than partway through one.
		   if(l1==level+1 && test==1){l2=level;
		                         mili=System.currentTimeMillis();
		                         test=2;
		                        }
		  if(test==2 && l2==level+1){   
			  now =System.currentTimeMillis();
		            mili=now-mili; 
		            // Example: a drop from 50 to 49 that takes 600000 ms gives 600 s times 49 =
		            // 29400 s, shown as 0d:8h:10M:0s.
		            long seconds=(mili/1000)*level;
		            
		             long day = seconds/(60*60*24);
		             long hour=(seconds/(60*60))%24;
		             long min=(seconds/(60))%60;
		             long sec=(seconds)%60;
		             
		             String tme =day+"d:"+hour+"h:"+min+"M:"+sec+"s";
		             time.setText(tme); 
		             // Stage 4 matches neither branch again, so the estimate stays fixed for the
		             // life of this activity.
		             test=4;
		           
		            }
	}	
	
	public void power(View v){
		Intent intent = new Intent(BatteryLife.this,MainActivity.class);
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
		// nextInt(6) yields 0 to 5; values 1 to 4 each pick their own package, while both 0 and 5
		// fall to the last branch.
		int i=r.nextInt(6); 
	      if (i==1){uri="com.example.bputcgpacalculator";}
	      else if(i==2){uri="com.example.bluechat";}
	      else if(i==3){uri="com.example.flashtorch";}
	      else if(i==4){uri="com.example.age_o_pedia";}
	      else{uri="com.example.populationclock";}
	      
		Intent viewIntent = new Intent("android.intent.action.VIEW",Uri.parse("market://details?id="+ uri));
		startActivity(viewIntent);
	}
}
