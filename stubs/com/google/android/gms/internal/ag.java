// Stand-in for Google Play Services: the content info that unnamed.ContentInfoCreator reads and writes.
package com.google.android.gms.internal;

public final class ag {
	private final int version, first, second;
	private final String third, fourth, fifth, sixth;

	public ag(int version, int first, int second, String third, String fourth, String fifth, String sixth) {
		this.version = version;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		this.sixth = sixth;
	}

	public int a() { return version; }
	public int b() { return first; }
	public int c() { return second; }
	public String d() { return third; }
	public String e() { return fourth; }
	public String f() { return fifth; }
	public String g() { return sixth; }
}
