/*
 * Shows the signed-in user's cart, lets them edit the delivery address in a pop-up dialog, and
 * places the order. onCreate reads the stored credentials into static fields, loads the cart, and
 * wires click and text handlers to both the activity views and the dialog's static views. Every
 * server request sends a header map with the "Authentication" key and a body carrying userId and
 * token, and each branches on a "Success" or "Fail" response string. The cart response is kept in
 * `model`, so the address button can prefill the dialog from it. AlertDialog2 must be constructed
 * before any of its static views are touched.
 */
package com.app.adharmoney.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Adapter.cart_Adapter;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.GetAddressReq;
import com.app.adharmoney.Dto.Request.GetCartReq;
import com.app.adharmoney.Dto.Request.placeorder_req_dto;
import com.app.adharmoney.Dto.Response.GetAddressRes;
import com.app.adharmoney.Dto.Response.GetCartRes;
import com.app.adharmoney.Dto.Response.GetOrderRes;
import com.app.adharmoney.Dto.Response.GetPinDetailRes;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Cart extends AppCompatActivity {


    LinearLayoutManager linearLayoutManager;
    /**
     * Public static, so these views can be reached through the class name without a Cart
     * reference. Each onCreate overwrites them with the newest activity's views.
     */
    public static RelativeLayout rl;
    public static TextView total;
    public static RecyclerView rv;
    TextView name_, addr_;
    RelativeLayout close, change;
    Button order;
    /**
     * Filled in onCreate from SharedPreferences, and null when a key was never stored. Every
     * request built in this class passes userId and token in its body and auth_key as the header
     * value.
     */
    public static String auth_key, userId, token;
    SharedPreferences preferences;
    /**
     * Latest cart response, assigned in getcart_detail. It stays null until that response arrives,
     * and the change handler checks for null before prefilling the dialog.
     */
    GetCartRes model;
    /**
     * Built as "home, address, pin". For example, home "12", address "Main Road" and pin "110001"
     * give "12, Main Road, 110001".
     */
    String complete_Addr;
    ShimmerFrameLayout mShimmerViewContainer;
    /**
     * Shown just before place_order and update_address. It is cancelled in their callbacks on a
     * null body, a "Success" or "Fail" response, and on failure.
     */
    CustomLoader loader;
    AlertDialog2 dialog2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Has to run before the listeners below, because the AlertDialog2 constructor is what
        // assigns the static close, pin and apply views they use. If it moved later, those lines
        // would dereference null.
        dialog2 = new AlertDialog2(Cart.this, R.style.ThemeDialogCustom);
        // Lets the dialog shrink when the soft keyboard opens, so the lower input fields stay
        // reachable.
        dialog2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        rl = findViewById(R.id.rl);
        total = findViewById(R.id.total);
        name_ = findViewById(R.id.name_);
        addr_ = findViewById(R.id.addr_);
        close = findViewById(R.id.back);
        rv = findViewById(R.id.cart_list);
        change = findViewById(R.id.change);
        order = findViewById(R.id.order);
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        // The cart is requested once, and only when a connection is available at creation time.
        // Otherwise only a snackbar is shown.
        if (Utils.isNetworkConnectedAvail(Cart.this)) {
            getcart_detail();
        } else {
            SnackBar.ShowSnackbar(rl, "No Internet Connection", Cart.this);
        }

        AlertDialog2.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });

        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prefills only when a cart response with an address has arrived. If not, the
                // dialog opens with whatever its fields already hold.
                if (model != null && model.getMobileApplication().getAddressDetail() != null) {
                    AlertDialog2.name.setText(model.getMobileApplication().getAddressDetail().getDeliveryName());
                    AlertDialog2.pin.setText(model.getMobileApplication().getAddressDetail().getDeliveryPinCode());
                    AlertDialog2.house.setText(model.getMobileApplication().getAddressDetail().getDeliveryHome());
                    AlertDialog2.address.setText(model.getMobileApplication().getAddressDetail().getDeliveryAddress());
                }
                dialog2.show();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Called after finish() so the exit uses the slide-out-right animation instead of
                // the default one.
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

        AlertDialog2.pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A complete 6-digit pin code triggers the district/state lookup
                if (editable.length() == 6) {
                    getDetails(String.valueOf(editable));
                } else if (editable.length() < 6) {
                    // Dropping below six digits hides the city shown by an earlier lookup. A
                    // seventh digit changes neither the lookup nor the city.
                    AlertDialog2.city.setVisibility(View.GONE);
                }
            }


        });

        AlertDialog2.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in field order, and only the first empty field gets a snackbar,
                // so a request is sent only when all four fields are non-empty. Only the length is
                // checked, so a field holding just spaces passes.
                if (AlertDialog2.name.getText().toString().length() == 0) {
                    SnackBar.ShowSnackbar(AlertDialog2.rl, "Enter name", Cart.this);
                } else if (AlertDialog2.pin.getText().toString().length() == 0) {
                    SnackBar.ShowSnackbar(AlertDialog2.rl, "Enter Pin number", Cart.this);
                } else if (AlertDialog2.house.getText().toString().length() == 0) {
                    SnackBar.ShowSnackbar(AlertDialog2.rl, "Enter house number", Cart.this);
                } else if (AlertDialog2.address.getText().toString().length() == 0) {
                    SnackBar.ShowSnackbar(AlertDialog2.rl, "Enter address", Cart.this);
                } else {
                    if (Utils.isNetworkConnectedAvail(Cart.this)) {
                        // The loader is shown here and cancelled inside update_address's
                        // callbacks.
                        loader.show();
                        update_address();
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", Cart.this);
                    }
                }
            }
        });

        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNetworkConnectedAvail(Cart.this)) {
                    loader.show();
                    place_order();
                } else {
                    SnackBar.ShowSnackbar(rl, "No Internet Connection", Cart.this);
                }
            }
        });

    }

    /**
     * Looks up a six-digit pin code asynchronously by appending it to a lookup URL. On "Success"
     * with at least one post office, it fills the dialog's city line with "District, State" and
     * shows it. An "Error" status, a null body, an empty list or a network failure leaves the city
     * line unchanged.
     */
    private void getDetails(String input) {
        final String url = "http://www.postalpincode.in/api/pincode/" + input;
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        service.getPinDetail(url).enqueue(new Callback<GetPinDetailRes>() {
            @Override
            public void onResponse(Call<GetPinDetailRes> call, Response<GetPinDetailRes> response) {
                GetPinDetailRes model = response.body();
                if (model == null) {
                    return;
                }
                if (model.getStatus().equals("Success")) {
                    String location;
                    if (model.getPostOffice().size() > 0) {
                        // Only the first post office is used. A pin that maps to several offices
                        // shows the district and state of element 0.
                        location = model.getPostOffice().get(0).getDistrict() + ", " + model.getPostOffice().get(0).getState();
                        AlertDialog2.city.setText(location);
                        AlertDialog2.city.setVisibility(View.VISIBLE);
                    }
                } else if (model.getStatus().equals("Error")) {
                }
            }

            @Override
            public void onFailure(Call<GetPinDetailRes> call, Throwable t) {

            }
        });
    }

    /**
     * Asks the server to place the order for this user. The body holds only userId and token, so
     * the order comes from the cart and address stored on the server.
     */
    private void place_order() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        placeorder_req_dto.MOBILEAPPLICATION mobileapplication = new placeorder_req_dto.MOBILEAPPLICATION(Cart.userId, Cart.token);
        service.getresOrder(map, new placeorder_req_dto(mobileapplication)).enqueue(new Callback<GetOrderRes>() {

            @Override
            public void onResponse(Call<GetOrderRes> call, Response<GetOrderRes> response) {
                GetOrderRes model = response.body();
                if (model == null) {
                    loader.cancel();
                    return;
                }
                // On "Success" the server's message is shown in a toast and Dashboard is started.
                // Cart is not finished, so it stays on the back stack.
                if (model.getMobileApplication().getResponse().equals("Success")) {

                    String message = model.getMobileApplication().getMessage();
                    Toast.makeText(Cart.this, message, Toast.LENGTH_SHORT).show();
                    loader.cancel();
                    Intent intent = new Intent(Cart.this, Dashboard.class);
                    startActivity(intent);
                } else if (model.getMobileApplication().getResponse().equals("Fail")) {
                    String message = model.getMobileApplication().getMessage();
                    // A "Fail" message is shown on the activity's root layout, and the user can
                    // tap order again.
                    SnackBar.ShowSnackbar(rl, message, Cart.this);
                    loader.cancel();
                }
            }

            @Override
            public void onFailure(Call<GetOrderRes> call, Throwable t) {
                loader.cancel();
            }
        });
    }


    /**
     * Fetches the cart and fills the screen. On "Success" it attaches a cart_Adapter built from
     * the whole response, shows the total, and shows the address when one exists. The shimmer
     * placeholder is stopped and hidden on a null body, "Success", "Fail" and network failure.
     */
    private void getcart_detail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        GetCartReq.MobileApplication mobileApplication = new GetCartReq.MobileApplication(Cart.userId, Cart.token);
        service.getresCart(map, new GetCartReq(mobileApplication)).enqueue(new Callback<GetCartRes>() {

            @Override
            public void onResponse(Call<GetCartRes> call, Response<GetCartRes> response) {
                // Assigns the field rather than a local, so a "Fail" or null response also
                // replaces what the change handler later reads.
                model = response.body();
                if (model == null) {
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    return;
                }
                if (model.getMobileApplication().getResponse().equals("Success")) {

                    cart_Adapter addapter = new cart_Adapter(Cart.this, model);
                    rv.setAdapter(addapter);
                    // The total is shown with "₹ " before its toString() form.
                    total.setText("₹ " + model.getMobileApplication().getTotalAmount().toString());
                    if (model.getMobileApplication().getAddressDetail() != null) {
                        name_.setText(model.getMobileApplication().getAddressDetail().getDeliveryName());
                        complete_Addr = model.getMobileApplication().getAddressDetail().getDeliveryHome() + ", " + model.getMobileApplication().getAddressDetail().getDeliveryAddress() + ", " + model.getMobileApplication().getAddressDetail().getDeliveryPinCode();
                        addr_.setText(complete_Addr);
                    }
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);

                } else if (model.getMobileApplication().getResponse().equals("Fail")) {
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    String message = model.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(rl, message, Cart.this);
                }
            }

            @Override
            public void onFailure(Call<GetCartRes> call, Throwable t) {
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The address dialog. Its views are stored in public static fields so Cart's handlers can
     * reach them through the class name. Each new instance overwrites those fields, so they always
     * point to the most recently built dialog.
     */
    public static class AlertDialog2 extends Dialog {
        public static Button apply;
        public static RelativeLayout close, rl;
        public static TextInputEditText address, house, pin, name;
        public static TextView city;

        public AlertDialog2(final Context context, int theme) {
            super(context, theme);
            this.setContentView(R.layout.dialog_address);
            // Applies the same font replacement as the activity, using the dialog's own context.
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            rl = findViewById(R.id.rl);
            apply = findViewById(R.id.send);
            address = findViewById(R.id.addr);
            house = findViewById(R.id.house);
            pin = findViewById(R.id.pin);
            name = findViewById(R.id.amountRangeTv);
            city = findViewById(R.id.city);

        }
    }

    /**
     * Sends the dialog's current field values as the new delivery address. The text is read when
     * this method runs, not when apply was tapped. On "Success" the header lines are rebuilt from
     * the address the server returns, not from the dialog text, and the dialog is dismissed. The
     * `model` field is left unchanged, so reopening the dialog prefills from the cart response.
     */
    private void update_address() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        // The constructor takes userId, name, house, pin, address and token in that order.
        // Swapping the arguments would send fields under the wrong keys.
        GetAddressReq.MobileApplication mobileApplication = new GetAddressReq.MobileApplication(Cart.userId, AlertDialog2.name.getText().toString(), AlertDialog2.house.getText().toString(), AlertDialog2.pin.getText().toString(), AlertDialog2.address.getText().toString(), Cart.token);
        service.getresAddress(map, new GetAddressReq(mobileApplication)).enqueue(new Callback<GetAddressRes>() {

            @Override
            public void onResponse(Call<GetAddressRes> call, Response<GetAddressRes> response) {
                GetAddressRes model = response.body();
                if (model == null) {
                    loader.cancel();
                    return;
                }
                if (model.getMobileApplication().getResponse().equals("Success")) {
                    name_.setText(model.getMobileApplication().getAddressDetail().getDeliveryName());
                     complete_Addr = model.getMobileApplication().getAddressDetail().getDeliveryHome() + ", " + model.getMobileApplication().getAddressDetail().getDeliveryAddress() + ", "  + model.getMobileApplication().getAddressDetail().getDeliveryPinCode();
                     addr_.setText(complete_Addr);

                    String message = model.getMobileApplication().getMessage();
                    loader.cancel();
                    dialog2.dismiss();
                    // Shown on the activity layout, because the dialog has just been dismissed.
                    SnackBar.ShowSnackbar(rl, message, Cart.this);
                } else if (model.getMobileApplication().getResponse().equals("Fail")) {
                    String message = model.getMobileApplication().getMessage();
                    // A "Fail" message goes to the dialog's own layout, and the dialog stays open
                    // so the user can correct the fields and apply again.
                    SnackBar.ShowSnackbar(AlertDialog2.rl, message, Cart.this);
                    loader.cancel();
                }
            }

            @Override
            public void onFailure(Call<GetAddressRes> call, Throwable t) {
                loader.cancel();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarts the shimmer on every resume, including the first one right after onCreate. Once
        // a cart callback has set the container to GONE, the restarted animation is not visible.
        mShimmerViewContainer.startShimmerAnimation();
    }

}
