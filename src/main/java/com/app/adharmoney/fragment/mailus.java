/*
 * Shows two mail addresses saved in the "Mypreference" shared preferences under the keys mail1 and
 * mail2. Tapping either row opens a mail app through a mailto intent with a subject and body
 * already filled in. The back icon passes the press to the hosting activity. Once the fragment
 * resumes, the hardware back key is handled separately and loads dashboard_frag into the Dashboard
 * activity.
 */
package com.app.adharmoney.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;

public class mailus extends Fragment {
    View view;
    TextView mailid, mailid2;
    SharedPreferences preferences;
    RelativeLayout mail, mail2;
    ImageView back;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.mailus, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        mailid = view.findViewById(R.id.mailid1);
        mailid2 = view.findViewById(R.id.mailid2);
        mail = view.findViewById(R.id.mail1);
        mail2 = view.findViewById(R.id.mail2);
        back = view.findViewById(R.id.back);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // A missing key returns the null default, so the row shows no address until one has been
        // saved under that key.
        mailid.setText(preferences.getString("mail1", null));
        mailid2.setText(preferences.getString("mail2", null));
        mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The address comes from the text on screen at tap time, so whatever the
                    // TextView holds is used. If no app accepts the mailto view intent,
                    // ActivityNotFoundException is caught and the tap does nothing.
                    Intent mailer = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + mailid.getText().toString()));
                    mailer.putExtra(Intent.EXTRA_SUBJECT, "Flashlight Feedback");
                    mailer.putExtra(Intent.EXTRA_TEXT, "your_text");

                    startActivity(mailer);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        mail2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same flow as the first row, reading the second TextView and using a
                    // different subject string.
                    Intent mailto = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + mailid2.getText().toString()));
                    mailto.putExtra(Intent.EXTRA_SUBJECT, "your_subject");
                    mailto.putExtra(Intent.EXTRA_TEXT, "your_text");
                    startActivity(mailto);
                } catch (ActivityNotFoundException e) {
                }

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon goes through the activity's own back handling, not the key
                // listener set in onResume.
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view has to be focusable in touch mode and hold focus; otherwise key events never
        // reach the listener below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both the down and up events of the back key are consumed, but only the up event
                // loads dashboard_frag, so one press loads it once. The cast requires the host to
                // be Dashboard.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        ((Dashboard) getContext()).load_firstfragment(new dashboard_frag());
                    }
                    return true;
                }
                // Any other key is not consumed and follows its normal path.
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) getView());
    }
}
