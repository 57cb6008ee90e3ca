/*
 * Builds the About tab from its layout and routes five buttons through one shared listener, which
 * opens a DoseInfoDialogs dialog for each button. The two table dialogs take their data straight
 * from the static factor tables of CTDoseAdults and CTDosePediatry, so they show whatever those
 * fields hold at click time. The licence dialog gets the eula string instead of a table.
 */
package com.dordetra.medicalphysics.dosecalculatorfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * The About tab: one button per info dialog, the factor tables read from the two calculator tabs.
 */
public class CTDoseAbout extends Activity {
    private DoseInfoDialogs dialogs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainctabout);
        // Created before any listener is attached, since every click reads this field.
        dialogs = new DoseInfoDialogs();
        ButtonListener listener = new ButtonListener();
        findViewById(R.id.buttonAbout).setOnClickListener(listener);
        findViewById(R.id.buttonRefs).setOnClickListener(listener);
        findViewById(R.id.buttonEdlpFactors).setOnClickListener(listener);
        findViewById(R.id.buttonEdeffFactors).setOnClickListener(listener);
        findViewById(R.id.buttonEula).setOnClickListener(listener);
    }

    /**
     * Shows the dialog of the clicked button with the data it needs.
     */
    public class ButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // An id not listed here falls through with no dialog shown.
            switch (view.getId()) {
                case R.id.buttonAbout:
                    dialogs.showInfo(CTDoseAbout.this, DoseInfoDialogs.DIALOG_ABOUT);
                    break;
                case R.id.buttonRefs:
                    dialogs.showInfo(CTDoseAbout.this, DoseInfoDialogs.DIALOG_REFRENCES);
                    break;
                case R.id.buttonEdlpFactors:
                    dialogs.showDialog(CTDoseAbout.this, DoseInfoDialogs.DIALOG_EDLP_FACTORS,
                            CTDoseAdults.conversionFactors, null);
                    break;
                case R.id.buttonEdeffFactors:
                    dialogs.showDialog(CTDoseAbout.this, DoseInfoDialogs.DIALOG_EDEFF_FACTORS,
                            CTDosePediatry.defaultFactors, null);
                    break;
                case R.id.buttonEula:
                    // Passes text only; the tests show that confirming this dialog finishes the
                    // tab.
                    dialogs.showDialog(CTDoseAbout.this, DoseInfoDialogs.DIALOG_EULA, null,
                            getResources().getString(R.string.eula));
                    break;
            }
        }
    }
}
