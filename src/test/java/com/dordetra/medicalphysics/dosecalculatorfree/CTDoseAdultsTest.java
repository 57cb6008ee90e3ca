/*
 * Drives the adults tab under Robolectric by choosing spinner positions and typing a DLP, then
 * reads the dose, unit, ICRP, reference and note views. The pediatric and About tests share the
 * static helpers. select drains the main looper and enterDlp sends Enter, so the activity has
 * recomputed before any text is read. Each expected dose is the DLP times one factor, rounded to
 * four decimals.
 */
package com.dordetra.medicalphysics.dosecalculatorfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CTDoseAdultsTest {
    private CTDoseAdults activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(CTDoseAdults.class);
        idle();
    }

    static void idle() {
        // Runs every task queued on the paused main looper; spinner selections made just before
        // may still be waiting there, so reading a view without this can see the old state.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static void select(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the DLP and presses Enter in the DLP field; returns the dose and its unit. */
    static String enterDlp(Activity activity, String dlp) {
        EditText field = activity.findViewById(R.id.editTextDLP);
        // Focus goes to the field first so the key events sent to the activity reach it.
        field.requestFocus();
        field.setText(dlp);
        // A full key press, down then up, so the dose is computed whichever half the field acts
        // on.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        return text(activity, R.id.textmSv) + " " + text(activity, R.id.textunits);
    }

    /** About shows the version and its More button opens the market search; References its list. */
    static void checkMenu(Activity activity) {
        Shadows.shadowOf(activity).clickMenuItem(R.id.itemmenuAbout);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("About", Shadows.shadowOf(about).getTitle().toString());
        assertTrue(Shadows.shadowOf(about).getMessage().toString().contains("Version 1.0"));
        // The negative button is the one that starts the market search intent read below.
        about.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Intent market = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getDataString().startsWith("market://search"));

        Shadows.shadowOf(activity).clickMenuItem(R.id.itemmenuRefs);
        AlertDialog refs = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("References", Shadows.shadowOf(refs).getTitle().toString());
        assertTrue(Shadows.shadowOf(refs).getMessage().toString().contains("Huda 2011: "));
    }

    @Test
    public void dlpTimesTheDeakChestFactor() {
        // Anatomy 3 under the default table: 500 × 0.0145 = 7.25 mSv, which matches the Chest
        // row's Deak 2010 value in the About table.
        select(activity, R.id.spinnerAnatomy, 3);
        assertEquals("7.2500 mSv", enterDlp(activity, "500"));
        assertEquals("ICRP 103", text(activity, R.id.tvICRP));
        assertTrue(text(activity, R.id.textRef).contains("Deak 2010: P.D. Deak"));
        assertEquals(activity.getString(R.string.nbnothing), text(activity, R.id.textNB));
    }

    @Test
    public void undefinedCoefficientGivesItsMagnitudeAndTheNoteOfItsCase() {
        // Table position 0 with anatomy 2: 500 × 0.0031 = 1.55 mSv, and the label becomes ICRP 60
        // with a note that a UK 2003 ratio was used.
        select(activity, R.id.spinnerEDLP, 0);
        select(activity, R.id.spinnerAnatomy, 2);
        assertEquals("1.5500 mSv", enterDlp(activity, "500"));
        assertEquals("ICRP 60", text(activity, R.id.tvICRP));
        assertTrue(text(activity, R.id.textNB).endsWith("with UK 2003 ratio"));

        // Deak 2010 gives 1.40 mSv, a factor of 0.0028 made from a length-weighted average because
        // that table has no value for this anatomy.
        select(activity, R.id.spinnerEDLP, 3);
        assertEquals("1.4000 mSv", enterDlp(activity, "500"));
        assertEquals("\"Head & neck\" is not defined in Deak 2010; calculated coefficent from "
                + "anatomy lengths weighted average", text(activity, R.id.textNB));

        // Anatomy 7 gives 0.40 mSv, so its factor of 0.0008 is borrowed from MSCT 2004.
        select(activity, R.id.spinnerAnatomy, 7);
        assertEquals("0.4000 mSv", enterDlp(activity, "500"));
        assertTrue(text(activity, R.id.textNB).endsWith("used coefficient MSCT 2004"));
    }

    @Test
    public void doseOver100MilliSievertIsShownInSievert() {
        select(activity, R.id.spinnerAnatomy, 3);
        // 10000 × 0.0145 = 145 mSv, which is over 100, so it shows as 0.1450 Sv.
        assertEquals("0.1450 Sv", enterDlp(activity, "10000"));
    }

    @Test
    public void invalidDlpShowsAToastAndUsesOne() {
        // The text is rejected with a toast and the field is reset to 1.0, so the dose shown is
        // just the current factor, rounded: 0.0019.
        assertEquals("0.0019 mSv", enterDlp(activity, "abc"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("abc is not a valid number"));
        assertEquals("1.0", text(activity, R.id.editTextDLP));
    }

    @Test
    public void menu() {
        checkMenu(activity);
    }
}
