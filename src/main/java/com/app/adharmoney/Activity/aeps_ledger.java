/*
 * Shows the AePS ledger as a list that grows page by page. reload resets the page counter,
 * increments a generation number and clears the list before asking for page 0. getlist sends the
 * current page and date range, appends the returned records, and advances the page only on
 * Success. A reply whose generation no longer matches is dropped, so records of an old range never
 * reach a new list. The scroll listener calls getlist for the next page while the loading flag
 * allows it. The date range is picked in a dialog from aeps_history, whose views this activity
 * reaches through class-level members.
 */
package com.app.adharmoney.Activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.adharmoney.Adapter.aepsledger_adapter;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.aeps_ledger_req;
import com.app.adharmoney.Dto.Response.aeps_ledger_res;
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

/**
 * Paged AePS ledger with a date-range filter. Applying or clearing the filter, or a pull to
 * refresh, empties the list and fetches again from page 0; scrolling to the end fetches the next
 * page.
 */
public class aeps_ledger extends AppCompatActivity {
    RelativeLayout rlparent, back, date_txt, close1, bottom_layout;
    LinearLayout date_ll;
    TextView date;
    RecyclerView rv;
    LinearLayoutManager linearLayoutManager;
    SwipeRefreshLayout swipeRefreshLayout;
    String auth_key, userId, token;
    /**
     * from_date and to_date are the short "dd-MMM" labels shown on screen. from_api and to_api are
     * the "dd-MM-yyyy" values sent to the server, and they are empty when no range is set.
     */
    String from_date, to_date, from_api = "", to_api = "";
    /**
     * True when a scroll may start a page request. It is set false when such a request starts and
     * back to true when a current-generation reply or failure arrives.
     */
    private boolean loading = true;
    /**
     * Incremented by every reload. getlist copies it, so callbacks from an earlier reload return
     * early without touching the list, the loader or the loading flag.
     */
    int generation;
    /**
     * Zero-based page number sent in the request; it advances only after a Success reply.
     */
    int index;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    CustomLoader loader;
    SharedPreferences preferences;
    /**
     * Layout manager state, saved on each scroll and restored after every adapter swap.
     */
    Parcelable recyclerViewState;
    aeps_history.AlertDialog dialog;

    List<aeps_ledger_res.Record> Data = new ArrayList<aeps_ledger_res.Record>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_ledger);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Created before the listeners below, which are set on views reached through
        // aeps_history.AlertDialog's class-level members rather than through this instance.
        dialog = new aeps_history.AlertDialog(this, R.style.ThemeDialogCustom);

        rv = findViewById(R.id.rv);
        rlparent = findViewById(R.id.rlparent);
        back = findViewById(R.id.back);
        date_ll = findViewById(R.id.date_ll);
        date_txt = findViewById(R.id.datetxt);
        date = findViewById(R.id.date);
        close1 = findViewById(R.id.close1);
        bottom_layout = findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        index = 0;

        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        linearLayoutManager = new LinearLayoutManager(aeps_ledger.this);
        rv.setLayoutManager(linearLayoutManager);

        // The first load asks for page 0 with no date range.
        reload();

        swipeRefreshLayout.setColorSchemeResources(R.color.colorApp);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            from_api = "";
            to_api = "";
            from_date = null;
            to_date = null;
            date_txt.setVisibility(View.GONE);
            date_ll.setVisibility(View.VISIBLE);
            reload();
            // The pull indicator stops at once; the CustomLoader shown by reload displays progress
            // instead.
            swipeRefreshLayout.setRefreshing(false);
        });

        back.setOnClickListener(v -> finish());

        date_ll.setOnClickListener(v -> {
            // Only the dialog labels are reset. from_date and to_date keep any earlier picks, so
            // Apply accepts them without a new selection.
            aeps_history.AlertDialog.to_.setText("DD/MM/YYYY");
            aeps_history.AlertDialog.from_.setText("DD/MM/YYYY");
            dialog.show();
        });

        close1.setOnClickListener(v -> {
            from_api = "";
            to_api = "";
            from_date = null;
            to_date = null;
            date_txt.setVisibility(View.GONE);
            date_ll.setVisibility(View.VISIBLE);
            reload();
        });

        aeps_history.AlertDialog.apply.setOnClickListener(view -> {
            if (from_date == null || to_date == null) {
                Toast.makeText(aeps_ledger.this, "Select valid date range.", Toast.LENGTH_SHORT).show();
            } else {
                dialog.dismiss();
                date_ll.setVisibility(View.GONE);
                date_txt.setVisibility(View.VISIBLE);
                // Shows the short labels, for example "Date : 05-Mar - 20-Mar", while the request
                // uses from_api and to_api.
                date.setText("Date : " + from_date + " - " + to_date);
                reload();
            }
        });
        aeps_history.AlertDialog.close.setOnClickListener(view -> dialog.dismiss());

        Calendar myCalendar1 = Calendar.getInstance();
        Calendar myCalendar2 = Calendar.getInstance();
        // Both pickers open on the date the screen was created, not on the last pick, because
        // these values are captured only once.
        int year = myCalendar2.get(Calendar.YEAR);
        int month = myCalendar2.get(Calendar.MONTH);
        int day = myCalendar2.get(Calendar.DAY_OF_MONTH);

        aeps_history.AlertDialog.from.setOnClickListener(view -> {
            Utils.hideSoftKeyboard(aeps_ledger.this);
            new DatePickerDialog(aeps_ledger.this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int y, int m, int d) {
                    // DatePicker and Calendar both count months from zero, so m passes through
                    // unchanged. Picking day 5 of March gives "05-Mar" for the label and "05-03-"
                    // plus the four-digit year for the request.
                    myCalendar1.set(y, m, d);
                    from_date = new SimpleDateFormat("dd-MMM", Locale.US).format(myCalendar1.getTime());
                    from_api = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(myCalendar1.getTime());
                    aeps_history.AlertDialog.from_.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(myCalendar1.getTime()));
                }
            }, year, month, day).show();
        });

        aeps_history.AlertDialog.to.setOnClickListener(view -> {
            Utils.hideSoftKeyboard(aeps_ledger.this);
            new DatePickerDialog(aeps_ledger.this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int y, int m, int d) {
                    myCalendar2.set(y, m, d);
                    to_date = new SimpleDateFormat("dd-MMM", Locale.US).format(myCalendar2.getTime());
                    to_api = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(myCalendar2.getTime());
                    aeps_history.AlertDialog.to_.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(myCalendar2.getTime()));
                }
            }, year, month, day).show();
        });

        recyclerview_scroller();
    }

    /**
     * Empties the list and asks for page 0 with the current date range.
     */
    private void reload() {
        index = 0;
        // Makes any request still in flight stale, so its reply cannot add old-range records to
        // the cleared list.
        generation++;
        Data.clear();
        // Redraws the emptied list at once. Before the first reply there is no adapter yet.
        if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
        if (Utils.isNetworkConnectedAvail(this)) {
            loader.show();
            getlist();
        } else {
            // Offline, the list stays empty, no loader is shown and the loading flag is left as it
            // was.
            SnackBar.ShowSnackbar(rlparent, "No Internet Connection", this);
        }
    }

    private void recyclerview_scroller() {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved before the end check so that runAdapter can restore this position after
                // the next reply.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
                // Only downward scrolls are considered, and only while no page request is running.
                if (dy > 0 && loading) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    // The end is reached when the visible count plus the first visible position
                    // covers every item. For example, 10 visible items starting at position 15 of
                    // 25 gives 25 >= 25, so the next page is requested.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        if (Utils.isNetworkConnectedAvail(aeps_ledger.this)) {
                            loading = false;
                            bottom_layout.setVisibility(View.VISIBLE);
                            getlist();
                        } else {
                            // While offline, this message repeats on every downward scroll event
                            // at the end of the list.
                            SnackBar.ShowSnackbar(rlparent, "No Internet Connection", aeps_ledger.this);
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests page index of the ledger. On Success it appends the records and advances the page.
     */
    private void getlist() {
        // Captures the generation at send time for the checks in both callbacks.
        final int gen = generation;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The page number is sent as a decimal string, for example "2" for the third page. Empty
        // from_api and to_api are sent when no range is chosen.
        aeps_ledger_req.MOBILEAPPLICATION mobileApplication = new aeps_ledger_req.MOBILEAPPLICATION(userId, from_api, to_api, Integer.toString(index), token);

        Call<aeps_ledger_res> call = service.getresAepsLedger(headers, new aeps_ledger_req(mobileApplication));
        call.enqueue(new Callback<aeps_ledger_res>() {
            @Override
            public void onResponse(Call<aeps_ledger_res> call, Response<aeps_ledger_res> response) {
                // A reply from before the latest reload is ignored entirely.
                if (gen != generation) return;
                aeps_ledger_res data = response.body();
                loader.cancel();
                bottom_layout.setVisibility(View.GONE);
                if (data != null && data.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    if (data.getMOBILEAPPLICATION().getRecords() != null) {
                        // A Success reply with no records still advances index, so the next scroll
                        // asks for the following page.
                        Data.addAll(data.getMOBILEAPPLICATION().getRecords());
                    }
                    runAdapter(Data);
                    index = index + 1;
                } else if (data != null && data.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    // On Fail the page does not advance, so the next scroll to the end asks for
                    // the same page again.
                    runAdapter(Data);
                    SnackBar.ShowSnackbar(rlparent, data.getMOBILEAPPLICATION().getMessage(), aeps_ledger.this);
                }
                // Runs for every current-generation reply, including a null body or other response
                // text, and turns scroll paging back on.
                loading = true;
            }

            @Override
            public void onFailure(Call<aeps_ledger_res> call, Throwable t) {
                if (gen != generation) return;
                loader.cancel();
                bottom_layout.setVisibility(View.GONE);
                loading = true;
            }
        });
    }

    private void runAdapter(List<aeps_ledger_res.Record> Data) {
        // A new adapter is set on each reply, which resets the scroll position. Restoring the
        // saved state keeps the user at their place instead of at the top.
        rv.setAdapter(new aepsledger_adapter(aeps_ledger.this, Data));
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-out-to-the-right exit animation as the activity closes.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }
}
