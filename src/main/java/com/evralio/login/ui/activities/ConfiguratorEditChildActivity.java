/*
 * Runs a form that creates or edits a child profile: name, optional birthday chosen in a date
 * picker, gender, and an avatar that is either a default picked from a cycling set or a camera
 * picture. onCreate reads the optional "child", "photo" and "list_childs" extras and wires every
 * field. Save runs both validators and returns a new Children object, plus JPEG bytes when a
 * picture was taken, as RESULT_OK. The birthday lives in a static field in seconds, shared by the
 * date picker, the edit prefill and validation. avatarBytes and useDefaultAvatar together decide
 * which avatar is returned, and updateAvatarView flips the ViewSwitcher to match.
 */
package com.evralio.login.ui.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evralio.deidev_widgets.ClickableFrameLayout;
import com.evralio.deidev_widgets.DeidevCircularImageView;
import com.evralio.deidev_widgets.DeidevEditText;
import com.evralio.launcher_reloaded.R;
import com.evralio.permissions.ui.dialog.PermissionDialog;
import com.evralio.utils.Children;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.LauncherHelper;
import unnamed.AvatarFactory;
import unnamed.PermissionHelper;
import unnamed.Analytics;
import unnamed.HomeLauncherUtils;

/**
 * Keeps the form state between UI callbacks, camera results and permission results.
 */
public class ConfiguratorEditChildActivity extends AppCompatActivity {
    /**
     * Request code for the camera intent; createImageFile also builds a file name only for this
     * code.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 1;
    public static final int MODE_NEW = 1;
    public static final int MODE_EDIT = 2;
    /**
     * Assigned in onCreate to the most recently created instance of this activity.
     */
    public static ConfiguratorEditChildActivity instance;
    TextView saveButton;
    DeidevEditText nameField;
    DeidevEditText ageField;
    ImageView ageDeleteButton;
    ClickableFrameLayout ageBlock;
    RadioGroup genderGroup;
    /**
     * Existing children from the "list_childs" extra, used only for the name uniqueness check;
     * null when that extra is absent.
     */
    ArrayList<Children> childrenList;
    ImageSwitcher avatarPreview;
    LinearLayout prevAvatarButton;
    LinearLayout nextAvatarButton;
    Toolbar toolbar;
    /**
     * Output URI handed to the camera; applyPickedImage falls back to it when the result carries
     * no extras and no data URI.
     */
    Uri photoUri;
    /**
     * JPEG bytes of the custom picture; null means save returns a default avatar index instead of
     * a photo.
     */
    byte[] avatarBytes;

    DeidevCircularImageView avatarImage;
    FloatingActionButton takePicButton;
    FloatingActionButton removePicButton;
    AvatarFactory avatarFactory;
    /**
     * Birthday in seconds since the epoch, with 0 meaning none chosen. Being static, it is shared
     * by the static accessors and the date callback, so onCreate resets it.
     */
    private static long birthday = 0;

    /**
     * True while the default avatar picker is shown; false once a custom picture is displayed.
     */
    boolean useDefaultAvatar = true;

    /**
     * Child being edited, used only to prefill the form; null for a new child.
     */
    Children editedChild = null;

    @Override
    public void onBackPressed() {
        // Back returns RESULT_CANCELED so the caller can tell it from a save, which always returns
        // RESULT_OK.
        Intent returnIntent = new Intent();
        this.setResult(Activity.RESULT_CANCELED, returnIntent);


        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        avatarBytes = null;
        // Without this reset the static birthday would carry over from an earlier instance of the
        // form.
        birthday = 0;

        setContentView(R.layout.activity_new_child);

        instance = this;
        //retrieve parameter
        Bundle _extras = getIntent().getExtras();
        if (_extras != null) {
            if (_extras.containsKey("child")) {
                editedChild = _extras.getParcelable("child");

            }
            // A "photo" extra only switches the avatar view to the custom side.
            if(_extras.containsKey("photo")){
                useDefaultAvatar = false;
                updateAvatarView();
            }
        }

        // Read after editedChild because isNameUnique compares against this list, and it tolerates
        // null.
        childrenList = getIntent().getParcelableArrayListExtra("list_childs");
        // Both setup methods prefill from editedChild, so they must run after the extras are read.
        setupNameField();
        setupAgeField();

        genderGroup = findViewById(R.id.new_child_gender_block);
        if (editedChild != null) {
            // An edited child with gender "F" checks girl and any other value checks boy; a new
            // child leaves the group unchecked.
            if (editedChild.getGender().equals("F")) {
                genderGroup.check(R.id.radio_button_girl);
            } else {
                genderGroup.check(R.id.radio_button_boy);
            }
        }

        setupAvatarPicker();
        takePicButton = findViewById(R.id.take_pic);
        takePicButton.setOnClickListener(new takePicListener());
        removePicButton = findViewById(R.id.remove_pic);
        // Going back to the default avatar lets updateAvatarView clear avatarBytes, so no photo is
        // returned.
        removePicButton.setOnClickListener(v -> {
            useDefaultAvatar = true;
            updateAvatarView();
        });


        saveButton = findViewById(R.id.save_child);
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both validators run even when the first fails, so both fields show their errors
                // at once.
                boolean error = false;
                if (!validateName(nameField)) error = true;
                if (!validateAge(ageField)) error = true;

                if (!error) {
                    nameField.hideError();
                    ageField.hideError();
                    // Only a checked girl button gives "F"; no selection at all gives "M".
                    String gender = (genderGroup.getCheckedRadioButtonId() == R.id.radio_button_girl) ? "F" : "M";

                    //create the new child
                    Children newChild = new Children();
                    // The name is trimmed and then passed through LauncherHelper.toJson2 before it
                    // is stored.
                    newChild.setName(LauncherHelper.toJson2(nameField.getText().toString().trim()));
                    newChild.setGender(gender);

                    // A zero birthday means none was picked, so the Children default is kept.
                    if (birthday > 0) newChild.setBirthday(birthday);

                    // Exactly one of default_avatar or the "photo" extra reaches the caller,
                    // because both branches test avatarBytes.
                    if (avatarBytes == null) {
                        newChild.setDefault_avatar(avatarFactory.getCurrentAvatar());
                    }


                    Intent returnIntent = new Intent();
                    // The cast picks the Parcelable overload of putExtra.
                    returnIntent.putExtra("child", (Parcelable) newChild);
                    if (avatarBytes != null) returnIntent.putExtra("photo", avatarBytes);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        });

    }

    /** The camera's picture, or the cropped one, becomes the child's avatar. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera or crop results leave the form unchanged.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_IMAGE_CAPTURE) applyPickedImage(data);
        if (requestCode == UCrop.REQUEST_CROP) applyCroppedImage(data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Used by the take-picture button and reattached after permissions are granted.
     */
    public class takePicListener implements OnClickListener {

        void launchCamera() {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If the picture folder cannot be created, photoUri is null and the camera runs
            // without EXTRA_OUTPUT.
            photoUri = buildFileUri(REQUEST_IMAGE_CAPTURE);

            if (photoUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            }

            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }

        @Override
        public void onClick(View v) {
            // If either permission is denied, it is requested and the answer arrives in
            // onRequestPermissionsResult.
            if (PermissionHelper.isCameraDenied(ConfiguratorEditChildActivity.this) || PermissionHelper.isExternalStorageDenied(ConfiguratorEditChildActivity.this)) {
                PermissionHelper.requestCameraPermission(ConfiguratorEditChildActivity.this, true);
            } else {
                launchCamera();
            }
        }
    }

    /**
     * Makes a Pictures/EvraLio folder in public external storage and names the file avatar_ plus a
     * yyyyMMdd_HHmmss stamp and .jpg. It returns null if the folder cannot be made or the code is
     * not REQUEST_IMAGE_CAPTURE. Two captures in the same second get the same name.
     */
    static File createImageFile(int request_code) {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "EvraLio");
        if (!mediaStorageDir.exists())
            if (!mediaStorageDir.mkdirs())
                return null;

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File mediaFile = null;
        if (request_code == REQUEST_IMAGE_CAPTURE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "avatar_" + timeStamp + ".jpg");
        }
        return mediaFile;
    }

    /**
     * Takes the bitmap from the "data" extra when extras exist, otherwise decodes it from the
     * result URI or photoUri.
     */
    void applyPickedImage(Intent data) {
        Bitmap in = null;
        Bundle extras = data != null ? data.getExtras() : null;

        if (extras == null) {
            // No extras: read the image from the returned data URI, or from the output URI
            Uri selectedImage = (data != null && data.getData() != null) ? data.getData() : photoUri;
            if (selectedImage != null) {
                try {
                    in = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } else {
            in = extras.getParcelable("data");
        }

        // When no bitmap could be read, the previous avatar state stays as it was.
        if (in == null) return;
        if (avatarImage == null)
            avatarImage = findViewById(R.id.custom_avatar);
        avatarImage.setImageBitmap(in);
        // Once a custom picture exists, the user can go back to the default.
        removePicButton = findViewById(R.id.remove_pic);
        removePicButton.setVisibility(View.VISIBLE);
        // Keep the JPEG bytes of the picked image
        ByteArrayOutputStream bytesOutput = new ByteArrayOutputStream();
        // Quality 100 JPEG; these bytes are what save returns as "photo".
        in.compress(Bitmap.CompressFormat.JPEG, 100, bytesOutput);
        avatarBytes = bytesOutput.toByteArray();

        // Switching only while still on the default view keeps showNext from being called when the
        // custom view is already shown.
        if (useDefaultAvatar) {
            useDefaultAvatar = false;
            updateAvatarView();
        }

    }

    /**
     * The cropped image is read from the URI UCrop reports, and nothing changes when it reports
     * none.
     */
    void applyCroppedImage(Intent dataIn) {
        Bundle extras = dataIn != null ? dataIn.getExtras() : null;
        Uri resultUri = UCrop.getOutput(dataIn);
        if (resultUri == null) return;

        try {
            Bitmap in = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
            if (in == null) return;
            if (avatarImage == null)
                avatarImage = findViewById(R.id.custom_avatar);
            avatarImage.setImageBitmap(in);
            removePicButton = findViewById(R.id.remove_pic);
            removePicButton.setVisibility(View.VISIBLE);
            // Keep the JPEG bytes of the cropped image
            ByteArrayOutputStream bytesOutput = new ByteArrayOutputStream();
            in.compress(Bitmap.CompressFormat.JPEG, 100, bytesOutput);
            avatarBytes = bytesOutput.toByteArray();

            if (useDefaultAvatar) {
                useDefaultAvatar = false;
                updateAvatarView();
            }
        } catch (IOException e) {
            // If the cropped file cannot be read, the form reverts to the default avatar, which
            // also clears avatarBytes.
            useDefaultAvatar = true;
            updateAvatarView();
            e.printStackTrace();
        }
    }

    public int getDefaultAvatarIndex() {
        return avatarFactory.getCurrentAvatar();
    }

    private Uri buildFileUri(int request_code) {
        File imageFile = createImageFile(request_code);
        if (imageFile == null) {
            return null;
        }
        // From API 24 the camera app is given a FileProvider content URI under this authority, and
        // older versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(this, "com.evralio.launcher_reloaded.provider", imageFile);
        } else {
            return Uri.fromFile(imageFile);
        }
    }


    /**
     * The candidate is lowercased and trimmed, but stored names are only lowercased. For example,
     * "Anna " clashes with a stored "anna", while "anna" does not clash with a stored "Anna ".
     */
    boolean isNameUnique(String childName) {
        if (childrenList != null)
            for (Children child : childrenList) {
                if (childName.toLowerCase().trim().equals(child.getName().toLowerCase())) {
                    return false;
                }
            }
        return true;
    }

    private void setupAgeField() {
        // Today's date is the picker's starting date.
        Calendar myCalendar = Calendar.getInstance();
        final int year = myCalendar.get(Calendar.YEAR);
        final int month = myCalendar.get(Calendar.MONTH);
        final int day = myCalendar.get(Calendar.DAY_OF_MONTH);

        if (ageBlock == null)
            ageBlock = findViewById(R.id.age_block);
        if (ageField == null)
            ageField = findViewById(R.id.new_child_age);

        if (ageDeleteButton == null)
            ageDeleteButton = findViewById(R.id.age_del);
        // Clearing sets birthday to 0, which validateAge accepts as no birthday.
        ageDeleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ageField.setText("");
                ageField.hideError();
                ageField.hideHint();
                birthday = 0;
                ageDeleteButton.setVisibility(View.GONE);
            }
        });

        ageBlock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ageField.hideError();
                DatePickerDialog datePickerDialog = new DatePickerDialog(ConfiguratorEditChildActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int _year, int monthOfYear, int dayOfMonth) {
                        // The calendar keeps the current time of day, so the stored seconds
                        // include it; monthOfYear from the picker is zero-based, as Calendar
                        // expects.
                        Calendar _calendar = Calendar.getInstance();
                        _calendar.set(Calendar.YEAR, _year);
                        _calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        _calendar.set(Calendar.MONTH, monthOfYear);
                        // Milliseconds divided by 1000 give the seconds kept in birthday.
                        storeBirthday(_calendar.getTimeInMillis() / 1000);

                        String dateStr = "dd/MM/yyyy";
                        // The display uses dd/MM/yyyy in the default locale, so a picked date such
                        // as day 5, month index 2 shows 05/03 and the year.
                        SimpleDateFormat sdf = new SimpleDateFormat(dateStr);
                        Date date = new Date(_calendar.getTimeInMillis());
                        ageField.setText(sdf.format(date));
                        ageField.showHint();
                        ageDeleteButton.setVisibility(View.VISIBLE);
                    }

                }, year, month, day);
                datePickerDialog.show();
            }
        });


        // For an edited child, -1 means no birthday; the stored seconds are multiplied by 1000
        // again for display.
        if (editedChild != null && editedChild.getBirthday() != -1) {
            birthday = editedChild.getBirthday();
            String dateStr = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(dateStr);
            Date date = new Date(birthday * 1000);
            ageField.setText(sdf.format(date));
            ageField.showHint();
            ageDeleteButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Writes the static field through an instance reference, so all instances see the new value.
     */
    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public static long getBirthday() {
        return birthday;
    }

    public static void storeBirthday(long time) {
        birthday = time;
    }

    private void setupNameField() {
        // Refresh the error and hint state of the name field whenever it changes
        TextWatcher textwatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nameField.hideError();
                nameField.setError(" ");

                //show hint if field is not empty
                if (nameField.getText().isEmpty()) {
                    nameField.hideHint();
                } else {
                    nameField.showHint();
                }
            }
        };

        // The field is looked up here, so the watcher's reference to nameField is set before any
        // text change fires.
        nameField = findViewById(R.id.new_child_name);
        nameField.addTextWatcher(textwatcher);

        nameField.setVisibility(View.VISIBLE);
        if (editedChild != null) nameField.setText(editedChild.getName());
    }

    private void setupAvatarPicker() {
        ////////////////////////// AVATARS SECTION /////////////////
        if (avatarPreview == null)
            avatarPreview = findViewById(R.id.avatar_preview);
        // The factory both builds the switcher's image views and tracks which default avatar is
        // selected.
        if (avatarFactory == null)
            avatarFactory = new AvatarFactory(this);

        avatarPreview.setFactory(avatarFactory);
        if (editedChild != null)
            if (editedChild.getDefault_avatar() > 0 ) avatarFactory.setCurrentPosition((int) editedChild.getDefault_avatar() - 1);
        avatarPreview.setImageResource(avatarFactory.getCurrentAvatarResource());
        avatarPreview.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        avatarPreview.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));

        prevAvatarButton = findViewById(R.id.prev_avatar);
        prevAvatarButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each arrow moves the factory's position and then refreshes the preview from it.
                avatarFactory.selectPrevious();
                avatarPreview.setImageResource(avatarFactory.getCurrentAvatarResource());
            }
        });

        nextAvatarButton = findViewById(R.id.next_avatar);
        nextAvatarButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                avatarFactory.selectNext();
                avatarPreview.setImageResource(avatarFactory.getCurrentAvatarResource());
            }
        });
    }

    /**
     * On the default side, it clears avatarBytes and steps back only when the custom circular view
     * is showing, so repeated calls are harmless. On the custom side it always steps forward.
     */
    private void updateAvatarView() {
        ViewSwitcher avatarView = findViewById(R.id.avatar_view);
        if (useDefaultAvatar) {
            avatarBytes = null;

            if (avatarView.getCurrentView() instanceof DeidevCircularImageView) {
                avatarView.showPrevious();
            }
        } else {
            avatarView.showNext();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // The permission answer is handled only for request code 3.
        if (requestCode == 3) {
            // All results add up to zero only when every permission was granted
            int sum = 0;
            if (grantResults.length == 0) {
                sum = -1;
            } else {
                for (int result : grantResults) {
                    sum += result;
                }
            }
            if (sum != PackageManager.PERMISSION_GRANTED) {
                // When requestCameraPermission called with false returns true, a PermissionDialog
                // for the camera is shown instead of launching.
                if (PermissionHelper.requestCameraPermission(this, false)) {
                    PermissionDialog editNameDialog = PermissionDialog.newInstance("camera");
                    FragmentManager fm = getFragmentManager();
                    editNameDialog.show(fm, "camera");
                }
            } else {
                if (takePicButton == null)
                    takePicButton = findViewById(R.id.take_pic);

                // Reattaching and clicking runs the normal permission check again, which now
                // passes and starts the camera.
                takePicButton.setOnClickListener(new takePicListener());
                takePicButton.callOnClick();
            }
        }
    }

    /**
     * Checks run in order: empty, shorter than 3 characters, LauncherHelper.isValidNameWithDash,
     * then uniqueness. Only the first failure sets a message, so "Al" gets the length error.
     */
    private boolean validateName(DeidevEditText childNameField) {
        if (childNameField == null) {
            childNameField = findViewById(R.id.new_child_name);
        }
        boolean isValid = true;
        String editName = childNameField.getText().toString().trim();
        if (editName.isEmpty()) {
            isValid = false;
            childNameField.setError(getResources().getString(R.string.emptyChild));
        } else {
            if (editName.length() < 3) {
                isValid = false;
                childNameField.setError(getResources().getString(R.string.invalidChildNameLenght));
            } else {
                if (!LauncherHelper.isValidNameWithDash(editName)) {
                    isValid = false;
                    childNameField.setError(getResources().getString(R.string.invalidChildName));
                } else {
                    if (!isNameUnique(editName)) {
                        isValid = false;
                        childNameField.setError(getResources().getString(R.string.existingChild));
                    }
                }
            }
        }
        if (!isValid) childNameField.showError();
        return isValid;
    }

    private boolean validateAge(DeidevEditText ageField) {
        if (ageField == null) ageField = (DeidevEditText) findViewById(R.id.new_child_age);
        boolean isValid = true;
        String ageValue = ageField.getText().toString();
        if (ageValue.matches("[a-zA-Z]")) {
            return false;
        }
        // A birthday must not lie in the future and must be less than 18 years ago
        if (birthday > 0) {
            if (((System.currentTimeMillis() / 1000) >= birthday)) {
                Calendar _calendar1 = Calendar.getInstance();
                _calendar1.add(Calendar.YEAR, -18);
                if (!((_calendar1.getTimeInMillis() / 1000 < birthday))) {
                    isValid = false;
                }
            } else {
                isValid = false;
            }
        } else {
            if (birthday < 0) {
                isValid = false;
            }
        }

        if (!isValid) ageField.showError();
        return isValid;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The same string resource is sent as both arguments of the screen-tracking call.
        Analytics.Companion.trackScreen(this, getResources().getString(R.string.analytic_HL_04), getResources().getString(R.string.analytic_HL_04));

        // On every resume, the form closes itself whenever the "loged" preference is true.
        if (HomeLauncherUtils.getPrefs(this).getBoolean("loged", false))
            finish();
      }
}
