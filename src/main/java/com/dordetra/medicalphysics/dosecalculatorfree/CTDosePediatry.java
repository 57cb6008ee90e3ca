/*
 * Estimates pediatric CT effective dose by multiplying a dose-length product typed by the user
 * with a conversion factor taken from one of two tables, indexed by anatomy row and age column.
 * The table, age and anatomy spinners each get an instance of one listener class, and every
 * selection triggers a recalculation. A change of table also swaps the anatomy list and the scheme
 * and reference texts; deakSelected records which anatomy list is loaded. calculate reads every
 * input from the views each time, so the listener and the Enter key handler can both call it. The
 * options menu opens dialogs through DoseInfoDialogs.
 */
package com.dordetra.medicalphysics.dosecalculatorfree;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.d;
import com.google.android.gms.ads.e;
import com.google.android.gms.ads.f;

import java.util.Locale;

public class CTDosePediatry extends Activity
{
	/**
	 * Both start null and are filled in onCreate; the listener checks them for null before
	 * writing.
	 */
	TextView icrpText = null;
	TextView referenceText = null;
	/**
	 * True while the anatomy spinner holds the anatomiesPedDeak list, so the listener replaces the
	 * adapter only on a real table change, since replacing it resets the anatomy choice to
	 * position 0.
	 */
	private boolean deakSelected = false;
	/**
	 * Entry 0 is shown for table position 0, entry 1 for table position 1.
	 */
	private String[] references =
	{
		"MSCT 2004: European guidelines for multislice computed tomography. Technical Report Appendix A, European Commission, 2004. http://www.msct.eu\n",
		"Deak 2010: P.D. Deak, Y. Smal, and W.A. Kalender. Multisection CT Protocols: Sex- and Age-speci\ufb01c Conversion Factors Used to Determine Effective Dose from Dose-Length Product. Radiology, 257(1): 158\u2013166, 2010.\n"
	};
	private f adView = null;

	/**
	 * Rows are anatomy positions and columns are age positions, as calculate indexes them; used
	 * for any table position other than 1.
	 */
	static double[][] defaultFactors = 
		{{ 0.0110, 0.0067, 0.0040, 0.0032 },
	  	 { 0.0170, 0.0120, 0.0110, 0.0079 },
	  	 { 0.0130, 0.0085, 0.0057, 0.0042 },
	  	 { 0.0390, 0.0260, 0.0180, 0.0130 },
	  	 { 0.0490, 0.0300, 0.0200, 0.0150 },
	  	 { 0.0440, 0.0280, 0.0190, 0.0140 }};

	// Negative values are missing entries, interpolated from anatomy lengths
	double[][] deakFactors =
		{{ 0.0087, 0.0054, 0.0035, 0.0027, 0.0019 },
	     { 0.021 , 0.0168, 0.0121, 0.0094, 0.0052 },
	     {-0.010 ,-0.0068,-0.0048,-0.0040,-0.0028 },
		 { 0.0739, 0.0482, 0.0323, 0.0237, 0.0146 },
		 { 0.0841, 0.0530, 0.0357, 0.0249, 0.0153 },
	     { 0.0701, 0.0446, 0.0300, 0.0219, 0.0129 },
	     {-0.0738,-0.0475,-0.0320,-0.0231,-0.0138 }};

	/**
	 * Created in onCreate; onOptionsItemSelected relies on it being set.
	 */
	private DoseInfoDialogs dialogs;
	
	public class PediatrySpinnerListener implements OnItemSelectedListener
	{
        /**
         * ArrayAdapter reports an item's position as its id, so id 0 and 1 are the first and
         * second table entries.
         */
        public void onItemSelected(AdapterView<?> parent, View view, int pos,long id)
        {
        	if(parent == findViewById(R.id.spinnerTablePed))
        	{
        		// Example: switching from table 0 to table 1 loads anatomiesPedDeak, resets
        		// anatomy to 0 and sets deakSelected; choosing table 1 again then changes nothing.
        		if(id == 0 && deakSelected == true)
        		{
        			ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(CTDosePediatry.this, R.array.anatomiesPed, android.R.layout.simple_spinner_item);
       			    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       			    Spinner s = findViewById(R.id.spinnerAnatomy);
       			    s.setAdapter(adapter);
       			    s.setSelection(0);
       			    deakSelected = false;
        		}
        		else if(id == 1 && deakSelected == false)
        		{
        			ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(CTDosePediatry.this, R.array.anatomiesPedDeak, android.R.layout.simple_spinner_item);
       			    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       			    Spinner s = findViewById(R.id.spinnerAnatomy);
       			    s.setAdapter(adapter);
       			    s.setSelection(0);
       			    deakSelected = true;
        		}
        		// The texts follow deakSelected rather than id, so they always match the anatomy
        		// list that is loaded.
        		if(icrpText != null)
        		{
        			if(deakSelected == true)
        			icrpText.setText(getResources().getString(R.string.icrpscheme103));
        			else
        			icrpText.setText(getResources().getString(R.string.icrpscheme60));
        		}
        		if(referenceText != null)
        		{
        			if(deakSelected == true)
        				referenceText.setText("\n" + references[1]);
        			else
        				referenceText.setText("\n" + references[0]);
        		}
        	}
            // Runs for age and anatomy changes too, so the shown dose tracks every selection.
            calculate();
        }

        public void onNothingSelected(AdapterView<?> parent) 
        {
        }  
    }

	/**
	 * Returns the number in et, or defValue when the field is empty or does not parse; in both
	 * fallback cases defValue is written back so the field shows the value actually used.
	 * Double.parseDouble also accepts forms such as 1e3 and ignores surrounding whitespace.
	 */
	double parseInput(EditText et, double defValue)
	{
    	double tmpDouble;
        if (et.getText().toString().equals(""))
        {
            et.setText(""+defValue+"");
            tmpDouble = defValue;
        }
        else
        {
        	try
        	{
        		tmpDouble = Double.parseDouble(et.getText().toString());
        	}
        	catch (NumberFormatException e)
        	{
            	Toast toast = Toast.makeText(CTDosePediatry.this, et.getText().toString() + " is not a valid number. Will use "+defValue+"instead.", Toast.LENGTH_LONG);
            	toast.show();
            	et.setText(""+defValue+"");
            	tmpDouble = defValue;
        	}
        }
        return tmpDouble;
    }

	/**
	 * Recomputes and displays the dose and always returns 0: DLP (default 1) times the factor at
	 * [anatomy][age] of the chosen table.
	 */
	public int calculate()
	{
		double tmpDouble;
    	EditText et = findViewById(R.id.editTextDLP);
    	double dlp = parseInput(et, 1); 

    	Spinner tableSpinner = findViewById(R.id.spinnerTablePed);
    	int table = tableSpinner.getSelectedItemPosition();

    	Spinner ageSpinner = findViewById(R.id.spinnerAge);
    	int age = ageSpinner.getSelectedItemPosition();
    	
    	String s;
    	Spinner anatomySpinner = findViewById(R.id.spinnerAnatomy);
    	int anatomy = anatomySpinner.getSelectedItemPosition();
       	TextView nb = findViewById(R.id.textNB);
       	TextView units = findViewById(R.id.textunits);
       	TextView dose = findViewById(R.id.textmSv);
       	double cf;

    	// The anatomy position must fit the chosen array's rows, which is why the listener swaps
    	// the anatomy list whenever the table changes.
    	if(table == 1) // Deak 2010 factors
    	{
    		cf = deakFactors[anatomy][age];
    	}
    	else
    		cf = defaultFactors[anatomy][age];
    	
    	tmpDouble = dlp * cf;
    	
    	// A negative product marks an interpolated entry: the sign is flipped and a note names the
    	// anatomy and table. Example: DLP 200 with factor -0.0048 gives -0.96, shown as 0.9600
    	// with the note.
    	if(tmpDouble < 0)
    	{
    		tmpDouble *= -1.0;
			s = (String)tableSpinner.getSelectedItem();
			s = "\"" + anatomySpinner.getSelectedItem() + "\" is not defined in " + s + "; ";
			s += "calculated coefficent from anatomy lengths weighted average";
			nb.setText(s);
    	}
		else
			nb.setText(this.getResources().getString(R.string.nbnothing));
    		
		// Above 100 the value is divided by 1000 and shown with the unitsv text, otherwise shown
		// as is with unitmsv, always four decimals with a dot. Example: 10000 × 0.0146 = 146 →
		// 0.1460; 500 × 0.0130 = 6.5 → 6.5000.
		if(tmpDouble > 100.0)
		{
			units.setText(this.getResources().getString(R.string.unitsv));
			dose.setText(String.format(Locale.US, "%.4f", (tmpDouble / 1000)));
		}
		else
		{
			units.setText(this.getResources().getString(R.string.unitmsv));
			dose.setText(String.format(Locale.US, "%.4f", tmpDouble));
		}
		return 0;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainctpediatry);
        adView = new f(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(e.e);
        
        LinearLayout layout = findViewById(R.id.adLayout);
        layout.addView(adView);
        d adRequest = new d.a_2().a();
        adView.a(adRequest);

        icrpText = findViewById(R.id.tvICRP);
        icrpText.setText(getResources().getString(R.string.icrpscheme60));
        Spinner s = findViewById(R.id.spinnerAge);
        // Age starts at position 2.
        s.setSelection(2);
        s.setOnItemSelectedListener(new PediatrySpinnerListener());
        s = findViewById(R.id.spinnerAnatomy);
        s.setOnItemSelectedListener(new PediatrySpinnerListener());
        s = findViewById(R.id.spinnerTablePed);
        s.setOnItemSelectedListener(new PediatrySpinnerListener());
        // Selecting position 1 makes the listener, once the spinner reports it, load the second
        // anatomy list and replace the icrpscheme60 text set above.
        s.setSelection(1);
        dialogs = new DoseInfoDialogs();
        referenceText = findViewById(R.id.textRef);
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }
	
	@Override
    public void onDestroy()
    {
    	if(adView != null)
    		adView.a();
    	super.onDestroy();
    }

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// Enter while the DLP field has focus hides the soft keyboard, recalculates and consumes
		// the key; anything else goes to the default handling.
		if(keyCode == KeyEvent.KEYCODE_ENTER)
		{
			EditText et = findViewById(R.id.editTextDLP);
			if(et.hasFocus())
			{
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
				calculate();
				return true;
			}
		}
	    return super.onKeyUp(keyCode, event);
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        // Returns true for every item, matched here or not.
        switch (item.getItemId()) 
        {
        case R.id.itemmenuAbout:
        	dialogs.showInfo(this, DoseInfoDialogs.DIALOG_ABOUT);
            break;
        case R.id.itemmenuRefs:
        	dialogs.showInfo(this, DoseInfoDialogs.DIALOG_REFRENCES);
            break;
        }
        return true;
    }

	@Override
	public void onPause()
	{
		if(adView != null)
			adView.b();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if(adView != null)
			adView.c();
	}

}
