/*
 * On a result, casts it to ApiResponse (other types throw ClassCastException) and calls zzb on the
 * owner's callback target; b does nothing.
 */
package unnamed;

public final class ConnectionCallback implements com.google.android.gms.common.api.internal.f.b {
    public final ApiClientOwner owner;

    public ConnectionCallback(ApiClientOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object result) {
        ApiResponse apiResult = (ApiResponse) result;
        ApiClientOwner.getCallbackTarget(this.owner).zzb();
    }

    @Override
    public final void b() {
    }
}
