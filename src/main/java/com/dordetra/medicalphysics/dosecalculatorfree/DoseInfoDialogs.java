/*
 * Builds and shows the app's information dialogs: about text, literature list, two factor tables
 * and a license text. A caller passes one of the DIALOG_ codes to showDialog, which fills title
 * and message in a switch and then builds an AlertDialog. Table cases take row and column labels
 * from string-array resources and numbers from the factors argument; the license case shows the
 * EULA argument. showInfo is the short form for dialogs that need neither.
 */
package com.dordetra.medicalphysics.dosecalculatorfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

import java.util.Locale;

public class DoseInfoDialogs
{
	/**
	 * Codes passed as which to showDialog; each selects one case of its switch.
	 */
	public final static int DIALOG_ABOUT = 0;
	public final static int DIALOG_REFRENCES = 1;
	public final static int DIALOG_EDEFF_FACTORS = 2;
	public final static int DIALOG_EDLP_FACTORS = 3;
	public final static int DIALOG_EULA = 4;

	public void showInfo(Activity parent, int which)
	{
		showDialog(parent, which, null, null);
	}
	
	/**
	 * Returns at once when parent is null; factors is read only by the two table cases and EULA
	 * only by DIALOG_EULA.
	 */
	public void showDialog(final Activity parent, final int which, double[][] factors, String EULA)
	{
		if(parent == null)
			return;
		
		String title = "Tables"; // This will in fact NEVER be shown...
		String msg = "";
		
		switch(which)
		{
		case DIALOG_ABOUT:
			title = "About";
			msg = "Medical x-ray dose calculator\n\n";
			msg += parent.getResources().getString(R.string.versionname);
			msg += "\n\nDisclaimer:\n";
			msg += "\tDose is calculated using published conversion factors (see menu \"References\")."
				+ " The value calculated is a quick dose estimate, valid for a normal sized person only.\n";
			msg += "\tFor more accurate CT dose calculations use the ImPACT dose calculator, or full Monte Carlo simulations.";
			break;
		case DIALOG_REFRENCES:
			title = "References";
			msg = "Dose conversion coefficients obtained from literature.\n\n";
			msg += "Eur16262: ";
			msg += "European guidelines on quality criteria for computed tomography. Technical report, European Commission\u2019s Radiation Protection Actions, 1999. http://www.drs.dk/guidelines/ct/quality\n\n";	
			msg += "UK 2003: ";
			msg += "P.C. Shrimpton, M.C. Hillier, M.A. Lewis, and M. Dunn. National survey of doses from CT in the UK: 2003. Br. J. Radiol., 79:968\u2013980, 2006.\n\n";
			msg += "MSCT 2004: ";
			msg += "European guidelines for multislice computed tomography. Technical Report Appendix A, European Commission, 2004. http://www.msct.eu\n\n";
			msg += "Deak 2010: ";
			msg += "P.D. Deak, Y. Smal, and W.A. Kalender. Multisection CT Protocols: Sex- and Age-speci\ufb01c Conversion Factors Used to Determine Effective Dose from Dose-Length Product. Radiology, 257(1): 158\u2013166, 2010.\n\n";
			msg += "Huda 2011: ";
			msg += "W. Huda, D. Magill, and W. He. CT effective dose per dose length product using ICRP 103 weighting factors. Med. Phys., 38(3):1261\u20131265, 2011.\n\n";
			break;
		case DIALOG_EDLP_FACTORS:
			title = "Tables";
			Resources rsrc = parent.getResources();
			String[] tables = rsrc.getStringArray(R.array.edlptables);
			String[] anatomies = rsrc.getStringArray(R.array.anatomies);
			msg = "";
			// Tab-separated layout: a header line with a tab before each table name, then one line
			// per anatomy with its factors to four decimals, so factors needs at least as many
			// rows as anatomies and columns as tables.
			for(int i = 0; i < tables.length; i++)
				msg += "\t" + tables[i];
			msg += "\n";
			for(int i = 0; i < anatomies.length; i++)
			{
				msg += anatomies[i];
				for(int j = 0; j < tables.length; j++)
					msg += "\t" + String.format(Locale.US, "%.4f", factors[i][j]);
				msg += "\n";
			}
			msg += "\nNegative values mean missing values which are thus interpolated from other sources.";
			break;
		case DIALOG_EDEFF_FACTORS:
			title = "Tables";
			rsrc = parent.getResources();
			// Same layout with ages as columns and the pediatric anatomy list as rows, and no note
			// about negative values.
			tables = rsrc.getStringArray(R.array.agesPed);
			anatomies = rsrc.getStringArray(R.array.anatomiesPed);
			msg = "";
			for(int i = 0; i < tables.length; i++)
				msg += "\t" + tables[i];
			msg += "\n";
			for(int i = 0; i < anatomies.length; i++)
			{
				msg += anatomies[i];
				for(int j = 0; j < tables.length; j++)
					msg += "\t" + String.format(Locale.US, "%.4f", factors[i][j]);
				msg += "\n";
			}
			break;
		case DIALOG_EULA:
			title = "Licensing";
			msg = EULA;
			break;
		// Unknown codes give a dialog with empty title and message.
		default:
			title = "";
			break;
		}
		AlertDialog diag;
		// Only the About dialog gets a second button.
		if(which == DIALOG_ABOUT)
		{
			diag = new AlertDialog.Builder(parent)
			.setTitle(title)
			.setMessage(msg)
			.setPositiveButton("OK", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
				}
			})
			.setNegativeButton("More", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
					// The More button opens the market search link through ACTION_VIEW, when an app can.
					try
					{
						parent.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:SamplePublisher")));
					}
					catch (ActivityNotFoundException e)
					{
						Toast.makeText(parent, "No app store found.", Toast.LENGTH_LONG).show();
					}
				}
			}).create();
		}
		else
			diag = new AlertDialog.Builder(parent)
			.setTitle(title)
			.setMessage(msg)
			.setPositiveButton("OK", new DialogInterface.OnClickListener()
			{
				// The outer which is reachable here because this parameter is named whichButton,
				// while the About listener's parameter named which hides it; OK on the license
				// dialog also finishes the parent activity, other dialogs just close.
				@Override
				public void onClick(DialogInterface dialog, int whichButton) 
				{
					if(which == DIALOG_EULA)
						parent.finish();
				}
			}).create();
		diag.show();
	}
}
