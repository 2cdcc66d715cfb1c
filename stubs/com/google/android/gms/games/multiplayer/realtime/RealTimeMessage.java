// Stand-in for Google Play Services: the message that unnamed.RealTimeMessageCreator reads; it reads itself.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Parcel;

public final class RealTimeMessage {
	public final String senderId;
	public final byte[] data;

	public RealTimeMessage(Parcel parcel, byte unused) {
		senderId = parcel.readString();
		data = parcel.createByteArray();
	}
}
