/*
 * Rebuilds a GeofencingRequest from a SafeParcel-formatted Parcel: fields are read in any order up
 * to the object's end position, then passed to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzdh;
import com.google.android.gms.location.GeofencingRequest;

import java.util.ArrayList;

public final class GeofencingRequestCreator implements Parcelable.Creator {
    public GeofencingRequestCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Position just past this object's payload; the loop stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for absent fields: field 3 becomes an empty string, field 4 null and field 2
        // zero.
        String text = "";
        ArrayList items = null;
        String secondText = null;
        int number = 0;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header give the field id; the reader calls decode the size
            // from the same header.
            char fieldId = (char)header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            // Unknown ids are skipped by their size; a repeated id overwrites the
                            // earlier value.
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            secondText = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    number = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                items = SafeParcelReader.createTypedList(parcel, header, zzdh.CREATOR);
            }
        }

        // Throws unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GeofencingRequest(items, number, text, secondText);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GeofencingRequest[size];
    }
}
