/*
 * Builds a form of text fields at runtime from the parameter list of the operator picked in
 * Dynamic_operator, then runs a FASTag bill fetch from the entered values. On submit it checks the
 * required fields, copies each value into a static option slot chosen by the field's tag, and then
 * either sends a bill-fetch request or, when Mobile_Recharge._manual is "on", loads fastag_
 * directly. generateView must run before the click handler, because the handler indexes the three
 * parallel arrays it fills. A successful fetch writes the static customer and bill fields and
 * stores the balance in preferences before loading fastag_.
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

public class fastag_dynamic_page extends Fragment {
    View view;
    TextView operator,plan,info;
    RelativeLayout oprl,rl;
    /**
     * Assigned in onCreateView and made visible only at the end of generateView, after the fields
     * exist.
     */
    public static Button recharge;

    /**
     * Parallel arrays of length list_size: index i holds the input box, its red error label and
     * its outlined layout for parameter i.
     */
    TextInputEditText[] textInputEditTexts;

    TextView[] textviewInput;
    TextInputLayout[] textInputLayouts;

    Mobile_Recharge mobile_recharge;

    /**
     * Slots for the entered values, chosen by each field's tag (option1 to option5). A slot is
     * cleared before each submit and written only when some field carries its tag, so a slot no
     * field matches is sent empty.
     */
    public static String option1="";
    public static String option2="";
    public static String option3="";
    public static String option4="";
    public static String option5="";

    /**
     * Set from a successful bill-fetch reply just before fastag_ is loaded. They are null until
     * the first success, and a failed fetch or the manual path leaves the previous values in
     * place.
     */
    public static String isPin,cname,amount,due_date,ref_id,billDate,billNum;


    /**
     * Container for the generated rows. generateView only appends to it.
     */
    public static LinearLayout dyn_ll;

    /**
     * Read from preferences in onCreateView and sent with every fetch. Each is null when its key
     * is missing, because getString is given a null default.
     */
    String userId,token;

    SharedPreferences preferences;
    CustomLoader loader;
    String auth_key;


    public fastag_dynamic_page(){

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the electricity layout, so every id looked up below must exist in it.
        view = inflater.inflate(R.layout.electricity, container, false);

        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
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
        mobile_recharge= (Mobile_Recharge) getActivity();
        operator.setText(Dynamic_operator.name);
        operator.setSelected(true);

        Mobile_Recharge.heading.setText("FASTag Bill");

        // Fields are built from Op_list at Dynamic_operator.pos, but the click handler reads
        // Param_list for the required flags and for the loop bound. The two lists must line up
        // index by index, and Param_list.size() must not exceed list_size, or the handler indexes
        // past the arrays.
        generateView(Dynamic_operator.list_size, Dynamic_operator.pos);

        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);


        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());

                // With no generated rows, validation is skipped and the empty option slots are
                // sent as they are.
                if(dyn_ll.getChildCount()>0){

                    // Counts empty required fields, but the loop stops at the first one, so it
                    // ends at 0 or 1.
                    int flag=0;

                    // Stop at the first required field that is still empty
                    Outer: for(int i=0;i<textInputEditTexts.length;i++){
                        // Only parameters whose isRequired is exactly "on" are checked. Optional
                        // fields are never marked or reset in this loop.
                        if(Dynamic_operator.Param_list.get(i).getIsRequired().contentEquals("on")){
                            if(textInputEditTexts[i].getText().toString().length()==0){
                                flag++;
                                // Shows the label and turns the box stroke red. Clearing focus and
                                // then requesting it moves the cursor into the empty field.
                                textviewInput[i].setVisibility(View.VISIBLE);
                                textInputLayouts[i].setBoxStrokeColor(Color.rgb(230,106,106));
                                textInputEditTexts[i].clearFocus();
                                textInputEditTexts[i].requestFocus();
                                textviewInput[i].setText("Enter the "+Dynamic_operator.Param_list.get(i).getFieldName() );
                                if(!Dynamic_operator.Param_list.get(i).getFieldName().contentEquals(Dynamic_operator.Param_list.get(i).getFieldName())){
                                    textviewInput[i].setText("");
                                }

                                // Before stopping, every non-empty field gets a grey stroke and
                                // loses its label text, so marks left by an earlier click on
                                // fields now filled disappear. Fields after the empty one that are
                                // still empty keep whatever marking they had.
                                for (int j = 0; j < textviewInput.length; j++) {
                                    if(!(textInputEditTexts[j].getText().toString().length()==0)){
                                        textInputLayouts[j].setBoxStrokeColor(Color.rgb(169,169,169));
                                        textviewInput[j].setText("");
                                    }
                                }
                                break Outer;
                            }else{
                                // A filled required field loses any earlier error text and red
                                // stroke. The label view itself stays visible, with empty text.
                                textviewInput[i].setText("");
                                textInputLayouts[i].setBoxStrokeColor(Color.rgb(169,169,169));
                            }
                        }
                    }
                    // An empty required field ends the click here, so nothing is sent and no
                    // fragment is loaded.
                    if(flag!=0){
                        return;
                    }
                }

                option1=option2=option3=option4=option5="";
                // Example: with two fields tagged "option2" and "option1", option1 gets the second
                // field's text and option2 the first's, while option3 to option5 stay "". A tag
                // outside option1 to option5 is ignored.
                for(int k=0;k<Dynamic_operator.Param_list.size();k++){

                    if(textInputEditTexts[k].getTag().toString().contentEquals("option1")){
                        option1=textInputEditTexts[k].getText().toString();
                    }
                    else
                    if(textInputEditTexts[k].getTag().toString().contentEquals("option2")){
                        option2=textInputEditTexts[k].getText().toString();
                    }
                    else
                    if(textInputEditTexts[k].getTag().toString().contentEquals("option3")){
                        option3=textInputEditTexts[k].getText().toString();
                    }
                    else
                    if(textInputEditTexts[k].getTag().toString().contentEquals("option4")){
                        option4=textInputEditTexts[k].getText().toString();
                    }
                    else
                    if(textInputEditTexts[k].getTag().toString().contentEquals("option5")){
                        option5=textInputEditTexts[k].getText().toString();
                    }
                }


                // "off" means the bill is fetched first, and "on" skips the fetch. Any other value
                // makes the click do nothing after collecting the options.
                if(Mobile_Recharge._manual.contentEquals("off")) {

                    if(Utils.isNetworkConnectedAvail(getContext())) {
                        // Cancelled in every reply and onFailure path of fetch_bill.
                        loader.show();
                        fetch_bill();
                    }
                    else
                    {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
                    }

                }
                else if(Mobile_Recharge._manual.contentEquals("on")){
                    // The manual path loads fastag_ without touching the static bill fields, so
                    // they still hold the last fetched values, or null.
                    mobile_recharge.load_fragment(new fastag_());
                }

            }
        });

        return view;
    }



    /**
     * Posts the user id, Mobile_Recharge.oid, the five option slots, a fixed "0" and the token,
     * with the auth key in the Authentication header. The caller must have filled the option slots
     * and shown the loader.
     */
    private void fetch_bill() {

        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        // The constructor is positional, so the argument order must match the request class's
        // parameter order.
        bill_fetch_req.MOBILEAPPLICATION mobileapplication = new bill_fetch_req.MOBILEAPPLICATION(userId,Mobile_Recharge.oid,option1,option2,option3,option4,option5,"0",token);
        Call<get_billFetch_res> call = service.getresbillFetchFastag(headerMap, new bill_fetch_req(mobileapplication));
        call.enqueue(new Callback<get_billFetch_res>() {
            @Override
            public void onResponse(Call<get_billFetch_res> call, Response<get_billFetch_res> response) {

                get_billFetch_res bill_fetch_res = response.body();
                // Retrofit gives a null body for unsuccessful HTTP statuses. In that case the
                // loader is dismissed with no message.
                if (bill_fetch_res == null) {
                    loader.cancel();
                    return;
                }
                String response1 = bill_fetch_res.getMobileApplication().getResponse();

                // The response text is compared exactly. "Success" navigates, and "Fail" or any
                // other value shows the server's message.
                if (response1.equals("Success")) {

                    // The balance is written to preferences synchronously with commit(). The static
                    // amount gets the due amount below.
                    String balance = bill_fetch_res.getMobileApplication().getCurrentBalance().toString();

                    preferences.edit().putString("currentBalance", balance).commit();

                    fastag_dynamic_page.cname = bill_fetch_res.getMobileApplication().getCustomername();
                    fastag_dynamic_page.due_date = bill_fetch_res.getMobileApplication().getDuedate();
                    fastag_dynamic_page.amount = bill_fetch_res.getMobileApplication().getDueamount();
                    fastag_dynamic_page.ref_id = bill_fetch_res.getMobileApplication().getReferenceId();
                    fastag_dynamic_page.billDate = bill_fetch_res.getMobileApplication().getBillDate();
                    fastag_dynamic_page.billNum = bill_fetch_res.getMobileApplication().getBillNumber();
                    fastag_dynamic_page.ref_id = bill_fetch_res.getMobileApplication().getReferenceId();
                    fastag_dynamic_page.isPin = bill_fetch_res.getMobileApplication().getIsTransferPin();

                    loader.cancel();

                    // Loaded only after every static field above is written, so fastag_ sees this
                    // reply's values.
                    mobile_recharge.load_fragment(new fastag_());
                } else if (response1.equals("Fail")){
                    loader.cancel();
                    String message = bill_fetch_res.getMobileApplication().getMessage();
                    // An exception while showing the message is swallowed. The loader has already
                    // been cancelled, so the screen stays usable.
                    try {
                        SnackBar.ShowSnackbar(rl, message, getActivity());

                    } catch (Exception e) {

                    }

                } else {
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl, bill_fetch_res.getMobileApplication().getMessage(), getActivity());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable t) {
                // A network or conversion failure dismisses the loader and shows a message.
                loader.cancel();
                try {
                    SnackBar.ShowSnackbar(rl, "Unable to fetch bill, please try again", getActivity());
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * For each of size parameters, appends an outlined layout holding a single-line input, then a
     * hidden error label, to dyn_ll. For example, size 2 gives dyn_ll the children layout0,
     * label0, layout1, label1, which is 4 views. pos selects the operator whose parameters supply
     * the length limits, tags and hints.
     */
    private void generateView(int size,int pos)
    {

        textInputLayouts=new TextInputLayout[size];
        textInputEditTexts = new TextInputEditText[size];
        textviewInput = new TextView[size];


        // getDimension returns pixels as a float. The int cast truncates the fraction.
        int edttextheight=(int)getResources().getDimension(R.dimen._40sdp);
        int txtinputheight=(int)getResources().getDimension(R.dimen._50sdp);
        int txtinputtopmargin=(int)getResources().getDimension(R.dimen._15sdp);
        int edtxtsidemarign=(int)getResources().getDimension(R.dimen._8sdp);


        for (int i=0;i<size;i++){


            textInputLayouts[i] = new TextInputLayout(
                    new ContextThemeWrapper(getContext(), R.style.LoginTextInputLayoutStyle));


            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, txtinputheight);
            parms.setMargins(0, txtinputtopmargin, 0, 0);
            textInputLayouts[i].setLayoutParams(parms);
            textInputLayouts[i].setHintTextAppearance(R.style.mytext);

            dyn_ll.addView(textInputLayouts[i]);



            textInputEditTexts[i] = new TextInputEditText(getContext());
            LinearLayout.LayoutParams fname_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            fname_params.setMargins(edtxtsidemarign,txtinputtopmargin, edtxtsidemarign, 0);
            textInputEditTexts[i].setLayoutParams(fname_params);
            textInputEditTexts[i].setSingleLine(true);
            // The maximum length arrives as a string. Integer.parseInt throws
            // NumberFormatException if it is not a plain integer, which aborts building the view.
            int maxlength=Integer.parseInt(Dynamic_operator.Op_list.get(pos).getOperatorParams().get(i).getMaxLength());
            textInputEditTexts[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlength)});
            // Used together with NO_SUGGESTIONS, the visible-password variation asks the keyboard
            // to offer no suggestions or autocorrect while the text stays readable.
            textInputEditTexts[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // The field id becomes the tag that the click handler matches against "option1" to
            // "option5" to pick a slot.
            textInputEditTexts[i].setTag(Dynamic_operator.Op_list.get(pos).getOperatorParams().get(i).getFieldId());
            textInputEditTexts[i].setHint(Dynamic_operator.Op_list.get(pos).getOperatorParams().get(i).getFieldName());
            textInputEditTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen._6sdp));
            textInputEditTexts[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));
            // mutate() gives this field its own background drawable, so the black tint does not
            // spread to other views sharing the same drawable state.
            textInputEditTexts[i].getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);

            textInputLayouts[i].addView(textInputEditTexts[i]);


            textviewInput[i] = new TextView(
                    new ContextThemeWrapper(getContext(), R.style.textview));

            LinearLayout.LayoutParams parms1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            parms1.setMargins(20, 12, 0, 0);


            textviewInput[i].setLayoutParams(parms1);
            // This tag comes from dynamic_op.operator_list at the same pos, not from
            // Dynamic_operator.Op_list.
            textviewInput[i].setTag(dynamic_op.operator_list.get(pos).getOperatorParams().get(i).getFieldId());
            textviewInput[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen._5sdp));
            textviewInput[i].setTextColor(getContext().getResources().getColor(R.color.red));

            dyn_ll.addView(textviewInput[i]);
            // Hidden until validation finds this field empty. Because it is GONE, it takes no
            // space in dyn_ll.
            textviewInput[i].setVisibility(View.GONE);




       }

        recharge.setVisibility(View.VISIBLE);

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, so the generated fields and labels are also covered by the
        // font replacement.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }
}
