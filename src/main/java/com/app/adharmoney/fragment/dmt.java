/*
 * Fragment that inflates the two layout as its view and, once the host activity is created, runs
 * ReplaceFont over that view tree.
 */
package com.app.adharmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;

public class dmt extends Fragment {
    View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // the container itself.
        view = inflater.inflate(R.layout.two, container, false);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because onCreateView has already returned the inflated layout.
        ReplaceFont.replaceFonts( (ViewGroup) this.getView());
    }
}
