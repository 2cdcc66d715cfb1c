/*
 * Parcelable creator that hands the whole parcel to a RealTimeMessage constructor, which does all
 * the reading, and builds typed arrays for newArray.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;

public final class RealTimeMessageCreator
    implements android.os.Parcelable.Creator
{

    public RealTimeMessageCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new RealTimeMessage(parcel, (byte)0);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new RealTimeMessage[i];
    }
}
