/*
 * Fetches recharge plans for a mobile number, groups them by their short description into a row of
 * tappable headings, and shows a frag_browse_plans fragment for the chosen group. The "from_"
 * extra picks the path: "prepaid" calls get_plan and "dth" calls get_dthplan, and each enqueues a
 * Retrofit request. On success the callback fills the public static lists Data or Datadth and
 * rec_type, then calls setPlans, which builds the headings and loads the first group. If the
 * "plan" extra is missing, a State_code_list fragment is shown and no request is sent.
 */
package com.app.adharmoney.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.get_dthplan_dto;
import com.app.adharmoney.Dto.Request.get_plan_dto;
import com.app.adharmoney.Dto.Response.get_dthplan_res_dto;
import com.app.adharmoney.Dto.Response.get_plan_res_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.app.adharmoney.fragment.State_code_list;
import com.app.adharmoney.fragment.frag_browse_plans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Browse_plan extends AppCompatActivity {
    /**
     * Static views; rl is the anchor for every snackbar on this screen.
     */
    public static RelativeLayout back,rl;
    public LinearLayout toolbar,plans_layout,linear_scroll;
    /**
     * Distinct recharge short descriptions in first-seen order; index j here matches heading tv[j]
     * built in setPlans.
     */
    public static ArrayList<String> rec_type = new ArrayList<>();
    /**
     * Filled only by the prepaid response, while Datadth is filled only by the DTH response; both
     * are static, so they outlive this activity instance and are reachable from other classes.
     */
    public static List<get_plan_res_dto.Result> Data= new ArrayList<>();
    public static List<get_dthplan_res_dto.Result> Datadth= new ArrayList<>();
    CustomLoader loader;
    SharedPreferences preferences;
    /**
     * Only the nullness of planCode is checked; the credentials come from preferences and are null
     * when never stored.
     */
    String planCode,userId,token,auth_key;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_plan);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        back=findViewById(R.id.back);
        rl=findViewById(R.id.rl);
        plans_layout=findViewById(R.id.ll);
        toolbar=findViewById(R.id.toolbar);
        linear_scroll=findViewById(R.id.linear_scrollbar);
        // Shown before each request and cancelled on a network failure, on a null body, on a
        // "Fail" response, or once setPlans has loaded a fragment.
        loader=new CustomLoader(Browse_plan.this,android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getApplicationContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        userId=preferences.getString("userId",null);
        token=preferences.getString("tokenNumber",null);
        auth_key=preferences.getString("authoKey",null);

        planCode=getIntent().getStringExtra("plan");
        // The lists are static, so without clearing, a later visit would append to the previous
        // results and show stale or duplicated headings.
        if(Data!=null){
            Data.clear();
        }
        if(Datadth!=null){
            Datadth.clear();
        }
        if(rec_type!=null){
            rec_type.clear();
        }
        // With no plan extra, the state list is shown and "from_" is not read at all.
        if(planCode==null){
            load_firstfragment(new State_code_list());
        }else{
            // A "from_" value other than "dth" or "prepaid" sends no request and leaves the frame
            // empty.
            if(getIntent().getStringExtra("from_").contentEquals("dth")){
                // When offline only the snackbar appears and the loader is never shown.
                if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                    loader.show();
                    get_dthplan();
                } else {
                    SnackBar.ShowSnackbar(rl, "No Internet Connection", Browse_plan.this);
                }
            }else if(getIntent().getStringExtra("from_").contentEquals("prepaid")){
                if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                    loader.show();
                    get_plan();
                } else {
                    SnackBar.ShowSnackbar(rl, "No Internet Connection", Browse_plan.this);
                }
            }
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Builds a request from userId, the "mobile" extra, Mobile_Recharge.oid and sid, and the
     * token, sending auth_key as the Authentication header; enqueue returns at once and Retrofit
     * on Android delivers the callback on the main thread.
     */
    private void get_plan() {
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication",auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_plan_dto.MOBILEAPPLICATION gp= new get_plan_dto.MOBILEAPPLICATION(userId,getIntent().getStringExtra("mobile"), Mobile_Recharge.oid,Mobile_Recharge.sid,token);
        Call<get_plan_res_dto> call = service.getresplan(headers,new get_plan_dto(gp));
        call.enqueue(new Callback<get_plan_res_dto>() {
            @Override
            public void onResponse(Call<get_plan_res_dto> call, Response<get_plan_res_dto> response) {
                get_plan_res_dto communeResponse = response.body();
                // The body is null when the HTTP status is not successful, so the generic message
                // is shown instead.
                if(communeResponse==null){
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl,"Something went wrong", Browse_plan.this);
                    return;
                }
                if(communeResponse.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // For results described "Topup", "Data", "Topup", Data gets three entries and
                    // rec_type becomes ["Topup", "Data"].
                    for(int i=0;i<communeResponse.getMOBILEAPPLICATION().getResult().size();i++){
                        Data.add(communeResponse.getMOBILEAPPLICATION().getResult().get(i));
                        if(!rec_type.contains(communeResponse.getMOBILEAPPLICATION().getResult().get(i).getRechargeShortDescription())){
                            rec_type.add(communeResponse.getMOBILEAPPLICATION().getResult().get(i).getRechargeShortDescription());
                        }
                    }
                    // setPlans itself cancels the loader once it has loaded a fragment or found no
                    // types.
                    setPlans(rec_type);
                }else if(communeResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();
                    // On "Fail" the server's own message is shown to the user.
                    String msg=communeResponse.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rl,msg, Browse_plan.this);
                }
            }
            @Override
            public void onFailure(Call<get_plan_res_dto> call, Throwable throwable) {
                loader.cancel();
                SnackBar.ShowSnackbar(rl,"Something went wrong", Browse_plan.this);
            }
        });

    }

    /**
     * Same flow as get_plan, but the request carries no sid, uses the DTH endpoint and fills
     * Datadth instead of Data.
     */
    private void get_dthplan() {
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication",auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_dthplan_dto.MOBILEAPPLICATION gp= new get_dthplan_dto.MOBILEAPPLICATION(userId,getIntent().getStringExtra("mobile"), Mobile_Recharge.oid,token);
        Call<get_dthplan_res_dto> call = service.getresdthplan(headers,new get_dthplan_dto(gp));
        call.enqueue(new Callback<get_dthplan_res_dto>() {
            @Override
            public void onResponse(Call<get_dthplan_res_dto> call, Response<get_dthplan_res_dto> response) {
                get_dthplan_res_dto communeResponse = response.body();
                if(communeResponse==null){
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl,"Something went wrong", Browse_plan.this);
                    return;
                }
                if(communeResponse.getMOBILEAPPLICATION().getResponse().equals("Success")){

                    for(int i=0;i<communeResponse.getMOBILEAPPLICATION().getResult().size();i++){
                        Datadth.add(communeResponse.getMOBILEAPPLICATION().getResult().get(i));
                        if(!rec_type.contains(communeResponse.getMOBILEAPPLICATION().getResult().get(i).getRechargeShortDescription())){
                            rec_type.add(communeResponse.getMOBILEAPPLICATION().getResult().get(i).getRechargeShortDescription());
                        }
                    }
                    setPlans(rec_type);
                }else if(communeResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();
                    String msg=communeResponse.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rl,msg, Browse_plan.this);
                }
            }
            @Override
            public void onFailure(Call<get_dthplan_res_dto> call, Throwable throwable) {
                loader.cancel();
                SnackBar.ShowSnackbar(rl,"Something went wrong", Browse_plan.this);
            }
        });

    }

    /**
     * Adds one bold heading and one divider per type to plans_layout, wires each heading to load
     * its group, then highlights and loads index 0.
     */
    private void setPlans(ArrayList<String> rec_type2) {
        // The arrays are final so each click listener can reach every heading to recolour it.
        final TextView[] tv = new TextView[rec_type2.size()];
        View[] views=new View[rec_type2.size()];
        try{
            for(int j=0;j<rec_type2.size();j++) {
                String Title = rec_type2.get(j);
                tv[j] = new TextView(getApplicationContext());
                tv[j].setTextColor(getResources().getColor(R.color.txtgrey));
                tv[j].setText(Title);
                tv[j].setTextSize(17);
                // Index j is stored as the tag but not read in this method.
                tv[j].setTag(j);
                tv[j].setTypeface(null, Typeface.BOLD);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are raw pixels, not dp.
                params.setMargins(20, 0, 10, 0);
                tv[j].setLayoutParams(params);

                /** Set layout parm */
                views[j]=new View(getApplicationContext());
                views[j].setBackgroundColor(getResources().getColor(R.color.viewbg));
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                        3, LinearLayout.LayoutParams.MATCH_PARENT);
                mParams.setMargins(20, 30, 20, 30);
                views[j].setLayoutParams(mParams);

                // Views are appended without removing earlier ones; this runs once per successful
                // response.
                plans_layout.addView(tv[j]);
                plans_layout.addView(views[j]);
                // j changes each pass, so a final copy is captured for the listener.
                final int finalJ = j;
                tv[j].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Highlights the tapped heading and resets every other heading to grey.
                        tv[finalJ].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                        for (int m = 0; m < rec_type2.size(); m++) {
                            if (m != finalJ) {
                                tv[m].setTextColor(getResources().getColor(R.color.txtgrey));
                            }
                        }

                        // "from_" is re-read on each tap; any value other than "prepaid" loads the
                        // DTH variant.
                        if (getIntent().getStringExtra("from_").contentEquals("prepaid")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from","prepaid");
                            bundle.putString("rtype",rec_type2.get(finalJ));
                            Fragment plansFragment =new frag_browse_plans();
                            plansFragment.setArguments(bundle);
                            // Added to the back stack, so Back returns to the previously shown
                            // group.
                            load_fragment(plansFragment);
                            loader.cancel();
                        } else {

                            Bundle bundle =new Bundle();
                            bundle.putString("from","dth");
                            bundle.putString("rtype",rec_type2.get(finalJ));
                            Fragment plansFragment1 =new frag_browse_plans();
                            plansFragment1.setArguments(bundle);
                            load_fragment(plansFragment1);
                            loader.cancel();
                        }
                    }
                });


            }

            // With zero results there are no headings, and tv[0] would index an empty array.
            if(rec_type.isEmpty()){
                loader.cancel();
                return;
            }
            // The first type is loaded without a back-stack entry, so Back from it leaves the
            // activity.
            final String firstType= rec_type.get(0);
            if (getIntent().getStringExtra("from_").contentEquals("prepaid")) {
                tv[0].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                Bundle bundle = new Bundle();
                bundle.putString("from","prepaid");
                bundle.putString("rtype",firstType);
                Fragment plansFragment =new frag_browse_plans();
                plansFragment.setArguments(bundle);
                load_firstfragment(plansFragment);
                loader.cancel();
            } else {

                tv[0].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                Bundle bundle = new Bundle();
                bundle.putString("from","dth");
                bundle.putString("rtype",firstType);
                Fragment plansFragment =new frag_browse_plans();
                plansFragment.setArguments(bundle);
                load_firstfragment(plansFragment);
                loader.cancel();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Replaces the content of the frame container with no back-stack entry, after hiding the
     * keyboard.
     */
    public void load_firstfragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        Utils.hideSoftKeyboard(this);
        fm.beginTransaction()
                .replace(R.id.frame, fragment)

                .commit();
    }

    /**
     * Like load_firstfragment but records an unnamed back-stack entry, so Back pops this fragment
     * first.
     */
    public void load_fragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        Utils.hideSoftKeyboard(this);
        fm.beginTransaction()
                .replace(R.id.frame, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default handling, requesting the custom slide-out animation for the
        // transition.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);

    }
}
