/*
 * Shows the recharge plans of one category inside the Browse_plan activity. The category comes
 * from the "rtype" argument, and "from" picks the source: "prepaid" filters the static
 * Browse_plan.Data list, and any other value filters Browse_plan.Datadth. Matching plans are
 * copied into this fragment's own list and bound to the matching adapter, which also receives the
 * host activity.
 */
package com.app.adharmoney.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Browse_plan;
import com.app.adharmoney.Adapter.browse_plans_adapter;
import com.app.adharmoney.Adapter.dthbrowse_plans_adapter;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Dto.Response.get_dthplan_res_dto;
import com.app.adharmoney.Dto.Response.get_plan_res_dto;
import com.app.adharmoney.R;

import java.util.ArrayList;
import java.util.List;

public class frag_browse_plans extends Fragment {
    View view;
    RecyclerView rv;
    Browse_plan browse_plans;
    LinearLayoutManager linearLayoutManager;
    String recharge_type,from;
    CustomLoader loader;
    /**
     * Per-instance lists that hold only the plans matching the requested category; each is cleared
     * and rebuilt by its filter method.
     */
    List<get_plan_res_dto.Result> Plans_type = new ArrayList<>();
    List<get_dthplan_res_dto.Result> Plans_typedth = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_browse_plans, container, false);
        // The host must be Browse_plan; its toolbar and scroll row are made visible, and its
        // static plan lists are read by the filters.
        browse_plans=(Browse_plan) getActivity();
        ReplaceFont.ReplaceDefaultFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rv=view.findViewById(R.id.rv);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        browse_plans.toolbar.setVisibility(View.VISIBLE);
        browse_plans.linear_scroll.setVisibility(View.VISIBLE);
        // Both arguments are required, because "from" is dereferenced directly in the branch
        // below.
        recharge_type=getArguments().getString("rtype");
        from=getArguments().getString("from");
        if(from.contentEquals("prepaid")){
            runAdapter_prepaid(recharge_type);
        }
        else{
            runAdapter_dth(recharge_type);
        }
        // Taking focus lets the root view receive key events, so the Back listener below can fire.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back finishes the whole Browse_plan activity instead of popping this fragment.
                // Only Back is consumed; other keys are passed on for normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP)
                        getActivity().finish();
                    return true;
                }
                return false;
            }
        });
        return view;
    }
    private void runAdapter_prepaid(String val_){
        if(Plans_type!=null){
            Plans_type.clear();
        }

        // Keeps plans whose short description equals the category exactly, with case counted: an
        // rtype of "TOPUP" matches only descriptions equal to "TOPUP".
        for(int i=0;i<Browse_plan.Data.size();i++){
            if(Browse_plan.Data.get(i).getRechargeShortDescription().contentEquals(val_)){
                Plans_type.add(Browse_plan.Data.get(i));
            }
        }
        // The message appears only when plans were loaded but none match. An empty source list
        // leaves an empty list with no message.
        if(Plans_type.size()==0 && Browse_plan.Data.size() != 0){
            SnackBar.ShowSnackbar(Browse_plan.rl, "No Data Found", getActivity());
        }
        browse_plans_adapter adapter=new browse_plans_adapter(getContext(),Plans_type,browse_plans);
        rv.setAdapter(adapter);

    }
    private void runAdapter_dth(String val_){
        if(Plans_typedth!=null){
            Plans_typedth.clear();
        }
        // Applies the same exact-match filter as the prepaid path, over the DTH plan list.
        for(int i=0;i<Browse_plan.Datadth.size();i++){
            if(Browse_plan.Datadth.get(i).getRechargeShortDescription().contentEquals(val_)){
                Plans_typedth.add(Browse_plan.Datadth.get(i));
            }
        }
        if(Plans_typedth.size()==0 && Browse_plan.Datadth.size() != 0){
            SnackBar.ShowSnackbar(Browse_plan.rl, "No Data Found", getActivity());
        }
        dthbrowse_plans_adapter adapter=new dthbrowse_plans_adapter(getContext(),Plans_typedth,browse_plans);
        rv.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the font replacement to the inflated view tree once it exists.
        ViewGroup viewGroup = (ViewGroup) getView();
        ReplaceFont.replaceFonts(viewGroup);
    }
}
