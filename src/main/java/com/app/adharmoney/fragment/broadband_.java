/*
 * Shows the broadband bill screen inside Mobile_Recharge: it inflates the layout, sets the
 * activity heading to "Broadband Bill", and opens the Operator activity when the operator row is
 * tapped.
 */
package com.app.adharmoney.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Activity.Operator;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;

public class broadband_ extends Fragment {
    View view;
    RelativeLayout oprl;
    /**
     * Static, so other code can set the selected operator text without a fragment reference; it
     * points to the view from the latest onCreateView.
     */
    public static TextView operator;
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,ViewGroup container,
            Bundle savedInstanceState
    ) {
        view=inflater.inflate(R.layout.broadband, container, false);

        // Sets the replacement for the default SERIF typeface from a bundled font asset before
        // onActivityCreated swaps fonts in this view.
        ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        operator=view.findViewById(R.id.operator);
        oprl=view.findViewById(R.id.oprl);

        oprl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), Operator.class);
                startActivity(intent);
            }
        });
        // Writes the activity's static heading, so Mobile_Recharge must have assigned it before
        // this view is created.
        Mobile_Recharge.heading.setText("Broadband Bill");

        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }

}
