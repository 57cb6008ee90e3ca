// Stand-in for the ads SDK (not the SDK): the banner view. It fetches no ad; loading a request
// shows a plain placeholder of the ad size with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public final class f extends TextView {
    private static final String TAG = "AdsStandIn";
    private String adUnitId;
    private e adSize;
    private d request;

    public f(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e adSize) {
        this.adSize = adSize;
    }

    /** Loads the request: shows the placeholder. */
    public void a(d request) {
        this.request = request;
        Log.d(TAG, "load " + adUnitId);
        setText("Ad");
        setBackgroundColor(Color.GRAY);
        requestLayout();
    }

    /** Pauses. */
    public void b() {
        Log.d(TAG, "pause " + adUnitId);
    }

    /** Resumes. */
    public void c() {
        Log.d(TAG, "resume " + adUnitId);
    }

    /** Destroys: the placeholder goes. */
    public void a() {
        request = null;
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (request == null || adSize == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        setMeasuredDimension(resolveSize(adSize.b(getContext()), widthMeasureSpec),
                resolveSize(adSize.a(getContext()), heightMeasureSpec));
    }
}
