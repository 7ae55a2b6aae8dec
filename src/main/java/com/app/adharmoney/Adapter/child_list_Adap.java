/*
 * Shows a scrollable list of the signed-in user's child accounts and, from each row, a member
 * dialog whose buttons call the server to switch the account on or off, set its auto-credit limit,
 * credit or debit funds, generate a password, open an edit screen, or browse two paged reports
 * (recharge and ledger) with filters. The adapter and its nested dialog classes share almost all
 * state through static fields: each dialog publishes its views statically, and the adapter keeps
 * the chosen row, filter values, page index and accumulated report rows statically.
 * onCreateViewHolder must run before onBindViewHolder, because it builds the dialogs whose static
 * views the bind step wires up. A row must be tapped before any dialog button is used, since the
 * buttons find the member through pos. Every request carries the stored key as the Authentication
 * header and the stored user id and token, and most successful replies also refresh the saved
 * currentBalance preference.
 */
package com.app.adharmoney.Adapter;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.DebouncedOnClickListener;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getchildledgerrep_dto;
import com.app.adharmoney.Dto.Request.getchildrecrep_dto;
import com.app.adharmoney.Dto.Request.getfundtransfer_dto;
import com.app.adharmoney.Dto.Request.getupdateuserstatus_dto;
import com.app.adharmoney.Dto.Request.getuserpassword_dto;
import com.app.adharmoney.Dto.Request.updateLimit_dto;
import com.app.adharmoney.Dto.Response.getchildledgerrepres_dto;
import com.app.adharmoney.Dto.Response.getchildlistres_dto;
import com.app.adharmoney.Dto.Response.getchildrecrepres_dto;
import com.app.adharmoney.Dto.Response.getfundtransferres_dto;
import com.app.adharmoney.Dto.Response.getupdateLimitres_dto;
import com.app.adharmoney.Dto.Response.getupdateuserstatusres_dto;
import com.app.adharmoney.Dto.Response.getuserpasswordres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.app.adharmoney.fragment.frag_child_list;
import com.app.adharmoney.fragment.frag_edituser;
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
 * Binds one row per entry of the static history list. Behaviour beyond the row display lives in
 * listeners attached to the static views of the nested dialog classes.
 */
public class child_list_Adap extends RecyclerView.Adapter<child_list_Adap.MyViewHolder> {
    Context context;
    /**
     * Static so that the dialog listeners and the report pager can read it without an adapter
     * instance; each constructor call replaces it, so all code reads the list most recently passed
     * in.
     */
    public static List<getchildlistres_dto.UserList> history;
    String auth_key,userId,token,o_name;
    SharedPreferences preferences;
    CustomLoader loader;
    /**
     * Filled from the selected member only when Edit is pressed, just before the edit fragment is
     * loaded, so they hold the values of the last member opened for editing.
     */
    public static String  addr,pin,cid,slabid,sname,name,oname,email;
    /**
     * Direction sent with a fund transfer, either "Credit" or "Debit"; reset to "Credit" every
     * time the fund dialog is opened so a previous debit choice does not carry over.
     */
    public static String type ="Credit";
    /**
     * Rebuilt in every onCreateViewHolder call; these instance fields and the dialogs' static view
     * fields then both refer to the most recent instance.
     */
    AlertDialog dialog;
    AlertDialog2 dialog2;
    AlertDialog3 dialog3;
    AlertDialog4 dialog4;
    AlertDialog5 dialog5;

    frag_child_list fragChildList;
    /**
     * Index into history of the member whose dialog was opened last; every dialog button reads
     * history.get(pos), so it is only meaningful after a row click.
     */
    int pos;
    /**
     * Auto-credit status sent to the server, "Active" or "Deactive"; written from the row's data
     * when the dialog opens and by the spinner listener in AlertDialog.
     */
    static String type_;
    /**
     * Accumulated report rows across pages; cleared whenever a query changes and appended to on
     * each successful page, then handed whole to a new list adapter.
     */
    static List<getchildrecrepres_dto.Record> Data = new ArrayList<>();
    static List<getchildledgerrepres_dto.Record> Data2 = new ArrayList<>();
    /**
     * The *_date2 values are the display strings for the picker labels, and from_api/to_api are
     * the dd-MM-yyyy strings sent to the server; they are empty when no range is chosen.
     */
    static String from_date2,to_date2,from_api="",to_api="";
    /**
     * Page number shared by both reports, sent as a string; starts at 0 and goes up by one only
     * after a page arrives with "Success".
     */
    static int  index;
    /**
     * Recharge-report filters for status and mobile/DTH number; empty when not applied.
     */
    static String st="",mob="";


    /**
     * Only stores references; all dialog and network setup happens in onCreateViewHolder and
     * onBindViewHolder.
     */
    public child_list_Adap(Context context, List<getchildlistres_dto.UserList> history,frag_child_list fragChildList) {
        this.context = context;
        child_list_Adap.history = history;
        this.fragChildList = fragChildList;
    }

    /**
     * Besides inflating the row, rebuilds all five dialogs and the loader, reloads the session
     * values and resets the recharge paging. Because this runs once per created holder, the dialog
     * instances and their static views are replaced several times while the list fills; the
     * listeners set later in onBindViewHolder attach to whichever instance was built last.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_customlist_,parent, false);
        // Swaps the default serif typeface for the bundled font asset so text in the list uses the
        // app font.
        ReplaceFont.ReplaceDefaultFont(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Only the member dialog gets the window animation; the other dialogs open with the
        // theme's default.
        dialog = new AlertDialog(parent.getContext(),R.style.ThemeDialogCustom);
        dialog.getWindow().getAttributes().windowAnimations=R.style.DialogAnimation;

        dialog2 = new AlertDialog2(parent.getContext(),R.style.ThemeDialogCustom);
        dialog3 = new AlertDialog3(parent.getContext(),R.style.ThemeDialogCustom);
        dialog4 = new AlertDialog4(parent.getContext(),R.style.ThemeDialogCustom);
        dialog5 = new AlertDialog5(parent.getContext(),R.style.ThemeDialogCustom);

        // One loader per adapter, built with the adapter's context; every request shows it and
        // every response path that is handled cancels it.
        loader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);

        // Session values saved at login; each is null when its key is missing, and all four are
        // sent with every request made here.
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey",null);
        userId = preferences.getString("userId",null);
        token = preferences.getString("tokenNumber",null);
        o_name = preferences.getString("outletName",null);

        // Starting a fresh holder restarts recharge paging at page 0 with no stored rows, so a
        // report opened later does not append to stale data.
        index = 0;

        if (Data != null){
            Data.clear();
        }

        return new child_list_Adap.MyViewHolder(itemView);
    }

    /**
     * Fills the row, then re-attaches every dialog listener. The dialog-level listeners are
     * reassigned on each bind, so the one in effect is from the most recent bind; they locate the
     * member through pos rather than the captured position.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.oname.setText(history.get(position).getOutletName());
        // AddDate is a Unix time in seconds held as a string; getDate_ and getTime_ each parse it
        // and the results are joined with " | ".
        holder.date.setText(getDate_(history.get(position).getAddDate())+" | "+getTime_(history.get(position).getAddDate()));
        holder.name.setText(history.get(position).getName());
        holder.mobile.setText(history.get(position).getMobileNumber());

        // Limit and status are written only when the server supplied them.
        if (history.get(position).getAutoCreditLimit()!= null) {
            holder.amt_ac.setText("₹"+history.get(position).getAutoCreditLimit());
        }
        if (history.get(position).getAutoCredit()!= null) {
            holder.status_ac.setText(history.get(position).getAutoCredit());
        }
        // Only the exact value "on" counts as active and is shown in green; any other value is
        // shown as "Cancelled" in red.
        if (history.get(position).getIsActive().contentEquals("on")) {
            holder.status.setText("Active");
            holder.status.setTextColor(context.getResources().getColor(R.color.dgreen));
        }
        else {
            holder.status.setText("Cancelled");
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
        }

        // Balances are shown as the server sent them, with a rupee prefix and no number
        // formatting.
        holder.bal.setText("Balance: ₹"+history.get(position).getCurrentBalance());
        holder.aepsbal.setText("Balance: ₹"+history.get(position).getAeps());

        // Records which member is selected (cid and pos), copies that member's details into the
        // static views of the member dialog, then shows it.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                cid = history.get(position).getUserId();
                pos = position;

                AlertDialog.oname.setText(history.get(position).getOutletName());
                AlertDialog.name.setText(history.get(position).getName());
                AlertDialog.bal.setText("Prepaid :  ₹ "+history.get(position).getCurrentBalance());
                AlertDialog.aepsbal.setText("Bank :  ₹ "+history.get(position).getAeps());

                AlertDialog.mobile.setText(history.get(position).getMobileNumber());
                AlertDialog.user.setText(history.get(position).getUserType());
                AlertDialog.mail.setText(history.get(position).getEmail());
                AlertDialog.child.setText(history.get(position).getTotalChild());
                AlertDialog.slab.setText(history.get(position).getSlabName());
                AlertDialog.amt.setText(history.get(position).getAutoCreditLimit());

                // Places the cursor after the pre-filled limit so typing extends it.
                AlertDialog.amt.setSelection(AlertDialog.amt.getText().length());

                // The switch mirrors the same "on" rule the row uses for its status label.
                AlertDialog.aSwitch.setChecked(history.get(position).getIsActive().contentEquals("on"));

                // Spinner index 0 is "Active" and 1 is "Deactive", matching the mapping in
                // AlertDialog's item listener; any other value leaves type_ and the spinner as
                // they were.
                if ("Active".equals(history.get(position).getAutoCredit())) {
                    type_ = history.get(position).getAutoCredit().toString();
                    AlertDialog.type.setSelection(0);
                }
                else if ("Deactive".equals(history.get(position).getAutoCredit())) {
                    type_ = history.get(position).getAutoCredit().toString();
                    AlertDialog.type.setSelection(1);
                }

                // Shown after all fields are filled, so the dialog never appears with the previous
                // member's data.
                dialog.show();

                // Set on each row click, so the switch acts on the member just opened;
                // holder.status is passed so that row's label can be updated when the server
                // confirms.
                AlertDialog.aSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loader.show();
                        change_Status(history.get(pos).getUserId(),position,holder.status);
                    }
                });
            }
        });

        // Rejects an empty limit; otherwise sends the typed text with the current type_ for the
        // selected member.
        AlertDialog.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AlertDialog.amt.getText().toString().length() == 0){
                    SnackBar.ShowSnackbar(AlertDialog.rl, "Enter Amount", context);
                }
                else if (AlertDialog.amt.getText().toString().length() == 0) {
                    SnackBar.ShowSnackbar(AlertDialog.rl, "Enter Amount", context);
                }
                else {
                    loader.show();
                    autocredit(history.get(pos).getUserId(),AlertDialog.amt.getText().toString(),type_,pos,holder.amt_ac,holder.status_ac);
                }
            }
        });

        AlertDialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Copies the selected member into the static fields, closes the dialog and loads the edit
        // fragment through the dashboard reference held statically by frag_child_list.
        AlertDialog.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cid = history.get(pos).getUserId();
                name = history.get(pos).getName();
                oname = history.get(pos).getOutletName();
                email = history.get(pos).getEmail();
                addr = history.get(pos).getAddress();
                pin = history.get(pos).getPincode();
                sname = history.get(pos).getSlabName();
                slabid = history.get(pos).getSlabId();
                dialog.dismiss();

                frag_child_list.dashboard.load_fragment(new frag_edituser());
            }
        });

        // Each opening starts from a clean form set to Credit; the tiles are painted after show()
        // so the credit tile appears selected.
        AlertDialog.fund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "Credit";
                AlertDialog3.amt.setText("");
                AlertDialog3.remark.setText("");

                dialog3.show();

                AlertDialog3.credit.setBackground(context.getResources().getDrawable(R.drawable.greenc_ll));
                AlertDialog3.ctv.setTextColor(context.getResources().getColor(R.color.white));

                AlertDialog3.dedbit.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                AlertDialog3.dtv.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        });

        AlertDialog3.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog3.dismiss();
            }
        });

        // The highlighted tile and the type field must change together, because transfer() sends
        // type, not what the screen shows.
        AlertDialog3.credit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog3.credit.setBackground(context.getResources().getDrawable(R.drawable.greenc_ll));
                AlertDialog3.ctv.setTextColor(context.getResources().getColor(R.color.white));

                AlertDialog3.dedbit.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                AlertDialog3.dtv.setTextColor(context.getResources().getColor(R.color.colorhint));
                type = "Credit";
            }
        });

        // Selecting debit swaps the drawables and text colours and sets type to "Debit".
        AlertDialog3.dedbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog3.dedbit.setBackground(context.getResources().getDrawable(R.drawable.greend_ll));
                AlertDialog3.dtv.setTextColor(context.getResources().getColor(R.color.white));

                AlertDialog3.credit.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                AlertDialog3.ctv.setTextColor(context.getResources().getColor(R.color.colorhint));
                type = "Debit";
            }
        });

        // The listener is built with 1500 ms, and only onDebouncedClick holds the transfer logic.
        // Only an empty amount is rejected here; the text is otherwise sent exactly as typed.
        AlertDialog3.apply.setOnClickListener(new DebouncedOnClickListener(1500L) {
            @Override
            public void onDebouncedClick(View view) {
                if (AlertDialog3.amt.getText().toString().length()==0) {
                    Toast.makeText(context, "Enter some amount.", Toast.LENGTH_SHORT).show();
                }
                else {
                    loader.show();
                    transfer();
                }
            }
        });

        AlertDialog.password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.show();
            }
        });

        // The confirm dialog closes right after the request is queued; the result appears later as
        // a snackbar on the member dialog.
        AlertDialog2.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loader.show();
                generate_pass(history.get(pos).getUserId());
                dialog2.dismiss();
            }
        });

        AlertDialog2.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });

        AlertDialog2.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });

        // Opening the recharge report clears every filter, the page index, the stored rows and the
        // filter counter, and restores the three filter chips to their unselected look. It then
        // requests page 0 for the selected member and shows the dialog.
        AlertDialog.rec_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 0;
                if (Data != null){
                    Data.clear();
                }

                mob = "";
                from_api  = "";
                to_api  = "";
                st  = "";

                AlertDialog4.count = 0;
                AlertDialog4.date_txt.setVisibility(View.GONE);
                AlertDialog4.date_ll.setVisibility(View.VISIBLE);

                AlertDialog4.mobile_txt.setVisibility(View.GONE);
                AlertDialog4.mobile_ll.setVisibility(View.VISIBLE);

                AlertDialog4.status_txt.setVisibility(View.GONE);
                AlertDialog4.status_ll.setVisibility(View.VISIBLE);

                AlertDialog4.fcount.setText(String.valueOf(AlertDialog4.count));

                // With no saved scroll state, the first page is not scrolled to a position left
                // over from an earlier report.
                recyclerViewState = null;
                get_rec_report(history.get(pos).getUserId());
                AlertDialog4.oname.setText(history.get(pos).getOutletName());
                dialog4.show();
                loader.show();
            }
        });

        AlertDialog4.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog4.dismiss();
            }
        });

        // Both ends must have been picked since the range dialog was last opened, because opening
        // it sets from_date and to_date to null. from_api and to_api were already filled by the
        // date pickers, so the request below sends the new range.
        AlertDialog_date_rec.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AlertDialog4.from_date == null || AlertDialog4.to_date == null) {
                    Toast.makeText(context, "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
                else {
                    index = 0;
                    if (Data != null){
                        Data.clear();
                    }

                    loader.show();
                    get_rec_report(history.get(pos).getUserId());

                    // Each applied filter adds one to the counter shown in fcount; the chip's
                    // close button subtracts one again.
                    AlertDialog4.count ++;
                    AlertDialog4.dialog_date_rec.dismiss();
                    AlertDialog4.date_ll.setVisibility(View.GONE);
                    AlertDialog4.date_txt.setVisibility(View.VISIBLE);
                    AlertDialog4.date.setText("Date : "+ AlertDialog4.from_date + " - " + AlertDialog4.to_date);
                    AlertDialog4.fcount.setText(String.valueOf(AlertDialog4.count));
                }
            }
        });

        // The typed number becomes the mob filter; an empty entry is refused before any paging
        // state is touched.
        AlertDialog_mob.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mob = AlertDialog_mob.mob_et.getText().toString();

                if (mob.length() == 0){
                    Toast.makeText(context, "Enter Mobile/DTH No.", Toast.LENGTH_SHORT).show();
                }
                else {
                    index = 0;
                    if (Data != null){
                        Data.clear();
                    }

                    loader.show();
                    get_rec_report(history.get(pos).getUserId());

                    AlertDialog4.count ++;
                    AlertDialog4.dialog_mob.dismiss();
                    AlertDialog4.mobile_ll.setVisibility(View.GONE);
                    AlertDialog4.mobile_txt.setVisibility(View.VISIBLE);
                    AlertDialog4.mobile.setText(mob);
                    AlertDialog4.fcount.setText(String.valueOf(AlertDialog4.count));
                }
            }
        });

        // The three status choices share one pattern: count the filter, show the chip text,
        // restart paging, then query. The chip's text ("Success", "Failed" or "Pending") is what
        // is sent as st.
        AlertDialog_st.success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog4.count ++;
                AlertDialog4.dialog_st.dismiss();
                AlertDialog4.status_ll.setVisibility(View.GONE);
                AlertDialog4.status_txt.setVisibility(View.VISIBLE);
                AlertDialog4.status.setText("Success");
                AlertDialog4.fcount.setText(String.valueOf(AlertDialog4.count));

                index = 0;
                if (Data != null){
                    Data.clear();
                }

                // Read back from the label rather than repeated as a literal, so the shown text
                // and the sent filter stay the same.
                st = AlertDialog4.status.getText().toString();

                loader.show();
                get_rec_report(history.get(pos).getUserId());
            }
        });

        AlertDialog_st.fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog4.count ++;
                AlertDialog4.dialog_st.dismiss();
                AlertDialog4.status_ll.setVisibility(View.GONE);
                AlertDialog4.status_txt.setVisibility(View.VISIBLE);
                AlertDialog4.status.setText("Failed");
                AlertDialog4.fcount.setText(String.valueOf(AlertDialog4.count));

                index = 0;
                if (Data != null){
                    Data.clear();
                }

                st = AlertDialog4.status.getText().toString();

                loader.show();
                get_rec_report(history.get(pos).getUserId());
            }
        });

        AlertDialog_st.pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog4.count ++;
                AlertDialog4.dialog_st.dismiss();
                AlertDialog4.status_ll.setVisibility(View.GONE);
                AlertDialog4.status_txt.setVisibility(View.VISIBLE);
                AlertDialog4.status.setText("Pending");
                AlertDialog4.fcount.setText(String.valueOf(AlertDialog4.count));

                index = 0;
                if (Data != null){
                    Data.clear();
                }

                st = AlertDialog4.status.getText().toString();

                loader.show();
                get_rec_report(history.get(pos).getUserId());
            }
        });

        // A pull-to-refresh drops every filter and reloads page 0. isRefresh is set here and
        // cleared once a response body arrives.
        AlertDialog4.swipeRefreshLayout.setColorSchemeResources(R.color.colorApp);
        AlertDialog4.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                AlertDialog4.isRefresh = true;

                mob = "";
                from_api  = "";
                to_api  = "";
                st  = "";

                AlertDialog4.count = 0;
                AlertDialog4.date_txt.setVisibility(View.GONE);
                AlertDialog4.date_ll.setVisibility(View.VISIBLE);

                AlertDialog4.mobile_txt.setVisibility(View.GONE);
                AlertDialog4.mobile_ll.setVisibility(View.VISIBLE);

                AlertDialog4.status_txt.setVisibility(View.GONE);
                AlertDialog4.status_ll.setVisibility(View.VISIBLE);

                index = 0;
                if (Data != null){
                    Data.clear();
                }

                AlertDialog4.fcount.setText(String.valueOf(AlertDialog4.count));

                Boolean isInternetPresent = Utils.isNetworkConnectedAvail(context);
                if (isInternetPresent) {
                    loader.show();
                    get_rec_report(history.get(pos).getUserId());
                    // The swipe indicator is hidden as soon as the request is queued; the loader
                    // shows progress from then on.
                    AlertDialog4.swipeRefreshLayout.setRefreshing(false);
                }
                else {
                    SnackBar.ShowSnackbar(Dashboard.rlparent,"No Internet Connection", context);
                    AlertDialog4.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        // Same reset-and-load sequence as the recharge report, limited to the date range, the only
        // filter the ledger offers.
        AlertDialog.led_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 0;
                if (Data2 != null){
                    Data2.clear();
                }

                from_api  = "";
                to_api  = "";

                AlertDialog5.count = 0;
                AlertDialog5.date_txt.setVisibility(View.GONE);
                AlertDialog5.date_ll.setVisibility(View.VISIBLE);

                AlertDialog5.fcount.setText(String.valueOf(AlertDialog5.count));

                recyclerViewState = null;
                get_ledger_report(history.get(pos).getUserId());
                AlertDialog5.oname.setText(history.get(pos).getOutletName());
                dialog5.show();
                loader.show();
            }
        });

        AlertDialog5.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog5.dismiss();
            }
        });

        // Same rule as the recharge date filter: both ends must be chosen, and the query uses the
        // from_api and to_api values the pickers already set.
        AlertDialog_date.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AlertDialog5.from_date == null || AlertDialog5.to_date == null) {
                    Toast.makeText(context, "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
                else {
                    AlertDialog5.count ++;
                    AlertDialog5.dialog_date.dismiss();

                    index = 0;
                    if (Data2 != null){
                        Data2.clear();
                    }

                    loader.show();
                    get_ledger_report(history.get(pos).getUserId());

                    AlertDialog5.date_ll.setVisibility(View.GONE);
                    AlertDialog5.date_txt.setVisibility(View.VISIBLE);
                    AlertDialog5.date.setText("Date : "+ AlertDialog5.from_date + " - " + AlertDialog5.to_date);
                    AlertDialog5.fcount.setText(String.valueOf(AlertDialog5.count));
                }
            }
        });

        // Ledger version of the pull-to-refresh: clears the date filter and counter and reloads
        // page 0.
        AlertDialog5.swipeRefreshLayout.setColorSchemeResources(R.color.colorApp);
        AlertDialog5.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                AlertDialog5.isRefresh = true;

                from_api  = "";
                to_api  = "";

                AlertDialog5.count = 0;
                AlertDialog5.date_txt.setVisibility(View.GONE);
                AlertDialog5.date_ll.setVisibility(View.VISIBLE);

                index = 0;
                if (Data2 != null){
                    Data2.clear();
                }

                AlertDialog5.fcount.setText(String.valueOf(AlertDialog5.count));

                Boolean isInternetPresent = Utils.isNetworkConnectedAvail(context);
                if (isInternetPresent) {
                    loader.show();
                    get_ledger_report(history.get(pos).getUserId());
                    AlertDialog5.swipeRefreshLayout.setRefreshing(false);
                }
                else {
                    SnackBar.ShowSnackbar(Dashboard.rlparent,"No Internet Connection", context);
                    AlertDialog5.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        // Called on every bind; the method first removes existing scroll listeners, so each report
        // list keeps exactly one pager.
        recyclerview_scroller(history.get(pos).getUserId());
    }

    /**
     * Sends amount, remark and direction for the selected member (cid). On "Success" it saves the
     * returned balance, closes both dialogs and reloads the child list fragment so rows show new
     * balances. On "Fail" it shows the server's message inside the fund dialog.
     */
    private void transfer() {
        HashMap<String, String> headermap = new HashMap<>();
        headermap.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        getfundtransfer_dto.MOBILEAPPLICATION mobileapplication = new getfundtransfer_dto.MOBILEAPPLICATION(userId,cid,AlertDialog3.amt.getText().toString(),AlertDialog3.remark.getText().toString(),type,token);
        getfundtransfer_dto dto = new getfundtransfer_dto(mobileapplication);

        Call<getfundtransferres_dto> call = service.getresfundtransfer(headermap,dto);
        call.enqueue(new Callback<getfundtransferres_dto>() {
            @Override
            public void onResponse(Call<getfundtransferres_dto> call, Response<getfundtransferres_dto> response) {
                // A missing body, such as on a non-2xx reply, only hides the loader.
                getfundtransferres_dto dto = response.body();
                if (dto == null) {
                    loader.cancel();
                    return;
                }

                // Response values are compared exactly; only "Success" and "Fail" are acted on.
                if (dto.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // commit() writes the preference synchronously before the UI continues.
                    preferences.edit().putString("currentBalance",dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String msg = dto.getMOBILEAPPLICATION().getMessage();

                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    loader.cancel();

                    dialog3.dismiss();
                    dialog.dismiss();

                    ((Dashboard)context).load_fragment(new frag_child_list());
                }
                else if (dto.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();

                    String msg = dto.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(AlertDialog3.rl, msg, context);
                }
            }
            @Override
            public void onFailure(Call<getfundtransferres_dto> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    /**
     * Requests one page of the recharge report using the current index and filters. On success the
     * page is appended to Data, the list is rebuilt from all pages so far and index advances. For
     * example, the first call sends "0", and after it succeeds index is 1, so the next
     * scroll-triggered call sends "1".
     */
    private void get_rec_report(String cid) {

        // The page number travels as a string in the request body.
        String i = Integer.toString(index);

        HashMap<String, String> headermap = new HashMap<>();
        headermap.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getchildrecrep_dto.MOBILEAPPLICATION mobileapplication = new getchildrecrep_dto.MOBILEAPPLICATION(userId,cid,from_api,to_api,mob,st,i,token);
        getchildrecrep_dto dto = new getchildrecrep_dto(mobileapplication);

        Call<getchildrecrepres_dto> call = service.getreschildrecrep(headermap,dto);
        call.enqueue(new Callback<getchildrecrepres_dto>() {
            @Override
            public void onResponse(Call<getchildrecrepres_dto> call, Response<getchildrecrepres_dto> response) {
                getchildrecrepres_dto dto = response.body();
                if (dto == null) {
                    loader.cancel();
                    AlertDialog4.bottom_layout.setVisibility(View.GONE);
                    AlertDialog4.loading = true;
                    return;
                }

                // Clearing isRefresh here means any response body, success or not, ends the
                // refresh state.
                if (AlertDialog4.isRefresh){
                    AlertDialog4.isRefresh = false;
                }

                if (dto.getMOBILEAPPLICATION().getResponse().equals("Success")){

                    preferences.edit().putString("currentBalance",dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    // Appending rather than replacing is what lets later pages extend the list;
                    // callers clear Data first when they need a fresh query.
                    for (int k = 0; k < dto.getMOBILEAPPLICATION().getRecord().size();k++){
                        Data.add(dto.getMOBILEAPPLICATION().getRecord().get(k));
                    }
                    runAdapter_rec(Data);
                    index = index + 1;
                }
                else if (dto.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();

                    String msg = dto.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(AlertDialog4.rl, msg, context);
                }
                // Re-arms the scroll pager whatever the outcome, so the user can trigger another
                // page load.
                AlertDialog4.loading = true;

            }
            // On network failure the footer spinner is hidden and paging is re-armed; index is
            // unchanged, so a retry asks for the same page.
            @Override
            public void onFailure(Call<getchildrecrepres_dto> call, Throwable t) {
                loader.cancel();
                AlertDialog4.bottom_layout.setVisibility(View.GONE);
                AlertDialog4.loading = true;
            }
        });
    }

    /**
     * A new adapter is built over the whole accumulated list on each page. Restoring the saved
     * layout state then puts the view back where the user was scrolling; with a null state, as
     * after a reset, nothing is restored.
     */
    private void runAdapter_rec(List<getchildrecrepres_dto.Record> data) {
        childrecharge_history_retailer adapter = new childrecharge_history_retailer(context,data);
        AlertDialog4.rv.setAdapter(adapter);
        loader.cancel();

        AlertDialog4.bottom_layout.setVisibility(View.GONE);
        // recyclerViewState is set by the scroll listeners and cleared when a report is opened.
        AlertDialog4.rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }

    /**
     * Ledger counterpart of get_rec_report: same paging and index rules, but only the date range
     * is sent as a filter and rows go into Data2.
     */
    private void get_ledger_report(String cid) {

        String i = Integer.toString(index);

        HashMap<String, String> headermap = new HashMap<>();
        headermap.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getchildledgerrep_dto.MOBILEAPPLICATION mobileapplication = new getchildledgerrep_dto.MOBILEAPPLICATION(userId,cid,from_api,to_api,i,token);
        getchildledgerrep_dto dto = new getchildledgerrep_dto(mobileapplication);

        Call<getchildledgerrepres_dto> call = service.getreschildledgerrep(headermap,dto);
        call.enqueue(new Callback<getchildledgerrepres_dto>() {
            @Override
            public void onResponse(Call<getchildledgerrepres_dto> call, Response<getchildledgerrepres_dto> response) {
                getchildledgerrepres_dto dto = response.body();
                if (dto == null) {
                    loader.cancel();
                    AlertDialog5.bottom_layout.setVisibility(View.GONE);
                    AlertDialog5.loading = true;
                    return;
                }

                if (AlertDialog5.isRefresh){
                    AlertDialog5.isRefresh = false;
                }

                if (dto.getMOBILEAPPLICATION().getResponse().equals("Success")){

                    preferences.edit().putString("currentBalance",dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    for (int k = 0; k < dto.getMOBILEAPPLICATION().getRecord().size();k++){
                        Data2.add(dto.getMOBILEAPPLICATION().getRecord().get(k));
                    }
                    // Shares index with the recharge report, so switching reports relies on each
                    // opening resetting index to 0.
                    runAdapter(Data2);
                    index = index + 1;
                }
                else if (dto.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();

                    String msg = dto.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(AlertDialog5.rl, msg, context);
                }
                // Re-arms the ledger pager after any response body.
                AlertDialog5.loading = true;

            }
            @Override
            public void onFailure(Call<getchildledgerrepres_dto> call, Throwable t) {
                loader.cancel();
                AlertDialog5.bottom_layout.setVisibility(View.GONE);
                AlertDialog5.loading = true;
            }
        });
    }

    /**
     * Rebuilds the ledger list over all pages so far and restores the shared scroll state.
     */
    private void runAdapter(List<getchildledgerrepres_dto.Record> data2) {
        child_ledger_report adapter = new child_ledger_report(context,data2);
        AlertDialog5.rv.setAdapter(adapter);
        loader.cancel();

        AlertDialog5.bottom_layout.setVisibility(View.GONE);
        AlertDialog5.rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }

    /**
     * Sends the new auto-credit status and limit. On success the member's entry in history is
     * updated and the whole list rebinds, so the row shows the new values without a reload; the
     * server's message appears on the member dialog.
     */
    private void autocredit(String cid,String amt,String type_,int pos,TextView amtView,TextView statusView) {

        HashMap<String, String> headermap = new HashMap<>();
        headermap.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        updateLimit_dto.MOBILEAPPLICATION mobileapplication = new updateLimit_dto.MOBILEAPPLICATION(userId,cid,type_,amt,token);
        updateLimit_dto dto = new updateLimit_dto(mobileapplication);

        Call<getupdateLimitres_dto> call = service.getresUpdatelimit(headermap,dto);
        call.enqueue(new Callback<getupdateLimitres_dto>() {
            @Override
            public void onResponse(Call<getupdateLimitres_dto> call, Response<getupdateLimitres_dto> response) {
                getupdateLimitres_dto dto = response.body();
                if (dto == null) {
                    loader.cancel();
                    return;
                }
                if (dto.getMobileApplication().getResponse().equals("Success")){
                    loader.cancel();

                    String msg = dto.getMobileApplication().getMessage();

                    // The local copy changes only after the server accepts, so a failed save
                    // leaves the row as it was.
                    history.get(pos).setAutoCredit(type_);
                    history.get(pos).setAutoCreditLimit(amt);
                    notifyDataSetChanged();
                    SnackBar.ShowSnackbar(AlertDialog.rl, msg, context);
                }
                else if (dto.getMobileApplication().getResponse().equals("Fail")){
                    loader.cancel();

                    String msg = dto.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(AlertDialog.rl, msg, context);
                }
            }
            @Override
            public void onFailure(Call<getupdateLimitres_dto> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    /**
     * Asks the server to generate a password for the member; the request carries only the user id,
     * member id and token, and the result shown is the server's message.
     */
    private void generate_pass(String cid) {

        HashMap<String, String> headermap = new HashMap<>();
        headermap.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getuserpassword_dto.MOBILEAPPLICATION mobileapplication = new getuserpassword_dto.MOBILEAPPLICATION(userId,cid,token);
        getuserpassword_dto dto = new getuserpassword_dto(mobileapplication);

        Call<getuserpasswordres_dto> call = service.getresuserpass(headermap,dto);
        call.enqueue(new Callback<getuserpasswordres_dto>() {
            @Override
            public void onResponse(Call<getuserpasswordres_dto> call, Response<getuserpasswordres_dto> response) {
                getuserpasswordres_dto dto = response.body();
                if (dto == null) {
                    loader.cancel();
                    return;
                }
                if (dto.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    preferences.edit().putString("currentBalance",dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    loader.cancel();
                    String msg = dto.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(AlertDialog.rl, msg, context);
                }
                else if (dto.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();

                    String msg = dto.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(AlertDialog.rl, msg, context);
                }
            }
            @Override
            public void onFailure(Call<getuserpasswordres_dto> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    /**
     * The request names no target state: the server returns the new value in getIsActive, and the
     * switch, row label and history entry are all set from that reply, not from the switch's own
     * toggle.
     */
    private void change_Status(String cid,int position,TextView holder_status) {

        HashMap<String, String> headermap = new HashMap<>();
        headermap.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getupdateuserstatus_dto.MOBILEAPPLICATION mobileapplication= new getupdateuserstatus_dto.MOBILEAPPLICATION(userId,cid,token);
        getupdateuserstatus_dto dto= new getupdateuserstatus_dto(mobileapplication);

        Call<getupdateuserstatusres_dto> call = service.getresuserstatus(headermap,dto);
        call.enqueue(new Callback<getupdateuserstatusres_dto>() {
            @Override
            public void onResponse(Call<getupdateuserstatusres_dto> call, Response<getupdateuserstatusres_dto> response) {
                getupdateuserstatusres_dto dto = response.body();
                if (dto == null) {
                    loader.cancel();
                    return;
                }
                if (dto.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    preferences.edit().putString("currentBalance",dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    String msg = dto.getMOBILEAPPLICATION().getMessage();
                    // Any reply other than "on" is treated as cancelled, the same rule
                    // onBindViewHolder uses.
                    String is_act = dto.getMOBILEAPPLICATION().getIsActive();

                    if (is_act.contentEquals("on")) {
                        history.get(position).setIsActive(is_act);
                        AlertDialog.aSwitch.setChecked(true);
                        holder_status.setText("Active");
                        holder_status.setTextColor(context.getResources().getColor(R.color.dgreen));
                        notifyDataSetChanged();
                    }
                    else {
                        history.get(position).setIsActive(is_act);
                        AlertDialog.aSwitch.setChecked(false);
                        holder_status.setText("Cancelled");
                        holder_status.setTextColor(context.getResources().getColor(R.color.red));
                        notifyDataSetChanged();
                    }

                    SnackBar.ShowSnackbar(AlertDialog.rl, msg, context);
                    loader.cancel();
                }
                else if (dto.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();
                    String msg = dto.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(AlertDialog.rl, msg, context);
                }
            }

            @Override
            public void onFailure(Call<getupdateuserstatusres_dto> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    /**
     * Sized by the static list, so replacing it through the constructor changes the count for
     * every instance.
     */
    @Override
    public int getItemCount() {
        return history.size();
    }

    /**
     * Caches the row's views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView oname,name,mobile,date,status,bal,aepsbal,amt_ac,status_ac;
        LinearLayout rl;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            oname = itemView.findViewById(R.id.oname);
            // The name label reuses the amountRangeTv id from the layout.
            name = itemView.findViewById(R.id.amountRangeTv);
            date = itemView.findViewById(R.id.date);
            mobile = itemView.findViewById(R.id.mobile);
            status = itemView.findViewById(R.id.status);
            bal = itemView.findViewById(R.id.blnc);
            aepsbal = itemView.findViewById(R.id.aepsblnc);
            amt_ac = itemView.findViewById(R.id.amt_ac);
            status_ac = itemView.findViewById(R.id.status_ac);
        }
    }

    /**
     * Member detail dialog. Its views are static so the adapter can reach them without an instance
     * reference, and each construction overwrites them with the new instance's views.
     */
    public static class AlertDialog extends Dialog {
        public static RelativeLayout close,edit,rl;
        public static Button save;
        public static TextView oname,name,bal,aepsbal,mobile,user,child,slab,mail;
        public static EditText amt;
        public static Spinner type;
        public static LinearLayout fund,password,rec_report,led_report;
        public static Switch aSwitch;
        public static RecyclerView rv;

        public AlertDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_member);
            ReplaceFont.ReplaceDefaultFont(this.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout) findViewById(R.id.back);
            rl = (RelativeLayout) findViewById(R.id.rl);
            edit = (RelativeLayout) findViewById(R.id.edit);
            save = (Button) findViewById(R.id.save);
            type = (Spinner) findViewById(R.id.type);
            amt = (EditText) findViewById(R.id.amt);

            fund = (LinearLayout) findViewById(R.id.transfer);
            password = (LinearLayout) findViewById(R.id.password);
            rec_report = (LinearLayout) findViewById(R.id.recrep);
            led_report = (LinearLayout) findViewById(R.id.led_rep);

            oname = (TextView) findViewById(R.id.oname);
            name = (TextView) findViewById(R.id.amountRangeTv);
            bal = (TextView) findViewById(R.id.bal);
            aepsbal = (TextView) findViewById(R.id.aepsbal);
            mobile = (TextView) findViewById(R.id.mob);
            user = (TextView) findViewById(R.id.user);
            child = (TextView) findViewById(R.id.child);
            slab = (TextView) findViewById(R.id.slab);
            mail = (TextView) findViewById(R.id.mail);

            aSwitch = (Switch) findViewById(R.id.simpleSwitch);

            // Spinner entries come from R.array.type; position 0 must be the active choice and 1
            // the inactive one to match the listener below.
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.getContext(),
                    R.array.type, R.layout.support_simple_spinner_dropdown_item);
            adapter.setDropDownViewResource(R.layout.outer_spinner);
            type.setAdapter(adapter);
            // Writes the outer class's static type_, which the save button sends.
            type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (i == 0) {
                        type_ = "Active";
                    }
                    else if (i == 1) {
                        type_ = "Deactive";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    /**
     * Yes/no confirmation before generating a member password.
     */
    public static class AlertDialog2 extends Dialog {
        public static RelativeLayout close,rl;
        public static Button yes,no ;

        public AlertDialog2(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_generatepswd);
            ReplaceFont.ReplaceDefaultFont(this.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout) findViewById(R.id.back);
            rl = (RelativeLayout) findViewById(R.id.rl);

            yes = (Button) findViewById(R.id.yes);
            no = (Button) findViewById(R.id.no);
        }
    }

    /**
     * Credit/debit fund transfer form; the credit and debit tiles act as a two-way toggle managed
     * by the adapter.
     */
    public static class AlertDialog3 extends Dialog {
        public static RelativeLayout close;
        public static RelativeLayout credit,dedbit;
        public static TextView ctv,dtv;
        public static TextInputEditText amt,remark;
        public static Button apply;
        public static RelativeLayout rl;

        public AlertDialog3(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_fund);
            ReplaceFont.ReplaceDefaultFont(this.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout) findViewById(R.id.back);
            rl = (RelativeLayout) findViewById(R.id.rl);

            credit = (RelativeLayout) findViewById(R.id.credit);
            dedbit = (RelativeLayout) findViewById(R.id.debit);
            apply = (Button) findViewById(R.id.transferBtn);
            amt = (TextInputEditText) findViewById(R.id.amt);
            remark = (TextInputEditText) findViewById(R.id.rem);
            ctv = (TextView) findViewById(R.id.ctv);
            dtv = (TextView) findViewById(R.id.dtv);
        }
    }

    /**
     * Recharge report dialog with three filters: date, mobile and status. Each filter has a
     * selector (the _ll view) that opens a sub-dialog and an applied-value chip (the _txt view)
     * with a close button; exactly one of the pair is visible at a time. It owns the three
     * sub-dialogs and the date pickers.
     */
    public static class AlertDialog4 extends Dialog {
        public static RelativeLayout close,rl,close1,close2,close3;
        public static TextView oname,date,mobile,status,fcount;
        public static LinearLayout date_ll,mobile_ll,status_ll;
        public static RelativeLayout date_txt,mobile_txt,status_txt;
        public static AlertDialog_date_rec dialog_date_rec;
        public static AlertDialog_mob dialog_mob;
        public static AlertDialog_st dialog_st;
        public static RecyclerView rv;
        public static SwipeRefreshLayout swipeRefreshLayout;
        public static LinearLayoutManager linearLayoutManager;
        /**
         * count is the number of applied filters shown in fcount. The other three hold layout
         * metrics captured by the scroll pager.
         */
        public static int  pastVisiblesItems, visibleItemCount, totalItemCount,count;//Pagination
        public static Boolean isRefresh = false;
        /**
         * True when a next-page load may start; the scroll pager sets it false and every response
         * or failure sets it back to true.
         */
        public static boolean loading = true;
        public static RelativeLayout bottom_layout;
        public static String from_date,to_date;

        public AlertDialog4(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_mem_rec_rep);
            ReplaceFont.ReplaceDefaultFont(this.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            // Sub-dialogs are built once per report dialog, and their static views are overwritten
            // each time.
            dialog_date_rec = new AlertDialog_date_rec(this.getContext(),R.style.ThemeDialogCustom);
            dialog_mob = new AlertDialog_mob(this.getContext(),R.style.ThemeDialogCustom);
            dialog_st = new AlertDialog_st(this.getContext(),R.style.ThemeDialogCustom);

            rl = (RelativeLayout) findViewById(R.id.rl);
            close = (RelativeLayout) findViewById(R.id.back);
            rv = (RecyclerView) findViewById(R.id.rv);
            fcount = (TextView) findViewById(R.id.c_count);

            close3 = (RelativeLayout) findViewById(R.id.close3);
            close2 = (RelativeLayout) findViewById(R.id.close2);
            close1 = (RelativeLayout) findViewById(R.id.close1);

            status_ll = (LinearLayout) findViewById(R.id.status_ll);
            mobile_ll = (LinearLayout) findViewById(R.id.mobile_ll);
            date_ll = (LinearLayout) findViewById(R.id.date_ll);

            date = (TextView) findViewById(R.id.date);
            oname = (TextView) findViewById(R.id.oname);
            date_txt = (RelativeLayout) findViewById(R.id.datetxt);

            mobile = (TextView) findViewById(R.id.mobile);
            mobile_txt = (RelativeLayout) findViewById(R.id.mobile_txt);

            status = (TextView) findViewById(R.id.status);
            status_txt = (RelativeLayout) findViewById(R.id.status_txt);

            swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
            bottom_layout = (RelativeLayout) findViewById(R.id.loadItemsLayout_recyclerView);
            fcount.setText(String.valueOf(count));

            linearLayoutManager = new LinearLayoutManager(getContext());
            rv.setLayoutManager(linearLayoutManager);

            // Nulling both dates forces a fresh pick of both ends before apply is accepted, and
            // the labels show the placeholder again.
            date_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    from_date = null;
                    to_date = null;
                    dialog_date_rec.to_.setText("DD/MM/YYYY");
                    dialog_date_rec.from_.setText("DD/MM/YYYY");
                    dialog_date_rec.show();
                }
            });

            mobile_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog_mob.mob_et.setText("");
                    dialog_mob.show();
                }
            });

            status_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog_st.show();
                }
            });

            // Removes the date filter and decrements the counter, but triggers no new request; the
            // cleared values are used by the next query.
            close1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    from_api  = "";
                    to_api  = "";
                    // Set to empty strings here, not null, so the null check in the apply handler
                    // only guards the picker flow.
                    from_date = "";
                    to_date = "";

                    count = count - 1;
                    AlertDialog4.date_txt.setVisibility(View.GONE);
                    AlertDialog4.date_ll.setVisibility(View.VISIBLE);
                    AlertDialog4.fcount.setText(String.valueOf(AlertDialog4.count));
                }
            });

            close2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mob = "";
                    count = count - 1;
                    AlertDialog4.mobile_txt.setVisibility(View.GONE);
                    AlertDialog4.mobile_ll.setVisibility(View.VISIBLE);
                    AlertDialog4.fcount.setText(String.valueOf(AlertDialog4.count));
                }
            });

            close3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    st = "";
                    count = count - 1;
                    AlertDialog4.status_txt.setVisibility(View.GONE);
                    AlertDialog4.status_ll.setVisibility(View.VISIBLE);
                    AlertDialog4.fcount.setText(String.valueOf(AlertDialog4.count));
                }
            });

            dialog_date_rec.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog_date_rec.dismiss();
                }
            });

            dialog_mob.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog_mob.dismiss();
                }
            });

            dialog_st.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog_st.dismiss();
                }
            });

            // The calendars persist across picks in this dialog, so each pick starts from the
            // previous calendar value before the chosen fields are set.
            Calendar fromCalendar = Calendar.getInstance();
            Calendar toCalendar = Calendar.getInstance();

            // Both pickers open on the date this dialog was built, taken once from toCalendar;
            // later picks do not move that starting date.
            final int   mYear = toCalendar.get(Calendar.YEAR), mMonth = toCalendar.get(Calendar.MONTH), mDay = toCalendar.get(Calendar.DAY_OF_MONTH);
            final int mYear_to = toCalendar.get(Calendar.YEAR), mMonth_to = toCalendar.get(Calendar.MONTH), mDay_to = toCalendar.get(Calendar.DAY_OF_MONTH);

            dialog_date_rec.from.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // updateFromDate returns the short "dd-MMM" form stored in from_date and also
                    // sets from_date2 (shown in the label) and from_api (sent to the server).
                    final DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            fromCalendar.set(Calendar.YEAR, year);
                            fromCalendar.set(Calendar.MONTH, monthOfYear);
                            fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            // A non-null from_date is what the apply handler checks for.
                            from_date  = updateFromDate(fromCalendar);
                            dialog_date_rec.from_.setText(from_date2);
                        }
                    };

                    DatePickerDialog dpDialog = new DatePickerDialog(AlertDialog4.this.getContext(),R.style.DialogTheme,mDateSetListener, mYear, mMonth, mDay);
                    dpDialog.show();
                }
            });

            dialog_date_rec.to.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            toCalendar.set(Calendar.YEAR, year);
                            toCalendar.set(Calendar.MONTH, monthOfYear);
                            toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            to_date = updateToDate(toCalendar);
                            dialog_date_rec.to_.setText(to_date2);
                        }
                    };

                    DatePickerDialog dpDialog = new DatePickerDialog(AlertDialog4.this.getContext(),R.style.DialogTheme,mDateSetListener, mYear_to, mMonth_to, mDay_to);
                    dpDialog.show();
                }
            });
        }
    }

    /**
     * Ledger report dialog: the recharge dialog's pattern reduced to the single date filter.
     */
    public static class AlertDialog5 extends Dialog {
        public static RelativeLayout close,rl,close1;
        public static TextView oname,date,fcount;
        public static LinearLayout date_ll;
        public static RelativeLayout date_txt;
        public static AlertDialog_date dialog_date;
        public static RecyclerView rv;
        public static SwipeRefreshLayout swipeRefreshLayout;
        public static LinearLayoutManager linearLayoutManager;
        public static int  pastVisiblesItems, visibleItemCount, totalItemCount,count;//Pagination
        public static Boolean isRefresh = false;
        public static boolean loading = true;
        public static RelativeLayout bottom_layout;
        public static String from_date,to_date;

        public AlertDialog5(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_mem_ledger);
            ReplaceFont.ReplaceDefaultFont(this.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            // A separate date dialog class from the recharge one, so their static views do not
            // overwrite each other.
            dialog_date = new AlertDialog_date(this.getContext(),R.style.ThemeDialogCustom);

            rl = (RelativeLayout) findViewById(R.id.rl);
            close = (RelativeLayout) findViewById(R.id.back);
            rv = (RecyclerView) findViewById(R.id.rv);
            fcount = (TextView) findViewById(R.id.c_count);
            oname = (TextView) findViewById(R.id.oname);
            close1 = (RelativeLayout) findViewById(R.id.close1);

            date_ll = (LinearLayout) findViewById(R.id.date_ll);

            date = (TextView) findViewById(R.id.date);
            date_txt = (RelativeLayout) findViewById(R.id.datetxt);

            swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
            bottom_layout = (RelativeLayout) findViewById(R.id.loadItemsLayout_recyclerView);
            fcount.setText(String.valueOf(count));

            linearLayoutManager = new LinearLayoutManager(getContext());
            rv.setLayoutManager(linearLayoutManager);

            // AlertDialog_date's static fields point at the instance built just above, so these
            // listeners attach to it.
            AlertDialog_date.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog_date.dismiss();
                }
            });

            date_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    from_date = null;
                    to_date = null;
                    dialog_date.to_.setText("DD/MM/YYYY");
                    dialog_date.from_.setText("DD/MM/YYYY");
                    dialog_date.show();
                }
            });

            // Clears only the values sent to the server; from_date and to_date keep their last
            // picks until the selector is opened again.
            close1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    from_api  = "";
                    to_api  = "";

                    count = count - 1;
                    AlertDialog5.date_txt.setVisibility(View.GONE);
                    AlertDialog5.date_ll.setVisibility(View.VISIBLE);
                    AlertDialog5.fcount.setText(String.valueOf(AlertDialog5.count));
                }
            });

            // Same picker set-up as the recharge dialog: persistent calendars, with both pickers
            // starting on the build date.
            Calendar fromCalendar = Calendar.getInstance();
            Calendar toCalendar = Calendar.getInstance();

            final int   mYear = toCalendar.get(Calendar.YEAR), mMonth = toCalendar.get(Calendar.MONTH), mDay = toCalendar.get(Calendar.DAY_OF_MONTH);
            final int mYear_to = toCalendar.get(Calendar.YEAR), mMonth_to = toCalendar.get(Calendar.MONTH), mDay_to = toCalendar.get(Calendar.DAY_OF_MONTH);

            AlertDialog_date.from.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            fromCalendar.set(Calendar.YEAR, year);
                            fromCalendar.set(Calendar.MONTH, monthOfYear);
                            fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            from_date  = updateFromDate(fromCalendar);
                            AlertDialog_date.from_.setText(from_date2);
                        }
                    };

                    DatePickerDialog dpDialog = new DatePickerDialog(AlertDialog5.this.getContext(),R.style.DialogTheme,mDateSetListener, mYear, mMonth, mDay);
                    dpDialog.show();
                }
            });

            AlertDialog_date.to.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            toCalendar.set(Calendar.YEAR, year);
                            toCalendar.set(Calendar.MONTH, monthOfYear);
                            toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            to_date = updateToDate(toCalendar);
                            AlertDialog_date.to_.setText(to_date2);
                        }
                    };

                    DatePickerDialog dpDialog = new DatePickerDialog(AlertDialog5.this.getContext(),R.style.DialogTheme,mDateSetListener, mYear_to, mMonth_to, mDay_to);
                    dpDialog.show();
                }
            });
        }
    }

    /**
     * Date-range picker for the recharge report; it has the same layout as AlertDialog_date but is
     * its own class, because both keep their views in static fields and sharing one class would
     * let one dialog overwrite the other's references.
     */
    public static class AlertDialog_date_rec extends Dialog {
        public static RelativeLayout close;
        public static LinearLayout from,to;
        public static TextView from_,to_;
        public static Button apply;

        public AlertDialog_date_rec(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            ReplaceFont.ReplaceDefaultFont(this.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout) findViewById(R.id.back);
            from = (LinearLayout) findViewById(R.id.from);
            to = (LinearLayout) findViewById(R.id.todate);
            apply = (Button)findViewById(R.id.transferBtn);

            from_ = (TextView)findViewById(R.id.fromdd);
            to_ = (TextView)findViewById(R.id.todd);
        }
    }

    /**
     * Mobile/DTH number filter; the input reuses the amount_edt id from its layout.
     */
    public static class AlertDialog_mob extends Dialog {
        public static RelativeLayout close;
        public static Button apply;
        public static TextInputEditText mob_et;

        public AlertDialog_mob(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_mobile);
            ReplaceFont.ReplaceDefaultFont(this.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout) findViewById(R.id.back);
            apply = (Button)findViewById(R.id.transferBtn);

            mob_et = (TextInputEditText)findViewById(R.id.amount_edt);
        }
    }

    /**
     * Status filter offering success, failed and pending choices; the adapter attaches the click
     * handling.
     */
    public static class AlertDialog_st extends Dialog {
        public static RelativeLayout close;
        public static LinearLayout success,fail,pending;

        public AlertDialog_st(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_status);
            ReplaceFont.ReplaceDefaultFont(this.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout) findViewById(R.id.back);

            success = (LinearLayout)findViewById(R.id.success);
            fail = (LinearLayout)findViewById(R.id.fail);
            pending = (LinearLayout)findViewById(R.id.pending);
        }
    }

    /**
     * Ledger date-range picker, kept separate from the recharge one for the same static-field
     * reason.
     */
    public static class AlertDialog_date extends Dialog {
        public static RelativeLayout close;
        public static LinearLayout from,to;
        public static TextView from_,to_;
        public static Button apply;

        public AlertDialog_date(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            ReplaceFont.ReplaceDefaultFont(this.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout) findViewById(R.id.back);
            from = (LinearLayout) findViewById(R.id.from);
            to = (LinearLayout) findViewById(R.id.todate);
            apply = (Button)findViewById(R.id.transferBtn);

            from_ = (TextView)findViewById(R.id.fromdd);
            to_ = (TextView)findViewById(R.id.todd);
        }
    }

    /**
     * Formats one calendar date three ways: the long label into from_date2, the dd-MM-yyyy request
     * value into from_api, and a short day-month form as the return value.
     */
    private static String updateFromDate(Calendar myCalendar) {
        SimpleDateFormat sdf2;
        // On API N and above the label spells the month as a three-letter abbreviation; below that
        // it uses a two-digit month number. Locale.US keeps the month names in English whatever
        // the device language.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        }
        else {
            sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }

        // Written through a static field rather than returned, so callers read from_date2 after
        // this call.
        from_date2 = sdf2.format(myCalendar.getTime());

        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM",Locale.US);

        // This pattern does not depend on the API level, so the server always gets day-month-year
        // with numeric month.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        from_api  = sdf.format(myCalendar.getTime());
        return sdf1.format(myCalendar.getTime());
    }

    /**
     * Mirror of updateFromDate for the end of the range, filling to_date2 and to_api.
     */
    private static String updateToDate(Calendar myCalendar) {
        SimpleDateFormat sdf2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        }
        else {
            sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }

        to_date2 = sdf2.format(myCalendar.getTime());

        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM",Locale.US);

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        to_api  = sdf.format(myCalendar.getTime());
        return sdf1.format(myCalendar.getTime());
    }

    /**
     * Scroll position shared by both report lists; refreshed on every scroll of either list and
     * restored after each page load.
     */
    Parcelable recyclerViewState;
    /**
     * Attaches an infinite-scroll pager to each report list. When the user scrolls down with a
     * network connection and the last visible row reaches the end of the loaded data while loading
     * is true, it locks loading, shows the footer spinner and requests the next page for the
     * member at pos.
     */
    private void recyclerview_scroller(final String cid) {
        // Clearing first stops repeated binds from stacking listeners that would each request a
        // page.
        AlertDialog5.rv.clearOnScrollListeners();
        AlertDialog4.rv.clearOnScrollListeners();
        AlertDialog5.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Saved before any check, so upward scrolls also update the position that the next
                // page load restores.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
                Boolean isInternetPresent = Utils.isNetworkConnectedAvail(context);

                if (Boolean.valueOf(isInternetPresent)) {
                    if (dy > 0) {
                        AlertDialog5.visibleItemCount = AlertDialog5.linearLayoutManager.getChildCount();
                        AlertDialog5.totalItemCount = AlertDialog5.linearLayoutManager.getItemCount();
                        AlertDialog5.pastVisiblesItems = AlertDialog5.linearLayoutManager.findFirstVisibleItemPosition();

                        // The loading flag prevents a second request for the same page while one
                        // is in flight.
                        if (AlertDialog5.loading) {
                            // Example: 10 rows visible with the first at position 40 gives 50;
                            // with 50 rows loaded, 50 >= 50 triggers the next page.
                            if ( (AlertDialog5.visibleItemCount + AlertDialog5.pastVisiblesItems) >= AlertDialog5.totalItemCount) {
                                AlertDialog5.loading = false;

                                AlertDialog5.bottom_layout.setVisibility(View.VISIBLE);
                                if (Utils.isNetworkConnectedAvail(context)){
                                    get_ledger_report(history.get(pos).getUserId());
                                }
                                else {
                                    SnackBar.ShowSnackbar(AlertDialog5.rl,"No Internet Connection", context);
                                }
                            }
                        }
                    }
                }
            }
        });

        // Recharge-report version of the same pager, fetching through get_rec_report.
        AlertDialog4.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
                Boolean isInternetPresent = Utils.isNetworkConnectedAvail(context);

                if (Boolean.valueOf(isInternetPresent)) {
                    if (dy > 0) {
                        AlertDialog4.visibleItemCount = AlertDialog4.linearLayoutManager.getChildCount();
                        AlertDialog4.totalItemCount = AlertDialog4.linearLayoutManager.getItemCount();
                        AlertDialog4.pastVisiblesItems = AlertDialog4.linearLayoutManager.findFirstVisibleItemPosition();

                        if (AlertDialog4.loading) {
                            if ( (AlertDialog4.visibleItemCount + AlertDialog4.pastVisiblesItems) >= AlertDialog4.totalItemCount) {
                                AlertDialog4.loading = false;

                                AlertDialog4.bottom_layout.setVisibility(View.VISIBLE);
                                if (Utils.isNetworkConnectedAvail(context)){
                                    get_rec_report(history.get(pos).getUserId());
                                }
                                else {
                                    SnackBar.ShowSnackbar(AlertDialog4.rl,"No Internet Connection", context);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Turns a Unix time in seconds, given as a digit string, into a day-fullmonth-year label in
     * the device time zone. For example, "1000" becomes 1,000,000 ms before formatting. The cast
     * requires a String, and non-digit text makes Long.parseLong throw.
     */
    public String getDate_(CharSequence str) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // Multiplying by 1000 converts seconds to the milliseconds Calendar expects.
        cal.setTimeInMillis(Long.parseLong((String) str) * 1000);
        String dateTime = DateFormat.format("dd-MMMM-yyyy", cal).toString();
        return dateTime;
    }

    /**
     * Same parsing as getDate_, but returns the 12-hour clock time.
     */
    public String getTime_(CharSequence str) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) str) * 1000);
        // "hh:mm a " gives the time with an AM/PM marker and a trailing space, which sits before
        // the row's " | " join only when the order is reversed; here it ends the row's date label.
        String dateTime = DateFormat.format("hh:mm a ", cal).toString();
        return dateTime;
    }
}
