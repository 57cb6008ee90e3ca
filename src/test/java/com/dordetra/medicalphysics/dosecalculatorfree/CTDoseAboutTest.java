/*
 * Starts the About activity under Robolectric, clicks each button and checks the dialog that
 * appears: its title, the tab-separated factor tables, the licence text, and that confirming the
 * licence finishes the activity. The click helper clicks, checks the title and hands back the
 * dialog, so a test can then read its message or press its buttons.
 */
package com.dordetra.medicalphysics.dosecalculatorfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CTDoseAboutTest {
    private CTDoseAbout activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(CTDoseAbout.class);
    }

    private AlertDialog click(int buttonId, String title) {
        activity.findViewById(buttonId).performClick();
        // Only the most recently shown dialog is read, so a click that showed nothing would be
        // checked against the previous dialog's title.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadow(dialog).getTitle().toString());
        return dialog;
    }

    private static ShadowAlertDialog shadow(AlertDialog dialog) {
        return Shadows.shadowOf(dialog);
    }

    @Test
    public void eachButtonShowsItsDialog() {
        click(R.id.buttonAbout, "About");
        click(R.id.buttonRefs, "References");
        String adults = shadow(click(R.id.buttonEdlpFactors, "Tables")).getMessage().toString();
        // The header begins with a tab so each column name sits above its values, after the row's
        // label.
        assertTrue(adults.startsWith("\tEur16262\tUK 2003\tMSCT 2004\tDeak 2010\tHuda 2011\n"));
        assertTrue(adults.contains("\nChest\t0.0170\t0.0140\t0.0190\t0.0145\t0.0204\n"));
        String children = shadow(click(R.id.buttonEdeffFactors, "Tables")).getMessage().toString();
        assertTrue(children.startsWith("\t0 years\t1 year\t5 years\t10 years\n"
                + "Head\t0.0110\t0.0067\t0.0040\t0.0032\n"));
        assertEquals(activity.getString(R.string.eula),
                shadow(click(R.id.buttonEula, "Licensing")).getMessage().toString());
    }

    @Test
    public void okOnTheLicenceFinishesTheTab() {
        AlertDialog eula = click(R.id.buttonEula, "Licensing");
        assertFalse(activity.isFinishing());
        eula.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains the main looper so whatever the button click queued has run before isFinishing is
        // read.
        CTDoseAdultsTest.idle();
        assertTrue(activity.isFinishing());
    }
}
