/*
 * Rebuilds a location request from a parcel written in the safe-parcel layout. It first gives
 * every field a default, then reads tagged fields while the parcel position is below the end
 * offset, and finally passes all nine values to the CurrentLocationRequest constructor. Tags with
 * no case are passed to SafeParcelReader.h0, and the loop then moves on to the next header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.location.CurrentLocationRequest;

public final class CurrentLocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        WorkSource workSource = new WorkSource();
        // Both time fields default to Long.MAX_VALUE and priority defaults to 102, so a parcel
        // that omits tags 1, 3 or 4 still yields a request with these values.
        long maxUpdateAge = Long.MAX_VALUE;
        long duration = Long.MAX_VALUE;
        String moduleId = null;
        int granularity = 0;
        boolean bypass = false;
        zzd impersonation = null;
        int priority = 102;
        int throttleBehavior = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id. For a header
            // of 0x00080003 the id is 3, so the value is stored in priority.
            switch ((char) readInt) {
                case 1:
                    maxUpdateAge = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 2:
                    granularity = SafeParcelReader.Z(parcel, readInt);
                    break;
                case 3:
                    priority = SafeParcelReader.Z(parcel, readInt);
                    break;
                case 4:
                    duration = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 5:
                    bypass = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 6:
                    workSource = SafeParcelReader.createParcelable(parcel, readInt, WorkSource.CREATOR);
                    break;
                case 7:
                    throttleBehavior = SafeParcelReader.Z(parcel, readInt);
                    break;
                case 8:
                    moduleId = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 9:
                    impersonation = SafeParcelReader.createParcelable(parcel, readInt, zzd.CREATOR);
                    break;
                default:
                    SafeParcelReader.h0(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.N(parcel, end);
        // The argument order does not follow tag order: throttleBehavior (tag 7) comes before
        // moduleId (tag 8) and workSource (tag 6).
        return new CurrentLocationRequest(maxUpdateAge, granularity, priority, duration, bypass, throttleBehavior, moduleId, workSource, impersonation);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed array of the requested length whose elements all start as null.
        return new CurrentLocationRequest[i];
    }
}
