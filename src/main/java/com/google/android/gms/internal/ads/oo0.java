/*
 * Builds a new po0 on each get call from the current values of three providers, taken in
 * constructor order.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements zn1 {
    private final lo1<is> a;
    private final lo1<t00.a_2> b;
    private final lo1<e40> c;

    public oo0(lo1<is> firstProvider, lo1<t00.a_2> secondProvider, lo1<e40> thirdProvider) {
        this.a = firstProvider;
        this.b = secondProvider;
        this.c = thirdProvider;
    }

    @Override
    public final Object get() {
        return new po0(this.a.get(), this.b.get(), this.c.get());
    }
}
