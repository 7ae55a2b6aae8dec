/*
 * Collects a prepaid mobile number, operator, circle, amount and, when required, a PIN, then sends
 * a recharge request through a Retrofit service. A tenth typed character triggers getOperator,
 * which fills the lists and ids kept as static fields on Mobile_Recharge (Data, stateList, oid,
 * sid, isPin) and sets the operator and circle labels. The recharge button runs validation over
 * the fields, copies the values into static strings and shows AlertPaymentDialog with a summary.
 * The dialog's proceed button calls mobile_recharge, which either opens Thankyou_recharge with the
 * reply or shows the server's message. Many views and values here are public static, so each new
 * view creation replaces what they point to.
 */
package com.app.adharmoney.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Browse_plan;
import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Activity.Operator;
import com.app.adharmoney.Activity.Thankyou_recharge;
import com.app.adharmoney.Activity.offers;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.DebouncedOnClickListener;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.get_opreq;
import com.app.adharmoney.Dto.Request.getmobilerecharge_dto;
import com.app.adharmoney.Dto.Response.getmobilerechargeres_dto;
import com.app.adharmoney.Dto.Response.getmoboperatorres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class prepaid_ extends Fragment {
/**
 * Static labels written by getOperator and read when the summary is built; being static, they hold
 * the views of the most recently created view of this fragment.
 */
public static TextView operatortv,statetv;
TextView plan,offers;
RelativeLayout oprl,state;
SharedPreferences preferences;
View view;
TextInputLayout layout_mob,layout_pin,layout_amt;
Button recharge;
RelativeLayout rl;
public static RelativeLayout pinrl;
String auth_key,userId,token;
/**
 * Icon location taken from the matching operator record in getOperator and later loaded into the
 * dialog image by Picasso.
 */
public static String operator_icon;
CustomLoader loader;
/**
 * Built once per onCreateView; its constructor rebinds the static views of AlertPaymentDialog,
 * which the listeners near the end of onCreateView depend on.
 */
AlertPaymentDialog paymentDialog;


    /**
     * Snapshot of the circle label, taken only when the recharge button passes validation, just
     * before the dialog is shown.
     */
    public static String circleget;

    /**
     * Snapshot of the mobile field, shown in the dialog; mobile_recharge reads the field itself,
     * not this copy.
     */
    public static String mobileget;

    /**
     * Snapshot of the amount field, shown in the dialog.
     */
    public static String amountget;

    /**
     * Snapshot of the operator label, shown in the dialog.
     */
    public static String opertorget;
TextView edit_mobile,edit_op,edit_circle,edit_amt,edit_pin;
    /**
     * Static input fields, reachable through the class from other code and replaced on every view
     * creation.
     */
    public static TextInputEditText mobile,amt,pin;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    view = inflater.inflate(R.layout.prepaid_recharge, container, false);
    ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
    loader=new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
    // The dialog must exist before proceed1 and back_confirm are used below, because its
    // constructor is what assigns them.
    paymentDialog=new AlertPaymentDialog(getContext(),R.style.ThemeDialogCustom);
    operatortv=view.findViewById(R.id.operator);
    statetv=view.findViewById(R.id.statetv);
    oprl=view.findViewById(R.id.oprl);
    state=view.findViewById(R.id.state);
    plan=view.findViewById(R.id.plan);
    offers=view.findViewById(R.id.offer);
    rl=view.findViewById(R.id.rl);
    recharge=view.findViewById(R.id.login);
    mobile=view.findViewById(R.id.mobile);
    amt=view.findViewById(R.id.amt);
    pin=view.findViewById(R.id.pin);
    pinrl=view.findViewById(R.id.pinrl);
    edit_mobile=view.findViewById(R.id.edit_mobile);
    edit_op=view.findViewById(R.id.edit_op);
    edit_circle=view.findViewById(R.id.edit_circle);
    edit_amt=view.findViewById(R.id.edit_amt);
    edit_pin=view.findViewById(R.id.edit_pin);

    layout_mob=view.findViewById(R.id.layout_mob);
    layout_amt=view.findViewById(R.id.layout_amt);
    layout_pin=view.findViewById(R.id.layout_pin);

    // Credentials saved under "Mypreference"; each read returns null if the key was never stored.
    // All three go into the header or body of both requests below.
    preferences = getContext().getSharedPreferences(
            "Mypreference", getContext().MODE_PRIVATE);
    auth_key = preferences.getString("authoKey", null);
    userId = preferences.getString("userId", null);
    token=preferences.getString("tokenNumber" , null);
    // Mobile_Recharge.heading must already be assigned when this view is created, otherwise this
    // call throws.
    Mobile_Recharge.heading.setText("Prepaid Recharge");
    // Until a lookup reports "on" or "off", the pin row keeps its layout default.
    if (Mobile_Recharge.isPin!=null){
      // When the PIN is on, the field is emptied so the user must type it; when off, "0" is placed
      // in it so that value is sent with the request.
      if (Mobile_Recharge.isPin.contentEquals("on")){
        pinrl.setVisibility(View.VISIBLE);
        pin.setText("");
      }
      if (Mobile_Recharge.isPin.contentEquals("off")){
        pinrl.setVisibility(View.GONE);
      pin.setText("0");}
    }

  // Once a full 10-digit number is entered, look up its operator and circle
  mobile.addTextChangedListener(new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // Runs on every edit that leaves exactly 10 characters, so deleting and retyping a digit
      // sends another lookup.
      if (s.length()==10){
        try {
          loader.show();
          // The empty catch swallows any exception in this block, for example one from a missing
          // focused view; getOperator runs only if nothing before it throws.
          InputMethodManager inputManager = (InputMethodManager)
                  getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
          if (inputManager.isAcceptingText()) {
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
          }

          getOperator();}
        catch (Exception e){}
      }
    }
  });
    // The operator picker gets the current number and the service type "Prepaid" as extras.
    oprl.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent=new Intent(getContext(), Operator.class);
        intent.putExtra("cstNumber",mobile.getText().toString());
        intent.putExtra("serviceTypeName","Prepaid");
        startActivity(intent);
      }
    });
// Without an operator label the circle row opens the operator picker; with one it opens
// Browse_plan with no extras.
state.setOnClickListener(new View.OnClickListener() {
  @Override
  public void onClick(View v) {
    if (operatortv.getText().toString().isEmpty()){
      Intent intent=new Intent(getContext(), Operator.class);
      startActivity(intent);
    }
    else {
      Intent intent=new Intent(getContext(),Browse_plan.class);
      startActivity(intent);
    }

  }
});
// Checks run in order (empty number, fewer than 10 characters, no operator id, no circle id, no
// network) and only the first failure's message is shown.
plan.setOnClickListener(new View.OnClickListener() {
  @Override
  public void onClick(View v) {
    Utils.hideSoftKeyboard(getActivity());


    // Mobile_Recharge.oid and sid must be non-null here, since their length is read.
    if (mobile.getText().toString().isEmpty()){
      SnackBar.ShowSnackbar(rl,"Enter mobile number", getActivity());
    }
    else if(mobile.getText().toString().length()<10){
      SnackBar.ShowSnackbar(rl,"Enter a valid mobile number", getActivity());
    }
    else if(Mobile_Recharge.oid.length()==0){
      SnackBar.ShowSnackbar(rl,"Select Operator", getActivity());
    }
    else if(Mobile_Recharge.sid.length()==0){
      SnackBar.ShowSnackbar(rl,"Select Circle Code", getActivity());
    }
    else {
      if (Utils.isNetworkConnectedAvail(getContext())) {
        Intent intent=new Intent(getContext(),Browse_plan.class);
        intent.putExtra("plan","plan_pre");
        intent.putExtra("mobile",mobile.getText().toString());
        intent.putExtra("from_","prepaid");
        startActivity(intent);
      } else {
        SnackBar.ShowSnackbar(rl,"No Internet Connection", getActivity());

      }

    }
  }
});


    // Same checks and order as the plan button, then opens the offers screen with the number and
    // source.
    offers.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Utils.hideSoftKeyboard(getActivity());
        if (mobile.getText().toString().isEmpty()){
          SnackBar.ShowSnackbar(rl,"Enter mobile number", getActivity());
        }
        else if(mobile.getText().toString().length()<10){
          SnackBar.ShowSnackbar(rl,"Enter a valid mobile number", getActivity());
        }
        else if(Mobile_Recharge.oid.length()==0){
          SnackBar.ShowSnackbar(rl,"Select Operator", getActivity());
        }
        else if(Mobile_Recharge.sid.length()==0){
          SnackBar.ShowSnackbar(rl,"Select circle Code", getActivity());
        }
        else {
          if (Utils.isNetworkConnectedAvail(getContext())) {
            Intent intent=new Intent(getContext(), offers.class);
            intent.putExtra("mobile",mobile.getText().toString());
            intent.putExtra("from_","prepaid");
            startActivity(intent);
          } else {
            SnackBar.ShowSnackbar(rl,"No Internet Connection", getActivity());
          }

        }
      }
    });




 // The value 1500 goes to DebouncedOnClickListener; the handling logic is in onDebouncedClick.
 recharge.setOnClickListener(new DebouncedOnClickListener(1500) {
   @Override
   public void onDebouncedClick(View v) {

     Utils.hideSoftKeyboard(getActivity());
     // An empty number is handled first, so isPin is not read in that case; once the number is
     // non-empty, isPin must be non-null or contentEquals throws.
     if (mobile.getText().toString().isEmpty()) {
       validation("mobile",mobile.getText().toString());
     }
     else if (Mobile_Recharge.isPin.contentEquals("on")) {
         // Each validation call clears the other fields' messages and returns false on failure, so
         // the chain stops at the first bad field and only its error stays visible. Order: mobile,
         // operator id, circle id, amount, PIN.
         if (validation("mobile",mobile.getText().toString())) {
           if (validation("oid",Mobile_Recharge.oid.toString())) {
             if (validation("sid",Mobile_Recharge.sid.toString())) {
               if (validation("amt",amt.getText().toString())) {
                 if (validation("pin",pin.getText().toString())) {
                   // Values are copied before the dialog opens; the dialog's labels are filled
                   // after show(), which works because its constructor already bound them.
                   mobileget=mobile.getText().toString();
                   amountget=amt.getText().toString();
                   circleget=statetv.getText().toString();
                   opertorget=operatortv.getText().toString();
                   paymentDialog.show();
                 AlertPaymentDialog.mobile_number.setText(mobileget);
                 AlertPaymentDialog.operator1.setText(opertorget);
                 AlertPaymentDialog.amount1.setText(amountget);
                 AlertPaymentDialog.circle1.setText(circleget);
                   // Prefixing with an empty string turns the stored icon value into a String
                   // before Picasso loads it.
                   Picasso.get().load(""+operator_icon).into(AlertPaymentDialog.operatorimg);
                 }
               }
             }
           }
         }

     }
     else {
       // Any isPin other than "on" skips the PIN check; the field holds "0" then, as set above or
       // by getOperator.
       if (validation("mobile",mobile.getText().toString())) {
         if (validation("oid",Mobile_Recharge.oid)) {
           if (validation("sid",Mobile_Recharge.sid)) {
             if (validation("amt",amt.getText().toString())) {

               mobileget=mobile.getText().toString();
               amountget=amt.getText().toString();
               circleget=statetv.getText().toString();
               opertorget=operatortv.getText().toString();
               paymentDialog.show();
               AlertPaymentDialog.mobile_number.setText(mobileget);
               AlertPaymentDialog.operator1.setText(opertorget);
               AlertPaymentDialog.amount1.setText(amountget);
               AlertPaymentDialog.circle1.setText(circleget);
               Picasso.get().load(""+operator_icon).into(AlertPaymentDialog.operatorimg);

             }
           }
         }
       }
     }
   }
 });




    // proceed1 is static and was assigned by the dialog built in this onCreateView, so this
    // listener belongs to that dialog.
    AlertPaymentDialog.proceed1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (Utils.isNetworkConnectedAvail(getContext())) {
          // The loader is shown before the request and cancelled in every outcome: any reply and
          // onFailure. The dialog is dismissed right away and does not wait for the
          // reply.
          loader.show();
          mobile_recharge();
          paymentDialog.dismiss();

        } else {
          SnackBar.ShowSnackbar(rl,"No Internet Connection", getActivity());
        }
      }
    });
    // Closes the dialog without sending anything; the snapshot strings keep their values.
    AlertPaymentDialog.back_confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        paymentDialog.dismiss();
      }
    });
    return view;


  }


  /**
   * Posts userId, the current number and token with the Authentication header; Retrofit runs the
   * call in the background and delivers the callback on the main thread on Android. A null body,
   * for example after an HTTP error, only hides the loader.
   */
  private void getOperator() {
    HashMap<String, String> map = new HashMap<>();
    map.put("Authentication", auth_key);
    GetDataService apiservice = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
    get_opreq.MOBILEAPPLICATION RequestData = new get_opreq.MOBILEAPPLICATION(userId, mobile.getText().toString(),token);
    get_opreq payload = new get_opreq(RequestData);
    Call<getmoboperatorres_dto> operatorCall = apiservice.getresoperator(map, payload);
    operatorCall.enqueue(new Callback<getmoboperatorres_dto>() {
      @Override
      public void onResponse(Call<getmoboperatorres_dto> call, Response<getmoboperatorres_dto> response) {
        getmoboperatorres_dto resp = response.body();
        if (resp == null) {
          loader.cancel();
          return;
        }
        // Only "Success" and "Fail" are handled; the success branch refreshes lists, PIN mode and
        // preselected operator and circle.
        if (resp.getMOBILEAPPLICATION().getResponse().equals("Success")) {
          // Clearing before refilling stops repeated lookups from piling up duplicate records and
          // states.
          if (Mobile_Recharge.Data!=null) {
            Mobile_Recharge.Data.clear();
          }
          if (Mobile_Recharge.stateList!=null) {
            Mobile_Recharge.stateList.clear();
          }

          // commit() writes the balance synchronously before the rest of the reply is handled.
          preferences.edit().putString("currentBalance",resp.getMOBILEAPPLICATION().getCurrentBalance()).commit();
          // isPin changes only for "on" or "off"; any other value leaves the earlier mode and pin
          // row untouched.
          if (resp.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
            Mobile_Recharge.isPin = resp.getMOBILEAPPLICATION().getIsTransferPin();
                pinrl.setVisibility(View.VISIBLE);
                pin.setText("");
          }
          if (resp.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")) {
            Mobile_Recharge.isPin = resp.getMOBILEAPPLICATION().getIsTransferPin();
            pinrl.setVisibility(View.GONE);
            pin.setText("0");
          }


          // Keeps only records whose operator type equals Mobile_Recharge.request; every other
          // record is dropped.
          for (int i = 0; i < resp.getMOBILEAPPLICATION().getRecord().size(); i++) {
            if (resp.getMOBILEAPPLICATION().getRecord().get(i).getOperatorType().contentEquals(Mobile_Recharge.request)) {
              Mobile_Recharge.Data.add(resp.getMOBILEAPPLICATION().getRecord().get(i));
            }
          }


          // Every state from the reply is copied, without filtering.
          for (int i = 0; i < resp.getMOBILEAPPLICATION().getStateList().size(); i++) {
                Mobile_Recharge.stateList.add(resp.getMOBILEAPPLICATION().getStateList().get(i));
          }
          // "0" means the server chose no operator, so the id and label are cleared. Otherwise
          // every filtered record with a non-null selector is compared, and the last match sets
          // id, name and icon; with no match the earlier id and label stay.
          if (resp.getMOBILEAPPLICATION().getSelectOperator().contentEquals("0")) {
            Mobile_Recharge.oid = "";
            operatortv.setText("");
          }
          else {
            for (int i = 0; i < Mobile_Recharge.Data.size(); i++) {
              if (Mobile_Recharge.Data.get(i).getSelectOperator() != null) {
                if (resp.getMOBILEAPPLICATION().getSelectOperator().contentEquals(Mobile_Recharge.Data.get(i).getSelectOperator())) {
                  Mobile_Recharge.oid = Mobile_Recharge.Data.get(i).getOperatorId();
                  operatortv.setText(Mobile_Recharge.Data.get(i).getOperatorName());
                  operator_icon = Mobile_Recharge.Data.get(i).getOperatorIcon();
                }
              }
            }
            }
          // Same rule for the circle: "0" clears sid and the label, otherwise the last state whose
          // selector matches sets sid and the name, and with no match the earlier values stay.
          if (resp.getMOBILEAPPLICATION().getSelectState().contentEquals("0")) {
            Mobile_Recharge.sid = "";
            statetv.setText("");
          }

          else {
          for (int i = 0; i < Mobile_Recharge.stateList.size(); i++) {
            if (resp.getMOBILEAPPLICATION().getSelectState().contentEquals(Mobile_Recharge.stateList.get(i).getSelectState())) {
              Mobile_Recharge.sid =Mobile_Recharge.stateList.get(i).getStateId();
              statetv.setText(Mobile_Recharge.stateList.get(i).getStateName());
            }
          }
        }
          // In the success branch the loader is hidden only after both labels are updated.
          loader.cancel();
        }

         else if (resp.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
            loader.cancel();
          String msg = resp.getMOBILEAPPLICATION().getMessage();
          try {
            SnackBar.ShowSnackbar(rl,msg, getActivity());
          } catch (Exception e) {

          }

        }
      }

      @Override
      public void onFailure(Call<getmoboperatorres_dto> call, Throwable t) {
        loader.cancel();
      }
    });
  }

  /**
   * Reads the live field values, not the snapshot strings, and sends userId, number, operator id,
   * amount, circle id, PIN and token in that order with the Authentication header.
   */
  private void mobile_recharge() {
    HashMap<String, String> map = new HashMap<>();
    map.put("Authentication", auth_key);
    GetDataService apiservice = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
    getmobilerecharge_dto.MOBILEAPPLICATION RequestData = new getmobilerecharge_dto.MOBILEAPPLICATION(userId, mobile.getText().toString(), Mobile_Recharge.oid, amt.getText().toString(), Mobile_Recharge.sid,  pin.getText().toString(),token);
    getmobilerecharge_dto payload = new getmobilerecharge_dto(RequestData);
    Call<getmobilerechargeres_dto> rechargeCall = apiservice.getresmobilerecharge(map, payload);
    rechargeCall.enqueue(new Callback<getmobilerechargeres_dto>() {
      @Override
      public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
        getmobilerechargeres_dto resp = response.body();
        // A null body gives no outcome, so the user is told the status is unknown instead of
        // success or failure.
        if (resp == null) {
          loader.cancel();
          try {
            SnackBar.ShowSnackbar(rl, "Payment status unknown. Please check your transactions before retrying.", getActivity());
          } catch (Exception e) {

          }
          return;
        }
        if (resp.getMOBILEAPPLICATION().getResponse().equals("Success")) {
          // The balance is stored before the isAdded check, so it updates even when no receipt can
          // be opened.
          preferences.edit().putString("currentBalance",resp.getMOBILEAPPLICATION().getCurrentBalance()).commit();
          loader.cancel();
          // A reply that comes after the screen is gone (left or rotated) has no screen to
          // open the receipt from.
          if (!isAdded()) return;
          Intent intent4 = new Intent(getContext(), Thankyou_recharge.class);
          intent4.putExtra("currentBalance", resp.getMOBILEAPPLICATION().getCurrentBalance());
          intent4.putExtra("RequestAmount", resp.getMOBILEAPPLICATION().getTransactionAmount());
          intent4.putExtra("PaymentStatus", resp.getMOBILEAPPLICATION().getRechargeStatus());
          intent4.putExtra("TransactionId", resp.getMOBILEAPPLICATION().getTransactionNumber());
          intent4.putExtra("Mobile Number", resp.getMOBILEAPPLICATION().getAccountNumber());
          // The date extra is the device clock when the reply arrives, not a value from the
          // server.
          intent4.putExtra("date", System.currentTimeMillis());
          intent4.putExtra("LiveId", resp.getMOBILEAPPLICATION().getLiveId());
          intent4.putExtra("Message", resp.getMOBILEAPPLICATION().getMessage());
          intent4.putExtra("Crdr", resp.getMOBILEAPPLICATION().getCrDrAmountt());
          startActivity(intent4);
        } else if (resp.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
          // On "Fail" the server's message is shown in a snackbar; the empty catch ignores any
          // error while showing it.
          loader.cancel();
          String msg = resp.getMOBILEAPPLICATION().getMessage();
          try {
            SnackBar.ShowSnackbar(rl, msg, getActivity());
          } catch (Exception e) {

          }
        } else {
          // Any other response value is treated like "Fail": the loader is hidden and the server's
          // message shown.
          loader.cancel();
          try {
            SnackBar.ShowSnackbar(rl, resp.getMOBILEAPPLICATION().getMessage(), getActivity());
          } catch (Exception e) {

          }
        }
      }

      @Override
      public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
        // A transport failure shows the same unknown-status message as a null body.
        loader.cancel();
        try {
          SnackBar.ShowSnackbar(rl, "Payment status unknown. Please check your transactions before retrying.", getActivity());
        } catch (Exception e) {

        }
      }
    });
  }

  /**
   * Confirmation dialog whose views are public static; each construction reassigns them, so
   * through the class only the most recently built dialog is reachable.
   */
  public static class AlertPaymentDialog extends Dialog {
    public static Button proceed1;
    public static TextView amount1,mobile_number,circle1;
    public static TextView operator1;
    public static RelativeLayout back_confirm;
public static ImageView operatorimg;
    public AlertPaymentDialog(@NonNull Context context, int themeResId) {
      super(context, themeResId);
      // Asks for the soft keyboard to be shown and the window resized around it while the dialog
      // is open.
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

      setContentView(R.layout.dialog_payment_confirmation);
      // Cancelable, so the back key can close it without sending a request.
      setCancelable(true);
      proceed1=findViewById(R.id.proceedpay);
      back_confirm=findViewById(R.id.back_confirm);
      operatorimg=findViewById(R.id.operator_img);
      mobile_number=findViewById(R.id.mobile_number1);
      operator1=findViewById(R.id.operator1);
      amount1=findViewById(R.id.amount1);
      circle1=findViewById(R.id.circle1);

    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // getView() is not null here because onCreateView returned the inflated view.
    ReplaceFont.replaceFonts((ViewGroup) getView());
  }

  /**
   * An empty value always returns false and shows the error of the field named by key. The only
   * length rules are mobile, which needs at least 10 characters, and pin, which needs at least 4.
   * For example, "98765" fails the mobile check and "1234" passes the pin check. Any other
   * non-empty value returns true.
   */
  public boolean validation(String key, String value) {
    // Empty value: the branch for the key shows its red message, resets the other four messages
    // and returns false.
    if (value.isEmpty()) {
      if (key.contentEquals("mobile")) {
        edit_mobile.setTextColor(Color.RED);
        edit_mobile.setVisibility(View.VISIBLE);
        edit_mobile.setText("Enter the mobile number");
        layout_mob.setBoxStrokeColor(Color.rgb(230, 106, 106));
        // Clearing and then requesting focus puts the cursor back in the failing field.
        mobile.clearFocus();
        mobile.requestFocus();
        edit_amt.setText("");
        edit_circle.setText("");
        edit_op.setText("");
        edit_pin.setText("");

        return false;
      }
      else if (key.contentEquals("oid")) {
        // Operator and circle rows get a red border drawable instead of a box stroke colour.
        edit_op.setTextColor(Color.RED);
        edit_op.setText("Select operator");
        edit_op.setVisibility(View.VISIBLE);
        oprl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
        edit_mobile.setText("");
        edit_amt.setText("");
        edit_circle.setText("");
        edit_pin.setText("");
        return false;
      }
      else if (key.contentEquals("sid")) {
        edit_circle.setTextColor(Color.RED);
        edit_circle.setVisibility(View.VISIBLE);
        edit_circle.setText("Select state");
        state.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
        edit_mobile.setText("");
        edit_amt.setText("");
        edit_op.setText("");
        edit_pin.setText("");
        return false;
      }
      else if (key.contentEquals("amt")) {
        edit_amt.setText("Enter Amount");
        edit_amt.setVisibility(View.VISIBLE);
        edit_amt.setTextColor(Color.RED);
        amt.clearFocus();
        amt.requestFocus();
        layout_amt.setBoxStrokeColor(Color.rgb(230, 106, 106));
        edit_mobile.setText("");
        edit_pin.setText("");
        edit_circle.setText("");
        edit_op.setText("");
        return false;
      }
      else if (key.contentEquals("pin")) {
        edit_pin.setText("Enter PIN");
        edit_pin.setVisibility(View.VISIBLE);
        edit_pin.setTextColor(Color.RED);
        pin.clearFocus();
        pin.requestFocus();
        layout_pin.setBoxStrokeColor(Color.rgb(230, 106, 106));
        edit_mobile.setText("");
        edit_amt.setText("");
        edit_circle.setText("");
        edit_op.setText("");
        return false;
      }

      else {
        // An empty value under an unknown key only clears all messages and still returns false.
        edit_mobile.setText("");
        edit_amt.setText("");
        edit_op.setText("");
        edit_circle.setText("");
        edit_pin.setText("");
        return false;
      }
    }
    else {
      if (key.contentEquals("mobile")){
        // Counts characters, not digits; "98765" has 5 and fails, and any 10 or more pass.
        if (value.length()<10)
        {
          edit_mobile.setText("Enter valid mobile number");
          layout_mob.setBoxStrokeColor(Color.rgb(230, 106, 106));
          mobile.clearFocus();
          mobile.requestFocus();
          edit_mobile.setTextColor(Color.RED);
          edit_amt.setText("");
          edit_circle.setText("");
          edit_op.setText("");
          edit_pin.setText("");
          return false;}
        else {
          return true;
        }
      }
      else  if (key.contentEquals("pin")){
        // A PIN of 4 or more characters passes; the "0" used when the PIN is off would fail here,
        // but that path never validates the PIN.
        if (value.length()<4)
        {
          edit_pin.setText("Enter valid PIN");
          edit_pin.setTextColor(Color.RED);
          pin.clearFocus();
          pin.requestFocus();
          edit_amt.setText("");
          edit_circle.setText("");
          edit_op.setText("");
          edit_mobile.setText("");
          layout_pin.setBoxStrokeColor(Color.rgb(230, 106, 106));
          return false;}
        else {
          return true;
        }
      }


      else {
        // Reached for non-empty operator id, circle id, amount or unknown keys; it is the only
        // place the boxes return to grey (169, 169, 169). Passing mobile or PIN checks return true
        // without resetting any stroke colour.
        edit_amt.setText("");
        edit_circle.setText("");
        edit_op.setText("");
        edit_mobile.setText("");
        edit_pin.setText("");
        layout_mob.setBoxStrokeColor(Color.rgb(169, 169, 169));
        layout_amt.setBoxStrokeColor(Color.rgb(169, 169, 169));
        layout_pin.setBoxStrokeColor(Color.rgb(169, 169, 169));
        return true;}
    }
  }


}
