/*
 * Runs a two-mode payment screen. On open it asks the server for plan details, and the reply's
 * registration flag makes either the registration form (sv_yes) or the coupon purchase form
 * (sv_no) visible. The registration path chains three requests: the plan, then the state list,
 * then a district list for each chosen state; the pay button submits that form through
 * activatePan. The coupon path fills a count spinner from 1 to 100, derives the amount from the
 * server's per-coupon amount, and submits through mobile_recharge. Every request carries the
 * stored auth key, user id and token, every success reply writes the new balance to shared
 * preferences, and one shared loader spans each request chain.
 */
package com.app.adharmoney.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.DebouncedOnClickListener;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getStates_req_dto;
import com.app.adharmoney.Dto.Request.get_paniddetails_dto;
import com.app.adharmoney.Dto.Request.getdistrict_req_dto;
import com.app.adharmoney.Dto.Request.panActivation_req;
import com.app.adharmoney.Dto.Request.panCard_req;
import com.app.adharmoney.Dto.Response.getStates_res_dto;
import com.app.adharmoney.Dto.Response.get_planid_res;
import com.app.adharmoney.Dto.Response.getdistrict_res_dto;
import com.app.adharmoney.Dto.Response.getmobilerechargeres_dto;
import com.app.adharmoney.Dto.Response.panres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All screen state lives in fields that the spinner and button listeners and the Retrofit
 * callbacks share. On Android, Retrofit delivers the enqueue callbacks on the main thread, so
 * those callbacks touch views directly.
 */
public class Pan_card extends AppCompatActivity {

    // Widgets
    TextView operator,bal,edit_name,edit_aadhar,edit_address,edit_state,edit_dist,edit_pin,edit_pan,edit_coupon,edit_amt,edit_pin_no;
    /**
     * Text inputs for both forms; the matching TextInputLayouts below get a red stroke on error
     * and a grey one once a later field passes.
     */
    TextInputEditText name,pan,aadhar,addr,pincode,amt,pin;
    TextInputLayout layout_name,layout_aadhar,layout_address,layout_pin,layout_pan,layout_amt,layout_pin_no;
    /**
     * state and dist belong to the registration form and coupons to the coupon form; each gets its
     * adapter only after the matching server reply.
     */
    Spinner state,dist,coupons;
    RelativeLayout rl,back,state_rl,dist_rl,oprl,pinrl;
    /**
     * The plan reply makes one of these two scroll views visible, and the pay button checks their
     * visibility to decide which form to validate and submit.
     */
    ScrollView sv_yes,sv_no;
    Button recharge;

   // Strings

    String sid,dis_id,auth_key,userId,token,balance,get_coupon="",get_op="",get_ser_amt="",get_coupon_amt="",get_coupon_opId="";

    // Variables
    SharedPreferences preferences;
    /**
     * Filled by get_plan_id with a header at index 0 followed by "1" to "100", so a spinner
     * position equals the coupon count it shows.
     */
    ArrayList<String> couponList =new ArrayList<>();
    /**
     * Created or cleared on each state selection and then appended to by getCity, so it holds only
     * the current state's districts.
     */
    List<District> dist_list;
    /**
     * Static, so the list belongs to the class rather than to one screen; get_plan_id creates or
     * clears it before getStatelist appends, which keeps states from an earlier visit from piling
     * up.
     */
    public static List<State> state_list;
    /**
     * Raw-typed adapters, each rebuilt when its reply arrives rather than updated in place.
     */
    ArrayAdapter adapter_st,adapter_dis, list_coupon;

    /**
     * One loader is shared by every request; each callback path that ends a chain cancels it.
     */
    CustomLoader loader;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_card);
        // Slides the screen in on open; both back paths use the matching slide-out.
        overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
        // The loader uses a translucent, title-less platform theme so the form stays visible
        // beneath it.
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Swaps the default SERIF typeface for a bundled font asset before any text is shown.
        ReplaceFont.ReplaceDefaultFont(Pan_card.this,"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        operator=findViewById(R.id.operator);
        back=findViewById(R.id.back);
        sv_yes=findViewById(R.id.sv_yes);
        sv_no=findViewById(R.id.sv_no);
        // The name input is bound to the view with id amountRangeTv; activatePan and validation
        // read it as the holder's name.
        name=findViewById(R.id.amountRangeTv);
        pan=findViewById(R.id.pan);
        aadhar=findViewById(R.id.aadhar);
        addr=findViewById(R.id.address);
        pincode=findViewById(R.id.pincode);
        state=findViewById(R.id.st);
        dist=findViewById(R.id.dist);
        oprl=findViewById(R.id.oprl);
        rl=findViewById(R.id.rl);

        coupons=findViewById(R.id.coupons);
        amt=findViewById(R.id.amt);
        pin=findViewById(R.id.pin);
        pinrl=findViewById(R.id.pinrl);

        // The button with id login submits whichever form the plan reply made visible.
        recharge=findViewById(R.id.login);


        bal=findViewById(R.id.bal);

        edit_name=findViewById(R.id.edit_name);
        edit_pan=findViewById(R.id.edit_pan);
        edit_aadhar=findViewById(R.id.edit_aadhar);
        edit_address=findViewById(R.id.edit_address);
        edit_state=findViewById(R.id.edit_state);
        edit_dist=findViewById(R.id.edit_dist);
        edit_pin=findViewById(R.id.edit_pin);

        edit_coupon=findViewById(R.id.edit_coupon);
        edit_pin_no=findViewById(R.id.edit_pin_no);
        edit_amt=findViewById(R.id.edit_amt);



        //Layout

        layout_name=findViewById(R.id.layout_name);
        layout_pan=findViewById(R.id.layout_pan);
        layout_aadhar=findViewById(R.id.layout_aadhar);
        layout_address=findViewById(R.id.layout_address);
        layout_pin=findViewById(R.id.layout_pin);
        layout_amt=findViewById(R.id.layout_amt);
        layout_pin_no=findViewById(R.id.layout_pin_no);

        state_rl=findViewById(R.id.state_rl);
        dist_rl=findViewById(R.id.dist_rl);

        //SharedPreferences
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // The balance is shown once here; later replies store a new balance in preferences but do
        // not update this label.
        balance = preferences.getString("currentBalance", null);
        auth_key=preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);
        token=preferences.getString("tokenNumber",null);
        bal.setText("\u20b9"+" "+balance);
        // Without a network the plan request is never sent, so this code makes neither form
        // visible and only the snackbar appears.
        if (!Utils.isNetworkConnectedAvail(getApplicationContext()))
        {
            SnackBar.ShowSnackbar(rl,"No Internet Connection",Pan_card.this);
        }
        else
        {
            // The plan reply decides which form shows; its callbacks close the loader.
            loader.show();
            get_plan_id();
        }

        // Setting an adapter that has items makes a Spinner select position 0 and report it here.
        // Because of this, the first state's districts load without a tap, and that getCity reply
        // is what closes the loader that get_plan_id left open on the registration path.
        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen._6sdp));
                // Items are State objects because adapter_st is built over state_list, so the cast
                // holds for every position.
                State selectedState = (State) parent.getItemAtPosition(position);
                sid=selectedState.id;
                // The loader opens for each state change and closes in getCity's callbacks.
                loader.show();
                // getCity only appends, so the list is emptied first to keep one state's
                // districts; it is created on the first call.
                if(dist_list==null)
                {
                    dist_list=new ArrayList<>();
                }
                else
                {
                    dist_list.clear();
                }
                getCity();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // The first district is reported here as soon as getCity sets a non-empty adapter, so
        // dis_id is filled without a tap whenever the list has items.
        dist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen._6sdp));
                // Items are District objects because adapter_dis is built over dist_list.
                District city = (District) parent.getItemAtPosition(position);
                dis_id=city.id;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });


       // -----------------Back Button------------
       back.setOnClickListener(new View.OnClickListener()
       {
           @Override
           public void onClick(View view)
           {
               Pan_card.this.finish();
               overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
           }
       });



       //--------------------Spinner Listner--------------------------------
        coupons.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen._6sdp));
                // Position 0 is the "No. of coupons" header, not a count.
                if (position!=0)
                {
                    get_coupon=parent.getItemAtPosition(position).toString();
                    // Amount is count times the per-coupon amount, both parsed as ints. For
                    // example, a chosen "3" with get_coupon_amt "50" writes 150 into the amount
                    // field.
                    int am=Integer.parseInt(get_coupon)*Integer.parseInt(get_coupon_amt);
                    amt.setText(String.valueOf(am));

                }
                else
                {
                    // Resetting to "" makes validation("coupon") fail, so the header row can never
                    // be submitted.
                    get_coupon="";
                    amt.setText("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        //---------------------Recharge Button-------------------------------------

        recharge.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v)
            {
                // The keyboard is hidden before any error label or snackbar appears.
                Utils.hideSoftKeyboard(Pan_card.this);
                // The visible form decides which checks and which request run; if neither form is
                // visible, the click does nothing.
                if (sv_yes.getVisibility()==View.VISIBLE)
                {
                    // The && chain runs in form order and stops at the first failure, so only that
                    // field's error shows. Null sid or dis_id is passed as "" so validation
                    // reports "Select state" or "Enter District" instead of calling isEmpty on
                    // null.
                    if (validation("name",name.getText().toString())&&validation("pan",pan.getText().toString())&&validation("aadhar",aadhar.getText().toString())&&validation("address",addr.getText().toString())&&validation("sid",sid==null?"":sid)&&validation("dis_id",dis_id==null?"":dis_id)&&validation("pincode",pincode.getText().toString()))
                    {
                        // Connectivity is checked again at submit time because it can change after
                        // the screen opened.
                        if (Utils.isNetworkConnectedAvail(Pan_card.this))
                        {
                            loader.show();
                            // activatePan's callbacks close this loader.
                            activatePan();
                        }
                        else {
                            SnackBar.ShowSnackbar(rl,"No Internet Connection",Pan_card.this);
                        }

                    }

                }
                else if (sv_no.getVisibility()==View.VISIBLE){
                    // The checks run in order: coupon count, then amount, then PIN when its row shows.
                    if (validation("coupon",get_coupon)&&validation("amt",amt.getText().toString())&&(pinrl.getVisibility()!=View.VISIBLE||validation("pin",pin.getText().toString())))
                    {
                        if (Utils.isNetworkConnectedAvail(Pan_card.this))
                        {
                            loader.show();
                            // The PIN text is sent even when its row is hidden, in which case it
                            // is whatever the hidden field holds.
                            mobile_recharge();
                        }
                        else {
                            SnackBar.ShowSnackbar(rl,"No Internet Connection",Pan_card.this);
                        }

                    }
                }
            }
        });
    }


    // ----------------------Get_Plan_Id-----------------------------

    private void get_plan_id() {

        // The auth key travels as an "Authentication" header, while user id and token go in the
        // body.
        HashMap<String,String> map = new HashMap<>();
        map.put("Authentication",auth_key);
        GetDataService service=RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Each request body wraps a MOBILEAPPLICATION object, matching the DTO shape the service
        // expects.
        get_paniddetails_dto.MOBILEAPPLICATION planidApplication=new get_paniddetails_dto.MOBILEAPPLICATION(userId,token);
        Call<get_planid_res> call=service.getresPanId(map,new get_paniddetails_dto(planidApplication));

        // The call is asynchronous, so onCreate returns while the loader stays up until a callback
        // cancels it.
        call.enqueue(new Callback<get_planid_res>() {
            @Override
            public void onResponse(Call<get_planid_res> call, Response<get_planid_res> response)
            {
                // Retrofit returns a null body for non-2xx replies or an empty body, and this
                // guard turns either case into a generic snackbar.
                get_planid_res obj = response.body();
                if (obj==null)
                {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl,"Something went wrong. Please try again.",Pan_card.this);
                    return;
                }
                // The server's Response text selects the branch, and only "Success" and "Fail" are
                // acted on.
                if (obj.getMobileApplication().getResponse().equals("Success"))
                {
                    // The stored balance is updated from the reply, though the bal label keeps its
                    // opening value.
                    preferences.edit().putString("currentBalance",obj.getMobileApplication().getCurrentBalance().toString()).commit();
                    // Only the exact text "No" selects the coupon form; any other value leads to
                    // the registration form.
                    if (obj.getMobileApplication().getRegistrationForm().contentEquals("No"))
                    {
                        // The header goes in at index 0 and the counts follow, so position n shows
                        // the string of n.
                        couponList.add(0,"No. of coupons");
                        for (int i=1;i<=100;i++)
                        {
                            couponList.add(String.valueOf(i));
                        }

                        list_coupon = new ArrayAdapter<String>(Pan_card.this, R.layout.support_simple_spinner_dropdown_item, couponList);
                        list_coupon.setDropDownViewResource(R.layout.outer_spinner);
                        coupons.setAdapter(list_coupon);
                        // "off" hides the PIN row and "on" shows it; any other value leaves the
                        // layout's own visibility, which the pay button then respects.
                        if (obj.getMobileApplication().getIsTransferPin().contentEquals("off"))
                        {
                            pinrl.setVisibility(View.GONE);
                        }
                        if (obj.getMobileApplication().getIsTransferPin().contentEquals("on"))
                        {
                            pinrl.setVisibility(View.VISIBLE);
                        }
                        // Both values are kept as strings: the operator id is sent by
                        // mobile_recharge, and the amount is multiplied by the spinner listener.
                        get_coupon_opId=obj.getMobileApplication().getCouponOperatorId();
                        get_coupon_amt=obj.getMobileApplication().getCouponAmount();
                        sv_no.setVisibility(View.VISIBLE);
                        // The coupon path needs no further request, so the loader closes here.
                        loader.cancel();

                    }
                    else {
                        // Registration path: the form shows at once while its state list loads
                        // behind the open loader.
                        sv_yes.setVisibility(View.VISIBLE);
                        get_op=obj.getMobileApplication().getOperatorId();
                        get_ser_amt=obj.getMobileApplication().getServiceAmount();
                        // The label shows the service amount, e.g. get_ser_amt "50" gives "Pay ₹
                        // 50"; activatePan does not send this amount.
                        recharge.setText("Pay"+" "+"\u20b9"+" "+get_ser_amt);


                         //   ---------------Method Call Get State---------------

                        if (state_list==null)
                        {
                            state_list=new ArrayList<>();
                        }
                        else
                        {
                            state_list.clear();
                        }
                        // The loader stays open here and is closed later in the chain by getCity
                        // or by an error callback.
                        getStatelist();
                    }

                }
                else if (obj.getMobileApplication().getResponse().equals("Fail"))
                {
                    loader.cancel();
                    String msg=obj.getMobileApplication().getMessage();
                    // Any exception raised while showing the server message is swallowed, so the
                    // callback still finishes.
                    try
                    {
                        SnackBar.ShowSnackbar(rl,msg,Pan_card.this);
                    }
                    catch (Exception e)
                    { }

                }

            }

            @Override
            public void onFailure(Call<get_planid_res> call, Throwable t) {

                // onFailure covers transport failures such as no connection or an unparsable
                // reply; no retry is made.
                loader.cancel();
                SnackBar.ShowSnackbar(rl,"Request failed. Please try again.",Pan_card.this);

            }
        });
    }



    // ------------------------GetState---------------------------------------

    private void getStatelist() {

        // Same header and body shape as the plan request, with no extra parameters.
        HashMap<String,String > map = new HashMap<>();
        map.put("Authentication",auth_key);
        GetDataService getStateService=RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getStates_req_dto.MOBILEAPPLICATION getstateReqDto=new getStates_req_dto.MOBILEAPPLICATION(userId,token);
        Call<getStates_res_dto> call=getStateService.getresstates(map,new getStates_req_dto(getstateReqDto));

        call.enqueue(new Callback<getStates_res_dto>() {
            @Override
            public void onResponse(Call<getStates_res_dto> call, Response<getStates_res_dto> response)
            {
                getStates_res_dto obj=response.body();
                if (obj==null)
                {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl,"Something went wrong. Please try again.",Pan_card.this);
                    return;
                }

                // On success the states are appended in the order the server lists them.
                if (obj.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    preferences.edit().putString("currentBalance",obj.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    for (int i = 0; i< obj.getMOBILEAPPLICATION().getStates().size(); i++)
                    {
                        state_list.add(new State(obj.getMOBILEAPPLICATION().getStates().get(i).getStateid(),obj.getMOBILEAPPLICATION().getStates().get(i).getStatename()));
                    }
                    // State.toString returns the name, so the adapter shows names while the
                    // listener reads ids.
                    adapter_st=new ArrayAdapter<Pan_card.State>(Pan_card.this, R.layout.support_simple_spinner_dropdown_item,state_list);
                    adapter_st.setDropDownViewResource(R.layout.outer_spinner);
                    // The loader is not cancelled here, since setting this adapter fires the state
                    // listener, which calls getCity, and that reply closes it.
                    state.setAdapter(adapter_st);


                }
                else if (obj.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    loader.cancel();
                    String msg=obj.getMOBILEAPPLICATION().getMessage();
                    try
                    {
                        SnackBar.ShowSnackbar(rl,msg,Pan_card.this);
                    }
                    catch (Exception e)
                    { }

                }

            }

            @Override
            public void onFailure(Call<getStates_res_dto> call, Throwable t) {

                loader.cancel();
                SnackBar.ShowSnackbar(rl,"Request failed. Please try again.",Pan_card.this);

            }
        });

    }



    //----------------------Get City List----------------------------------------

    private void getCity() {

        // Builds the district request for whatever sid the state listener last stored.
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // sid goes between user id and token, following the argument order of the DTO constructor.
        getdistrict_req_dto.MOBILEAPPLICATION city = new getdistrict_req_dto.MOBILEAPPLICATION(userId, sid,token);
        Call<getdistrict_res_dto> call = service.getrescity(map, new getdistrict_req_dto(city));

        call.enqueue(new Callback<getdistrict_res_dto>() {
            @Override
            public void onResponse(Call<getdistrict_res_dto> call, Response<getdistrict_res_dto> response) {

                getdistrict_res_dto obj = response.body();
                if (obj==null)
                {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl,"Something went wrong. Please try again.",Pan_card.this);
                    return;
                }
                if (obj.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    preferences.edit().putString("currentBalance",obj.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    for (int i = 0; i < obj.getMOBILEAPPLICATION().getDistrict().size(); i++)
                    {

                        // Appends to dist_list, which the state listener has just cleared or
                        // created.
                        dist_list.add(new District(obj.getMOBILEAPPLICATION().getDistrict().get(i).getDistrictid(), obj.getMOBILEAPPLICATION().getDistrict().get(i).getDistrictname()));

                    }
                    // A new adapter is set on every reply, which also makes the district listener
                    // fire for the first item.
                    adapter_dis = new ArrayAdapter<District>(Pan_card.this, R.layout.support_simple_spinner_dropdown_item, dist_list);
                    adapter_dis.setDropDownViewResource(R.layout.outer_spinner);
                    dist.setAdapter(adapter_dis);
                    // Closes both the loader from the opening chain and the one opened by a later
                    // state change.
                    loader.cancel();

                }

                else if (obj.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    loader.cancel();
                    String msg=obj.getMOBILEAPPLICATION().getMessage();
                    try
                    {
                        SnackBar.ShowSnackbar(rl,msg,Pan_card.this);
                    }
                    catch (Exception e)
                    { }

                }

            }

            @Override
            public void onFailure(Call<getdistrict_res_dto> call, Throwable t) {

                loader.cancel();
                SnackBar.ShowSnackbar(rl,"Request failed. Please try again.",Pan_card.this);

            }
        });

    }


// ------------------------------Pan Activation----------------------------------------

    private void activatePan() {

        // Sends the registration form; every field has already passed validation, so no value is
        // empty.
        HashMap<String,String> map = new HashMap<>();
        map.put("Authentication",auth_key);
        GetDataService getdataservice=RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Mixes inputs read at send time (name, pan, aadhar, address, pincode) with ids from the
        // spinners (sid, dis_id) and the operator id from the plan reply.
        panActivation_req.MOBILEAPPLICATION panreq=new panActivation_req.MOBILEAPPLICATION(userId,get_op,name.getText().toString(),pan.getText().toString(),aadhar.getText().toString(),addr.getText().toString(),sid,dis_id,pincode.getText().toString(),token);
        Call<panres_dto> call=getdataservice.getresPanAct(map,new panActivation_req(panreq));

        call.enqueue(new Callback<panres_dto>() {
            @Override
            public void onResponse(Call<panres_dto> call, Response<panres_dto> response)
            {
                panres_dto obj=response.body();
                if (obj==null)
                {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl,"Something went wrong. Please try again.",Pan_card.this);
                    return;
                }
                // On "Success" the new balance is stored and the user is sent to the dashboard; on
                // "Fail" the server message is shown.
                if (obj.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    preferences.edit().putString("currentBalance",obj.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    loader.cancel();
                    Intent i =new Intent(Pan_card.this,Dashboard.class);
                    // This screen is not finished here, so it stays below Dashboard on the back
                    // stack.
                    startActivity(i);

                }
                else if (obj.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    loader.cancel();
                    String msg=obj.getMOBILEAPPLICATION().getMessage();
                    try
                    {
                        SnackBar.ShowSnackbar(rl,msg,Pan_card.this);
                    }
                    catch (Exception e)
                    { }

                }

            }

            @Override
            public void onFailure(Call<panres_dto> call, Throwable t) {

                loader.cancel();
                SnackBar.ShowSnackbar(rl,"Request failed. Please try again.",Pan_card.this);

            }
        });


    }



    //-----------------------Mobile Recharge---------------------------

    private void mobile_recharge() {

        // Sends the coupon purchase with the same header and wrapper shape as the other requests.
        HashMap<String,String> map = new HashMap<>();
        map.put("Authentication",auth_key);
        GetDataService getDataService=RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Sends the coupon count string, not the computed amount; the amount field is only checked
        // for presence during validation.
        panCard_req.MOBILEAPPLICATION rech=new panCard_req.MOBILEAPPLICATION(userId,get_coupon_opId,get_coupon,pin.getText().toString(),token);
        Call<getmobilerechargeres_dto> call=getDataService.getresPanCard(map,new panCard_req(rech));

        call.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response)
            {
                getmobilerechargeres_dto obj=response.body();
                if (obj==null)
                {
                    loader.cancel();
                    // A null body does not reveal whether the purchase went through, so the
                    // message points the user to the balance before any retry.
                    SnackBar.ShowSnackbar(rl,"Something went wrong. Please check your balance before trying again.",Pan_card.this);
                    return;
                }
                // Success opens a receipt screen filled from the reply; "Fail" shows the server
                // message.
                if (obj.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    preferences.edit().putString("currentBalance",obj.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loader.cancel();
                    // The receipt gets its values through extras keyed by fixed strings, including
                    // one that contains a space ("Mobile Number").
                    Intent i=new Intent(Pan_card.this,Thankyou_recharge.class);
                    i.putExtra("currentBalance",obj.getMOBILEAPPLICATION().getCurrentBalance());
                    i.putExtra("RequestAmount",obj.getMOBILEAPPLICATION().getTransactionAmount());
                    i.putExtra("PaymentStatus",obj.getMOBILEAPPLICATION().getRechargeStatus());
                    i.putExtra("TransactionId",obj.getMOBILEAPPLICATION().getTransactionNumber());
                    i.putExtra("Mobile Number",obj.getMOBILEAPPLICATION().getAccountNumber());
                    // The date extra is the device clock when the reply arrives, not a time taken
                    // from the server.
                    i.putExtra("date",System.currentTimeMillis());
                    i.putExtra("Message",obj.getMOBILEAPPLICATION().getMessage());
                    // getCrDrAmountt is used under its name as it stands.
                    i.putExtra("Crdr",obj.getMOBILEAPPLICATION().getCrDrAmountt());

                    startActivity(i);


                }
                else if (obj.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    loader.cancel();
                    String msg=obj.getMOBILEAPPLICATION().getMessage();
                    try
                    {
                        SnackBar.ShowSnackbar(rl,msg,Pan_card.this);
                    }
                    catch (Exception e)
                    { }

                }

            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {

                loader.cancel();
                SnackBar.ShowSnackbar(rl,"Request failed. Please check your balance before trying again.",Pan_card.this);

            }
        });
    }


    // ---------------------Back Pressed--------------

    @Override
    public void onBackPressed() {
        // The base call finishes the screen, and the override then applies the same slide-out as
        // the back button.
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing,R.anim.out_from_right);

    }


    // ---------------------State Model Class ------------------

    public class State
    {
        String name;
        public String id;
        public State(String id,String name)
        {
            this.id=id;
            this.name=name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }



    // ---------------------District Model Class -------------------

    public class District
    {
        String name;
        public String id;
        public District(String id,String name)
        {
            this.id=id;
            this.name=name;
        }
        @Override
        public String toString() {
            return this.name;
        }

    }

    // --------------------Validation-----------------------

    // Returns true when the value is acceptable, false after showing an error.
    public boolean validation(String field,String value)
    {
        // The empty branch handles each known field the same way: it shows that field's red label
        // and border, focuses it where there is an input, blanks the other labels of the same
        // form, and returns false.
        if (value.isEmpty())
        {
            if (field.contentEquals("name"))
            {
                edit_name.setTextColor(Color.RED);
                edit_name.setText("Enter the name");
                edit_name.setVisibility(View.VISIBLE);
                layout_name.setBoxStrokeColor(Color.rgb(230, 106, 106));
                // Focus is cleared and then requested, so focus moves to this input even when it
                // already held it.
                name.clearFocus();
                name.requestFocus();
                edit_pan.setText("");
                edit_aadhar.setText("");
                edit_address.setText("");
                edit_pin.setText("");
                edit_state.setText("");
                edit_dist.setText("");
                return false;
            }
            else if (field.contentEquals("pan"))
            {
                edit_pan.setTextColor(Color.RED);
                edit_pan.setText("Enter PAN number");
                edit_pan.setVisibility(View.VISIBLE);
                layout_pan.setBoxStrokeColor(Color.rgb(230, 106, 106));
                pan.clearFocus();
                pan.requestFocus();
                edit_name.setText("");
                edit_aadhar.setText("");
                edit_address.setText("");
                edit_pin.setText("");
                edit_state.setText("");
                edit_dist.setText("");
                return false;

            }

            else if (field.contentEquals("aadhar"))
            {
                edit_aadhar.setTextColor(Color.RED);
                edit_aadhar.setText("Enter aadhar number");
                edit_aadhar.setVisibility(View.VISIBLE);
                layout_aadhar.setBoxStrokeColor(Color.rgb(230, 106, 106));
                aadhar.clearFocus();
                aadhar.requestFocus();
                edit_name.setText("");
                edit_pan.setText("");
                edit_address.setText("");
                edit_pin.setText("");
                edit_state.setText("");
                edit_dist.setText("");
                return false;

            }

            else if (field.contentEquals("address"))
            {
                edit_address.setTextColor(Color.RED);
                edit_address.setText("Enter address");
                edit_address.setVisibility(View.VISIBLE);
                layout_address.setBoxStrokeColor(Color.rgb(230, 106, 106));
                addr.clearFocus();
                addr.requestFocus();
                edit_name.setText("");
                edit_pan.setText("");
                edit_aadhar.setText("");
                edit_pin.setText("");
                edit_state.setText("");
                edit_dist.setText("");
                return false;
            }
            else if (field.contentEquals("sid"))
            {
                edit_state.setTextColor(Color.RED);
                edit_state.setText("Select state");
                edit_state.setVisibility(View.VISIBLE);
                // Selection rows have no TextInputLayout, so the whole row's background is swapped
                // to the red-bordered drawable instead.
                state_rl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                edit_name.setText("");
                edit_pan.setText("");
                edit_aadhar.setText("");
                edit_pin.setText("");
                edit_address.setText("");
                edit_dist.setText("");

                return false;
            }

            else if (field.contentEquals("dis_id"))
            {
                edit_dist.setText("Enter District");
                edit_dist.setTextColor(Color.RED);
                edit_dist.setVisibility(View.VISIBLE);
                dist_rl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                edit_name.setText("");
                edit_pan.setText("");
                edit_aadhar.setText("");
                edit_pin.setText("");
                edit_address.setText("");
                edit_state.setText("");

                return false;
            }

            else if (field.contentEquals("pincode"))
            {
                edit_pin.setText("Enter pincode");
                edit_pin.setTextColor(Color.RED);
                edit_pin.setVisibility(View.VISIBLE);
                pincode.clearFocus();
                pincode.requestFocus();
                layout_pin.setBoxStrokeColor(Color.rgb(230, 106, 106));
                edit_name.setText("");
                edit_pan.setText("");
                edit_aadhar.setText("");
                edit_dist.setText("");
                edit_address.setText("");
                edit_state.setText("");

                return false;

            }
            else if (field.contentEquals("coupon"))
            {
                edit_coupon.setText("Select coupon");
                edit_coupon.setTextColor(Color.RED);
                edit_coupon.setVisibility(View.VISIBLE);
                // The coupon spinner's row, oprl, gets the red background; the reset branch
                // restores it.
                oprl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                edit_amt.setText("");
                edit_pin_no.setText("");

                return false;


            }
            else if (field.contentEquals("amt"))
            {
                edit_amt.setText("Enter amount");
                edit_amt.setTextColor(Color.RED);
                edit_amt.setVisibility(View.VISIBLE);
                layout_amt.setBoxStrokeColor(Color.rgb(230, 106, 106));
                edit_coupon.setText("");
                edit_pin_no.setText("");

                return false;

            }
            else if (field.contentEquals("pin"))
            {
                edit_pin_no.setText("Enter PIN");
                edit_pin_no.setTextColor(Color.RED);
                edit_pin_no.setVisibility(View.VISIBLE);
                pin.clearFocus();
                pin.requestFocus();
                layout_pin_no.setBoxStrokeColor(Color.rgb(230, 106, 106));
                edit_amt.setText("");
                edit_coupon.setText("");

                return false;

            }
            else
                {
                edit_name.setText("");
                edit_pan.setText("");
                edit_aadhar.setText("");
                edit_dist.setText("");
                edit_address.setText("");
                edit_state.setText("");
                edit_pin.setText("");
                edit_coupon.setText("");
                edit_amt.setText("");
                edit_pin_no.setText("");

                return false;
            }


        }
        else {

            // Non-empty values pass except for length checks on pincode and pin.
            if (field.contentEquals("pincode"))
            {
                // A pincode shorter than six characters fails: "12345" is rejected and "123456"
                // passes. Length is the only check.
                if (value.length()<6)
                {
                    edit_pin.setText("Enter valid pincode");
                    edit_pin.setTextColor(Color.RED);
                    edit_pin.setVisibility(View.VISIBLE);
                    pincode.clearFocus();
                    pincode.requestFocus();
                    layout_pin.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    edit_name.setText("");
                    edit_pan.setText("");
                    edit_aadhar.setText("");
                    edit_dist.setText("");
                    edit_address.setText("");
                    edit_state.setText("");

                    return false;
                }
                // A passing pincode returns without the reset below, so any red borders stay until
                // some other non-empty field passes. In submit order the six earlier fields have
                // already run that reset by this point.
                return true;

            }
            else if (field.contentEquals("pin"))
            {
                // A PIN shorter than four characters fails, e.g. "123" is rejected and "1234"
                // passes.
                if (value.length()<4)
                {
                    edit_pin_no.setText("Enter valid PIN");
                    edit_pin_no.setTextColor(Color.RED);
                    edit_pin_no.setVisibility(View.VISIBLE);
                    pin.clearFocus();
                    pin.requestFocus();
                    layout_pin_no.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    edit_amt.setText("");
                    edit_coupon.setText("");

                    return false;
                }
                // Like pincode, a passing PIN skips the reset; the coupon and amount checks before
                // it have already cleared the errors.
                return true;

            }
            else {
                edit_name.setText("");
                edit_pan.setText("");
                edit_aadhar.setText("");
                edit_dist.setText("");
                edit_address.setText("");
                edit_state.setText("");
                edit_pin.setText("");
                edit_coupon.setText("");
                edit_amt.setText("");
                edit_pin_no.setText("");

                layout_name.setBoxStrokeColor(Color.rgb(169, 169, 169));
                layout_pan.setBoxStrokeColor(Color.rgb(169, 169, 169));
                layout_aadhar.setBoxStrokeColor(Color.rgb(169, 169, 169));
                layout_address.setBoxStrokeColor(Color.rgb(169, 169, 169));
                layout_pin.setBoxStrokeColor(Color.rgb(169, 169, 169));
                state_rl.setBackground(getResources().getDrawable(R.drawable.et_border_layout));
                dist_rl.setBackground(getResources().getDrawable(R.drawable.et_border_layout));

                oprl.setBackground(getResources().getDrawable(R.drawable.et_border_layout));

                layout_pin_no.setBoxStrokeColor(Color.rgb(169, 169, 169));
                layout_amt.setBoxStrokeColor(Color.rgb(169, 169, 169));



                // Reached for every non-empty field other than pincode and pin, including names
                // the method does not otherwise know.
                return true;
            }

        }


    }


}
