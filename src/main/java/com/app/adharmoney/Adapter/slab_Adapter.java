/*
 * Shows a list of slabs, each with its name, its details and a green Active or red Cancel status.
 * Tapping a row opens an options dialog. Its switch toggles the slab on the server, its edit entry
 * opens a second dialog that renames the slab and changes its description, and its other entries
 * load margin setting fragments into the Dashboard. A row tap copies that row's id, name,
 * description and index into adapter fields, and every dialog handler then works on those fields
 * instead of on a position of its own. Both network calls send the stored auth key, user id and
 * token, and show the loader first. On success they store the returned balance, update the list
 * entry in place and redraw the list.
 */
package com.app.adharmoney.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getupdateslab_dto;
import com.app.adharmoney.Dto.Request.getupdateslabstatus_dto;
import com.app.adharmoney.Dto.Response.getslablistres_dto;
import com.app.adharmoney.Dto.Response.getupdateslabres_dto;
import com.app.adharmoney.Dto.Response.getupdateslabstatusres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.app.adharmoney.fragment.frag_denominationslab_setting;
import com.app.adharmoney.fragment.frag_dmtValidation_slab_setting;
import com.app.adharmoney.fragment.frag_dmtslab_setting;
import com.app.adharmoney.fragment.frag_payout_slab_setting;
import com.app.adharmoney.fragment.frag_rechargeslab_setting;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class slab_Adapter extends RecyclerView.Adapter<slab_Adapter.MyViewHolder> {
    Context context;
    CustomLoader loader;
    /**
     * Both dialogs are rebuilt in every onCreateViewHolder call, so they stay null until the first
     * row view is created. The dialogs' view fields are static, so they point at the views of the
     * most recently built dialog.
     */
    AlertDialog dialog;
    AlertDialog2 dialog2;
    /**
     * This field is static, so every instance and any outside reader sees the list passed to the
     * newest adapter.
     */
    public static List<getslablistres_dto.UserList> history;
    String auth_key,userId,token;
    SharedPreferences preferences;
   public static String opid;
    public static String opname;
    public static String mnumber;
    public static String amount;
    public static String datetime;
    public static String get_complain;
    public static String status;
    /**
     * These hold the id and name of the row tapped last. The row listener sets them, and the
     * switch and edit handlers read them, which ties each request to that row.
     */
    public static String sid="";
    public static String sname="";
    /**
     * This prefills the edit dialog's description. It is captured together with sid and sname on
     * the row tap.
     */
    private String sdesc="";
    /**
     * This is the list index of the tapped row. The edit reply uses it to choose which entry to
     * update.
     */
    int pos;


    /**
     * The list is kept by reference, so the replies' setters change the caller's own entries.
     */
    public slab_Adapter(Context context, List<getslablistres_dto.UserList> history) {
        this.context = context;
        this.history = history;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slab_customlist_, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Besides inflating the row, each call builds a new loader and new dialogs and reads the
        // credentials again from the Mypreference store. A missing key gives null.
        dialog=new AlertDialog(context, R.style.ThemeDialogCustom);
        dialog2=new AlertDialog2(context, R.style.ThemeDialogCustom);
        loader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
        preferences=context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key=preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);
        token=preferences.getString("tokenNumber",null);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
       holder.name.setText(history.get(position).getSlabName());
       holder.desc.setText(history.get(position).getSlabDetails());
      // Only the exact string "on" counts as active. Any other value, including "On", shows Cancel
      // in red.
      if(history.get(position).getIsActive().contentEquals("on"))
      {
          holder.status.setText("Active");
          holder.status.setTextColor(context.getResources().getColor(R.color.dgreen));

      }
      else
      {
          holder.status.setText("Cancel");
          holder.status.setTextColor(context.getResources().getColor(R.color.red));

      }
       // This copies the row's data into the shared fields so the dialog handlers below act on it.
       // It sets the switch from the stored state without a network call, because setChecked does
       // not fire the switch's click listener.
       holder.rl.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               sid=history.get(position).getSlabId();
               sname=history.get(position).getSlabName();
               sdesc=history.get(position).getSlabDetails();
               pos=position;
               if(history.get(position).getIsActive().contentEquals("on"))
                dialog.status.setChecked(true);
               else
                   dialog.status.setChecked(false);

               dialog.show();
               Log.w("slab_id ", sid);
           }
       });
       // Every bind sets these dialog listeners again, replacing the earlier ones. They read only
       // the shared fields and never position, so they behave the same whichever row was bound
       // last.
       dialog.close.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dialog.dismiss();
           }
       });
       // When this runs, the tap has already flipped the switch. Only the slab id is sent, and the
       // server's reply decides whether the switch stays flipped or goes back.
       dialog.status.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Boolean isInternetPresent= Utils.isNetworkConnectedAvail(context);
               if(isInternetPresent)
               {
                   loader.show();
                   change_status(sid,pos);
               }
               else
               {
                   SnackBar.ShowSnackbar(dialog.rl,"No Internet Connection", context);
               }
           }
       });
       // This prefills the edit dialog from the fields captured on the row tap. Those fields are
       // not changed by a successful edit, so tapping the same row again refreshes them.
       dialog.edit.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               dialog.dismiss();
               dialog2.name.setText(sname);
               dialog2.desc.setText(sdesc);
               dialog2.show();
           }
       });
       dialog2.close.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               dialog2.dismiss();
           }
       });
       dialog2.apply.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The name is checked before the description, and the first empty field shows its
               // message and stops the save. Text made only of spaces is not empty and passes.
               if(dialog2.name.getText().toString().isEmpty())
               {
                   SnackBar.ShowSnackbar(Dashboard.rlparent,"Enter slab name", context);

               }
              else if(dialog2.desc.getText().toString().isEmpty())
               {
                   SnackBar.ShowSnackbar(Dashboard.rlparent,"Enter slab description", context);
               }
              else
              {
               Boolean isInternetPresent= Utils.isNetworkConnectedAvail(context);
               if(isInternetPresent)
                {
                   loader.show();
                   edit_slab();
                }
                else
                {
                   SnackBar.ShowSnackbar(Dashboard.rlparent,"No Internet Connection", context);
                }
               // Runs only once validation has passed. Dismissing does not clear the
               // text fields, and edit_slab and its reply read them after this.
               dialog2.dismiss();
              }
           }
       });
       // Each margin entry closes the options dialog and asks the Dashboard to show a settings
       // fragment. The cast needs the adapter's context to be the Dashboard activity.
       dialog.denom_margin.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dialog.dismiss();

               ((Dashboard)context).load_fragment(new frag_denominationslab_setting());
           }
       });
       dialog.recharge_margin.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dialog.dismiss();

               ((Dashboard)context).load_fragment(new frag_rechargeslab_setting());
           }
       });
       dialog.dmt_margin.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dialog.dismiss();
               // The DMT and AEPS entries share this fragment class. They differ only in the
               // "type" argument, "dmt" here and "aeps" below.
               frag_dmtslab_setting f=new frag_dmtslab_setting();
               Bundle b=new Bundle();
               b.putString("type","dmt");
               f.setArguments(b);
               ((Dashboard)context).load_fragment(f);
           }
       });

       dialog.payout_margin.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dialog.dismiss();

               ((Dashboard)context).load_fragment(new frag_payout_slab_setting());
           }
       });
       dialog.aeps_margin.setOnClickListener(v -> {
           dialog.dismiss();
           frag_dmtslab_setting f=new frag_dmtslab_setting();
           Bundle b=new Bundle();
           b.putString("type","aeps");
           f.setArguments(b);
           ((Dashboard)context).load_fragment(f);
       });
       dialog.dmt_validation.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dialog.dismiss();

               ((Dashboard)context).load_fragment(new frag_dmtValidation_slab_setting());
           }
       });
    }

    /**
     * This sends the new name and description for slab sid, reading both straight from the edit
     * dialog when the request is built. On "Success" it saves the returned balance, writes the
     * same text into the entry at pos and redraws the list. On "Fail" it shows the server's
     * message. With no body or a transport failure, it only hides the loader.
     */
    private void edit_slab() {
        HashMap<String ,String> header=new HashMap<>();
        header.put("Authentication",auth_key);
        GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getupdateslab_dto.MOBILEAPPLICATION mb = new getupdateslab_dto.MOBILEAPPLICATION(userId,sid,dialog2.name.getText().toString(),dialog2.desc.getText().toString(),token);
        Call<getupdateslabres_dto> call = api.getresupdateslab(header,new getupdateslab_dto(mb));
      call.enqueue(new Callback<getupdateslabres_dto>() {
          @Override
          public void onResponse(Call<getupdateslabres_dto> call, Response<getupdateslabres_dto> response) {
             getupdateslabres_dto dto =response.body();
              if(dto==null) {
                  loader.cancel();
                  return;
              }
              if(dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                  // The balance the server returns is saved under currentBalance, where other
                  // screens read it.
                  preferences.edit().putString("currentBalance",dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                  // The entry takes the text read from the dialog, not values from the response,
                  // so the row shows what was typed.
                  history.get(pos).setSlabName(dialog2.name.getText().toString());
                  history.get(pos).setSlabDetails(dialog2.desc.getText().toString());
                  notifyDataSetChanged();
                  String message = dto.getMOBILEAPPLICATION().getMessage();
                  // A snackbar error is caught here so that the loader below is still cancelled.
                  try {
                      SnackBar.ShowSnackbar(Dashboard.rlparent, message, context);
                  } catch (Exception e) {
                  }
                  loader.cancel();
              }
              else if(dto.getMOBILEAPPLICATION().getResponse().equals("Fail"))
              {
                  loader.cancel();
                  String message = dto.getMOBILEAPPLICATION().getMessage();
                  SnackBar.ShowSnackbar(Dashboard.rlparent,message, context);
              }
          }

          @Override
          public void onFailure(Call<getupdateslabres_dto> call, Throwable t) {
               loader.cancel();
          }
      });

    }

    /**
     * This asks the server to toggle slab sid. Only the user id, slab id and token are sent, so
     * the server chooses the new state and returns it in isActive. position is the index captured
     * at tap time, and it is used both to update the entry and to restore the switch.
     */
    private void change_status(String sid, int position) {

        HashMap<String ,String> header=new HashMap<>();
        header.put("Authentication",auth_key);
        GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getupdateslabstatus_dto.MOBILEAPPLICATION mb = new getupdateslabstatus_dto.MOBILEAPPLICATION(userId,sid,token);
        Call<getupdateslabstatusres_dto> call = api.getresupdateslabstatus(header,new getupdateslabstatus_dto(mb));
        call.enqueue(new Callback<getupdateslabstatusres_dto>() {
            @Override
            public void onResponse(Call<getupdateslabstatusres_dto> call, Response<getupdateslabstatusres_dto> response) {
                getupdateslabstatusres_dto dto =response.body();
                if(dto==null) {
                    // With no body, the switch goes back to the list's stored state, which undoes
                    // the user's tap.
                    dialog.status.setChecked(history.get(position).getIsActive().contentEquals("on"));
                    loader.cancel();
                    return;
                }
                if(dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance",dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                      // For example, a row stored as "on" is tapped and the server returns "off".
                      // The switch is unchecked, the entry becomes "off", and the row redraws as
                      // Cancel in red.
                      String status=dto.getMOBILEAPPLICATION().getIsActive();
                      if(status.contentEquals("on"))
                      {
                          dialog.status.setChecked(true);
                          history.get(position).setIsActive(status);
                          notifyDataSetChanged();
                      }
                      else
                      {
                          dialog.status.setChecked(false);
                          history.get(position).setIsActive(status);
                          notifyDataSetChanged();
                      }
                      loader.cancel();
                    String message = dto.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, message, context);
                    } catch (Exception e) {
                    }
                    // Only a successful toggle closes the options dialog. On "Fail" or a failure,
                    // it stays open with the switch restored.
                    dialog.dismiss();
                }
                else if(dto.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    // The switch is reset from the unchanged list entry, so it matches the server
                    // again.
                    dialog.status.setChecked(history.get(position).getIsActive().contentEquals("on"));
                    loader.cancel();
                    String message = dto.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent,message, context);

                }
            }

            @Override
            public void onFailure(Call<getupdateslabstatusres_dto> call, Throwable t) {
                // A transport failure shows no message. It only restores the switch and hides the
                // loader.
                dialog.status.setChecked(history.get(position).getIsActive().contentEquals("on"));
                loader.cancel();
            }
        });
    }


    @Override
    public int getItemCount() {
        // The count comes from the static list, which is whichever list the latest adapter was
        // given.
        return history.size();
    }

    /**
     * The row's tappable container is a LinearLayout here. The dialog's rl, by contrast, is a
     * RelativeLayout used as the snackbar anchor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder  {
        LinearLayout rl;
        TextView name,desc,status;

        public MyViewHolder(View view) {
            super(view);
            rl=view.findViewById(R.id.rl);
            name=view.findViewById(R.id.amountRangeTv);
            desc=view.findViewById(R.id.desc);
            status=view.findViewById(R.id.status);

        }
    }

    /**
     * The view fields are static, so the adapter can reach them as AlertDialog.status and similar.
     * Each new dialog overwrites them with its own views.
     */
    public static class AlertDialog extends Dialog {
        public static RelativeLayout close;
        public static RelativeLayout rl;
        public static Switch status;
        public static LinearLayout  edit,recharge_margin,dmt_margin,denom_margin,payout_margin,dmt_validation,aeps_margin;

        public AlertDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_slab);

            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close=findViewById(R.id.back);
            rl=findViewById(R.id.rl);
            status=findViewById(R.id.simpleSwitch);
            edit=findViewById(R.id.edit);
            recharge_margin=findViewById(R.id.recharge_m);
            dmt_margin=findViewById(R.id.dmt_m);
            denom_margin=findViewById(R.id.denom);
            aeps_margin=findViewById(R.id.aeps_margin);
            payout_margin=findViewById(R.id.settlement);
            dmt_validation=findViewById(R.id.dmt_validation);
        }
    }

    /**
     * The ids amountRangeTv and desc match the row layout's ids, but here they are looked up in
     * dialog_slab_edit.
     */
    public static class AlertDialog2 extends Dialog {
        public static RelativeLayout close;
        public static TextInputEditText name,desc;
        public static Button apply;

        public AlertDialog2(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_slab_edit);

            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close=findViewById(R.id.back);
            name=findViewById(R.id.amountRangeTv);
            desc=findViewById(R.id.desc);
            apply=findViewById(R.id.transferBtn);
        }
    }

}
