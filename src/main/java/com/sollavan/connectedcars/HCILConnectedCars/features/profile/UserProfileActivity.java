/*
 * Shows and edits the signed-in user's profile. onCreate binds the views, routes every tap through
 * one onClick switch, chooses the driving-score entry from the vehicle list, and subscribes
 * observer objects (each given this activity) to a Room login query and to view-model
 * personal-detail, delete and upload results. The photo path runs pickImageFromGallery (chooser
 * via galleryLauncher, camera output at pendingUri), then startCrop on picUri via cropLauncher,
 * with saveProfilePicture, saveBitmapToFile and uploadPhoto as helpers. Fields are public, so
 * those listener and observer objects can reach the shared state. customerId and vehicleType come
 * from the launch intent in onCreate.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.car.model.VehicleInfo;
import app.network.di.AppConfig;
import app.profile.photo.CropResultListener;
import app.profile.photo.DeletePictureObserver;
import app.profile.photo.FirstNameSelectionCallback;
import app.profile.photo.ImagePickResultListener;
import app.profile.photo.KeyboardVisibilityListener;
import app.profile.photo.LastNameSelectionCallback;
import app.profile.photo.PersonalDetailsObserver;
import app.profile.photo.PhoneSelectionCallback;
import app.profile.photo.PictureUpdateObserver;
import app.profile.photo.ProfileInfoObserver;
import app.util.AnalyticsTracker;
import app.util.Permissions;
import app.util.SessionUtils;

import com.google.android.material.tabs.TabLayout;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.roomdb.CCDatabase;
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.DalreRenActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.mpin.CreateMPinActivityNew;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.PersonalDetailsViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Registers itself as the click listener for every tappable view, so onClick tells the sources
 * apart only by view id.
 */
public class UserProfileActivity extends BaseActivity implements View.OnClickListener {

    public ImageView topLayerImage, backButton;
    public View rootLayout;
    public LinearLayout bottomLayout;
    public ConstraintLayout navCarDetailsLayout;
    public TextView carModelText;
    public RelativeLayout uploadPhotoLayout, removePhotoLayout;
    public FrameLayout moreUploadLayout, arrowLayout;

    public ImageView profileImage;

    public TabLayout tabLayout;
    public RelativeLayout profileLayout;
    public ViewPager viewPager;
    public TextView firstNameText, lastNameText, phoneText, emergencyText;
    public Toolbar toolbar;
    /**
     * vehicleType is replaced by the launch intent extra in onCreate and, when empty, by
     * AppConfig's base URL before each analytics call. mobileNo and emailId are only read here
     * when passed to the mPIN screen.
     */
    public String mobileNo = "", emailId = "", vehicleType = "";
    /**
     * Reset to false on each upload tap; nothing else in this file reads it.
     */
    public boolean awaitingPermission = false;

    /**
     * Filled by the application component's inject call in onCreate, so it cannot be used before
     * that call.
     */
    @Inject
    public SharedPreferences prefs;
    public PersonalDetailsViewModel viewModel;
    /**
     * None of these bitmaps are assigned in this file; being public, code holding this activity
     * can set them.
     */
    public Bitmap profileBitmap = null, croppedBitmap = null, pictureBitmap = null;
    /**
     * pendingUri is the FileProvider location a camera app writes to, set on each chooser launch.
     * picUri is the image handed to the crop intent; it is kept across recreation through the
     * saved instance state.
     */
    public Uri pendingUri, picUri;
    public String photoPath = "";
    public String customerId;
    /**
     * Checked on each upload tap before opening the chooser; the permission request itself passes
     * Permissions.CAMERA_PERMISSIONS, not this array.
     */
    public final String[] cameraPermissions =
            {
                    Manifest.permission.CAMERA
            };

    /**
     * Both launchers are registered in instance initializers, so this happens during construction.
     * registerForActivityResult throws if called once the activity is STARTED, so these calls
     * cannot be moved into a later callback.
     */
    public final ActivityResultLauncher<Intent> cropLauncher;
    {
        cropLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new CropResultListener(this)
        );
    }
    public final ActivityResultLauncher<Intent> galleryLauncher;
    {
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ImagePickResultListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById, and injection must run before prefs is
        // read further down.
        setContentView(R.layout.activity_user_profile);
        ((HCILApplicatioin) getApplicationContext()).appComponents.inject(this);

        rootLayout = findViewById(R.id.user_profile_layout);
        emergencyText = findViewById(R.id.textEmergency);
        navCarDetailsLayout = findViewById(R.id.layout_nav_car_details);

        uploadPhotoLayout = findViewById(R.id.relative_layout_upload_photo);
        removePhotoLayout = findViewById(R.id.relative_layout_remove_photo);
        moreUploadLayout = findViewById(R.id.layout_profile_more_upload);
        bottomLayout = findViewById(R.id.profile_bottom_layout);
        topLayerImage = findViewById(R.id.imageViewTopLayer);
        toolbar = findViewById(R.id.toolbarProfile);
        backButton = findViewById(R.id.imageBack);
        arrowLayout = findViewById(R.id.arrow_framelayout);

        // The reset-mPIN label lives inside the toolbar, so it is looked up there rather than on
        // the activity.
        TextView resetmPin = toolbar.findViewById(R.id.txt_reset_mpin);

        profileImage = findViewById(R.id.profileImage);
        tabLayout = findViewById(R.id.tabLayout_profile);
        profileLayout = findViewById(R.id.userProfileLayout);
        viewPager = findViewById(R.id.vp_profile);
        firstNameText = findViewById(R.id.txtFirstName);
        carModelText = findViewById(R.id.text_car_model);
        lastNameText = findViewById(R.id.txtLastName);
        phoneText = findViewById(R.id.txtPhoneNo);

        uploadPhotoLayout.setOnClickListener(this);
        removePhotoLayout.setOnClickListener(this);
        moreUploadLayout.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        resetmPin.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // Driving score is offered only when at least one vehicle has a DTCU device
        boolean bIsDTCU = false;
        // Any exception during the scan, for example a vehicle with a null deviceType, is printed
        // and leaves bIsDTCU false, so the no-DTCU text is shown. Example: with vehicles [A,
        // DTCU], the loop sets the flag at index 1 and stops.
        try {
            if (AppConfig.instance.profile != null) {
                if (AppConfig.instance.profile.vehicleDetails != null &&
                        AppConfig.instance.profile.vehicleDetails.size() > 0) {
                    List<VehicleInfo> vehicleData = AppConfig.instance.profile.vehicleDetails;
                    for (int i = 0; i < vehicleData.size(); i++) {
                        if (vehicleData.get(i).deviceType.equalsIgnoreCase("DTCU")) {
                            bIsDTCU = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // Only this branch attaches listeners to the car-details row and arrow, so without a DTCU
        // vehicle tapping them does nothing.
        if (bIsDTCU) {
            navCarDetailsLayout.setOnClickListener(this);
            carModelText.setText(getString(R.string.check_driving_score));
            carModelText.setGravity(Gravity.CENTER_HORIZONTAL);
            arrowLayout.setOnClickListener(this);
        } else {
            carModelText.setText(getString(R.string.no_dtcu_profile_account_info));
            carModelText.setGravity(Gravity.LEFT);
        }

        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        // The toolbar becomes the action bar first; requireNonNull throws if no action bar was
        // installed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        firstNameText.setCustomSelectionActionModeCallback(new FirstNameSelectionCallback(this));
        lastNameText.setCustomSelectionActionModeCallback(new LastNameSelectionCallback(this));
        phoneText.setCustomSelectionActionModeCallback(new PhoneSelectionCallback(this));

        viewModel = new ViewModelProvider(this).get(PersonalDetailsViewModel.class);

        // A null, empty or "Primary" customer type keeps the tabs. Any other value, such as
        // "Secondary", hides the tab layout and shows the emergency text instead.
        if ((SessionUtils.getCustomerType(prefs) != null) &&
                (!SessionUtils.getCustomerType(prefs).equals("")) && (!SessionUtils.getCustomerType(prefs).equals("Primary"))) {
            tabLayout.setVisibility(View.INVISIBLE);
            emergencyText.setVisibility(View.VISIBLE);
        }

        app.util.KeyboardVisibilityListener.register(this, new KeyboardVisibilityListener(this));
        // Both LiveData subscriptions are tied to this activity's lifecycle, so their observers
        // only receive updates while it is started.
        CCDatabase.getInstance(this).vehicleDao().getAllLogins()
                .observe(this, new ProfileInfoObserver(this));
        // customerId is read once here and reused for the personal-details fetch, photo delete and
        // photo upload; if the extra is absent it is null.
        customerId = getIntent().getStringExtra("customerId");
        vehicleType = getIntent().getStringExtra("vehicleType");
        viewModel.getPersonalDetails(this, customerId)
                .observe(this, new PersonalDetailsObserver(this));
    }

    @Override
    public void onClick(View v) {
        // Views that share a case do the same thing; ids not listed fall through with no action.
        switch (v.getId()) {
            case R.id.arrow_framelayout:
            case R.id.layout_nav_car_details:
                startActivity(new Intent(UserProfileActivity.this, DalreRenActivity.class));
                break;
            case R.id.relative_layout_upload_photo:
                // Fills an empty vehicleType with the base URL only for the analytics label, and
                // keeps it for later calls.
                if (vehicleType.isEmpty()) {
                    vehicleType = AppConfig.instance.getBaseUrl();
                }
                AnalyticsTracker.logScreenView(this, "Upload Photo",
                        vehicleType, getClass().getSimpleName());
                awaitingPermission = false;
                boolean hasPermissions = true;
                Context context = getApplicationContext();
                // Stops at the first permission not granted. If the context were null,
                // hasPermissions would stay true and the chooser would open directly.
                if (context != null && cameraPermissions != null) {
                    for (String permission : cameraPermissions) {
                        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                            hasPermissions = false;
                            break;
                        }
                    }
                }
                if (hasPermissions) {
                    pickImageFromGallery();
                } else {
                    // Request code 3; the answer arrives in onRequestPermissionsResult, which
                    // decides whether to open the chooser.
                    ActivityCompat.requestPermissions(
                            this, Permissions.CAMERA_PERMISSIONS, 3
                    );
                }
                break;
            case R.id.layout_profile_more_upload:
                // Shows the dimming overlay and the bottom action sheet; tapping the sheet or the
                // profile area hides both again.
                topLayerImage.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.profile_bottom_layout:
            case R.id.userProfileLayout:
                topLayerImage.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                break;
            case R.id.relative_layout_remove_photo:
                // The sheet and remove option are hidden and the car-details gradient restored
                // before the delete call returns. The stored picture URL is sent, and the outcome
                // goes to DeletePictureObserver.
                topLayerImage.setVisibility(View.GONE);
                navCarDetailsLayout.setBackgroundResource(R.drawable.profile_car_detail_gradient);
                bottomLayout.setVisibility(View.GONE);
                removePhotoLayout.setVisibility(View.GONE);
                String url = SessionUtils.getProfilePictureUrl(prefs);
                viewModel.deleteProfilePhoto(this, customerId, url)
                        .observe(this, new DeletePictureObserver(this));
                break;
            case R.id.txt_reset_mpin:
                if (vehicleType.isEmpty()) {
                    vehicleType = AppConfig.instance.getBaseUrl();
                }
                AnalyticsTracker.logScreenView(this, "Reset mPIN",
                        vehicleType, getClass().getSimpleName());
                // The mPIN screen opens only when a user type is known. It receives the contact
                // details, customerId, the category and RE_ENTER_MPIN set to true.
                if (AppConfig.instance.profile.getUserType() != null) {
                    Intent navigateUserToCreateMpin = new Intent(this, CreateMPinActivityNew.class);
                    navigateUserToCreateMpin.putExtra("emailId_input", emailId);
                    navigateUserToCreateMpin.putExtra("mobileNo_input", mobileNo);
                    navigateUserToCreateMpin.putExtra("customerId", customerId);
                    navigateUserToCreateMpin.putExtra("customerCategory", AppConfig.instance.profile.getUserType());
                    navigateUserToCreateMpin.putExtra("RE_ENTER_MPIN", true);
                    startActivity(navigateUserToCreateMpin);
                }
                break;
            case R.id.imageBack:
                finish();
                break;
        }
    }
    /**
     * Needs picUri set before the call, since it is the crop source. Image_crop.jpg in the app's
     * DCIM folder is deleted and recreated, so each crop writes to an empty file.
     */
    public final void startCrop() {
        File imagePath = new File(this.getExternalFilesDir(Environment.DIRECTORY_DCIM) + "");
        imagePath.mkdirs();
        File file = new File(imagePath, "Image_crop.jpg");

        if (file.exists()) {
            // Delete the existing crop image
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Uri fragmentOutputUri = FileProvider.getUriForFile(this,
                "com.sollavan.connectedcars.HCILConnectedCars.fileprovider", file);


        // outputX and outputY of 180 with aspect 3:3 ask for a square 180×180 JPEG, both returned
        // in the result and written to the FileProvider URI.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(picUri, "image/*");

        intent.putExtra("crop", true);
        intent.putExtra("outputX", 180);
        intent.putExtra("outputY", 180);
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 3);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fragmentOutputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The output is a content URI from this app's FileProvider, so read and write access is
        // granted to every activity that can handle the crop intent.
        List<ResolveInfo> resInfoList =
                getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, fragmentOutputUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // When no activity handles the crop action, nothing is launched and no result arrives.
        if (intent.resolveActivity(getPackageManager()) != null) {
            cropLauncher.launch(intent, null);
        }
    }

    /**
     * Replaces the saved profile picture. The file named under PROFILE_PICTURE_NAME is deleted and
     * PicUri cleared in the default preferences. The bitmap is written as JPEG at quality 90 under
     * a new name, which is recorded, and the absolute path returned.
     */
    public final String saveProfilePicture(Bitmap bitmap) {
        FileOutputStream outStream = null;
        String absolutePath = "";
        String path = this.getExternalFilesDir(null).toString();
        File folder = new File(path + "/hcil/Profile/");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String fileName = prefs.getString("PROFILE_PICTURE_NAME", "");
        File exisFile = new File(folder, fileName);
        // A delete happens only for a stored, non-empty name whose file still exists.
        if ((fileName != null && !fileName.isEmpty()) && exisFile.exists()) {
            exisFile.delete();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("PicUri", "").apply();
        }
        int mRandomNumberRangeUpper = 10000;
        SecureRandom random = new SecureRandom();
        // nextInt(10000) gives 0 to 9999, appended right after the millisecond time. Example: time
        // 123456 and random 42 give profile_pic_12345642.jpg.
        int randomInt = random.nextInt(mRandomNumberRangeUpper);

        String newFileName = "profile_pic_" + System.currentTimeMillis() + randomInt + ".jpg";
        File file = new File(folder, newFileName);
        // A failed write is only printed: the name is still saved and the path still returned.
        try {
            outStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
            outStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (outStream != null) outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        SessionUtils.saveProfilePictureName(prefs, file.getName());

        timber.log.Timber.i("Saving profile picture. Path : --> %s", file.getAbsolutePath());
        absolutePath = file.getAbsolutePath();
        return absolutePath;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the crop source across recreation, such as when the system destroys this activity
        // while the camera app is in front.
        outState.putParcelable("pic_uri", picUri);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        picUri = savedInstanceState.getParcelable("pic_uri");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        try {
            if (grantResults.length > 0) {
                if (permissions.length > 1) {
                    if (permissions[0].equals(Manifest.permission.CAMERA)) {
                        pickImageFromGallery();
                    } else {
                        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                } else {
                    if (!permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the overlay, then creates an empty JPEG in the app's Pictures folder named by the
     * current milliseconds, replacing any file with that name. Its FileProvider URI is stored in
     * pendingUri for a camera app to write into.
     */
    public final void pickImageFromGallery() {
        timber.log.Timber.i("Inside pick image from gallery");
        topLayerImage.setVisibility(View.VISIBLE);
        Calendar cal = Calendar.getInstance();
        File file = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), (cal.getTimeInMillis() + ".jpg"));
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            file.delete();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Uri photoURI = FileProvider.getUriForFile(this,
                "com.sollavan.connectedcars.HCILConnectedCars.fileprovider", file);
        pendingUri = photoURI;

        List<Intent> yourIntentsList = new ArrayList<>();
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        yourIntentsList.add(pickPhoto);

        // One explicit capture intent is built per camera activity found, each pinned to its
        // component and given the same EXTRA_OUTPUT URI.
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            yourIntentsList.add(intent);
        }
        // remove(0) takes the gallery pick intent as the chooser's main intent, and the rest
        // become extra entries. Example: two camera apps make a list of three, so the chooser
        // wraps the pick intent plus two initial intents.
        Intent intentChooser = Intent.createChooser(yourIntentsList.remove(0), "Select image via...");

        if (!yourIntentsList.isEmpty()) {
            intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, yourIntentsList.toArray(new Parcelable[0]));
        }
        // The chooser is launched only if it resolves; its result goes to ImagePickResultListener.
        if (intentChooser.resolveActivity(getPackageManager()) != null) {
            galleryLauncher.launch(intentChooser, null);
        }
    }

    /**
     * Sends the file as the multipart field "imageFile" with type image/jpeg under its own file
     * name. The file is read when the request body is written, so it must still exist then. The
     * upload result goes to PictureUpdateObserver.
     */
    public final void uploadPhoto(String filepath) {
        File file = new File(filepath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("imageFile", file.getName(), requestBody);
        viewModel.uploadProfilePhoto(this, customerId, body)
                .observe(this, new PictureUpdateObserver(this));
    }

    /**
     * Writes the bitmap at JPEG quality 100 to IMG_<millis>.jpg in the app's Pictures folder and
     * returns that file's FileProvider content URI. A write failure is printed and the URI is
     * still returned.
     */
    public Uri saveBitmapToFile(Bitmap bitmap) {
        Calendar cal = Calendar.getInstance();
        File file = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), ("IMG_" + cal.getTimeInMillis() + ".jpg"));

        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (outStream != null) outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Uri imageUri = Uri.fromFile(file);


        imageUri = FileProvider.getUriForFile(this,
                "com.sollavan.connectedcars.HCILConnectedCars.fileprovider", file);


        return imageUri;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (vehicleType.isEmpty()) {
            vehicleType = AppConfig.instance.getBaseUrl();
        }
        AnalyticsTracker.logScreenView(this, "Profile",
                vehicleType, this.getClass().getSimpleName());
    }
}
