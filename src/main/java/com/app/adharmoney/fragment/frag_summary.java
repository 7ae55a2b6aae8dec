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
import com.app.adharmoney.Dto.Response.SummaryBankRes;
import com.app.adharmoney.Dto.Response.SummaryPreRes;
import com.app.adharmoney.R;

/**
 * Summary screen with two collapsible sections, prepaid and bank. Tapping a header toggles its
 * panel and arrow.
 */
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
     * These hold each section's data. Null means not loaded, and only then does opening the
     * section show the loader.
     */
    SummaryPreRes model_prepaid;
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




        // Credentials are read from the same "Mypreference" store on every view creation.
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




        rl_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE counts as collapsed, so this click expands the section. Any other
                // visibility is treated as expanded. The ic_down arrow marks an open panel and
                // ic_up a closed one.
                if (ll_pre.getVisibility()==View.GONE) {
                    arrowpre.setImageDrawable(getContext().getDrawable(R.drawable.ic_down));
                    // The loader is shown only when the data is not loaded yet and the network is
                    // up. Offline, the message goes to the Dashboard's static rlparent layout, and
                    // the panel still opens.
                    if (model_prepaid==null) {
                        if (Utils.isNetworkConnectedAvail(getContext())) {
                            loader.show();
                        }else{
                            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection",getActivity());
                        }
                    }
                    ll_pre.setVisibility(View.VISIBLE);
                } else {
                    arrowpre.setImageDrawable(getContext().getDrawable(R.drawable.ic_up));
                    ll_pre.setVisibility(View.GONE);
                }
            }
        });


        // The bank section follows the same toggle and loader rules, keyed on model instead of
        // model_prepaid.
        rl_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_bank.getVisibility()==View.GONE) {
                    arrowbank.setImageDrawable(getContext().getDrawable(R.drawable.ic_down));
                    if (model==null) {
                        if (Utils.isNetworkConnectedAvail(getContext())) {
                            loader.show();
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




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }
}
