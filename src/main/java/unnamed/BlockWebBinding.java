/*
 * Holds typed references to the views of the block_web layout so callers can reach them without
 * repeated lookups. The inflate methods inflate that layout and pass the result to bind. bind
 * looks up each required child by ID and builds the binding only when all six are found; otherwise
 * it throws a NullPointerException naming the first missing ID. The root must be a RelativeLayout
 * because bind casts it, and getRoot and getRootLayout return that same root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evralio.launcher_reloaded.R;

public final class BlockWebBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView actionClose;

    @NonNull
    public final TextView actionPermission;

    @NonNull
    public final TextView blockTextName2;

    @NonNull
    public final ImageView blockedWebFilter;

    @NonNull
    public final TextView blockedWebUrl;

    @NonNull
    public final ImageView floatingCall;

    public BlockWebBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionClose,
                           @NonNull TextView actionPermission, @NonNull TextView blockTextName2,
                           @NonNull ImageView blockedWebFilter, @NonNull TextView blockedWebUrl,
                           @NonNull ImageView floatingCall) {
        this.rootView = rootView;
        this.actionClose = actionClose;
        this.actionPermission = actionPermission;
        this.blockTextName2 = blockTextName2;
        this.blockedWebFilter = blockedWebFilter;
        this.blockedWebUrl = blockedWebUrl;
        this.floatingCall = floatingCall;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters from the XML are not applied
        // and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; when attachToParent is true the root is added
        // afterwards with addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.block_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockWebBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a null lookup leaves id naming that view. For
        // example, if action_close is found but action_permission is not, the error message names
        // action_permission.
        missingId:
        {
            id = R.id.action_close;
            TextView actionClose = ViewBindings.findChildViewById(rootView, id);
            if (actionClose != null) {
                id = R.id.action_permission;
                TextView actionPermission = ViewBindings.findChildViewById(rootView, id);
                if (actionPermission != null) {
                    id = R.id.block_text_name2;
                    TextView blockTextName2 = ViewBindings.findChildViewById(rootView, id);
                    if (blockTextName2 != null) {
                        id = R.id.blocked_web_filter;
                        ImageView blockedWebFilter = ViewBindings.findChildViewById(rootView, id);
                        if (blockedWebFilter != null) {
                            id = R.id.blocked_web_url;
                            TextView blockedWebUrl = ViewBindings.findChildViewById(rootView, id);
                            if (blockedWebUrl != null) {
                                id = R.id.floating_call;
                                ImageView floatingCall = ViewBindings.findChildViewById(rootView, id);
                                if (floatingCall != null) {
                                    // Reached only when all six lookups succeed; the cast throws
                                    // ClassCastException if the root is not a RelativeLayout.
                                    return new BlockWebBinding((RelativeLayout) rootView, actionClose,
                                            actionPermission, blockTextName2, blockedWebFilter, blockedWebUrl,
                                            floatingCall);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
