/*
 * Shows an invoice list in a RecyclerView whose rows come entirely from invoice_adapter, which is
 * built from the context alone with no list passed in. onCreateView inflates the layout, stores
 * the hosting activity in a static field, reads the credentials and user type from the
 * "Mypreference" shared preferences and attaches the adapter at once without any network request.
 * The back control defers to the activity's back handling.
 */
package com.app.adharmoney.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Adapter.invoice_adapter;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class frag_invoice extends Fragment {

    View view;
    RecyclerView rv;
    RelativeLayout back,bottom_layout,close2,mobile_txt;
    LinearLayout mobile_ll;
    private final boolean loading =true;
    static int index ;
    String mob="";
    SwipeRefreshLayout swipeRefreshLayout;
    TextView fcount,mobile ;
    /**
     * Static handle to the host activity; the cast in onCreateView throws ClassCastException if
     * the host is not a Dashboard.
     */
    public static Dashboard dashboard;
    SharedPreferences preferences;
    String auth_key,userId,token,type_;
    FloatingActionButton add;
    LinearLayoutManager linearLayoutManager;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    Boolean isRefresh=false;
    Parcelable recyclerViewState;
    CustomLoader loader;
    RelativeLayout searchbar;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.invoice_list, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rv=(RecyclerView)view.findViewById(R.id.rv);
        back=(RelativeLayout)view.findViewById(R.id.back);
        bottom_layout=(RelativeLayout)view.findViewById(R.id.loadItemsLayout_recyclerView);
        dashboard = (Dashboard) getActivity();
        loader=new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key=preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);
        token=preferences.getString("tokenNumber",null);
        type_=preferences.getString("userType",null);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        // Called after the layout manager is set, because runAdapter reads it back through
        // rv.getLayoutManager().
        runAdapter();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    /**
     * Each call swaps in a new invoice_adapter, then cancels the loader, hides the loading footer
     * and reapplies the stored layout state.
     */
    public void runAdapter() {
        invoice_adapter adapter = new invoice_adapter(getContext());
        rv.setAdapter(adapter);
        loader.cancel();
        bottom_layout.setVisibility(View.GONE);
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the view exists so getView() returns the inflated layout for the font
        // replacement.
        ReplaceFont.replaceFonts((ViewGroup)this.getView());
    }
}
