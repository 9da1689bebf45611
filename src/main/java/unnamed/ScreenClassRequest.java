package unnamed;

import android.os.RemoteException;

/**
 * Executes the task of finding out the class name of the current screen
 */
public final class ScreenClassRequest extends ServiceTask {
   public final ServiceHost host;
   public final ResultCallback3 resultHolder;

   /**
    * Requests the class name of the current screen
    */
   @Override
   public final void requestCurrentScreen() throws RemoteException {
      // The result holder is passed through and gets the class name when it is ready.
      ErrorLogger.forContext(host.context).getCurrentScreenClass(resultHolder);
   }

   /**
    * Instantiates a {@link ScreenClassRequest} to request the class name
    * of the current screen
    *
    * @param host
    *    the service host
    * @param resultHolder
    *    object to hold the result of the operation when it completes
    */
   public ScreenClassRequest(ServiceHost host, ResultCallback3 resultHolder) {
      super(host, true);
      this.host = host;
      this.resultHolder = resultHolder;
   }

   /**
    * Delivers an empty result to the result holder
    */
   @Override
   public final void onFinished() {
      // When the task finishes, the holder is set to null.
      resultHolder.setResult(null);
   }
}
