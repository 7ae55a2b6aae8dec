/*
 * Shows the first page of a step form. It fills the name, alternate mobile, PAN and Aadhaar inputs
 * from the user detail in activity_aeps.model, and the mobile and email inputs from stepform's
 * static values, which it then locks. The widgets sit in static fields so other classes can read
 * what the user typed. Tapping Next marks the step complete, swaps stepform.i1 to the done icon
 * and moves tab_stepform.viewPager to the second page.
 */
package com.app.adharmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.activity_aeps;
import com.app.adharmoney.Activity.stepform;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;
import com.google.android.material.textfield.TextInputEditText;

public class form1 extends Fragment {

    /**
     * Each onCreateView overwrites these statics with the widgets of the newly inflated view.
     * lname and mname are not assigned in this class.
     */
    public static TextInputEditText fname,pan,aadhar,mob,altmob,mail,lname,mname;
    public static TextView dob;
    Button next;

    RelativeLayout dobll;
    Spinner qual;
    RelativeLayout rl;
    /**
     * This is a boxed Boolean, so it is null until Next is tapped, not false.
     */
    public static Boolean isComplete;
    public static String qualification;
    String emailPattern;
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.layoutform1, container, false);
        fname = view.findViewById(R.id.fname);
        mob = view.findViewById(R.id.mob);
        altmob = view.findViewById(R.id.altmob);
        mail = view.findViewById(R.id.email);
        next = view.findViewById(R.id.next);
        rl = view.findViewById(R.id.rl);
        pan = view.findViewById(R.id.pan);
        aadhar = view.findViewById(R.id.aadhar);

        // activity_aeps.model and every object in this getter chain must already exist when the
        // view is created, or a NullPointerException is thrown.
        fname.setText(activity_aeps.model.getMobileApplication().getUserDetail().getName());
        altmob.setText(activity_aeps.model.getMobileApplication().getUserDetail().getAlternateMobile());
        pan.setText(activity_aeps.model.getMobileApplication().getUserDetail().getPanNumber());
        aadhar.setText(activity_aeps.model.getMobileApplication().getUserDetail().getAadharNumber());

        emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

        mob.setText(stepform.mobile);
        mail.setText(stepform.email);

        // The mobile and email come from stepform, so they are shown but cannot be edited on this
        // page.
        mob.setEnabled(false);
        mail.setEnabled(false);

        // The order is: set the flag, switch the tab icon, then go to index 1, the second page of
        // the zero-based pager.
        next.setOnClickListener(view -> {
            isComplete = true;
            stepform.i1.setImageDrawable(getResources().getDrawable(R.drawable.ic_done));
            tab_stepform.viewPager.setCurrentItem(1);
        });

        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the view built in onCreateView, so fonts are applied to the fully
        // inflated layout.
        ViewGroup root = (ViewGroup) getView();
        ReplaceFont.replaceFonts(root);
    }

}
