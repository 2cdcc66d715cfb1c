/*
 * Writes an ai object as an int under id 1 and a nested parcelable under id 2, passing the
 * caller's flags through. It reads the object back with a header loop bounded by readObjectEnd.
 * Unknown ids are skipped, and without id 2 the nested object stays null.
 */
package unnamed;

import android.os.Parcel;

public final class WrapperCreator
    implements android.os.Parcelable.Creator
{

    public WrapperCreator()
    {
    }

    public static void writeToParcel(com.google.android.gms.internal.ai wrapper, Parcel parcel, int i)
    {
        int start = IndexSampler.beginObject(parcel);
        IndexSampler.writeInt(parcel, 1, wrapper.a());
        // The flags argument i is forwarded unchanged to the nested write.
        IndexSampler.writeParcelable(parcel, 2, wrapper.b(), i, false);
        IndexSampler.endObject(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = IndexSampler.readObjectEnd(parcel);
        int field1 = 0;
        com.google.android.gms.internal.ak listWrapper = null;
        do
        {
            if (parcel.dataPosition() >= end)
            {
                // Ending exactly at end is normal; overshooting throws ParcelOverreadException.
                if (parcel.dataPosition() != end)
                    throw new ParcelOverreadException("Overread allowed size end=" + end, parcel);
                break;
            }
            int header = IndexSampler.readHeader(parcel);
            switch (IndexSampler.getFieldId(header))
            {
            default:
                IndexSampler.skipField(parcel, header);
                break;

            case 1:
                field1 = IndexSampler.readInt(parcel, header);
                break;

            case 2:
                // The nested value is read with ak.a, and a repeated id 2 replaces the earlier
                // value.
                listWrapper = IndexSampler.readParcelable(parcel, header, com.google.android.gms.internal.ak.a);
                break;
            }
        } while (true);
        return new com.google.android.gms.internal.ai(field1, listWrapper);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new com.google.android.gms.internal.ai[i];
    }
}
