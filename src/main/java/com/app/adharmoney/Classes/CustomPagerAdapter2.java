/*
 * PagerAdapter that builds each page in code as an ImageView loaded by Picasso from the entry's
 * "imgUrl". Pages are added to and removed from the container as the pager asks, and the page view
 * itself serves as the key object.
 */
package com.app.adharmoney.Classes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/** Pages of images, one per entry's "imgUrl": the home banners and a product's pictures. */
public class CustomPagerAdapter2 extends PagerAdapter {
    /**
     * Protected so CustomPagerAdapter_ads can build its own pages from the same list.
     */
    protected final Context context;
    protected final ArrayList<HashMap<String, String>> list;

    public CustomPagerAdapter2(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Reads the live list, so notifyDataSetChanged is needed after changing it.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the page view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        String url = list.get(position).get("imgUrl");
        // A missing or empty URL leaves the page blank instead of starting a load.
        if (url != null && !url.isEmpty()) {
            Picasso.get().load(url).into(image);
        }
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
