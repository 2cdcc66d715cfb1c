/*
 * Writes an a instance as three numbered fields, ints under ids 1 and 3 and a string under id 2,
 * and rebuilds it by reading headers until the object's end position. Because the switch
 * dispatches on id, field order in the parcel does not matter. Unknown ids are skipped and absent
 * ones stay 0 or null.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.ak.a;

public final class NamedEntryCreator
    implements android.os.Parcelable.Creator
{

    public NamedEntryCreator()
    {
    }

    public static void writeToParcel(a entry, Parcel parcel)
    {
        int start = IndexSampler.beginObject(parcel);
        IndexSampler.writeInt(parcel, 1, entry.b);
        IndexSampler.writeString(parcel, 2, entry.c, false);
        IndexSampler.writeInt(parcel, 3, entry.d);
        IndexSampler.endObject(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int field3 = 0;
        int end = IndexSampler.readObjectEnd(parcel);
        String field2 = null;
        int field1 = 0;
        do
        {
            // Stopping exactly at end is normal; any position past end throws
            // ParcelOverreadException.
            if (parcel.dataPosition() >= end)
            {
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
                field2 = IndexSampler.readString(parcel, header);
                break;

            case 3:
                field3 = IndexSampler.readInt(parcel, header);
                break;
            }
        } while (true);
        // Constructor arguments follow id order 1, 2, 3, the same order writeToParcel uses.
        return new a(field1, field2, field3);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new a[i];
    }
}
