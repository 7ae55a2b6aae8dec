/*
 * Requests an OTP from the server as soon as the screen opens, runs a 60-second countdown, and
 * lets the user type and verify the code. A successful verification launches the capture intent of
 * the RD service app that matches the chosen device. The PID XML it returns is converted to JSON
 * in onActivityResult and posted with the ids from the OTP response, and a successful post sets
 * activity_aeps.ekyc and closes the screen. The device comes from the "device" extra or from the
 * AlertDeviceList dialog, whose rows live in static fields shared with onItemClick. sendOtp must
 * succeed first, since verifyOtp and the capture step both depend on the ids it stores.
 */
package com.app.adharmoney.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.app.adharmoney.Adapter.Device_Adapter;
import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.DeviceModel;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.OtpRequest;
import com.app.adharmoney.Dto.Request.VerifyOtpReq;
import com.app.adharmoney.Dto.Response.OtpResponse;
import com.app.adharmoney.Dto.Response.SendFingerReq;
import com.app.adharmoney.Network.RetrofitClientInstanceAeps;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the row click listener of the device dialog's list, registered in onCreate.
 */
public class Verify_otp_aeps extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private static final int REQ_USER_CONSENT = 200;
    /**
     * Holds the last response stored by sendOtp or sendFingerData. onActivityResult takes
     * primaryKeyId and encodeFPTxnId from it, so a successful sendOtp must have set it before a
     * capture result arrives.
     */
    OtpResponse model;
    private ImageView close;
    SharedPreferences preferences;
    /**
     * Read once from the "Mypreference" store in initalizeView, each null when absent. auth_key
     * becomes the Authentication header, and userId and token go into every request body built
     * below.
     */
    String auth_key,userId,token,aeps_bal,primarikeyId;
    /**
     * Taken from the "latitude" and "longitude" extras and sent only with the OTP request; a
     * missing extra leaves null.
     */
    String Latitude, Longitude;
    private ProgressBar progressBar;
    private TextView textProgress;
    /**
     * sendOtp shows timerll and hides resendll on success; the end of the countdown and any edit
     * of the OTP field do the reverse.
     */
    LinearLayout resendll, timerll;
    /**
     * Built in onCreate, restarted on each successful sendOtp and cancelled in onDestroy, so no
     * tick touches views after the screen is gone.
     */
    CountDownTimer Ctimer;
    TextView resend,deviceName;
    private Button verify_btn;
    private TextInputEditText mob_et;
    /**
     * Set from the successful sendOtp response and passed to verifyOtp. They stay null until that
     * response arrives, so a verify tapped earlier sends null ids.
     */
    String primaryKeyId, EncodeFPTxnId;
    CustomLoader loader;
    Boolean isInstalled;
    RelativeLayout rlparent;
    AlertDeviceList deviceDialog;
    ImageView device_image;
    /**
     * Request code of the capture intent; onActivityResult runs the PID handling only for results
     * carrying this code.
     */
    private final int CAPTURE_CODE = 15;
    CardView device_spinner;
    /**
     * The device the caller sends under "device", or the one picked in onItemClick. Verifying with
     * no device chosen starts no capture.
     */
    String DEVICE_NAME="";
    String encodeFPTxnId;



    /**
     * Wires the screen in a fixed order: dialog, views, extras, OTP request, then listeners. The
     * countdown is created after sendOtp is queued, which works because Retrofit delivers the
     * response later on the main thread, after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp_aeps);

        // Must run before the adapter is set further down, because the constructor assigns the
        // static listview and rowItems that code reads; building it later would leave them null or
        // stale.
        deviceDialog = new AlertDeviceList(this);

        // Loads views and stored values before any listener or the sendOtp call reads them.
        initalizeView();

        Latitude = getIntent().getStringExtra("latitude");
        Longitude = getIntent().getStringExtra("longitude");
        // A device passed by the caller makes the dialog optional; the label shows it, but the
        // image keeps its layout default.
        if (getIntent().getStringExtra("device") != null) {
            DEVICE_NAME = getIntent().getStringExtra("device");
            deviceName.setText(DEVICE_NAME);
        }

        // The OTP is requested at once; without a network nothing is sent, and only the resend
        // handler can ask for it later.
        if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
            loader.show();
            sendOtp();

        } else {
            SnackBar.ShowSnackbar(rlparent, "No Internet Connection", this);
        }
        mob_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit of the OTP field swaps the countdown for the resend row, so once typing
                // begins the user can always ask for a new code.
                timerll.setVisibility(View.GONE);
                resendll.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The adapter wraps the static rowItems list filled by the AlertDeviceList constructor.
        // onItemClick indexes the same list by position, so both see the rows in titles order.
        Device_Adapter adapter = new Device_Adapter(Verify_otp_aeps.this, R.layout.device_list, AlertDeviceList.rowItems);
        AlertDeviceList.listview.setAdapter(adapter);
        AlertDeviceList.listview.setOnItemClickListener(this);

        // Tapping the device card reopens the same dialog instance each time.
        device_spinner.setOnClickListener(view -> deviceDialog.show());

        Ctimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, reduced modulo 60: 45300 ms gives 45 seconds, and 45 % 60 is
                // 45; a full 60000 ms would map to 0 through the modulo.
                long currentTime = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                progressBar.setProgress((int) currentTime);
                textProgress.setText(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60));
            }

            public void onFinish() {
                timerll.setVisibility(View.GONE);
                resendll.setVisibility(View.VISIBLE);

            }
        };

        // Clears the typed code before asking for a new one. A successful response restarts the
        // countdown through sendOtp.
        resend.setOnClickListener(view -> {
            mob_et.getText().clear();
            if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                loader.show();
                sendOtp();

            } else {
                SnackBar.ShowSnackbar(rlparent, "No Internet Connection", this);
            }

        });

        verify_btn.setOnClickListener(view -> {

            // Only emptiness is checked here; the length and value of the OTP are left to the
            // server.
            if (!mob_et.getText().toString().isEmpty()) {
                loader.show();
                // Passes the ids kept in fields by sendOtp, not the values loaded from preferences
                // in initalizeView.
                verifyOtp(mob_et.getText().toString(), EncodeFPTxnId, primaryKeyId);

            } else {
                SnackBar.ShowSnackbar(rlparent, "Enter Correct OTP!", this);
            }

        });

        // Closing through the back view leaves without verifying; onDestroy then dismisses the
        // dialog and stops the timer.
        close.setOnClickListener(view -> finish());

    }

    /**
     * Needs setContentView to have run first, since every findViewById here searches that layout.
     */
    private void initalizeView() {
        rlparent= findViewById(R.id.rlparent);
        progressBar = findViewById(R.id.progressBar);
        timerll = findViewById(R.id.timerll_);
        device_image=findViewById(R.id.device_image);
        resendll = findViewById(R.id.resendll_);
        textProgress = findViewById(R.id.prog);
        resend = findViewById(R.id.resend);
        close = findViewById(R.id.back);
        deviceName=findViewById(R.id.deviceName);
        device_spinner = findViewById(R.id.device_spinner);
        verify_btn = findViewById(R.id.transferBtn);
        mob_et = findViewById(R.id.amount_edt);

        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        // sendOtp and verifyOtp overwrite the id and balance keys in this store on success, and
        // onItemClick writes "devicename" to it.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        aeps_bal = preferences.getString(Constants.aepsBalance, null);
        primarikeyId = preferences.getString(Constants.primaryKeyId, null);
        encodeFPTxnId = preferences.getString(Constants.encodeFPTxnId, null);

    }
    /**
     * Dialog listing the capture devices. Its list view, parent and rows are static, so every
     * construction replaces the values left by the previous one, and the activity reaches them
     * through the class rather than the instance.
     */
    public static class AlertDeviceList extends Dialog {
        public static LinearLayout rlparent;
        public static ListView listview;
        public static List<DeviceModel> rowItems;

        /**
         * titles and images are parallel arrays read by the same index, so they must keep the same
         * length and order. The titles are also matched as exact strings in onItemClick, verifyOtp
         * and fingerCapture.
         */
        public static final String[] titles = {"Aratek", "Secugen", "Tatvik", "Precision", "Next", "Mantra Iris Scanner","Mantra L1","Morpho L1","Startek L1","Evolute L1","Face Authentication"};
        public static final Integer[] images = {
                R.drawable.aratek,
                R.drawable.secugen,
                R.drawable.tatvik,
                R.drawable.precision,
                R.drawable.next,
                R.drawable.mis,
                R.drawable.mfs110,
                R.drawable.morpho,
                R.drawable.startekl1,
                R.drawable.identi5,
                R.drawable.face

        };
        public AlertDeviceList(Context context) {
            super(context);
            // Lets the window resize when the soft keyboard opens instead of being covered by it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setContentView(R.layout.dialog_devicelist);
            rlparent=findViewById(R.id.rlparent);
            listview = findViewById(R.id.list);
            setCancelable(true);
            // Rebuilt from scratch on each construction, with one DeviceModel per title, 11 in
            // all.
            rowItems = new ArrayList<>();
            for (int i = 0; i < titles.length; i++) {
                DeviceModel item = new DeviceModel(images[i], titles[i]);
                rowItems.add(item);
            }

        }
    }

    /**
     * Launches the RD service capture intent inside packageName, and the result returns through
     * onActivityResult with CAPTURE_CODE. The PID_OPTIONS XML depends on DEVICE_NAME: three names
     * get their own strings, which differ from the default in the XML prolog, the PidOptions ver
     * attribute and whether iCount appears, and every other name gets the default.
     */
    void fingerCapture(String packageName) {
        Intent intent1 = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
        // Pins the intent to one app, so if that package is absent the start call throws
        // ActivityNotFoundException, which is caught below and turned into a message.
        intent1.setPackage(packageName);
        if (DEVICE_NAME.contentEquals("Precision")){
            intent1.putExtra("PID_OPTIONS", "<PidOptions><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=\" posh=\"UNKNOWN\" /></PidOptions>");

        }else if (DEVICE_NAME.contentEquals("Evolute L1")){
            intent1.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=\" posh=\"UNKNOWN\" /></PidOptions>");

        }else if (DEVICE_NAME.contentEquals("Morpho L1")){
            intent1.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=\" posh=\"UNKNOWN\" /></PidOptions>");

        } else {
            intent1.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"2.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\"  wadh=\"E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=\" posh=\"UNKNOWN\" /></PidOptions>");
        }
        try {
            startActivityForResult(intent1, CAPTURE_CODE);
        } catch (ActivityNotFoundException e) {
            SnackBar.ShowSnackbar(rlparent, "RD Service Not Installed", this);
        }
    }

    /**
     * Asks the server for an OTP, sending the Authentication header with user, location, device id
     * and token. On Success the returned ids are kept for verifyOtp and the countdown starts. On
     * Fail the message is shown and the screen closes. A network failure hides the loader and
     * shows the error.
     */
    private void sendOtp() {

        // Each call builds a fresh header map and service from the Retrofit instance; verifyOtp
        // and sendFingerData repeat the same pattern.
        Map<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstanceAeps.getRetrofitInstanceforAeps().create(GetDataService.class);
        OtpRequest.MobileApplication mobileApplication = new OtpRequest.MobileApplication(userId, Latitude, Longitude,
                Utils.getDeviceID(this), token);
        Call<OtpResponse> call = service.getOtp(headers, new OtpRequest(mobileApplication));
        call.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {

                // Retrofit leaves the body null for a non-2xx status, so that case ends here with
                // a generic message.
                if (response.body() == null) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rlparent, "Something went wrong!", Verify_otp_aeps.this);
                    return;
                }
                // Stored in the field so that onActivityResult can later read the ids from this
                // response.
                model = response.body();

                // The response field is compared as an exact, case-sensitive string against
                // "Success" and then "Fail".
                if (model.getMobileApplication().getResponse().equals("Success")) {

                    EncodeFPTxnId = model.getMobileApplication().getEncodeFPTxnId();
                    primaryKeyId = model.getMobileApplication().getPrimaryKeyId();

                    // apply writes asynchronously; the verify step uses the fields just set, not
                    // these stored copies.
                    preferences.edit().putString(Constants.primaryKeyId, String.valueOf(model.getMobileApplication().getPrimaryKeyId()))
                            .putString(Constants.encodeFPTxnId, (model.getMobileApplication().getEncodeFPTxnId()))
                            .putString("dmtBalance", String.valueOf(model.getMobileApplication().getDmtBalance()))
                            .putString(Constants.aepsBalance, String.valueOf(model.getMobileApplication().getAepsBalance()))
                            .putString("currentBalance", String.valueOf(model.getMobileApplication().getCurrentBalance()))
                            .apply();

                    timerll.setVisibility(View.VISIBLE);
                    resendll.setVisibility(View.GONE);

                    // The countdown starts only on success, so a failed request leaves the rows as
                    // they were.
                    Ctimer.start();
                    loader.cancel();
                } else if (model.getMobileApplication().getResponse().equals("Fail")) {
                    loader.cancel();
                    String message = model.getMobileApplication().getMessage();
                    Toast.makeText(Verify_otp_aeps.this, message, Toast.LENGTH_SHORT).show();
                    // On Fail the screen closes at once, taking the user back to the previous
                    // screen with the toast.
                    finish();
                }

            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                // A network failure keeps the screen open, so the user can retry with resend.
                Toast.makeText(Verify_otp_aeps.this, t.getMessage(), Toast.LENGTH_LONG).show();
                loader.cancel();
            }
        });
    }

    /**
     * Sends the typed OTP with the two ids from sendOtp. On Success it commits the returned ids
     * and balances, shows the device name joined to the server message, and starts the capture for
     * DEVICE_NAME. On Fail it shows the message and stays on the screen for another try.
     */
    private void verifyOtp(String otp,String encodeFPTxnId,String primaryKeyId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstanceAeps.getRetrofitInstanceforAeps().create(GetDataService.class);
        VerifyOtpReq.MobileApplication request=new VerifyOtpReq.MobileApplication(userId,primaryKeyId,encodeFPTxnId,
                otp, Utils.getDeviceID(this),token);
        Call<OtpResponse> call = service.verifyOtp(headers, new VerifyOtpReq(request));
        call.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {

                // This local model shadows the field, so the field still holds the sendOtp
                // response that onActivityResult reads its ids from.
                OtpResponse model = response.body();
                if (model == null) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rlparent, "Something went wrong!", Verify_otp_aeps.this);
                    return;
                }

                if (model.getMobileApplication().getResponse().equals("Success")) {

                    // commit writes synchronously on the main thread, before the capture app is
                    // launched.
                    preferences.edit()
                            .putString(Constants.primaryKeyId, String.valueOf(model.getMobileApplication().getPrimaryKeyId()))
                            .putString(Constants.encodeFPTxnId, (model.getMobileApplication().getEncodeFPTxnId()))
                            .putString("dmtBalance", String.valueOf(model.getMobileApplication().getDmtBalance()))
                            .putString(Constants.aepsBalance, String.valueOf(model.getMobileApplication().getAepsBalance()))
                            .putString("currentBalance", String.valueOf(model.getMobileApplication().getCurrentBalance()))
                            .commit();

                    String msg = model.getMobileApplication().getMessage();
                    // With DEVICE_NAME "A" and message "B" the snackbar reads "A-B"; with no
                    // device chosen the text starts with the dash.
                    SnackBar.ShowSnackbar(rlparent,DEVICE_NAME+"-"+msg, Verify_otp_aeps.this);

                    // The loader closes before the capture app takes over; onActivityResult shows
                    // it again only for an errCode of 0.
                    loader.cancel();
                    // Start the fingerprint capture with the RD service of the selected device
                    if (DEVICE_NAME.contentEquals("Secugen")){ fingerCapture(Constants.secugenApp);}
                    else if (DEVICE_NAME.contentEquals("Precision")){fingerCapture(Constants.precisionApp);}
                    else if (DEVICE_NAME.contentEquals("Aratek")){fingerCapture(Constants.aratekApp);}
                    else if (DEVICE_NAME.contentEquals("Tatvik")){fingerCapture(Constants.tatvikApp);}
                    else if (DEVICE_NAME.contentEquals("Next")){fingerCapture(Constants.nextApp);}
                    else if (DEVICE_NAME.contentEquals("Mantra Iris Scanner")){fingerCapture(Constants.mis);}
                    else if (DEVICE_NAME.contentEquals("Mantra L1")){fingerCapture(Constants.mantra110App);}
                    else if (DEVICE_NAME.contentEquals("Morpho L1")){fingerCapture(Constants.morphoMPH);}
                    else if (DEVICE_NAME.contentEquals("Startek L1")){fingerCapture(Constants.startekl);}
                    else if (DEVICE_NAME.contentEquals("Evolute L1")){fingerCapture(Constants.evolutel1);}


                } else if (model.getMobileApplication().getResponse().equals("Fail")){
                    // Fail keeps the screen and the typed code, so the user can correct it and
                    // verify again.
                    loader.cancel();
                    String msg =model.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(rlparent,msg, Verify_otp_aeps.this);
                }

            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                Toast.makeText(Verify_otp_aeps.this, t.getMessage(), Toast.LENGTH_LONG).show();
                loader.cancel();
            }
        });
    }


    /**
     * Posts the captured PID, as the whole JSON tree including its PidData root, together with the
     * ids, device id, DEVICE_NAME and token. Success marks activity_aeps.ekyc and closes the
     * screen. Fail shows the message and leaves the screen open, and a new capture then needs
     * another verify.
     */
    private void sendFingerData(String primaryKeyId, String encodeFPTxnId, JSONObject pidData) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstanceAeps.getRetrofitInstanceforAeps().create(GetDataService.class);
        SendFingerReq.MobileApplication request=new SendFingerReq.MobileApplication(userId,primaryKeyId,encodeFPTxnId,"test", pidData.toString(),
                 Utils.getDeviceID(this), DEVICE_NAME,token);
        Call<OtpResponse> call = service.eKycRequest(headers, new SendFingerReq(request));
        call.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {

                if (response.body() == null) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rlparent, "Something went wrong!", Verify_otp_aeps.this);
                    return;
                }
                // Unlike verifyOtp, this keeps the response in the model field, replacing the
                // sendOtp response there.
                model = response.body();

                if (model.getMobileApplication().getResponse().equals("Success")) {

                    loader.cancel();
                    String message = model.getMobileApplication().getMessage();
                    // A static field on activity_aeps, set to "Yes" before this screen finishes.
                    activity_aeps.ekyc="Yes";
                    Toast.makeText(Verify_otp_aeps.this, message, Toast.LENGTH_SHORT).show();
                    finish();

                } else if (model.getMobileApplication().getResponse().equals("Fail")) {

                    loader.cancel();
                    String msg =model.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(rlparent,msg, Verify_otp_aeps.this);

                }

            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                // Closes the loader that onActivityResult showed, as every other outcome of this
                // call does.
                Toast.makeText(Verify_otp_aeps.this, t.getMessage(), Toast.LENGTH_LONG).show();
                loader.cancel();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_USER_CONSENT) {
            if ((resultCode == RESULT_OK) && (data != null)) {
                data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            }
        }

        // PID_DATA arrives as XML and is converted with org.json XML into a tree whose root holds
        // a PidData object. The Resp child carries errCode, where 0 means the capture succeeded.
        // The resultCode is not checked, so a cancelled capture with a null data intent ends in
        // the NullPointerException handler, which shows a message.
        if(requestCode == CAPTURE_CODE) {

            try {
                // Example: <PidData><Resp errCode="0"/></PidData> becomes
                // {"PidData":{"Resp":{"errCode":0}}}, since org.json turns attributes into keys
                // and numeric text into numbers.
                JSONObject jsonObjRes = XML.toJSONObject(data.getStringExtra("PID_DATA"));
                JSONObject jsonObj = jsonObjRes.getJSONObject("PidData");
                JSONObject jsonObjRespo = jsonObj.getJSONObject("Resp");

                // getInt throws JSONException when errCode is missing. That exception is
                // reported to the user by the handler below.
                int errCode = jsonObjRespo.getInt("errCode");
                if (errCode == 0) {
                    loader.show();
                    // The ids come from the model field, so a capture result that arrives before
                    // any successful sendOtp meets a null model and lands in the
                    // NullPointerException handler. The whole converted tree is sent, not just its
                    // PidData part.
                    sendFingerData(model.getMobileApplication().getPrimaryKeyId(), model.getMobileApplication().getEncodeFPTxnId(), jsonObjRes);

                } else {
                    // A nonzero errCode is reported with the device's errInfo text when it is
                    // present, or a generic message otherwise, and no request is sent.
                    if (jsonObjRespo.has("errInfo")) {
                        String errorMsg = jsonObjRespo.getString("errInfo");
                        SnackBar.ShowSnackbar(rlparent, errorMsg, Verify_otp_aeps.this);
                    } else {
                        SnackBar.ShowSnackbar(rlparent,"Device Error!", Verify_otp_aeps.this);

                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // Each handler cancels the loader and shows the same retry message, so every parse
                // failure looks the same to the user.
                loader.cancel();
                SnackBar.ShowSnackbar(rlparent, "Capture failed, please try again!", Verify_otp_aeps.this);
            }catch (NullPointerException e) {
                e.printStackTrace();
                loader.cancel();
                SnackBar.ShowSnackbar(rlparent, "Capture failed, please try again!", Verify_otp_aeps.this);
            }catch (RuntimeException e) {
                e.printStackTrace();
                loader.cancel();
                SnackBar.ShowSnackbar(rlparent, "Capture failed, please try again!", Verify_otp_aeps.this);
            }

        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Clears the static references only while they still point to this dialog's list, because
        // another instance may have built a newer dialog whose views must stay. rowItems is left
        // as it is.
        if (AlertDeviceList.listview == deviceDialog.findViewById(R.id.list)) {
            AlertDeviceList.rlparent = null;
            AlertDeviceList.listview = null;
        }
        // Dismissing keeps the dialog window from staying attached to a destroyed activity.
        deviceDialog.dismiss();
        Ctimer.cancel();
        super.onDestroy();
    }

    /**
     * Reports whether packagename is installed by asking for its package info; the
     * NameNotFoundException thrown for an unknown name becomes false.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    /**
     * Shows the picked row in the label and image and closes the dialog. It then matches the exact
     * title, stores DEVICE_NAME, commits it under "devicename", and checks that the RD service
     * package for that title is installed, opening its store page through the market URI when it
     * is not. DEVICE_NAME is set before the store page opens, so the choice stands once the app is
     * installed.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The label is set before the title is checked, so an unsupported title still shows there
        // while DEVICE_NAME is cleared.
        deviceName.setText(AlertDeviceList.rowItems.get(position).getTitle());
        device_image.setImageResource(AlertDeviceList.rowItems.get(position).getImageId());
        deviceDialog.dismiss();


        PackageManager packageManager = getPackageManager();
        // Every device branch below follows the same steps and differs only in the package
        // constant it checks and links to.
        if (AlertDeviceList.rowItems.get(position).getTitle().equals("Startek L1")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            isInstalled = isPackageInstalled(Constants.startekl, packageManager);
            // True only when the package lookup failed; the user is then told and sent to the
            // store page.
            if (!isInstalled && !isInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.startekl));
                startActivity(i);

            }
        } else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Secugen")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            isInstalled = isPackageInstalled(Constants.secugenApp, packageManager);
            if (!isInstalled && !isInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.secugenApp));
                startActivity(i);

            }
        } else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Precision")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            isInstalled = isPackageInstalled(Constants.precisionApp, packageManager);
            if (!isInstalled && !isInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.precisionApp));
                startActivity(i);

            }
        } else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Aratek")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            isInstalled = isPackageInstalled(Constants.aratekApp, packageManager);
            if (!isInstalled && !isInstalled) {

                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.aratekApp));
                startActivity(i);

            }
        } else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Tatvik")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            isInstalled = isPackageInstalled(Constants.tatvikApp, packageManager);
            if (!isInstalled && !isInstalled) {

                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.tatvikApp));
                startActivity(i);

            }
        } else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Next")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            isInstalled = isPackageInstalled(Constants.nextApp, packageManager);
            if (!isInstalled && !isInstalled) {

                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.nextApp));
                startActivity(i);

            }
        } else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Evolute L1")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            isInstalled = isPackageInstalled(Constants.evolutel1, packageManager);
            if (!isInstalled && !isInstalled) {

                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.evolutel1));
                startActivity(i);

            }
        } else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Mantra Iris Scanner")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            isInstalled = isPackageInstalled(Constants.mis, packageManager);
            if (!isInstalled && !isInstalled) {

                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.mis));
                startActivity(i);

            }
        } else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Mantra L1")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            isInstalled = isPackageInstalled(Constants.mantra110App, packageManager);
            if (!isInstalled && !isInstalled) {

                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.mantra110App));
                startActivity(i);

            }

        } else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Morpho L1")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            isInstalled = isPackageInstalled(Constants.morphoMPH, packageManager);
            if (!isInstalled && !isInstalled) {

                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.morphoMPH));
                startActivity(i);

            }
        }else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Face Authentication")) {
            // Face Authentication stores the name without any package check, and verifyOtp has no
            // capture branch for it, so a verified OTP starts no capture for this choice.
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
        } else {
            // Titles with no branch clear DEVICE_NAME but write nothing, so the stored
            // "devicename" keeps its earlier value.
            SnackBar.ShowSnackbar(rlparent,"Device not supported!", Verify_otp_aeps.this);
            DEVICE_NAME ="";
        }
    }
}
