/*
 * Builds the gas-bill entry form from the chosen operator's parameter list and hands the entered
 * values to gas_. Each parameter becomes a TextInputLayout holding a TextInputEditText, followed
 * by a hidden error TextView. Pressing the button checks the required fields, then copies each
 * field into the static option1 to option5 according to its tag. When Mobile_Recharge._manual is
 * "off", it fetches the bill, stores the customer name, dates, amount, reference id, bill number
 * and pin flag in static fields, and loads gas_. When it is "on", it loads gas_ straight away.
 * gas_ reads these statics while it is created, so they must be set before it is loaded.
 */
package com.app.adharmoney.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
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

public class gas_dynamic_page extends Fragment {

    /**
     * Static so gas_ can read the entered field values. They are cleared before each entry is
     * read, so any option not set by a field tagged with its name is sent empty.
     */
    public static String option1="",option2="",option3="",option4="",option5="";
    /**
     * Filled from the fetch reply; gas_ takes its pin decision from Dynamic_operator.model
     * instead.
     */
    public static String isPin="";
    String auth_key,userId,token;
    public static LinearLayout dyn_ll;

    Mobile_Recharge mobile_recharge;

    View view;
    CustomLoader loader;
    TextInputLayout[] textInputLayouts;
    /**
     * Bill details filled by a successful fetch and reset to "" on every creation of this
     * fragment; an empty cname tells gas_ that no bill was fetched.
     */
    public static String amount="",cname="",due_date="",ref_id="",billDate="",billNum="";


    TextInputEditText[] textInputEditTexts;
    TextView operator,plan,info;
    /**
     * Error labels that share an index with textInputEditTexts and textInputLayouts; all three
     * arrays are sized together in generateView.
     */
    TextView[] textviewInput;
    public static Button recharge;
    RelativeLayout oprl,rl;
    SharedPreferences preferences;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.electricity, container, false);

        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        operator = (TextView) view.findViewById(R.id.operator);
        oprl = (RelativeLayout) view.findViewById(R.id.oprl);
        loader = new CustomLoader(getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        plan= view.findViewById(R.id.plan);
        info=view.findViewById(R.id.offer);
        rl= view.findViewById(R.id.rl);
        dyn_ll=view.findViewById(R.id.dyn_ll);
        recharge= view.findViewById(R.id.login);
        operator= view.findViewById(R.id.operator);
        oprl=view.findViewById(R.id.oprl);
        // The host activity must be a Mobile_Recharge, otherwise this cast throws.
        mobile_recharge = ((Mobile_Recharge) getActivity());
        operator.setText(Dynamic_operator.name);
        operator.setSelected(true);

        Mobile_Recharge.heading.setText("Gas Bill");

        // Must run after dyn_ll and recharge are found, because it adds the fields to dyn_ll and
        // makes recharge visible.
        generateView(Dynamic_operator.list_size,Dynamic_operator.pos);

        // Clearing here means returning to this screen drops the last fetched bill, so gas_ sees
        // an empty cname unless a new fetch succeeds.
        cname="";
        amount="";
        due_date="";
        ref_id="";
        billDate="";
        billNum="";
        isPin="";

        preferences = getContext().getSharedPreferences("Mypreference",Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token= preferences.getString("tokenNumber", null);

        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.hideSoftKeyboard(getActivity());
                boolean flag = false;
                // With no generated fields, validation is skipped and, if Param_list is empty too,
                // every option is sent as "".
                if (dyn_ll.getChildCount() > 0) {
                    for (int k = 0; k < textInputEditTexts.length; k++) {

                        // The required flag comes from Dynamic_operator.Param_list at the same
                        // index as the generated field. Only "on" marks a field as required, and
                        // the label of every checked field is made visible, including filled ones,
                        // whose text is then cleared.
                        if (Dynamic_operator.Param_list.get(k).getIsRequired().contentEquals("on")) {
                            textviewInput[k].setVisibility(View.VISIBLE);

                            // Stops at the first empty required field. For example, with required
                            // fields A filled, B empty and C empty, A turns grey with an empty
                            // label, B turns red with "Enter the B", and C is not checked because
                            // the loop breaks.
                            if (textInputEditTexts[k].getText().toString().length() == 0) {

                                flag = true;
                                textInputLayouts[k].setBoxStrokeColor(Color.rgb(230, 106, 106));
                                textInputEditTexts[k].clearFocus();
                                textInputEditTexts[k].requestFocus();
                                textviewInput[k].setText("Enter the " + Dynamic_operator.Param_list.get(k).getFieldName());

                                if(!(Dynamic_operator.Param_list.get(k).getFieldName()).contentEquals(Dynamic_operator.Param_list.get(k).getFieldName())){

                                    textviewInput[k].setText("");
                                }


                                // Resets every filled field to a grey border and an empty label,
                                // so errors from an earlier press disappear once those fields are
                                // filled in.
                                for (int i = 0; i < textviewInput.length; i++) {

                                    if (textInputEditTexts[i].getText().toString().length() != 0) {
                                        textInputLayouts[i].setBoxStrokeColor(Color.rgb(169, 169, 169));
                                        textviewInput[i].setText("");
                                    }
                                }
                            } else {
                                textviewInput[k].setText("");
                                textInputLayouts[k].setBoxStrokeColor(Color.rgb(169, 169, 169));
                                // flag is true only at the break, so after the loop a true value
                                // means an empty required field was found.
                                flag = false;
                            }
                        }

                        if (flag) {
                            break;
                        }
                    }
                }
                if (flag) {
                    return;
                }

                // Reset before reading so values from an earlier press do not carry over; with
                // tags option1 and option3 only, option2, option4 and option5 go out as "".
                option1 = option2 = option3 = option4 = option5 = "";
                for (int i = 0; i < Dynamic_operator.Param_list.size(); i++) {
                    // The tag is the fieldId set in generateView. A field whose tag is not option1
                    // to option5 is ignored, and when two fields share a tag the later one wins.
                    if (textInputEditTexts[i].getTag().toString().contentEquals("option1"))
                        option1 = textInputEditTexts[i].getText().toString();
                    else if (textInputEditTexts[i].getTag().toString().contentEquals("option2"))
                        option2 = textInputEditTexts[i].getText().toString();
                    else if (textInputEditTexts[i].getTag().toString().contentEquals("option3"))
                        option3 = textInputEditTexts[i].getText().toString();
                    else if (textInputEditTexts[i].getTag().toString().contentEquals("option4"))
                        option4 = textInputEditTexts[i].getText().toString();
                    else if (textInputEditTexts[i].getTag().toString().contentEquals("option5"))
                        option5 = textInputEditTexts[i].getText().toString();
                }


                // "off" fetches the bill first and "on" skips the fetch; any other value makes the
                // press do nothing after validation.
                if(Mobile_Recharge._manual.contentEquals("off")){
                    if(Utils.isNetworkConnectedAvail(getContext())){
                        loader.show();
                        fetch_bill();
                    }
                    else {
                        SnackBar.ShowSnackbar(rl,"No Internet Connection",getActivity());
                    }
                }
                else if(Mobile_Recharge._manual.contentEquals("on")){
                    // gas_ opens with the bill statics still empty, so it shows its manual amount
                    // field.
                    mobile_recharge.load_fragment(new gas_());
                }
            }
        });

        return view;
    }

    /**
     * Fetches the bill with userId, Mobile_Recharge.oid, the five option strings, a fixed "0" and
     * token. The loader is shown by the caller, and every callback branch cancels it.
     */
    private void fetch_bill() {

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", auth_key);
        final GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);


        bill_fetch_req.MOBILEAPPLICATION data=new bill_fetch_req.MOBILEAPPLICATION(userId,Mobile_Recharge.oid,option1,
                option2,option3,option4,option5,"0",token);

        service.getresbillFetchGas(headerMap,new bill_fetch_req(data)).enqueue(new Callback<get_billFetch_res>() {
            @Override
            public void onResponse(Call<get_billFetch_res> call, Response<get_billFetch_res> response) {
                // A missing body only hides the loader, with no message to the user.
                get_billFetch_res resp= response.body();
                if (resp == null) {
                    loader.cancel();
                    return;
                }
                if (resp.getMobileApplication().getResponse().equals("Success")) {

                    // The balance is stored as text, and commit() writes it synchronously.
                    preferences.edit().putString("currentBalance", resp.getMobileApplication().getCurrentBalance().toString()).commit();
                    cname=resp.getMobileApplication().getCustomername();
                    due_date=resp.getMobileApplication().getDuedate();
                    amount=resp.getMobileApplication().getDueamount();
                    ref_id=resp.getMobileApplication().getReferenceId();
                    billDate=resp.getMobileApplication().getBillDate();
                    billNum=resp.getMobileApplication().getBillNumber();
                    ref_id=resp.getMobileApplication().getReferenceId();
                    // Stored for this fragment only; gas_ does not read this value.
                    isPin = resp.getMobileApplication().getIsTransferPin();
                    loader.cancel();
                    // gas_ is created only after all the statics above are set, since its
                    // onCreateView reads them.
                    mobile_recharge.load_fragment(new gas_());

                }

                else if (resp.getMobileApplication().getResponse().equals("Fail")) {
                    loader.cancel();
                    String message=resp.getMobileApplication().getMessage();
                    try{
                        SnackBar.ShowSnackbar(rl,message,getActivity());
                    }catch (Exception e) {}

                }
                else {
                    loader.cancel();
                    try{
                        SnackBar.ShowSnackbar(rl,resp.getMobileApplication().getMessage(),getActivity());
                    }catch (Exception e) {}
                }
            }

            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable t) {
                loader.cancel();
                try{
                    SnackBar.ShowSnackbar(rl,"Unable to fetch bill",getActivity());
                }catch (Exception e) {}
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }


    /**
     * Builds size fields from dynamic_op.operator_list.get(pos).getOperatorParams(), which must
     * hold at least size entries. dyn_ll then holds layout0, label0, layout1, label1 and so on,
     * with each label hidden until validation shows it.
     */
    private void generateView(int size,int pos) {

        int fixedHeight = 0;
        textInputLayouts = new TextInputLayout[size];
        textInputEditTexts = new TextInputEditText[size];
        textviewInput = new TextView[size];


        fixedHeight = (int) getResources().getDimension(R.dimen._40sdp);

        int topMargin = (int) getResources().getDimension(R.dimen._15sdp);
        int fieldHeight = (int) getResources().getDimension(R.dimen._50sdp);
        int sideMargin = (int) getResources().getDimension(R.dimen._8sdp);

        for (int i = 0; i < size; i++) {
            // The theme wrapper applies LoginTextInputLayoutStyle to the layout; each layout is
            // 50sdp high with a 15sdp top margin.
            textInputLayouts[i] = new TextInputLayout(new ContextThemeWrapper(getContext(), R.style.LoginTextInputLayoutStyle));
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, fieldHeight);
            layoutParams2.setMargins(0, topMargin, 0, 0);
            textInputLayouts[i].setLayoutParams(layoutParams2);
            textInputLayouts[i].setHintTextAppearance(R.style.mytext);
            dyn_ll.addView(textInputLayouts[i]);

            textInputEditTexts[i] = new TextInputEditText(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            layoutParams.setMargins(sideMargin, topMargin, sideMargin, 0);
            textInputEditTexts[i].setLayoutParams(layoutParams);
            textInputEditTexts[i].setSingleLine(true);
            // Combines plain text with the no-suggestions flag and the visible-password variation,
            // which keeps typed text visible while turning off keyboard suggestions.
            textInputEditTexts[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

            // The fieldId tag is what the button handler matches against option1 to option5; the
            // error label is given the same tag.
            textInputEditTexts[i].setTag(dynamic_op.operator_list.get(pos).getOperatorParams().get(i).getFieldId());
            textInputEditTexts[i].setHint(dynamic_op.operator_list.get(pos).getOperatorParams().get(i).getFieldName());
            textInputEditTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen._6sdp));
            textInputEditTexts[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));

            // mutate() gives this field its own background drawable, so the black tint does not
            // spread to other views that share the drawable.
            textInputEditTexts[i].getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);
            textInputLayouts[i].addView(textInputEditTexts[i]);


            textviewInput[i] = new TextView(new ContextThemeWrapper(getContext(), R.style.textview));
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, unlike the dimension-based spacing of the fields.
            layoutParams1.setMargins(20, 12, 0, 0);


            textviewInput[i].setLayoutParams(layoutParams1);
            textviewInput[i].setTag(dynamic_op.operator_list.get(pos).getOperatorParams().get(i).getFieldId());
            textviewInput[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen._5sdp));
            textviewInput[i].setTextColor(getContext().getResources().getColor(R.color.red));
            dyn_ll.addView(textviewInput[i]);
            textviewInput[i].setVisibility(View.GONE);

        }

        // The button is shown only after the fields exist, so the handler's arrays are filled
        // before any press.
        recharge.setVisibility(View.VISIBLE);

    }
}
