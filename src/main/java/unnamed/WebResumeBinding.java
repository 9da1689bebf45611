/*
 * View binding for the web_resume layout: inflate creates the layout, and bind looks up its five
 * required child views by id, returning a binding that holds them or throwing when one is missing.
 * The root view must itself be a CardView, and it is stored both as rootView and as card.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evralio.launcher_reloaded.R;

public final class WebResumeBinding implements ViewBinding {
    /**
     * The inflated root; getRoot and getCard both return it.
     */
    @NonNull
    public final CardView rootView;

    /**
     * bind sets this to the same object as rootView.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final RelativeLayout resumeBackground;

    @NonNull
    public final ImageView resumeIco;

    @NonNull
    public final LinearLayout resumeLayout;

    @NonNull
    public final TextView resumeText;

    @NonNull
    public final TextView resumeTitle;

    public WebResumeBinding(@NonNull CardView rootView, @NonNull CardView card,
            @NonNull RelativeLayout resumeBackground, @NonNull ImageView resumeIco,
            @NonNull LinearLayout resumeLayout, @NonNull TextView resumeText, @NonNull TextView resumeTitle) {
        this.rootView = rootView;
        this.card = card;
        this.resumeBackground = resumeBackground;
        this.resumeIco = resumeIco;
        this.resumeLayout = resumeLayout;
        this.resumeText = resumeText;
        this.resumeTitle = resumeTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public CardView getCard() {
        return rootView;
    }

    @NonNull
    public static WebResumeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a parent and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false still uses parent to build layout parameters; the
        // view is then added by hand, and attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.web_resume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebResumeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        missingId: {
            // Throws ClassCastException when the root is not a CardView.
            CardView card = (CardView) rootView;
            // Lookups run in this fixed order and stop at the first null, so only the first
            // missing view is reported even if later ones are missing too.
            RelativeLayout resumeBackground = (RelativeLayout) ViewBindings.findChildViewById(rootView, id = R.id.resume_background);
            if (resumeBackground == null) {
                break missingId;
            }

            ImageView resumeIco = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.resume_ico);
            if (resumeIco == null) {
                break missingId;
            }

            LinearLayout resumeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id = R.id.resume_layout);
            if (resumeLayout == null) {
                break missingId;
            }

            TextView resumeText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.resume_text);
            if (resumeText == null) {
                break missingId;
            }

            TextView resumeTitle = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.resume_title);
            if (resumeTitle == null) {
                break missingId;
            }

            // rootView is passed twice, filling both rootView and card.
            return new WebResumeBinding((CardView) rootView, card, resumeBackground, resumeIco, resumeLayout,
                    resumeText, resumeTitle);
        }
        // getResourceName returns the full package:type/entry form, so the message names the
        // package as well as the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
