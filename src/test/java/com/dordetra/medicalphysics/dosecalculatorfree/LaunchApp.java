/*
 * Walks the tabs by index and, for each one, builds the activity its intent names as a separate
 * Robolectric activity instead of using the tab host's own content. It then prints the screen's
 * visible text and renders its window. Native graphics mode lets drawing onto the canvas produce
 * real pixels for the PNG.
 */
package com.dordetra.medicalphysics.dosecalculatorfree;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTabHost.ShadowTabSpec;

/**
 * The start: Robolectric hosts the app. Starts DoseCalculatorFree as the launcher would, then
 * each tab's activity from its tab's intent, as the tab host would, prints what each screen shows
 * and saves a screenshot of it as target/tab-TAG.png. Run: mvn test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        DoseCalculatorFree app = Robolectric.setupActivity(DoseCalculatorFree.class);
        TabHost tabHost = app.getTabHost();
        // There is no bound: the loop ends only when reading the tab spec throws
        // IndexOutOfBoundsException after the last tab.
        for (int i = 0; ; i++) {
            tabHost.setCurrentTab(i);
            ShadowTabSpec spec;
            try {
                spec = Shadows.shadowOf(Shadows.shadowOf(tabHost).getCurrentTabSpec());
            } catch (IndexOutOfBoundsException noMoreTabs) {
                break;
            }
            System.out.println("Tab " + spec.getIndicatorLabel());
            // setup() takes the activity through create, start and resume to visible, so its views
            // are laid out before drawing; asSubclass throws ClassCastException if the named class
            // is not an Activity.
            Activity tab = Robolectric.buildActivity(
                    Class.forName(spec.getContentAsIntent().getComponent().getClassName())
                            .asSubclass(Activity.class), spec.getContentAsIntent()).setup().get();
            View screen = tab.getWindow().getDecorView();
            printTexts(screen);
            // Uses the laid-out decor size; a zero width or height would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                    Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // For the tag adults this is target/tab-adults.png; the target folder must already
            // exist, or FileOutputStream throws.
            String file = "target/tab-" + tabHost.getCurrentTabTag() + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screenshot: " + file);
        }
    }

    private static void printTexts(View view) {
        // Depth-first, parents before children; buttons are TextViews, so their labels print too,
        // while empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
