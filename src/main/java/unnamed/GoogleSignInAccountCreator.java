/*
 * Rebuilds a GoogleSignInAccount from a parcel by reading tagged fields while the parcel position
 * is before the end value obtained at the start. Each field is read into a local chosen by its
 * field ID, and fields not present keep their defaults of 0, 0L or null. All twelve values are
 * then passed to the account constructor in ID order. newArray supplies typed arrays for the
 * Parcelable machinery.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        int intField1 = 0;
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        Uri uriField6 = null;
        String stringField7 = null;
        String stringField9 = null;
        ArrayList scopesField10 = null;
        String stringField11 = null;
        String stringField12 = null;
        long longField8 = 0L;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field ID; for example, a
            // header of 0x00050003 gives ID 3, which is read into stringField3.
            char fieldId = (char) header;
            switch (fieldId) {
                case 1:
                    intField1 = SafeParcelReader.Z(parcel, header);
                    // continue applies to the while loop, so the next header is read right after
                    // each known field.
                    continue;
                case 2:
                    stringField2 = SafeParcelReader.G(parcel, header);
                    continue;
                case 3:
                    stringField3 = SafeParcelReader.G(parcel, header);
                    continue;
                case 4:
                    stringField4 = SafeParcelReader.G(parcel, header);
                    continue;
                case 5:
                    stringField5 = SafeParcelReader.G(parcel, header);
                    continue;
                case 6:
                    uriField6 = SafeParcelReader.C(parcel, header, Uri.CREATOR);
                    continue;
                case 7:
                    stringField7 = SafeParcelReader.G(parcel, header);
                    continue;
                case 8:
                    longField8 = SafeParcelReader.c0(parcel, header);
                    continue;
                case 9:
                    stringField9 = SafeParcelReader.G(parcel, header);
                    continue;
                case 10:
                    scopesField10 = SafeParcelReader.L(parcel, header, Scope.CREATOR);
                    continue;
                case 11:
                    stringField11 = SafeParcelReader.G(parcel, header);
                    continue;
                case 12:
                    stringField12 = SafeParcelReader.G(parcel, header);
                    continue;
                // IDs outside 1 to 12 are handed to h0 with their header and are not stored in any
                // local.
                default:
                    SafeParcelReader.h0(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        // longField8 is passed eighth, between stringField7 and stringField9, following field ID
        // order rather than the order in which the locals are declared.
        return new GoogleSignInAccount(intField1, stringField2, stringField3, stringField4, stringField5, uriField6, stringField7, longField8, stringField9, scopesField10, stringField11, stringField12);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
