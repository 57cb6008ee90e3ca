// Stand-in for the ads SDK (not the SDK): the ad listener type.
package com.google.android.gms.ads;

public abstract class b_2 {
}
