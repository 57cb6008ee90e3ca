// Stand-ins for the ads SDK (not the SDK): the package-private types that the bundled SDK pieces
// in this package name, with only the members they call or override.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

/** A Binder under an interface descriptor that hands each transaction to a(...). */
abstract class dq1 extends Binder implements IInterface {
    dq1(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        return a(code, data, reply, flags) || super.onTransact(code, data, reply, flags);
    }

    protected abstract boolean a(int code, Parcel data, Parcel reply, int flags);
}

/** Told when an app-install ad has loaded. */
interface i1 extends IInterface {
    void a(v0 ad);
}

/** An app-install ad. */
interface v0 extends IInterface {
}

/** i1 over a remote binder: a(v0) is transaction 1 carrying the ad's binder. */
final class k1 implements i1 {
    private final IBinder remote;

    k1(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void a(v0 ad) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeStrongBinder(ad == null ? null : ad.asBinder());
            remote.transact(1, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            dl.d("#007 Could not call remote method.", e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}

/** v0 over a remote binder. */
final class x0 implements v0 {
    private final IBinder remote;

    x0(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}

final class j11 {
    Object d;
}

interface i52 {
    void k0() throws RemoteException;
}

/** A future that callbacks can be attached to. */
class e91<V> extends CompletableFuture<V> {
}

final class t81 {
    /** Runs the callback on the executor once the future completes. */
    static <V> void a(e91<V> future, BiConsumer<? super V, ? super Throwable> callback,
            Executor executor) {
        future.whenCompleteAsync(callback, executor);
    }
}

/** Logs the message as an error when the future fails. */
class ol implements BiConsumer<Object, Throwable> {
    final String a;

    ol(String message) {
        this.a = message;
    }

    @Override
    public void accept(Object result, Throwable error) {
        if (error != null) {
            dl.d(a, error);
        }
    }
}

/** Logs the message as a warning when the future fails. */
final class nl extends ol {
    nl(String message) {
        super(message);
    }

    @Override
    public void accept(Object result, Throwable error) {
        if (error != null) {
            dl.b(a, error);
        }
    }
}

final class hl {
    static final Executor f = Runnable::run;
}

/** The unknown-field schema: how a message's unknown fields are made, filled, merged and written. */
abstract class jl1 {
    abstract Object a();

    abstract void a(Object message);

    abstract void a(Object fields, int fieldNumber, long value);

    abstract void a(Object fields, int fieldNumber, Object group);

    abstract void a(Object fields, hm1 output);

    abstract void a(Object message, Object fields);

    abstract boolean a(rk1 input);

    abstract Object b(Object fields);

    abstract void a(Object fields, int fieldNumber, int value);

    abstract void b(Object fields, int fieldNumber, long value);

    abstract void a(Object fields, int fieldNumber, hh1 value);

    abstract void b(Object fields, hm1 output);

    abstract void b(Object message, Object fields);

    abstract int c(Object fields);

    abstract Object c(Object first, Object second);

    abstract Object d(Object message);

    abstract Object e(Object message);

    abstract int f(Object fields);
}

/** A set of unknown fields: each tag with its value, in the order they came. */
final class ml1 {
    private static final ml1 EMPTY = new ml1();

    static {
        EMPTY.a();
    }

    private final List<Integer> tags = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private boolean immutable;

    static ml1 d() {
        return EMPTY;
    }

    static ml1 e() {
        return new ml1();
    }

    /** A new set holding the fields of first, then those of second. */
    static ml1 a(ml1 first, ml1 second) {
        ml1 merged = e();
        merged.tags.addAll(first.tags);
        merged.tags.addAll(second.tags);
        merged.values.addAll(first.values);
        merged.values.addAll(second.values);
        return merged;
    }

    /** Makes the set immutable. */
    void a() {
        immutable = true;
    }

    void a(int tag, Object value) {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
        tags.add(tag);
        values.add(value);
    }

    /** Writes each field to the output. */
    void a(hm1 output) {
        for (int i = 0; i < tags.size(); i++) {
            output.a(tags.get(i), values.get(i));
        }
    }

    void b(hm1 output) {
        a(output);
    }

    /** The number of fields. */
    int b() {
        return tags.size();
    }

    int c() {
        return b();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ml1 && tags.equals(((ml1) other).tags)
                && values.equals(((ml1) other).values);
    }

    @Override
    public int hashCode() {
        return tags.hashCode() * 31 + values.hashCode();
    }
}

/** A message with its unknown fields. */
abstract class ri1 {
    ml1 zzhkr = ml1.d();
}

/** Takes the fields a set writes. */
interface hm1 {
    void a(int tag, Object value);
}

/** Reads a message's fields. */
interface rk1 {
}

/** Bytes of a length-delimited field. */
final class hh1 {
}

interface lo1<T> {
    T get();
}

interface zn1<T> extends lo1<T> {
}

class is {
}

class e40 {
}

class t00 {
    static class a_2 {
    }
}

final class po0 {
    final is a;
    final t00.a_2 b;
    final e40 c;

    po0(is a, t00.a_2 b, e40 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
