/*
 * Lets the user pick a state from the shared list Mobile_Recharge.stateList inside the Browse_plan
 * activity, with a sliding search bar that filters by name. While it is on screen it hides the
 * activity's own toolbar and scroll area. Each keystroke rebuilds the filtered list and swaps in a
 * new adapter, and the back button hands control to the activity's back handling.
 */
package com.app.adharmoney.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Browse_plan;
import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Adapter.state_code;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.getmoboperatorres_dto;
import com.app.adharmoney.R;

import java.util.ArrayList;
import java.util.List;

public class State_code_list extends Fragment {

    View view;
    RecyclerView rv;
    Browse_plan browse_plans;
    LinearLayoutManager linearLayoutManager;

    RelativeLayout search, back, back2, rl;
    LinearLayout searchbar, toolbar;
    EditText search_et;

    /**
     * Reused result list, cleared before each search so matches for earlier text do not pile up.
     */
    List<getmoboperatorres_dto.StateList> stateList_search = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.state_code, container, false);

        browse_plans = (Browse_plan) getActivity();
        // Assumes the host is Browse_plan; its toolbar and scroll area are hidden so this
        // fragment's own toolbar takes their place.
        browse_plans.toolbar.setVisibility(View.GONE);
        browse_plans.linear_scroll.setVisibility(View.GONE);
        ReplaceFont.ReplaceDefaultFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rv = view.findViewById(R.id.rv);
        search = view.findViewById(R.id.srch);
        searchbar = view.findViewById(R.id.searchbar);
        toolbar = view.findViewById(R.id.toolbar);
        search_et = view.findViewById(R.id.search_et);
        back = view.findViewById(R.id.back);
        back2 = view.findViewById(R.id.back_s);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        // Starts unfiltered over the shared state list; the adapter also receives the host
        // activity.
        state_code rvadapter = new state_code(getContext(), Mobile_Recharge.stateList,browse_plans);
        rv.setAdapter(rvadapter);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slides the bar in from 1500 px right of its place over 700 ms; fill-after holds
                // it at the end position.
                Animation animation = new TranslateAnimation(1500.0f, 0.0f, 0.0f,
                        0.0f);
                animation.setDuration(700);
                animation.setFillAfter(true);
                searchbar.startAnimation(animation);
                searchbar.setVisibility(View.VISIBLE);

            }
        });
        back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = new TranslateAnimation(0.0f, 1500.0f, 0.0f,
                        0.0f);
                animation.setDuration(700);
                animation.setFillAfter(true);
                searchbar.startAnimation(animation);
                // Hiding waits for the slide to finish so the bar stays visible while it moves;
                // clearing the animation first drops the held end position.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        searchbar.clearAnimation();
                        searchbar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                // Results are cleared before search_list appends to them; an empty query matches
                // every state, since any name contains the empty string.
                stateList_search.clear();
                search_list();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        return view;


    }

    /**
     * Does nothing when the shared list is empty, which leaves the current adapter in place;
     * otherwise it appends each state whose name contains the text and shows them in a new
     * adapter.
     */
    private void search_list() {
        String searchtext = search_et.getText().toString();
        if (Mobile_Recharge.stateList.size() > 0) {
            for (int i = 0; i < Mobile_Recharge.stateList.size(); i++) {
                if ((containsIgnoreCase(Mobile_Recharge.stateList.get(i).getStateName(), searchtext))) {
                    stateList_search.add(Mobile_Recharge.stateList.get(i));
                }
            }

            state_code listAdapter = new state_code(getContext(), stateList_search,browse_plans);
            rv.setAdapter(listAdapter);

        }
    }
    /**
     * Lowercases both strings and tests whether one contains the other, so "RAL" matches "Kerala".
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }
}
