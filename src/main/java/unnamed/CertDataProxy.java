/*
 * Binder proxy for the ICertData interface descriptor. zzd calls Y0 with code 1 and wraps the
 * returned binder through y42.a.s1, while zzc calls Y0 with code 2 and reads one int; each
 * recycles its reply parcel before returning.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends kt5 implements en6 {
   public CertDataProxy(IBinder iBinder) {
      super(iBinder, "com.google.android.gms.common.internal.ICertData");
   }

   @Override
   public final int zzc() throws RemoteException {
      Parcel parcel = this.Y0(2, this.u1());
      int readInt = parcel.readInt();
      parcel.recycle();
      return readInt;
   }

   @Override
   public final y42 zzd() throws RemoteException {
      Parcel parcel = this.Y0(1, this.u1());
      y42 iObjectWrapper = y42.a.s1(parcel.readStrongBinder());
      parcel.recycle();
      return iObjectWrapper;
   }

}
