/*
 * Lists lifecycle callbacks matching Android's fragment hooks: creation and inflation, view
 * creation, start, resume, pause, stop, destroy and detach. It also covers state saving and
 * low-memory notice, and onCreateView must return a non-null View.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LifecycleCallbacks {

    void onDestroy();
    void onPause();
    void onStop();
    void onDetach();

    @NonNull
    View onCreateView(@NonNull LayoutInflater lf, @Nullable ViewGroup vg, @Nullable Bundle b);
    void onSaveInstanceState(@NonNull Bundle b);
    void onLowMemory();
    void onResume();
    void onStart();

    void onCreate(@Nullable Bundle b);
    void onInflate(@NonNull Activity a, @NonNull Bundle b, @Nullable Bundle b2);


}
