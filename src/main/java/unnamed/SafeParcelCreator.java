/*
 * Parcelable creator that rebuilds a zzq from a SafeParcel-encoded Parcel by reading tagged fields
 * until the end offset given by the object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzq;

public final class SafeParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Fields missing from the parcel keep these defaults: false, null and 0.
      boolean z = false;
      int i = 0;
      String str = null;
      int i2 = 0;

      while (parcel.dataPosition() < end) {
         int readInt = parcel.readInt();
         // The cast to char keeps the low 16 bits of each field header as the field id. Ids 1 to 4
         // fill the boolean, the string and the two ints; any other id is skipped, so unknown
         // fields are tolerated.
         switch ((char) readInt) {
            case 1:
               z = SafeParcelReader.readBoolean(parcel, readInt);
               break;
            case 2:
               str = SafeParcelReader.createString(parcel, readInt);
               break;
            case 3:
               i2 = SafeParcelReader.readInt(parcel, readInt);
               break;
            case 4:
               i = SafeParcelReader.readInt(parcel, readInt);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, readInt);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      // The constructor order differs from the id order: the id 3 value comes before the id 4
      // value.
      return new zzq(z, str, i2, i);
   }

   @Override
   public final Object[] newArray(int i) {
      return new zzq[i];
   }
}
