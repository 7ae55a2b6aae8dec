/*
 * Builds the landline biller form. It adds one text field per parameter of the operator chosen in
 * Dynamic_operator and checks that required fields are filled. It then copies the fields tagged
 * option1 to option5 into public static strings. When Mobile_Recharge._manual is "off" it fetches
 * the bill first; when it is "on" it opens landline straight away. A successful fetch stores the
 * customer name, amount, dates, bill number, reference id and PIN flag in static fields, then
 * loads landline, whose onCreateView reads them. The statics are reset on each onCreateView, so a
 * value survives only from a fetch made during the current view.
 */
package com.app.adharmoney.fragment;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

public class landline_dynamic_page extends Fragment {

    View view;
    SharedPreferences preferences;
    /**
     * Public static, so the last created view of this fragment owns it.
     */
    public static LinearLayout dyn_ll;
    /**
     * Sized by generateView. Index i matches index i of the operator's parameter list.
     */
    TextInputEditText[] textInputEditTexts;
    TextInputLayout[] textInputLayouts;
    TextView operator, info;
    RelativeLayout rl, oprl;
    CustomLoader loader;
    TextView plan;
    /**
     * Public static, and hidden or shown by generateView.
     */
    public static Button recharge;

    Mobile_Recharge mobile_recharge;
    String userId, auth_key;
    String token;

    // Values shared with the landline payment screen
    public static String option1 = "";
    public static String option2 = "";
    public static String option3 = "";
    public static String option4 = "";
    public static String option5 = "";
    public static String cname = "";
    public static String amount = "";
    public static String due_date = "";
    public static String billDate = "";
    public static String ref_id = "";
    public static String billNum = "";
  /**
   * Set by the fetch reply. landline asks for a PIN only when this is exactly "on".
   */
  public static   String  isPin="";


    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.electricity, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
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

        // Casting the host to Mobile_Recharge throws a ClassCastException under any other
        // activity. load_fragment is called on it later.
        mobile_recharge=  (Mobile_Recharge)getActivity();


        operator.setText(Dynamic_operator.name);
        operator.setSelected(true);

        Mobile_Recharge.heading.setText("Landline Bill");


        // Must run after dyn_ll and recharge are found, because generateView adds to dyn_ll and
        // shows recharge.
        generateView(Dynamic_operator.list_size, Dynamic_operator.pos);

        // These are cleared on every new view, so landline falls back to manual amount entry
        // unless a fetch in this visit succeeds. option1 to option5 are cleared here too and are
        // then overwritten on submit.
        option1 = "";
        option2 = "";
        option3 = "";
        option4 = "";
        option5 = "";
        cname = "";
        amount = "";
        due_date = "";
        ref_id = "";
        billDate = "";
        billNum = "";
        isPin="";

        preferences = getContext().getSharedPreferences("Mypreference", getContext().MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());

                // Validation is skipped when the operator has no parameters.
                if (dyn_ll.getChildCount() > 0) {
                    int number = 0;
                    // The loop stops at the first empty required field, so number ends as 0 or 1
                    // and only one snackbar shows.
                    for (int i = 0; i < textInputEditTexts.length; i++) {

                        // Param_list and the fields from generateView are matched by index, so
                        // both must have the same order and length.
                        if (Dynamic_operator.Param_list.get(i).getIsRequired().contentEquals("on")) {

                            if (textInputEditTexts[i].getText().toString().length() == 0) {
                                SnackBar.ShowSnackbar(rl, "Enter " + Dynamic_operator.Param_list.get(i).getFieldName(), getActivity());
                                number++;
                            }
                        }
                        if (number > 0) {
                            break;
                        }
                    }
                    if (number != 0) {
                        return;
                    }
                }

                // The bound comes from Param_list, so textInputEditTexts must have at least that
                // many entries.
                for (int i = 0; i < Dynamic_operator.Param_list.size(); i++) {

                    // The tag is the operator's field id, and only ids option1 to option5 are
                    // copied. A slot with no matching field stays as onCreateView emptied it.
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

                // "off" fetches first. "on" opens landline with cname still empty, so that screen
                // shows the manual amount box. Any other value does nothing.
                if (Mobile_Recharge._manual.contentEquals("off")) {


                    if (Utils.isNetworkConnectedAvail(getContext())) {

                        loader.show();
                        // The loader is shown before the call, and each fetch callback cancels it.
                        fetch_bill();
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
                    }
                }

                else if (Mobile_Recharge._manual.contentEquals("on")) {

                   mobile_recharge.load_fragment(new landline());
                }
            }
        });


        return view;
    }


    /**
     * Posts the copied option values for a bill fetch with an Authentication header. Its results
     * land in the static fields that landline reads.
     */
    private void fetch_bill() {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authentication", auth_key);

        GetDataService apiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        bill_fetch_req.MOBILEAPPLICATION mobileapplication = new bill_fetch_req.MOBILEAPPLICATION(userId, Mobile_Recharge. oid, option1, option2, option3, option4, option5,  "0",token);
        bill_fetch_req billFetchReq = new bill_fetch_req(mobileapplication);


        apiService.getresbillFetchLandline(hashMap, billFetchReq).enqueue(new Callback<get_billFetch_res>() {
            @Override
            public void onResponse(Call<get_billFetch_res> call, Response<get_billFetch_res> response) {

                get_billFetch_res billFetchRes = response.body();
                // An empty or non-2xx reply only hides the loader, with no message, and the user
                // can press the button again.
                if (billFetchRes == null) {
                    loader.cancel();
                    return;
                }
                if (billFetchRes.getMobileApplication().getResponse().equals("Success")) {
                    // Saves the balance under the same key that landline updates after paying.
                    preferences.edit().putString("currentBalance", billFetchRes.getMobileApplication().getCurrentBalance().toString()).commit();
                    // These fields are copied before load_fragment, because landline reads them as
                    // soon as it builds its view.
                    cname = billFetchRes.getMobileApplication().getCustomername();
                    due_date = billFetchRes.getMobileApplication().getDuedate();
                    amount = billFetchRes.getMobileApplication().getDueamount();
                    billDate = billFetchRes.getMobileApplication().getBillDate();
                    billNum = billFetchRes.getMobileApplication().getBillNumber();
                    ref_id = billFetchRes.getMobileApplication().getReferenceId();
                    isPin=billFetchRes.getMobileApplication().getIsTransferPin();

                    loader.cancel();
                    mobile_recharge.load_fragment(new landline());

                } else if (billFetchRes.getMobileApplication().getResponse().equals("Fail")) {
                    // On "Fail" the server's message is shown, and the form stays so the user can
                    // correct fields.
                    loader.cancel();
                    String str = billFetchRes.getMobileApplication().getMessage();
                    try {
                        SnackBar.ShowSnackbar(rl, str, getActivity());
                    } catch (Exception e) {

                    }

                } else {
                    // Handles any status other than "Success" or "Fail" the same way as "Fail".
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl, billFetchRes.getMobileApplication().getMessage(), getActivity());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable t) {
                // A failure hides the loader and shows a message.
                loader.cancel();
                // The snackbar call is wrapped so that an exception from it, such as after the
                // screen has closed, is ignored.
                try {
                    SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", getActivity());
                } catch (Exception e) {

                }


            }
        });
    }


    // Builds one input field per parameter of the selected operator
    private void generateView(int Size, int pos) {

        // Both arrays get Size slots. Size comes from Dynamic_operator.list_size, while the
        // fields' tags and hints come from operator_list.get(pos), so Size must not exceed that
        // operator's parameter count.
        textInputLayouts = new TextInputLayout[Size];
        textInputEditTexts = new TextInputEditText[Size];
        getResources().getDimension(R.dimen._40sdp);
        // het is the height of each field wrapper, marg is the top margin of wrapper and field,
        // and margin is the field's side inset.
        int het = (int) getResources().getDimension(R.dimen._50sdp);
        int marg = (int) getResources().getDimension(R.dimen._15sdp);
        int margin = (int) getResources().getDimension(R.dimen._8sdp);
        for (int i = 0; i < Size; i++) {

            // The themed context applies LoginTextInputLayoutStyle to the wrapper.
            textInputLayouts[i] = new TextInputLayout(new ContextThemeWrapper(getContext(), R.style.LoginTextInputLayoutStyle));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, het);
            params.setMargins(0, marg, 0, 0);
            textInputLayouts[i].setLayoutParams(params);

            textInputLayouts[i].setHintTextAppearance(R.style.mytext);
            dyn_ll.addView(textInputLayouts[i]);

            textInputEditTexts[i] = new TextInputEditText(getContext());

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params2.setMargins(margin, marg, margin, 0);
            textInputEditTexts[i].setLayoutParams(params2);

            textInputEditTexts[i].setSingleLine(true);
            // The visible-password variation keeps the text readable, and together with the
            // no-suggestions flag it stops word suggestions.
            textInputEditTexts[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // The tag holds the operator's field id. The submit loop reads it to choose the option
            // slot.
            textInputEditTexts[i].setTag(dynamic_op.operator_list.get(pos).getOperatorParams().get(i).getFieldId());
            textInputEditTexts[i].setHint(dynamic_op.operator_list.get(pos).getOperatorParams().get(i).getFieldName());

            // The size is given in pixels because getDimension already converts the dimen to
            // pixels.
            textInputEditTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen._6sdp));
            textInputEditTexts[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));
            // mutate() gives this field its own background, so the black tint does not change
            // other views that share the drawable.
            textInputEditTexts[i].getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);


            textInputLayouts[i].addView(textInputEditTexts[i]);

        }
        // The submit button appears only after the fields are in place.
        recharge.setVisibility(View.VISIBLE);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The font swap walks the finished view tree, including the fields that generateView
        // added.
        ReplaceFont.replaceFonts((ViewGroup) getView());
    }


}
