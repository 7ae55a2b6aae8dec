/*
 * Builds an insurance bill form at runtime from the selected operator's parameter list, checks the
 * required fields when the button is tapped, and then either asks the server for the bill or opens
 * the insurance fragment directly. onCreateView empties the shared static bill fields, calls
 * generateView to add an input and an error label for each parameter to dyn_ll, and wires the
 * button. The click handler copies each input into the static option1 to option5 by its tag.
 * fetch_bill sends those options and, on success, fills the static bill fields before it loads the
 * insurance fragment. Dynamic_operator and Mobile_Recharge statics must already be set when the
 * view is created.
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

public class insurance_dynamic_page extends Fragment
{
    Mobile_Recharge mobile_recharge;
    /**
     * Three parallel arrays indexed by parameter position, so index i of each array belongs to the
     * same field.
     */
    TextInputEditText[] textInputEditTexts;
    TextInputLayout[] textInputLayouts;
    TextView[] textviewInput;
    /**
     * Public static, so other code can reach this form's container and button; both are reassigned
     * each time a view is created.
     */
    public static LinearLayout dyn_ll;
    View view;
    RelativeLayout rl;
    public static Button recharge;

   /**
    * Filled by the click handler and read by fetch_bill; being static, their values outlast this
    * instance.
    */
   public static  String option1 = "",option2="",option3="",option4="",option5="";
    /**
     * Set from a successful bill fetch and emptied in onCreateView; static, so they keep their
     * values after this fragment is replaced.
     */
    public static String cname,due_date,amount, ref_id, billDate, billNum,isPin;
    String auth_key;
    SharedPreferences preferences;
    String  userId, token;
    CustomLoader loader;
    TextView operator, info, plan;
    RelativeLayout oprl;





    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.electricity, root, false);

        ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        operator = view.findViewById(R.id.operator);
        oprl = view.findViewById(R.id.oprl);
        plan = view.findViewById(R.id.plan);
        info = view.findViewById(R.id.offer);
        rl = view.findViewById(R.id.rl);
        dyn_ll = view.findViewById(R.id.dyn_ll);
        recharge = view.findViewById(R.id.login);

        operator = view.findViewById(R.id.operator);
        oprl = view.findViewById(R.id.oprl);


        // The cast requires the host activity to be Mobile_Recharge, whose load_fragment is used
        // for all navigation out of this form.
        mobile_recharge = (Mobile_Recharge) getActivity();

        operator.setText(Dynamic_operator.name);
        operator.setSelected(true);

        Mobile_Recharge.heading.setText("Insurance Bill");
        // The bill fields are emptied on each view creation, so in manual mode, where no fetch
        // runs, they hold empty strings rather than values from an earlier fetch.
        cname = "";
        amount = "";
        due_date = "";
        ref_id = "";
        billDate = "";
        billNum = "";
        isPin = "";
        // Must run before the click listener can fire, since the handler indexes the arrays it
        // creates; pos selects the operator whose parameters describe the fields.
        generateView(Dynamic_operator.list_size,Dynamic_operator.pos);

        // auth_key, userId and token come from saved preferences and are null if never stored;
        // fetch_bill sends them as they are.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);


        recharge.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Utils.hideSoftKeyboard(getActivity());
                boolean isValid = true;

                // With no generated fields, validation is skipped and the handler goes straight to
                // collecting options.
                if (dyn_ll.getChildCount() > 0)
                {
                    isValid = true;

                    // stop at the first required field that is still empty
                    for (int i = 0; i < textInputEditTexts.length; i++)
                    {
                        // Param_list is read with the same index as the generated arrays, so entry
                        // i must describe field i; fields not flagged "on" are never checked and
                        // never change isValid.
                        if (Dynamic_operator.Param_list.get(i).getIsRequired().contentEquals("on"))
                        {
                            if (textInputEditTexts[i].getText().toString().length() == 0)
                            {
                                // Example: with three required fields where the second is empty,
                                // field one passes, field two gets its label shown, a red stroke
                                // and focus, and the loop stops before field three.
                                textviewInput[i].setVisibility(View.VISIBLE);
                                textInputLayouts[i].setBoxStrokeColor(Color.rgb(230,106,106));
                                textInputEditTexts[i].clearFocus();
                                textInputEditTexts[i].requestFocus();
                                textviewInput[i].setText("Enter the " + Dynamic_operator.Param_list.get(i).getFieldName());
                                if (Dynamic_operator.Param_list.get(i).getFieldName().contentEquals(Dynamic_operator.Param_list.get(i).getFieldName()))
                                {

                                }
                                else
                                {
                                    textviewInput[i].setText("");
                                }
                                // Every field that already has text gets its grey stroke back and
                                // its label text cleared, undoing marks left by an earlier tap.
                                for (int j = 0; j < textviewInput.length; j++)
                                {
                                    if (textInputEditTexts[j].getText().toString().length() != 0)
                                    {
                                        textInputLayouts[j].setBoxStrokeColor(Color.rgb(169,169,169));
                                        textviewInput[j].setText("");

                                    }
                                }
                                isValid = false;

                            }
                            else
                            {

                                // A filled required field sets isValid back to true and clears its
                                // own mark.
                                isValid = true;
                                textviewInput[i].setText("");
                                textInputLayouts[i].setBoxStrokeColor(Color.rgb(169,169,169));
                            }
                        }


                        if (isValid == false)
                        {
                            break;
                        }
                    }
                    // Returning here leaves the options and the network untouched until every
                    // required field is filled.
                    if (isValid == false)
                    {
                        return;
                    }

                }

                // Values are routed by tag (the field id set in generateView), not by position. A
                // field whose id is not option1 to option5 is dropped. The static options are
                // emptied first, so any option no field maps to is sent empty.
                option1 = "";
                option2 = "";
                option3 = "";
                option4 = "";
                option5 = "";
                for(int j=0;j<Dynamic_operator.Param_list.size();j++)
                {
                    if(textInputEditTexts[j].getTag().toString().contentEquals("option1"))
                    {
                        option1 = textInputEditTexts[j].getText().toString();
                    }
                    else if(textInputEditTexts[j].getTag().toString().contentEquals("option2"))
                    {
                        option2 = textInputEditTexts[j].getText().toString();

                    }
                    else if(textInputEditTexts[j].getTag().toString().contentEquals("option3"))
                    {
                        option3 = textInputEditTexts[j].getText().toString();

                    }
                    else if(textInputEditTexts[j].getTag().toString().contentEquals("option4"))
                    {
                        option4 = textInputEditTexts[j].getText().toString();

                    }
                    else if(textInputEditTexts[j].getTag().toString().contentEquals("option5"))
                    {
                        option5 = textInputEditTexts[j].getText().toString();

                    }
                }


                // _manual decides the path: "off" fetches the bill first, "on" opens the insurance
                // fragment at once with the emptied bill fields, and any other value does nothing.
                if (Mobile_Recharge._manual.contentEquals("off"))
                {
                    if (Utils.isNetworkConnectedAvail(getContext()))
                    {
                        // The loader is shown here and dismissed only inside fetch_bill's
                        // callbacks.
                        loader.show();
                        fetch_bill();
                    }
                    else
                    {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
                    }
                }
                else if (Mobile_Recharge._manual.contentEquals("on"))
                {
                    mobile_recharge.load_fragment(new insurance());

                }
            }

        });



        return view;
    }
    private void generateView(int list_size,int pos)
    {
        // The arrays are sized to list_size and replaced on each call, while the views added below
        // are appended after dyn_ll's existing children.
        textInputLayouts=new TextInputLayout[list_size];
        textInputEditTexts=new TextInputEditText[list_size];
        textviewInput = new TextView[list_size];
        int height = (int) getResources().getDimension(R.dimen._40sdp);
        int height1 = (int) getResources().getDimension(R.dimen._50sdp);

        int margin = (int) getResources().getDimension(R.dimen._15sdp);
        int margin1 = (int) getResources().getDimension(R.dimen._8sdp);
        // Each parameter adds two children to dyn_ll in order, the TextInputLayout holding the
        // edit text and then its error label, so three parameters add six children.
        for(int i = 0;i<list_size;i++)
        {
            textInputLayouts[i]=new TextInputLayout(new ContextThemeWrapper(getContext(),
                    R.style.LoginTextInputLayoutStyle));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  height1);
            params.setMargins(0, margin, 0, 0);
            textInputLayouts[i].setLayoutParams(params);
            textInputLayouts[i].setHintTextAppearance(R.style.mytext);
            dyn_ll.addView(textInputLayouts[i]);

            textInputEditTexts[i] = new TextInputEditText(getContext());
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params1.setMargins(margin1, margin, margin1, 0);
            textInputEditTexts[i].setLayoutParams(params1);
                textInputEditTexts[i].setSingleLine(true);
            // maxLength arrives as a string; Integer.parseInt throws NumberFormatException if it
            // is not a plain integer.
            int  maxLength =  Integer.parseInt(dynamic_op.operator_list.get(pos).getOperatorParams().get(i).getMaxLength());
            textInputEditTexts[i].setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
            // The visible-password variation with no suggestions keeps the keyboard from offering
            // completions for these values.
            textInputEditTexts[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // This field id tag is what the click handler matches against option1 to option5.
            textInputEditTexts[i].setTag(dynamic_op.operator_list.get(pos).getOperatorParams().get(i).getFieldId());

            textInputEditTexts[i].setHint(dynamic_op.operator_list.get(pos).getOperatorParams().get(i).getFieldName());
            textInputEditTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen._6sdp));
            textInputEditTexts[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));
            textInputEditTexts[i].getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);
            textInputLayouts[i].addView(textInputEditTexts[i]);

            textviewInput[i] = new TextView(new ContextThemeWrapper(getContext(), R.style.textview));
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, unlike the dimension resources used above.
            params2.setMargins(20, 12, 0, 0);
            textviewInput[i].setLayoutParams(params2);
            textviewInput[i].setTag(dynamic_op.operator_list.get(pos).getOperatorParams().get(i).getFieldId());

            textviewInput[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen._5sdp));
            textviewInput[i].setTextColor(getContext().getResources().getColor(R.color.red));
            dyn_ll.addView(textviewInput[i]);
            // Labels start hidden and are made visible only by the click handler when their field
            // fails the required check.
            textviewInput[i].setVisibility(View.GONE);

        }
        // The button is shown only once all fields exist.
        recharge.setVisibility(View.VISIBLE);


    }

    private void fetch_bill()
    {
        // The auth key travels as an Authentication header, while user id, operator id, the five
        // options and token go in the request body.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication",auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        bill_fetch_req.MOBILEAPPLICATION mobileapplication  = new bill_fetch_req.MOBILEAPPLICATION(userId,Mobile_Recharge.oid,option1,option2,option3,option4,option5,"0",token);
        bill_fetch_req request = new bill_fetch_req(mobileapplication);
        // enqueue runs asynchronously, so the click handler returns before any result arrives.
        Call<get_billFetch_res> call = service.getresbillFetchInsurance(headers,request);
        call.enqueue(new Callback<get_billFetch_res>()
        {
            @Override
            public void onResponse(Call<get_billFetch_res> call, Response<get_billFetch_res> response)
            {

                get_billFetch_res res = response.body();
                // An empty body, which Retrofit also gives for non-2xx responses, only hides the
                // loader and shows no message.
                if (res == null)
                {
                    loader.cancel();
                    return;
                }
                if (res.getMobileApplication().getResponse().equals("Success"))
                {
                    // commit writes the new balance synchronously before the bill fields are
                    // stored.
                    preferences.edit().putString("currentBalance", res.getMobileApplication().getCurrentBalance().toString()).commit();
                    cname = res.getMobileApplication().getCustomername();
                    due_date = res.getMobileApplication().getDuedate();
                    amount = res.getMobileApplication().getDueamount();
                    ref_id = res.getMobileApplication().getReferenceId();
                    billDate = res.getMobileApplication().getBillDate();
                    billNum = res.getMobileApplication().getBillNumber();
                    isPin = res.getMobileApplication().getIsTransferPin();

                    // Every bill field is set before load_fragment, so they hold this response's
                    // values when the insurance fragment is created.
                    loader.cancel();
                    mobile_recharge.load_fragment(new insurance());

                }
                else if (res.getMobileApplication().getResponse().equals("Fail"))
                {
                    loader.cancel();
                    String message = res.getMobileApplication().getMessage();
                    // Exceptions from showing the message are caught and ignored, so the callback
                    // ends quietly if it cannot be shown.
                    try{
                        SnackBar.ShowSnackbar(rl, message, getActivity());
                    }catch (Exception e){}
                }
                else
                {
                    // Any response value other than Success or Fail also shows the server's
                    // message.
                    loader.cancel();
                    try{
                        SnackBar.ShowSnackbar(rl, res.getMobileApplication().getMessage(), getActivity());
                    }catch (Exception e){}
                }

            }

            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable t)
            {
                // On a network failure the loader is dismissed and a message is shown.
                loader.cancel();
                try{
                    SnackBar.ShowSnackbar(rl, "Unable to fetch bill, please try again", getActivity());
                }catch (Exception e){}
            }
        });

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so the font replacement covers the fields added by generateView
        // as well as the inflated layout.
        super.onActivityCreated(savedInstanceState);

        ReplaceFont.replaceFonts((ViewGroup) this.getView() );

    }
}
