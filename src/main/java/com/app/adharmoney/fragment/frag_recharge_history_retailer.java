/*
 * Shows a retailer's recharge report as a paged, filterable list. onCreateView reads the session
 * values from shared preferences, loads page 0, and wires up swipe-to-refresh, three filter
 * dialogs and an infinite-scroll listener. Every load goes through getlist, which posts the user
 * id, date range, number, status and page index, appends the returned records to Data, and lets
 * runAdapter rebind the list. Filters live in mob, st, from_api and to_api; applying or clearing
 * one resets index to 0 and clears Data, so the next page 0 replaces the list, while count tracks
 * how many filter chips are showing. The nested dialogs expose their views through static fields,
 * so each dialog must be constructed before the fragment attaches listeners to those fields.
 */
package com.app.adharmoney.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Adapter.recharge_history_retailer;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getrechargereport_dto;
import com.app.adharmoney.Dto.Response.getrechargereportres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The anonymous listeners below read and write the package-private fields of this class directly,
 * so these fields are the shared state of the whole screen.
 */
public class frag_recharge_history_retailer extends Fragment {

    View view;
    CustomLoader loader;
    SharedPreferences preferences;
    String userId, auth_key, token;
    RecyclerView rv;
    RelativeLayout close3, close2, close1, back,bottom_layout,searchbar;
    LinearLayout status_ll, mobile_ll, date_ll;
    public LinearLayout toolbar;
    LinearLayoutManager linearLayoutManager;
    TextView date, mobile, status_, fcount;
    RelativeLayout date_txt, mobile_txt, status_txt;
    /**
     * Number of filter chips shown, mirrored into fcount. It goes up on each apply, down on each
     * close and back to 0 on swipe refresh; for example, applying the date and mobile filters
     * makes it 2, and closing the date chip drops it to 1.
     */
    int count = 0;
    /**
     * True when no page request is in flight; the scroll listener starts a request only while it
     * is true, and the request's callbacks set it back.
     */
    private boolean loading = true;
    /**
     * Bumped each time a page-0 load starts. Callbacks capture the value at request time and drop
     * their result if it has changed, so a slow response for an old filter set cannot append into
     * the freshly cleared list.
     */
    private int listGeneration;
    Boolean isRefresh=false;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Zero-based page number sent with the next request. It is static and so shared by every
     * instance of this fragment, which is why onCreateView resets it; it advances by one only
     * after a successful page.
     */
    static int index;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Filter values sent to the server, where an empty string means the filter is off: mob is the
     * typed number, st the status label, and from_api and to_api are dd-MM-yyyy dates. from_date
     * and to_date hold the short chip labels and also serve as the both-ends-picked check;
     * from_date2 and to_date2 are the labels shown inside the date dialog.
     */
    String mob = "", st = "", from_api = "", to_api = "", from_date, to_date, from_date2, to_date2;
    /**
     * Every record loaded so far across pages, in arrival order; it is cleared whenever page 0 is
     * about to be reloaded.
     */
    List<getrechargereportres_dto.Record> Data = new ArrayList<>();
    /**
     * Layout manager state captured on each scroll and restored after runAdapter swaps in a new
     * adapter, so appending a page does not jump the list back to the top.
     */
    Parcelable recyclerViewState;
    AlertDialog dateDialog;
    AlertDialog2 mobileDialog;
    AlertDialog3 statusDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.recharge_history, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The dialogs are built here, before any listener is attached below, because only their
        // constructors fill the static view fields that those listeners are set on.
        dateDialog = new AlertDialog(getContext(), R.style.ThemeDialogCustom);
        mobileDialog = new AlertDialog2(getContext(), R.style.ThemeDialogCustom);
        statusDialog = new AlertDialog3(getContext(), R.style.ThemeDialogCustom);

        rv = view.findViewById(R.id.rv);
        close3 = view.findViewById(R.id.close3);
        close2 = view.findViewById(R.id.close2);
        close1 = view.findViewById(R.id.close1);
        status_ll = view.findViewById(R.id.status_ll);
        mobile_ll = view.findViewById(R.id.mobile_ll);
        date_ll = view.findViewById(R.id.date_ll);
        date = view.findViewById(R.id.date);
        date_txt = view.findViewById(R.id.datetxt);
        mobile = view.findViewById(R.id.mobile);
        mobile_txt = view.findViewById(R.id.mobile_txt);
         status_ = view.findViewById(R.id.status);
        status_txt = view.findViewById(R.id.status_txt);
        fcount = view.findViewById(R.id.c_count);
        back = view.findViewById(R.id.back);
        toolbar=view.findViewById(R.id.toolbar);
        bottom_layout=view.findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        fcount.setText(String.valueOf(count));
        // index is static, so an earlier instance may have left it non-zero; it is reset before
        // the first load.
        index = 0;
        fcount.setText(String.valueOf(count));

        loader=new CustomLoader(getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        // auth_key goes into the Authentication header, while userId and token go into the request
        // body.
        preferences=getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key=preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);
        token=preferences.getString("tokenNumber",null);
        // When this fragment is shown as the dashboard's history tab, its own toolbar is hidden.
        if (Dashboard.isSelected.contentEquals("history"))
        {
            toolbar.setVisibility(View.GONE);
        }
        // Data is created with the fragment object, not the view, so a re-created view of the same
        // fragment would otherwise keep the previous rows.
        if (Data!=null)
        {
            Data.clear();
        }
        linearLayoutManager=new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);

        // Initial page-0 load; the loader stays on screen until runAdapter or a failure path
        // cancels it.
        if (Utils.isNetworkConnectedAvail(getContext()))
        {
            loader.show();
            getlist();
        }
        else {
            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
        }


        swipeRefreshLayout.setColorSchemeResources(R.color.colorApp);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe refresh drops every filter: the values go back to empty, all three chips
                // hide, count and index return to 0, and page 0 is loaded with no filters.
                isRefresh=true;
                mob = "";
                from_api = "";
                to_api = "";
                st = "";
                count = 0;
                date_txt.setVisibility(View.GONE);
                date_ll.setVisibility(View.VISIBLE);
                mobile_txt.setVisibility(View.GONE);
                mobile_ll.setVisibility(View.VISIBLE);
                status_txt.setVisibility(View.GONE);
                status_ll.setVisibility(View.VISIBLE);
                index = 0;
                if (Data != null) {
                    Data.clear();
                }
                fcount.setText(String.valueOf(count));
                boolean network = Utils.isNetworkConnectedAvail(getContext());
                if (network) {
                    loader.show();
                    getlist();
                    // The swipe spinner stops at once; the loader dialog shows progress instead.
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                    swipeRefreshLayout.setRefreshing(false);
                }

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        date_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the dialog labels and the picked dates, so both ends must be picked again.
                from_date = null;
                to_date = null;
                // Only the dialog labels return to the placeholder; from_api and to_api keep any
                // earlier value until a new date is picked.
                AlertDialog.to_.setText("DD/MM/YYYY");
                AlertDialog.from_.setText("DD/MM/YYYY");
                dateDialog.show();
            }
        });

        mobile_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is emptied on each opening so an old entry is not applied again by
                // mistake.
                AlertDialog2.mob_et.setText("");
                mobileDialog.show();
            }
        });

        status_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusDialog.show();
            }
        });

        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing a filter resets its value and chip and reloads the list from page 0.
                from_api = "";
                to_api = "";
                // Each close undoes the increment made by the matching apply before reloading with
                // the filters that remain.
                count--;
                date_txt.setVisibility(View.GONE);
                date_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
                reloadList();
            }
        });

        close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mob = "";
                count--;
                mobile_txt.setVisibility(View.GONE);
                mobile_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
                reloadList();
            }
        });

        close3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st = "";
                count--;
                status_txt.setVisibility(View.GONE);
                status_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
                reloadList();
            }
        });

        AlertDialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ends must have been picked since the dialog opened, because date_ll's
                // handler nulls from_date and to_date. The request itself uses from_api and
                // to_api, which the pickers set.
                if (from_date != null && to_date != null) {
                    count++;
                    dateDialog.dismiss();
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                    }
                    date_ll.setVisibility(View.GONE);
                    date_txt.setVisibility(View.VISIBLE);
                    // The chip shows the short dd-MMM labels returned by updateFromDate and
                    // updateToDate.
                    date.setText("Date : "+from_date + " - " + to_date);
                    fcount.setText(String.valueOf(count));
                    boolean network = Utils.isNetworkConnectedAvail(getContext());
                    if (network) {
                        loader.show();
                        getlist();
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        AlertDialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
            }
        });

        AlertDialog2.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text goes straight into mob before the check; an empty entry leaves
                // mob empty, so the number filter stays off.
                mob = AlertDialog2.mob_et.getText().toString();
                if (mob.length() == 0) {
                    Toast.makeText(getContext(), "Enter Mobile/DTH No.", Toast.LENGTH_SHORT).show();
                } else {
                    count++;
                    mobileDialog.dismiss();
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                    }
                    mobile_ll.setVisibility(View.GONE);
                    mobile_txt.setVisibility(View.VISIBLE);
                    mobile.setText(mob);
                    fcount.setText(String.valueOf(count));
                    boolean network = Utils.isNetworkConnectedAvail(getContext());
                    if (network) {
                        loader.show();
                        getlist();
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });

        AlertDialog2.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileDialog.dismiss();
            }
        });

        AlertDialog3.success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each status row stores the label it displays ("Success", "Failure" or "Pending")
                // as st, and that label is the exact value sent to the server.
                count++;
                statusDialog.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                status_.setText("Success");
                st = status_.getText().toString();
                fcount.setText(String.valueOf(count));
                boolean network = Utils.isNetworkConnectedAvail(getContext());
                if (network) {
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                    }
                    // st is read again just before the load; both reads give the same label.
                    st = status_.getText().toString();
                    loader.show();
                    getlist();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        AlertDialog3.fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                statusDialog.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                status_.setText("Failure");
                st = status_.getText().toString();
                fcount.setText(String.valueOf(count));
                boolean network = Utils.isNetworkConnectedAvail(getContext());
                if (network) {
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                    }
                    st = status_.getText().toString();
                    loader.show();
                    getlist();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        AlertDialog3.pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                statusDialog.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                status_.setText("Pending");
                st = status_.getText().toString();
                fcount.setText(String.valueOf(count));
                boolean network = Utils.isNetworkConnectedAvail(getContext());
                if (network) {
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                    }
                    st = status_.getText().toString();
                    loader.show();
                    getlist();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        AlertDialog3.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusDialog.dismiss();
            }
        });

        // These Calendars are captured by the picker callbacks, so a picked day stays in them
        // across openings of the date dialog.
        final Calendar fromCalendar = Calendar.getInstance();
        final Calendar toCalendar = Calendar.getInstance();

        // All six start values are read once from toCalendar at creation, so both pickers always
        // open on today's date rather than on the last pick.
        final int fromYear = toCalendar.get(Calendar.YEAR);
        final int fromMonth = toCalendar.get(Calendar.MONTH);
        final int fromDay = toCalendar.get(Calendar.DAY_OF_MONTH);
        final int toYear = toCalendar.get(Calendar.YEAR);
        final int toMonth = toCalendar.get(Calendar.MONTH);
        final int toDay = toCalendar.get(Calendar.DAY_OF_MONTH);

        AlertDialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener from = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        fromCalendar.set(Calendar.YEAR, year);
                        fromCalendar.set(Calendar.MONTH, monthOfYear);
                        fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // updateFromDate also sets from_api for the request and from_date2 for the
                        // dialog label as side effects; its return value becomes the chip label.
                        from_date = updateFromDate(fromCalendar);
                        AlertDialog.from_.setText(from_date2);
                    }
                };
                new DatePickerDialog(getContext(), R.style.DialogTheme, from, fromYear, fromMonth, fromDay).show();
            }
        });

        AlertDialog.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener to = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        toCalendar.set(Calendar.YEAR, year);
                        toCalendar.set(Calendar.MONTH, monthOfYear);
                        toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // The same three outputs for the end of the range: to_api, to_date2 and
                        // the returned chip label.
                        to_date = updateToDate(toCalendar);
                        AlertDialog.to_.setText(to_date2);
                    }
                };
                new DatePickerDialog(getContext(), R.style.DialogTheme, to, toYear, toMonth, toDay).show();
            }
        });
        // The scroll listener is attached last, once linearLayoutManager and bottom_layout exist.
        recyclerview_scroller();
        return view;
    }


    /**
     * Adds infinite scroll: on a downward scroll with a network connection, it requests the next
     * page once the last loaded row comes on screen.
     */
    private void recyclerview_scroller() {

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll event so runAdapter can restore this position after
                // rebinding.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();

                boolean isNetwork = Utils.isNetworkConnectedAvail(getContext());
                if (isNetwork && dy > 0)  //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();


                    // The loading flag lets only one page request start per scroll. It is cleared
                    // here and set back to true when the request completes.
                    if (loading) {
                        // The last row is on screen when the first visible position plus the
                        // visible count reaches the total. For example, first visible 40 with 10
                        // rows on screen and 50 loaded gives 50 >= 50, so the next page loads.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            // The footer spinner stays visible until runAdapter or a failure path
                            // hides it.
                            bottom_layout.setVisibility(View.VISIBLE);
                            if (Utils.isNetworkConnectedAvail(getContext()))
                            {
                                getlist();
                            }
                            else {
                                SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                            }
                        }
                    }
                }
            }
        });
    }
    /**
     * Dialog for typing a mobile or DTH number. Its views are kept in static fields so the
     * fragment can wire them, and each new instance overwrites those fields with its own views.
     */
    public static class AlertDialog2 extends Dialog {
        public static RelativeLayout close;
        public static Button apply;
        public static TextInputEditText mob_et;

        public AlertDialog2(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_mobile);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = findViewById(R.id.back);
            apply = findViewById(R.id.transferBtn);
            mob_et=findViewById(R.id.amount_edt);
        }
    }

    /**
     * Date-range dialog: from and to open date pickers, from_ and to_ show the picked days, and
     * the fragment handles apply and close.
     */
    public static class AlertDialog extends Dialog {
        public static RelativeLayout close;
        public static Button apply;
        public static LinearLayout from, to;
        public static TextView from_, to_;


        public AlertDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            from = findViewById(R.id.from);
            to = findViewById(R.id.todate);
            apply = findViewById(R.id.transferBtn);
            from_ = findViewById(R.id.fromdd);
            to_ = findViewById(R.id.todd);
        }
    }

    /**
     * Status chooser with one row per status; through the fragment's listeners, picking a row both
     * applies the filter and closes the dialog.
     */
    public static class AlertDialog3 extends Dialog {
        public static RelativeLayout close;
        public static LinearLayout success, fail, pending;

        public AlertDialog3(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_status);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            success=findViewById(R.id.success);
            fail=findViewById(R.id.fail);
            pending=findViewById(R.id.pending);
        }
    }

    /**
     * Formats the picked day three ways from one Calendar. from_date2 is the dialog label
     * (dd-MMM-yyyy on API 24 and later, dd-MM-yyyy before). from_api is dd-MM-yyyy for the
     * request. The returned dd-MMM text is the chip label. Locale.US keeps month abbreviations in
     * English whatever the device language.
     */
    private String updateFromDate(Calendar myCalendar) {
        String dateFormat2 = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dateFormat2 = "dd-MMM-yyyy";
        } else {
            dateFormat2 = "dd-MM-yyyy";
        }

        SimpleDateFormat demo123 = new SimpleDateFormat(dateFormat2, Locale.US);
        from_date2 = demo123.format(myCalendar.getTime());
        String dateFormat = "dd-MMM";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);

        SimpleDateFormat currentdt = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        from_api = currentdt.format(myCalendar.getTime());

        return sdf.format(myCalendar.getTime());
    }

    /**
     * Mirrors updateFromDate, but writes to_date2 and to_api.
     */
    private String updateToDate(Calendar myCalendar) {
        String dateFormat2 = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dateFormat2 = "dd-MMM-yyyy";
        } else {
            dateFormat2 = "dd-MM-yyyy";
        }

        SimpleDateFormat demo123 = new SimpleDateFormat(dateFormat2, Locale.US);
        to_date2 = demo123.format(myCalendar.getTime());

        String dateFormat = "dd-MMM";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);

        SimpleDateFormat currentdt = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        to_api = currentdt.format(myCalendar.getTime());

        return sdf.format(myCalendar.getTime());
    }

    /**
     * Requests page number index with the current filters. The call is asynchronous; records are
     * appended to Data, and index advances only on a "Success" response, so after a failed page
     * the next scroll asks for the same index.
     */
    private void getlist() {

        String index1 = Integer.toString(index);
        // A page-0 request starts a new generation, so any callback still pending from the
        // previous list is ignored.
        if (index == 0) {
            listGeneration++;
        }
        final int generation = listGeneration;
        HashMap<String,String> params=new HashMap<>();
        // The auth key travels in a header map; the user id, token and filters go in the body.
        params.put("Authentication",auth_key);

        GetDataService dataService= RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Arguments are positional: user id, from date, to date, number, status, page, token.
        getrechargereport_dto.MOBILEAPPLICATION model=new getrechargereport_dto.MOBILEAPPLICATION(userId,from_api,to_api,mob,st,index1,token);

        Call<getrechargereportres_dto> call=dataService.getresrechargerep(params,new getrechargereport_dto(model));
        call.enqueue(new Callback<getrechargereportres_dto>() {
            @Override
            public void onResponse(Call<getrechargereportres_dto> call, Response<getrechargereportres_dto> response) {
                // This callback belongs to a superseded list, and its records must not land in the
                // newly cleared Data.
                if (generation != listGeneration) {
                    return;
                }
                getrechargereportres_dto res=response.body();
                // No body, as Retrofit returns for a non-2xx status: hide progress and re-arm
                // paging without touching the list or index.
                if (res == null) {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    loading=true;
                    return;
                }
                if (isRefresh)
                {
                    isRefresh=false;
                }
                // The response code is matched as the exact strings "Success" and "Fail".
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    // Each successful page also carries the current balance, which is cached in
                    // preferences under currentBalance; commit writes it synchronously.
                    preferences.edit().putString("currentBalance",res.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    // Records are appended, not replaced; any caller that wants a fresh list
                    // clears Data and resets index first.
                    for (int i=0;i<res.getMOBILEAPPLICATION().getRecord().size();i++)
                    {
                        Data.add(res.getMOBILEAPPLICATION().getRecord().get(i));
                    }

                    runAdapter(Data);
                    // The next scroll asks for the following page; for example, after pages 0 and
                    // 1 succeed, index is 2.
                    index++;
                }
                else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);


                    String message=res.getMOBILEAPPLICATION().getMessage();
                    // Any exception from showing the message is swallowed, so the callback still
                    // reaches loading=true.
                    try {

                        SnackBar.ShowSnackbar(Dashboard.rlparent, message, getActivity());
                    }
                    catch (Exception e)
                    {

                    }
                }
                // Re-arms the scroll listener for the next page request.
                loading=true;
            }

            @Override
            public void onFailure(Call<getrechargereportres_dto> call, Throwable t) {
                if (generation != listGeneration) {
                    return;
                }
                // Network failure: progress is hidden and paging re-armed, while the list and
                // index stay unchanged, so scrolling retries the same page.
                loader.cancel();
                bottom_layout.setVisibility(View.GONE);
                loading=true;
            }
        });
    }

    /**
     * Shared by the three close handlers: drops all loaded rows and loads page 0 with whatever
     * filters remain.
     */
    private void reloadList() {
        index = 0;
        if (Data != null) {
            Data.clear();
        }
        if (Utils.isNetworkConnectedAvail(getContext())) {
            loader.show();
            getlist();
        } else {
            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
        }
    }

    /**
     * Sets a new adapter over the whole Data list after every successful page, then restores the
     * saved scroll state so the view stays where it was; it also hides both progress indicators.
     */
    private void runAdapter(List<getrechargereportres_dto.Record> model) {


        recharge_history_retailer adapter=new recharge_history_retailer(getContext(),model);
        rv.setAdapter(adapter);
        bottom_layout.setVisibility(View.GONE);
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        loader.cancel();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the replacement font to the whole view tree once the view exists.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }
}
