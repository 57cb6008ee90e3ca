/*
 * A Binder stub registered under the descriptor passed to its superclass. The static a turns an
 * IBinder into an i1, and the transaction handler unpacks a received binder into a v0 and hands it
 * to a(v0).
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class l1 extends dq1 implements i1 {
    public l1() {
        super("com.google.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
    }

    public static i1 a(IBinder iBinder) {
        // A null binder yields null. A binder whose local interface is already an i1 is returned
        // as is, and any other binder is wrapped in a new k1.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
        if (queryLocalInterface instanceof i1) {
            return (i1) queryLocalInterface;
        }
        return new k1(iBinder);
    }

    /** Handles transaction 1 by passing the received ad to a(v0). */
    @Override
    protected final boolean a(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        IBinder readStrongBinder = data.readStrongBinder();
        v0 ad = null;
        // A null binder in the parcel passes a null ad on. Otherwise the same local-or-wrap rule
        // applies, with x0 as the wrapper.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
            if (queryLocalInterface instanceof v0) {
                ad = (v0) queryLocalInterface;
            } else {
                ad = new x0(readStrongBinder);
            }
        }
        a(ad);
        // The no-exception marker is written after a(ad) returns, so the reply reports success
        // only once the ad has been handed over.
        reply.writeNoException();
        return true;
    }
}
