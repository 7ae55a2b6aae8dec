/*
 * Builds a form of text fields from the chosen operator's parameter list and checks the required
 * ones. On submit it either asks the server for the bill or goes straight to the electricity
 * screen. onCreateView wires the views and calls generateView, which adds one input layout and one
 * hidden error label per parameter into dyn_ll, then attaches the submit handler. The handler
 * copies each field's text into the static option1 to option5 by the field's tag. fetch_bill sends
 * those options and, on success, fills the static bill fields and loads an electricity fragment.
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

public class electricity_dynamic_page extends Fragment {
    Mobile_Recharge mobile_recharge;
    View view;

    /**
     * Parallel arrays indexed by parameter position: for field i, the layout wraps the edit text
     * and the label shows that field's "Enter the ..." message.
     */
    TextInputEditText[]textInputEditTexts;
    TextInputLayout[] textInputLayouts;
    TextView[]textviewInput;


    /**
     * Container that generateView fills with fields; its child count decides whether the submit
     * handler runs validation at all.
     */
    public static LinearLayout dyn_ll;
    TextView operator,plan,info;


    /**
     * Found by the id login; generateView makes it visible once the fields exist.
     */
    public static Button recharge;
    RelativeLayout oprl,rl;

    CustomLoader loader;
    SharedPreferences preferences;
    /**
     * Read from preferences in onCreateView and sent by fetch_bill, so they are always loaded
     * before any request can be made.
     */
    String auth_key,token,userId;

    /**
     * These are static. The click handler clears them before copying, so an option whose field is
     * absent this time is sent empty.
     */
    public static String option1 = "", option2 = "", option3 = "", option4 = "",option5 = "";


    /*GET BILL DETAILS*/
    public static String cname="",amount="",due_date="",billDate="",billNum="",ref_id="",isPin="";
    /**
     * Creating the view also empties the static bill fields, so a bill fetched on an earlier visit
     * is not carried into this one.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.electricity, container, false);

        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        loader= new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        operator=(TextView)view.findViewById(R.id.operator);
        oprl=(RelativeLayout)view.findViewById(R.id.oprl);
        plan=(TextView) view.findViewById(R.id.plan);
        info=(TextView) view.findViewById(R.id.offer);
        rl=(RelativeLayout)view.findViewById(R.id.rl);
        dyn_ll=(LinearLayout) view.findViewById(R.id.dyn_ll);
        recharge=(Button)view.findViewById(R.id.login);


        operator=(TextView)view.findViewById(R.id.operator);
        oprl=(RelativeLayout)view.findViewById(R.id.oprl);
        // The cast ties this fragment to a Mobile_Recharge host, whose heading and load_fragment
        // are used below.
        mobile_recharge=(Mobile_Recharge) getActivity();

        operator.setText(Dynamic_operator.name);
        operator.setSelected(true);

        Mobile_Recharge.heading.setText("Electricity Bill");

        // Field count and operator position come from static state on Dynamic_operator, set before
        // this screen opens.
        generateView(Dynamic_operator.list_size,Dynamic_operator.pos);

        /*CLEAR DETAILS*/
        cname="";amount="";due_date="";ref_id="";billDate="";billNum="";isPin="";

        preferences = getContext().getSharedPreferences("Mypreference",Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token=preferences.getString("tokenNumber",null);


        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());


                // With no generated fields there is nothing to validate, and the click goes
                // straight to copying options.
                if(dyn_ll.getChildCount() > 0)
                {
                    int flag = 0;
                  // Indexes Param_list by the same position as the arrays, so Param_list must list
                  // the parameters in the order generateView created them.
                  for(int i=0;i<textInputEditTexts.length;i++)
                  {
                      if(Dynamic_operator.Param_list.get(i).getIsRequired().contentEquals("on"))
                      {
                          // An empty required field gets a red outline, focus and a message naming
                          // the field.
                          if (textInputEditTexts[i].getText().toString().length() == 0) {
                              textviewInput[i].setVisibility(View.VISIBLE);
                              textInputLayouts[i].setBoxStrokeColor(Color.rgb(230, 106, 106));
                              textInputEditTexts[i].clearFocus();
                              textInputEditTexts[i].requestFocus();
                              textviewInput[i].setText("Enter the " + Dynamic_operator.Param_list.get(i).getFieldName());
                              if (!Dynamic_operator.Param_list.get(i).getFieldName().contentEquals(Dynamic_operator.Param_list.get(i).getFieldName())) {
                                  textviewInput[i].setText("");
                              }

                              // Fields that already have text are reset to the grey outline with
                              // no message, clearing marks left from an earlier attempt.
                              for (int j = 0; j < textviewInput.length; j++) {
                                  if (textInputEditTexts[j].getText().toString().length() != 0) {
                                      textInputLayouts[j].setBoxStrokeColor(Color.rgb(169, 169, 169));
                                      textviewInput[j].setText("");
                                  }

                              }

                              flag++;

                          } else {
                              textviewInput[i].setText("");
                              textInputLayouts[i].setBoxStrokeColor(Color.rgb(169, 169, 169));
                          }
                      }
                      // Validation stops at the first empty required field. For example, if fields
                      // 0 and 2 are required and both empty, only field 0 is marked.
                      if(flag>0)
                          break;

                  }

                    // Any failed required field cancels the submit before options are copied or a
                    // request is sent.
                    if (flag != 0) {
                        return;
                    }

                }

                /*OPTIONS */
                option1 = ""; option2 = ""; option3 = ""; option4 = ""; option5 = "";
                // Each field's tag, its field id, picks the option slot for its text. A field
                // whose id is none of option1 to option5 is not sent, and if two fields share an
                // id, the later one wins.
                for (int i=0;i<Dynamic_operator.Param_list.size();i++)
                {

                    if(textInputEditTexts[i].getTag().toString().contentEquals("option1"))
                    {
                        option1=textInputEditTexts[i].getText().toString();
                    }
                    else if(textInputEditTexts[i].getTag().toString().contentEquals("option2"))
                    {
                        option2=textInputEditTexts[i].getText().toString();
                    }else if(textInputEditTexts[i].getTag().toString().contentEquals("option3"))
                    {
                        option3=textInputEditTexts[i].getText().toString();
                    }
                    else if(textInputEditTexts[i].getTag().toString().contentEquals("option4"))
                    {
                        option4=textInputEditTexts[i].getText().toString();
                    }else if(textInputEditTexts[i].getTag().toString().contentEquals("option5"))
                    {
                        option5=textInputEditTexts[i].getText().toString();
                    }

                }


                // "off" fetches the bill first, "on" opens the electricity screen without
                // fetching, and any other value makes the click do nothing further.
                if (Mobile_Recharge._manual.contentEquals("off")) {

                    if(Utils.isNetworkConnectedAvail(getContext()))
                    {
                        loader.show();
                        fetch_bill();
                    }else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());

                    }
                }
                else if (Mobile_Recharge._manual.contentEquals("on")) {
                    // The bill statics are still empty here, because onCreateView cleared them and
                    // no fetch ran.
                    mobile_recharge.load_fragment(new electricity());
                }



            }
        });

        return view;
    }

    /**
     * Sends the static option values, so it must run after the click handler has copied them; the
     * loader shown by the caller is closed on every reply path.
     */
    private void  fetch_bill()
    {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        bill_fetch_req.MOBILEAPPLICATION med=new bill_fetch_req.MOBILEAPPLICATION(userId,Mobile_Recharge.oid,option1,option2,option3
                ,option4,option5,"0",token);

        Call<get_billFetch_res> call = service.getresbillFetch(headerMap,new bill_fetch_req(med));
        call.enqueue(new Callback<get_billFetch_res>() {
            @Override
            public void onResponse(Call<get_billFetch_res> call, Response<get_billFetch_res> response) {
                get_billFetch_res res=response.body();
                // An empty body closes the loader and shows no message.
                if(res==null)
                {
                    loader.cancel();
                    return;
                }

                // Only "Success" fills the bill statics; "Fail" and any other response just show
                // the server's message.
                if(res.getMobileApplication().getResponse().equals("Success"))
                {
                    // commit writes the new balance synchronously, so it is stored before the next
                    // screen loads.
                    preferences.edit().putString("currentBalance",res.getMobileApplication().getCurrentBalance().toString()).commit();
                    cname=res.getMobileApplication().getCustomername();
                    due_date=res.getMobileApplication().getDuedate();
                    amount=res.getMobileApplication().getDueamount();
                    billDate=res.getMobileApplication().getBillDate();
                    billNum=res.getMobileApplication().getBillNumber();
                    ref_id=res.getMobileApplication().getReferenceId();
                    isPin=res.getMobileApplication().getIsTransferPin();
                    loader.cancel();

                    // Loaded only after every bill static is set, so the new fragment is created
                    // with this bill's values.
                    mobile_recharge.load_fragment(new electricity());
                }
                else if(res.getMobileApplication().getResponse().equals("Fail"))
                {
                    loader.cancel();
                    String msg = res.getMobileApplication().getMessage();


                        // Any exception from showing the message is swallowed, so the callback
                        // never crashes on it.
                        try {
                            SnackBar.ShowSnackbar(rl, msg, getActivity());
                        }catch (Exception e)
                        {

                        }


                }
                else
                {
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl, res.getMobileApplication().getMessage(), getActivity());
                    }catch (Exception e)
                    {

                    }
                }


            }

            // A transport failure closes the loader and shows a message.
            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable t) {
                loader.cancel();
                try {
                    SnackBar.ShowSnackbar(rl, "Unable to fetch the bill, please try again", getActivity());
                }catch (Exception e)
                {

                }


            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, so it also reaches the fields that generateView added.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());

    }




    /**
     * Creates count fields from operator_list at pos. For count 3, dyn_ll gains six children in
     * the order layout0, label0, layout1, label1, layout2, label2.
     */
    private void generateView(int count, int pos) {

        textInputLayouts = new TextInputLayout[count];
        textInputEditTexts =new TextInputEditText[count];
        textviewInput = new TextView[count];




        // Each local is named after the dimension resource it holds.
        float _40sdp=getResources().getDimension(R.dimen._40sdp);
        // getDimension returns pixels as a float; the cast truncates them for the integer margins
        // and height.
        int _15sdp =(int)  getResources().getDimension(R.dimen._15sdp);
        int height =(int) getResources().getDimension(R.dimen._50sdp);
        int _8sdp = (int) getResources().getDimension(R.dimen._8sdp);
        float _20sdp = getResources().getDimension(R.dimen._20sdp);


        for (int i = 0; i < count; i++) {




            /*GENERATING STYLED INPUT LAYOUT WITH HINT*/

            textInputLayouts[i]=new TextInputLayout(new ContextThemeWrapper(getContext(), R.style.LoginTextInputLayoutStyle));

            // Each layout gets a fixed height with a top margin, so fields stack evenly down
            // dyn_ll.
            LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height);

            params.setMargins(0,_15sdp,0,0);
            textInputLayouts[i].setLayoutParams(params);
            textInputLayouts[i].setHintTextAppearance(R.style.mytext);
            dyn_ll.addView(textInputLayouts[i]);


            /*GENERATING EDITTEXT FOR THE OPERATOR PARAM */

            textInputEditTexts[i]=new TextInputEditText(getContext());
            LinearLayout.LayoutParams params2 =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
            params2.setMargins(_8sdp,_15sdp,_8sdp,0);
            textInputEditTexts[i].setLayoutParams(params2);
            textInputEditTexts[i].setSingleLine(true);
            // The visible-password variation with no suggestions keeps the text readable while the
            // keyboard offers no suggestions or autocorrect.
            textInputEditTexts[i].setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // The tag holds the field id, which the click handler later matches against option1 to
            // option5.
            textInputEditTexts[i].setTag(dynamic_op.operator_list.get(pos).getOperatorParams().get(i).getFieldId());
            textInputEditTexts[i].setHint(dynamic_op.operator_list.get(pos).getOperatorParams().get(i).getFieldName());

            textInputEditTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen._6sdp));
            textInputEditTexts[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));
            // mutate gives this field its own background, so the black tint does not spill onto
            // other views that share the drawable.
            textInputEditTexts[i].getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(),R.color.black), PorterDuff.Mode.SRC_ATOP);

            textInputLayouts[i].addView(textInputEditTexts[i]);


            /*GENERATING TEXT MESSAGES TO DISPLAY IF A REQUIRED FIELD IS EMPTY */

            textviewInput[i] = new TextView(new ContextThemeWrapper(getContext(), R.style.textview));
            // These margins are raw pixels, not dimension resources, so they do not scale with
            // screen density.
            LinearLayout.LayoutParams params3 =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            params3.setMargins(20,12,0,0);
            textviewInput[i].setLayoutParams(params3);
            textviewInput[i].setTag(dynamic_op.operator_list.get(pos).getOperatorParams().get(i).getFieldId());

            textviewInput[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen._5sdp));
            textviewInput[i].setTextColor(getContext().getResources().getColor(R.color.red));
            dyn_ll.addView(textviewInput[i]);
            // Hidden until validation finds this field empty; GONE means the label takes no space
            // until then.
            textviewInput[i].setVisibility(View.GONE);

        }
        // Shown only after the fields are added, so the button never appears above an empty form.
        recharge.setVisibility(View.VISIBLE);


    }

}
