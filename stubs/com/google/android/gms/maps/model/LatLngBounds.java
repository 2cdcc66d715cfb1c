// Stand-in for Google Play Services: a map rectangle, nested in VisibleRegion's parcel.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLngBounds implements Parcelable {
	public static final Parcelable.Creator<LatLngBounds> a = new Parcelable.Creator<LatLngBounds>() {
		@Override
		public LatLngBounds createFromParcel(Parcel parcel) {
			return new LatLngBounds(LatLng.a.createFromParcel(parcel), LatLng.a.createFromParcel(parcel));
		}

		@Override
		public LatLngBounds[] newArray(int size) {
			return new LatLngBounds[size];
		}
	};
	public final LatLng southwest;
	public final LatLng northeast;

	/**
	 * No latitude check here, unlike Play Services, whose constructor throws when southwest lies
	 * north of northeast.
	 */
	public LatLngBounds(LatLng southwest, LatLng northeast) {
		this.southwest = southwest;
		this.northeast = northeast;
	}

	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		southwest.writeToParcel(parcel, flags);
		northeast.writeToParcel(parcel, flags);
	}
}
