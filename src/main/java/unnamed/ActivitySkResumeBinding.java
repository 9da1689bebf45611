/*
 * Binds the views of the activity_sk_resume layout to typed fields. inflate and inflateWithParent
 * inflate the layout and hand the new root to bind, which looks up the children by ID. Only the
 * progress bar is required. The expandable list and the recycler view may be missing, and then
 * stay null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evralio.launcher_reloaded.R;

public final class ActivitySkResumeBinding implements ViewBinding {

    /**
     * Null when the bound layout has no view with this ID; recyclerView follows the same rule.
     */
    @Nullable
    public final ExpandableListView expandableListView;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final RelativeLayout root;

    @Nullable
    public final RecyclerView recyclerView;

    /**
     * Takes views that have already been found; bind is the usual way to build one.
     */
    public ActivitySkResumeBinding(@NonNull RelativeLayout rootView, @Nullable ExpandableListView expandableListView, @NonNull ProgressBar loading, @Nullable RecyclerView recyclerView) {
        this.root = rootView;
        this.expandableListView = expandableListView;
        this.loading = loading;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    /**
     * Casts rootView to RelativeLayout, so the layout root must be one. A missing loading view
     * throws NullPointerException, with the resource name of its ID added to the message.
     */
    @NonNull
    public static ActivitySkResumeBinding bind(@NonNull View rootView) {
        int id = R.id.expandableListView;
        ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
        int id2 = R.id.loading;
        ProgressBar loading = ViewBindings.findChildViewById(rootView, id2);
        String str = "Missing required view with ID: ";
        if (loading == null) {
            throw new NullPointerException(str.concat(rootView.getResources().getResourceName(id2)));
        } else {
            // The recycler view is looked up with the ID from androidx.legacy.preference's R
            // class, and may be null.
            id2 = androidx.legacy.preference.R.id.recycler_view;
            return new ActivitySkResumeBinding((RelativeLayout) rootView, expandableListView, loading, ViewBindings.findChildViewById(rootView, id2));
        }
    }

    @NonNull
    public static ActivitySkResumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivitySkResumeBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that bind receives the new root itself. The view
        // is added afterwards only when requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_sk_resume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return this.root;
    }
}
