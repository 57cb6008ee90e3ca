/*
 * Implements jl1's operations over ml1 field sets. It reads, creates, replaces and merges the ml1
 * stored in a ri1's zzhkr, and writes values into an ml1 under a computed tag. Long values go in
 * with type 0 or 1, int values with 5, hh1 values with 2 and nested ml1 values with 3.
 */
package com.google.android.gms.internal.ads;

/** Tags are built as field number shifted left by three, ORed with the wire type. */
final class ll1 extends jl1 {
    ll1() {
    }

    private static void a(Object object, ml1 fields) {
        ((ri1) object).zzhkr = fields;
    }

    @Override
    final Object a() {
        return ml1.e();
    }

    @Override
    final void a(Object object) {
        ((ri1) object).zzhkr.a();
    }

    @Override
    final void a(Object object, int fieldNumber, long value) {
        ((ml1) object).a(fieldNumber << 3, Long.valueOf(value));
    }

    @Override
    final void a(Object object, int fieldNumber, Object value) {
        ((ml1) object).a((fieldNumber << 3) | 3, (ml1) value);
    }

    @Override
    final void a(Object object, hm1 output) {
        ((ml1) object).b(output);
    }

    @Override
    final void a(Object object, Object other) {
        a(object, (ml1) other);
    }

    @Override
    final boolean a(rk1 input) {
        // Always returns false; the rk1 input is never read.
        return false;
    }

    @Override
    final Object b(Object object) {
        ml1 fields = (ml1) object;
        fields.a();
        return fields;
    }

    /**
     * For example, field 4 written here gets tag (4 << 3) | 5 = 37.
     */
    @Override
    final void a(Object object, int fieldNumber, int value) {
        ((ml1) object).a((fieldNumber << 3) | 5, Integer.valueOf(value));
    }

    @Override
    final void b(Object object, int fieldNumber, long value) {
        ((ml1) object).a((fieldNumber << 3) | 1, Long.valueOf(value));
    }

    @Override
    final void a(Object object, int fieldNumber, hh1 value) {
        ((ml1) object).a((fieldNumber << 3) | 2, value);
    }

    @Override
    final void b(Object object, hm1 output) {
        ((ml1) object).a(output);
    }

    @Override
    final void b(Object object, Object other) {
        a(object, (ml1) other);
    }

    @Override
    final int c(Object object) {
        return ((ml1) object).b();
    }

    @Override
    final Object c(Object object, Object other) {
        ml1 first = (ml1) object;
        ml1 second = (ml1) other;
        // When the second set equals ml1.d(), the first is returned unchanged; otherwise the
        // result comes from ml1.a(first, second).
        return second.equals(ml1.d()) ? first : ml1.a(first, second);
    }

    @Override
    final Object d(Object object) {
        return ((ri1) object).zzhkr;
    }

    @Override
    final Object e(Object object) {
        ml1 fields = ((ri1) object).zzhkr;
        // A new ml1.e() is created and stored on the object only when zzhkr is the very instance
        // returned by ml1.d(). Any other instance is returned as is, so the caller always gets the
        // set now held in zzhkr.
        if (fields != ml1.d()) {
            return fields;
        }
        ml1 created = ml1.e();
        a(object, created);
        return created;
    }

    @Override
    final int f(Object object) {
        return ((ml1) object).c();
    }
}
