/*
 * Shows a two-column grid of the products in one subcategory, whose name and id arrive as intent
 * extras. onCreate reads the saved auth key, user id and token, sets up the grid, and calls
 * getProducts only when a network connection is available. getProducts posts the credentials,
 * subcategory id and index, then fills the grid from the reply. A shimmer placeholder starts in
 * onResume and is stopped and hidden by each handled reply branch and by network failure. The back
 * tile closes the screen with a slide-out, and the cart tile opens Cart.
 */
package com.app.adharmoney.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Adapter.product_Adapter;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.GetProductReq;
import com.app.adharmoney.Dto.Response.GetProductRes;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Product_list extends AppCompatActivity {
    /**
     * The auth key, user id and token come from shared preferences, and pro_name and id come from
     * the intent extras; getProducts sends all but pro_name.
     */
    String auth_key,userId,token,pro_name,id;
    SharedPreferences preferences;
    RecyclerView pro_list;
    /**
     * Sent as text in the product request; the shown code only ever sets it to 0, so the request
     * carries "0".
     */
    int index = 0;
    GridLayoutManager manager;
    TextView name;
    RelativeLayout back,cart;
    LinearLayout rl;
    CustomLoader loader;
    /**
     * Placeholder shown while the product request is pending; it is hidden on a null body, on
     * Success, on Fail and on network failure.
     */
    ShimmerFrameLayout mShimmerViewContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(Product_list.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader=new CustomLoader(Product_list.this, android.R.style.Theme_Translucent_NoTitleBar);
        pro_list = (RecyclerView) findViewById(R.id.pro_list);
        name = (TextView) findViewById(R.id.amountRangeTv);
        back = (RelativeLayout) findViewById(R.id.back);
        rl = (LinearLayout) findViewById(R.id.rl);
        cart = (RelativeLayout) findViewById(R.id.cart);
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        // Keys that were never saved come back as null, and those nulls go into the request header
        // and body as they are.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);


        index = 0;
        // The 2 sets the column count, so products fill rows of two cells each.
        manager = new GridLayoutManager(Product_list.this,2);
        pro_list.setLayoutManager(manager);

        pro_name = getIntent().getStringExtra("subcat_name");
        id = getIntent().getStringExtra("subcat_id");
        name.setText(pro_name);
        // Without a connection, only a snackbar is shown and no request is made.
        boolean res = Utils.isNetworkConnectedAvail(Product_list.this);
        if (res == true) {
            getProducts();
        } else {
            SnackBar.ShowSnackbar(rl, "No Internet Connection", Product_list.this);
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called after finish so that closing this screen plays the slide-out-to-right
                // animation instead of the default one.
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });


        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Product_list.this, Cart.class);
                startActivity(intent);
            }
        });


    }

    /**
     * Builds an authenticated request for the current subcategory and sends it asynchronously; all
     * UI updates happen in the callback.
     */
    private void getProducts() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        // Argument order is user id, subcategory id, index as text, token; with index 0 the third
        // value is "0".
        GetProductReq.MobileApplication mobileApplication = new GetProductReq.MobileApplication(userId,id,String.valueOf(index),token);

        Call<GetProductRes> call = getDataService.getresProductList(map,new GetProductReq(mobileApplication));

        // enqueue returns at once; Retrofit on Android delivers these callbacks on the main
        // thread, so they can touch views directly.
        call.enqueue(new Callback<GetProductRes>() {
            @Override
            public void onResponse(Call<GetProductRes> call, Response<GetProductRes> response) {
                GetProductRes res = response.body();
                // A null body, such as from a non-2xx HTTP status, only hides the placeholder and
                // shows no message.
                if (res == null) {
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    return;
                }

                // The comparison is exact and case-sensitive; a value other than "Success" or
                // "Fail" matches neither branch, so nothing below runs.
                if (res.getMobileApplication().getResponse().equals("Success")) {

                    if (res.getMobileApplication().getProductList().size() > 0) {
                        // The adapter receives the whole response object rather than only the
                        // product list.
                        product_Adapter adapter = new product_Adapter(Product_list.this, res);
                        pro_list.setAdapter(adapter);

                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                    } else {
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        // A successful reply with an empty list leaves the grid without an adapter
                        // and shows this message.
                        SnackBar.ShowSnackbar(rl, "No Record Found", Product_list.this);
                    }

                }
                else if (res.getMobileApplication().getResponse().equals("Fail")) {

                    String msg = res.getMobileApplication().getMessage();
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    // On "Fail" the server's own message is shown to the user.
                    SnackBar.ShowSnackbar(rl, msg, Product_list.this);

                }
            }

            @Override
            public void onFailure(Call<GetProductRes> call, Throwable t) {
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                // Network or parsing errors end up here; the user gets a generic retry message.
                SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", Product_list.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first launch this runs after onCreate, so the placeholder animates while the request
        // started there is pending.
        mShimmerViewContainer.startShimmerAnimation();
    }
}
