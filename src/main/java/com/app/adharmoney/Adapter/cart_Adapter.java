/*
 * Shows the cart items of a GetCartRes response as rows with name, price, quantity, shipping fee
 * and image, and lets each row raise, lower or remove its item through a quantity request to the
 * server. A tap shows a transparent overlay and sends the row's cart item id with an action code.
 * The asynchronous reply then either rebuilds the list with a new adapter on Cart.rv and updates
 * Cart.total, or shows the server message in a snackbar. The response is held in a static field,
 * and the request takes its user id, token and auth key from static fields of Cart.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Cart;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.transparent_bg;
import com.app.adharmoney.Dto.Request.GetQuantityReq;
import com.app.adharmoney.Dto.Response.GetCartRes;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class cart_Adapter extends RecyclerView.Adapter<cart_Adapter.CatViewHolder> {

    /**
     * Like transparentBg and preference, this is assigned in onCreateViewHolder, so each newly
     * created row replaces the previous instance held by the adapter.
     */
    CustomLoader loader;

    transparent_bg transparentBg;

    private final Context mContext;
    SharedPreferences preference;
    /**
     * Static, so the response handed to the newest adapter is the one every instance's rows and
     * item count read.
     */
    public static GetCartRes cat;

    public cart_Adapter(Context context, GetCartRes cats) {

        this.mContext = context;
        this.cat = cats;
    }

    @NonNull
    @Override
    public CatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_list_custom, parent, false);

        loader = new CustomLoader(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        transparentBg = new transparent_bg(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preference = mContext.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        ReplaceFont.replaceFonts((ViewGroup) itemView);

        return new CatViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CatViewHolder holder, final int position) {
        // All four texts read the item at this position from the result list inside the response.
        holder.name.setText(cat.getMobileApplication().getResult().get(position).getProductName());
        holder.price.setText("₹ " + cat.getMobileApplication().getResult().get(position).getProductPrice());
        holder.quantity.setText("Qty " + cat.getMobileApplication().getResult().get(position).getQuantity());
        holder.fee.setText("Shipping: ₹ " + cat.getMobileApplication().getResult().get(position).getShippingCharge());

        // Both callbacks are empty, so success or failure of the image load triggers nothing
        // further.
        Picasso.get().load(cat.getMobileApplication().getResult().get(position).getImages()).into(holder.img, new Callback() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onError(Exception e) {
                    }
                });

        // Plus sends action code "1", minus sends "0" and remove sends "2". Each handler shows the
        // overlay first, and the response callbacks in changeQuantity dismiss it.
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transparentBg.show();
                changeQuantity("1", cat.getMobileApplication().getResult().get(position).getCartItemId());
            }
        });

        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transparentBg.show();
                changeQuantity("0", cat.getMobileApplication().getResult().get(position).getCartItemId());

            }
        });

        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transparentBg.show();
                changeQuantity("2", cat.getMobileApplication().getResult().get(position).getCartItemId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return cat.getMobileApplication().getResult().size();
    }

    public class CatViewHolder extends RecyclerView.ViewHolder {
        private final TextView name, price, fee, quantity;
        private final ImageView img;
        public RelativeLayout plus, minus;
        public LinearLayout remove;

        CatViewHolder(@NonNull View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.amountRangeTv);
            this.price = itemView.findViewById(R.id.price);
            this.fee = itemView.findViewById(R.id.fee);
            this.quantity = itemView.findViewById(R.id.qty);
            this.img = itemView.findViewById(R.id.img);
            this.plus = itemView.findViewById(R.id.plus);
            this.minus = itemView.findViewById(R.id.minus);
            this.remove = itemView.findViewById(R.id.remove);
        }
    }

    // call this method to change quantity of Product from cart
    private void changeQuantity(String action, String cartItemId) {
        // The auth key goes in an Authentication header, while the request body carries
        // Cart.userId, the item id, the action code and Cart.token.
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", Cart.auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        GetQuantityReq.MobileApplication mobileApplication1 = new GetQuantityReq.MobileApplication(Cart.userId, cartItemId, action, Cart.token);
        GetQuantityReq arg = new GetQuantityReq(mobileApplication1);
        Call<GetCartRes> Call = service.getresQuantity(headers, arg);
        // enqueue returns at once and the result arrives later in one of the callbacks below, so
        // the overlay stays up until one of them dismisses it.
        Call.enqueue(new retrofit2.Callback<GetCartRes>() {
            @Override
            public void onResponse(@NonNull Call<GetCartRes> call, @NonNull Response<GetCartRes> response) {
                GetCartRes res = response.body();
                // A reply without a body, such as one with an HTTP error status, only removes the
                // overlay and leaves the cart on screen unchanged.
                if (res == null) {
                    transparentBg.dismiss();
                    return;
                }
                // On Success the reply holds the whole updated cart. A fresh adapter built from it
                // replaces this one on Cart.rv, and its constructor also overwrites the static
                // cat.
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    cart_Adapter c = new cart_Adapter(mContext, res);
                    Cart.rv.setAdapter(c);
                    notifyDataSetChanged();
                    // set Total price
                    Cart.total.setText("₹ " + res.getMobileApplication().getTotalAmount().toString());
                    transparentBg.dismiss();
                    // When the returned cart holds no items, the server's message is shown in a
                    // snackbar on Cart.rl.
                    if (res.getMobileApplication().getResult().size() == 0) {
                        String msg = res.getMobileApplication().getMessage();
                        SnackBar.ShowSnackbar(Cart.rl, msg, mContext);
                    }


                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    String msg = res.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(Cart.rl, msg, mContext);
                    transparentBg.dismiss();
                }

            }

            @Override
            public void onFailure(@NonNull Call<GetCartRes> call, @NonNull Throwable t) {
                // A network or conversion failure only removes the overlay, with no message shown.
                transparentBg.dismiss();
            }
        });
    }

}
