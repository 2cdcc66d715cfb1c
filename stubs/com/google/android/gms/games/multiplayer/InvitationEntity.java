// Stand-in for Google Play Services: the invitation that unnamed.InvitationEntityCreator reads.
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.games.GameEntity;

import java.util.ArrayList;

/**
 * Not Parcelable here, unlike the Play Services InvitationEntity.
 */
public final class InvitationEntity {
	public final GameEntity game;
	public final String id;
	public final long timestamp;
	public final int type;
	public final Participant inviter;
	public final ArrayList<Participant> participants;

	public InvitationEntity(GameEntity game, String id, long timestamp, int type, Participant inviter,
			ArrayList<Participant> participants, byte unused) {
		this.game = game;
		this.id = id;
		this.timestamp = timestamp;
		this.type = type;
		this.inviter = inviter;
		this.participants = participants;
	}
}
