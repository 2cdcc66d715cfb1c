/*
 * Serializes an object as two numbered fields, an int under id 1 and a typed list under id 2. It
 * reads them back with a header loop bounded by the position from readObjectEnd. Unknown ids are
 * skipped, and a missing id 2 leaves the list null when it reaches the constructor.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.ak.a;

import java.util.ArrayList;

public final class ListWrapperCreator
    implements android.os.Parcelable.Creator
{

    public ListWrapperCreator()
    {
    }

    public static void writeToParcel(com.google.android.gms.internal.ak listWrapper, Parcel parcel)
    {
        int start = IndexSampler.beginObject(parcel);
        IndexSampler.writeInt(parcel, 1, listWrapper.a());
        IndexSampler.writeTypedList(parcel, 2, listWrapper.b(), false);
        IndexSampler.endObject(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = IndexSampler.readObjectEnd(parcel);
        int field1 = 0;
        ArrayList entries = null;
        do
        {
            // The loop ends when the position equals end; overshooting it throws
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
                // Elements are read with a.a as passed here; a second id-2 field would replace the
                // first list.
                entries = IndexSampler.readTypedList(parcel, header, a.a);
                break;
            }
        } while (true);
        return new com.google.android.gms.internal.ak(field1, entries);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new com.google.android.gms.internal.ak[i];
    }
}
