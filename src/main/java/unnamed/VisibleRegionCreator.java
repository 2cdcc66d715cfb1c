/*
 * Converts VisibleRegion to and from a field-tagged parcel layout through IndexSampler helpers.
 * Field 1 is the version code, fields 2 to 5 are read as the far-left, near-left, far-right and
 * near-right LatLng values and field 6 as the LatLngBounds, each nested value through the LatLng.a
 * or LatLngBounds.a creator. createFromParcel accepts fields in any order and skips unknown ids,
 * while writeToParcel writes a, b, c_2, d and e as ids 2 to 6, passing paramInt on to each nested
 * write.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class VisibleRegionCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Parcel position where this object's data ends, used both as the loop bound and for the
		// final check.
		int overread = IndexSampler.readObjectEnd(parcel);

		int versionCode = 0;
		LatLng farLeft = null;
		LatLng nearLeft = null;
		LatLng farRight = null;
		LatLng nearRight = null;
		// Fields missing from the parcel stay null, and the version code stays 0.
		LatLngBounds latLngBounds = null;

		// Each pass reads one field header and dispatches on its id, so the fields can come in any
		// order.
		while(parcel.dataPosition() < overread) {
			int paramInt = IndexSampler.readHeader(parcel);
			switch(IndexSampler.getFieldId(paramInt)) {
			case 1:
				versionCode = IndexSampler.readInt(parcel, paramInt);
				break;
			case 2:
				farLeft = IndexSampler.readParcelable(parcel, paramInt, LatLng.a);
				break;
			case 3:
				nearLeft = IndexSampler.readParcelable(parcel, paramInt, LatLng.a);
				break;
			case 4:
				farRight = IndexSampler.readParcelable(parcel, paramInt, LatLng.a);
				break;
			case 5:
				nearRight = IndexSampler.readParcelable(parcel, paramInt, LatLng.a);
				break;
			case 6:
				latLngBounds = IndexSampler.readParcelable(parcel, paramInt, LatLngBounds.a);
				break;
			default:
				IndexSampler.skipField(parcel, paramInt);
			}
		}

		// Stopping past the recorded end means a field overran the object, so an exception is
		// thrown instead of returning a partly read region.
		if(parcel.dataPosition() != overread) {
			throw new ParcelOverreadException("Overread allowed size end=" + overread, parcel);
		}

		return new VisibleRegion(versionCode, farLeft, nearLeft, farRight, nearRight, latLngBounds);
	}

	@Override
	public final Object[] newArray(int size) {
		return new VisibleRegion[size];
	}

    public static void writeToParcel(VisibleRegion visibleRegion, Parcel parcel, int paramInt) {
        // The position from beginObject must go to endObject once all six fields have been
        // written.
        int headPosition = IndexSampler.beginObject(parcel);
        IndexSampler.writeInt(parcel, 1, visibleRegion.a());
        IndexSampler.writeParcelable(parcel, 2, visibleRegion.a, paramInt, false);
        IndexSampler.writeParcelable(parcel, 3, visibleRegion.b, paramInt, false);
        IndexSampler.writeParcelable(parcel, 4, visibleRegion.c_2, paramInt, false);
        IndexSampler.writeParcelable(parcel, 5, visibleRegion.d, paramInt, false);
        IndexSampler.writeParcelable(parcel, 6, visibleRegion.e, paramInt, false);
        IndexSampler.endObject(parcel, headPosition);
    }
}
