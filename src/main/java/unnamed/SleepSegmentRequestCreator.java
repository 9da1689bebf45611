/*
 * Rebuilds a SleepSegmentRequest from a Parcel by walking its header-tagged fields until the end
 * offset returned by validateObjectHeader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzaj;

import java.util.ArrayList;

public final class SleepSegmentRequestCreator implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(int size)
    {
        return new SleepSegmentRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel in)
    {
        int end = SafeParcelReader.validateObjectHeader(in);
        ArrayList classes = null;
        // Fields absent from the parcel leave these defaults, a null list and type 0.
        int requestType = 0;

        while (in.dataPosition() < end)
        {
            int header = in.readInt();

            // the low 16 bits of the header hold the field id
            char c = (char)header;

            // Field 1 becomes the typed list of zzaj entries and field 2 the request type read by
            // Z; any other id goes to h0.
            if(c != 1)
            {
                if(c != 2)
                    SafeParcelReader.h0(in, header);
                else
                    requestType = SafeParcelReader.Z(in, header);
            } else
            {
                classes = SafeParcelReader.createTypedList(in, header, zzaj.CREATOR);
            }
        }

        // N is called with the end offset after the loop and before the request is built.
        SafeParcelReader.N(in, end);
        return new SleepSegmentRequest(classes, requestType);
    }
}
