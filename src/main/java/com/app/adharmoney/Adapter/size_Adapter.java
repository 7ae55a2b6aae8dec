/*
 * Shows a product's available sizes as a single-selection list. Sizes come from the product
 * detail's size list, and that list's length is the item count. Tapping a row stores its index in
 * row_index and rebinds every row, so only that row gets the red background. Binding the selected
 * row writes its size text into Product_detail.size_, so the chosen size reaches the product
 * screen only after that rebind.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Product_detail;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.GetProductDetailRes;
import com.app.adharmoney.R;

public class size_Adapter extends RecyclerView.Adapter<size_Adapter.CatViewHolder> {
    CustomLoader loader;
    private final Context mContext;
    SharedPreferences preference;
    /**
     * Static, so it holds the most recently constructed adapter's product; each instance reads its own.
     */
    public static GetProductDetailRes cat;
    private final GetProductDetailRes product;

    public size_Adapter(Context con, GetProductDetailRes product) {
        this.mContext = con;
        this.product = product;
        cat=product;
    }

    /**
     * -1 matches no position, so nothing is highlighted and this adapter writes no size until a
     * row is tapped.
     */
    int row_index =-1 ;
    @Override
    public CatViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.size_custom, viewGroup, false);
        loader = new CustomLoader(viewGroup.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preference=mContext.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        ReplaceFont.ReplaceDefaultFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        ReplaceFont.replaceFonts((ViewGroup) v);

        return new CatViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CatViewHolder holder,final int i) {


        holder.size.setText(product.getMobileApplication().getProductDetails().getSize().get(i));
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // notifyDataSetChanged rebinds all rows rather than just the tapped one, so the
                // previously selected row is also redrawn with the white background.
                row_index=i;
                notifyDataSetChanged();

            }
        });

        // The selected size is highlighted and remembered for the product screen
        if (row_index == i) {


            holder.ll.setBackground(mContext.getResources().getDrawable(R.drawable.shadowred_noradius));
            // Runs each time the selected row is bound, so Product_detail.size_ holds the size of
            // the most recently tapped row.
            Product_detail.size_= holder.size.getText().toString();

        }else {
            holder.ll.setBackground(mContext.getResources().getDrawable(R.drawable.shadowwhite_noradius));


        }



    }

    @Override
    public int getItemCount() {
        return product.getMobileApplication().getProductDetails().getSize().size();

    }


    public class CatViewHolder extends RecyclerView.ViewHolder {
        private final TextView size;
        private final RelativeLayout ll;
        CatViewHolder(View v) {
            super(v);

            size = v.findViewById(R.id.size);
            ll = v.findViewById(R.id.ll);
        }
    }
}
