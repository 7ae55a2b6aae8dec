/*
 * Shows a list of performer records, each row giving outlet name, mobile number, user type and
 * transaction amount, plus a call button that opens the phone dialer. The constructor stores the
 * list in a static field, and onCreateViewHolder inflates the row and reads session values from
 * shared preferences. onBindViewHolder sets the texts and the click handler, and a static helper
 * renders any view into a bitmap.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.performer_res;
import com.app.adharmoney.R;

import java.util.List;

public class performer_adapter extends RecyclerView.Adapter<performer_adapter.MyViewHolder> {
  Context context;
  CustomLoader loader;
  public static String get_complain;
  int pos;
  public static String opname,amount,status,datetime,adrnumber,mnumber,imgop,opid;
  String message,token,auth_key,userId;
  SharedPreferences preferences;
  private Bitmap bitmap;
  private String path;
  /**
   * Static, so a newly constructed adapter replaces the list that every instance reads.
   */
  public static List<performer_res.Record> history;


  public performer_adapter(Context context, List<performer_res.Record> history,String message) {
    this.context = context;
    this.history = history;
    this.message = message;
  }
  /**
   * Draws the view at its current layout into a new ARGB_8888 bitmap of the given size, which
   * costs 4 bytes per pixel, so 1080 by 1920 takes about 8.3 MB. Any part of the view outside the
   * width and height is clipped.
   */
  public static Bitmap loadBitmapFromView(View v, int width, int height) {
    Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(b);
    v.draw(c);
    return b;
  }


  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.performercustom, parent, false);
    ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

    loader = new CustomLoader(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);

    preferences =context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
    // Each read returns null when the key has never been stored.
    auth_key =  preferences.getString("authoKey", null);
    userId =  preferences.getString("userId", null);
    token =  preferences.getString("tokenNumber", null);


    return new MyViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final MyViewHolder holder, int position) {

    holder.oname.setText(history.get(position).getOutletName());
    holder.mobile.setText(history.get(position).getMobileNumber());
    holder.utype.setText(history.get(position).getUserType());
    holder.amount.setText("₹ "+history.get(position).getTransactionAmount());
    holder.call.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is read from the TextView at click time, so it matches the record currently
        // bound to this holder. For example, 9876543210 becomes tel:9876543210.
        String p = "tel:" + holder.mobile.getText().toString();
        intent.setData(Uri.parse(String.valueOf(Uri.parse(p))));
        // NEW_TASK lets startActivity work even when the stored context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      }
    });

  }

  @Override
  public int getItemCount() {
    return history.size();}
  public class MyViewHolder extends RecyclerView.ViewHolder {


    TextView amount,mobile,utype,oname;
    LinearLayout call;
    public MyViewHolder(View view) {
      super(view);
      amount = (TextView) view.findViewById(R.id.amt);
      mobile = (TextView) view.findViewById(R.id.mob);
      oname = (TextView) view.findViewById(R.id.oname);
      utype = (TextView) view.findViewById(R.id.utype);
      call = view.findViewById(R.id.call);
    }
  }
}
