/*
 * Shows product categories as a vertical list, where each row holds a heading and a horizontal
 * strip of subcategory tiles built in code. Tapping a tile starts Product_list with the
 * subcategory's name and id. The data sits in the static cat field, so the constructor's argument
 * replaces it for every instance, and both the row count and binding read from it. Recycled rows
 * are cleared and their tiles rebuilt on every bind.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Product_list;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.productlist_res;
import com.app.adharmoney.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class vertical_proAdapter extends RecyclerView.Adapter<vertical_proAdapter.CatViewHolder>
{
    private final   Context             mContext;
    SharedPreferences preference;
    /**
     * Static, so creating a new adapter changes the data seen by any adapter already attached.
     */
    public static   productlist_res     cat;
    CustomLoader loader;

    public vertical_proAdapter(Context mContext, productlist_res cat)
    {

        this.mContext       = mContext;
        vertical_proAdapter.cat            = cat; }

    @Override
    public CatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate the layout for each list row
        View view = LayoutInflater.from(parent
                .getContext())
                .inflate(R.layout.product_list_cstom_vertical,
                        parent,
                        false);

        loader = new CustomLoader(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preference=mContext.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Applies the replaced font to the views inside the newly inflated row.
        ReplaceFont.replaceFonts( (ViewGroup) view);
        // Return a new holder instance
        return new CatViewHolder(view);
    }

    // This method binds the data of the Category List
    @Override
    public void onBindViewHolder(CatViewHolder holder, int position) {
        // position indexes getCategoryList; the heading and the tiles come from the same category
        // entry.
        holder.heading.setText(cat.getMobileApplication().getCategoryList().get(position).getCategoryName());
        // Each subcategory tile is appended to holder.rll by addSubcategoryTiles, after clearing
        // recycled tiles.
        holder.rll.removeAllViews();
        addSubcategoryTiles(holder.rll, cat.getMobileApplication().getCategoryList().get(position).getSubCategoryList(), position);
    }


    // This method return the number of the items in the list
    @Override
    public int getItemCount() {
        // cat and its nested application data must be non-null before the list asks for a count.
        return cat.getMobileApplication().getCategoryList().size();
    }

    // Adds a tile with image and name for each subcategory to the given layout
    private void addSubcategoryTiles(LinearLayout ll, final List<productlist_res.SubCategory> subcategory, final int i)
    {
        // One tile per subcategory, in list order; an empty list leaves the strip empty.
        for(int j=0; j<subcategory.size(); j++)
        {
            final String subCategoryName    =  subcategory.get(j).getSubCategoryName();
            final String groupCategoryId    =  subcategory.get(j).getSubCategoryId();
            final LinearLayout ll1=new LinearLayout(mContext);
            // d0 and d_4 both read the _4sdp dimension; d0 is used for the margin and padding, and
            // d_4 for the text size in pixels.
            int d0= mContext.getResources().getDimensionPixelSize(R.dimen._4sdp);
            int d5= mContext.getResources().getDimensionPixelSize(R.dimen._5sdp);
            int d7= mContext.getResources().getDimensionPixelSize(R.dimen._7sdp);
            int d_4= mContext.getResources().getDimensionPixelSize(R.dimen._4sdp);

            ll1.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(d0,0,d0,0);
            ll1.setLayoutParams(params);
            // The tag holds the subcategory id, and the click handler reads it back as the
            // "subcat_id" extra.
            ll1.setTag(groupCategoryId);
            ll1.setBackground(mContext.getDrawable(R.drawable.shadowwhite));

            ll.addView(ll1);

            // A copy of the loop index, because the anonymous listener needs an effectively final
            // value to look up the name.
            final int finalJ = j;
            ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String grpCatId =ll1.getTag().toString();
                    String subcat =subcategory.get(finalJ).getSubCategoryName();

                    Intent i  = new Intent(mContext, Product_list.class);
                    i.putExtra("subcat_name",subcat);
                    i.putExtra("subcat_id", grpCatId);
                    mContext.startActivity(i);
                }
            });


            // The wrapper centres the image and gives it padding of d0 on each side.
            final RelativeLayout re=new RelativeLayout(mContext);
            RelativeLayout.LayoutParams rparams=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            re.setPadding(d0,d0,d0,d0);
            re.setLayoutParams(rparams);

            ll1.addView(re);


            // Image View, That Will load the Image of the Category
            ImageView iv= new ImageView(mContext);
            // The image box is a fixed 100sdp by 95sdp, and FIT_XY stretches the picture to fill
            // it without keeping its aspect ratio.
            int dimen100 = mContext.getResources().getDimensionPixelSize(R.dimen._100sdp);
            int dimen95 = mContext.getResources().getDimensionPixelSize(R.dimen._95sdp);
            RelativeLayout.LayoutParams lparam= new RelativeLayout.LayoutParams(dimen100, dimen95);
            lparam.addRule(RelativeLayout.CENTER_IN_PARENT);
            iv.setLayoutParams(lparam);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // Picasso loads asynchronously; both callbacks are empty, so a failed load just leaves
            // the ImageView blank.
            Picasso.get().load(subcategory.get(j).getImageUrl()).into(iv, new Callback() {
                @Override
                public void onSuccess() { }

                @Override
                public void onError(Exception e) { }
            });

            // This Add Image to Layout
            re.addView(iv);

            // This Text View will load the Name of the Category
            final TextView tv=new TextView(mContext);
            // d_4 is in pixels, so it is passed with COMPLEX_UNIT_PX rather than as sp.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, d_4);
            tv.setText(subCategoryName);
            tv.setTextColor(mContext.getResources().getColor(R.color.black));
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            // The label is as wide as the image, so long names wrap beneath the tile rather than
            // widening it.
            LinearLayout.LayoutParams linearparam=new LinearLayout.LayoutParams(dimen100,LinearLayout.LayoutParams.WRAP_CONTENT);
            linearparam.gravity= Gravity.CENTER_HORIZONTAL;
            // Gap of d5 above the label and d7 below it, separating it from the image and the
            // tile's bottom edge.
            linearparam.setMargins(0, d5, 0, d7);
            tv.setLayoutParams(linearparam);

            // This Add TEXT VIEW to Layout
            ll1.addView(tv);

        }

    }

    // Category View Holder Class
    public class CatViewHolder extends RecyclerView.ViewHolder
    {
        // This Text Will have Category Name
        private final TextView heading;
        // Linear Layout containing the Name and Category Images
        public LinearLayout rll;
        // Horizontal Scrollview
        private final HorizontalScrollView hsv;

        /**
         * Holds references to the heading, the tile container and the horizontal scroller.
         */
        CatViewHolder(View itemView) {
            super(itemView);
            heading         =   itemView.findViewById(R.id.heading);
            rll             =   itemView.findViewById(R.id.container);
            hsv             =   itemView.findViewById(R.id.hsv);
            // Asks the strip to scroll to its left edge when the holder is created; this is not
            // repeated on bind.
            hsv.fullScroll(View.FOCUS_LEFT);
        }
    }

}
