// Stand-in for the ads SDK (not the SDK): an ad size in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.TypedValue;

public final class e {
    /** The banner, 320 x 50 dp. */
    public static final e e = new e(320, 50);

    private final int width;
    private final int height;

    public e(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The height in pixels on the context's display. */
    public int a(Context context) {
        return toPixels(context, height);
    }

    /** The width in pixels on the context's display. */
    public int b(Context context) {
        return toPixels(context, width);
    }

    private static int toPixels(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
