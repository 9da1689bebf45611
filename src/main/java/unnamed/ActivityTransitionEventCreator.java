/*
 * Rebuilds an ActivityTransitionEvent from its SafeParcelable form. It reads the object header to
 * find where the object's data ends, then reads field headers up to that position, keeping fields
 * 1 to 3 and skipping all other IDs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.ActivityTransitionEvent;

public final class ActivityTransitionEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A field absent from the parcel keeps its zero default here.
        long elapsedRealtimeNanos = 0;
        int transitionType = 0;
        int activityType = 0;
        int validate = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < validate) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) readInt) {
                case 1:
                    activityType = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    transitionType = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    elapsedRealtimeNanos = SafeParcelReader.readLong(parcel, readInt);
                    break;
                default:
                    // Skipping unknown IDs lets data written with extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, validate);
        // Argument order is activity type, transition type, then the nanosecond time.
        return new ActivityTransitionEvent(activityType, transitionType, elapsedRealtimeNanos);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ActivityTransitionEvent[i];
    }
}
