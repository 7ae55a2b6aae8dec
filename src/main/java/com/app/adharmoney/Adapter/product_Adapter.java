/*
 * Renders a product catalogue in a RecyclerView. Each row shows the name, list price, a computed
 * discounted price with a discount label, and an image, and tapping the row opens Product_detail
 * for that product. Every value is read by position from the static response's product list.
 * Discount type "P" treats the discount value as a percentage and "F" as a flat rupee amount, and
 * any other type shows the plain price.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Product_detail;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.GetProductRes;
import com.app.adharmoney.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class product_Adapter extends RecyclerView.Adapter<product_Adapter.CatViewHolder> {
  private final Context mContext;
  CustomLoader loader;
  SharedPreferences preference;
  /**
   * Static, so a new adapter instance replaces the catalogue that every instance binds from.
   */
  public static GetProductRes cat;
  public product_Adapter(Context mContext, GetProductRes cat) {
    this.mContext = mContext;
    this.cat = cat;

  }

  @Override
  public CatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_custom, parent, false);
    loader = new CustomLoader(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
    preference= mContext.getSharedPreferences("Mypreference", Context. MODE_PRIVATE);
    ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
    ReplaceFont.replaceFonts((ViewGroup)view);


    return new CatViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final CatViewHolder holder, int position) {

    holder.name.setText(cat.getMobileApplication().getProductList().get(position).getProductName());
    holder.price.setText("₹"+cat.getMobileApplication().getProductList().get(position).getProductPrice());
    // contentEquals is case sensitive, so only an exact "P" or "F" gets a discount. A non-numeric
    // price or discount makes parseFloat throw NumberFormatException.
    if(cat.getMobileApplication().getProductList().get(position).getDiscountType().contentEquals("P")) {


      float perc = Float.parseFloat(cat.getMobileApplication().getProductList().get(position).getDiscountPrice());
      // In the percentage case, price 500 with discount 10 gives per = 0.1 × 500 = 50 and
      // new_price 450.0. That shows as "₹450.0", with the original price struck through.
      float per = (perc / 100.0f) * Float.parseFloat(cat.getMobileApplication().getProductList().get(position).getProductPrice());
      float new_price = Float.parseFloat(cat.getMobileApplication().getProductList().get(position).getProductPrice()) - per;
      holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      holder.disc.setText("₹" + new_price);
      holder.dis_type.setText("(" + cat.getMobileApplication().getProductList().get(position).getDiscountPrice() + "% OFF)");
    }
    else if(cat.getMobileApplication().getProductList().get(position).getDiscountType().contentEquals("F")) {
      // In the flat case, price 500 minus discount 50 gives 450.0, and the label reads "(₹50
      // OFF)".
      float new_price = Float.parseFloat(cat.getMobileApplication().getProductList().get(position).getProductPrice()) - Float.parseFloat(cat.getMobileApplication().getProductList().get(position).getDiscountPrice());
      holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      holder.disc.setText("₹" + new_price);
      holder.dis_type.setText("(₹" + cat.getMobileApplication().getProductList().get(position).getDiscountPrice() + " OFF)");
    }
    else {
      // Clearing the strike-through flag and both texts undoes what a recycled holder kept from a
      // discounted product.
      holder.price.setPaintFlags(holder.price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
      holder.disc.setText("");
      holder.dis_type.setText("");
    }

    Picasso.get().load(cat.getMobileApplication().getProductList().get(position).getImages()).into(holder.img, new Callback() {
      @Override
      public void onSuccess() {

      }

      @Override
      public void onError(Exception e) {

      }
    });

    // The listener is replaced on every bind and captures that bind's position. The product id at
    // that position is passed to Product_detail as the extra "pro_id".
    holder.product.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String id = cat.getMobileApplication().getProductList().get(position).getProductId();
        Intent i = new Intent(mContext, Product_detail.class);
        i.putExtra("pro_id",id);
        mContext.startActivity(i);
      }
    });
  }


  @Override
  public int getItemCount() {
    // The count and the binding read the same product list from the static response.
    return cat.getMobileApplication().getProductList().size();
  }
  public class CatViewHolder extends RecyclerView.ViewHolder {
    private final TextView name,price,dis_type,disc;
    private final ImageView img;
    public LinearLayout product;
    CatViewHolder(View view) {
      super(view);
      name = view.findViewById(R.id.proname);
      price = view.findViewById(R.id.price);
      dis_type = view.findViewById(R.id.dtype);
      disc = view.findViewById(R.id.dprice);
      img = view.findViewById(R.id.img);
      product = view.findViewById(R.id.ll);

    }
  }
}
