/*
 * Builds a fund request from three spinners and three text fields and posts it with the auth key,
 * user id and token read from preferences. The bank spinner drives the account spinner: each
 * selection filters the shared account lists and records in accPos where each shown entry came
 * from, which addRequest uses to pick the matching acc_Id. Submit validates in a fixed order and
 * sends only with a connection; each callback cancels the loader before reporting.
 */
package com.app.adharmoney.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getaddreq_dto;
import com.app.adharmoney.Dto.Response.getaddreqres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fund request form. The payment modes, banks and company accounts come from the lists that
 * frag_Paymentrequest keeps from its last load; the account list shows the chosen bank's accounts.
 * On success it goes back to the request list.
 */
public class frag_add_request extends Fragment {
    View view;
    RelativeLayout back;
    Spinner mode, bank, account;
    EditText amount, reference, remark;
    Button submit;
    CustomLoader loader;
    SharedPreferences preferences;
    /**
     * Read once when the view is created, so later changes to preferences do not reach this form.
     */
    String auth_key, userId, token;
    /** Positions in frag_Paymentrequest.acc_No of the accounts shown for the chosen bank. */
    List<Integer> accPos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.add_payment_req, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        back = view.findViewById(R.id.back);
        mode = view.findViewById(R.id.mode);
        bank = view.findViewById(R.id.bank);
        account = view.findViewById(R.id.account);
        amount = view.findViewById(R.id.amount);
        reference = view.findViewById(R.id.reference);
        remark = view.findViewById(R.id.remark);
        submit = view.findViewById(R.id.submit);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        // ArrayAdapter shows each item's toString(), and the spinner keeps the list's order, so a
        // selected position indexes payment_list or bank_list directly.
        mode.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, frag_Paymentrequest.payment_list));
        bank.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, frag_Paymentrequest.bank_list));
        // Spinner also calls this for its first selection once laid out, so the account list fills
        // for the first bank without a tap.
        bank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                String bankId = frag_Paymentrequest.bank_list.get(position).id;
                List<String> numbers = new ArrayList<>();
                // Cleared on each selection so accPos always matches the adapter about to be set;
                // stale entries would map a chosen account to another bank's id.
                accPos.clear();
                // The null check leaves an empty account spinner when no accounts were loaded;
                // acc_bankId is read at the same index, so it must be at least as long as acc_No.
                // For acc_bankId [A, B, A] and bank A, numbers gets entries 0 and 2 and accPos
                // becomes [0, 2].
                for (int i = 0; frag_Paymentrequest.acc_No != null && i < frag_Paymentrequest.acc_No.size(); i++) {
                    if (bankId.equals(frag_Paymentrequest.acc_bankId.get(i))) {
                        accPos.add(i);
                        numbers.add(frag_Paymentrequest.acc_No.get(i));
                    }
                }
                // A new adapter resets the account selection; an empty list leaves
                // getSelectedItem() null, which submit reports as Select Account.
                account.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, numbers));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        back.setOnClickListener(v -> getActivity().onBackPressed());
        submit.setOnClickListener(v -> {
            Utils.hideSoftKeyboard(getActivity());
            // Checks stop at the first failure, so one message shows per tap. Bank needs no check
            // of its own, since a non-null account means a bank was selected.
            if (mode.getSelectedItem() == null) {
                SnackBar.ShowSnackbar(Dashboard.rlparent, "Select Payment Mode", getActivity());
            } else if (account.getSelectedItem() == null) {
                SnackBar.ShowSnackbar(Dashboard.rlparent, "Select Account", getActivity());
            } else if (amount.getText().toString().isEmpty()) {
                SnackBar.ShowSnackbar(Dashboard.rlparent, "Enter Amount", getActivity());
            } else if (reference.getText().toString().isEmpty()) {
                SnackBar.ShowSnackbar(Dashboard.rlparent, "Enter Reference Number", getActivity());
            } else if (Utils.isNetworkConnectedAvail(getContext())) {
                loader.show();
                addRequest();
            } else {
                SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
            }
        });
        return view;
    }

    private void addRequest() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The account id takes two lookups: the account spinner position indexes accPos, which
        // gives the index into acc_Id. With accPos [0, 2], picking the second account sends
        // acc_Id.get(2).
        getaddreq_dto.MOBILEAPPLICATION app = new getaddreq_dto.MOBILEAPPLICATION(
                userId,
                frag_Paymentrequest.payment_list.get(mode.getSelectedItemPosition()).id,
                frag_Paymentrequest.bank_list.get(bank.getSelectedItemPosition()).id,
                frag_Paymentrequest.acc_Id.get(accPos.get(account.getSelectedItemPosition())),
                amount.getText().toString(),
                reference.getText().toString(),
                remark.getText().toString(),
                token);
        // On Android, Retrofit's enqueue runs the call off the main thread and delivers both
        // callbacks on it, so the loader and views can be touched there.
        service.getresaddrequest(headers, new getaddreq_dto(app)).enqueue(new Callback<getaddreqres_dto>() {
            @Override
            public void onResponse(Call<getaddreqres_dto> call, Response<getaddreqres_dto> response) {
                // body() is null for a non-2xx status, so that case gets the same message as a
                // network failure.
                getaddreqres_dto res = response.body();
                loader.cancel();
                if (res == null) {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "Request not sent, please try again", getActivity());
                    return;
                }
                // The server's message shows on every parsed reply; only the exact, case-sensitive
                // text Success closes the form.
                SnackBar.ShowSnackbar(Dashboard.rlparent, res.getMOBILEAPPLICATION().getMessage(), getActivity());
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void onFailure(Call<getaddreqres_dto> call, Throwable t) {
                // Network errors and conversion failures both end here; cancelling the loader
                // first makes the form usable again.
                loader.cancel();
                SnackBar.ShowSnackbar(Dashboard.rlparent, "Request not sent, please try again", getActivity());
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because getView() only returns the view after onCreateView has returned.
        ReplaceFont.replaceFonts((ViewGroup) getView());
    }
}
