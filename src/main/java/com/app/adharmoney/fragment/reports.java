/*
 * Shows a reports menu whose rows either swap in another fragment through the host Dashboard's
 * load_fragment or start a separate activity with an Intent. The user type saved in
 * SharedPreferences decides whether the child and fund sections are shown, and a Retailer sees
 * neither. Most click handlers are attached in onCreateView, while the AEPS and top performer ones
 * are attached in onViewCreated. onResume takes over the Back key so it leads to the dashboard
 * fragment through load_firstfragment.
 */
package com.app.adharmoney.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.MarginRate;
import com.app.adharmoney.Activity.Profit_report;
import com.app.adharmoney.Activity.Summary;
import com.app.adharmoney.Activity.Top_performer;
import com.app.adharmoney.Activity.aeps_history;
import com.app.adharmoney.Activity.aeps_ledger;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;

public class reports extends Fragment {
    RelativeLayout ledger,complain,margin,child,fund_rcvd,fund_transfer,rcv_payment;
    RelativeLayout profit,sendpayment,daybook,back,summary;
    View view;
    /**
     * Host activity, kept so fragment-switching rows can call its load_fragment.
     */
    Dashboard dashboard;
    LinearLayout performer,childll,fundll,aepsledgerll,aepsreportll;
    SharedPreferences preferences;
    String utype;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.reports, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        ledger=(RelativeLayout) view.findViewById(R.id.ledger);
        margin=(RelativeLayout) view.findViewById(R.id.margin);
        child=(RelativeLayout) view.findViewById(R.id.child);
        performer=(LinearLayout) view.findViewById(R.id.performer);
        fund_transfer=(RelativeLayout) view.findViewById(R.id.transfer);
        fund_rcvd=(RelativeLayout) view.findViewById(R.id.fund_rcv);
        rcv_payment=(RelativeLayout) view.findViewById(R.id.rcv_paymnt);
        back=(RelativeLayout) view.findViewById(R.id.back);
        profit=(RelativeLayout) view.findViewById(R.id.profit);
        complain=(RelativeLayout) view.findViewById(R.id.complain);
        childll=(LinearLayout) view.findViewById(R.id.childll);
        fundll=(LinearLayout) view.findViewById(R.id.fundll);
        sendpayment=(RelativeLayout) view.findViewById(R.id.payment);
        daybook=(RelativeLayout) view.findViewById(R.id.daybook);
        aepsledgerll=(LinearLayout) view.findViewById(R.id.aepsledgerll);
        aepsreportll=(LinearLayout) view.findViewById(R.id.aepsreportll);
        summary=(RelativeLayout) view.findViewById(R.id.summary);
        // The cast means this fragment only works when hosted by a Dashboard.
        dashboard= (Dashboard) getActivity();
        // Reads the same "Mypreference" file where the "userType" value is expected to be stored.
        preferences=getContext().getSharedPreferences("Mypreference",Context.MODE_PRIVATE);
        utype=preferences.getString("userType",null);
        // Only the exact value "Retailer" hides the child list and fund sections; any other stored
        // type leaves them visible.
        if(utype.contentEquals("Retailer"))
        {
            childll.setVisibility(View.GONE);
            fundll.setVisibility(View.GONE);
        }

        // Rows like this one replace the current fragment inside Dashboard instead of opening a
        // new screen.
        ledger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboard.load_fragment(new frag_ledger_report());
            }
        });
        summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Summary, MarginRate and Profit_report open as separate activities, started
                // through the fragment's context.
                Intent intent=new Intent(getContext(), Summary.class) ;
                getContext().startActivity(intent);
            }
        });
        daybook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboard.load_fragment(new frag_daybook());
            }
        });
        fund_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboard.load_fragment(new frag_fund_transfer());
            }
        });
        fund_rcvd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboard.load_fragment(new frag_fund_rcvd());
            }
        });
        sendpayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboard.load_fragment(new frag_Paymentrequest());
            }
        });

        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboard.load_fragment(new frag_child_list());
            }
        });



        complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboard.load_fragment(new frag_complain());
            }
        });



        // Back in the header starts a Dashboard activity with an Intent, unlike the hardware Back
        // key, which loads dashboard_frag inside the current host.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), Dashboard.class) ;
                startActivity(intent);
            }
        });

        margin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), MarginRate.class) ;
                getContext().startActivity(intent);
            }
        });
        profit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), Profit_report.class) ;
                getContext().startActivity(intent);
            }
        });
        rcv_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboard.load_fragment(new frag_rcvdPaymentrequest());
            }
        });


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These listeners are attached here because the views were already looked up in
        // onCreateView, which runs before onViewCreated.
        aepsreportll.setOnClickListener(view1 -> {
            Intent intent=new Intent(getContext(), aeps_history.class) ;
            startActivity(intent);
        });

        aepsledgerll.setOnClickListener(view1 -> {
            Intent intent=new Intent(getContext(), aeps_ledger.class) ;
            startActivity(intent);
        });

        performer.setOnClickListener(view1 -> {
            Intent intent=new Intent(getContext(), Top_performer.class) ;
            startActivity(intent);
        });
    }




    @Override
    public void onResume() {
        super.onResume();
        // The root view is made focusable and given focus on each resume, because its key listener
        // only gets key events while it has focus.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // The listener is set again on every resume, and each new one replaces the one before.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the up event of a Back press runs load_firstfragment, so a single press
                // loads it once.
                if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP )
                {
                    ((Dashboard) getContext()).load_firstfragment(new dashboard_frag());
                }
                // Only Back events are consumed; every other key reaches other handlers.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Same font pass as in onCreateView's setup, applied to the finished view tree once the
        // activity exists.
        ViewGroup viewgroup=((ViewGroup)getView());
        ReplaceFont.replaceFonts(viewgroup);
    }



}
