// Stand-in for the ads SDK (not the SDK): holds an ad view's listener, sizes and unit id.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.e;

public final class u62 {
    private b_2 listener;
    private e[] sizes;
    private String adUnitId;

    public b_2 b() {
        return listener;
    }

    /** The first size, or null when none is set. */
    public e c() {
        return sizes == null || sizes.length == 0 ? null : sizes[0];
    }

    public String e() {
        return adUnitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(e[] sizes) {
        this.sizes = sizes;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
