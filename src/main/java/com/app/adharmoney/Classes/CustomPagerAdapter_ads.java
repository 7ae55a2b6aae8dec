/*
 * Subclass of CustomPagerAdapter2 that replaces only instantiateItem, so counting, identity and
 * page removal stay in the parent. Each page is a vertical stack built in code from one map entry.
 * A click listener opens the entry's link in whatever app handles it.
 */
package com.app.adharmoney.Classes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/** Pages of ads: image ("imgUrl"), "title" and "desc"; a tap opens "webUrl". */
public class CustomPagerAdapter_ads extends CustomPagerAdapter2 {

    public CustomPagerAdapter_ads(Context context, ArrayList<HashMap<String, String>> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        HashMap<String, String> ad = list.get(position);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        String url = ad.get("imgUrl");
        if (url != null && !url.isEmpty()) {
            Picasso.get().load(url).into(image);
        }
        TextView title = new TextView(context);
        // A missing key gives null, which shows as empty text.
        title.setText(ad.get("title"));
        TextView desc = new TextView(context);
        desc.setText(ad.get("desc"));
        // Zero height with weight 1 lets the image take the space left by the two text lines.
        page.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        page.addView(title);
        page.addView(desc);
        page.setOnClickListener(v -> {
            // Read from the entry at tap time; a missing or empty link makes the tap do nothing.
            String web = ad.get("webUrl");
            if (web != null && !web.isEmpty()) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(web)));
            }
        });
        container.addView(page);
        return page;
    }
}
