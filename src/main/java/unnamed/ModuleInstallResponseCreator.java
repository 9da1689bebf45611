/*
 * Rebuilds a ModuleInstallResponse from a safe-parcel by reading fields until the end declared in
 * the object header. Field 1 is kept as an int and field 2 as a boolean.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public final class ModuleInstallResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ModuleInstallResponse[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        boolean booleanValue = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field number is the low 16 bits of the header, which the char cast keeps.
            char fieldId = (char) header;
            switch (fieldId) {
                case 1:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    booleanValue = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown field numbers are skipped, so parcels with extra fields still read.
                    // Fields that are absent keep 0 and false.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModuleInstallResponse(intValue, booleanValue);
    }
}
