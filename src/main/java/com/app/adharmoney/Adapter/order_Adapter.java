/*
 * Fills a RecyclerView with the line items of one order response. Each row shows the product name,
 * paid amount, quantity, an optional size and color, and an image, all read from the response's
 * result array at the row's position. onCreateViewHolder inflates a row and applies font
 * replacement, and CatViewHolder caches the row's widgets. onBindViewHolder then writes one item
 * into them, and the item count and every bind read the same static response.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.GetOrderdetailRes;
import com.app.adharmoney.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class order_Adapter extends RecyclerView.Adapter<order_Adapter.CatViewHolder> {
  private final Context mContext;
  CustomLoader loader;
  SharedPreferences preference;
  /**
   * Static, so constructing another order_Adapter replaces the response that every existing
   * instance binds from.
   */
  public static GetOrderdetailRes model_;
  public order_Adapter(Context mContext, GetOrderdetailRes model_) {
    this.mContext = mContext;
    this.model_ = model_;

  }

  @Override
  public CatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_customlist, parent, false);
    loader = new CustomLoader(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
    preference= mContext.getSharedPreferences("Mypreference", Context. MODE_PRIVATE);
    // Applies the font replacement to the newly inflated row before the holder caches its child
    // views.
    ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
    ReplaceFont.replaceFonts((ViewGroup)view);


    return new CatViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final CatViewHolder holder, int position) {
    // The first row hides the separator line so that it only appears between items. The else
    // branch is needed because a recycled holder may still be GONE from position 0.
    if (position == 0){
      holder.vw.setVisibility(View.GONE);
    }else{
      holder.vw.setVisibility(View.VISIBLE);

    }
    holder.name.setText(model_.getMobileApplication().getResultArray().get(position).getProductName());
    holder.price.setText("₹ "+model_.getMobileApplication().getResultArray().get(position).getPaidAmount());
    // The font tags let Html.fromHtml render the label and the value in two colors within one
    // TextView.
    String qty = "<font color=#00000>Quantity: </font> <font color=#ACA8A8>"+model_.getMobileApplication().getResultArray().get(position).getQuantity()+"</font>";
    holder.quantity.setText(Html.fromHtml(qty));
    // An empty size string hides the size row. Setting visibility in both branches resets holders
    // recycled from an item in the other state.
    if (model_.getMobileApplication().getResultArray().get(position).getSize().length() != 0){
      String size = "<font color=#00000>Size: </font> <font color=#ACA8A8>"+model_.getMobileApplication().getResultArray().get(position).getSize()+"</font>";
      holder.size.setText(Html.fromHtml(size));
      holder.size.setVisibility(View.VISIBLE);
    }
    else{
      holder.size.setVisibility(View.GONE);
    }
    if (model_.getMobileApplication().getResultArray().get(position).getColor().length() != 0){
      String color = "<font color=#00000>Color: </font> <font color=#ACA8A8>"+model_.getMobileApplication().getResultArray().get(position).getColor()+"</font>";
      holder.clr.setText(Html.fromHtml(color));
      holder.clr.setVisibility(View.VISIBLE);
    }
    else{
      holder.clr.setVisibility(View.GONE);
    }

    // Picasso loads the image asynchronously into the holder's ImageView. Neither callback acts on
    // success or on error.
    Picasso.get().load(model_.getMobileApplication().getResultArray().get(position).getImages()).into(holder.img, new Callback() {
      @Override
      public void onSuccess() {

      }

      @Override
      public void onError(Exception e) {

      }
    });



  }

  @Override
  public int getItemCount() {
    // The count comes from the same result array that binding indexes, so every position
    // RecyclerView requests falls within it.
    return model_.getMobileApplication().getResultArray().size();
  }

  public class CatViewHolder extends RecyclerView.ViewHolder {
    TextView name,price,clr,size,quantity;
    ImageView img;
    View vw;
    CatViewHolder(View view) {
      super(view);
      name = view.findViewById(R.id.amountRangeTv);
      price = view.findViewById(R.id.price);
      size = view.findViewById(R.id.size);
      clr = view.findViewById(R.id.clr);
      img = view.findViewById(R.id.img);
      quantity = view.findViewById(R.id.qty);
      vw = view.findViewById(R.id.viewline);
    }
  }
}
