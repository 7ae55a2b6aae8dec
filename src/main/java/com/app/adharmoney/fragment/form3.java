/*
 * Shows the third page of the step form, with the outlet name and company PAN from the user
 * detail. Glide loads the shop image, cancel-check and Aadhaar card sources from that detail into
 * img3, img5 and img6. Tapping the upload area opens a dialog with camera, gallery and close
 * choices. Gallery and camera launch their intents through the host stepform with request codes 11
 * and 1, so results go to that activity. The photo goes to a temp file under DCIM/Camera, shared
 * through a FileProvider, and its path is kept in stepform.mCurrentPhotoPath. getPermission asks
 * for a permission set chosen by SDK level; a refused first permission opens the app settings and
 * finishes the activity.
 */
package com.app.adharmoney.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.activity_aeps;
import com.app.adharmoney.Activity.stepform;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class form3 extends Fragment
{
    /**
     * The content URI handed to the camera as its output target; it is set on each capture.
     */
    Uri fileUri;
     /**
      * This loader is created in onCreateView.
      */
     CustomLoader loader;
    Spinner ltype,stype,population;
    Button next;

    public static TextInputEditText sname,pan;
    RelativeLayout id_img,addr_img,passportSize_img,shop_img,rl;
    public static Boolean isComplete;
    SharedPreferences preferences;
    String auth_key,userId,token;

    public static String kyc_id = "";
    public static String shop,location,population_;
     Context context;
    /**
     * A static dialog that each onCreateView replaces with a new instance tied to the current
     * context.
     */
    static AlertDialog dialog;

    /**
     * Only img3, img5, img6 and icon3 are assigned in this class.
     */
    public static ImageView img1,img2,img3,img4,img5,img6;
    public static ImageView icon1,icon2,icon3,icon4,icon5,icon6;

    /**
     * The request code that onRequestPermissionsResult matches on.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * Used when the SDK is below TIRAMISU, as chosen in getPermission.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Used on SDK TIRAMISU and above, where media and notification permissions replace the storage pair.
     */
    private static final String[] PERMISSIONS_12 = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.POST_NOTIFICATIONS
    };

    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.layoutform3, container, false);
        // The dialog must be built before the listeners below. Its constructor fills AlertDialog's
        // static camera, close and gallery fields, which would otherwise be null on first
        // creation.
        dialog = new AlertDialog(getContext(), R.style.ThemeDialogCustom);

        // This context is cast to stepform in selectImage and captureImage, so the host activity
        // must be a stepform or those casts throw ClassCastException.
        context = getContext();

        sname = view.findViewById(R.id.accountNumber);
        pan = view.findViewById(R.id.pan);
        next = view.findViewById(R.id.next);
        rl = view.findViewById(R.id.rl);
        shop_img = view.findViewById(R.id.upload3);
        img3 = view.findViewById(R.id.img3);
        img5 = view.findViewById(R.id.img5);
        img6 = view.findViewById(R.id.img6);
        icon3 = view.findViewById(R.id.icon3);
        // The upload area only opens the source dialog; the image is chosen from the dialog's
        // buttons.
        shop_img.setOnClickListener(v -> dialog.show());

        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);

        userId = preferences.getString("userId",null);
        token = preferences.getString("tokenNumber",null);

        sname.setText(activity_aeps.model.getMobileApplication().getUserDetail().getOutletName());
        pan.setText(activity_aeps.model.getMobileApplication().getUserDetail().getCompanyPan());

        // Glide binds each load to this context's lifecycle and loads the source from the user
        // detail straight into the view.
        Glide.with(context)
                .load(activity_aeps.model.getMobileApplication().getUserDetail().getShopImage())
                .into(img3);

        Glide.with(context)
                .load(activity_aeps.model.getMobileApplication().getUserDetail().getCancelCheck())
                .into(img5);

        Glide.with(context)
                .load(activity_aeps.model.getMobileApplication().getUserDetail().getAadharCard())
                .into(img6);

        // These listeners attach to the static views of the most recently built dialog, which is
        // the one just assigned to dialog.
        AlertDialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The picker launches first and the dialog closes after, so the dialog does not stay open
        // over the picker.
        AlertDialog.gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
                dialog.dismiss();
            }
        });

        // If creating the photo file throws, the error is logged, the user is told and the dialog still closes.
        AlertDialog.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    captureImage();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Unable to open camera", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });

        // The order is: flag, icon, then pager index 3, the fourth page.
        next.setOnClickListener(view -> {
                isComplete = true;
                stepform.i3.setImageDrawable(getResources().getDrawable(R.drawable.ic_done));
                tab_stepform.viewPager.setCurrentItem(3);
        });


        return view;
    }

    private void setImage(){

        // Each block runs only for a non-empty string; a null string here would throw on length().
        if(stepform.encodedString_id.length() > 0){
            byte[] decodedString = Base64.decode(stepform.encodedString_id, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        }

        if(stepform.encodedString_addr.length() > 0){
            byte[] decodedString = Base64.decode(stepform.encodedString_addr, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        }

        // Only the shop string is displayed. decodeByteArray returns null for bytes that are not a
        // valid image, and img3 is then cleared.
        if(stepform.encodedString_shop.length() > 0){
            byte[] decodedString = Base64.decode(stepform.encodedString_shop, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            img3.setImageBitmap(decodedByte);
        }

        if(stepform.encodedString_passport.length() > 0){
            byte[] decodedString = Base64.decode(stepform.encodedString_passport, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewGroup root = (ViewGroup) getView();
        ReplaceFont.replaceFonts(root);
    }

  
    public void selectImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        ((stepform)context).startActivityForResult(intent, 11);
    }

    
    public void captureImage() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file is created before the URI, so an IOException here stops the capture before any
        // intent is sent.
        File photoFile = createImageFile();
            // The authority string must match a FileProvider declared in the app manifest, or
            // getUriForFile throws IllegalArgumentException.
            fileUri = FileProvider.getUriForFile(context,
                    "com.app.adharmoney.provider",
                    photoFile);
            // With EXTRA_OUTPUT the camera writes the full image into fileUri instead of returning
            // a thumbnail. The result reaches stepform under request code 1.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            ((stepform)context).startActivityForResult(intent, 1);

}

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // This is the public DCIM/Camera folder. createTempFile throws IOException if the file
        // cannot be created there.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Camera");

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                mediaStorageDir      /* directory */
        );

        // The path is stored with a "file:" prefix in stepform's static field, overwriting any
        // earlier capture's path.
        stepform.mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    public void getPermission() {

        // Below TIRAMISU the storage pair is requested; from TIRAMISU on, the media and
        // notification set is used instead.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (!hasPermissions(getActivity(), PERMISSIONS)) {
                // The request goes out only if at least one permission in the chosen array is
                // missing.
                requestPermissions(PERMISSIONS, REQUEST_PERMISSIONS);
            }
        } else{
            if (!hasPermissions(getActivity(), PERMISSIONS_12)) {
                requestPermissions(PERMISSIONS_12, REQUEST_PERMISSIONS);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("kok_____permission----", "" + requestCode);

        Log.d("kok_____permission----", "1122");
        switch (requestCode){
            case REQUEST_PERMISSIONS:{
                // Only the first result is checked, which is CAMERA in both arrays. An empty
                // array, as when the request is interrupted, is treated as a denial.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    openAppSettings(getActivity());
                }
            }
        }
    }

    public static void openAppSettings(Activity activity){
        // This opens the system details page for this package and then finishes the calling
        // activity, so the user comes back to a fresh screen after changing permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
        activity.finish();
    }

    public static boolean hasPermissions(Context context, String[] PERMISSIONS) {

        // A null context or array skips the loop and counts as granted. Otherwise one denied entry
        // returns false. For example, CAMERA granted but READ_MEDIA_IMAGES denied gives false.
        if (context != null && PERMISSIONS != null) {
            for (String permission: PERMISSIONS) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    // Dialog offering camera or gallery as the image source
    public static class AlertDialog extends Dialog {
        public static RelativeLayout camera;
        public static RelativeLayout close;
        public static RelativeLayout gallery;

        public AlertDialog(Context context, int theme) {
            super(context, theme);
            // The layout must be set before findViewById, or the three lookups return null.
            setContentView(R.layout.dialog_document);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            camera = findViewById(R.id.camrl);
            gallery = findViewById(R.id.gallrl);
        }
    }

}
