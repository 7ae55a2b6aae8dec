/*
 * Shows one product, identified by the "pro_id" extra, and lets the user add it to the cart.
 * onCreate reads the auth key, user id and token from the "Mypreference" preferences. If a network
 * is available it then calls getProduct_detail, whose callback fills the image pager, price and
 * discount texts, shipping and description. That callback also shows the size and colour pickers
 * only when the product has sizes or colours. The add button checks that a required colour or size
 * was chosen and then calls AddToCart, which sends the static selections col_ and size_ with the
 * same credentials. Both requests show the loader before starting, and the callbacks cancel it.
 */
package com.app.adharmoney.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Adapter.color_Adapter;
import com.app.adharmoney.Adapter.size_Adapter;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.CustomPagerAdapter2;
import com.app.adharmoney.Classes.CustomViewPager;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.GetAddCartReq;
import com.app.adharmoney.Dto.Request.GetProductDetail_Req;
import com.app.adharmoney.Dto.Response.GetAddCartRes;
import com.app.adharmoney.Dto.Response.GetProductDetailRes;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Product_detail extends AppCompatActivity {

    CustomViewPager mViewPager;
    CustomPagerAdapter2 mCustomPagerAdapter;

    /**
     * Each entry holds one image URL under the key "imgUrl"; it is the data list given to the
     * pager adapter.
     */
    ArrayList<HashMap<String, String>> proimg_list = new ArrayList<>();
    RelativeLayout rl;

    CardView color_picker, size_picker;
    RecyclerView colorRv, sizeRv;
    /**
     * Public static selections, so they outlive this activity; onCreate clears them and AddToCart
     * sends their current values.
     */
    public static String col_ = "";
    public static String size_ = "";
    GridLayoutManager manager;
    LinearLayoutManager manager2;


    TextView name, price, dis_type, disc, shipping, desc, return_days, cancellation;
    String pro_id, auth_key, userId, token;

    CustomLoader loader;
    SharedPreferences preferences;
    RelativeLayout add, close, go;
    WormDotsIndicator dotsIndicator;
    /**
     * Start false and turn true only when the detail response lists sizes or colours, which makes
     * that choice required before adding to cart.
     */
    Boolean isColor = false, isSize = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Slides this screen in from the right; the close button reverses this with
        // out_from_right.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);

        mViewPager = (CustomViewPager) findViewById(R.id.pager);
        rl = (RelativeLayout) findViewById(R.id.rl);

        add = (RelativeLayout) findViewById(R.id.add);
        go = (RelativeLayout) findViewById(R.id.go);
        close = (RelativeLayout) findViewById(R.id.close);
        dotsIndicator = (WormDotsIndicator) findViewById(R.id.worm_dots_indicator);
        name = (TextView) findViewById(R.id.proname);
        price = (TextView) findViewById(R.id.price);
        dis_type = (TextView) findViewById(R.id.dtype);
        disc = (TextView) findViewById(R.id.dprice);
        shipping = (TextView) findViewById(R.id.shipping);
        desc = (TextView) findViewById(R.id.desc);
        return_days = (TextView) findViewById(R.id.ret);
        cancellation = (TextView) findViewById(R.id.cancel);

        size_picker = (CardView) findViewById(R.id.sizepicker);
        color_picker = (CardView) findViewById(R.id.colorpicker);

        sizeRv = (RecyclerView) findViewById(R.id.size_rv);
        colorRv = (RecyclerView) findViewById(R.id.color_rv);
        col_ = "";
        size_ = "";

        // Any missing key reads as null, and that null is what the requests carry.
        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        Intent i = getIntent();
        pro_id = i.getStringExtra("pro_id");

        // Sizes sit in a four-column grid, colours in one horizontal row.
        manager = new GridLayoutManager(this, 4);
        sizeRv.setLayoutManager(manager);

        manager2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        colorRv.setLayoutManager(manager2);

        // Without a connection no request is made and the screen keeps its layout defaults.
        if (Boolean.valueOf(Utils.isNetworkConnectedAvail(this))) {
            loader.show();
            getProduct_detail();
        } else {
            SnackBar.ShowSnackbar(rl, "No Internet Connection", this);
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Product_detail.this.finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);

            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Colour is checked before size, so with both missing only the colour message
                // shows.
                if (isColor && col_.length() == 0) {
                    SnackBar.ShowSnackbar(rl, "PLease select a colour", Product_detail.this);
                }
                else if (isSize && size_.length() == 0) {
                    SnackBar.ShowSnackbar(rl, "PLease select a size", Product_detail.this);
                }

                else {
                    // The loader is shown here and cancelled in AddToCart's callbacks.
                    if (Boolean.valueOf(Utils.isNetworkConnectedAvail(Product_detail.this))) {
                        loader.show();
                        AddToCart();
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", Product_detail.this);
                    }
                }


            }
        });


        // Opens the cart on top of this screen without finishing it.
        go.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(Product_detail.this, Cart.class);
                startActivity(i);
            }
        });

    }

    /**
     * Posts the add-to-cart request with the auth key as an "Authentication" header and the user
     * id, product id, chosen colour, chosen size and token as the body. A null body, a "Success"
     * or "Fail" reply and a network failure each cancel the loader and show a snackbar.
     */
    private void AddToCart() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetAddCartReq.MobileApplication mobileApplication = new GetAddCartReq.MobileApplication(userId, pro_id, col_, size_, token);
        GetAddCartReq postAddCartReq = new GetAddCartReq(mobileApplication);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);


        Call<GetAddCartRes> call = service.getresAddtoCart(map, postAddCartReq);

        call.enqueue(new Callback<GetAddCartRes>() {
            @Override
            public void onResponse(Call<GetAddCartRes> call, Response<GetAddCartRes> response) {
                GetAddCartRes resource = response.body();
                if (resource == null) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", Product_detail.this);
                    return;
                }

                // Success and Fail are handled the same way: the server message is shown as is.
                if (resource.getMobileApplication().getResponse().equals("Success")) {
                    String message = resource.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(rl, message, Product_detail.this);
                    loader.cancel();
                } else if (resource.getMobileApplication().getResponse().equals("Fail")) {
                    String message = resource.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(rl, message, Product_detail.this);
                    loader.cancel();
                }

            }

            @Override
            public void onFailure(Call<GetAddCartRes> call, Throwable t) {
                loader.cancel();
                SnackBar.ShowSnackbar(rl, "Unable to add to cart, please try again", Product_detail.this);

            }
        });


    }


    /**
     * Requests the product's details with the same header and credentials, then binds the reply to
     * the views. It also decides from the reply whether size and colour pickers appear. A null
     * body or network failure shows an error snackbar instead.
     */
    private void getProduct_detail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetProductDetail_Req.MobileApplication mobileApplication = new GetProductDetail_Req.MobileApplication(userId, pro_id, token);
        GetProductDetail_Req postProdDetailReq = new GetProductDetail_Req(mobileApplication);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);


        Call<GetProductDetailRes> call = service.getresProductDetail(map, postProdDetailReq);


        call.enqueue(new Callback<GetProductDetailRes>() {
            @Override
            public void onResponse(Call<GetProductDetailRes> call, Response<GetProductDetailRes> response) {
                GetProductDetailRes resource = response.body();
                if (resource == null) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", Product_detail.this);
                    return;
                }
                if (resource.getMobileApplication().getResponse().equals("Success")) {

                    // Cleared first so images from an earlier load are not repeated.
                    if (proimg_list != null) {
                        proimg_list.clear();
                    }
                    for (int k = 0; k < resource.getMobileApplication().getProductDetails().getImages().size(); k++) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("imgUrl", resource.getMobileApplication().getProductDetails().getImages().get(k).getImageLink());
                        proimg_list.add(map);
                    }

                    // A new adapter is built on each successful load, and the dots indicator is
                    // then bound to the pager that holds it.
                    mCustomPagerAdapter = new CustomPagerAdapter2(Product_detail.this, proimg_list);
                    mViewPager.setAdapter(mCustomPagerAdapter);

                    dotsIndicator.setViewPager(mViewPager);


                    name.setText(resource.getMobileApplication().getProductDetails().getProductName());
                    // The rupee sign prefixes the raw price string from the server.
                    price.setText("\u20B9" + resource.getMobileApplication().getProductDetails().getProductPrice());
                    return_days.setText(resource.getMobileApplication().getProductDetails().getReturnDay());
                    cancellation.setText(resource.getMobileApplication().getProductDetails().getCancellation());


                    // "P" means a percent discount and "F" a flat amount; for any other type the
                    // price is not struck through and no discounted price is written.
                    if (resource.getMobileApplication().getProductDetails().getDiscountType().contentEquals("P")) {

                        // Price and discount strings must parse as numbers. Example: price "500"
                        // and discount "10" give disc_p 0.1, discount_amount 50 and discount_price
                        // 450.0, shown as "₹450.0" with "(10% OFF)".
                        float disc_p = (Float.parseFloat(resource.getMobileApplication().getProductDetails().getDiscountPrice())) / 100;
                        float discount_amount = Float.parseFloat(resource.getMobileApplication().getProductDetails().getProductPrice()) * disc_p;
                        float discount_price = Float.parseFloat(resource.getMobileApplication().getProductDetails().getProductPrice()) - discount_amount;
                        price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        disc.setText("\u20B9" + discount_price);
                        dis_type.setText("(" + resource.getMobileApplication().getProductDetails().getDiscountPrice() + "% OFF)");


                    } else if (resource.getMobileApplication().getProductDetails().getDiscountType().contentEquals("F")) {

                        // Flat discount is subtracted directly: price "500" with discount "50"
                        // gives 450.0, shown as "₹450.0" with "(₹50 OFF)".
                        float discount_price = Float.parseFloat(resource.getMobileApplication().getProductDetails().getProductPrice()) - Float.parseFloat(resource.getMobileApplication().getProductDetails().getDiscountPrice());
                        price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        disc.setText("\u20B9" + discount_price);
                        dis_type.setText("(\u20B9" + resource.getMobileApplication().getProductDetails().getDiscountPrice() + " OFF)");

                    }

                    shipping.setText("\u20B9" + resource.getMobileApplication().getProductDetails().getShippingCharge());


                    // The adapters get the whole response and take their lists from it.
                    if (resource.getMobileApplication().getProductDetails().getSize().size() > 0) {
                        size_Adapter sizeAdapter = new size_Adapter(Product_detail.this, resource);
                        sizeRv.setAdapter(sizeAdapter);
                        size_picker.setVisibility(View.VISIBLE);
                        isSize = true;
                    } else {
                        size_picker.setVisibility(View.GONE);
                    }


                    if (resource.getMobileApplication().getProductDetails().getColor().size() > 0) {
                        color_Adapter colorAdapter = new color_Adapter(Product_detail.this, resource);
                        colorRv.setAdapter(colorAdapter);
                        color_picker.setVisibility(View.VISIBLE);
                        isColor = true;
                    } else {
                        color_picker.setVisibility(View.GONE);
                    }

                    String des = resource.getMobileApplication().getProductDetails().getProductDiscription();

                    // On API 24 and above the description is parsed as HTML; on older devices it
                    // is shown as plain text, tags included.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        desc.setText(Html.fromHtml(des, Html.FROM_HTML_MODE_LEGACY));

                    } else {
                        desc.setText(des);
                    }
                    loader.cancel();

                } else if (resource.getMobileApplication().getResponse().equals("Fail")) {
                    String message = resource.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(rl, message, Product_detail.this);
                    loader.cancel();
                }

            }

            // Any transport failure ends the loader and reports that details could not be loaded.
            @Override
            public void onFailure(Call<GetProductDetailRes> call, Throwable t) {
                loader.cancel();
                SnackBar.ShowSnackbar(rl, "Unable to load product details, please try again", Product_detail.this);

            }
        });


    }
}
