// Stand-in for Google Play Services: the entry list that unnamed.ListWrapperCreator reads and writes.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ListWrapperCreator;
import unnamed.NamedEntryCreator;

@SuppressWarnings("unchecked")
public final class ak implements Parcelable {
	public static final Parcelable.Creator<ak> a = new ListWrapperCreator();
	private final int version;
	private final ArrayList<a> entries;

	public ak(int version, ArrayList<a> entries) {
		this.version = version;
		this.entries = entries;
	}

	public int a() { return version; }
	public ArrayList<a> b() { return entries; }

	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		ListWrapperCreator.writeToParcel(this, parcel);
	}

	/** One entry: an int, a name and another int. */
	public static final class a implements Parcelable {
		public static final Parcelable.Creator<a> a = new NamedEntryCreator();
		public final int b;
		public final String c;
		public final int d;

		public a(int b, String c, int d) {
			this.b = b;
			this.c = c;
			this.d = d;
		}

		@Override
		public int describeContents() { return 0; }

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			NamedEntryCreator.writeToParcel(this, parcel);
		}
	}
}
