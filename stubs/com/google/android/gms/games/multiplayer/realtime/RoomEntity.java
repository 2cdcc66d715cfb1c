// Stand-in for Google Play Services: the room that unnamed.RoomEntityCreator reads.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

/**
 * Not Parcelable here, unlike the Play Services RoomEntity.
 */
public final class RoomEntity {
	public final String id;
	public final String creatorId;
	public final long timestamp;
	public final int status;
	public final String description;
	public final int variant;
	public final Bundle criteria;
	public final ArrayList<Participant> participants;

	public RoomEntity(String id, String creatorId, long timestamp, int status, String description, int variant,
			Bundle criteria, ArrayList<Participant> participants, byte unused) {
		this.id = id;
		this.creatorId = creatorId;
		this.timestamp = timestamp;
		this.status = status;
		this.description = description;
		this.variant = variant;
		this.criteria = criteria;
		this.participants = participants;
	}
}
