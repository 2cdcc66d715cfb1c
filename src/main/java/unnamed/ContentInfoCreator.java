/*
 * Writes and reads one object as a sequence of numbered fields framed by IndexSampler begin and
 * end calls. writeToParcel emits ids 1, 1000 and then 2 to 6. createFromParcel reads headers until
 * the recorded end position and dispatches on the id, so fields may arrive in any order and
 * unknown ids are skipped. Any id absent from the parcel leaves its local at 0 or null.
 */
package unnamed;

import android.os.Parcel;

public final class ContentInfoCreator
    implements android.os.Parcelable.Creator
{

    public ContentInfoCreator()
    {
    }

    public static void writeToParcel(com.google.android.gms.internal.ag info, Parcel parcel)
    {
        // The position returned here is passed to endObject after the last field is written.
        int start = IndexSampler.beginObject(parcel);
        IndexSampler.writeInt(parcel, 1, info.b());
        IndexSampler.writeInt(parcel, 1000, info.a());
        IndexSampler.writeInt(parcel, 2, info.c());
        IndexSampler.writeString(parcel, 3, info.d(), false);
        IndexSampler.writeString(parcel, 4, info.e(), false);
        IndexSampler.writeString(parcel, 5, info.f(), false);
        IndexSampler.writeString(parcel, 6, info.g(), false);
        IndexSampler.endObject(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int field2 = 0;
        int end = IndexSampler.readObjectEnd(parcel);
        int field1 = 0;
        int field1000 = 0;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        do
        {
            // Reaching end exactly stops the loop; a position beyond end means a field read ran
            // past the object, and ParcelOverreadException is thrown.
            if (parcel.dataPosition() >= end)
            {
                if (parcel.dataPosition() != end)
                    throw new ParcelOverreadException("Overread allowed size end=" + end, parcel);
                break;
            }
            int header = IndexSampler.readHeader(parcel);
            switch (IndexSampler.getFieldId(header))
            {
            case 1:
                field1 = IndexSampler.readInt(parcel, header);
                break;

            case 2:
                field2 = IndexSampler.readInt(parcel, header);
                break;

            case 3:
                field3 = IndexSampler.readString(parcel, header);
                break;

            case 4:
                field4 = IndexSampler.readString(parcel, header);
                break;

            case 5:
                field5 = IndexSampler.readString(parcel, header);
                break;

            case 6:
                field6 = IndexSampler.readString(parcel, header);
                break;

            default:
                IndexSampler.skipField(parcel, header);
                break;

            case 1000: 
                field1000 = IndexSampler.readInt(parcel, header);
                break;
            }
        } while (true);
        // The id-1000 value comes first in the constructor, ahead of ids 1 to 6, so argument order
        // differs from both id order and write order.
        return new com.google.android.gms.internal.ag(field1000, field1, field2, field3, field4, field5, field6);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new com.google.android.gms.internal.ag[i];
    }
}
