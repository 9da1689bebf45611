/*
 * Callback whose onCallback just runs CleanupManager.cleanUp.
 */
package unnamed;

public final class CleanupCallback implements CallbackHost.Callback {
    @Override
    public void onCallback() {
        CleanupManager.cleanUp();
    }
}
