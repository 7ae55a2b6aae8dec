/*
 * Lists the color options from one product-detail response, each with its name and image, and
 * marks a single choice. Tapping a row stores its position and redraws every row. The bind for the
 * stored position writes that color's name to Product_detail.col_ and shows the check image.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Product_detail;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.GetProductDetailRes;
import com.app.adharmoney.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class color_Adapter extends RecyclerView.Adapter<color_Adapter.CatViewHolder> {
    private final Context mContext;
    SharedPreferences preference;
    /**
     * -1 means nothing is chosen, so no check shows and col_ is not written until the first tap.
     */
    int row_index=-1;
    CustomLoader loader;
    /**
     * Static, so each new adapter replaces the response that all instances read.
     */
    public static GetProductDetailRes cat;

    public color_Adapter(Context context, GetProductDetailRes cat) {
        this.mContext = context;
        this.cat = cat;
    }

    @Override
    public CatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_custom, parent, false);
        loader = new CustomLoader(parent.getContext(),
                android.R.style.Theme_Translucent_NoTitleBar);
        preference = mContext.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        ReplaceFont.replaceFonts((ViewGroup) view);
        return new CatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CatViewHolder holder, final int position) {
        holder.cname.setText(cat.getMobileApplication().getProductDetails().getColor().get(position).getColorName());


        Picasso.get().load(cat.getMobileApplication().getProductDetails().getColor().get(position).getImageLink()).into(holder.img, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
            }
        });

        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; notifyDataSetChanged rebinds all rows
                // so the old check is hidden.
                row_index = position;
                notifyDataSetChanged();
            }
        });

        // col_ is written during binding, so it changes only when the selected row is bound again.
        if(row_index==position){
            Product_detail.col_ = holder.cname.getText().toString();
            holder.select.setVisibility(View.VISIBLE);
        }
        else {
            holder.select.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Count is the color list size; a null response chain would throw here.
        return cat.getMobileApplication().getProductDetails().getColor().size();
    }

    public class CatViewHolder extends RecyclerView.ViewHolder {
        private final TextView cname;
        private final ImageView img;
        private final ImageView select;
        private final RelativeLayout ll;

        CatViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            select = itemView.findViewById(R.id.select);
            cname = itemView.findViewById(R.id.cname);
            ll = itemView.findViewById(R.id.ll);
        }
    }
}
