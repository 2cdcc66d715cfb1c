package unnamed;

import android.os.Parcel;

/**
 * Thrown when a parcel's fields do not end where their object's frame says.
 */
public class ParcelOverreadException extends RuntimeException {
	public ParcelOverreadException(String message, Parcel parcel) {
		super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
	}
}
