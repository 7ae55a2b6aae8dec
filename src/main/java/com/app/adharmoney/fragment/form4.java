/*
 * Serves as the fourth page of a multi-step form: it fills bank-account fields from the account
 * detail held in activity_aeps.model, and its next button checks the fields of form1, form2, form3
 * and this page in a fixed order. When every check passes, it marks the page complete, sets the
 * step icon on stepform and moves tab_stepform's pager on. A dialog whose static close, camera and
 * gallery views are wired here lets the user pick or take an image. Both image paths start
 * activities for result on the hosting stepform, so results come back there with request codes 11
 * and 1.
 */
package com.app.adharmoney.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.activity_aeps;
import com.app.adharmoney.Activity.stepform;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.R;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class form4 extends Fragment {
    View view;
    /**
     * Shared static fields: in this declaration only kyc_id gets an initial value (""), so shop,
     * population_ and location stay null until assigned.
     */
    public static String shop,population_,location,kyc_id="";
    Context context;
    Button next;
    /**
     * Static, so each onCreateView replaces the instance that the click listeners below dismiss.
     */
    static AlertDialog dialog;
    SharedPreferences preferences;
    String auth_key,userId,token,emailPattern;
    Uri fileUri;
    /**
     * Null until the next button's checks all pass, which is the only place it is set, and then
     * only to true.
     */
    public static Boolean isComplete;
    RelativeLayout rl;
    TextInputEditText name,bankName,branchName,accountNumber,ifscCode,pan;
    CustomLoader loader;
    private static final int REQUEST_PERMISSIONS = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layoutform4, container, false);
        // The dialog must be built before the listeners below are attached, because its
        // constructor assigns the static close, camera and gallery views; before the first
        // instance exists they hold null.
        dialog = new AlertDialog(getContext(), R.style.ThemeDialogCustom);
        context=getContext();
        rl=view.findViewById(R.id.rl);
        name=view.findViewById(R.id.amountRangeTv);
        bankName=view.findViewById(R.id.bankName);
        branchName=view.findViewById(R.id.branchName);
        accountNumber=view.findViewById(R.id.accountNumber);
        ifscCode=view.findViewById(R.id.IfscCode);
        next=view.findViewById(R.id.next);

        // Prefills the bank fields when the view is created, so the account detail chain must
        // already be non-null at this point.
        name.setText(activity_aeps.model.getMobileApplication().getAccountDetail().getAccountName());
        bankName.setText(activity_aeps.model.getMobileApplication().getAccountDetail().getBankName());
        branchName.setText(activity_aeps.model.getMobileApplication().getAccountDetail().getBankBranchName());
        ifscCode.setText(activity_aeps.model.getMobileApplication().getAccountDetail().getIfscCode());
        accountNumber.setText(activity_aeps.model.getMobileApplication().getAccountDetail().getAccountNumber());
        emailPattern = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
        loader = new CustomLoader(getContext (), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext ().getSharedPreferences ("Mypreference", Context.MODE_PRIVATE);
        // Each read returns null when its key is absent from the preference file.
        auth_key = preferences.getString ("authoKey", null);
        userId = preferences.getString ("userId", null);
        token = preferences.getString ("tokenNumber", null);

        AlertDialog.close.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        AlertDialog.gallery.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                selectImage();
                dialog.dismiss();
            }
        });
        AlertDialog.camera.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // If the file cannot be created, a message is shown. The camera is never
                // launched, but the dialog is still dismissed.
                try {
                    captureImage();
                } catch (IOException e) {
                    e.printStackTrace();
                    SnackBar.ShowSnackbar(rl,"Unable to create photo file",getActivity());
                }
                dialog.dismiss();
            }
        });
        next.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
               // Checks run in order and stop at the first failure, so only one snackbar shows per
               // tap. Length checks set only a minimum: a 9-character mobile number fails, while
               // one of 10 or more passes, and a pincode needs at least 6 characters.
               if(form1.fname.getText().toString().isEmpty()){
                    SnackBar.ShowSnackbar(rl,"Please enter first name",getActivity());
                }else if(form1.mob.getText().toString().isEmpty()){
                   SnackBar.ShowSnackbar(rl,"Please enter mobile number",getActivity());
               }else if(form1.mob.getText().toString().length()<10){
                   SnackBar.ShowSnackbar(rl,"Please enter a valid mobile number",getActivity());
               }else if(form1.mail.getText().toString().isEmpty()){
                   SnackBar.ShowSnackbar(rl,"Please enter mail id",getActivity());
               }else if(!form1.mail.getText().toString().matches(emailPattern)){
                   SnackBar.ShowSnackbar(rl,"Invalid email address",getActivity());
               }else if(form1.pan.getText().toString().isEmpty()){
                   SnackBar.ShowSnackbar(rl,"Please enter PAN number",getActivity());
               }else if(form1.aadhar.getText().toString().isEmpty()){
                   SnackBar.ShowSnackbar(rl,"Please enter Aadhaar number",getActivity());
               }else if(form2.add.getText().toString().isEmpty()){
                   SnackBar.ShowSnackbar(rl,"Please enter address",getActivity());
               }else if(form2.city.getText().toString().isEmpty()){
                   SnackBar.ShowSnackbar(rl,"Please enter city",getActivity());
               }else if(form2.state.getText().toString().isEmpty()){
                   SnackBar.ShowSnackbar(rl,"Please enter state",getActivity());
               }else if(form2.pin.getText().toString().isEmpty()){
                   SnackBar.ShowSnackbar(rl,"Please enter pincode",getActivity());
               } else if(form2.pin.getText().toString().length()<6){
                   SnackBar.ShowSnackbar(rl,"Please enter valid pincode",getActivity());
               }else if(form3.sname.getText().toString().isEmpty()){
                   SnackBar.ShowSnackbar(rl,"Please enter shop name",getActivity());
               }else if(name.getText().toString().isEmpty()){
                   SnackBar.ShowSnackbar(rl,"Please enter name",getActivity());
               }else if(bankName.getText().toString().isEmpty()){
                   SnackBar.ShowSnackbar(rl,"Please enter Bank name",getActivity());
               }else if(branchName.getText().toString().isEmpty()){
                   SnackBar.ShowSnackbar(rl,"Please enter Bank Branch name",getActivity());
               }else if(accountNumber.getText().toString().isEmpty()){
                   SnackBar.ShowSnackbar(rl,"Please enter Account Number",getActivity());
               }else if(ifscCode.getText().toString().isEmpty()){
                   SnackBar.ShowSnackbar(rl,"Please enter Ifsc Code",getActivity());
               }
               else {
                   // Reached only when every check above passes.
                   isComplete=true;
                    stepform.i4.setImageDrawable(getResources().getDrawable(R.drawable.ic_done));
                   // Pager indices start at zero, so 4 selects the fifth page.
                   tab_stepform.viewPager.setCurrentItem(4);
               }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has returned, so getView gives the inflated layout whose fonts
        // are replaced.
        ReplaceFont.replaceFonts((ViewGroup) getView());
    }
    public void selectImage() {
        // ACTION_PICK with an image MIME type asks a gallery-style app for one image.
        Intent gintent = new Intent (Intent.ACTION_PICK);
        gintent.setType ("image/*");
        ((stepform) context).startActivityForResult(gintent, 11);
    }
    public void captureImage() throws IOException {
        Intent cintent = new Intent (MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority string must match a FileProvider declared for the app, or getUriForFile
        // throws. The camera app writes the photo to this URI rather than returning it in the
        // result.
        fileUri = FileProvider.getUriForFile(context,"com.app.adharmoney.provider",createImageFile());
        cintent.putExtra (MediaStore.EXTRA_OUTPUT,fileUri);
        ((stepform)context).startActivityForResult(cintent, 1);
    }
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat")
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Camera");
        // The boolean result is ignored; if the directory cannot be made, createTempFile throws
        // IOException, which goes to the caller.
        storageDir.mkdirs();
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Stored with a "file:" prefix on stepform, which receives the camera result.
        stepform.mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }
    /**
     * The constructor sets the layout and publishes its three views through static fields, so
     * those fields always point to the most recently built dialog's views.
     */
    public static class AlertDialog extends Dialog {
        public static RelativeLayout close;
        public static RelativeLayout camera;
        public static RelativeLayout gallery;

        public AlertDialog(@NonNull Context context, int themeResId) {
            super (context, themeResId);
            setContentView (R.layout.dialog_document);
            // Replaces the default SERIF typeface with a bundled font asset for this dialog's
            // context.
            ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById (R.id.back);
            camera = findViewById (R.id.camrl);
            gallery=findViewById (R.id.gallrl);
        }
    }
}
