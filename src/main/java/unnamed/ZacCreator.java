/*
 * Builds a zac from a Parcel by reading headers until the position returned by
 * SafeParcelReader.i0. It stores the values for field ids 1, 2 and 3 and passes any other header
 * to h0. Fields not present in the parcel keep 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.zac;

public final class ZacCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        String stringValue = null;
        int firstValue = 0;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                default:
                    SafeParcelReader.h0(parcel, header);
                    break;
                case '\003':
                    secondValue = SafeParcelReader.Z(parcel, header);
                    break;
                case '\002':
                    stringValue = SafeParcelReader.G(parcel, header);
                    break;
                case '\001':
                    firstValue = SafeParcelReader.Z(parcel, header);
                    break;
            }
        }
        SafeParcelReader.N(parcel, end);
        // Arguments go in field-id order 1, 2, 3, not in the order the switch cases appear.
        return new zac(firstValue, stringValue, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zac[size];
    }
}
