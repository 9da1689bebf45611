/*
 * View binding for a layout whose root is a LinearLayout. bind checks the root for null and casts
 * it, and both inflate entry points route through it. The two public fields refer to the same root
 * view object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evralio.launcher_reloaded.R;

public final class StepperLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout rootLayout;

    public StepperLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2) {
        this.rootLayout = linearLayout;
        this.contentLayout = linearLayout2;
    }

    @NonNull
    public static StepperLayoutBinding bind(@NonNull View view) {
        if (view != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            // The view is passed twice, so contentLayout and rootLayout are one object. A root
            // that is not a LinearLayout fails here with ClassCastException.
            return new StepperLayoutBinding((LinearLayout) view, linearLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static StepperLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static StepperLayoutBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, inflate returns the new root instead of the parent, which is
        // what bind needs. The parent still supplies layout params, and attaching happens on the
        // next line.
        View inflate = layoutInflater.inflate(R.layout.deidev_stepper, viewGroup, false);
        // If z is true and the parent is null, this throws NullPointerException.
        if (z) viewGroup.addView(inflate);
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
