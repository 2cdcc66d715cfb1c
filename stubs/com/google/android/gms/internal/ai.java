// Stand-in for Google Play Services: the wrapper that unnamed.WrapperCreator reads and writes.
package com.google.android.gms.internal;

public final class ai {
	private final int version;
	private final ak list;

	public ai(int version, ak list) {
		this.version = version;
		this.list = list;
	}

	public int a() { return version; }
	public ak b() { return list; }
}
