/*
 * Forwards c to k0 on the i52 given at construction, but only while the owner's field d is
 * non-null.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

final class l11 extends com.google.android.gms.ads.r.a_2 {
    private final j11 b;
    private final i52 a;

    l11(j11 owner, i52 remote) {
        this.b = owner;
        this.a = remote;
    }

    @Override
    public final void c() {
        if (this.b.d != null) {
            try {
                this.a.k0();
            } catch (RemoteException e) {
                // A RemoteException is passed to dl.d with a message and is not rethrown.
                dl.d("#007 Could not call remote method.", e);
            }
        }
    }
}
