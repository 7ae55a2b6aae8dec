/*
 * Lists the state names from an operator response. Tapping one stores its id in
 * Mobile_Recharge.sid and writes its name into the state label of the prepaid or postpaid screen,
 * chosen by Mobile_Recharge.request. It then finishes the Browse_plan activity that hosts the
 * list.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Browse_plan;
import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.getmoboperatorres_dto;
import com.app.adharmoney.R;
import com.app.adharmoney.fragment.postpaid_;
import com.app.adharmoney.fragment.prepaid_;

import java.util.List;

public class state_code extends RecyclerView.Adapter<state_code.MyViewHolder> {
Context context;
/**
 * This field is static, so constructing a new adapter replaces the list every instance reads.
 */
public  static List<getmoboperatorres_dto.StateList> zone;
public static CustomLoader loader;
Browse_plan browse_plans;

    public state_code(Context context, List<getmoboperatorres_dto.StateList> zone,Browse_plan browse_plans) {
        this.context = context;
        this.zone = zone;
        this.browse_plans=browse_plans;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.state_code_custom, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // After the default serif typeface is replaced, fonts are also applied across the inflated
        // row's view tree.
        ReplaceFont.replaceFonts((ViewGroup) view);
         return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

     holder.state.setText(zone.get(position).getStateName());
            holder.state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state id is stored before request is checked. So it is kept even when
                    // request is neither "Prepaid" nor "Postpaid", and in that case no label
                    // changes and the activity stays open.
                    Mobile_Recharge.sid = zone.get(position).getStateId();
                    if(Mobile_Recharge.request.contentEquals("Prepaid"))
                    {
                        // This writes into the fragment's static TextView, so that fragment's view
                        // must already exist when the tap happens.
                        prepaid_.statetv.setText(zone.get(position).getStateName());
                        browse_plans.finish();
                    }
                    else if(Mobile_Recharge.request.contentEquals("Postpaid"))
                    {
                        postpaid_.statetv.setText(zone.get(position).getStateName());
                        browse_plans.finish();
                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        // The count comes from the static list, so it follows the list given to the latest
        // adapter.
        return zone.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  {
        TextView state;

        public MyViewHolder(View view) {
            super(view);
            state=view.findViewById(R.id.state_code);
        }
    }
}
