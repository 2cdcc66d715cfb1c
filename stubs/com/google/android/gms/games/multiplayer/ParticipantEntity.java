// Stand-in for Google Play Services: the participant that unnamed.ParticipantEntityCreator reads.
package com.google.android.gms.games.multiplayer;

import android.net.Uri;
import android.os.Parcelable;

import com.google.android.gms.games.PlayerEntity;

import unnamed.ParticipantEntityCreator;

/**
 * Unlike the Play Services ParticipantEntity, this has a creator but cannot be written to a
 * parcel.
 */
public final class ParticipantEntity implements Participant {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<ParticipantEntity> CREATOR = new ParticipantEntityCreator();
	public final String id;
	public final String name;
	public final Uri iconUri;
	public final Uri imageUri;
	public final int status;
	public final String clientAddress;
	public final boolean connected;
	public final PlayerEntity player;

	public ParticipantEntity(String id, String name, Uri iconUri, Uri imageUri, int status, String clientAddress,
			boolean connected, PlayerEntity player, byte unused) {
		this.id = id;
		this.name = name;
		this.iconUri = iconUri;
		this.imageUri = imageUri;
		this.status = status;
		this.clientAddress = clientAddress;
		this.connected = connected;
		this.player = player;
	}
}
