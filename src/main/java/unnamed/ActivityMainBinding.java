/*
 * Wraps the activity_main layout's view tree as a fixed set of typed references. A caller either
 * inflates the layout through inflate or hands an already inflated root to bind. bind looks up
 * each required child by id, stops and throws at the first one it cannot find, and otherwise
 * passes all of them to the constructor. The resulting object holds only final references, so it
 * never queries the tree again; callers reach the views through the public fields or getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evralio.launcher_reloaded.R;

/**
 * Every field is set once by the constructor and none is null, because bind refuses to build an
 * instance while any lookup fails.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to LinearLayout; getRoot and getRootLayout both return it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout actionBack;

  @NonNull
  public final RelativeLayout actionForward;

  @NonNull
  public final ProgressBar activityBar;

  @NonNull
  public final RelativeLayout bookmarkTitle;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout leftDrawer;

  @NonNull
  public final ListView leftDrawerList;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it refers to the same
   * object as rootLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout newTabButton;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final LinearLayout progressWrapper;

  @NonNull
  public final LinearLayout rightDrawer;

  @NonNull
  public final ListView rightDrawerList;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final View view;

  /**
   * Only stores its arguments, with the first stored as rootLayout; the parameter order must match
   * the call at the end of bind.
   */
  public ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionBack, @NonNull RelativeLayout actionForward,
      @NonNull ProgressBar activityBar, @NonNull RelativeLayout bookmarkTitle,
      @NonNull FrameLayout contentFrame, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout leftDrawer, @NonNull ListView leftDrawerList, @NonNull View lineView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout container,
      @NonNull RelativeLayout newTabButton, @NonNull ImageView plusIcon,
      @NonNull LinearLayout progressWrapper, @NonNull LinearLayout rightDrawer,
      @NonNull ListView rightDrawerList, @NonNull ImageView starIcon, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull View view) {
    this.rootLayout = rootView;
    this.actionBack = actionBack;
    this.actionForward = actionForward;
    this.activityBar = activityBar;
    this.bookmarkTitle = bookmarkTitle;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.leftDrawerList = leftDrawerList;
    this.lineView = lineView;
    this.linearLayout = linearLayout;
    this.container = container;
    this.newTabButton = newTabButton;
    this.plusIcon = plusIcon;
    this.progressWrapper = progressWrapper;
    this.rightDrawer = rightDrawer;
    this.rightDrawerList = rightDrawerList;
    this.starIcon = starIcon;
    this.text1 = text1;
    this.text2 = text2;
    this.view = view;
  }

  /**
   * Satisfies ViewBinding by returning the root LinearLayout typed as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching is requested, so the returned view is the
    // layout's own root rather than the parent, while a non-null parent still supplies layout
    // params; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and returns a binding only when all are found;
   * the root must be a LinearLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block can name it; a complete pass returns from inside and
    // never reaches the throw.
    missingId: {
      id = R.id.action_back;
      RelativeLayout actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_forward;
      RelativeLayout actionForward = ViewBindings.findChildViewById(rootView, id);
      if (actionForward == null) {
        break missingId;
      }

      id = R.id.activity_bar;
      ProgressBar activityBar = ViewBindings.findChildViewById(rootView, id);
      if (activityBar == null) {
        break missingId;
      }

      id = R.id.bookmark_title;
      RelativeLayout bookmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTitle == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      RelativeLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.left_drawer_list;
      ListView leftDrawerList = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerList == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root itself serves as container, so this step cannot fail and leaves id unchanged.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.new_tab_button;
      RelativeLayout newTabButton = ViewBindings.findChildViewById(rootView, id);
      if (newTabButton == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.progressWrapper;
      LinearLayout progressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (progressWrapper == null) {
        break missingId;
      }

      id = R.id.right_drawer;
      LinearLayout rightDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawer == null) {
        break missingId;
      }

      id = R.id.right_drawer_list;
      ListView rightDrawerList = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawerList == null) {
        break missingId;
      }

      id = R.id.starIcon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // This id comes from the androidx.media resource class rather than the app's own R, so the
      // layout must contain a view carrying that id.
      id = androidx.media.R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null.
      return new ActivityMainBinding((LinearLayout) rootView, actionBack, actionForward, activityBar,
          bookmarkTitle, contentFrame, drawerLayout, leftDrawer, leftDrawerList, lineView,
          linearLayout, container, newTabButton, plusIcon, progressWrapper, rightDrawer,
          rightDrawerList, starIcon, text1, text2, view);
    }
    // Turns the numeric id of the first missing view into its resource name, so the exception
    // message shows which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
