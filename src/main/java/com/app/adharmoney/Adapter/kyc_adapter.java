/*
 * Binds a list of KYC document records into rows that show each document's name, a Mandatory or
 * Optional label, a coloured verification status, a server message and a thumbnail loaded with
 * Picasso. Tapping a verified thumbnail opens a full-image dialog. Tapping an unverified
 * thumbnail, or the upload area, stores the record id and position in static fields and then
 * either starts EyedetectorMain for record id "3" or launches the camera into a FileProvider file.
 * The camera and gallery intents are started through the context cast to Edit_profile, so the
 * adapter must be built with that activity. The captured file path is written to
 * Edit_profile.mCurrentPhotoPath so the activity can read it when the result returns.
 */
package com.app.adharmoney.Adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Edit_profile;
import com.app.adharmoney.Activity.EyedetectorMain;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.getprofiledetres_dto;
import com.app.adharmoney.R;
import com.app.adharmoney.fragment.kyc;
import com.app.adharmoney.fragment.profile;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class kyc_adapter extends RecyclerView.Adapter<kyc_adapter.MyViewHolder> {

    /**
     * Static, so each new adapter overwrites the context used by every instance; getPermission
     * casts it to Activity, while captureImage and selectImage cast it to Edit_profile.
     */
    static Context context;
    public static profile edit_profile;
    /**
     * Static list shared by all instances and replaced by each constructor call; click listeners
     * read it at click time.
     */
    public static List<getprofiledetres_dto.Kyc> history;
    /**
     * Recreated in every onCreateViewHolder call, so it always holds the dialog built for the most
     * recently created row.
     */
    static AlertDialog dialog;
    /**
     * Full-image preview dialog; the click listeners read this field when clicked, so they use
     * whichever instance was created last.
     */
    AlertDialog3 dialog3;
    /**
     * Position and record id of the last row whose capture was started; public and static, so they
     * can be read without a reference to the adapter once the camera or EyedetectorMain returns.
     */
    public static int pos;
    public static String id;
    /**
     * Request code passed to requestPermissions; the activity's onRequestPermissionsResult
     * receives this value back.
     */
    public static final int REQUEST_PERMISSIONS = 1;
    /**
     * Content URI of the latest capture target, replaced on every captureImage call.
     */
    public Uri fileUri;
    /**
     * Permission set requested by getPermission.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String[] PERMISSIONS_12 = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
    };



    /**
     * Both assignments go through this but land on static fields, so the latest adapter's values
     * win for all instances.
     */
    public kyc_adapter(Context context, List<getprofiledetres_dto.Kyc> history) {
        this.context = context;
        this.history=history;
    }

    @Override
    public kyc_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.kyc_custom, parent, false);
        // Re-applies the replacement default font each time a row view is created.
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        dialog = new AlertDialog(parent.getContext(),R.style.ThemeDialogCustom);
        dialog3 = new AlertDialog3(parent.getContext(),R.style.ThemeDialogCustom);
        kyc_adapter.MyViewHolder vh = new kyc_adapter.MyViewHolder(itemView);
        // The holder is never recycled, so the position captured by its click listeners and
        // Picasso callbacks stays tied to one row; the cost is a fresh holder, dialogs and font
        // pass for every row that comes on screen.
        vh.setIsRecyclable(false);
        return vh;
    }

    @Override
    public void onBindViewHolder(kyc_adapter.MyViewHolder holder, int position) {
        holder.name.setText(history.get(position).getDocName());
        // "on" is shown as Mandatory in red and "off" as Optional in green; any other value leaves
        // the label as the layout defines it.
        if (history.get(position).getIsOptional().contentEquals("on")) {
            holder.optional.setText("Mandatory");
            holder.optional.setTextColor(context.getResources().getColor(R.color.red));
        }
        else if (history.get(position).getIsOptional().contentEquals("off"))
        {holder.optional.setText("Optional");
            holder.optional.setTextColor(context.getResources().getColor(R.color.dgreen));
        }
        // Status, message and image are filled only when a document URL exists; the icon is hidden
        // and the small loader shown until Picasso reports back.
        if(history.get(position).getDocUrl()!=null)
        {
            holder.icon.setVisibility(View.GONE);
            holder.small_loader.setVisibility(View.VISIBLE);
            // Only "Verified", "Pending" and "Rejected" change the status text and colour; other
            // values leave them untouched.
            if(history.get(position).getVerifyStatus().contentEquals("Verified")) {
                holder.status.setText(history.get(position).getVerifyStatus());
                holder.status.setTextColor(context.getResources().getColor(R.color.dgreen));
            }else  if (history.get(position).getVerifyStatus().contentEquals("Pending"))
            {
                holder.status.setText(history.get(position).getVerifyStatus());
                holder.status.setTextColor(context.getResources().getColor(R.color.yellow));
            }else  if (history.get(position).getVerifyStatus().contentEquals("Rejected"))
            {
                holder.status.setText(history.get(position).getVerifyStatus());
                holder.status.setTextColor(context.getResources().getColor(R.color.red));
            }
            holder.msg.setText(history.get(position).getMessage());
            Picasso.get()
                    .load(history.get(position).getDocUrl())
                    .fit()
                    .into(holder.img, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            // Only a successful load hides and stops the shimmer placeholder held
                            // statically in the kyc fragment; the error path clears just this
                            // row's loader.
                            kyc.mShimmerViewContainer.setVisibility(View.GONE);
                            kyc.mShimmerViewContainer.stopShimmerAnimation();
                            holder.small_loader.setVisibility(View.GONE);
                            holder.icon.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            holder.small_loader.setVisibility(View.GONE);
                            holder.icon.setVisibility(View.GONE);
                        }
                    });

        }
        // A verified record opens the preview, while any other status, including null, starts a
        // new capture for this row.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (history.get(position).getVerifyStatus() != null && history.get(position).getVerifyStatus().contentEquals("Verified"))
                {
                    if(history.get(position).getVerifyStatus().contentEquals("Verified"))
                    {
                        // Remembers the previewed record's id before the dialog appears.
                        id=history.get(position).getRecordId();
                        dialog3.show();
                        // Shows a placeholder until the same document URL loads into the dialog's
                        // shared image view; both callbacks are empty.
                        Picasso.get()
                                .load(history.get(position).getDocUrl()).placeholder(R.drawable.ic_picture)
                                .fit()
                                .into(dialog3.img, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError(Exception e) {

                                    }

                                });

                    }
                }
                else
                {
                    id=history.get(position).getRecordId();
                    pos=position;
                    // Record id "3" goes to EyedetectorMain with the row position as the
                    // "position" extra; every other id opens the camera.
                    if (id.contentEquals("3"))
                    {
                        Intent mIntent = new Intent(holder.itemView.getContext(), EyedetectorMain.class);
                        mIntent.putExtra("position",position);
                        holder.itemView.getContext().startActivity(mIntent);
                    }
                    else
                    {
                        try {
                            // captureImage throws IOException when the temp file cannot be
                            // created; the user then sees a toast and no camera opens.
                            captureImage();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(holder.itemView.getContext(), "Unable to open camera", Toast.LENGTH_SHORT).show();
                        }
                    }
                    pos=position;

                }

            }
        });
        // The upload area runs the same dispatch as an unverified image tap, whatever the
        // verification status.
        holder.upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                id=history.get(position).getRecordId();
                pos=position;
                if (id.contentEquals("3"))
                {
                    Intent mIntent = new Intent(holder.itemView.getContext(), EyedetectorMain.class);
                    mIntent.putExtra("position",position);
                    holder.itemView.getContext().startActivity(mIntent);
                }
                else
                {
                    try {
                        captureImage();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(holder.itemView.getContext(), "Unable to open camera", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        // The close view is a static field of AlertDialog3, so this rebinds the listener on the
        // newest dialog's close button at every bind.
        dialog3.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog3.dismiss();
            }
        });

    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name,optional;
        RelativeLayout upload;
        ImageView img,icon;
        ProgressBar small_loader;
        TextView status,msg;


        public MyViewHolder(View view) {
            super(view);
            upload = view.findViewById(R.id.upload);
            name = view.findViewById(R.id.amountRangeTv);
            optional=view.findViewById(R.id.optional);

            img=view.findViewById(R.id.img);
            icon=view.findViewById(R.id.icon);
            small_loader=view.findViewById(R.id.loaderSmall);

            status=view.findViewById(R.id.status);
            msg=view.findViewById(R.id.msg);



        }
    }


    /**
     * Single callback whose signature matches a permission request of a set of permissions with a
     * request code.
     */
    public interface PermissionCallback {
        void requestPermissions(String[] permissions, int requestCode);
    }
    /**
     * Whether or not a rationale should be shown, the same request for all three permissions is
     * made with REQUEST_PERMISSIONS, and the result arrives at the activity held in context.
     */
    public void getPermission() {
        if (
                ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA) ||
                        ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                        ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, REQUEST_PERMISSIONS);
        } else {
            ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, REQUEST_PERMISSIONS);
        }
    }

    /**
     * Opens an image picker with request code 1, which keeps gallery results apart from camera
     * results (code 0) in Edit_profile's onActivityResult.
     */
    public void selectImage() {
        Intent openGalleryIntent = new Intent(Intent.ACTION_PICK);
        openGalleryIntent.setType("image/*");
        ((Edit_profile) context).startActivityForResult(openGalleryIntent, 1);
    }
    /**
     * Returns true when context or permissions is null, or the array is empty; otherwise returns
     * false at the first permission not granted, so one denied permission among three gives false.
     */
    public static boolean hasPermissions(Context context,String[] permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Creates the target file first, then wraps it in a content URI whose authority must match the
     * FileProvider declared for the app; the camera writes the photo there, and the result returns
     * with request code 0.
     */
    public  void captureImage() throws IOException {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        this.fileUri = FileProvider.getUriForFile(context, "com.app.adharmoney.provider", createImageFile());
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, this.fileUri);
        ((Edit_profile) context).startActivityForResult(takePhotoIntent, 0);
    }

    private File createImageFile() throws IOException {
        // The name looks like "JPEG_<yyyyMMdd_HHmmss>_" followed by the random part that
        // createTempFile adds and ".jpg", so two captures in the same second still get distinct
        // files.
        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // createTempFile throws IOException if this DCIM/Camera directory cannot hold the file,
        // which captureImage's callers turn into a toast.
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
      // Stored with a "file:" prefix in a static Edit_profile field, which is the only link
      // between this file and the later activity result.
      Edit_profile.mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * Dialog with close, camera and gallery controls; its view fields are static, so each new
     * instance overwrites them for all instances.
     */
    public static class AlertDialog extends Dialog {
        public static RelativeLayout close,camera,gallery;

        public AlertDialog( Context context,int themeResId) {
            super(context,themeResId);
            setContentView(R.layout.dialog_document);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            camera=findViewById(R.id.camrl);
            gallery=findViewById(R.id.gallrl);
        }
    }

    /**
     * Full-image dialog whose static close and image fields are overwritten by each new instance,
     * so callers always reach the latest one.
     */
    public static class AlertDialog3 extends Dialog {
        public static RelativeLayout close;
        public static ImageView img;

        public AlertDialog3( Context context, int themeResId) {
            super(context,themeResId);
            setContentView(R.layout.dialog_img);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            img=findViewById(R.id.img);
        }
    }
}
