// Stand-in for Google Play Services: the game an invitation is for, read by unnamed.InvitationEntityCreator.
package com.google.android.gms.games;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only two strings are read back here; the Play Services GameEntity parcels many more fields.
 */
public final class GameEntity {
	public static final Parcelable.Creator<GameEntity> CREATOR = new Parcelable.Creator<GameEntity>() {
		@Override
		public GameEntity createFromParcel(Parcel parcel) {
			return new GameEntity(parcel.readString(), parcel.readString());
		}

		@Override
		public GameEntity[] newArray(int size) {
			return new GameEntity[size];
		}
	};
	public final String applicationId;
	public final String displayName;

	public GameEntity(String applicationId, String displayName) {
		this.applicationId = applicationId;
		this.displayName = displayName;
	}
}
