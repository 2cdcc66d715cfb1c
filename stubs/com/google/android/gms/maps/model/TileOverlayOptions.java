// Stand-in for Google Play Services: the options that unnamed.TileOverlayOptionsCreator reads and writes.
package com.google.android.gms.maps.model;

import android.os.IBinder;

public final class TileOverlayOptions {
	private final int version;
	private final IBinder tileProvider;
	private final boolean visible;
	private final float zIndex;

	public TileOverlayOptions(int version, IBinder tileProvider, boolean visible, float zIndex) {
		this.version = version;
		this.tileProvider = tileProvider;
		this.visible = visible;
		this.zIndex = zIndex;
	}

	/** The tile provider of the given options, as unnamed.TileOverlayHolder takes it. */
	public static IBinder a(TileOverlayOptions options) { return options.tileProvider; }

	public int a() { return version; }
	public IBinder b() { return tileProvider; }
	public float c() { return zIndex; }
	public boolean d() { return visible; }
}
