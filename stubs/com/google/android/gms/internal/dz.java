// Stand-in for Google Play Services: the data that unnamed.DataHolder keeps.
package com.google.android.gms.internal;

public class dz {
}
