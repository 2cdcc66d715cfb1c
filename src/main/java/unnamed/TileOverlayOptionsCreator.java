/*
 * Reads and writes TileOverlayOptions in a field-tagged parcel layout through IndexSampler
 * helpers. createFromParcel reads tagged fields in any order up to the object's recorded end,
 * treating ids 1 to 4 as version code, tile provider binder, visible flag and z-index and skipping
 * any other id. writeToParcel writes the same four ids in order between beginObject and endObject.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.TileOverlayOptions;

public final class TileOverlayOptionsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Parcel position where this object's data ends; the read loop must stop exactly there.
      int overread = IndexSampler.readObjectEnd(parcel);
      IBinder tileProvider = null;
      float zIndex = 0.0F;
      boolean visible = false;
      // Any field absent from the parcel keeps these defaults: null provider, z-index 0, not
      // visible and version 0.
      int versionCode = 0;

      while(parcel.dataPosition() < overread) {
         int paramInt = IndexSampler.readHeader(parcel);
         switch(IndexSampler.getFieldId(paramInt)) {
         case 1:
            versionCode = IndexSampler.readInt(parcel, paramInt);
            break;
         case 2:
            tileProvider = IndexSampler.readIBinder(parcel, paramInt);
            break;
         case 3:
            visible = IndexSampler.readBoolean(parcel, paramInt);
            break;
         case 4:
            zIndex = IndexSampler.readFloat(parcel, paramInt);
            break;
         default:
            IndexSampler.skipField(parcel, paramInt);
         }
      }

      // The loop only exits at or past the end, so a mismatch means the last field ran beyond the
      // object and the read is rejected.
      if(parcel.dataPosition() != overread) {
         throw new ParcelOverreadException("Overread allowed size end=" + overread, parcel);
      }

      return new TileOverlayOptions(versionCode, tileProvider, visible, zIndex);
   }

   @Override
   public final Object[] newArray(int size) {
      return new TileOverlayOptions[size];
   }

    public static void writeToParcel(TileOverlayOptions tileOverlayOptions, Parcel parcel) {
        // The value returned by beginObject has to be handed to endObject to close this object.
        int i = IndexSampler.beginObject(parcel);
        IndexSampler.writeInt(parcel, 1, tileOverlayOptions.a());
        IndexSampler.writeIBinder(parcel, 2, tileOverlayOptions.b(), false);
        IndexSampler.writeBoolean(parcel, 3, tileOverlayOptions.d());
        IndexSampler.writeFloat(parcel, 4, tileOverlayOptions.c());
        IndexSampler.endObject(parcel, i);
    }
}
