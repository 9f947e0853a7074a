/*
 * Shows a fixed about screen: onCreate writes version and developer text into one label, and rate
 * opens a store page for a hard-coded package id.
 */
package com.calrebex.batterydoctor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Inform extends Activity{

	TextView t;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inform);
		
		t=(TextView) findViewById(R.id.textView1);
		t.setText("VersionCode=1 \n"+"versionName=1.0\n"+"Developed By: \n"+"Jordan Example");
	}
	
	/**
	 * The store id is a fixed string, not read from the running app's own package name.
	 */
	public void rate(View v){
		String uri="com.example.batterydoctor";
			      
			Intent viewIntent = new Intent("android.intent.action.VIEW",Uri.parse("market://details?id="+ uri));
			startActivity(viewIntent);
		
	}
}
