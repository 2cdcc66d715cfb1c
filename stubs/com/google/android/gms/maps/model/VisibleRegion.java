// Stand-in for Google Play Services: the region that unnamed.VisibleRegionCreator reads and writes.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
	private final int version;
	public final LatLng a, b, c_2, d;
	public final LatLngBounds e;

	public VisibleRegion(int version, LatLng farLeft, LatLng nearLeft, LatLng farRight, LatLng nearRight, LatLngBounds bounds) {
		this.version = version;
		this.a = farLeft;
		this.b = nearLeft;
		this.c_2 = farRight;
		this.d = nearRight;
		this.e = bounds;
	}

	public int a() { return version; }
}
