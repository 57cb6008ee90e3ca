/*
 * A ViewGroup that centers its first child and sizes itself from that child, or from the ad size
 * when no child is visible. The listener, ad size and ad unit id accessors all forward to the
 * field a, and setAdSize wraps its single size in a one-element array.
 */
package com.google.android.gms.ads.s;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.e;
import com.google.android.gms.internal.ads.dl;
import com.google.android.gms.internal.ads.u62;

public final class b_2 extends ViewGroup {
    private u62 a;

    protected b_2() {
        super(null);
    }

    public final com.google.android.gms.ads.b_2 getAdListener() {
        return this.a.b();
    }

    public final e getAdSize() {
        return this.a.c();
    }

    public final String getAdUnitId() {
        return this.a.e();
    }

    /** Centers the first child inside this view. */
    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View childAt = getChildAt(0);
        // A gone child is not laid out, but an invisible child is still centered.
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // The leftover space is split evenly on each side. For example, a 400-wide view with a
            // 320-wide child gives childLeft 40; with an odd leftover, integer division drops the
            // extra pixel.
            int childLeft = ((right - left) - measuredWidth) / 2;
            int childTop = ((bottom - top) - measuredHeight) / 2;
            childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }

    /** Uses the child's size, or the ad size when there is no visible child. */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        e adSize;
        int width;
        int height;
        View childAt = getChildAt(0);
        if (childAt == null || childAt.getVisibility() == View.GONE) {
            try {
                // A NullPointerException while reading the ad size is passed to dl.b and treated
                // as no size, so the measured size starts at 0 by 0 before the minimums apply.
                adSize = getAdSize();
            } catch (NullPointerException exception) {
                dl.b("Unable to retrieve ad size.", exception);
                adSize = null;
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.b(context);
                height = adSize.a(context);
            } else {
                width = 0;
                height = 0;
            }
        } else {
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            width = childAt.getMeasuredWidth();
            height = childAt.getMeasuredHeight();
        }
        // The suggested minimums can only raise the size, and resolveSize then fits it to the
        // parent's spec. For example, a width of 320 under AT_MOST 300 becomes 300.
        int maxWidth = Math.max(width, getSuggestedMinimumWidth());
        int maxHeight = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(View.resolveSize(maxWidth, widthMeasureSpec), View.resolveSize(maxHeight, heightMeasureSpec));
    }

    public final void setAdListener(com.google.android.gms.ads.b_2 listener) {
        this.a.a(listener);
    }

    public final void setAdSize(e adSize) {
        this.a.a(new e[]{adSize});
    }

    public final void setAdUnitId(String adUnitId) {
        this.a.a(adUnitId);
    }
}
