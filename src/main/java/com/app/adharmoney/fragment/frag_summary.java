/*
 * Shows today's transaction and commission totals in two collapsible panels: prepaid (recharge)
 * and bank (AEPS, mATM and payout). Clicking a panel header toggles it. The first time a panel
 * opens, its data is fetched and, on "Success", cached in model_prepaid or model, so later opens
 * only change visibility. Both requests send userId, token and today's date as dd-MM-yyyy, with
 * the stored auth key in the Authentication header. A panel opens at once; its text fills in when
 * the response arrives.
 */
package com.app.adharmoney.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.summary_pre_req;
import com.app.adharmoney.Dto.Request.summary_req;
import com.app.adharmoney.Dto.Response.SummaryBankRes;
import com.app.adharmoney.Dto.Response.SummaryPreRes;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class frag_summary extends Fragment {
    View view;
    RelativeLayout back;
    TextView transaction_rech,commission_rech,c_transaction_rech,c_commission_rech;
    TextView transaction_aeps,commission_aeps,c_transaction_aeps,c_commission_aeps;
    TextView transaction_matm,commission_matm,c_transaction_matm,c_commission_matm;
    TextView transaction_payout,commission_payout,c_transaction_payout,c_commission_payout;
    RelativeLayout rl_pre,rl_bank;
    LinearLayout ll_pre,ll_bank;
    public CustomLoader loader;
    ImageView  arrowpre,arrowbank;
    SharedPreferences preferences;
    String auth_key, userId, token;
    /**
     * Stays null until a prepaid response reports "Success", and acts as the flag that the prepaid
     * panel has loaded; after any failure it stays null, so the next open fetches again.
     */
    SummaryPreRes model_prepaid;
    /**
     * Bank counterpart of model_prepaid, set only by getlist on "Success".
     */
    SummaryBankRes model;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.summary,container,false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        rl_pre=(RelativeLayout)view.findViewById(R.id.rlpre);
        rl_bank=(RelativeLayout)view.findViewById(R.id.rlbank);
        ll_pre=(LinearLayout) view.findViewById(R.id.ll_pre);
        ll_bank=(LinearLayout) view.findViewById(R.id.ll_bank);
        arrowpre=(ImageView)view.findViewById(R.id.arrowpre);
        arrowbank=(ImageView)view.findViewById(R.id.arrowbank);

        back=view.findViewById(R.id.back);


        transaction_rech=view.findViewById(R.id.transaction_rech);
        c_transaction_rech=view.findViewById(R.id.c_transaction_rech);
        c_commission_rech=view.findViewById(R.id.c_commission_rech);
        commission_rech=view.findViewById(R.id.commission_rech);

        transaction_aeps=view.findViewById(R.id.transaction_aeps);
        c_transaction_aeps=view.findViewById(R.id.c_transaction_aeps);
        c_commission_aeps=view.findViewById(R.id.c_commission_aeps);
        commission_aeps=view.findViewById(R.id.commission_aeps);

        transaction_matm=view.findViewById(R.id.transaction_matm);
        c_transaction_matm=view.findViewById(R.id.c_transaction_matm);
        c_commission_matm=view.findViewById(R.id.c_commission_matm);
        commission_matm=view.findViewById(R.id.commission_matm);

        transaction_payout=view.findViewById(R.id.transaction_payout);
        c_transaction_payout=view.findViewById(R.id.c_transaction_payout);
        c_commission_payout=view.findViewById(R.id.c_commission_payout);
        commission_payout=view.findViewById(R.id.commission_payout);




        // Read once per view creation; a missing key yields null, which is then sent as is.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });




        // The panel state is read from ll_pre's visibility: when it is GONE the panel opens with
        // the ic_down arrow, otherwise it closes with ic_up.
        rl_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_pre.getVisibility()==View.GONE) {
                    arrowpre.setImageDrawable(getContext().getDrawable(R.drawable.ic_down));
                    // model_prepaid is set only on success, so clicking again before a response
                    // arrives, or after a failure, starts another request.
                    if (model_prepaid==null) {
                        if (Utils.isNetworkConnectedAvail(getContext())) {
                            loader.show();
                            get_summarylist();
                        }else{
                            // Connectivity messages go to Dashboard.rlparent, a static view of the
                            // activity, not to a view in this fragment's layout.
                            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection",getActivity());
                        }
                    }
                    // The panel is shown even when offline or before data arrives, with whatever
                    // text the views already hold.
                    ll_pre.setVisibility(View.VISIBLE);
                } else {
                    arrowpre.setImageDrawable(getContext().getDrawable(R.drawable.ic_up));
                    ll_pre.setVisibility(View.GONE);
                }
            }
        });


        // Same toggle-and-fetch logic as the prepaid header, driven by ll_bank's visibility and
        // the model cache.
        rl_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_bank.getVisibility()==View.GONE) {
                    arrowbank.setImageDrawable(getContext().getDrawable(R.drawable.ic_down));
                    if (model==null) {
                        if (Utils.isNetworkConnectedAvail(getContext())) {
                            loader.show();
                            getlist();
                        }else{
                            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection",getActivity());
                        }
                    }
                    ll_bank.setVisibility(View.VISIBLE);
                } else {
                    arrowbank.setImageDrawable(getContext().getDrawable(R.drawable.ic_up));
                    ll_bank.setVisibility(View.GONE);
                }
            }
        });


        return view;
    }

    /**
     * Loads today's prepaid summary, as Summary's first load does, into model_prepaid and the
     * recharge views. The panel itself is opened by the click listener.
     */
    private void get_summarylist(){
        HashMap<String, String> hash1 = new HashMap<>();
        hash1.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The date pattern pads day and month to two digits and is formatted in the device's
        // default time zone and locale at call time.
        summary_pre_req.MOBILEAPPLICATION mobile1 = new summary_pre_req.MOBILEAPPLICATION(userId, new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime()),token);

        summary_pre_req preReq = new summary_pre_req(mobile1);
        Call<SummaryPreRes> call1 = service.getpresummary(hash1, preReq);

        call1.enqueue(new Callback<SummaryPreRes>() {
            @Override
            public void onResponse(Call<SummaryPreRes> call, Response<SummaryPreRes> response) {
                SummaryPreRes res = response.body();
                // A null body (also what Retrofit returns for non-2xx responses) only closes the
                // loader; model_prepaid stays null, so reopening retries.
                if (res == null) {
                    loader.cancel();
                    return;
                }

                // Caching the response here is what stops later opens from fetching again.
                if(res.getMobileApplication().getResponse().equals("Success")){
                    loader.cancel();
                    model_prepaid = res;

                    // Each amount is concatenated as the getter returns it, after a rupee sign; no
                    // number formatting is applied.
                    transaction_rech.setText("Transaction: ₹ " +res.getMobileApplication().getTransactionAmount());
                    commission_rech.setText("Commission: ₹ " +res.getMobileApplication().getCommissionAmount());
                    c_transaction_rech.setText("Transaction: ₹ " +res.getMobileApplication().getcTransactionAmount());
                    c_commission_rech.setText("Commission: ₹ " +res.getMobileApplication().getcCommissionAmount());

                }else if(res.getMobileApplication().getResponse().equals("Fail")){
                    // SummaryPreRes carries no message, so there is nothing to show.
                    loader.cancel();

                }
            }

            @Override
            public void onFailure(Call<SummaryPreRes> call, Throwable t) {
                // Network errors only close the loader; no message is shown and the cache stays
                // empty.
                loader.cancel();
            }
        });
    }

    /**
     * Same request shape as get_summarylist but for the bank summary, into model and the AEPS,
     * mATM and payout views. On "Fail" it shows the server message.
     */
    private void getlist(){
        HashMap<String, String> hash = new HashMap<>();
        hash.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Built from userId, today's date in the same dd-MM-yyyy pattern, and token, in that
        // order.
        summary_req.MOBILEAPPLICATION mobile = new summary_req.MOBILEAPPLICATION(
                userId,
                new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime()),
                token);

        summary_req req = new summary_req(
                mobile);
        Call<SummaryBankRes> call = service.getsummary(hash, req);

        call.enqueue(new Callback<SummaryBankRes>() {
            @Override
            public void onResponse(Call<SummaryBankRes> call, Response<SummaryBankRes> response) {
                SummaryBankRes res = response.body();
                // As in the prepaid call, a null body leaves model null so reopening the bank
                // panel retries.
                if (res == null) {
                    loader.cancel();
                    return;
                }

                // Success caches the response and fills twelve views, four each for AEPS, mATM and
                // payout.
                if(res.getMobileApplication().getResponse().equals("Success")){
                    loader.cancel();
                    model = res;

                    transaction_aeps.setText("Transaction: ₹ " +res.getMobileApplication().getAeps().getTransactionAmount());
                    commission_aeps.setText("Commission: ₹ " +res.getMobileApplication().getAeps().getCommissionAmount());
                    c_transaction_aeps.setText("Transaction: ₹ " +res.getMobileApplication().getAeps().getcTransactionAmount());
                    c_commission_aeps.setText("Commission: ₹ " +res.getMobileApplication().getAeps().getcCommissionAmount());

                    transaction_matm.setText("Transaction: ₹ " +res.getMobileApplication().getMatm().getTransactionAmount());
                    commission_matm.setText("Commission: ₹ " +res.getMobileApplication().getMatm().getCommissionAmount());
                    c_transaction_matm.setText("Transaction: ₹ " +res.getMobileApplication().getMatm().getcTransactionAmount());
                    c_commission_matm.setText("Commission: ₹ " +res.getMobileApplication().getMatm().getcCommissionAmount());

                    transaction_payout.setText("Transaction: ₹ " +res.getMobileApplication().getPayout().getTransactionAmount());
                    // The payout row's commission views are labelled "Surcharge":
                    // commission_payout shows getSurchargeAmount, while c_commission_payout shows
                    // getcCommissionAmount under that label.
                    commission_payout.setText("Surcharge: ₹ " +res.getMobileApplication().getPayout().getSurchargeAmount());
                    c_transaction_payout.setText("Transaction: ₹ " +res.getMobileApplication().getPayout().getcTransactionAmount());
                    c_commission_payout.setText("Surcharge: ₹ " +res.getMobileApplication().getPayout().getcCommissionAmount());

                }else if(res.getMobileApplication().getResponse().equals("Fail")){
                    loader.cancel();
                    // Unlike the prepaid call, a "Fail" here shows the server message on
                    // Dashboard.rlparent.
                    SnackBar.ShowSnackbar(Dashboard.rlparent, res.getMobileApplication().getMessage(), getActivity());

                }
            }

            @Override
            public void onFailure(Call<SummaryBankRes> call, Throwable t) {
                // Transport errors and cancellations close the loader silently; model stays null.
                loader.cancel();
            }
        });
    }




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the font replacement to this fragment's views once its view exists.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }
}
