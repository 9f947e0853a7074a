/*
 * Shows live battery details: technology, charging status, health, voltage and temperature.
 * onCreate binds five labels and registers for the sticky battery-changed broadcast, and the
 * receiver rewrites every label on each broadcast. Two private helpers turn BatteryManager status
 * and health codes into text and fall back to "Unknown". The receiver is unregistered in
 * onDestroy. The button handlers at the end navigate to the main screen, to other screens by
 * custom action, or to a random store page.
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
import android.view.View;
import android.widget.TextView;

import java.util.Random;

public class Details extends Activity{

	TextView tech,plug,health,vol,temp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details);
		
		tech=(TextView) findViewById(R.id.textView1);
		plug=(TextView) findViewById(R.id.textView2);
		health=(TextView) findViewById(R.id.textView3);
		vol=(TextView) findViewById(R.id.textView4);
		temp=(TextView) findViewById(R.id.textView5);		
		
		// The broadcast is sticky, so the labels are filled as soon as the receiver is registered
		// instead of waiting for the next battery change.
		this.registerReceiver(this.mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver(){			
		@Override
		public void onReceive(Context ctxt, Intent intent) {
			String techno = intent.getStringExtra("technology");
			// The -1 default for a missing health extra matches no case in getHealthString, so the
			// label reads "Unknown".
			int healthh = intent.getIntExtra("health", -1);
	        int status = intent.getIntExtra("status", 0);
	        int voltage = intent.getIntExtra("voltage", 0);
	        int temperature = intent.getIntExtra("temperature", 0);	
	        // The temperature extra is in tenths of a degree Celsius; for example, 315 becomes
	        // 31.5.
	        float tem=temperature/10.f;
	        // A missing technology extra gives null, which string concatenation prints as "null".
	        tech.setText("TECHNOLOGY: "+techno);	        
	        plug.setText("STATUS: "+getStatusString(status));	        
	        health.setText("HEALTH: "+getHealthString(healthh));	        
	        // Voltage arrives in millivolts, and the float cast keeps the fraction, so 3850 shows
	        // as 3.85V.
	        vol.setText("VOLTAGE: "+((float)voltage/1000)+"V");	       
	        temp.setText("TEMPERATURE: "+tem+"\u00B0C");	
	        
		}
	};
	
	@Override
	protected void onDestroy() {
		this.unregisterReceiver(this.mBatInfoReceiver);
		super.onDestroy();
	}
	
	/**
	 * Any health code not listed, including the -1 default, leaves the label as "Unknown".
	 */
	private String getHealthString(int healthh){
		String healthString = "Unknown";
		switch (healthh)
	        {
	        	case BatteryManager.BATTERY_HEALTH_GOOD:
	                healthString = "Good";
	                break;
	            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
	            	healthString = "Over Heat";
	                break;
	            case BatteryManager.BATTERY_HEALTH_DEAD:
	            	healthString = "Dead";
	                break;
	            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
	            	healthString = "Over Voltage";
	                break;
	            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
	            	healthString = "Failure";
	                break;	           
	        }
		return healthString;
	}
	/**
	 * The 0 default for a missing status extra matches none of the listed constants, so it yields
	 * "Unknown".
	 */
	private String getStatusString(int status){
		String statusString = "Unknown";
		switch (status)
        {
        	case BatteryManager.BATTERY_STATUS_CHARGING:
            	statusString = "Charging";
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
            	statusString = "Discharging";
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
            	statusString = "Not Charging";
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
            	statusString = "Full";
                break;           
        }
		return statusString;
	}
	
	/**
	 * FLAG_ACTIVITY_CLEAR_TOP means that if a MainActivity is already in the task, the activities
	 * above it, this one included, are finished instead of a new copy being stacked.
	 */
	public void power(View v){
		Intent intent = new Intent(Details.this,MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
	}
	
	/**
	 * Starts whichever activity declares this custom action string; no component class is named
	 * here.
	 */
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
}
