/*
 * Builds the dashboard home screen. It reads the cached profile, balances, news HTML and banner
 * JSON from the "Mypreference" shared preferences, shows them, and wires each service tile to the
 * activity or child fragment it opens. Server data arrives through asynchronous Retrofit calls:
 * getbal runs on every resume and rewrites that cache before redrawing, getAds runs once per view
 * when the ad strip first scrolls on screen, and checkOnboard, getURL and make_payment run from
 * taps. The three nested Dialog classes expose their widgets through static fields, which
 * onCreateView binds after constructing them. The fragment also writes to static views and flags
 * of Dashboard, so it needs that activity as its host, and a java.util.Timer pages the banner
 * until onDestroyView cancels it.
 */
package com.app.adharmoney.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.adharmoney.Activity.Addmoney;
import com.app.adharmoney.Activity.AllBillPayment_B_Conect;
import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.Google_play;
import com.app.adharmoney.Activity.Login;
import com.app.adharmoney.Activity.MAtm.Activity_mATM;
import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Activity.Notification;
import com.app.adharmoney.Activity.Operator;
import com.app.adharmoney.Activity.Pan_card;
import com.app.adharmoney.Activity.Payout;
import com.app.adharmoney.Activity.QRCode;
import com.app.adharmoney.Activity.Remitter_number;
import com.app.adharmoney.Activity.WebView_aeps;
import com.app.adharmoney.Activity.activity_aeps;
import com.app.adharmoney.Adapter.vertical_proAdapter;
import com.app.adharmoney.Classes.Clock_SpinTransformation;
import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.CustomPagerAdapter2;
import com.app.adharmoney.Classes.CustomPagerAdapter_ads;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Classes.ViewPagerCustomDuration;
import com.app.adharmoney.Dto.Request.UserOnboardingReq;
import com.app.adharmoney.Dto.Request.affiliate_req;
import com.app.adharmoney.Dto.Request.getbal_dto;
import com.app.adharmoney.Dto.Request.payForId_dto;
import com.app.adharmoney.Dto.Request.product_req_dto;
import com.app.adharmoney.Dto.Response.UserOnboardingRes;
import com.app.adharmoney.Dto.Response.affiliate_res_dto;
import com.app.adharmoney.Dto.Response.getbalres_dto;
import com.app.adharmoney.Dto.Response.payForIdres_dto;
import com.app.adharmoney.Dto.Response.productlist_res;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.Network.RetrofitClientInstanceAeps;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.spiddekauga.android.ui.showcase.MaterialShowcaseView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimerTask;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.listeners.OnParticleSystemUpdateListener;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The public static fields are reachable from other classes and are reassigned whenever a view is
 * created or a balance is fetched. isOpen is only read here: while it is true, the insurance,
 * Google Play, recharge, DTH, PAN and CMS tiles ignore taps.
 */
public class dashboard_frag extends Fragment {
    LinearLayout pan, bbps, cv_dth, cv_google, prepaid, postpaid, insurance_new, adduser, dth, payout, moneyTransfer,
            cms, kyc, seeAll, seeLess,
            balance, mAtm, aeps, googleplay, hotel;
    String name, currentBalance, UserType, auth_key, userId, token, parentId, news, aepsbal;
    TextView nametv, tv1, tv2, tv3, blnc, msg, aepsbalance;
    RelativeLayout add_5, add_10, add_15, add_other, NotiCount, transll, explore, cv, rl,
            scan_ll, rl2, rl_Ad, bell;
    ViewPagerCustomDuration mViewPager;
    ViewPager mViewPager2;
    LinearLayoutManager linearLayoutManager;
    CustomPagerAdapter2 mCustomPagerAdapter;
    CustomPagerAdapter_ads customPagerAdapterAds;
    public static SharedPreferences preferences;
    NestedScrollView sv;
    dashboard_frag.AlertDialog dialog;
    dashboard_frag.AlertDialog2 dialog2;
    CustomLoader loader;
    Handler handler;
    java.util.Timer sliderTimer;
    RecyclerView vertical_list;
    /**
     * Unread notification count loaded from preferences. Zero or less hides the badge, and the
     * bell handler resets it to zero.
     */
    int count;
    /**
     * True once the balance card starts to reveal. Only the end of the shrink animation sets it
     * back to false, so during the 400 ms shrink it still reads true.
     */
    Boolean isExpand = false;
    ImageView logo, wallet;
    public static View shadowvw;
    public static Boolean isOpen = false;
    public static String isTransferPin;
    ProgressBar small_loader;
    public static String mob = "";
    Dashboard dashboard;
    WormDotsIndicator dotsIndicator;
    View view;
    /**
     * Each entry maps "imgUrl" to a banner image. The list is cleared and refilled in place rather
     * than replaced, both here and in getbal.
     */
    ArrayList<HashMap<String, String>> banner_list = new ArrayList<>();
    /**
     * Each ad entry holds "imgUrl", "webUrl", "title" and "desc", copied from the product list
     * response in getAds.
     */
    ArrayList<HashMap<String, String>> ad_list = new ArrayList<>();
    dashboard_frag.AlertDialog_cms dialogcms;
    /**
     * The last product list response. vertical_proAdapter receives the whole object, not just its
     * category list.
     */
    productlist_res model;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false and kept in a field, because onResume installs its Back
        // key listener on this root.
        view = inflater.inflate(R.layout.dashboard, container, false);

        // The dialogs are built before any listener is bound. Each constructor overwrites the
        // static widget fields of its class, and the listeners bound at the end of this method dereference those
        // fields.
        dialog = new dashboard_frag.AlertDialog(getContext(), R.style.ThemeDialogCustom);
        dialog2 = new dashboard_frag.AlertDialog2(getContext(), R.style.ThemeDialogCustom);
        dialogcms = new dashboard_frag.AlertDialog_cms(getContext(), R.style.ThemeDialogCustom);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        mViewPager = (ViewPagerCustomDuration) view.findViewById(R.id.pager);//top view page
        msg = view.findViewById(R.id.msg);
        cms = view.findViewById(R.id.cms);
        logo = view.findViewById(R.id.logo);
        NotiCount = view.findViewById(R.id.noticount);
        vertical_list = view.findViewById(R.id.vertical_list);
        bbps = view.findViewById(R.id.bbps);
        cv_dth = view.findViewById(R.id.cv3);
        cv_google = view.findViewById(R.id.cv4);
        NotiCount = view.findViewById(R.id.noticount);
        rl_Ad = view.findViewById(R.id.rl_Ad);
        adduser = view.findViewById(R.id.adduser);
        kyc = view.findViewById(R.id.kyc);
        prepaid = view.findViewById(R.id.prepaid);
        pan = view.findViewById(R.id.pan);
        insurance_new = view.findViewById(R.id.insurance_new);
        mAtm = view.findViewById(R.id.microatm);
        aepsbalance = view.findViewById(R.id.aepsbal);
        scan_ll = view.findViewById(R.id.scanll);
        aeps = view.findViewById(R.id.aeps);
        balance = view.findViewById(R.id.blnc);
        dth = view.findViewById(R.id.dth);
        payout = view.findViewById(R.id.payout);
        // The shimmer placeholder is stored in a static field of Dashboard. The scroll listener
        // starts it, and every getAds outcome that hides it reaches it through that field.
        Dashboard.mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);
        sv = (NestedScrollView) view.findViewById(R.id.sv);
        moneyTransfer = view.findViewById(R.id.money);
        rl = view.findViewById(R.id.rl);
        rl2 = view.findViewById(R.id.rlll);
        bell = view.findViewById(R.id.bell);
        transll = view.findViewById(R.id.transll);
        cv = view.findViewById(R.id.card);
        add_5 = view.findViewById(R.id.add1);
        add_10 = view.findViewById(R.id.add2);
        add_15 = view.findViewById(R.id.add3);
        add_other = view.findViewById(R.id.add4);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        postpaid = view.findViewById(R.id.postpaid);
        // Exposed statically, so other classes can reach the shadow view of the most recently
        // created dashboard view.
        shadowvw = view.findViewById(R.id.shadowView);
        nametv = view.findViewById(R.id.amountRangeTv);
        blnc = view.findViewById(R.id.balance);
        wallet = view.findViewById(R.id.wallet);
        small_loader = view.findViewById(R.id.loaderSmall);
        mViewPager2 = (ViewPager) view.findViewById(R.id.pager2);//Middle view page
        dotsIndicator = view.findViewById(R.id.worm_dots_indicator);
        googleplay = view.findViewById(R.id.googleplay);
        hotel = view.findViewById(R.id.hotel);
        // The cast throws ClassCastException if the host is any other activity type. The static
        // Dashboard fields used below assume that host.
        dashboard = (Dashboard) getActivity();
        // Clearing the flag lets the ads and categories load once per view creation, on the first
        // scroll that brings rl_Ad on screen. The scroll listener's check compares it against "yes".
        Dashboard.isAd = "";

        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // The static preferences field is assigned here, so other classes that read
        // dashboard_frag.preferences see it only after a view has been created.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // The bell handler writes the same key.
        count = preferences.getInt(Constants.noti_count, 0);
        if (count > 0) {
            NotiCount.setVisibility(View.VISIBLE);
        } else {
            NotiCount.setVisibility(View.GONE);
        }

        // Every key defaults to null when it is absent. userType has to be present, because
        // UserType is dereferenced unguarded two lines below.
        name = preferences.getString("name", null);
        currentBalance = preferences.getString("currentBalance", null);
        aepsbal = preferences.getString(Constants.aepsBalance, null);
        UserType = preferences.getString("userType", null);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        parentId = preferences.getString("parentId", null);
        news = preferences.getString("news", null);
        mob = preferences.getString("mob", null);
        // Spaces are removed because FCM topic names cannot contain them. For example, a type "A
        // B" subscribes to topic "AB".
        String type = UserType.replace(" ", "");
        FirebaseMessaging.getInstance().subscribeToTopic(type)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // The success flag is read but nothing acts on it, so a failed
                        // subscription has no visible effect on this screen.
                        boolean isDone = task.isSuccessful();

                    }
                });

        // This is an exact, case-sensitive match. Every other user type keeps the add-user tile.
        if (UserType.contentEquals("Retailer")) {
            adduser.setVisibility(View.GONE);
        }
        linearLayoutManager = new LinearLayoutManager(getContext());
        vertical_list.setLayoutManager(linearLayoutManager);

        try {
            if (getActivity() != null) {

                // The 800 ms delay gives the wallet icon time to be laid out before the showcase
                // targets it. setSingleUse("1") lets the library show this hint only once under
                // that id. The try around this block covers only the scheduling; anything thrown
                // inside run() happens later on the main loop, outside this catch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        new MaterialShowcaseView.Builder(dashboard)
                                .setTarget(wallet)
                                .setTitleText("Add Money")
                                .setBackgroundColor(Color.argb(255, 14, 78, 241))
                                .setDismissBackgroundColor(Color.argb(255, 0, 186, 242))
                                .setContentText("Add money to your wallet through UPI/Credit/Debit Card")
                                .setDismissText("Got It")
                                .setSingleUse("1")
                                .show();
                    }
                }, 800);
            }
        } catch (Exception e) {
        }
        // getLocalVisibleRect overwrites this rect in place on every call, so the bounds from
        // getHitRect are replaced on the first scroll. Only the boolean result in the scroll listener is used.
        Rect scrollBounds = new Rect();
        sv.getHitRect(scrollBounds);
        // View.setOnScrollChangeListener needs API 23. Below Marshmallow, neither the lazy ad load
        // nor the hiding and showing of the scan button happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // getLocalVisibleRect returns true as soon as any part of rl_Ad is on screen,
                    // so the ads load as the strip starts to appear.
                    if (rl_Ad.getLocalVisibleRect(scrollBounds)) {
                        // Setting "yes" before the request makes it fire only once per view. Each
                        // failure path in getAds resets the flag to "", so a later scroll that
                        // shows rl_Ad retries.
                        if ((Dashboard.isAd != null || !Dashboard.isAd.isEmpty()) && !Dashboard.isAd.contentEquals("yes")) {
                            Dashboard.isAd = "yes";
                            Dashboard.mShimmerViewContainer.startShimmerAnimation();
                            getAds();
                        }
                    }
                    // Any downward scroll (scrollY increasing) fades the scan button out. It
                    // returns only when the view is back at the very top, with scrollY exactly 0,
                    // not on every upward scroll.
                    if (scrollY - oldScrollY > 0) {
                        if (scan_ll.getVisibility() == View.VISIBLE) {
                            viewGoneAnimator(scan_ll);
                        }
                    } else if (scrollY == 0) {
                        if (scan_ll.getVisibility() == View.GONE) {
                            viewVisibleAnimator(scan_ll);
                        }
                    }
                }
            });
        }

        // Marks home as the selected tab in the host's bottom bar. Only rl1 stays visible,
        // home_img is tinted primary dark, and the other four icons get the footer colour. These
        // Dashboard statics must already be set when this view is created.
        Dashboard.rl1.setVisibility(View.VISIBLE);
        Dashboard.rl2.setVisibility(View.INVISIBLE);
        Dashboard.rl3.setVisibility(View.INVISIBLE);
        Dashboard.rl4.setVisibility(View.INVISIBLE);
        Dashboard.rl5.setVisibility(View.INVISIBLE);
        Dashboard.home_img.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
        Dashboard.contact.setColorFilter(getResources().getColor(R.color.footericon), android.graphics.PorterDuff.Mode.SRC_IN);
        Dashboard.report.setColorFilter(getResources().getColor(R.color.footericon), android.graphics.PorterDuff.Mode.SRC_IN);
        Dashboard.history.setColorFilter(getResources().getColor(R.color.footericon), android.graphics.PorterDuff.Mode.SRC_IN);
        Dashboard.setting.setColorFilter(getResources().getColor(R.color.footericon), android.graphics.PorterDuff.Mode.SRC_IN);

        // Cached values are shown as they are. A missing balance prints "₹ null" until getbal
        // replaces it.
        nametv.setText(name);
        blnc.setText("₹ " + currentBalance);
        aepsbalance.setText("₹ " + aepsbal);
        // News is HTML. From API 24 the two-argument Html.fromHtml is used; older devices go
        // through HtmlCompat, and there the result is turned into a plain String, which drops its
        // styling. Any exception while parsing is swallowed and leaves msg unchanged.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                msg.setText(Html.fromHtml(news, Html.FROM_HTML_MODE_LEGACY));
                // Selecting the TextView is what lets a marquee-ellipsized text start scrolling.
                msg.setSelected(true);
            } else {
                String text = HtmlCompat.fromHtml(news, HtmlCompat.FROM_HTML_MODE_LEGACY) + "";
                msg.setText(text);
                msg.setSelected(true);
            }
        } catch (Exception e) {
        }
        try {
            // The "banner_list" preference holds the JSON array text that getbal stores. Each
            // element's "imgUrl" is copied into a one-key map. A parse error is caught after
            // earlier elements were already added: with three elements where the second lacks
            // "imgUrl", the list keeps one entry.
            JSONArray array = new JSONArray(preferences.getString("banner_list", null));
            if (banner_list != null) {
                banner_list.clear();
            }
            for (int i = 0; i < array.length(); i++) {
                String urlimg = array.getJSONObject(i).getString("imgUrl");
                HashMap<String, String> temp = new HashMap<>();
                temp.put("imgUrl", urlimg);
                banner_list.add(temp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The pager adapter is built over the shared banner_list. getbal builds a fresh adapter
        // after refilling the list instead of reusing this one.
        mCustomPagerAdapter = new CustomPagerAdapter2(getContext(), banner_list);
        mViewPager.setPageTransformer(true, new Clock_SpinTransformation());
        mViewPager.setAdapter(mCustomPagerAdapter);
        dotsIndicator.setViewPager(mViewPager);

        dashboard = (Dashboard) getActivity();
        handler = new Handler();
        // The first tick comes after 4 s and then one every 6 s, on the Timer's own thread. A new
        // Timer is created for each view, because a cancelled Timer cannot be scheduled again.
        sliderTimer = new java.util.Timer();
        sliderTimer.scheduleAtFixedRate(new SliderTimer(), 4000, 6000);

        // The first tap reveals the card. A tap while it is expanded starts the shrink, and
        // isExpand is cleared only when that animation ends.
        balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isExpand) {
                    circularRevealCard(cv);
                    isExpand = true;
                } else if (isExpand) {
                    shirnkCircularReveal(cv);
                }
            }
        });

        adduser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dashboard.load_fragment(new frag_child_list());
            }
        });

        kyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked before the onboarding request. The loader shown here is
                // shown again inside checkOnboard, and each handled outcome cancels it.
                if (Utils.isNetworkConnectedAvail(getContext())) {
                    loader.show();
                    checkOnboard();
                } else {
                    SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
                }
            }
        });

        insurance_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a loader and asks the server for a URL. getURL opens the result in
                // WebView_aeps.
                if (!isOpen) {
                    loader.show();
                    getURL();
                }
            }
        });

        aeps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), activity_aeps.class);
                startActivity(intent);
            }
        });

        payout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), Payout.class);
                startActivity(intent);
            }
        });

        bbps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), AllBillPayment_B_Conect.class);
                startActivity(intent);
            }
        });

        scan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), QRCode.class);
                startActivity(intent);
            }
        });
        // transll is the overlay made visible with the card. Tapping it collapses the card, but
        // only while it is expanded.
        transll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isExpand) {
                    shirnkCircularReveal(cv);
                }
            }
        });
        // The three preset tiles pass the text currently shown in tv1, tv2 and tv3 as the "amount"
        // extra, so the label in the layout is the amount sent to Addmoney.
        add_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), Addmoney.class);
                intent.putExtra("amount", tv1.getText().toString());
                startActivity(intent);
            }
        });
        add_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), Addmoney.class);
                intent.putExtra("amount", tv2.getText().toString());
                startActivity(intent);
            }
        });
        add_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), Addmoney.class);
                intent.putExtra("amount", tv3.getText().toString());
                startActivity(intent);
            }
        });
        // The custom-amount tile passes a single space, not an empty string, as the amount.
        add_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), Addmoney.class);
                intent.putExtra("amount", " ");
                startActivity(intent);
            }
        });

        // The count is zeroed and committed before Notification opens. commit() writes
        // synchronously, so the zero is stored even if the process ends right after.
        bell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (count > 0) {
                    count = 0;
                    preferences.edit().putInt(Constants.noti_count, count).commit();
                    NotiCount.setVisibility(View.GONE);
                }
                Intent intent = new Intent(getContext(), Notification.class);

                startActivity(intent);
            }
        });

        mAtm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), Activity_mATM.class);
                startActivity(intent);
            }
        });

        moneyTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), Remitter_number.class);
                startActivity(intent);
            }
        });

        // The Google Play, prepaid, postpaid and DTH tiles differ only in target activity and in
        // the "serviceTypeName" extra that tells the shared screen which service it serves.
        googleplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOpen) {
                    Intent intent = new Intent(getContext(), Google_play.class);
                    intent.putExtra("serviceTypeName", "GooglePlay");
                    startActivity(intent);
                }
            }
        });

        prepaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOpen) {
                    Intent intent = new Intent(getContext(), Mobile_Recharge.class);
                    intent.putExtra("serviceTypeName", "Prepaid");
                    startActivity(intent);
                }
            }
        });
        postpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOpen) {
                    Intent intent = new Intent(getContext(), Mobile_Recharge.class);
                    intent.putExtra("serviceTypeName", "Postpaid");
                    startActivity(intent);
                }
            }
        });
        dth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOpen) {
                    Intent intent1 = new Intent(getContext(), Operator.class);
                    intent1.putExtra("serviceTypeName", "DTH");
                    startActivity(intent1);
                }
            }
        });
        pan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOpen) {
                    Intent intent1 = new Intent(getContext(), Pan_card.class);
                    startActivity(intent1);
                }
            }
        });
        // The CMS dialog was built at the top of onCreateView. Its option handlers are bound below
        // through the static fields of AlertDialog_cms.
        cms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOpen) {
                    dialogcms.show();
                }
            }
        });

        // The dialog views are static fields of the nested dialog classes, so these listeners
        // attach to whichever AlertDialog_cms, AlertDialog or AlertDialog2 instance was
        // constructed last. They must be bound after the dialogs built at the start of onCreateView exist, because the
        // static fields are null until a constructor has run.
        dashboard_frag.AlertDialog_cms.biller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dashboard_frag.AlertDialog_cms.biller_img.setColorFilter(getContext().getResources().getColor(R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                dashboard_frag.AlertDialog_cms.ref_img.setColorFilter(getContext().getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
                String id = preferences.getString(Constants.bcId, null);
                if (id != null) {
                    Dashboard.getLocation(id, getContext(), getActivity(), dialogcms);
                } else {
                    SnackBar.ShowSnackbar(rl, "BC Id not found", getContext());
                }
            }
        });
        // The reference option only swaps the two tints. It starts no request.
        dashboard_frag.AlertDialog_cms.ref.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dashboard_frag.AlertDialog_cms.ref_img.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                dashboard_frag.AlertDialog_cms.biller_img.setColorFilter(getResources().getColor(R.color.unselectedcolor), android.graphics.PorterDuff.Mode.SRC_IN);
            }
        });
        // rl inside the CMS dialog acts as its close area.
        dashboard_frag.AlertDialog_cms.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogcms.dismiss();
            }
        });

        dashboard_frag.AlertDialog.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The confirmation closes the unpaid dialog first, then shows the loader for make_payment.
        // The make_payment callbacks cancel the loader.
        dashboard_frag.AlertDialog.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                loader.show();
                make_payment();

            }
        });
        return view;
    }

    /**
     * Posts userId and token to the onboarding endpoint through the AEPS Retrofit client, with the
     * auth key in an "Authentication" header. "Success" opens WebView_aeps on the returned onboard
     * URL, and "Fail" shows the server message. A null body, which Retrofit gives for non-2xx
     * responses, only hides the loader.
     */
    private void checkOnboard() {
        loader.show();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstanceAeps.getRetrofitInstanceforAeps().create(GetDataService.class);
        UserOnboardingReq.MobileApplication application = new UserOnboardingReq.MobileApplication(userId, token);
        UserOnboardingReq req = new UserOnboardingReq(application);
        Call<UserOnboardingRes> call = service.getUnboard(headers, req);
        call.enqueue(new Callback<UserOnboardingRes>() {
            @Override
            public void onResponse(Call<UserOnboardingRes> call, Response<UserOnboardingRes> response) {
                UserOnboardingRes res = response.body();
                if (res == null) {
                    loader.cancel();
                    return;
                }
                // Response strings are compared exactly and case-sensitively against "Success" and
                // "Fail".
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    loader.cancel();
                    Intent intent = new Intent(getContext(), WebView_aeps.class);
                    intent.putExtra("url", res.getMobileApplication().getOnboardUrl());
                    startActivity(intent);
                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    loader.cancel();
                    String msg = res.getMobileApplication().getMessage();
                    // Any exception from showing the snackbar is printed and ignored, so the
                    // loader has already been cancelled either way.
                    try {
                        SnackBar.ShowSnackbar(rl, msg, getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserOnboardingRes> call, Throwable t) {
                try {
                    SnackBar.ShowSnackbar(rl, t.getMessage(), getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loader.cancel();
            }
        });

    }

    /**
     * Runs on the Timer thread. It checks for an attached activity and posts the page change to
     * the UI thread. It moves forward one page per tick and wraps after the last, so with three
     * banners the pages go 0, 1, 2, 0. Exceptions, such as the one from a missing adapter, are
     * swallowed.
     */
    private class SliderTimer extends TimerTask {

        @Override
        public void run() {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mViewPager.getCurrentItem() < mViewPager.getAdapter().getCount() - 1) {
                                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                            } else {
                                mViewPager.setCurrentItem(0);
                                mViewPager.setCurrentItem(0, true);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }
    }

    /**
     * Fades from opaque to transparent over 500 ms. A view Animation changes only how the view is
     * drawn, so v stays VISIBLE and clickable until onAnimationEnd sets it to GONE.
     */
    private void viewGoneAnimator(View v) {
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(alphaAnimation);
    }

    /**
     * Sets VISIBLE as the fade begins, so the view is laid out again and then fades from 0 to 1
     * over 500 ms.
     */
    private void viewVisibleAnimator(View v) {
        Animation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(alphaAnimation);
    }

    /**
     * Fetches ads and product categories in one request. On "Success", the ads refill ad_list for
     * mViewPager2, and the whole response drives vertical_list through vertical_proAdapter. A null
     * body, "Fail" or a network failure clears Dashboard.isAd so the next scroll retries, and
     * hides the shimmer.
     */
    private void getAds() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        product_req_dto.MOBILEAPPLICATION mobileapplication = new product_req_dto.MOBILEAPPLICATION(userId, token);
        product_req_dto req = new product_req_dto(mobileapplication);
        Call<productlist_res> call = service.getresProduct(headers, req);
        call.enqueue(new Callback<productlist_res>() {
            @Override
            public void onResponse(Call<productlist_res> call, Response<productlist_res> response) {
                model = response.body();
                if (model == null) {
                    Dashboard.isAd = "";
                    Dashboard.mShimmerViewContainer.stopShimmerAnimation();
                    Dashboard.mShimmerViewContainer.setVisibility(View.GONE);
                    return;
                }

                if (model.getMobileApplication().getResponse().equals("Success")) {

                    // ad_list is cleared before refilling, so a repeated successful load replaces
                    // the ads rather than appending to them.
                    if (ad_list != null) {
                        ad_list.clear();
                    }
                    for (int i = 0; i < model.getMobileApplication().getAddList().size(); i++) {
                        HashMap<String, String> data = new HashMap<>();
                        data.put("imgUrl", model.getMobileApplication().getAddList().get(i).getImageUrl());
                        data.put("webUrl", model.getMobileApplication().getAddList().get(i).getWebUrl());
                        data.put("title", model.getMobileApplication().getAddList().get(i).getTitle());
                        data.put("desc", model.getMobileApplication().getAddList().get(i).getDescription());
                        ad_list.add(data);
                    }
                    if (ad_list.size() > 0) {
                        try {
                            customPagerAdapterAds = new CustomPagerAdapter_ads(getContext(), ad_list);
                            mViewPager2.setAdapter(customPagerAdapterAds);
                            // The extra padding is applied only with two or more ads. A single ad
                            // keeps the pager's padding from the layout.
                            if (ad_list.size() > 1) {
                                mViewPager2.setPadding(10, 0, 60, 0);
                            }
                            mViewPager2.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }
                    } else {
                        // With no ads, the shimmer is stopped and hidden here. The category branch
                        // below does the same when the category list is empty.
                        Dashboard.mShimmerViewContainer.stopShimmerAnimation();
                        Dashboard.mShimmerViewContainer.setVisibility(View.GONE);
                    }
                    if (model.getMobileApplication().getCategoryList().size() > 0) {
                        // The adapter takes the full response model and reads its categories
                        // itself. It is created only when at least one category exists.
                        vertical_proAdapter vertical_proAdapter = new vertical_proAdapter(getContext(), model);
                        vertical_proAdapter.notifyDataSetChanged();
                        vertical_list.setAdapter(vertical_proAdapter);
                    } else {
                        Dashboard.mShimmerViewContainer.stopShimmerAnimation();
                        Dashboard.mShimmerViewContainer.setVisibility(View.GONE);
                    }
                } else if (model.getMobileApplication().getResponse().equals("Fail")) {
                    Dashboard.isAd = "";
                    Dashboard.mShimmerViewContainer.stopShimmerAnimation();
                    Dashboard.mShimmerViewContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<productlist_res> call, Throwable t) {
                Dashboard.isAd = "";
                Dashboard.mShimmerViewContainer.stopShimmerAnimation();
                Dashboard.mShimmerViewContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Balance and profile data are refreshed on every resume, not just on creation. Focus is
     * requested so the root view receives key events. The listener consumes only Back, acting on
     * its up event. Back first collapses an open balance card,
     * otherwise it is forwarded to the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Passes an empty id and no dialog, unlike the CMS biller tap, which passes the stored BC
        // id and dialogcms.
        Dashboard.getLocation("", getContext(), getActivity(), null);
        // Fetches the balance on every resume, so values changed on other screens appear when the
        // user returns here.
        getbal();
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // setOnKeyListener replaces any earlier listener, so installing it on every resume leaves
        // exactly one listener.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (isExpand) {
                            shirnkCircularReveal(cv);
                        } else if (!isExpand) {
                            getActivity().onBackPressed();
                        }
                    }
                    // Returning true for both the down and up events consumes Back completely. The
                    // activity sees it only through the explicit onBackPressed call.
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Dialog that shows an unpaid charge. The constructor inflates dialog_unpaid_id and stores its
     * widgets in static fields, so getbal fills them through the class name. Each new instance
     * overwrites all six fields, and the last one built owns them.
     */
    public static class AlertDialog extends Dialog {
        public static TextView actamt, charge, totamt, type;
        public static Button yes;
        public static RelativeLayout back;

        public AlertDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_unpaid_id);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            yes = findViewById(R.id.yes);
            back = findViewById(R.id.back);
            actamt = findViewById(R.id.rqamt);
            charge = findViewById(R.id.charge);
            totamt = findViewById(R.id.tot);
            type = findViewById(R.id.type);
        }
    }

    /**
     * Sets the message and shows dialog2, then waits for a layout pass so konfettiView has a width
     * before any particles are emitted. Particles start along a line from x 0 to width plus 50 at
     * y -50, just above the top. They fly in any direction from 0 to 359 degrees, live 2 s each,
     * and stream at 120 per second for 4 s.
     */
    private void congratulate(String msg1) {

        AlertDialog2.msg.setText(msg1);

        dialog2.show();

        AlertDialog2.konfettiView.setVisibility(View.VISIBLE);
        AlertDialog2.konfettiView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself after the first layout in which the view is visible,
                // so one layout starts exactly one stream.
                if (AlertDialog2.konfettiView.getVisibility() == View.VISIBLE) {
                    AlertDialog2.konfettiView.build()
                            .addColors(getResources().getColor(R.color.yellow2), getResources().getColor(R.color.pink),
                                    getResources().getColor(R.color.dgreen2), getResources().getColor(R.color.blue22),
                                    getResources().getColor(R.color.orange))
                            .setDirection(0.0, 359.0)
                            .setSpeed(1f, 5f)
                            .setFadeOutEnabled(true)
                            .setTimeToLive(2000L)
                            .addShapes(Shape.Circle.INSTANCE, Shape.Square.INSTANCE, AlertDialog2.drawableShape, AlertDialog2.drawableShape2, AlertDialog2.drawableShape3)
                            .addSizes(new Size(12, 5f))
                            .setPosition(0f, AlertDialog2.konfettiView.getWidth() + 50f, -50f, -50f)
                            .streamFor(120, 4000L);
                    AlertDialog2.konfettiView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // Setting the listener replaces the previous one. The dialog closes when the particle
        // system reported at index 0 ends.
        AlertDialog2.konfettiView.setOnParticleSystemUpdateListener(new OnParticleSystemUpdateListener() {
            @Override
            public void onParticleSystemEnded(KonfettiView konfettiView, ParticleSystem particleSystem, int index) {
                if (index == 0) {
                    dialog2.dismiss();
                }
            }

            @Override
            public void onParticleSystemStarted(KonfettiView konfettiView, ParticleSystem particleSystem, int index) {

            }
        });

    }

    /**
     * Used by the insurance tile. It requests a URL for this user and opens it in WebView_aeps on
     * "Success". "Fail" shows the server message on the host's root layout. A network failure only
     * hides the loader, with no message.
     */
    private void getURL() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        affiliate_req.MOBILEAPPLICATION mobileapplication = new affiliate_req.MOBILEAPPLICATION(userId, token);
        affiliate_req req = new affiliate_req(mobileapplication);
        Call<affiliate_res_dto> call = service.getUrl(headers, req);
        call.enqueue(new Callback<affiliate_res_dto>() {
            @Override
            public void onResponse(Call<affiliate_res_dto> call, Response<affiliate_res_dto> response) {
                affiliate_res_dto send = response.body();
                if (send == null) {
                    loader.cancel();
                    return;
                }
                if (send.getMobileApplication().getResponse().equals("Success")) {
                    loader.cancel();
                    Intent intent = new Intent(getContext(), WebView_aeps.class);
                    intent.putExtra("url", send.getMobileApplication().getUrl());
                    startActivity(intent);
                } else if (send.getMobileApplication().getResponse().equals("Fail")) {
                    String msg = send.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent, msg, dashboard);
                    loader.cancel();
                }
            }

            @Override
            public void onFailure(Call<affiliate_res_dto> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    /**
     * Called from the unpaid dialog's confirm button. It sends userId, token and a "Yes" flag. On
     * "Success", the returned balance is cached under "currentBalance" and displayed before the
     * celebration dialog opens. On "Fail", the exact message "Invalid access details please login
     * again." leads to Login; any other message shows as a snackbar.
     */
    private void make_payment() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        payForId_dto.MOBILEAPPLICATION mobileapplication = new payForId_dto.MOBILEAPPLICATION(userId, "Yes", token);
        payForId_dto req = new payForId_dto(mobileapplication);
        Call<payForIdres_dto> call = service.getrespayid(headers, req);
        call.enqueue(new Callback<payForIdres_dto>() {
            @Override
            public void onResponse(Call<payForIdres_dto> call, Response<payForIdres_dto> response) {
                payForIdres_dto send = response.body();
                if (send == null) {
                    loader.cancel();
                    return;
                }
                if (send.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit() stores the new balance synchronously before the screen updates, so
                    // onCreateView of a later view reads the paid-up value.
                    preferences.edit().putString("currentBalance", send.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();


                    blnc.setText("₹ " + send.getMOBILEAPPLICATION().getCurrentBalance().toString());
                    loader.cancel();
                    dialog2.show();
                    congratulate(send.getMOBILEAPPLICATION().getMessage());
                } else if (send.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    String msg = send.getMOBILEAPPLICATION().getMessage();
                    if (msg.equals("Invalid access details please login again.")) {
                        preferences.edit().putString("false", "false").commit();
                        Intent intent = new Intent(getContext(), Login.class);
                        startActivity(intent);
                    } else {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, msg, dashboard);
                    }
                    loader.cancel();
                }
            }

            // On transport failure, the loader is hidden and the balance tile is restored in place
            // of the small spinner.
            @Override
            public void onFailure(Call<payForIdres_dto> call, Throwable t) {
                loader.cancel();
                small_loader.setVisibility(View.GONE);
                balance.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Celebration dialog around a KonfettiView. The constructor builds three drawable particle
     * shapes and publishes them and the views through static fields, which congratulate reads.
     * Context.getDrawable requires API 21.
     */
    public static class AlertDialog2 extends Dialog {
        public static KonfettiView konfettiView = null;
        public static Shape.DrawableShape drawableShape, drawableShape2, drawableShape3;
        Drawable drawable, drawable2, drawable3;
        public static TextView msg;
        public static RelativeLayout rl;

        public AlertDialog2(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.congratulation_screen);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            drawable = context.getDrawable(R.drawable.ic_star);
            drawableShape = new Shape.DrawableShape(drawable, true);
            drawable2 = context.getDrawable(R.drawable.ic_triangle);
            drawableShape2 = new Shape.DrawableShape(drawable2, true);
            drawable3 = context.getDrawable(R.drawable.ic_confetti);
            drawableShape3 = new Shape.DrawableShape(drawable3, true);
            rl = findViewById(R.id.rl);
            msg = findViewById(R.id.msg);
            konfettiView = findViewById(R.id.viewKonfetti);

        }
    }

    /**
     * CMS choice dialog with two options, each with its own image whose tint marks the selection,
     * and an rl area that onCreateView wires to dismiss it.
     */
    public static class AlertDialog_cms extends Dialog {
        public static LinearLayout biller, ref;
        public static ImageView biller_img, ref_img;
        public static RelativeLayout rl;

        public AlertDialog_cms(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_cms);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            biller = findViewById(R.id.biller);
            biller_img = findViewById(R.id.billerimg);
            ref_img = findViewById(R.id.refimg);
            ref = findViewById(R.id.ref);
            rl = findViewById(R.id.rl);
        }
    }

    /**
     * Shrinks a circle from 1.1 times the view's larger side down to zero, with its centre x taken
     * from view.getRight(). For example, a 1000 by 400 card starts at radius 1100. Only when the
     * animation ends are the card and overlay hidden and isExpand cleared.
     */
    private void shirnkCircularReveal(View view) {

        float finalRadius = Math.max(view.getWidth(), view.getHeight());
        int yc = (int) view.getX();
        Animator anim =
                ViewAnimationUtils.createCircularReveal(view, view.getRight(), yc, finalRadius * 1.1f, 0);

        anim.setDuration(400);
        anim.start();
        // The listener is added after start(), and it still gets the end event because the 400 ms
        // animation finishes later on the UI thread.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
                transll.setVisibility(View.GONE);
                isExpand = false;
            }
        });

    }

    /**
     * Grows the reveal circle from radius 300 to 1.1 times the larger side, with its centre at
     * (getRight, 0); a 1000 by 400 card goes from 300 to 1100. The view is made VISIBLE before
     * start() so the reveal has content to clip. The caller sets isExpand.
     */
    private void circularRevealCard(View view) {
        float finalRadius = Math.max(view.getWidth(), view.getHeight());
        Animator anim1 = ViewAnimationUtils.createCircularReveal(view, view.getRight(), 0, 300, finalRadius * 1.1f);

        anim1.setDuration(400);

        view.setVisibility(View.VISIBLE);
        transll.setVisibility(View.VISIBLE);
        anim1.start();

    }

    /**
     * Refreshes the account snapshot. On "Success", it caches the profile fields in one commit,
     * redraws balances, name and news, rebuilds the banners, and shows the unpaid dialog when
     * isPaid is "No". A null body, "Fail" or a failure all hide the small spinner and show the
     * balance tile again.
     */
    private void getbal() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getbal_dto.MOBILEAPPLICATION mobileapplication = new getbal_dto.MOBILEAPPLICATION(userId, "Yes", token);
        getbal_dto req = new getbal_dto(mobileapplication);
        Call<getbalres_dto> call = service.getresgetbal(headers, req);
        call.enqueue(new Callback<getbalres_dto>() {
            @Override
            public void onResponse(Call<getbalres_dto> call, Response<getbalres_dto> response) {
                getbalres_dto send = response.body();
                if (send == null) {
                    small_loader.setVisibility(View.GONE);
                    balance.setVisibility(View.VISIBLE);
                    return;
                }
                if (send.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // Published statically so other screens can read whether a transfer PIN
                    // applies, without making their own balance call.
                    isTransferPin = send.getMOBILEAPPLICATION().getIsTransferPin();
                    news = send.getMOBILEAPPLICATION().getNews();
                    // One editor chain puts every key into a single synchronous commit.
                    // getBanner().toString() has to yield JSON array text, because the block below
                    // and onCreateView both parse it with JSONArray.
                    preferences.edit().putString("currentBalance", send.getMOBILEAPPLICATION().getCurrentBalance())
                            .putString("dmtBalance", send.getMOBILEAPPLICATION().getDmtBalance())
                            .putString("outletName", send.getMOBILEAPPLICATION().getOutletName())
                            .putString("name", send.getMOBILEAPPLICATION().getName())
                            .putString(Constants.aepsBalance, send.getMOBILEAPPLICATION().getAepsBalance())
                            .putString("news", news)
                            .putString("banner_list", send.getMOBILEAPPLICATION().getBanner().toString())
                            .putString(Constants.instaurl, send.getMOBILEAPPLICATION().getInstagramUrl())
                            .putString(Constants.fburl, send.getMOBILEAPPLICATION().getFacebookUrl())
                            .putString(Constants.youtubeurl, send.getMOBILEAPPLICATION().getYoutubeUrl())
                            .putString(Constants.twitterurl, send.getMOBILEAPPLICATION().getTwitterUrl())
                            .putString(Constants.bcId, send.getMOBILEAPPLICATION().getBcId()).commit();

                    blnc.setText("₹ " + send.getMOBILEAPPLICATION().getCurrentBalance());
                    aepsbalance.setText("₹ " + send.getMOBILEAPPLICATION().getAepsBalance());
                    name = send.getMOBILEAPPLICATION().getName();
                    nametv.setText(name);
                    small_loader.setVisibility(View.GONE);
                    balance.setVisibility(View.VISIBLE);
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            msg.setText(Html.fromHtml(news, Html.FROM_HTML_MODE_LEGACY));
                            msg.setSelected(true);
                        } else {
                            String text = HtmlCompat.fromHtml(news, HtmlCompat.FROM_HTML_MODE_LEGACY) + "";

                            msg.setText(text);
                            msg.setSelected(true);

                        }
                    } catch (Exception e) {
                    }

                    try {
                        // Parses the value just committed, not the response object, so a fresh
                        // load and a cold start go through the same parsing.
                        JSONArray array = new JSONArray(preferences.getString("banner_list", null));
                        if (banner_list != null) {
                            banner_list.clear();
                        }
                        for (int i = 0; i < array.length(); i++) {
                            String urlimg = array.getJSONObject(i).getString("imgUrl");
                            HashMap<String, String> temp = new HashMap<>();
                            temp.put("imgUrl", urlimg);
                            banner_list.add(temp);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // getContext() returns null once the fragment has detached. The pager adapter
                    // is then left as it was.
                    if (getContext() != null) {
                        mCustomPagerAdapter = new CustomPagerAdapter2(getContext(), banner_list);
                        mViewPager.setAdapter(mCustomPagerAdapter);
                        dotsIndicator.setViewPager(mViewPager);
                    }
                    // The match is exact: "Yes", "no" or any other value keeps the dialog hidden.
                    // Because getbal runs on every resume, the dialog appears again on each return
                    // until the server stops reporting "No".
                    if (send.getMOBILEAPPLICATION().getIsPaid().contentEquals("No")) {
                        dashboard_frag.AlertDialog.actamt.setText("₹ " + send.getMOBILEAPPLICATION().getActivationAmount());
                        dashboard_frag.AlertDialog.charge.setText("₹ " + send.getMOBILEAPPLICATION().getTransactionAmount());
                        dashboard_frag.AlertDialog.totamt.setText("₹ " + send.getMOBILEAPPLICATION().getTotalAmount());
                        dashboard_frag.AlertDialog.type.setText("[" + send.getMOBILEAPPLICATION().getRentalType() + "]");
                        dashboard_frag.AlertDialog.yes.setText("Pay " + "₹ " + send.getMOBILEAPPLICATION().getTotalAmount());
                        dialog.show();
                    }
                } else if (send.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    small_loader.setVisibility(View.GONE);
                    balance.setVisibility(View.VISIBLE);
                    String msg = send.getMOBILEAPPLICATION().getMessage();
                    // This exact server text triggers the switch to Login. Any other failure
                    // message only shows a snackbar.
                    if (msg.equals("Invalid access details please login again.")) {
                        preferences.edit().putString("false", "false").commit();
                        Intent intent = new Intent(getContext(), Login.class);
                        startActivity(intent);
                    } else {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, msg, dashboard);
                    }
                }
            }

            @Override
            public void onFailure(Call<getbalres_dto> call, Throwable t) {
                loader.cancel();
                small_loader.setVisibility(View.GONE);
                balance.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Cancelling stops future banner ticks once the view is torn down. onCreateView schedules a
     * new Timer for the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (sliderTimer != null) {
            sliderTimer.cancel();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView() returns the inflated root. replaceFonts is applied
        // to that whole view tree.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }
}
