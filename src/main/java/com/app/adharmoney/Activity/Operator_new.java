/*
 * Shows a searchable, paged list of bill-payment operators for the service type passed in the
 * intent. onCreate sets the heading, reads the session and loads page 0. A text watcher reloads
 * from page 0 either at once, when the search box is cleared, or 500 ms after the last keystroke.
 * A scroll listener asks for the next page when the last item comes into view. GetOperator sends
 * the current index, search text and service type, and a reply is applied only if index and search
 * still match what was sent. Each applied page is appended to operatorList, which is rebound
 * through runAdapter with the saved scroll position before index advances.
 */
package com.app.adharmoney.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Adapter.operator_adapter;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getBillPayment_req_dto;
import com.app.adharmoney.Dto.Response.BillPaymentOperatorRes;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import kotlinx.coroutines.Job;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Operator_new extends AppCompatActivity
{
    private RecyclerView rv;
    private RelativeLayout back,nodata;
    /**
     * Search box; static, so its text can be reached without a reference to this activity.
     */
    public static TextInputEditText number;
    private ProgressBar progress;
    String userId,token,reqId,auth_key;
    private BillPaymentOperatorRes response;
    Parcelable recyclerViewState;
    /**
     * ServiceTypeName holds the value sent to the server, which can differ from the heading shown
     * (see onCreate).
     */
    public static String state,ServiceTypeName, operatorId;
    private TextView heading;
    private ImageView cancel_button;
    RelativeLayout bottom_layout;
    private TextView text_all;
    public static ArrayList<BillPaymentOperatorRes.PaymentChannelInfo> paymentChannelListData;
    public static ArrayList<BillPaymentOperatorRes.ParamInfo> operatorListData;
    public static ConstraintLayout cl;
    private Parcelable rvState;
    private int pastVisiblesItems = 0;
    private int visibleItemCount = 0;
    private int totalItemCount = 0;

    private String previousSearchTerm = null;
    String aeps_bal;
    private boolean resultFound = true;

    /**
     * Built on the constructing thread's looper, which for an activity is the main thread, so
     * posted search tasks may touch views.
     */
    private Handler handler = new Handler();
    private Runnable searchRunnable;
    private static final long DELAY_MILLIS = 500;

    private ArrayList<BillPaymentOperatorRes.Record> search_list = new ArrayList<>();
    /**
     * All records loaded so far across pages; cleared only when a page 0 reply is applied.
     */
    private ArrayList<BillPaymentOperatorRes.Record> operatorList = new ArrayList<>();

    private ArrayList<BillPaymentOperatorRes.BillerInputParams> billerInputList = new ArrayList<>();
    private String serviceName = "";
    private operator_adapter adapterMain;
    private String search = "";
    private Job searchJob = null;
    /**
     * Page number for the next request: overwritten to 0 in onCreate, reset to 0 for each new
     * search, and advanced after each applied page.
     */
    private int index = 1;
    /**
     * Gate so a scroll triggers only one page request at a time. It is cleared when a request
     * starts and set again when the request completes.
     */
    private boolean loading = true;
    /**
     * Transfer-PIN flag from the latest successful reply.
     */
    public static String isPin = "";
    LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_new);

        rv = findViewById(R.id.rv);
        back = findViewById(R.id.back);
        number = findViewById(R.id.number);
        progress = findViewById(R.id.progress);
        cl = findViewById(R.id.cl);
        bottom_layout = findViewById(R.id.loadItemsLayout_recyclerView);
        cancel_button = findViewById(R.id.cancel_button);
        heading = findViewById(R.id.head);
        text_all = findViewById(R.id.text_all);
        // The first request asks for page 0, so the field's initial value of 1 is never sent.
        index = 0;

        ServiceTypeName = getIntent().getStringExtra("serviceTypeName");
        // "LPG Cylinder" keeps its heading but is requested as "LPG Gas"; "Gas" is requested
        // unchanged under the heading "Piped Gas Bill"; any other type is used for both.
        if ("LPG Cylinder".equals(ServiceTypeName))
        {
            heading.setText("LPG Cylinder");
            ServiceTypeName = "LPG Gas";
        }
        else if ("Gas".equals(ServiceTypeName)) {
            heading.setText("Piped Gas Bill");
        }
        else
        {
            heading.setText(ServiceTypeName);
        }

        SharedPreferences preferences = getSharedPreferences("Mypreference",
                MODE_PRIVATE);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        auth_key = preferences.getString("authoKey", null);

        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rv.setLayoutManager(linearLayoutManager);
        // The list stays hidden behind the progress bar until the first page arrives.
        if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
            progress.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            GetOperator(serviceName);
        } else {
            Toast.makeText(getApplicationContext(), "Please check your internet " +
                    "connection", Toast.LENGTH_SHORT).show();
        }

        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is kept in a field so that GetOperator and the delayed task read its
                // value at the moment they run, not at the time of this keystroke.
                search = s.toString();
                if (search.length() > 0) {
                    cancel_button.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the box reloads all billers at once, without the delay; the delayed
                    // task posted below then does nothing because the text is empty.
                    cancel_button.setVisibility(View.GONE);
                    index = 0;
                    progress.setVisibility(View.VISIBLE);
                    GetOperator(serviceName);
                }

                if (!search.isEmpty()) {
                    text_all.setText("Search result");
                } else {
                    text_all.setText("All billers");
                }
                // If there is a previous pending task, cancel it
                if (searchRunnable != null) {
                    handler.removeCallbacks(searchRunnable);
                }

                // Create a new task to run after the delay
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Checked again when the task runs, so a box cleared during the delay does
                        // not start a second request.
                        if (search.length() > 0) {
                            index = 0;
                            progress.setVisibility(View.VISIBLE);
                            GetOperator(serviceName);
                        }
                    }
                };

                // Schedule the new task after the delay
                handler.postDelayed(searchRunnable, DELAY_MILLIS);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which hides this button and reloads the
                // full list.
                number.setText("");
                cancel_button.setVisibility(View.GONE);
            }
        });

        recyclerview_scroller();
    }

    //    region  Recyclerview Scroller
    private void recyclerview_scroller() {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scroll position is saved on every scroll so runAdapter can restore it after
                // swapping in a new adapter.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();

                // Only downward scrolls made while a connection is available are considered.
                Boolean isInterntConnected = Utils.isNetworkConnectedAvail(getApplicationContext());
                if (isInterntConnected && dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // The end is reached when the first visible position plus the visible
                        // count covers the total; 8 visible rows starting at position 12 of 20
                        // give 20 >= 20, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            bottom_layout.setVisibility(View.VISIBLE);

                            if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                                GetOperator(serviceName);
                            } else {
                                SnackBar.ShowSnackbar(cl, "No Internet Connection", Operator_new.this);
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * The request body is built from the fields index, search and ServiceTypeName, and the auth
     * key goes in the Authentication header.
     */
    private  void GetOperator(String servicename) {
        GetDataService service = RetrofitClientInstance.getRetrofitInstance()
                .create(GetDataService.class);

        getBillPayment_req_dto.MOBILEAPPLICATION MobileApplication =
                new getBillPayment_req_dto.MOBILEAPPLICATION(userId,
                        String.valueOf(index), search, ServiceTypeName,
                        token);

        getBillPayment_req_dto request = new getBillPayment_req_dto(MobileApplication);
        HashMap<String, String> head_parmas = new HashMap<>();
        head_parmas.put("Authentication", auth_key);
        // index and search are captured at send time so the reply can be checked against the state
        // current when it arrives.
        final int requestIndex = index;
        final String requestSearch = search;

        service.BillPaymentOperator(head_parmas,request).enqueue(new Callback<BillPaymentOperatorRes>() {
            @Override
            public void onResponse(Call<BillPaymentOperatorRes> call,
                                   Response<BillPaymentOperatorRes> response) {
                // A reply to an older page or an older search is dropped, so a slow response
                // cannot overwrite newer results; a page 0 reply for "ele" that arrives after the
                // user has typed "elec" is ignored.
                if (requestIndex != index || !requestSearch.equals(search)) {
                    return;
                }
                if (response.isSuccessful()) {
                    BillPaymentOperatorRes res = response.body();
                    if (res != null && "Success".equals(res.getMobileApplication().getResponse())) {
                        isPin = res.getMobileApplication().getIsTransferPin();
                        // Page 0 starts a fresh list; later pages are appended.
                        if (index == 0) {
                            operatorList.clear();
                        }
                        operatorList.addAll(res.getMobileApplication().getRecord());

                        // The section label is shown only while at least one record is held.
                        if (operatorList != null && operatorList.size() >= 1) {
                            text_all.setVisibility(View.VISIBLE);
                        } else {
                            text_all.setVisibility(View.GONE);
                        }

                        progress.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);

                        // The label follows the text currently in the box.
                        if (number.getText().toString().length() > 0) {
                            text_all.setText("Search result");
                        } else if (number.getText().toString().length() < 1) {
                            text_all.setText("All billers");
                        }

                        // The whole accumulated list is rebound and then index moves on; after
                        // pages 0 and 1 have been applied, index is 2 and the next scroll asks for
                        // page 2.
                        runAdapter(operatorList);
                        index++;
                    } else if (res != null && "Fail".equals(res.getMobileApplication().getResponse())) {
                        progress.setVisibility(View.GONE);
                        bottom_layout.setVisibility(View.GONE);
                        SnackBar.ShowSnackbar(cl, ""+res.getMobileApplication().getMessage(),
                                Operator_new.this);
                    }
                } else {
                    // An unsuccessful HTTP status keeps the current list visible and shows a
                    // generic message.
                    progress.setVisibility(View.GONE);
                    bottom_layout.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                    SnackBar.ShowSnackbar(cl, "Something went wrong. Please try again.",
                            Operator_new.this);
                }
                // Runs for every current onResponse, including HTTP errors, so scrolling can trigger
                // another load afterwards.
                loading = true;

            }

            @Override
            public void onFailure(Call<BillPaymentOperatorRes> call, Throwable t) {
                // Transport failures show the exception's message and, like replies, reopen the
                // scroll gate.
                SnackBar.ShowSnackbar(cl, t.getMessage(), Operator_new.this);
                progress.setVisibility(View.GONE);
                bottom_layout.setVisibility(View.GONE);
                loading = true;
            }
        });
    }


    /**
     * A new adapter is set for every page, so the scroll state saved by the scroll listener is
     * restored to keep the user's place instead of jumping back to the top.
     */
    public void runAdapter(ArrayList<BillPaymentOperatorRes.Record> data)  {
        bottom_layout.setVisibility(View.GONE);
        adapterMain = new operator_adapter(Operator_new.this,data);
        rv.setAdapter(adapterMain);
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }

    /**
     * Lower-cases both strings with the default locale and then tests containment; "Electricity"
     * with "TRIC" gives true.
     */
    public boolean containsIgnoreCase(String mainString, String searchKeyword) {
        String lowercaseMainString = mainString.toLowerCase(Locale.getDefault());
        String lowercaseSearchKeyword = searchKeyword.toLowerCase(Locale.getDefault());
        return lowercaseMainString.contains(lowercaseSearchKeyword);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Saves the list's layout state each time the activity returns to the foreground.
        rvState = rv.getLayoutManager().onSaveInstanceState();
    }
}
