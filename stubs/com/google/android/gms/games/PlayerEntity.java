// Stand-in for Google Play Services: a participant's player, read by unnamed.ParticipantEntityCreator.
package com.google.android.gms.games;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlayerEntity {
	public static final Parcelable.Creator<PlayerEntity> CREATOR = new Parcelable.Creator<PlayerEntity>() {
		@Override
		public PlayerEntity createFromParcel(Parcel parcel) {
			// Only two strings are read back here; the Play Services PlayerEntity parcels more
			// fields.
			return new PlayerEntity(parcel.readString(), parcel.readString());
		}

		@Override
		public PlayerEntity[] newArray(int size) {
			return new PlayerEntity[size];
		}
	};
	public final String playerId;
	public final String displayName;

	public PlayerEntity(String playerId, String displayName) {
		this.playerId = playerId;
		this.displayName = displayName;
	}
}
