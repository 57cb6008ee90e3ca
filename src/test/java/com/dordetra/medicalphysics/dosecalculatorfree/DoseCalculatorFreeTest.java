/*
 * Starts the main activity and checks that its tab host opens on the tab tagged adults. Tabs 0 to
 * 2 must carry the labels Adults, Pediatry and About, with intents naming CTDoseAdults,
 * CTDosePediatry and CTDoseAbout in that order.
 */
package com.dordetra.medicalphysics.dosecalculatorfree;

import static org.junit.Assert.assertEquals;

import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowTabHost.ShadowTabSpec;

@RunWith(RobolectricTestRunner.class)
public class DoseCalculatorFreeTest {
    @Test
    public void threeTabsEachStartingItsActivityAndAdultsFirst() {
        TabHost tabHost = Robolectric.setupActivity(DoseCalculatorFree.class).getTabHost();
        assertEquals("adults", tabHost.getCurrentTabTag());
        String[] labels = {"Adults", "Pediatry", "About"};
        Class<?>[] activities = {CTDoseAdults.class, CTDosePediatry.class, CTDoseAbout.class};
        for (int i = 0; i < 3; i++) {
            tabHost.setCurrentTab(i);
            // Read through the shadow of the current tab spec, which exposes its label and its
            // intent.
            ShadowTabSpec spec = Shadows.shadowOf(Shadows.shadowOf(tabHost).getCurrentTabSpec());
            assertEquals(labels[i], spec.getIndicatorLabel());
            assertEquals(activities[i].getName(),
                    spec.getContentAsIntent().getComponent().getClassName());
        }
    }
}
