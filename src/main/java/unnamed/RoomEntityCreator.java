/*
 * Rebuilds a RoomEntity from a parcel in fixed sequence: two strings, a long, an int, a string, an
 * int, a Bundle, then a participant count and that many ParticipantEntity records. Any change in
 * the writer's order breaks every read after it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.games.multiplayer.ParticipantEntity;
import com.google.android.gms.games.multiplayer.realtime.RoomEntity;

import java.util.ArrayList;

public final class RoomEntityCreator
    implements android.os.Parcelable.Creator
{

    public RoomEntityCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        String id = parcel.readString();
        String otherId = parcel.readString();
        long l = parcel.readLong();
        int i = parcel.readInt();
        String text = parcel.readString();
        int j = parcel.readInt();
        Bundle bundle = parcel.readBundle();
        int participantCount = parcel.readInt();
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        ArrayList participants = new ArrayList(participantCount);
        int index = 0;
        do
        {
            if (index >= participantCount)
                return new RoomEntity(id, otherId, l, i, text, j, bundle, participants, (byte)0);
            participants.add(ParticipantEntity.CREATOR.createFromParcel(parcel));
            index++;
        } while (true);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new RoomEntity[i];
    }
}
