/*
 * Shows notification rows, each with the message text, a "date | time" line built from a timestamp
 * in seconds, and an optional rounded image that Glide loads. onCreateViewHolder works out the
 * corner radius and reads several values from the Mypreference preferences. A holder is always
 * created before it is first bound, so the radius is set before any image loads. The record list
 * is static and overwritten by each constructor.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.getnotificationres_dto;
import com.app.adharmoney.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Notification_adap extends RecyclerView.Adapter<Notification_adap.MyViewHolder> {

    /**
     * Static, so every instance binds from the list passed to the most recent constructor.
     */
    public static List<getnotificationres_dto.Record> model;
    static String get_complain, from_date2, to_date2;
    String token, userId, auth_key;
    Context context;
    SharedPreferences preferences;
    CustomLoader loader;
    int radius=0;


    public static String status, datetime, amount, mnumber, opname, opid;

    public Notification_adap(Context context, List<getnotificationres_dto.Record> model) {
        this.context = context;
        this.model = model;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.noti_custom, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The loader and the preference values are recreated each time a row view is created, not
        // once per adapter.
        loader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);

        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        // getDimension returns pixels as a float, and the cast drops the fraction, so 22.5 becomes
        // a radius of 22.
        radius = (int)context.getResources().getDimension(R.dimen._15sdp);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Log.d("kok---","--"+new Gson().toJson(model.get(position)));

        // An empty URL hides the image container, and GONE removes its space from the row. A null
        // URL throws here, because isEmpty is called on it.
        if (!model.get(position).getImageUrl().isEmpty()){
            Glide.with(context)
                    .load(model.get(position).getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.def)
                    .into(holder.img);
            holder.imgrl.setVisibility(View.VISIBLE);
        }else {
            holder.imgrl.setVisibility(View.GONE);
        }
        holder.msg.setText(model.get(position).getNotificationText());
        // The same timestamp is parsed twice, once for the date part and once for the time part,
        // and the two are joined with " | ".
        holder.date.setText(getDate_(model.get(position).getAddDate()) + " | " + getTime_(model.get(position).getAddDate()));


    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    public String getDate_(String timestamp) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // Long.parseLong also throws NumberFormatException for null, so a null timestamp shows the
        // current date as well.
        try {
            // the timestamp is in seconds; a non-numeric value keeps the current time
            cal.setTimeInMillis(Long.parseLong(timestamp) * 1000L);
        } catch (NumberFormatException e) {

        }
        // dd is a zero-padded day, MMMM is the full month name and yyyy is a four-digit year.
        String date = DateFormat.format("dd-MMMM-yyyy", cal).toString();

        return date;

    }

    /**
     * Parses the timestamp the same way as getDate_, and likewise falls back to the current time
     * on bad input.
     */
    public String getTime_(String timestamp) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        try {
            cal.setTimeInMillis(Long.parseLong(timestamp) * 1000L);
        } catch (NumberFormatException e) {

        }
        // hh is a zero-padded 12-hour hour and a gives AM or PM. The pattern ends with a space, so
        // the returned string also ends with one.
        String time = DateFormat.format("hh:mm a ", cal).toString();
        Log.d("kok---", "date--" + time);
        return time;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date, msg;
        LinearLayout rl;
        ImageView img;
        RelativeLayout imgrl;

        public MyViewHolder(View view) {
            super(view);

            rl = view.findViewById(R.id.rl);
            date = view.findViewById(R.id.date);
            msg = view.findViewById(R.id.msg);
            imgrl = view.findViewById(R.id.imgrl);
            img = view.findViewById(R.id.img);

        }
    }
}
