/*
 * Lets the user top up a wallet by choosing a payment method and an amount, then starting the flow
 * for that method. onCreate reads session values from shared preferences, loads key material
 * through the native methods, and calls getDetails, whose response decides which method rows are
 * shown and fills the charges list. Tapping a row only records the choice in Selected and
 * recolours the icons. The addmoney button then branches on Selected: direct UPI lists installed
 * UPI apps in the AlertDialog and returns through onActivityResult to addBal_toWallet, Razorpay
 * runs generateToken then startPaymentgateway and ends in onPaymentSuccess or onPaymentError, and
 * the remaining methods open web or gateway screens. The static fields point at the views of the
 * most recently created instance.
 */
package com.app.adharmoney.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.R;
import com.app.adharmoney.Adapter.charges_list_Adap;
import com.app.adharmoney.Adapter.upi_adapter;
import com.app.adharmoney.Classes.AesCipher;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.PayementReq2;
import com.app.adharmoney.Dto.Request.ccavenue_request;
import com.app.adharmoney.Dto.Request.get_upi_req;
import com.app.adharmoney.Dto.Request.getbanklist_dto;
import com.app.adharmoney.Dto.Request.pg_request;
import com.app.adharmoney.Dto.Response.GetUpiRes;
import com.app.adharmoney.Dto.Response.Getbanklistres;
import com.app.adharmoney.Dto.Response.TokenResponse;
import com.app.adharmoney.Dto.Response.ccavenue_res;
import com.app.adharmoney.Dto.Response.pg_res;
import com.app.adharmoney.Dto.Response.upires_dto;
import com.app.adharmoney.Dto.Response.upitokenres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks for every tappable row and implements Razorpay's PaymentResultListener, so the
 * Checkout result is delivered to onPaymentSuccess or onPaymentError on this instance.
 */
public class Addmoney extends AppCompatActivity implements View.OnClickListener, PaymentResultListener {
    LinearLayout upi, paytm, razorpay, upigateway, cashfree, ccavenue;
    RelativeLayout back;
    Button addmoney;
    /**
     * Static, so it always refers to the field of the newest Addmoney; each request method reads
     * the amount straight from its text, with no trimming or numeric parsing.
     */
    public static EditText amount_et;
    /**
     * Passed to startActivityForResult in goToUpi; onActivityResult returns early for any other
     * request code.
     */
    public static final int UPI_PAYMENT_REQUEST_CODE = 120;
    /**
     * token, auth_key, userId, email and mob are loaded in onCreate. oid is set in goToUpi and
     * later sent as tokenId. amount is set in startPaymentgateway and shown on the Razorpay result
     * screens.
     */
    String token, auth_key, userId, oid, mob, email, amount;
    SharedPreferences preferences;
    public static RelativeLayout rl;
    CustomLoader loader;
    /**
     * The method name strings set in onClick must match the strings the addmoney case compares
     * against, so renaming one means renaming both; an empty value means nothing is chosen yet.
     */
    public String Selected;
    ImageView upiimg, paytmimg, rzpimg, cfimg, ccimg, upigatewayimg;
    RecyclerView rv;
    Button go_btn;
    /**
     * Single dialog instance created in onCreate and reused by runadapter each time the UPI list
     * is shown.
     */
    public static AlertDialog dialog;
    TextInputEditText upiId;
    public static CardView paymentgateway;

    static {
        // Static initialisation loads the native library before any instance exists, which the
        // native methods at the end of the class need before they can be called.
        System.loadLibrary("indiamulti");
    }

    /**
     * Filled in onCreate by Base64-decoding getdata2's result; handed to AesCipher in
     * addBal_toWallet.
     */
    private char[] hexArray;

    /**
     * appname, appicon and package_Name are parallel lists filled together in the UPI branch, so
     * index i in each describes the same app; goToUpi uses a position to index package_Name.
     */
    List<String> appname = new ArrayList<>();
    List<Drawable> appicon = new ArrayList<>();
    List<ComponentName> package_Name = new ArrayList<>();
    /**
     * Holds getdata's Base64 text; it is decoded into the cipher password only when
     * addBal_toWallet builds a request.
     */
    private String PASSWORD = "";
    private String HexArray = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addmoney);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        dialog = new AlertDialog(this, R.style.ThemeDialogCustom);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Both native values must be loaded here, before any UPI result arrives, because
        // addBal_toWallet depends on PASSWORD and hexArray.
        PASSWORD = getdata();
        HexArray = getdata2();
        byte[] decoded = Base64.decode(this.HexArray, Base64.DEFAULT);
        hexArray = new String(decoded, StandardCharsets.UTF_8).toCharArray();
        back = (RelativeLayout) findViewById(R.id.back);
        rl = (RelativeLayout) findViewById(R.id.rl);
        upi = (LinearLayout) findViewById(R.id.upi);
        paytm = (LinearLayout) findViewById(R.id.paytm);
        ccavenue = (LinearLayout) findViewById(R.id.cc);
        razorpay = (LinearLayout) findViewById(R.id.razorpay);
        cashfree = (LinearLayout) findViewById(R.id.cashfree);
        upigateway = (LinearLayout) findViewById(R.id.upigateway);
        amount_et = (EditText) findViewById(R.id.amt);
        addmoney = (Button) findViewById(R.id.addmoney);
        upiimg = (ImageView) findViewById(R.id.upiimg);
        paytmimg = (ImageView) findViewById(R.id.paytmimg);
        rzpimg = (ImageView) findViewById(R.id.rzpimg);
        cfimg = (ImageView) findViewById(R.id.cfimg);
        ccimg = (ImageView) findViewById(R.id.ccimg);
        upigatewayimg = (ImageView) findViewById(R.id.upigatewayimg);
        rv = (RecyclerView) findViewById(R.id.rv_charges);
        paymentgateway = (CardView) findViewById(R.id.paymentgateway);
        // Every session value comes from the "Mypreference" file; a missing key gives null, and
        // that null is passed unchanged into the request objects.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        email = preferences.getString("email", null);
        mob = preferences.getString("mob", null);
        // Preloads the Razorpay Checkout so it opens faster if the user chooses that method.
        Checkout.preload(getApplicationContext());
        // The caller supplies "amount", and only the text after the last space goes into the
        // field. For example, "Rs 500" becomes "500". A value with no space is used whole, because
        // lastIndexOf returns -1 and substring(0) is the full string. A missing extra makes amt
        // null, and the next lines then throw.
        String amt = getIntent().getStringExtra("amount");
        if (amt != " ") {
            amount_et.setText(amt.substring(amt.lastIndexOf(" ") + 1));
        }
        // A single space means no amount was preset, so the field gets focus and the soft keyboard
        // is shown.
        if (amt.equals(" ")) {
            amount_et.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        back.setOnClickListener(this);
        paytm.setOnClickListener(this);
        razorpay.setOnClickListener(this);
        upi.setOnClickListener(this);
        upigateway.setOnClickListener(this);
        cashfree.setOnClickListener(this);
        addmoney.setOnClickListener(this);
        ccavenue.setOnClickListener(this);
        paymentgateway.setOnClickListener(this);
        // Starting empty makes the addmoney button show "Select Payment Method First" until a
        // method row is tapped.
        Selected = "";
        // The payment method list is only requested when a network is available; otherwise the
        // rows keep the visibility set in the layout.
        if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
            getDetails();
        } else {
            SnackBar.ShowSnackbar(rl, "No Internet Connection", this);
        }
        // AlertDialog.rl is static and is assigned in the dialog constructor, so this call must
        // come after the dialog is created above; tapping that view closes the dialog.
        AlertDialog.rl.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void onClick(View view) {
        // Each method row stores its name in Selected, tints its own icon colorPrimaryDark and
        // tints the other five unselectedcolor, so only one icon looks active. The addmoney case
        // acts on whatever Selected holds at that moment.
        switch (view.getId()) {
            case R.id.back:
                finish();
                // Uses the same exit animation as onBackPressed, so leaving by the back row and by
                // the system back key look alike.
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
                break;
            case R.id.razorpay:
                Selected = "Razorpay";
                rzpimg.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                paytmimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                upiimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                upigatewayimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                cfimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                ccimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                break;
            case R.id.paytm:
                Selected = "Paytm";
                paytmimg.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                upiimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                upigatewayimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                rzpimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                cfimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                ccimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                break;
            case R.id.cc:
                Selected = "CCAvenue";
                ccimg.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                upigatewayimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                paytmimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                rzpimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                upiimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                cfimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                break;
            case R.id.cashfree:
                Selected = "Cashfree";
                cfimg.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                upigatewayimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                paytmimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                rzpimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                upiimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                ccimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                break;
            case R.id.upigateway:
                Selected = "UpiGateway";
                upigatewayimg.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                upiimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                paytmimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                rzpimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                cfimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                ccimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                break;
            case R.id.upi:
                Selected = "Upi";
                upiimg.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                paytmimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                rzpimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                cfimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                upigatewayimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                ccimg.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                break;
            case R.id.addmoney:
                if (Selected != null && !Selected.isEmpty()) {
                    if (Selected.contentEquals("Upi")) {
                        try {
                            // getCurrentFocus can return null when no view has focus, which throws
                            // here; the empty catch lets the amount check still run.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                        }
                        // Only empty text and a single space are rejected; any other text, even
                        // non-numeric, reaches the app lookup.
                        if (amount_et.getText().toString().isEmpty()) {
                            SnackBar.ShowSnackbar(rl, "Pleas enter amount", this);
                        } else if (amount_et.getText().toString().contentEquals(" ")) {
                            SnackBar.ShowSnackbar(rl, "Amount cannot be empty", this);
                        } else {
                            // The lists are cleared first so that tapping the button again does
                            // not show duplicate apps.
                            if (appname != null) {
                                appname.clear();
                            }
                            if (appicon != null) {
                                appicon.clear();
                            }
                            if (package_Name != null) {
                                package_Name.clear();
                            }
                            Uri uri = new Uri.Builder()
                                    .scheme("upi")
                                    .authority("pay")
                                    .build();

                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            PackageManager packageManager = getApplicationContext().getPackageManager();
                            // MATCH_DEFAULT_ONLY keeps only activities that accept the default
                            // category, the same ones a plain startActivity could reach.
                            final List<ResolveInfo> appList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            for (ResolveInfo app : appList) {
                                final String appLabel = String.valueOf(app.activityInfo.loadLabel(packageManager));
                                // Amazon, Paytm and PhonePe are not offered as UPI apps
                                if (appLabel.toLowerCase().contains("amazon") || appLabel.toLowerCase().contains("paytm") || appLabel.toLowerCase().contains("phonepe")) {
                                    continue;
                                }
                                // The label, icon and component are added in the same iteration,
                                // which keeps the three lists index-aligned.
                                final Drawable appIcon = app.activityInfo.applicationInfo.loadIcon(packageManager);
                                appname.add(appLabel);
                                appicon.add(appIcon);
                                ComponentName componentName = new ComponentName(app.activityInfo.applicationInfo.packageName, app.activityInfo.name);
                                package_Name.add(componentName);
                            }
                            // If at least one app survives the filter, the picker dialog opens;
                            // otherwise the user is told there is no UPI app.
                            if (appname.size() > 0) {
                                runadapter();
                            } else {
                                SnackBar.ShowSnackbar(rl, "You don't have any UPI app.", this);
                            }
                        }
                    } else if (Selected.contentEquals("Paytm")) {
                        SnackBar.ShowSnackbar(rl, "Coming Soon", this);
                    } else if (Selected.contentEquals("Razorpay")) {
                        // The loader is shown before the asynchronous call, and each callback path
                        // of generateToken cancels it.
                        loader.show();
                        generateToken(amount_et.getText().toString());
                    } else if (Selected.contentEquals("Cashfree")) {
                        SnackBar.ShowSnackbar(rl, "Coming Soon", this);
                    } else if (Selected.contentEquals("UpiGateway")) {
                        // upigatewaypayment reads the amount itself from amount_et, so no argument
                        // is passed.
                        loader.show();
                        upigatewaypayment();
                    } else if (Selected.contentEquals("CCAvenue")) {
                        loader.show();
                        ccAvenueToken(amount_et.getText().toString());
                    }
                } else {
                    SnackBar.ShowSnackbar(rl, "Select Payment Method First", this);
                }
                break;
        }
    }


    /**
     * Builds a new adapter over the three current lists on every call and shows the shared dialog;
     * the adapter receives this activity together with those lists.
     */
    private void runadapter() {
        upi_adapter upi_adapter = new upi_adapter(this, appname, appicon, package_Name);
        dialog.rv.setAdapter(upi_adapter);
        dialog.show();
    }

    /**
     * Builds a UPI payment link from the server's order: pa is the payee id, pn the app name, tr
     * the order id, tn a fixed note, am the total amount and cu INR. The order id is kept in oid
     * first, because addBal_toWallet sends it as tokenId after the UPI app returns.
     */
    public void goToUpi(int position, upitokenres_dto res) {
        oid = res.getMOBILEAPPLICATION().getOrderId();
        Uri uri = new Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .appendQueryParameter("pa", res.getMOBILEAPPLICATION().getUpiId())
                .appendQueryParameter("pn", getResources().getString(R.string.app_name))
                .appendQueryParameter("tr", res.getMOBILEAPPLICATION().getOrderId())
                .appendQueryParameter("tn", "Add money to your wallet")
                .appendQueryParameter("am", res.getMOBILEAPPLICATION().getTotalAmount())
                .appendQueryParameter("cu", "INR")
                .build();

        Intent intent1 = new Intent();
        intent1.setAction(Intent.ACTION_VIEW);
        intent1.setData(uri);
        // Setting the component sends the link straight to the app picked at this position, with
        // no system chooser.
        intent1.setComponent(package_Name.get(position));
        // Below API 33 the launcher category is added to the intent; from API 33 on it is left
        // off.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            intent1.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        // The UPI app's result comes back to onActivityResult under UPI_PAYMENT_REQUEST_CODE.
        startActivityForResult(intent1, UPI_PAYMENT_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse slide animation after finishing, matching the back row in onClick.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    /**
     * Sends user id, the amount text and the token to the server, and on "Success" opens the
     * returned payment URL in WebViewActivity. A null body or a network failure only hides the
     * loader and shows no message.
     */
    private void upigatewaypayment() {
        HashMap<String, String> heder = new HashMap<>();
        heder.put("Authentication", auth_key);
        GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        PayementReq2.MobileApplication mobileApplication = new PayementReq2.MobileApplication(userId, amount_et.getText().toString(), token);
        PayementReq2 paymentRequest = new PayementReq2(mobileApplication);
        Call<TokenResponse> call = getDataService.qrpayment(heder, paymentRequest);
        call.enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                TokenResponse upi_res = response.body();
                if (upi_res == null) {
                    loader.cancel();
                    return;
                }
                // The response is compared only with "Success" and "Fail"; any other value leaves
                // the loader showing.
                if (upi_res.getMobileApplication().getResponse().equals("Success")) {
                    loader.cancel();
                    Intent intent = new Intent(Addmoney.this, WebViewActivity.class);
                    intent.putExtra("url", upi_res.getMobileApplication().getPayment_url());
                    startActivity(intent);
                } else if (upi_res.getMobileApplication().getResponse().equals("Fail")) {
                    String errorMsg = upi_res.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(rl, errorMsg, Addmoney.this);
                    loader.cancel();
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != UPI_PAYMENT_REQUEST_CODE) {
            return;
        }
        try {
            if (resultCode == RESULT_OK) {
                String response = data.getStringExtra("response");
                if (response != null) {
                    if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                        loader.show();
                        addBal_toWallet(response);
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", this);
                    }
                } else {
                    SnackBar.ShowSnackbar(rl, "Cancelled", this);
                }
            } else {
                loader.show();
                addBal_toWallet("");
            }
        } catch (Exception e) {
            loader.cancel();
            SnackBar.ShowSnackbar(rl, "Something went wrong", this);
        }

    }

    /**
     * Builds the query text userId, tokenId (oid) and tokenNumber, then appends the URL-decoded
     * UPI response after a final "&". For example, "Status%3DSUCCESS%26txnId%3DT1" decodes to
     * "Status=SUCCESS&txnId=T1", and an empty response leaves the text ending in "&". The text is
     * then encrypted with AesCipher, using hexArray and the decoded PASSWORD, Base64-encoded, and
     * appended to the native base URL and path.
     */
    private void addBal_toWallet(String response) {
        String Request = null;
        try {
            Request = "userId=" + userId + "&tokenId=" + oid + "&tokenNumber=" + token + "&" + URLDecoder.decode(response, "UTF-8");
            byte[] decoded = Base64.decode(PASSWORD, Base64.DEFAULT);
            String passwords = new String(decoded, StandardCharsets.UTF_8);

            AesCipher aesCipher = new AesCipher(hexArray);
            String encryptedRequest = aesCipher.encrypt(passwords, Request).getData();
            // Base64.DEFAULT wraps the output at 76 characters and ends it with a newline, so
            // those line breaks become part of the request.
            byte[] encodedBytes = Base64.encode(encryptedRequest.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            String encodedText = new String(encodedBytes);
            // The native base comes first, then the native path, then the encoded text; the whole
            // string is passed to getresupi.
            Request = getAddmoneyurl() + getAddmoney() + encodedText;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HashMap<String, String> heder = new HashMap<>();
        heder.put("Authentication", auth_key);
        GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<upires_dto> call = getDataService.getresupi(heder, Request);
        call.enqueue(new Callback<upires_dto>() {
            @Override
            public void onResponse(Call<upires_dto> call, Response<upires_dto> response) {
                upires_dto upi_res = response.body();
                if (upi_res == null) {
                    loader.cancel();
                    return;
                }
                if (upi_res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes synchronously, so "currentBalance" in preferences is updated
                    // before Thankyou_page starts.
                    preferences.edit().putString("currentBalance", upi_res.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    loader.cancel();
                    // Every field of the server response is forwarded as an extra so the receipt
                    // screen can show it without another request.
                    Intent intent = new Intent(Addmoney.this, Thankyou_page.class);
                    intent.putExtra("currentBalance", upi_res.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", upi_res.getMOBILEAPPLICATION().getRequestAmount());
                    intent.putExtra("PaymentStatus", upi_res.getMOBILEAPPLICATION().getPaymentStatus());
                    intent.putExtra("TransactionId", upi_res.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("TotalAmount", upi_res.getMOBILEAPPLICATION().getTotalAmount());
                    intent.putExtra("TransactionCharge", upi_res.getMOBILEAPPLICATION().getTransactionCharge());
                    intent.putExtra("date", upi_res.getMOBILEAPPLICATION().getDate());
                    intent.putExtra("Message", upi_res.getMOBILEAPPLICATION().getMessage());
                    startActivity(intent);
                } else if (upi_res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String errorMsg = upi_res.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rl, errorMsg, Addmoney.this);
                }
            }

            @Override
            public void onFailure(Call<upires_dto> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    /**
     * Requires the whole string to match: one or more word characters, dots or hyphens, then one
     * "@", then the same set again. "name.1@bank" matches, but "name@" and "a@b@c" do not.
     */
    public boolean isUpiValid(String upi) {
        String upiRegex = "^[\\w.-]+@[\\w.-]+$";
        return upi.matches(upiRegex);
    }

    /**
     * Sends user id, amount and the UPI id text to the server. On "Success" it builds an https
     * gateway URL from the returned key, the client's UPI id, a fresh transaction id, the amount,
     * outlet name, email and mobile, fixed udf values and a redirect address, and opens it outside
     * the app.
     */
    private void paymentGateway() {
        HashMap<String, String> heder = new HashMap<>();
        heder.put("Authentication", auth_key);
        GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_upi_req.MOBILEAPPLICATION request = new get_upi_req.MOBILEAPPLICATION(userId, amount_et.getText().toString(), upiId.getText().toString(), token);
        get_upi_req get_upi_req = new get_upi_req(request);
        Call<GetUpiRes> call = getDataService.getresupi(heder, get_upi_req);
        call.enqueue(new Callback<GetUpiRes>() {
            @Override
            public void onResponse(Call<GetUpiRes> call, Response<GetUpiRes> response) {
                GetUpiRes upi_res = response.body();
                if (upi_res == null) {
                    loader.cancel();
                    return;
                }
                if (upi_res.getMobileApplication().getResponse().equals("Success")) {
                    Uri.Builder upi_gateway = new Uri.Builder();
                    upi_gateway.scheme("https")
                            .authority("upigateway.com")
                            .appendPath("gateway")
                            .appendPath("android")
                            .appendQueryParameter("key", upi_res.getMobileApplication().getKey())
                            .appendQueryParameter("client_vpa", upiId.getText().toString())
                            .appendQueryParameter("client_txn_id", UUID.randomUUID().toString())
                            .appendQueryParameter("amount", amount_et.getText().toString())
                            .appendQueryParameter("p_info", "RECHARGE")
                            .appendQueryParameter("client_name", upi_res.getMobileApplication().getOutletName())
                            .appendQueryParameter("client_email", upi_res.getMobileApplication().getEmail())
                            .appendQueryParameter("client_mobile", upi_res.getMobileApplication().getMobileNumber())
                            .appendQueryParameter("udf1", "1")
                            .appendQueryParameter("udf2", "1")
                            .appendQueryParameter("udf3", "1")
                            .appendQueryParameter("redirect_url", "http://example.com");

                    Intent intent = new Intent(Intent.ACTION_VIEW, upi_gateway.build());
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Prefer Chrome, fall back to any browser
                    String packagename = "com.android.chrome";
                    // A specific browser package is tried first; if it is not installed,
                    // ActivityNotFoundException is thrown, and the package is cleared so the
                    // intent resolves to any browser. An exception in that second launch is not
                    // caught.
                    intent.setPackage(packagename);
                    try {
                        getApplicationContext().startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        packagename = null;
                        intent.setPackage(packagename);
                        getApplicationContext().startActivity(intent);
                    }
                } else if (upi_res.getMobileApplication().getResponse().equals("Fail")) {
                    String errorMsg = upi_res.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(rl, errorMsg, Addmoney.this);
                    loader.cancel();
                }
            }

            @Override
            public void onFailure(Call<GetUpiRes> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    /**
     * Fetches the charge table and the list of payment methods. Charges fill rv. Each method whose
     * name matches one of the six known names and whose isActive is "on" is made visible. For
     * example, [UPI on, Paytm off] shows only the UPI row. Rows are never hidden here, and names
     * that match none of the six are ignored.
     */
    private void getDetails() {
        HashMap<String, String> heder = new HashMap<>();
        heder.put("Authentication", auth_key);
        GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getbanklist_dto.MOBILEAPPLICATION request = new getbanklist_dto.MOBILEAPPLICATION(userId, token);
        getbanklist_dto bankListReq = new getbanklist_dto(request);
        Call<Getbanklistres> call = getDataService.getresBanklist(heder, bankListReq);
        call.enqueue(new Callback<Getbanklistres>() {
            @Override
            public void onResponse(Call<Getbanklistres> call, Response<Getbanklistres> response) {
                Getbanklistres getbanklistres = response.body();
                // A null body only cancels the loader; the method rows stay as the layout set
                // them.
                if (getbanklistres == null) {
                    loader.cancel();
                    return;
                }
                if (getbanklistres.getMobileApplication().getResponse().equals("Success")) {
                    charges_list_Adap chargeslistAdap = new charges_list_Adap(getApplicationContext(), getbanklistres.getMobileApplication().getChargeDetails());
                    rv.setAdapter(chargeslistAdap);
                    chargeslistAdap.notifyDataSetChanged();
                    Log.d("kok---", "res " + new Gson().toJson(getbanklistres.getMobileApplication().getPgDetails()));
                    // Works on a copy of the server list; an empty list leaves every row
                    // unchanged.
                    List<Getbanklistres.pgDetails> modelList = new ArrayList<>(getbanklistres.getMobileApplication().getPgDetails());
                    if (modelList.size() != 0) {
                        // Show only the payment methods that are switched on
                        for (int i = 0; i < modelList.size(); i++) {
                            if (modelList.get(i).getPgName().contentEquals("UPI")) {
                                if (modelList.get(i).getIsActive().equals("on")) {
                                    upi.setVisibility(View.VISIBLE);
                                }
                            } else if (modelList.get(i).getPgName().contentEquals("Paytm")) {
                                if (modelList.get(i).getIsActive().equals("on")) {
                                    paytm.setVisibility(View.VISIBLE);
                                }
                            } else if (modelList.get(i).getPgName().contentEquals("UpiGateway")) {
                                if (modelList.get(i).getIsActive().equals("on")) {
                                    upigateway.setVisibility(View.VISIBLE);
                                }
                            } else if (modelList.get(i).getPgName().contentEquals("Cashfree")) {
                                if (modelList.get(i).getIsActive().equals("on")) {
                                    cashfree.setVisibility(View.VISIBLE);
                                }
                            } else if (modelList.get(i).getPgName().contentEquals("Razorpay")) {
                                if (modelList.get(i).getIsActive().equals("on")) {
                                    razorpay.setVisibility(View.VISIBLE);
                                }
                            } else if (modelList.get(i).getPgName().contentEquals("CCAvenue")) {
                                if (modelList.get(i).getIsActive().equals("on")) {
                                    ccavenue.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } else if (getbanklistres.getMobileApplication().getResponse().equals("Fail")) {
                    // A "Fail" response shows a fixed message rather than the server's text.
                    SnackBar.ShowSnackbar(rl, "Unable to load payment methods", Addmoney.this);
                }
            }

            @Override
            public void onFailure(Call<Getbanklistres> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    /**
     * Requests a Razorpay order for the given amount, typed "PG". On "Success" the response's key,
     * total amount, order id and outlet name go to startPaymentgateway; a null body or a failure
     * only hides the loader.
     */
    private void generateToken(String amount) {
        HashMap<String, String> heder = new HashMap<>();
        heder.put("Authentication", auth_key);
        GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        pg_request.MOBILEAPPLICATION request = new pg_request.MOBILEAPPLICATION(userId, amount, "PG", token);
        pg_request pgReq = new pg_request(request);
        Call<pg_res> call = getDataService.getresRazorpay(heder, pgReq);
        call.enqueue(new Callback<pg_res>() {
            @Override
            public void onResponse(Call<pg_res> call, Response<pg_res> response) {
                pg_res pg_res = response.body();
                if (pg_res == null) {
                    loader.cancel();
                    return;
                }
                Log.d("kok---", "res " + new Gson().toJson(pg_res));
                if (pg_res.getMobileApplication().getResponse().equals("Success")) {
                    loader.cancel();

                    // Argument order matters: the response key becomes the Checkout order_id, and
                    // the numeric order id becomes the description.
                    startPaymentgateway(pg_res.getMobileApplication().getKey(), pg_res.getMobileApplication().getTotalAmount(), pg_res.getMobileApplication().getOrderId(), pg_res.getMobileApplication().getOutletName());
                } else if (pg_res.getMobileApplication().getResponse().equals("Fail")) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl, pg_res.getMobileApplication().getMessage(), Addmoney.this);
                }
            }

            @Override
            public void onFailure(Call<pg_res> call, Throwable t) {
                Log.d("kok---", "res err " + t.getMessage());
                loader.cancel();
            }
        });
    }

    /**
     * Requests encrypted parameters for the "CCAvenue" method and, on "Success", hands the
     * encrypted value, redirect and cancel URLs, order id and access code to PaymentgatewayFirst,
     * which continues the payment.
     */
    private void ccAvenueToken(String amount) {
        HashMap<String, String> heder = new HashMap<>();
        heder.put("Authentication", auth_key);

        GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        ccavenue_request.MOBILEAPPLICATION request = new ccavenue_request.MOBILEAPPLICATION(userId, amount, token);
        ccavenue_request reqq = new ccavenue_request(request);
        Call<ccavenue_res> call = getDataService.getresCcavenue(heder, reqq);
        call.enqueue(new Callback<ccavenue_res>() {
            @Override
            public void onResponse(Call<ccavenue_res> call, Response<ccavenue_res> response) {
                ccavenue_res res = response.body();
                if (res == null) {
                    loader.cancel();
                    return;
                }
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    loader.cancel();
                    Intent intent = new Intent(getApplicationContext(), PaymentgatewayFirst.class);
                    intent.putExtra("enc_val", res.getMobileApplication().getEnc_val());
                    intent.putExtra("redirect_url", res.getMobileApplication().getRedirect_url());
                    intent.putExtra("cancel_url", res.getMobileApplication().getCancel_url());
                    intent.putExtra("order_id", res.getMobileApplication().getOrderId());
                    intent.putExtra("access_code", res.getMobileApplication().getAccess_code());
                    startActivity(intent);
                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl, res.getMobileApplication().getMessage(), Addmoney.this);
                }
            }

            @Override
            public void onFailure(Call<ccavenue_res> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    /**
     * Keeps totalAmount as text in amount for the result screens, then opens Razorpay Checkout.
     * The key id comes from native getkey_id rather than from the key parameter, which is used as
     * the order_id option.
     */
    private void startPaymentgateway(String key, Integer totalAmount, Integer orderId, String outletName) {
        amount = String.valueOf(totalAmount);
        Checkout checkout = new Checkout();
        checkout.setKeyID(getkey_id());
        checkout.setImage(R.mipmap.logo);
        // sdkCheckIntegration checks the Razorpay setup against this activity before Checkout
        // opens.
        Checkout.sdkCheckIntegration(this);
        final Activity activity = this;
        try {
            JSONObject options = new JSONObject();
            options.put("name", outletName);
            options.put("description", orderId);
            options.put("order_id", key);
            options.put("theme.color", "#012b72");
            options.put("currency", "INR");
            // Razorpay reads amount in the smallest currency unit, so 50000 here means 500 rupees;
            // the server's total is passed unchanged.
            options.put("amount", totalAmount);
            options.put("prefill.contact", mob);
            options.put("prefill.email", email);
            JSONObject readonlyObj = new JSONObject();
            // Marking email and contact read-only keeps the prefilled mob and email values from
            // being edited in Checkout.
            readonlyObj.put("email", "true");
            readonlyObj.put("contact", "true");
            options.put("readonly", readonlyObj);
            // Checkout reports the outcome to this activity through onPaymentSuccess or
            // onPaymentError; a JSONException while building options skips opening it.
            checkout.open(activity, options);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPaymentSuccess(String s) {
        // s is the payment id Razorpay returns. The pattern gives a two-digit day, full month
        // name, four-digit year and 12-hour time with AM/PM, taken from the device clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy hh:mm a");
        Date date = new Date();
        String currentDateTimeString = simpleDateFormat.format(date);
        Intent intent = new Intent(this, Thankyou_razorpay.class);
        intent.putExtra("PaymentId", s);
        intent.putExtra("TotalAmount", amount);
        intent.putExtra("date", currentDateTimeString);
        intent.putExtra("Message", "Success");
        intent.putExtra("PaymentStatus", "Success");
        startActivity(intent);
    }

    @Override
    public void onPaymentError(int i, String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy hh:mm a");
        Date date = new Date();
        String currentDateTimeString = simpleDateFormat.format(date);
        Intent intent = new Intent(this, Thankyou_razorpay.class);
        intent.putExtra("PaymentId", "Payment  Cancelled");
        intent.putExtra("TotalAmount", amount);
        intent.putExtra("date", currentDateTimeString);
        intent.putExtra("Message", "Failed");
        intent.putExtra("PaymentStatus", "Failure");
        startActivity(intent);
    }

    // Values supplied by the native library
    public native String getdata();

    /**
     * Returns Base64 text that onCreate decodes into hexArray.
     */
    public native String getdata2();

    /**
     * Supplies the Razorpay key id set on Checkout in startPaymentgateway.
     */
    public native String getkey_id();

    /**
     * Path placed between getAddmoneyurl's base and the encoded request in addBal_toWallet.
     */
    public native String getAddmoney();

    /**
     * Base URL that starts the addBal_toWallet request string.
     */
    public native String getAddmoneyurl();

    /**
     * Dialog that shows the UPI app picker. rl and rv are static, so the activity reaches them as
     * AlertDialog.rl and dialog.rv, and each new instance overwrites them.
     */
    public static class AlertDialog extends Dialog {
        public static RelativeLayout rl;
        public static RecyclerView rv;
        LinearLayoutManager linearLayoutManager;

        public AlertDialog(Context context, int theme) {
            super(context, theme);
            // The content view is set in the constructor, so rl and rv exist before onCreate adds
            // the click listener or runadapter attaches an adapter.
            setContentView(R.layout.dialog_upi_apps);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            rl = (RelativeLayout) findViewById(R.id.rl);
            rv = (RecyclerView) findViewById(R.id.rv);
            linearLayoutManager = new LinearLayoutManager(getContext());
            // RecyclerView shows no items without a layout manager; this one lists the apps in a
            // single vertical column.
            rv.setLayoutManager(linearLayoutManager);
        }
    }

}
