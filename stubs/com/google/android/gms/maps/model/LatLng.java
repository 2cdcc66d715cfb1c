// Stand-in for Google Play Services: a map point, nested in VisibleRegion's parcel.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng implements Parcelable {
	public static final Parcelable.Creator<LatLng> a = new Parcelable.Creator<LatLng>() {
		@Override
		public LatLng createFromParcel(Parcel parcel) {
			return new LatLng(parcel.readDouble(), parcel.readDouble());
		}

		@Override
		public LatLng[] newArray(int size) {
			return new LatLng[size];
		}
	};
	public final double latitude;
	public final double longitude;

	/**
	 * Stores both values as given; the public LatLng clamps latitude and wraps longitude.
	 */
	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeDouble(latitude);
		parcel.writeDouble(longitude);
	}
}
