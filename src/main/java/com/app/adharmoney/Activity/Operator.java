/*
 * Loads the operators for one recharge service type and shows them in a list. onCreate reads the
 * saved session values and empties the shared lists held statically on Mobile_Recharge. It then
 * records the requested service type and customer number and, when a network is available, shows
 * the loader and calls getOperator. getOperator posts the session to the server. On success it
 * stores the balance and PIN flag, keeps only matching non-special records in
 * Mobile_Recharge.Data, copies the state list and hands the records to runadapter.
 */
package com.app.adharmoney.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Adapter.operator_adapter_dialog;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getmoboperator_dto;
import com.app.adharmoney.Dto.Response.getmoboperatorres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Operator extends AppCompatActivity 
{
    SharedPreferences preferences;
    String auth_key,userId,token;
    CustomLoader loader;
    String req;
    RecyclerView rv;
    RelativeLayout close;
    Operator activity;
    /**
     * Static, so the same layout can be reached from other classes without a reference to this
     * activity; every snackbar here is anchored to it.
     */
    public static LinearLayout rl;
    /**
     * Customer number taken from the launching intent, or an empty string when that extra is
     * absent; static, so other classes can read it.
     */
    public static String Customer_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator2);
        // Plays the enter animation; the back button plays the matching exit animation.
        overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(this,"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        activity = this;

       
        close = findViewById(R.id.back);
        rl = findViewById(R.id.rl);
        rv = findViewById(R.id.recyclerView);

        // Session values saved under these keys; a missing key leaves the matching field null.
        preferences = getSharedPreferences("Mypreference",MODE_PRIVATE);
        auth_key = preferences.getString("authoKey",null);
        userId  = preferences.getString("userId",null);
        token  = preferences.getString("tokenNumber",null);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        rv.setLayoutManager(manager);
        // The shared lists are emptied first because getOperator only appends to them, so records
        // from an earlier visit would otherwise appear twice.
        if(Mobile_Recharge.Data != null)
        {
            Mobile_Recharge.Data.clear();
        }
        if(Mobile_Recharge.stateList != null)
        {
            Mobile_Recharge.stateList.clear();
        }

        // The service type becomes the filter that getOperator matches against each record's
        // operator type.
        if (getIntent().getExtras()!= null)
        {
            Mobile_Recharge.request = getIntent().getStringExtra("serviceTypeName");
        }

        if(getIntent().getStringExtra("cstNumber")!= null)
        {
            Customer_id = getIntent().getStringExtra("cstNumber");
        }
        else
        {
            Customer_id = "";
        }

        // Without a connection no request is made and the list stays empty.
        if(Utils.isNetworkConnectedAvail(getApplicationContext()))
        {
            loader.show();
            getOperator();
        }
        else
        {
            SnackBar.ShowSnackbar(rl,"No Internet Connection",this);
        }

       
        close.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View view)
            {
              // finish comes first so the exit animation applies to this activity closing.
              finish();
              overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
            }
        });
    }

    /**
     * Sends the user id and token in the body and the auth key as the Authentication header, then
     * fills Mobile_Recharge's shared lists from the reply.
     */
    private void getOperator()
    {
        HashMap<String,String> map  = new HashMap<>();
        map.put("Authentication",auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getmoboperator_dto.MOBILEAPPLICATION model = new getmoboperator_dto.MOBILEAPPLICATION(userId,token);
        getmoboperator_dto getmoboperator_dto = new getmoboperator_dto(model);
        service.getresmoboperator(map,getmoboperator_dto).enqueue(new Callback<getmoboperatorres_dto>() {
            @Override
            public void onResponse(Call<getmoboperatorres_dto> call, Response<getmoboperatorres_dto> response) {
                getmoboperatorres_dto res = response.body();
                // A missing body, as on an HTTP error, or a missing payload stops here after the
                // loader is hidden.
                if(res == null || res.getMOBILEAPPLICATION() == null)
                {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl,"Something went wrong",Operator.this);
                    return;
                }
                if(res.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                   // commit writes the balance synchronously, so it is stored before the list is
                   // built.
                   preferences.edit().putString("currentBalance",res.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                   Mobile_Recharge.isPin = res.getMOBILEAPPLICATION().getIsTransferPin();

                    for(int i = 0; i<res.getMOBILEAPPLICATION().getRecord().size();i++)
                    {
                       // A record is kept only when its operator type equals the requested service
                       // type and its special flag is "off"; for a request of "Prepaid", a
                       // "Prepaid" record flagged "on" is skipped.
                       if(res.getMOBILEAPPLICATION().getRecord().get(i).getOperatorType().contentEquals(Mobile_Recharge.request) && res.getMOBILEAPPLICATION().getRecord().get(i).getIsSpecial().contentEquals("off"))
                       {
                           Mobile_Recharge.Data.add(res.getMOBILEAPPLICATION().getRecord().get(i));
                       }
                    }

                    for(int i = 0; i<res.getMOBILEAPPLICATION().getStateList().size();i++)
                    {
                        Mobile_Recharge.stateList.add(res.getMOBILEAPPLICATION().getStateList().get(i));
                    }

                     // An empty filtered list means nothing matched the service type, so a message
                     // is shown instead of an empty adapter.
                     if(Mobile_Recharge.Data.size() > 0)
                     {
                         runadapter(Mobile_Recharge.Data);
                     }
                     else
                     {
                         loader.cancel();
                         SnackBar.ShowSnackbar(rl,"No data found",Operator.this);
                     }
                }
                else if(res.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    loader.cancel();
                    String message = res.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rl,message,Operator.this);
                }
            }

            @Override
            public void onFailure(Call<getmoboperatorres_dto> call, Throwable t) 
            {
             // A network failure hides the loader and shows a message.
             loader.cancel();
             SnackBar.ShowSnackbar(rl,"Something went wrong",Operator.this);
            }
        });
    }

    /**
     * Hides the loader and binds the records to a new adapter, which also receives this activity.
     */
    private void runadapter(List<getmoboperatorres_dto.Record> data) 
    {
            loader.cancel();
            operator_adapter_dialog moblie_adapter = new operator_adapter_dialog(getApplicationContext(), data,Operator.this);
            rv.setAdapter(moblie_adapter);
    }
}
