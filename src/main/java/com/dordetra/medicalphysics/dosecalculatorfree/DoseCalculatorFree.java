/*
 * Builds the main screen as three tabs, each hosting a whole activity started from an Intent: the
 * adult calculator, the pediatric calculator and the about page, in that order, with tags adults,
 * pediatry and about.
 */
package com.dordetra.medicalphysics.dosecalculatorfree;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

@SuppressWarnings("deprecation")
public class DoseCalculatorFree extends TabActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		Resources res = getResources();
		TabHost tabHost = getTabHost();
		TabSpec spec;
		Intent intent;
		
		intent = new Intent().setClass(this, CTDoseAdults.class);
		spec = tabHost.newTabSpec("adults").setIndicator("Adults",
					res.getDrawable(R.drawable.ic_ctdoseadults)).setContent(intent);
		
		tabHost.addTab(spec);
		
		intent = new Intent().setClass(this, CTDosePediatry.class);
		spec = tabHost.newTabSpec("pediatry").setIndicator("Pediatry",
				res.getDrawable(R.drawable.ic_ctdosepediatry)).setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, CTDoseAbout.class);
		spec = tabHost.newTabSpec("about").setIndicator("About",
				res.getDrawable(R.drawable.ic_ctdoseabout)).setContent(intent);
		
		tabHost.addTab(spec);
		// Index 0 is the adults tab, the first one added.
		tabHost.setCurrentTab(0);

		
	}
}
