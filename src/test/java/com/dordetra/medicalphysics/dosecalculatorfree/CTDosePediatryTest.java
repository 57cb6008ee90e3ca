/*
 * Tests the pediatric tab with the adults test helpers. The tab opens on Deak 2010 with seven
 * anatomies and age 5 years. Choosing MSCT 2004 replaces the anatomy list and the ICRP label.
 * Doses follow the same DLP-times-factor rule, with a note for derived factors and Sv above 100
 * mSv.
 */
package com.dordetra.medicalphysics.dosecalculatorfree;

import static com.dordetra.medicalphysics.dosecalculatorfree.CTDoseAdultsTest.enterDlp;
import static com.dordetra.medicalphysics.dosecalculatorfree.CTDoseAdultsTest.select;
import static com.dordetra.medicalphysics.dosecalculatorfree.CTDoseAdultsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CTDosePediatryTest {
    private CTDosePediatry activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(CTDosePediatry.class);
        CTDoseAdultsTest.idle();
    }

    private int anatomyCount() {
        return ((Spinner) activity.findViewById(R.id.spinnerAnatomy)).getCount();
    }

    @Test
    public void startsOnDeakAndTakesTheDoseFromItsTable() {
        assertEquals("Deak 2010", ((Spinner) activity.findViewById(R.id.spinnerTablePed))
                .getSelectedItem());
        assertEquals(7, anatomyCount());
        assertEquals("5 years", ((Spinner) activity.findViewById(R.id.spinnerAge)).getSelectedItem());
        assertEquals("ICRP 103", text(activity, R.id.tvICRP));
        select(activity, R.id.spinnerAnatomy, 3);
        // 16.15 mSv from 500 means a factor of 0.0323 for anatomy 3 at 5 years.
        assertEquals("16.1500 mSv", enterDlp(activity, "500"));
        assertEquals(activity.getString(R.string.nbnothing), text(activity, R.id.textNB));
    }

    @Test
    public void msct2004SwapsTheAnatomyListAndTable() {
        // Position 0 is MSCT 2004; the anatomy spinner then holds six entries, so the positions
        // chosen afterwards index the new list.
        select(activity, R.id.spinnerTablePed, 0);
        assertEquals(6, anatomyCount());
        assertEquals("ICRP 60", text(activity, R.id.tvICRP));
        assertTrue(text(activity, R.id.textRef).contains("MSCT 2004: European guidelines"));
        select(activity, R.id.spinnerAnatomy, 1);
        select(activity, R.id.spinnerAge, 3);
        // 3.95 mSv from 500 is a factor of 0.0079 for anatomy 1 at age position 3.
        assertEquals("3.9500 mSv", enterDlp(activity, "500"));
    }

    @Test
    public void interpolatedFactorGivesANoteAndLargeDosesAreInSievert() {
        select(activity, R.id.spinnerAnatomy, 2);
        // 2.40 mSv from 500 is a derived factor of 0.0048, hence the note.
        assertEquals("2.4000 mSv", enterDlp(activity, "500"));
        assertEquals("\"Head & neck\" is not defined in Deak 2010; calculated coefficent from "
                + "anatomy lengths weighted average", text(activity, R.id.textNB));
        select(activity, R.id.spinnerAnatomy, 3);
        // 5000 × 0.0323 = 161.5 mSv, which is over 100, so it shows as 0.1615 Sv.
        assertEquals("0.1615 Sv", enterDlp(activity, "5000"));
    }

    @Test
    public void menu() {
        CTDoseAdultsTest.checkMenu(activity);
    }
}
