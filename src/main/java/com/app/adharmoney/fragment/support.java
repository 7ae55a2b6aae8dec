/*
 * Shows the support screen: a collapsible list of bank accounts fetched from the server, buttons
 * that open social-media links in a browser, and entries that swap in the call-us or mail-us
 * fragments through the host Dashboard. onCreateView reads credentials and the stored social links
 * from the "Mypreference" store, starts the bank-list request when online, and wires the click
 * handlers. The arrow row toggles the list with the static expand and collapse height animations,
 * tracked by the expand flag. onResume gives the root view key focus so Back swaps in
 * dashboard_frag.
 */
package com.app.adharmoney.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Adapter.bank_list_Adap;
import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getbanklist_dto;
import com.app.adharmoney.Dto.Response.Getbanklistres;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;

public class support extends Fragment {
    RecyclerView rvBank;
    ImageView imgarrow;
    /**
     * True while the bank list is open. It starts false and is flipped on each tap of imgll,
     * keeping the arrow rotation in step with the list.
     */
    Boolean expand;
    String auth_key,userId,token,fb,insta,twitter,youtube;
    CustomLoader loader;
    SharedPreferences preferences,freshprefs;
    RelativeLayout fb_btn,insta_btn,twitter_btn,youtube_btn,back,rl;
    LinearLayout call,mail,chat,feedback,imgll;
    LinearLayoutManager linearLayoutManager;
    View view;
    /**
     * Host activity, cast in onCreateView, so this fragment must be attached to a Dashboard for
     * the call and mail buttons to work.
     */
    Dashboard dashboard;

    /**
     * Measures v at wrap-content height, then grows its layout height from 1 up to that height. On
     * the final frame the height becomes WRAP_CONTENT, so the view can still resize with its
     * content later. Example: a 300 px target at density 2 runs for 150 ms and is 150 px tall
     * halfway through.
     */
    public static void expand(final View v)
    {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        // The height is set before the view becomes visible, so it does not appear at full size
        // before the first animation frame.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds()
            {
                // Returning true tells the animation framework that the view's bounds change, so
                // layout is redone on each frame.
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Shrinks v from its current measured height toward zero and sets it to GONE on the last frame
     * so it takes no space. The last shrunk height stays in the layout params; expand overwrites
     * it by measuring again. Example: 300 px at density 2 collapses over 150 ms.
     */
    public static void collapse(final View v)
    {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.support, container, false);
        // Replaces the default SERIF typeface with a bundled font asset before the views are
        // styled.
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader=new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        back=view.findViewById(R.id.back);
        rl=view.findViewById(R.id.rl);
        fb_btn=view.findViewById(R.id.fb_btn);
        insta_btn=view.findViewById(R.id.insta_btn);
        twitter_btn=view.findViewById(R.id.twitter_btn);
        youtube_btn=view.findViewById(R.id.youtube_btn);
        call=view.findViewById(R.id.call);
        mail=view.findViewById(R.id.mail);
        chat=view.findViewById(R.id.chatll);
        imgll=view.findViewById(R.id.imgll);
        imgarrow=view.findViewById(R.id.imgarrow);
        rvBank=view.findViewById(R.id.rv);

        // The list starts collapsed, so the first tap on imgll expands it.
        expand=false;

        linearLayoutManager=new LinearLayoutManager(getContext());
        rvBank.setLayoutManager(linearLayoutManager);
        dashboard = (Dashboard) getActivity();
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        twitter=preferences.getString(Constants.twitterurl,null);
        fb=preferences.getString(Constants.fburl,null);
        insta=preferences.getString(Constants.instaurl,null);
        youtube=preferences.getString(Constants.youtubeurl,null);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        // The bank list is requested only when a network is available. Otherwise a snackbar
        // appears on Dashboard.rlparent, and the list stays without an adapter.
        if (Utils.isNetworkConnectedAvail(getContext()))
        {
            loader.show();
            getDetails();
        }
        else
        {
            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
        }

        imgll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!expand) {
                    // The arrow turns 90 degrees on open and back on close. Because rotationBy is
                    // relative, it stays correct only while expand matches the list's real state.
                    imgarrow.animate().rotationBy(90).setDuration(100).start();
                    expand(rvBank);
                    expand=true;
                } else {
                    imgarrow.animate().rotationBy(-90).setDuration(100).start();
                    collapse(rvBank);
                    expand=false;
                }

            }
        });

        fb_btn.setOnClickListener(v -> {
            try{
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://" + fb));
                getContext().startActivity(browserIntent);
            }
            catch (Exception e){
            }
        });

        twitter_btn.setOnClickListener(view -> {
            try{
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://" + twitter));
                getContext().startActivity(browserIntent);
            }
            catch (Exception e)
            {
            }
        });

        insta_btn.setOnClickListener(view -> {
            try{
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://" + insta));
                getContext().startActivity(browserIntent);
            }
            catch (Exception e){
            }
        });

        youtube_btn.setOnClickListener(view -> {
            try{
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://" + youtube));
                getContext().startActivity(browserIntent);
            } catch (Exception e){
            }
        });

        // Call and mail swap in their fragments through the Dashboard's load_fragment, which keeps
        // this screen's host activity.
        call.setOnClickListener(v ->
                dashboard.load_fragment(new callus()));

        mail.setOnClickListener(v ->
                dashboard.load_fragment(new mailus()));

        // Back starts a new Dashboard activity instead of popping this fragment.
        back.setOnClickListener(v ->
                startActivity(new Intent(getContext(), Dashboard.class)));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is needed for the view to receive key events. Back swaps in dashboard_frag, and
        // only Back is consumed; other keys reach other handlers.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Back is consumed on both key-down and key-up so neither reaches the activity,
                // while the swap runs only on ACTION_UP, once per press.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP)
                        ((Dashboard) getContext()).load_firstfragment(new dashboard_frag());
                    return true;
                }
                return false;
            }

        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        ViewGroup vg = (ViewGroup) getView();
        ReplaceFont.replaceFonts(vg);
    }

    /**
     * Posts userId and token with the auth key header to fetch the bank list. On Success it saves
     * the current balance and fills rvBank with a bank_list_Adap over the returned account
     * details. On Fail it shows the server's message, and a null body or a network failure just
     * hides the loader.
     */
    private void getDetails()
    {
        HashMap<String,String> header_auth = new HashMap<>();
        header_auth.put("Authentication", auth_key);
        GetDataService request = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getbanklist_dto.MOBILEAPPLICATION obj = new getbanklist_dto.MOBILEAPPLICATION(userId, token);
        getbanklist_dto bankListReq = new getbanklist_dto(obj);
        Call<Getbanklistres> bankListCall= request.getresBanklist(header_auth,bankListReq);

        bankListCall.enqueue(new Callback<Getbanklistres>() {
            @Override
            public void onResponse(Call<Getbanklistres> call, retrofit2.Response<Getbanklistres> response)
            {
                Getbanklistres res=response.body();
                if (res == null) {
                    loader.cancel();
                    return;
                }

                if(res.getMobileApplication().getResponse().equals("Success"))
                {
                    // commit writes the balance synchronously, so it is stored before the adapter
                    // is built.
                    preferences.edit().putString("currentBalance",res.getMobileApplication().getCurrentBalance().toString()).commit();
                    bank_list_Adap bankListAdap=new bank_list_Adap(getContext(),res.getMobileApplication().getaccountDetais());
                    rvBank.setAdapter(bankListAdap);
                    loader.cancel();
                }
                else if(res.getMobileApplication().getResponse().equals("Fail"))
                {
                    loader.cancel();
                    String msg = res.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent, msg, getActivity());
                }
            }

            @Override
            public void onFailure(Call<Getbanklistres> call, Throwable t)
            {
                // A network failure hides the loader without any message, so the list simply stays
                // empty.
                loader.cancel();
            }
        });
    }
}
