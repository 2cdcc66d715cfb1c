/*
 * Rebuilds an InvitationEntity from a parcel read strictly in sequence, with no field headers: a
 * GameEntity, a string, a long, an int, one participant, then a count followed by that many
 * participants. The read order must match the writer exactly, or every later value is misread.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.multiplayer.InvitationEntity;
import com.google.android.gms.games.multiplayer.ParticipantEntity;

import java.util.ArrayList;

public final class InvitationEntityCreator
    implements android.os.Parcelable.Creator
{

    public InvitationEntityCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        GameEntity gameentity = GameEntity.CREATOR.createFromParcel(parcel);
        String id = parcel.readString();
        long l = parcel.readLong();
        int i = parcel.readInt();
        com.google.android.gms.games.multiplayer.Participant participant = ParticipantEntity.CREATOR.createFromParcel(parcel);
        int participantCount = parcel.readInt();
        ArrayList participants = new ArrayList(participantCount);
        int index = 0;
        do
        {
            // With a count of 0 the loop returns at once with an empty list.
            if (index >= participantCount)
                return new InvitationEntity(gameentity, id, l, i, participant, participants, (byte)0);
            participants.add(ParticipantEntity.CREATOR.createFromParcel(parcel));
            index++;
        } while (true);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new InvitationEntity[i];
    }
}
