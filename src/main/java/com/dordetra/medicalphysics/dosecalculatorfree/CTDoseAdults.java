/*
 * Calculates adult CT effective dose from a dose-length product (DLP) typed by the user. calculate
 * multiplies the DLP by a coefficient from conversionFactors, taking the row from the anatomy
 * spinner and the column from the source spinner, and writes the value, its unit and a note into
 * text views. It reruns on every spinner selection through SelectionListener, and when Enter is
 * released in the DLP field; choosing a source also updates the ICRP scheme label from icrp60Flags
 * and the reference text from references. onCreate must run first, since it inflates the layout,
 * sets the default source, attaches the listeners and fills the fields the listener checks. It
 * also puts the view held in adView into adLayout, and the options menu opens dialogs through
 * DoseInfoDialogs.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.d;
import com.google.android.gms.ads.e;
import com.google.android.gms.ads.f;

import java.util.Locale;

public class CTDoseAdults extends Activity {
    /**
     * These three fields stay null until onCreate assigns them, which is why SelectionListener
     * checks them before use.
     */
    Spinner edlpSpinner = null;
    TextView icrpLabel = null;
    TextView refText = null;
    private f adView = null;
    private DoseInfoDialogs helper;

    /**
     * Entry i is shown for source spinner position i, so the order must match the
     * conversionFactors columns and icrp60Flags; each entry already ends with a newline.
     */
    private String[] references = {
            "Eur16262: European guidelines on quality criteria for computed " +
                    "tomography. Technical report, European Commission\u2019s " +
                    "Radiation Protection Actions, 1999. " +
                    "http://www.drs.dk/guidelines/ct/quality" + '\n',
            "UK 2003: P.C. Shrimpton, M.C. Hillier, M.A. Lewis, and M. Dunn. " +
                    "National survey of doses from CT in the UK: 2003. Br. J. " +
                    "Radiol., 79:968\u2013980, 2006." + '\n',
            "MSCT 2004: European guidelines for multislice computed " +
                    "tomography. Technical Report Appendix A, European " +
                    "Commission, 2004. http://www.msct.eu" + '\n',
            "Deak 2010: P.D. Deak, Y. Smal, and W.A. Kalender. Multisection " +
                    "CT Protocols: Sex- and Age-speci\ufb01c Conversion Factors " +
                    "Used to Determine Effective Dose from Dose-Length " +
                    "Product. Radiology, 257(1): 158\u2013166, 2010." + '\n',
            "Huda 2011: W. Huda, D. Magill, and W. He. CT effective dose " +
                    "per dose length product using ICRP 103 weighting factors. " +
                    "Med. Phys., 38(3):1261\u20131265, 2011." + '\n'
    };

    /**
     * Dose-length-product conversion coefficients, indexed by anatomy and
     * coefficient source. A negative value marks a coefficient that is not
     * defined in that source.
     */
    static double[][] conversionFactors = {
            {0.0023, 0.0021, 0.0023, 0.0019, 0.0024},
            {0.0054, 0.0059, 0.0054, 0.0051, 0.0053},
            {-0.0031, 0.0031, -0.0031, -0.0028, 0.0045},
            {0.017, 0.014, 0.019, 0.0145, 0.0204},
            {0.015, 0.015, 0.017, 0.0153, 0.0163},
            {0.019, 0.015, 0.017, 0.0129, 0.0171},
            {-0.015, 0.015, -0.017, -0.0138, 0.0186},
            {-0.0008, -0.0008, 0.0008, -0.0008, -0.0008}
    };

    /**
     * Whether each coefficient source uses the ICRP 60 scheme (otherwise
     * ICRP 103).
     */
    boolean[] icrp60Flags = {true, true, true, false, false};

    /**
     * Parses the number in the given field. An empty field is filled with the
     * default value; an invalid entry shows a message and is replaced by the
     * default value.
     *
     * @param editText     The input field
     * @param defaultValue The value used when the input is empty or invalid
     * @return The parsed or default value
     */
    double parseInput(EditText editText, double defaultValue) {
        // An empty field gets the default written back into it, so the user sees the value that
        // was used, such as "1.0" for the DLP.
        if (editText.getText().toString().equals("")) {
            editText.setText("" + defaultValue);
        } else {
            try {
                // defaultValue doubles as the result, so a parse failure leaves it at the default
                // because this assignment never completes.
                defaultValue =
                        Double.parseDouble(editText.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(this,
                        editText.getText().toString() +
                                " is not a valid number. Will use " +
                                defaultValue + "instead.",
                        Toast.LENGTH_LONG).show();
                editText.setText("" + defaultValue);
            }
        }
        return defaultValue;
    }

    /**
     * Computes the effective dose from the entered DLP and the coefficient
     * for the selected anatomy and source, and shows the result, its unit and
     * a note when the coefficient is not defined in the selected source.
     *
     * @return Zero.
     */
    public int calculate() {
        // Reads the DLP field with 1.0 as the fallback for an empty or unparsable entry.
        double dlp =
                parseInput(findViewById(R.id.editTextDLP), 1.0);
        Spinner edlpSpinner = findViewById(R.id.spinnerEDLP);
        // Spinner positions are used directly as array indices, so the anatomy spinner may offer
        // at most 8 entries and the source spinner at most 5, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        int selectedEDLP = edlpSpinner.getSelectedItemPosition();
        Spinner anatomySpinner = findViewById(R.id.spinnerAnatomy);
        int selectedAnatomy = anatomySpinner.getSelectedItemPosition();
        TextView note = findViewById(R.id.textNB);
        TextView units = findViewById(R.id.textunits);
        TextView result = findViewById(R.id.textmSv);
        // Example: a DLP of 500 with anatomy row 1 and source column 0 gives 500 × 0.0054 = 2.7.
        double E = dlp * conversionFactors[selectedAnatomy][selectedEDLP];
        String noteStr;
        // A negative product means the coefficient is marked undefined for that source; its
        // magnitude is used and the note says how it was derived. Example: DLP 500 with anatomy 2
        // and source 0 gives -1.55, which is shown as 1.55 with the "UK 2003 ratio" note.
        if (E < 0) {
            E = -1 * E;
            noteStr = "\"" +
                    anatomySpinner.getSelectedItem() +
                    "\" is not defined in " + edlpSpinner.getSelectedItem() + "; ";
            // Row 7 is positive only in column 2, the MSCT 2004 source, so that row gets its own
            // wording. Source 3 has a separate wording, and every other case falls to the last
            // one.
            if (selectedAnatomy == 7) noteStr += "used coefficient MSCT 2004";
            else if (selectedEDLP == 3)
                noteStr += "calculated coefficent from anatomy lengths " +
                        "weighted average";
            else noteStr += "calculated coefficent with UK 2003 ratio";
        } else {
            noteStr = getResources().getString(R.string.nbnothing);
        }
        note.setText(noteStr);
        String unitsStr;
        // Values above 100 are divided by 1000 and the unit switches to R.string.unitsv. For
        // example, DLP 8000 with anatomy row 3 and source 2 (0.019) gives 152, which is shown as
        // 0.1520.
        if (E > 100) {
            unitsStr = getResources().getString(R.string.unitsv);
            E = E / 1000;
        } else unitsStr = getResources().getString(R.string.unitmsv);
        units.setText(unitsStr);
        // Locale.US keeps the decimal separator a period on every device, and four decimals are
        // always printed.
        result.setText(String.format(Locale.US, "%.4f", E));
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainctadult);
        // The ad view is built with this activity, given a unit id and size, added to adLayout,
        // and then handed a request built through d.a_2().
        this.adView = new f(this);
        this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        this.adView.setAdSize(e.e);
        ((LinearLayout) findViewById(R.id.adLayout)).addView(this.adView);
        d adRequest = new d.a_2().a();
        this.adView.a(adRequest);
        icrpLabel = findViewById(R.id.tvICRP);
        edlpSpinner = findViewById(R.id.spinnerEDLP);
        // The default source is position 3, and the label is set here straight from icrp60Flags[3]
        // (false, so the 103 text), because the listeners are attached only afterwards.
        edlpSpinner.setSelection(3);
        if (icrp60Flags[3]) icrpLabel.setText(getResources().
                getString(R.string.icrpscheme60));
        else icrpLabel.setText(getResources().
                getString(R.string.icrpscheme103));
        // Both spinners get separate listener instances; onItemSelected tells the source spinner
        // apart by comparing parent with edlpSpinner.
        edlpSpinner.setOnItemSelectedListener(new SelectionListener());
        ((Spinner) findViewById(R.id.spinnerAnatomy)).
                setOnItemSelectedListener(new SelectionListener());
        helper = new DoseInfoDialogs();
        // Until refText is assigned, SelectionListener skips updating the reference text.
        refText = findViewById(R.id.textRef);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        EditText editText;
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                editText = findViewById(R.id.editTextDLP);
                // Only Enter released while the DLP field has focus is handled: the keyboard is
                // hidden, the dose recalculated and the event consumed by returning true. Any
                // other key goes to the superclass.
                if (editText.hasFocus()) {
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService
                                    (Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    calculate();
                    return true;
                }
                return super.onKeyUp(keyCode, event);
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including ids that match neither case.
        switch (item.getItemId()) {
            case R.id.itemmenuAbout:
                helper.showInfo(this, DoseInfoDialogs.DIALOG_ABOUT);
                break;
            case R.id.itemmenuRefs:
                helper.showInfo(this, DoseInfoDialogs.DIALOG_REFRENCES);
                break;
        }
        return true;
    }

    /**
     * Recalculates on every selection. When the coefficient source changes,
     * also updates the ICRP scheme label and the reference text.
     */
    public class SelectionListener
            implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent,
                                   View view, int pos, long id) {
            // The dose is recalculated for a change on either spinner before the source-only
            // updates below run.
            calculate();
            if ((icrpLabel != null) && (edlpSpinner != null)) {
                // Comparing by identity limits the label update to the source spinner; anatomy
                // changes only recalculate.
                if ((parent == edlpSpinner)) {
                    if (icrp60Flags[pos]) {
                        icrpLabel.setText(getResources().
                                getString(R.string.icrpscheme60));
                    } else {
                        icrpLabel.setText(getResources().
                                getString(R.string.icrpscheme103));
                    }
                }
            }
            if ((refText != null) && (edlpSpinner != null)) {
                if ((parent == edlpSpinner))
                    refText.setText('\n' + references[pos]);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    @Override
    public void onPause() {
        // The adView call comes before super here and in onDestroy, but after super in onResume;
        // the null checks cover adView not yet being set.
        if (this.adView != null) this.adView.b();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.adView != null) this.adView.c();
    }

    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.a();
        }
        super.onDestroy();
    }
}
