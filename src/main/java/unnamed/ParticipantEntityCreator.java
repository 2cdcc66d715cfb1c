/*
 * Rebuilds a ParticipantEntity from a parcel read in fixed sequence without headers: id and name
 * strings, two URI strings, an int, a string, a flag int, and a presence int. When the presence
 * int is positive, a PlayerEntity follows.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.multiplayer.ParticipantEntity;

public final class ParticipantEntityCreator
    implements android.os.Parcelable.Creator
{

    public ParticipantEntityCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        String id = parcel.readString();
        String name = parcel.readString();
        String uriString = parcel.readString();
        Uri uri;
        String otherUriString;
        Uri otherUri;
        int i;
        String text;
        boolean flag;
        boolean hasPlayer;
        PlayerEntity player;
        // A null string gives a null Uri rather than being passed to Uri.parse.
        if (uriString == null)
            uri = null;
        else
            uri = Uri.parse(uriString);
        otherUriString = parcel.readString();
        if (otherUriString == null)
            otherUri = null;
        else
            otherUri = Uri.parse(otherUriString);
        i = parcel.readInt();
        text = parcel.readString();
        // Any positive int reads as true, and 0 or a negative value as false.
        if (parcel.readInt() > 0)
            flag = true;
        else
            flag = false;
        // 标志位大于0时其后跟随一个PlayerEntity
        if (parcel.readInt() > 0)
            hasPlayer = true;
        else
            hasPlayer = false;
        if (hasPlayer)
            player = PlayerEntity.CREATOR.createFromParcel(parcel);
        else
            player = null;
        return new ParticipantEntity(id, name, uri, otherUri, i, text, flag, player, (byte)0);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new ParticipantEntity[i];
    }
}
