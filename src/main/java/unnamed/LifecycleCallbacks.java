package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Lifecycle hooks in the shape of the platform's fragment callbacks, all marked ExperimentalApi.
 */
@ExperimentalApi
public interface LifecycleCallbacks {

    @ExperimentalApi
    void onDestroy();
    @ExperimentalApi
    void onPause();
    @ExperimentalApi
    void onStop();
    @ExperimentalApi
    void onDetach();

    /**
     * Must return a view; the container and the saved state may be null.
     */
    @NonNull
    @ExperimentalApi
    View onCreateView(@NonNull LayoutInflater lf, @Nullable ViewGroup vg, @Nullable Bundle b);
    @ExperimentalApi
    void onSaveInstanceState(@NonNull Bundle b);
    @ExperimentalApi
    void onLowMemory();
    @ExperimentalApi
    void onResume();
    @ExperimentalApi
    void onStart();

    @ExperimentalApi
    void onCreate(@Nullable Bundle b);
    @ExperimentalApi
    void onInflate(@NonNull Activity a, @NonNull Bundle b, @Nullable Bundle b2);


}
