/*
 * Both methods hand the future to t81.a, together with hl.f and a new ol or nl built from the
 * message.
 */
package com.google.android.gms.internal.ads;

public final class ll {
    public static void a(e91<?> future, String message) {
        t81.a(future, new ol(message), hl.f);
    }

    public static void b(e91<?> future, String message) {
        t81.a(future, new nl(message), hl.f);
    }
}
