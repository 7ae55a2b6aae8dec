/*
 * Shows a paged list of call-back requests fetched from a remote service and lets the user submit
 * a new request through a dialog. On view creation it reads the auth key, user id and token from
 * shared preferences, clears the list and requests page zero; a scroll listener requests further
 * pages when the user reaches the end. getlist appends each page's records to Data, rebuilds the
 * adapter through runAdapter and advances the page index, while the loading flag keeps scrolling
 * from starting a second page request. A successful submission in addreq resets the index and list
 * and reloads from page zero.
 */
package com.app.adharmoney.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Adapter.call_me_adapter;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getaddcallme_dto;
import com.app.adharmoney.Dto.Response.getaddcallmeres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class frag_call_me_request extends Fragment
{
    View view;
    LinearLayoutManager linearLayoutManager;
    RecyclerView rv;
    /**
     * Page number sent with the next list request. It is static, so all instances of this fragment
     * share it; it is reset to 0 in onCreateView and after a successful add.
     */
    static int index;
    /**
     * Written by the scroll listener to test whether the last item is on screen.
     */
    int visibleItemCount, pastVisiblesItems, totalItemCount;
    /**
     * True means scrolling may start a fetch. It is set false when a fetch starts and back to true
     * on every path of getlist's callback.
     */
    private boolean loading = true;
    AlertDialog2 dialog2;
    CustomLoader loader;
    public LinearLayout toolbar;
    RelativeLayout back, bottom_layout;
    FloatingActionButton add;
    String auth_key,userId;
    SharedPreferences preferences;
    /**
     * Accumulates records across pages and is cleared before any reload from page zero.
     */
    List<getcallmeres_dto.Record> Data=new ArrayList<>();
    /**
     * Captured on each scroll event and restored after the adapter is replaced, so a new page does
     * not reset the scroll position.
     */
    Parcelable recyclerViewState;
    String token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.call_me, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rv=(RecyclerView)view.findViewById(R.id.rv);
        back=(RelativeLayout) view.findViewById(R.id.back);
        add=(FloatingActionButton) view.findViewById(R.id.fab);

        bottom_layout = (RelativeLayout) view.findViewById(R.id.loadItemsLayout_recyclerView);

        // The constructor assigns AlertDialog2's static msg, close and apply fields, so the
        // listeners below must be attached after this line to bind to this dialog's views.
        dialog2 = new AlertDialog2(getContext(), R.style.ThemeDialogCustom);

        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        index=0;

        loader=new CustomLoader(getContext(),android.R.style.Theme_Translucent_NoTitleBar);

        // These three values go into every request built in this fragment; each is null if it was
        // never stored.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        if (Data!=null)
        {
            Data.clear();
        }

        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getActivity().onBackPressed();
            }
        });

        add.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Clears any earlier text so each opening starts with an empty message.
                AlertDialog2.msg.setText("");
                dialog2.show();
            }
        });

        AlertDialog2.close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog2.dismiss();
            }
        });

        AlertDialog2.apply.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // An empty message only shows a snackbar and leaves the dialog open for editing.
                if (AlertDialog2.msg.getText().toString().isEmpty())
                {
                    SnackBar.ShowSnackbar(Dashboard.rlparent,"Enter a message",getActivity());
                }
                else
                {
                    if (Utils.isNetworkConnectedAvail(getContext()))
                    {
                        // Shown here and cancelled later by addreq's callback, or by the reload it
                        // triggers.
                        loader.show();
                        addreq();
                    }
                    else
                    {
                        SnackBar.ShowSnackbar(Dashboard.rlparent,"No Internet Connection",getActivity());
                    }
                    // The dialog closes whether or not a request was sent.
                    dialog2.dismiss();
                }
            }
        });

        if (Data!=null)
        {
            Data.clear();
        }
        // First fetch, for page 0.
        if (Utils.isNetworkConnectedAvail(getContext()))
        {
            loader.show();
            getlist();
        }
        else
        {
            SnackBar.ShowSnackbar(Dashboard.rlparent,"No Internet Connection",getActivity());
        }
        recyclerview_scroller();

        return view;
    }

    // Loads the next page when scrolled down to the end of the list
    private void recyclerview_scroller()
    {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                // Saved on every scroll event, including upward ones.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
                Boolean isNetwork = Utils.isNetworkConnectedAvail(getContext());

                // Only downward scrolls with a network connection can trigger a new page.
                if (isNetwork &&dy > 0)
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (loading)
                    {
                        // Example: 10 rows visible, first visible position 40, 50 items in total;
                        // 10 + 40 = 50 >= 50, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount)
                        {
                            // Cleared before the request so later scroll events do not queue
                            // duplicate fetches until the callback sets it true again.
                            loading = false;
                            bottom_layout.setVisibility(View.VISIBLE);
                            if (Utils.isNetworkConnectedAvail(getContext()))
                            {
                                getlist();
                            }
                            else
                            {
                                SnackBar.ShowSnackbar(Dashboard.rlparent,"No Internet Connection",getActivity());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the dialog's message with the user id and token, passing the auth key under
     * "Authentication". On Success it stores the returned balance, resets index and Data and
     * reloads page zero. On Fail it redraws the current list and shows the server's message. A
     * null body or a network failure only hides the loader.
     */
    private void addreq()
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication",auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The text is read here while building the request, before the apply handler dismisses the
        // dialog.
        getaddcallme_dto.MOBILEAPPLICATION mobileapplication=new getaddcallme_dto.MOBILEAPPLICATION(userId,AlertDialog2.msg.getText().toString(),token);
        Call<getaddcallmeres_dto> call = service.getresaddcallme(map, new getaddcallme_dto(mobileapplication));
        call.enqueue(new Callback<getaddcallmeres_dto>()
        {
            @Override
            public void onResponse(Call<getaddcallmeres_dto> call, Response<getaddcallmeres_dto> response)
            {
                getaddcallmeres_dto dto=response.body();
                if (dto==null)
                {
                    loader.cancel();
                    return;
                }
                if (dto.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    // The same balance key is also updated by getlist on each successful page.
                    preferences.edit().putString("currentBalance", dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    index=0;
                    if (Data!=null)
                    {
                        Data.clear();
                    }
                    // The loader stays visible; runAdapter cancels it when the reloaded page
                    // arrives.
                    getlist();
                }
                else if (dto.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    runAdapter(Data);
                    loader.cancel();
                    String msg=dto.getMOBILEAPPLICATION().getMessage();
                    // Any exception from showing the snackbar is caught and ignored, so the
                    // callback still completes.
                    try
                    {
                        SnackBar.ShowSnackbar(Dashboard.rlparent,msg,getActivity());
                    }
                    catch (Exception e){}

                }
            }

            @Override
            public void onFailure(Call<getaddcallmeres_dto> call, Throwable t)
            {
                loader.cancel();
            }
        });
    }

    /**
     * Requests the page numbered by index, sent as a string (index 0 becomes "0"). On Success it
     * appends that page's records to Data, rebuilds the adapter and increments index, so the next
     * call asks for page 1.
     */
    private void getlist()
    {
        String Index=Integer.toString(index);

        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication",auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getcallme_dto.MOBILEAPPLICATION mobileapplication=new getcallme_dto.MOBILEAPPLICATION(userId,Index,token);
        Call<getcallmeres_dto> call = service.getrescallme(map, new getcallme_dto(mobileapplication));
        call.enqueue(new Callback<getcallmeres_dto>() {
            @Override
            public void onResponse(Call<getcallmeres_dto> call, Response<getcallmeres_dto> response)
            {
                getcallmeres_dto callmeres_dto = response.body();
                // A null body hides the loader and footer and re-enables scroll loading without
                // changing index, so the same page is requested next time.
                if (callmeres_dto==null)
                {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    loading=true;
                    return;
                }
                if (callmeres_dto.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    preferences.edit().putString("currentBalance", callmeres_dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    // Records are appended after earlier pages in the order the server returns
                    // them.
                    for (int i = 0; i < callmeres_dto.getMOBILEAPPLICATION().getRecord().size(); i++)
                    {
                        Data.add(callmeres_dto.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    runAdapter(Data);
                    // Advanced only on Success; after Fail the same page number is sent again.
                    index++;
                }
                else if (callmeres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    String msg=callmeres_dto.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent,msg,getActivity());
                }

                // Reached after Success, Fail or any other response value, re-enabling
                // scroll-triggered loading.
                loading=true;
            }

            @Override
            public void onFailure(Call<getcallmeres_dto> call, Throwable t)
            {
                loader.cancel();
                bottom_layout.setVisibility(View.GONE);
                loading=true;
            }
        });
    }

    /**
     * Builds a new adapter over the full accumulated list on every call rather than updating the
     * existing one. It then hides the loader and footer and restores the last saved scroll state.
     */
    private void runAdapter(List<getcallmeres_dto.Record> Data)
    {
        call_me_adapter adapter = new call_me_adapter(getContext(),Data);
        rv.setAdapter(adapter);
        loader.cancel();
        bottom_layout.setVisibility(View.GONE);
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The static fields are cleared only if they still point to this fragment's dialog. If
        // another instance has since built a dialog, its views are left in place.
        if (AlertDialog2.apply == dialog2.findViewById(R.id.send))
        {
            AlertDialog2.msg = null;
            AlertDialog2.close = null;
            AlertDialog2.apply = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Applies the font replacement across the whole inflated view tree once the activity
        // exists.
        ReplaceFont.replaceFonts((ViewGroup) getView());
    }

    /**
     * Dialog with a message field, a close control and a send button. Its constructor publishes
     * these views into static fields so the fragment can reach them, and each new instance
     * overwrites the previous ones.
     */
    public static class AlertDialog2 extends Dialog
    {
        public static TextInputEditText msg;
        public static RelativeLayout close;
        public static Button apply;

        public AlertDialog2(Context context, int i)
        {
            super(context,i);
            setContentView(R.layout.dialog_callme);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close=(RelativeLayout) findViewById(R.id.back);
            apply=(Button) findViewById(R.id.send);
            msg=(TextInputEditText) findViewById(R.id.msg);
        }
    }
}
