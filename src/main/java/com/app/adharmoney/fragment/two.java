/*
 * Second welcome page: it inflates welcome2, has no logic of its own, and once the activity is
 * created passes the inflated root to ReplaceFont.replaceFonts.
 */
package com.app.adharmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;

public class two extends Fragment {

    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.welcome2, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is not null here, because onCreateView returns the inflated view and runs
        // first.
        ViewGroup mContainer = (ViewGroup) getView();
        ReplaceFont.replaceFonts(mContainer);

    }
}
