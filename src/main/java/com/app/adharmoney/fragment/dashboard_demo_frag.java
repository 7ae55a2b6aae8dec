/*
 * Builds a dashboard screen for a user who is not signed in. Every service tile, the scan button,
 * the notification bell and the money-transfer entry only open the Login activity with the extra
 * "from_" set to "demo". On creation it marks the home tab in the host Dashboard's bottom bar and
 * reads cached profile values from the "Mypreference" store. When online, it calls getbal for news
 * and banner data; that fills banner_list and calls setBAnner, which starts an auto-rotating pager
 * driven by SliderTimer, while getAds is fired lazily from the scroll listener once the ad row is
 * on screen. The fragment writes into static views and flags held by Dashboard (tab rows, footer
 * icons, shimmer container, isAd), so those must be non-null before onCreateView runs.
 */
package com.app.adharmoney.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.Login;
import com.app.adharmoney.Classes.Clock_SpinTransformation;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.CustomPagerAdapter2;
import com.app.adharmoney.Classes.CustomPagerAdapter_ads;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Classes.ViewPagerCustomDuration;
import com.app.adharmoney.Dto.Response.adlist_res;
import com.app.adharmoney.Dto.Response.getbaldemo_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class dashboard_demo_frag extends Fragment {

    ViewPagerCustomDuration mViewPager;
    CustomLoader loader;
    /**
     * Banner pages for CustomPagerAdapter2; getbal refills it with one map per banner holding only
     * the key "imgUrl".
     */
    ArrayList<HashMap<String,String>> banner_list = new ArrayList<>();
    /**
     * Ad pages for CustomPagerAdapter_ads; getAds refills it with maps keyed "imgUrl", "webUrl",
     * "title" and "desc".
     */
    ArrayList<HashMap<String,String>> ad_list = new ArrayList<>();
    CustomPagerAdapter2 mCustomPagerAdapter;
    /**
     * Static and assigned in onCreateView, then used by getbal to cache the news text and banner
     * JSON, so getbal must not run before the view is created.
     */
    public static SharedPreferences preferences;
    String name,UserType,parentId,news;
    TextView msg;
    Handler handler;
    /**
     * Drives banner auto-rotation; setBAnner cancels any earlier instance before making a new one
     * and onDestroyView cancels and clears it, so this fragment runs at most one rotation task.
     */
    Timer swipeTimer;
    View view;
    WormDotsIndicator dotsIndicator;
    LinearLayout cv_dth,dth_con,dth_Ser,payout,pan,prepaid,postpaid,dth,electricity,insurance,gas,fastag,loan,water,aeps,balance;
    RelativeLayout explore,scan_ll,rl,rl2,rl_Ad,transll,bell,NotiCount;
    LinearLayout moneyTransfer;
    /**
     * Gate read by the bill and recharge tiles: while true those taps do nothing. This class only
     * reads it and never changes it.
     */
    public static Boolean isOpen=false;
    public static View shadowvw;
    TextView nametv,blnc,tv1,tv2,tv3;
    NestedScrollView sv;
    CustomPagerAdapter_ads customPagerAdapterAds;
    ViewPager mViewPager2;
    ImageView wallet;
    ProgressBar small_loader;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        view =inflater.inflate(R.layout.dashboard_demo,container,false);

        // Swaps the process-wide SERIF typeface for a bundled font asset before the views are
        // styled; onActivityCreated then applies fonts across this view tree.
        ReplaceFont.ReplaceDefaultFont(getContext(),
                "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        mViewPager=view.findViewById(R.id.pager);
        msg=view.findViewById(R.id.msg);
        NotiCount=view.findViewById(R.id.noticount);
        rl_Ad=(RelativeLayout)view.findViewById(R.id.rl_Ad);
        loan=view.findViewById(R.id.loan_);
        cv_dth=(LinearLayout)view.findViewById(R.id.cv3);
        dth_con=(LinearLayout)view.findViewById(R.id.dth_conn);
        dth_Ser=(LinearLayout)view.findViewById(R.id.dth_ser);
        prepaid=(LinearLayout)view.findViewById(R.id.prepaid);
        aeps=(LinearLayout)view.findViewById(R.id.aeps);
        electricity=(LinearLayout)view.findViewById(R.id.electricity);
        balance=(LinearLayout)view.findViewById(R.id.blnc);
        dth=(LinearLayout)view.findViewById(R.id.dth);
        payout=view.findViewById(R.id.payout);
        pan=view.findViewById(R.id.pan);
        gas=(LinearLayout)view.findViewById(R.id.gas);
        scan_ll=(RelativeLayout)view.findViewById(R.id.scanll);

        dotsIndicator = view.findViewById(R.id.worm_dots_indicator);
        // Published to Dashboard so the ad callbacks in getAds can stop and hide the shimmer
        // placeholder through the static reference.
        Dashboard.mShimmerViewContainer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);
        sv=(NestedScrollView)view.findViewById(R.id.sv);
        moneyTransfer=view.findViewById(R.id.money);
        rl=view.findViewById(R.id.rl);
        rl2=view.findViewById(R.id.rlll);
        bell=view.findViewById(R.id.bell);
        transll=view.findViewById(R.id.transll);
        tv1=view.findViewById(R.id.tv1);
        tv2=view.findViewById(R.id.tv2);
        tv3=view.findViewById(R.id.tv3);
        postpaid=(LinearLayout)view.findViewById(R.id.postpaid);
        fastag=(LinearLayout)view.findViewById(R.id.fastag_);

        insurance=(LinearLayout)view.findViewById(R.id.insurance);

        shadowvw=(View)view.findViewById(R.id.shadowView);
        nametv=view.findViewById(R.id.amountRangeTv);
        blnc=(TextView)view.findViewById(R.id.balance);
        wallet=(ImageView) view.findViewById(R.id.wallet);
        small_loader=(ProgressBar)view.findViewById(R.id.loaderSmall);
        mViewPager2=(ViewPager)view.findViewById(R.id.pager2);


        // Resetting the flag lets the scroll listener request ads again for this fresh view,
        // because it fetches only while the value is not "yes".
        Dashboard.isAd="";

        // Full-screen translucent loader; in this class it is never shown, only cancelled in
        // getbal's onFailure.
        loader=new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);




        // The static field keeps this private store so the getbal callbacks can write to it later.
        preferences=getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        // Cached profile values that are null when the keys were never written; news is
        // overwritten by getbal after a successful response.
        name=preferences.getString("name",null);
        UserType=preferences.getString("userType",null);
        parentId=preferences.getString("parentId",null);
        news=preferences.getString("news",null);






        // scrollBounds is reused by getLocalVisibleRect, which overwrites it with the ad row's
        // visible rectangle and returns true if any pixel of the row is on screen.
        Rect scrollBounds = new Rect();
        sv.getHitRect(scrollBounds);
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the scan
        // button never auto-hides and getAds is never triggered from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    if (rl_Ad.getLocalVisibleRect(scrollBounds)) {
                        // Any portion of the ad view, even a single pixel, is within the visible window
                        if (Dashboard.isAd!=null||!Dashboard.isAd.isEmpty()) {
                            // Each scroll event while the row is visible and the flag is not "yes"
                            // starts the shimmer and issues another ad request; this class never
                            // sets the flag to "yes", so here repeated scrolls keep repeating the
                            // request.
                            if (!Dashboard.isAd.contentEquals("yes")) {
                                Dashboard.mShimmerViewContainer.startShimmerAnimation();
                                if (Utils.isNetworkConnectedAvail(getContext())) {
                                    getAds();
                                } else {
                                    SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
                                }
                            }
                        }
                    }
                    // Hide the scan button while scrolling down, show it again at the top
                    if (((scrollY - oldScrollY) > 0)) {
                        // Example: oldScrollY 100 to scrollY 120 gives 20 > 0, so a visible button
                        // fades out; the VISIBLE check stays true during the 500 ms fade, so
                        // further scroll events restart it until onAnimationEnd sets GONE.
                        if (scan_ll.getVisibility()==View.VISIBLE)
                            viewGoneAnimator(scan_ll);

                    } else if (scrollY ==0 ) {

                        // Scrolling up without reaching the top leaves the button hidden; it
                        // returns only when scrollY is exactly 0.
                        if (scan_ll.getVisibility()==View.GONE)
                            viewVisibleAnimator(scan_ll);
                    }

                }
            });
        }
        // Marks the home tab as selected in the host's bottom bar: only the first indicator row
        // stays visible and only the home icon gets the dark primary tint, the other four use the
        // footer colour.
        Dashboard.rl1.setVisibility(View.VISIBLE);
        Dashboard.rl2.setVisibility(View.INVISIBLE);
        Dashboard.rl3.setVisibility(View.INVISIBLE);
        Dashboard.rl4.setVisibility(View.INVISIBLE);
        Dashboard.rl5.setVisibility(View.INVISIBLE);
        Dashboard.home_img.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        Dashboard.contact.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        Dashboard.report.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        Dashboard.history.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        Dashboard.setting.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        // Without a connection no request is made, so the small loader and balance row keep
        // whatever visibility the layout gives them.
        if (Utils.isNetworkConnectedAvail(getContext())){
            getbal();
        }
        else {
            SnackBar.ShowSnackbar(rl,"No Internet Connection",getActivity());
        }


        // These first entry points open Login unconditionally, each carrying from_ = "demo".
        aeps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getContext(), Login.class);
                i.putExtra("from_","demo");
                startActivity(i);

            }
        });

        loan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getContext(), Login.class);
                i.putExtra("from_","demo");
                startActivity(i);
            }
        });


        payout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getContext(), Login.class);
                i.putExtra("from_","demo");
                startActivity(i);
            }
        });
        pan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getContext(), Login.class);
                i.putExtra("from_","demo");
                startActivity(i);
            }
        });

        scan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getContext(), Login.class);
                i.putExtra("from_","demo");
                startActivity(i);
            }
        });
        bell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getContext(), Login.class);
                i.putExtra("from_","demo");
                startActivity(i);
            }
        });
        moneyTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getContext(), Login.class);
                i.putExtra("from_","demo");
                startActivity(i);
            }
        });

        // The bill and recharge tiles from here down add the isOpen check: a tap is ignored while
        // the static flag is true.
        prepaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOpen) {
                    Intent i=new Intent(getContext(), Login.class);
                    i.putExtra("from_","demo");
                    startActivity(i);
                }
            }
        });

        postpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOpen) {
                    Intent i=new Intent(getContext(), Login.class);
                    i.putExtra("from_","demo");
                    startActivity(i);
                }
            }
        });

        dth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOpen) {
                    Intent i=new Intent(getContext(), Login.class);
                    i.putExtra("from_","demo");
                    startActivity(i);
                }

            }
        });

        electricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOpen) {
                    Intent i=new Intent(getContext(), Login.class);
                    i.putExtra("from_","demo");
                    startActivity(i);
                }
            }
        });
        gas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOpen) {
                    Intent i=new Intent(getContext(), Login.class);
                    i.putExtra("from_","demo");
                    startActivity(i);
                }
            }
        });


        insurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOpen) {
                    Intent i=new Intent(getContext(), Login.class);
                    i.putExtra("from_","demo");
                    startActivity(i);
                }

            }
        });

        fastag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOpen) {
                    Intent i=new Intent(getContext(), Login.class);
                    i.putExtra("from_","demo");
                    startActivity(i);
                }
            }
        });
        dth_Ser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOpen) {
                    Intent i=new Intent(getContext(), Login.class);
                    i.putExtra("from_","demo");
                    startActivity(i);
                }
            }
        });
        dth_con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOpen) {
                    Intent i=new Intent(getContext(), Login.class);
                    i.putExtra("from_","demo");
                    startActivity(i);
                }
            }
        });




        return view;
    }

    /**
     * Fades the view from opaque to transparent over 500 ms and sets it GONE only at the end, so
     * the layout collapses after the fade rather than before it.
     */
    private void viewGoneAnimator(final View v) {
        final AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
        animation1.setDuration(500);
        animation1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation an) {
            }

            public void onAnimationRepeat(Animation an) {
            }

            public void onAnimationEnd(Animation an) {
                v.setVisibility(View.GONE);
            }
        });
        v.startAnimation(animation1);
    }

    /**
     * Reverse of viewGoneAnimator: the view is made VISIBLE as the fade starts, because a GONE
     * view draws nothing and the 0 to 1 alpha change would never be seen.
     */
    private  void viewVisibleAnimator(final View v) {

        AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setDuration(500);
        animation1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation an) {

                v.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation an) {

            }

            public void onAnimationEnd(Animation an) {

            }
        });
        v.startAnimation(animation1);


    }



    /**
     * Runs after onCreateView, when getView() returns the inflated tree, so the font replacement
     * can walk every child.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) getView());
    }


    /**
     * Needs banner_list already filled and an attached context. With the delay 4000 and period
     * 6000 the first advance comes at 4 s, then at 10 s, 16 s and so on.
     */
    private void setBAnner(){
        mCustomPagerAdapter=new CustomPagerAdapter2(getContext(),banner_list);
        mViewPager.setPageTransformer(true, new Clock_SpinTransformation());
        mViewPager.setAdapter(mCustomPagerAdapter);
        dotsIndicator.setViewPager(mViewPager);
        handler = new Handler();
        // Cancelling first keeps a second getbal response from leaving two timers advancing the
        // same pager.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        swipeTimer = new Timer();
        swipeTimer.scheduleAtFixedRate(new SliderTimer(), 4000, 6000);
    }


    /**
     * Requests the ad list and fills the second pager. The shimmer is stopped and hidden on a null
     * body, an empty list, a "Fail" response or a network failure; any other response text leaves
     * the screen as it was.
     */
    private void getAds() {
        Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
        GetDataService service = retrofit.create(GetDataService.class);

        final Call<adlist_res> call = service.getresAdList();
        call.enqueue(new Callback<adlist_res>() {
            @Override
            public void onResponse(Call<adlist_res> call, Response<adlist_res> response) {
                adlist_res data = response.body();
                // Retrofit gives a null body for a non-2xx status, so an error response ends here.
                if (data == null) {
                    Dashboard.mShimmerViewContainer.stopShimmerAnimation();
                    Dashboard.mShimmerViewContainer.setVisibility(View.GONE);
                    return;
                }

                if (data.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    if (ad_list!=null){
                        ad_list.clear();
                    }
                    // ad_list is cleared just above, so repeated calls from the scroll listener
                    // rebuild the list instead of appending duplicates.
                    for (int i = 0; i < data.getMOBILEAPPLICATION().getRecords().size(); i++) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("imgUrl",data.getMOBILEAPPLICATION().getRecords().get(i).getImageUrl());
                        map.put("webUrl",data.getMOBILEAPPLICATION().getRecords().get(i).getWebUrl());
                        map.put("title",data.getMOBILEAPPLICATION().getRecords().get(i).getTitle());
                        map.put("desc",data.getMOBILEAPPLICATION().getRecords().get(i).getDescription());
                        ad_list.add(map);
                    }
                    if (ad_list.size() > 0) {
                        try {
                            customPagerAdapterAds = new CustomPagerAdapter_ads(getContext(),ad_list);
                            mViewPager2.setAdapter(customPagerAdapterAds);
                            dotsIndicator.setViewPager(mViewPager);

                            // offset in pixels
                            mViewPager2.setClipToPadding(false);

                            // With more than one ad, 10 px left and 60 px right padding plus
                            // clipToPadding false let part of the next page show beside the
                            // current one; a single ad fills the width.
                            if (ad_list.size() > 1) {
                                mViewPager2.setPadding(10, 0, 60, 0);
                            }
                            mViewPager2.setVisibility(View.VISIBLE);

                        }catch (Exception ignored){}
                    }
                    else {
                        Dashboard.mShimmerViewContainer.stopShimmerAnimation();
                        Dashboard.mShimmerViewContainer.setVisibility(View.GONE);
                    }

                } else if (data.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    Dashboard.mShimmerViewContainer.stopShimmerAnimation();
                    Dashboard.mShimmerViewContainer.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<adlist_res> call, Throwable t) {
                Dashboard.mShimmerViewContainer.stopShimmerAnimation();
                Dashboard.mShimmerViewContainer.setVisibility(View.GONE);

            }
        });


    }

    /**
     * Stops the rotation when the view goes away so SliderTimer no longer touches mViewPager;
     * nulling the field lets setBAnner's null check skip a second cancel.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root view must hold focus to receive key events, so it is made focusable and focused
        // on every resume before the listener is set.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed on both key down and key up, but onBackPressed runs only on
                // ACTION_UP, so one press triggers it once; other keys return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    if (event.getAction() == KeyEvent.ACTION_UP)
                        getActivity().onBackPressed();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Runs on the Timer's background thread, so the page change is posted to the UI thread; the
     * getActivity check skips ticks once the fragment is detached.
     */
    private class SliderTimer extends TimerTask {
        @Override
        public void run() {
            if (getActivity()!=null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Worked example with 3 banners: count - 1 is 2, so the pages go 0, 1,
                            // 2, and on the tick at page 2 the else branch wraps to 0. A null
                            // adapter or other error is swallowed and that tick is skipped.
                            if (mViewPager.getCurrentItem() < mViewPager.getAdapter().getCount() - 1) {
                                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                            } else {
                                mViewPager.setCurrentItem(0);
                                mViewPager.setCurrentItem(0, true);
                            }
                        }catch (Exception ignored){}
                    }
                });
            }
        }
    }




    /**
     * Calls the banner-and-news endpoint. On success it caches both in preferences, shows the news
     * and rebuilds the banner pager; on a null body, a "Fail" response or a network failure it
     * hides the small loader and shows the balance row.
     */
    private void getbal(){


        Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
        GetDataService service = retrofit.create(GetDataService.class);
        final Call<getbaldemo_dto> call = service.getGetBannerAndNews();
        call.enqueue(new Callback<getbaldemo_dto>() {
            @Override
            public void onResponse(Call<getbaldemo_dto> call, Response<getbaldemo_dto> response) {

                getbaldemo_dto data = response.body();
                // An error status gives a null body; the spinner is swapped for the balance row
                // and nothing is cached.
                if (data == null) {
                    small_loader.setVisibility(View.GONE);
                    balance.setVisibility(View.VISIBLE);
                    return;
                }
                if (data.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    news = data.getMOBILEAPPLICATION().getNews();
                    // commit writes synchronously; the banner text is stored so the block below
                    // can read it back from preferences and parse it.
                    preferences.edit().putString("news", news).commit();
                    preferences.edit().putString("banner_list", data.getMOBILEAPPLICATION().getBanner().toString()).commit();



                    small_loader.setVisibility(View.GONE);

                    try {
                        // From API 24 the platform Html.fromHtml with a mode flag is used and its
                        // styled result is set; below that the HtmlCompat result is turned into a
                        // String, so only plain text shows. setSelected(true) is what lets a
                        // TextView with marquee ellipsizing scroll.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            msg.setText(Html.fromHtml(news,Html.FROM_HTML_MODE_LEGACY));
                            msg.setSelected(true);
                        } else {
                            String htmlString = String.valueOf(HtmlCompat.fromHtml(news, HtmlCompat.FROM_HTML_MODE_LEGACY));
                            msg.setText(htmlString);
                            msg.setSelected(true);
                        }
                    }catch (Exception ignored){}

                    try {
                        // If the stored text is not a valid JSON array the constructor throws
                        // before clear, so banner_list keeps its old entries; a banner without
                        // "imgUrl" stops the loop with the banners parsed so far. setBAnner still
                        // runs in both cases.
                        JSONArray jsonArray = new JSONArray(preferences.getString("banner_list", null));
                        if (banner_list!=null){
                            banner_list.clear();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String imgUrl=jsonArray.getJSONObject(i).getString("imgUrl");

                            HashMap<String, String> map = new HashMap<>();
                            map.put("imgUrl",imgUrl);
                            banner_list.add(map);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // A late response after the fragment is detached skips the pager setup, since
                    // the adapter needs a context.
                    if (getContext()!=null)
                        setBAnner();

                } else if (data.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    small_loader.setVisibility(View.GONE);
                    balance.setVisibility(View.VISIBLE);
                    // The server's message is shown in the host Dashboard's root layout.
                    String message = data.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent,message,getActivity());



                }

            }

            @Override
            public void onFailure(Call<getbaldemo_dto> call, Throwable t) {
                // Only this path cancels loader; the other outcomes leave it untouched.
                loader.cancel();
                small_loader.setVisibility(View.GONE);
                balance.setVisibility(View.VISIBLE);
            }
        });

    }
}
