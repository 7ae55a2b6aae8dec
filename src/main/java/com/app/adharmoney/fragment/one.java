/*
 * Shows a welcome page whose heading is built from the app_name string resource, then applies the
 * app's font replacement to its views once the host activity exists.
 */
package com.app.adharmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;

public class one extends Fragment {
    View view;
    TextView heading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.welcome1,container,false);
        heading=view.findViewById(R.id.heading);
        // The heading is set at runtime from the resource, so renaming the app in app_name changes
        // this text too.
        heading.setText("Welcome to "+getString(R.string.app_name));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is set here because onCreateView returned the inflated layout before this
        // callback.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }
}
