// Stand-in for the ads SDK (not the SDK): an ad request, built by d.a_2().a().
package com.google.android.gms.ads;

public final class d {
    private d() {
    }

    /** Builds an ad request. */
    public static final class a_2 {
        public d a() {
            return new d();
        }
    }
}
