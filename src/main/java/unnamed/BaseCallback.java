package unnamed;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A web-service callback. Success hands the body on; an error code gets one recovery attempt, on a
 * new thread, and then the request is resent through retry.
 */
public abstract class BaseCallback<T> implements Callback<T> {

    /**
     * Starts at 1, so only the first error response acts.
     */
    protected int counter = 1;
    protected Context mContext;

    public BaseCallback(Context context) {
        mContext = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            responseSuccess(response.body());
        } else {
            responseFailure(response.code());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
    }

    public void responseSuccess(T response) {
    }

    public void responseFailure(int code) {
        if (counter > 0) {
            counter--;
            new Thread(() -> {
                switch (code) {
                    // 640 and 641 use up the single attempt without doing anything.
                    case 640:
                    case 641:
                        break;
                    case 610:
                        HomeLauncherUtils.getPrefs(mContext).edit().putBoolean(AppConfig.CHANGE_VERSION_PREF, true).apply();
                        AppUtils.registerFcmListener();
                        retry();
                        break;
                    case 404:
                        new UpdateChecker(mContext).checkUpdate();
                        new ErrorSyncer(mContext).refreshToken(null, null);
                        retry();
                        break;
                    case 401:
                        new ErrorSyncer(mContext).refreshToken(null, null);
                        retry();
                        break;
                    default:
                        retry();
                        break;
                }
            }).start();
        }
    }

    /**
     * Sends the request again with this callback; false when it could not.
     */
    public abstract boolean retry();
}
