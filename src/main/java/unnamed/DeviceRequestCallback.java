/*
 * Sends a Device to a remote service and handles the reply: a success triggers a confirmation, and
 * a failed HTTP response gets one recovery attempt chosen by its status code. Each recovery path
 * re-enqueues this same callback through sendRequest, so the follow-up response comes back to
 * onResponse with retriesLeft already spent.
 */
package unnamed;

import android.content.Context;

import com.zenvitor.device.Device;
import com.zenvitor.device.network.IDevicePetitions;
import com.zenvitor.utils.UrlTaskWorker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceRequestCallback implements Callback<Void> {
    public Context context;
    public long requestId;
    public Device device;
    /**
     * Starts at 1, so at most one unsuccessful response leads to a resend; later ones are ignored
     * unless this public field is reset from outside.
     */
    public int retriesLeft = 1;
    /**
     * Created lazily in sendRequest when not supplied through setPetitions.
     */
    public IDevicePetitions petitions;

    public DeviceRequestCallback(Context context, Device device) {
        this.context = context;
        this.device = device;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            onSuccess();
        } else {
            retry(response);
        }
    }

    private void handleResponseCode(Response<Void> response) {
        // Every branch, the default included, ends by resending the request. Code 404 first
        // refreshes the URL, and code 610 first sets the changeVersion preference.
        switch (response.code()) {
            case 401:
                handleUnauthorized();
                break;
            case 404:
                handleNotFound();
                break;
            case 610:
                handleVersionChange();
                break;
            default:
                finishWithoutRetry();
                break;
        }
    }

    public boolean handleUnauthorized() {
        allowRetry();
        sendRequest();
        return true;
    }

    public boolean handleNotFound() {
        refreshUrl();
        allowRetry();
        sendRequest();
        return true;
    }

    public boolean handleVersionChange() {
        markVersionChanged();
        sendRequest();
        return true;
    }

    public boolean finishWithoutRetry() {
        sendRequest();
        return true;
    }

    public boolean refreshUrl() {
        UrlTaskWorker.workRequestUrlTask(context);
        return true;
    }

    public boolean markVersionChanged() {
        HomeLauncherUtils.getPrefs(context).edit().putBoolean("changeVersion", true).apply();
        return true;
    }

    public boolean allowRetry() {
        return true;
    }

    public void setPetitions(IDevicePetitions petitions) {
        this.petitions = petitions;
    }

    public void retry(Response<Void> response) {
        if (retriesLeft > 0) {
            retriesLeft--;
            // The status handling and the resend run on a new thread, not on the thread that
            // delivered the callback.
            new Thread(() -> handleResponseCode(response)).start();
        }
    }

    public void onSuccess() {
        // A requestId of -1 skips the confirmation; the field starts at 0 unless it is assigned
        // from outside.
        if (requestId != -1) {
            ConfirmationData.notifyType9(requestId, context);
        }
    }

    public boolean sendRequest() {
        // The default factory reads the stored endpoint, and createService attaches the stored
        // bearer token.
        if (petitions == null) {
            ServiceClientFactory factory = new ServiceClientFactory(context);
            petitions = factory.createService(IDevicePetitions.class);
        }
        Call<Void> call1 = petitions.device(device);
        call1.enqueue(this);
        return true;
    }
}
