// Stand-in for the ads SDK (not the SDK): a callback base.
package com.google.android.gms.ads.r;

public abstract class a_2 {
    public abstract void c();
}
