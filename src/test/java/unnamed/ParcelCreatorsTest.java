/*
 * Round-trips objects through Parcels with the unnamed creators. Some are written by the creators'
 * static writeToParcel and read back after a rewind. Room and invitation bytes are written by hand
 * in a fixed field order, and the test checks that the reader consumes exactly what was written. A
 * last test builds a frame with IndexSampler to show that an unknown field id is skipped and that
 * a size ending inside a field makes reading throw ParcelOverreadException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.multiplayer.InvitationEntity;
import com.google.android.gms.games.multiplayer.ParticipantEntity;
import com.google.android.gms.games.multiplayer.realtime.RoomEntity;
import com.google.android.gms.internal.ag;
import com.google.android.gms.internal.ai;
import com.google.android.gms.internal.ak;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {
	/**
	 * Writing leaves the position at the end of the data, so it goes back to 0 before a creator
	 * reads; the same parcel is returned so the call can sit inline.
	 */
	private static Parcel rewound(Parcel parcel) {
		parcel.setDataPosition(0);
		return parcel;
	}

	@Test
	public void framedCreatorsReadBackWhatTheyWrite() {
		Parcel p = Parcel.obtain();
		// The null fifth argument checks that a null string comes back as null, not as an empty
		// string.
		ContentInfoCreator.writeToParcel(new ag(3, 1, 2, "d", null, "f", "g"), p);
		ag info = (ag) new ContentInfoCreator().createFromParcel(rewound(p));
		assertEquals(List.of(3, 1, 2), List.of(info.a(), info.b(), info.c()));
		assertEquals("d", info.d());
		assertNull(info.e());
		assertEquals("f" + "g", info.f() + info.g());

		// A wrapper holds a list wrapper, which holds named entries: three creators nested.
		p = Parcel.obtain();
		// The second entry's null name checks a null string inside a nested list.
		ArrayList<ak.a> entries = new ArrayList<>(List.of(new ak.a(1, "one", 2), new ak.a(3, null, 4)));
		WrapperCreator.writeToParcel(new ai(5, new ak(6, entries)), p, 0);
		ai wrapper = (ai) new WrapperCreator().createFromParcel(rewound(p));
		assertEquals(5, wrapper.a());
		assertEquals(6, wrapper.b().a());
		ak.a second = wrapper.b().b().get(1);
		assertEquals(2, wrapper.b().b().size());
		assertEquals("one", wrapper.b().b().get(0).c);
		assertEquals(List.of(3, 4), List.of(second.b, second.d));
		assertNull(second.c);
		// Position equal to size means the readers took every byte the three nested writers put
		// down.
		assertEquals(p.dataSize(), p.dataPosition());

		p = Parcel.obtain();
		// Checked with assertSame, so the provider must come back as the very object written, not
		// a copy.
		Binder provider = new Binder();
		TileOverlayOptionsCreator.writeToParcel(new TileOverlayOptions(1, provider, true, 2.5f), p);
		TileOverlayOptions options = (TileOverlayOptions) new TileOverlayOptionsCreator().createFromParcel(rewound(p));
		assertEquals(1, options.a());
		assertSame(provider, options.b());
		assertTrue(options.d());
		// The constructor takes true before 2.5f, yet c() returns the float and d() the boolean,
		// so the getters do not follow argument order.
		assertEquals(2.5f, options.c(), 0f);

		p = Parcel.obtain();
		LatLngBounds bounds = new LatLngBounds(new LatLng(1, 2), new LatLng(3, 4));
		// The third point is null and bounds nests two more LatLngs, so the reader must handle
		// both a missing and a nested point.
		VisibleRegionCreator.writeToParcel(new VisibleRegion(7, new LatLng(5, 6), null, new LatLng(8, 9), new LatLng(10, 11), bounds), p, 0);
		VisibleRegion region = (VisibleRegion) new VisibleRegionCreator().createFromParcel(rewound(p));
		assertEquals(7, region.a());
		assertEquals(6, region.a.longitude, 0);
		assertNull(region.b);
		assertEquals(8, region.c_2.latitude, 0);
		assertEquals(11, region.d.longitude, 0);
		assertEquals(1, region.e.southwest.latitude, 0);
		assertEquals(4, region.e.northeast.longitude, 0);
	}

	/**
	 * Writes one participant in the order its creator reads it: id, name, icon URI string, a null
	 * image URI, status 2, client address, 1 for connected, then a 0/1 flag. Only when the flag is
	 * 1 do the player's id and display name follow.
	 */
	private static void writeParticipant(Parcel p, String id, String playerId) {
		p.writeString(id);
		p.writeString("name");
		p.writeString("content://icon");
		p.writeString(null);
		p.writeInt(2);
		p.writeString("address");
		p.writeInt(1);
		p.writeInt(playerId == null ? 0 : 1);
		if (playerId != null) {
			p.writeString(playerId);
			p.writeString("player");
		}
	}

	@Test
	public void plainCreatorsReadInTheWritersOrder() {
		Parcel p = Parcel.obtain();
		// Room fields in read order: id, creator id, timestamp 9, status 1, description, variant
		// 2, the criteria Bundle, then a participant count of 2 and each participant.
		p.writeString("room");
		p.writeString("creator");
		p.writeLong(9);
		p.writeInt(1);
		p.writeString("description");
		p.writeInt(2);
		Bundle criteria = new Bundle();
		criteria.putInt("min", 3);
		p.writeBundle(criteria);
		p.writeInt(2);
		writeParticipant(p, "p1", "player1");
		writeParticipant(p, "p2", null);
		RoomEntity room = (RoomEntity) new RoomEntityCreator().createFromParcel(rewound(p));
		assertEquals(p.dataSize(), p.dataPosition());
		assertEquals("room" + "creator" + "description", room.id + room.creatorId + room.description);
		assertEquals(List.of(9L, 1L, 2L), List.of(room.timestamp, (long) room.status, (long) room.variant));
		assertEquals(3, room.criteria.getInt("min"));
		ParticipantEntity first = (ParticipantEntity) room.participants.get(0);
		assertEquals("content://icon", first.iconUri.toString());
		assertNull(first.imageUri);
		assertEquals(2, first.status);
		assertEquals("address", first.clientAddress);
		assertTrue(first.connected);
		assertEquals("player1", first.player.playerId);
		assertNull(((ParticipantEntity) room.participants.get(1)).player);

		p = Parcel.obtain();
		// Invitation fields in read order: the game's application id and display name, the
		// invitation id, timestamp 8, an unchecked int 0, the inviter, then a count of 1 and that
		// participant.
		p.writeString("app");
		p.writeString("game");
		p.writeString("invitation");
		p.writeLong(8);
		p.writeInt(0);
		writeParticipant(p, "host", null);
		p.writeInt(1);
		writeParticipant(p, "guest", "player2");
		InvitationEntity invitation = (InvitationEntity) new InvitationEntityCreator().createFromParcel(rewound(p));
		assertEquals(p.dataSize(), p.dataPosition());
		assertEquals("app" + "game" + "invitation", invitation.game.applicationId + invitation.game.displayName + invitation.id);
		assertEquals(8, invitation.timestamp);
		assertEquals("host", ((ParticipantEntity) invitation.inviter).id);
		assertEquals("player2", ((ParticipantEntity) invitation.participants.get(0)).player.playerId);
	}

	@Test
	public void unknownFieldIsSkippedAndOverreadThrows() {
		Parcel p = Parcel.obtain();
		// The frame's size sits in its first int, at position 0, which the overwrite below relies
		// on; fields 1 and 3 are read by NamedEntryCreator and 99 is not.
		int start = IndexSampler.beginObject(p);
		IndexSampler.writeInt(p, 1, 7);
		IndexSampler.writeString(p, 99, "unknown", false);
		IndexSampler.writeInt(p, 3, 9);
		IndexSampler.endObject(p, start);
		// Field 99 is skipped, so the entry gets b=7, d=9 and no name.
		ak.a entry = (ak.a) new NamedEntryCreator().createFromParcel(rewound(p));
		assertEquals(List.of(7, 9), List.of(entry.b, entry.d));
		assertNull(entry.c);
		// The same frame read by a different creator: field 1 becomes its version and d() still
		// comes out true.
		TileOverlayOptions options = (TileOverlayOptions) new TileOverlayOptionsCreator().createFromParcel(rewound(p));
		assertEquals(7, options.a());
		assertTrue(options.d());

		// The object's size now ends inside its first field, so reading that field passes the frame.
		rewound(p).writeInt(4);
		for (Parcelable.Creator<?> creator : List.of(new NamedEntryCreator(), new TileOverlayOptionsCreator()))
			assertThrows(ParcelOverreadException.class, () -> creator.createFromParcel(rewound(p)));
	}
}
