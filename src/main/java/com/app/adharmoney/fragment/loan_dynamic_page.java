/*
 * Collects a loan operator's parameters and fetches the bill. generateView builds one input and
 * one hidden error label per operator parameter inside dyn_ll, tagging each input with its field
 * id. The button checks required fields, copies each input whose tag is option1 to option5 into
 * the matching static, and calls fetch_bill. On a "Success" reply fetch_bill stores the bill
 * details in static fields and asks the host activity to load the loan fragment, which reads those
 * statics to show and pay the bill.
 */
package com.app.adharmoney.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Dynamic_operator;
import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Adapter.dynamic_op;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.bill_fetch_req;
import com.app.adharmoney.Dto.Response.get_billFetch_res;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class loan_dynamic_page extends Fragment {

    View view;
    TextView operator;
    RelativeLayout oprl;
    TextView plan, info;
    /**
     * Static container for the generated inputs; each onCreateView points it at the newly inflated
     * layout.
     */
    public static LinearLayout dyn_ll;
    TextInputLayout[] textInputLayouts;
    TextInputEditText[] textInputEditTexts;
    RelativeLayout rl;
    String auth_key, userId, token;
    public static Button recharge;
    CustomLoader loader;
    SharedPreferences preferences;
    TextView[] textviewInput;
    Mobile_Recharge mobile_recharge;
    /**
     * Filled by fetch_bill on success and read by the loan fragment; they keep the last fetched
     * bill until the next successful fetch.
     */
    public static String cname, amount, due_date, billDate, billNum, ref_id, isPin;

    /**
     * Static, so values survive across instances. All options are cleared before each fetch, so
     * an option whose field id is not among the current params is sent empty.
     */
    public static String option1 = "", option2 = "", option3 = "", option4 = "", option5 = ""; // loan params

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the electricity layout; the loan fields are added into its dyn_ll at runtime.
        view = inflater.inflate(R.layout.electricity, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(),
                "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        operator = (TextView) view.findViewById(R.id.operator);
        oprl = (RelativeLayout) view.findViewById(R.id.oprl);
        plan = (TextView) view.findViewById(R.id.plan);
        info = (TextView) view.findViewById(R.id.offer);
        rl = (RelativeLayout) view.findViewById(R.id.rl);
        dyn_ll = (LinearLayout) view.findViewById(R.id.dyn_ll);
        recharge = (Button) view.findViewById(R.id.login);
        operator = (TextView) view.findViewById(R.id.operator);
        oprl = (RelativeLayout) view.findViewById(R.id.oprl);

        // The host must be Mobile_Recharge, or this cast throws ClassCastException; the heading,
        // the oid and load_fragment all come from it.
        mobile_recharge = (Mobile_Recharge) getActivity();

        operator.setText(Dynamic_operator.name);
        operator.setSelected(true);
        mobile_recharge.heading.setText("Loan Repayment");

        // Dynamic_operator supplies the number of fields and the index of the chosen operator.
        generateView(Dynamic_operator.list_size, Dynamic_operator.pos);

        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(getActivity());
                int n_empty = 0;
                // With no generated children the check is skipped entirely and the options are
                // read and the bill fetched directly.
                int child = dyn_ll.getChildCount();
                if (child > 0) {
                    // Param_list is indexed in step with the generated inputs, so entry i must
                    // describe input i for the required flag and name to match.
                    for (int i = 0; i < textInputEditTexts.length; i++) {
                        // Only fields whose isRequired is "on" are checked; optional fields may be
                        // sent empty.
                        if (Dynamic_operator.Param_list.get(i).getIsRequired().contentEquals("on")) {
                            if (textInputEditTexts[i].getText().toString().length() == 0) {
                                // Shows the red message and red border; clearing then requesting
                                // focus moves the cursor to the empty field.
                                textviewInput[i].setVisibility(View.VISIBLE);
                                textInputLayouts[i].setBoxStrokeColor(Color.rgb(230, 106, 106));
                                textInputEditTexts[i].clearFocus();
                                textInputEditTexts[i].requestFocus();

                                textviewInput[i].setText("Enter the " + Dynamic_operator.Param_list.get(i).getFieldName());
                                if (!Dynamic_operator.Param_list.get(i).getFieldName().contentEquals(Dynamic_operator.Param_list.get(i).getFieldName())) {
                                    textviewInput[i].setText("");
                                }
                                // Fields that now hold text get the grey border back and lose
                                // their message, so errors from an earlier tap disappear once
                                // filled in.
                                for (int j = 0; j < textviewInput.length; j++) {
                                    if (textInputEditTexts[j].getText().toString().length() != 0) {
                                        textInputLayouts[j].setBoxStrokeColor(Color.rgb(169, 169, 169));
                                        textviewInput[j].setText("");
                                    }
                                }
                                // Only the first empty required field is flagged, because of
                                // the break below.
                                n_empty++;
                            } else {
                                textviewInput[i].setText("");
                                textInputLayouts[i].setBoxStrokeColor(Color.rgb(169, 169, 169));
                            }
                        }
                        // Stops at the first empty required field; later fields keep whatever
                        // state the previous tap left.
                        if (n_empty > 0) {
                            break;
                        }
                    }

                    if (n_empty != 0) {
                        return;
                    }
                }


                option1 = option2 = option3 = option4 = option5 = "";
                for (int i = 0; i < Dynamic_operator.Param_list.size(); i++) {
                    // Tags are the field ids set in generateView. For example, an input tagged
                    // "option3" holding "12345" sets option3 to "12345"; tags outside option1 to
                    // option5 are ignored.
                    if (textInputEditTexts[i].getTag().toString().contentEquals("option1")) {
                        option1 = textInputEditTexts[i].getText().toString();
                    } else if (textInputEditTexts[i].getTag().toString().contentEquals("option2")) {
                        option2 = textInputEditTexts[i].getText().toString();
                    } else if (textInputEditTexts[i].getTag().toString().contentEquals("option3")) {
                        option3 = textInputEditTexts[i].getText().toString();
                    } else if (textInputEditTexts[i].getTag().toString().contentEquals("option4")) {
                        option4 = textInputEditTexts[i].getText().toString();
                    } else if (textInputEditTexts[i].getTag().toString().contentEquals("option5")) {
                        option5 = textInputEditTexts[i].getText().toString();
                    }
                }

                // hit fetch bill api
                if (Utils.isNetworkConnectedAvail(getContext())) {
                    // The loader stays up until fetch_bill's callback cancels it.
                    loader.show();
                    fetch_bill();
                } else {
                    SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
                }


            }
        });
        return view;
    }

    /**
     * Posts the bill-fetch request with the auth key as the "Authentication" header and the user
     * id, Mobile_Recharge.oid, the five options and the token in the body. The call runs
     * asynchronously; every callback branch hides the loader.
     */
    private void fetch_bill() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        bill_fetch_req.MOBILEAPPLICATION mobileapplication=new bill_fetch_req.MOBILEAPPLICATION(userId, Mobile_Recharge.oid,
                option1,option2,option3,option4,option5, "0", token);
        bill_fetch_req billFetchReq = new bill_fetch_req(mobileapplication);
        Call<get_billFetch_res> call = service.getresbillFetchLoan(map, billFetchReq);
        call.enqueue(new Callback<get_billFetch_res>() {
            @Override
            public void onResponse(Call<get_billFetch_res> call, Response<get_billFetch_res> response) {
                get_billFetch_res mydto = response.body();
                // Retrofit returns a null body for non-2xx replies; the loader is hidden and no
                // message is shown.
                if (mydto == null) {
                    loader.cancel();
                    return;
                }
                // All bill statics are set before the loan fragment is created, because its
                // onCreateView reads them immediately.
                if (mydto.getMobileApplication().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", mydto.getMobileApplication().getCurrentBalance().toString()).commit();
                    cname = mydto.getMobileApplication().getCustomername();
                    due_date = mydto.getMobileApplication().getDuedate();
                    amount = mydto.getMobileApplication().getDueamount();
                    ref_id = mydto.getMobileApplication().getReferenceId();
                    billDate = mydto.getMobileApplication().getBillDate();
                    billNum = mydto.getMobileApplication().getBillNumber();
                    ref_id = mydto.getMobileApplication().getReferenceId();
                    // isPin decides in the loan fragment whether a PIN dialog is shown before
                    // paying.
                    isPin = mydto.getMobileApplication().getIsTransferPin();

                    loader.cancel();
                    // A new loan fragment is handed to the host activity, which shows the fetched
                    // bill.
                    mobile_recharge.load_fragment(new loan());
                } else {
                    loader.cancel();
                    // Both branches show the server's message the same way; any exception from the
                    // snackbar is ignored.
                    if (mydto.getMobileApplication().getResponse().equals("Fail")) {
                        loader.cancel();
                        String emessage = mydto.getMobileApplication().getMessage();
                        try {
                            SnackBar.ShowSnackbar(rl, emessage, getActivity());
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            SnackBar.ShowSnackbar(rl, mydto.getMobileApplication().getMessage(), getActivity());
                        } catch (Exception e) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable t) {
                loader.cancel();
                try {
                    SnackBar.ShowSnackbar(rl, "Unable to fetch bill, please try again", getActivity());
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }

    /**
     * Creates n_fields inputs from operator_list.get(pos). That operator must have at least
     * n_fields params, or the lookups below go out of range.
     */
    private void generateView(int n_fields, int pos) {
        // Arrays are sized to n_fields so the validation and option loops can index input, layout
        // and error label by the same i.
        textInputLayouts = new TextInputLayout[n_fields];
        textInputEditTexts = new TextInputEditText[n_fields];
        textviewInput = new TextView[n_fields];
        int width = (int) getResources().getDimension(R.dimen._40sdp);
        int height = (int) getResources().getDimension(R.dimen._50sdp);
        int top_margin = (int) getResources().getDimension(R.dimen._15sdp);
        int margin = (int) getResources().getDimension(R.dimen._8sdp);
        for (int i = 0; i < n_fields; i++) {
            // The ContextThemeWrapper applies LoginTextInputLayoutStyle to the layout.
            textInputLayouts[i] = new TextInputLayout(new ContextThemeWrapper(getContext(), R.style.LoginTextInputLayoutStyle));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
            layoutParams.setMargins(0, top_margin, 0, 0);
            textInputLayouts[i].setLayoutParams(layoutParams);
            textInputLayouts[i].setHintTextAppearance(R.style.mytext);
            // Each layout is added to dyn_ll before its error label, so every label appears
            // directly under its input.
            dyn_ll.addView(textInputLayouts[i]);
            textInputEditTexts[i] = new TextInputEditText(getContext());
            LinearLayout.LayoutParams textparm = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            textparm.setMargins(margin, top_margin, margin, 0);
            textInputEditTexts[i].setLayoutParams(textparm);
            textInputEditTexts[i].setSingleLine(true);

            // maxLength arrives as a string; for "10" the filter below caps typing at 10
            // characters, and a non-numeric value makes parseInt throw NumberFormatException.
            String val = dynamic_op.operator_list.get(pos).
                    getOperatorParams().get(i).getMaxLength();
            int max_val = Integer.parseInt(val);

            textInputEditTexts[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(max_val)});
            // The no-suggestion flag combined with the visible-password variation keeps most
            // keyboards from suggesting or autocorrecting while the text stays readable.
            textInputEditTexts[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

            // The field id tag is what the button handler matches against option1 to option5.
            textInputEditTexts[i].setTag(
                    dynamic_op.operator_list.get(pos).getOperatorParams().get(i).getFieldId());
            textInputEditTexts[i].setHint(
                    dynamic_op.operator_list.get(pos).getOperatorParams().get(i).getFieldName());
            textInputEditTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen._6sdp));
            textInputEditTexts[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));

            // mutate() gives this input its own background drawable, so the black tint does not
            // spread to other views sharing the same drawable.
            textInputEditTexts[i].getBackground().mutate().setColorFilter(
                    ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);
            textInputLayouts[i].addView(textInputEditTexts[i]);

            textviewInput[i] = new TextView(new ContextThemeWrapper(getContext(), R.style.textview));
            LinearLayout.LayoutParams layoutParamstv = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamstv.setMargins(20, 12, 0, 0);
            textviewInput[i].setLayoutParams(layoutParamstv);
            // The error label carries the same field id as its input.
            textviewInput[i].setTag(
                    dynamic_op.operator_list.get(pos).getOperatorParams().get(i).getFieldId());
            textviewInput[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen._5sdp));
            textviewInput[i].setTextColor(getContext().getResources().getColor(R.color.red));
            dyn_ll.addView(textviewInput[i]);
            // Hidden until validation finds this field empty.
            textviewInput[i].setVisibility(View.GONE);
        }
        // The button is revealed only after every field has been built.
        recharge.setVisibility(View.VISIBLE);
    }

}
