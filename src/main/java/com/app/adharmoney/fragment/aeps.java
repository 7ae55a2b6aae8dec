/*
 * Shows the static layout one with no logic of its own, then applies the app's font replacement to
 * its view tree once the activity is created.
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

public class aeps extends Fragment {

    View view;

        @Nullable
        @Override

        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            view = inflater.inflate(R.layout.one, container, false);
            return view;
        }


        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Runs after onCreateView, so getView returns the inflated layout here.
            ReplaceFont.replaceFonts((ViewGroup) this.getView());
        }

    }
