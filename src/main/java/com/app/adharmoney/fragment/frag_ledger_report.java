/*
 * Shows the user's ledger records as a list that loads page by page as the user scrolls, with
 * pull-to-refresh and an optional date-range filter. Every fetch goes through getlist, which sends
 * the stored credentials, the current page index and the from_api/to_api range, appends the
 * returned records to Data and rebuilds the adapter. Refreshing, applying a range and clearing it
 * each reset the page index, empty Data and bump generation, so replies to earlier requests are
 * dropped. The nested AlertDialog exposes its views through static fields, so it must be
 * constructed before onCreateView attaches listeners to them.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Adapter.ledger_report;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getledgerrep_dto;
import com.app.adharmoney.Dto.Response.getledgerrepres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class frag_ledger_report extends Fragment {
    View view;
    /**
     * Page number sent to the server. Being static, it is shared by every instance of this
     * fragment. It goes back to 0 whenever the list starts over and advances only after a
     * successful page.
     */
    static int index;
    RecyclerView rv;
    /**
     * The first three hold scratch values for the paging check in the scroll listener. count is
     * the filter counter shown in fcount: applying a range adds one, clearing it subtracts one,
     * and a refresh sets it to 0.
     */
    int totalItemCount,visibleItemCount,pastVisiblesItems,count=0;
    LinearLayoutManager linearLayoutManager;
    RelativeLayout close1, back, date_txt;
    LinearLayout date_ll;
    TextView fcount,date;
    CustomLoader loader;
    /**
     * Gates paging so one scroll burst starts at most one request. It is cleared when a page is
     * requested and set again when the request completes.
     */
    private boolean loading = true;
    Boolean isRefresh = false;
    /**
     * Incremented each time the list restarts. getlist captures it per request, and its callbacks
     * ignore any reply whose captured value no longer matches, so a slow page from an old range is
     * never appended to the new list.
     */
    int generation;
    RelativeLayout bottom_layout;
    /**
     * Records from all pages loaded so far, handed to a freshly built adapter after each page.
     */
    List<getledgerrepres_dto.Record> Data = new ArrayList<>();
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Dates are kept in three forms. from_date/to_date hold short dd-MMM labels and also act as
     * the "picked" markers checked on apply. from_date2/to_date2 hold the longer label shown in
     * the dialog. from_api/to_api hold the dd-MM-yyyy strings sent in the request, where an empty
     * string means no range.
     */
    String from_date,to_date,from_date2,to_date2,from_api="",to_api="",auth_key,userId,token;
    AlertDialog dialog;
    /**
     * Layout manager state captured on every scroll and restored after each adapter swap, so
     * appending a page keeps the scroll position instead of jumping back to the top.
     */
    Parcelable recyclerViewState;
    SharedPreferences preferences;

    public frag_ledger_report() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ledger_report, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Built before the listeners below because its constructor fills the static AlertDialog
        // fields they are attached to.
        dialog = new AlertDialog(getContext(),R.style.ThemeDialogCustom);
        rv = view.findViewById(R.id.rv);
        close1 = view.findViewById(R.id.close1);
        date_ll = view.findViewById(R.id.date_ll);
        date = view.findViewById(R.id.date);
        date_txt = view.findViewById(R.id.datetxt);
        fcount = view.findViewById(R.id.c_count);
        back = view.findViewById(R.id.back);
        bottom_layout = view.findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);

        fcount.setText(String.valueOf(count));
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        // A new view starts from the first page. index is static and could otherwise keep a value
        // left by an earlier view.
        index=0;
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // These credentials go into every request. A missing key yields null.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        // Data belongs to the fragment instance and can outlive its view, so it is emptied before
        // the first page is appended.
        if(Data != null){
            Data.clear();
        }
        // Without a network the first page is not requested, and the list stays empty until a
        // refresh or filter change.
        if (Utils.isNetworkConnectedAvail(getContext())) {
            loader.show();
            getlist();

        } else {
            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());

        }

        recyclerview_scroller();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.colorApp);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh drops any date range and resets the filter counter, then
                        // reloads from page 0.
                        isRefresh = true;
                        from_api = "";
                        to_api = "";
                        count = 0;
                        date_txt.setVisibility(View.GONE);
                        date_ll.setVisibility(View.VISIBLE);
                        index = 0;
                        generation++;
                        if (Data != null) {
                            Data.clear();
                        }
                        fcount.setText(String.valueOf(count));
                        Boolean isInternet = Utils.isNetworkConnectedAvail(getContext());
                        if (isInternet) {
                            loader.show();
                            getlist();
                            // The swipe spinner is stopped at once; the CustomLoader shows
                            // progress until the reply arrives.
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                            swipeRefreshLayout.setRefreshing(false);
                        }

                    }
                }
        );

        date_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The labels are reset, and from_date and to_date with them.
                from_date = null;
                to_date = null;
                AlertDialog.to_.setText("DD/MM/YYYY");
                AlertDialog.from_.setText("DD/MM/YYYY");
                dialog.show();
            }
        });
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                from_api = "";
                to_api = "";
                // Clearing the range undoes the increment made on apply (for example 1 back to 0),
                // then reloads the unfiltered list from page 0.
                count = count-1;
                date_txt.setVisibility(View.GONE);
                date_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
                index = 0;
                generation++;
                Data.clear();
                if (Utils.isNetworkConnectedAvail(getContext())) {
                    loader.show();
                    getlist();
                } else {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                }

            }
        });

        AlertDialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both ends must have been picked since the dialog opened.
                if (from_date != null && to_date != null) {
                    // The list is restarted under the new range, which from_api/to_api already
                    // hold from the pickers.
                    count = count + 1;
                    dialog.dismiss();
                    index = 0;
                    generation++;
                    if (Data != null) {
                        Data.clear();
                    }

                    // The picker row is hidden and the applied range is shown with its short
                    // labels, for example "Date : 05-Mar - 12-Mar".
                    date_ll.setVisibility(View.GONE);
                    date_txt.setVisibility(View.VISIBLE);
                    date.setText("Date : "+from_date + " - " + to_date);
                    fcount.setText(String.valueOf(count));

                    Boolean isInternet = Utils.isNetworkConnectedAvail(getContext());
                    if (isInternet) {
                        loader.show();
                        getlist();
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }else{
                    Toast.makeText(getContext(),"Select valid date range.",Toast.LENGTH_SHORT).show();
                }
            }
        });

        AlertDialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Separate calendars keep the from and to picks apart. Each one is changed in place by its
        // own date listener.
        final Calendar myCalendar1 = Calendar.getInstance();
        final Calendar myCalendar2 = Calendar.getInstance();

        // These finals are read once, so both pickers always open on the day the view was built,
        // not on the last picked day.
        final int mYear = myCalendar2.get(Calendar.YEAR); // current year
        final int mMonth = myCalendar2.get(Calendar.MONTH); // current month
        final int mDay = myCalendar2.get(Calendar.DAY_OF_MONTH); // current day

        final int mYear1 = myCalendar2.get(Calendar.YEAR); // current year
        final int mMonth1 = myCalendar2.get(Calendar.MONTH); // current month
        final int mDay1 = myCalendar2.get(Calendar.DAY_OF_MONTH); // current day

        AlertDialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, monthOfYear);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // updateFromDate also fills from_date2 for the dialog label and from_api.
                        // from_api is written at pick time, not on Apply, so the next request
                        // sends it.
                        from_date = updateFromDate(myCalendar1);
                        AlertDialog.from_.setText(from_date2);
                    }
                };

                DatePickerDialog dpd = new DatePickerDialog(getContext(),R.style.DialogTheme, date, mYear, mMonth, mDay);
                dpd.show();

            }
        });
        AlertDialog.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        myCalendar2.set(Calendar.YEAR, year);
                        myCalendar2.set(Calendar.MONTH, monthOfYear);
                        myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Like the from picker, this also writes to_date2 and to_api when the date
                        // is picked.
                        to_date = updateToDate(myCalendar2);
                        AlertDialog.to_.setText(to_date2);
                    }
                };

                DatePickerDialog dpd = new DatePickerDialog(getContext(), R.style.DialogTheme, date, mYear1, mMonth1, mDay1);
                dpd.show();
            }
        });
        return view;

    }

    /**
     * Requests the next page when a downward scroll brings the end of the list into view.
     */
    private void recyclerview_scroller() {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll so runAdapter can put the list back where it was after
                // replacing the adapter.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
                Boolean isInternet = Utils.isNetworkConnectedAvail(getContext());
                if (isInternet && dy > 0) //check for scroll down

                {

                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // For example, with 20 items loaded, first visible position 14 and 6 rows
                        // on screen, 14 + 6 = 20 reaches the total, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            // The footer spinner stays visible until a reply arrives or the
                            // request fails.
                            bottom_layout.setVisibility(View.VISIBLE);
                            if (Utils.isNetworkConnectedAvail(getContext())) {
                                getlist();
                            } else {
                                SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Requests page index for the current range. Only a successful reply advances index, so a page
     * that fails or is rejected is requested again with the same index on the next scroll.
     */
    private void getlist() {

            final String  page = Integer.toString(index);
            // Captured so the callbacks can tell whether the list was restarted while this request
            // was in flight.
            final int gen = generation;
            HashMap<String,String> header_map=new HashMap<>();
            // The auth key travels in a header, while the user id, range, page and token go in the
            // request body.
            header_map.put("Authentication",auth_key);

            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            getledgerrep_dto.MOBILEAPPLICATION MOBILEAPPLICATION = new getledgerrep_dto.MOBILEAPPLICATION(userId,from_api,to_api,page,token);
            Call<getledgerrepres_dto> call = service.getresledgerrep(header_map,new getledgerrep_dto(MOBILEAPPLICATION));

            call.enqueue(new Callback<getledgerrepres_dto>() {
                @Override
                public void onResponse(Call<getledgerrepres_dto> call, Response<getledgerrepres_dto> response) {
                    getledgerrepres_dto model = response.body();
                    // Stale replies return before touching the UI or loading; the newer request's
                    // own reply resets those.
                    if (gen != generation) {
                        return;
                    }
                    // Retrofit gives a null body for a non-2xx reply or an empty body. The
                    // spinners are then hidden and paging is re-enabled without changing the list.
                    if (model == null) {
                        loader.cancel();
                        bottom_layout.setVisibility(View.GONE);
                        loading = true;
                        return;
                    }
                    if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                       // Each successful page overwrites the stored currentBalance, written
                       // synchronously with commit.
                       preferences.edit().putString("currentBalance",model.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                        for (int i = 0; i < model.getMOBILEAPPLICATION().getRecord().size(); i++) {
                            Data.add(model.getMOBILEAPPLICATION().getRecord().get(i));
                        }
                            // The adapter is rebuilt over the whole list even when the page had no
                            // records, and index still advances in that case.
                            runAdapter(Data);
                            index++;
                    } else if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                        loader.cancel();
                        bottom_layout.setVisibility(View.GONE);
                        String failMsg = model.getMOBILEAPPLICATION().getMessage();
                        SnackBar.ShowSnackbar(Dashboard.rlparent, failMsg, getActivity());
                    }
                    // Set for both "Success" and "Fail" so further scrolling can request again.
                    // onFailure sets it too.
                    loading = true;
                }

                @Override
                public void onFailure(Call<getledgerrepres_dto> call, Throwable t) {
                    // Network or parsing failures only hide the spinners and re-enable paging. The
                    // same page is requested again on the next scroll.
                    if (gen != generation) {
                        return;
                    }
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    loading = true;
                }
            });
    }

    /**
     * Replaces the adapter instead of notifying the old one, which resets the scroll position;
     * restoring the state saved in onScrolled undoes that. It also hides both progress indicators.
     */
    private void runAdapter(List<getledgerrepres_dto.Record> data) {

        ledger_report adapter = new ledger_report(getContext(), data);
        rv.setAdapter(adapter);
        loader.cancel();
        bottom_layout.setVisibility(View.GONE);
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);

    }

    /**
     * Formats one picked day three ways. It returns a dd-MMM label, sets from_date2 for the dialog
     * (dd-MMM-yyyy from API level 24 on, dd-MM-yyyy below that), and sets from_api to dd-MM-yyyy
     * for the request. For the fifth of March it returns 05-Mar, and from_api becomes 05-03
     * followed by the year.
     */
    private String updateFromDate(Calendar c) {
        SimpleDateFormat simpleDateFormat1;
        SimpleDateFormat simpleDateFormat2;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Locale.US keeps month abbreviations in English whatever the device language is.
            simpleDateFormat1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            simpleDateFormat2 = new SimpleDateFormat("dd-MMM", Locale.US);
        } else {
            simpleDateFormat1 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            simpleDateFormat2 = new SimpleDateFormat("dd-MMM", Locale.US);
        }

        from_date2 = simpleDateFormat1.format(c.getTime());

        // The request format does not depend on the API level, unlike the dialog label above.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
        from_api = sdf.format(c.getTime());
        return simpleDateFormat2.format(c.getTime());

    }

    /**
     * Applies the same three formats as updateFromDate to the end of the range, storing them in
     * to_date2 and to_api and returning the short label.
     */
    private String updateToDate(Calendar c) {
        SimpleDateFormat simpleDateFormat1;
        SimpleDateFormat simpleDateFormat2;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            simpleDateFormat1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            simpleDateFormat2 = new SimpleDateFormat("dd-MMM", Locale.US);
        } else {
            simpleDateFormat1 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            simpleDateFormat2 = new SimpleDateFormat("dd-MMM", Locale.US);
        }

        to_date2 = simpleDateFormat1.format(c.getTime());

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
        to_api = sdf.format(c.getTime());

        return simpleDateFormat2.format(c.getTime());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fonts are replaced across the whole inflated tree once the view exists.
        ViewGroup viewGroup = (ViewGroup) getView();
        ReplaceFont.replaceFonts(viewGroup);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static fields are cleared only while they still hold this fragment's dialog views.
        // Comparing apply with this dialog's own button ensures that a dialog built by a newer
        // instance keeps its references.
        if (dialog != null && AlertDialog.apply == dialog.findViewById(R.id.transferBtn)) {
            AlertDialog.apply = null;
            AlertDialog.close = null;
            AlertDialog.from = null;
            AlertDialog.to = null;
            AlertDialog.from_ = null;
            AlertDialog.to_ = null;
        }
    }

    /**
     * Date-range dialog whose views are exposed as static fields. Each construction overwrites
     * them, so they refer to the most recently built dialog until onDestroyView clears them.
     */
    public static class AlertDialog extends Dialog {
        public static Button apply;
        public static RelativeLayout close;
        public static LinearLayout from, to;
        public static TextView from_, to_;

        public AlertDialog(final Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_date);
            // The dialog applies the same font replacement as the fragment before its views are
            // looked up.
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = findViewById(R.id.back);
            from = findViewById(R.id.from);
            to = findViewById(R.id.todate);
            apply = findViewById(R.id.transferBtn);
            from_ = findViewById(R.id.fromdd);
            to_ = findViewById(R.id.todd);

        }
    }

}
