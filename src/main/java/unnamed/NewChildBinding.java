/*
 * Holds typed references to the views of the activity_new_child layout, so callers avoid repeated
 * ID lookups. inflate builds the view tree from that layout and hands it to bind. bind resolves
 * each child by ID, stops at the first required view that is absent, and passes everything to the
 * constructor. The root must be a LinearLayout, and it is stored both as rootView and as
 * contentRoot. saveConfig is the only field that may be null, so callers must check it before use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evralio.deidev_widgets.ClickableFrameLayout;
import com.evralio.deidev_widgets.DeidevCircularImageView;
import com.evralio.deidev_widgets.DeidevEditText;
import com.evralio.launcher_reloaded.R;

public final class NewChildBinding implements ViewBinding {
  /**
   * Same object as contentRoot; getRoot and getRootLayout both return it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClickableFrameLayout ageBlock;

  @NonNull
  public final ImageView ageDelete;

  @NonNull
  public final RelativeLayout avatarBlock;

  @NonNull
  public final ImageSwitcher avatarPreview;

  @NonNull
  public final ViewSwitcher avatarView;

  @NonNull
  public final CardView card;

  @NonNull
  public final DeidevCircularImageView customAvatar;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final LinearLayout loginNewChild;

  @NonNull
  public final DeidevEditText newChildAge;

  @NonNull
  public final RadioGroup newChildGenderBlock;

  @NonNull
  public final DeidevEditText newChildName;

  @NonNull
  public final LinearLayout nextAvatar;

  @NonNull
  public final LinearLayout prevAvatar;

  @NonNull
  public final RadioButton radioButtonBoy;

  @NonNull
  public final RadioButton radioButtonGirl;

  @NonNull
  public final FloatingActionButton removePic;

  @NonNull
  public final TextView saveChild;

  /**
   * The only view that bind does not require; it is null when the layout has no save_config, so
   * check it before use.
   */
  @Nullable
  public final RelativeLayout saveConfig;

  @NonNull
  public final FloatingActionButton takePic;

  /**
   * Stores the references as given, without checks; bind is the path that guarantees a non-null
   * value for every field except saveConfig.
   */
  public NewChildBinding(@NonNull LinearLayout rootView, @NonNull ClickableFrameLayout ageBlock,
      @NonNull ImageView ageDelete, @NonNull RelativeLayout avatarBlock,
      @NonNull ImageSwitcher avatarPreview, @NonNull ViewSwitcher avatarView,
      @NonNull CardView card, @NonNull DeidevCircularImageView customAvatar,
      @NonNull LinearLayout contentRoot, @NonNull LinearLayout loginNewChild,
      @NonNull DeidevEditText newChildAge, @NonNull RadioGroup newChildGenderBlock,
      @NonNull DeidevEditText newChildName, @NonNull LinearLayout nextAvatar,
      @NonNull LinearLayout prevAvatar, @NonNull RadioButton radioButtonBoy,
      @NonNull RadioButton radioButtonGirl, @NonNull FloatingActionButton removePic,
      @NonNull TextView saveChild, @Nullable RelativeLayout saveConfig,
      @NonNull FloatingActionButton takePic) {
    this.rootView = rootView;
    this.ageBlock = ageBlock;
    this.ageDelete = ageDelete;
    this.avatarBlock = avatarBlock;
    this.avatarPreview = avatarPreview;
    this.avatarView = avatarView;
    this.card = card;
    this.customAvatar = customAvatar;
    this.contentRoot = contentRoot;
    this.loginNewChild = loginNewChild;
    this.newChildAge = newChildAge;
    this.newChildGenderBlock = newChildGenderBlock;
    this.newChildName = newChildName;
    this.nextAvatar = nextAvatar;
    this.prevAvatar = prevAvatar;
    this.radioButtonBoy = radioButtonBoy;
    this.radioButtonGirl = radioButtonGirl;
    this.removePic = removePic;
    this.saveChild = saveChild;
    this.saveConfig = saveConfig;
    this.takePic = takePic;
  }

  /**
   * Satisfies ViewBinding by returning the root that was inflated or bound.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same view as getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to generate layout
   * params from.
   */
  @NonNull
  public static NewChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets a given parent supply layout params, while the
    // add is left to the step below, so the view is attached at most once.
    View root = inflater.inflate(R.layout.activity_new_child, parent, false);
    // Passing true here requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout twice, so any other root type throws ClassCastException. If a
   * view with the right ID has another type, it is not reported as missing; the assignment throws
   * ClassCastException instead.
   */
  @NonNull
  public static NewChildBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // break missingId jumps past the return to the throw below, with id still holding the ID that
    // failed. For example, if age_block exists but age_del does not, id holds R.id.age_del when
    // the break runs.
    missingId: {
      id = R.id.age_block;
      ClickableFrameLayout ageBlock = ViewBindings.findChildViewById(rootView, id);
      if (ageBlock == null) {
        break missingId;
      }

      id = R.id.age_del;
      ImageView ageDelete = ViewBindings.findChildViewById(rootView, id);
      if (ageDelete == null) {
        break missingId;
      }

      id = R.id.avatar_block;
      RelativeLayout avatarBlock = ViewBindings.findChildViewById(rootView, id);
      if (avatarBlock == null) {
        break missingId;
      }

      id = R.id.avatar_preview;
      ImageSwitcher avatarPreview = ViewBindings.findChildViewById(rootView, id);
      if (avatarPreview == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ViewSwitcher avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.custom_avatar;
      DeidevCircularImageView customAvatar = ViewBindings.findChildViewById(rootView, id);
      if (customAvatar == null) {
        break missingId;
      }

      // contentRoot is the root itself, not a child found by lookup, so it can never be reported
      // as missing.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.login_new_child;
      LinearLayout loginNewChild = ViewBindings.findChildViewById(rootView, id);
      if (loginNewChild == null) {
        break missingId;
      }

      id = R.id.new_child_age;
      DeidevEditText newChildAge = ViewBindings.findChildViewById(rootView, id);
      if (newChildAge == null) {
        break missingId;
      }

      id = R.id.new_child_gender_block;
      RadioGroup newChildGenderBlock = ViewBindings.findChildViewById(rootView, id);
      if (newChildGenderBlock == null) {
        break missingId;
      }

      id = R.id.new_child_name;
      DeidevEditText newChildName = ViewBindings.findChildViewById(rootView, id);
      if (newChildName == null) {
        break missingId;
      }

      id = R.id.next_avatar;
      LinearLayout nextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (nextAvatar == null) {
        break missingId;
      }

      id = R.id.prev_avatar;
      LinearLayout prevAvatar = ViewBindings.findChildViewById(rootView, id);
      if (prevAvatar == null) {
        break missingId;
      }

      id = R.id.radio_button_boy;
      RadioButton radioButtonBoy = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBoy == null) {
        break missingId;
      }

      id = R.id.radio_button_girl;
      RadioButton radioButtonGirl = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGirl == null) {
        break missingId;
      }

      id = R.id.remove_pic;
      FloatingActionButton removePic = ViewBindings.findChildViewById(rootView, id);
      if (removePic == null) {
        break missingId;
      }

      id = R.id.save_child;
      TextView saveChild = ViewBindings.findChildViewById(rootView, id);
      if (saveChild == null) {
        break missingId;
      }

      // Optional view: may be absent, so it is not checked.
      RelativeLayout saveConfig = ViewBindings.findChildViewById(rootView, R.id.save_config);

      // take_pic is checked after the optional save_config, so its ID can still be the one
      // reported.
      id = R.id.take_pic;
      FloatingActionButton takePic = ViewBindings.findChildViewById(rootView, id);
      if (takePic == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded.
      return new NewChildBinding((LinearLayout) rootView, ageBlock, ageDelete, avatarBlock,
          avatarPreview, avatarView, card, customAvatar, contentRoot, loginNewChild, newChildAge,
          newChildGenderBlock, newChildName, nextAvatar, prevAvatar, radioButtonBoy,
          radioButtonGirl, removePic, saveChild, saveConfig, takePic);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
