/*
 * Support-screen fragment: it reads the numbers saved under mob1 and mob2 in the Mypreference
 * preferences, shows them, and hands a tapped one to the dialer. The back arrow defers to the
 * activity, while the hardware back key is caught in onResume and reloads dashboard_frag through
 * Dashboard instead. Fonts are swapped twice: the default in onCreateView, then the built view
 * tree in onActivityCreated.
 */
package com.app.adharmoney.fragment;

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

/**
 * Shows the two support numbers stored in preferences. Tapping either row opens the dialer with
 * it.
 */
public class callus extends Fragment {
    View view;
    TextView no1, no2;
    SharedPreferences preferences;
    RelativeLayout call1, call2;
    ImageView back;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.callus, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        no1 = view.findViewById(R.id.no1);
        no2 = view.findViewById(R.id.no2);
        call1 = view.findViewById(R.id.call1);
        call2 = view.findViewById(R.id.call2);
        back = view.findViewById(R.id.back);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        no1.setText(preferences.getString("mob1", null));
        // getString returns null for a key never saved; setText(null) shows an empty row, and
        // tapping it opens the dialer with only the tel: prefix.
        no2.setText(preferences.getString("mob2", null));
        // Reads the number back from the TextView at tap time, so it dials exactly what is shown.
        call1.setOnClickListener(v -> dial(no1.getText().toString()));
        call2.setOnClickListener(v -> dial(no2.getText().toString()));
        // Calling onBackPressed directly skips the key listener set in onResume, so the arrow uses
        // the activity's own back handling while the hardware key loads dashboard_frag.
        back.setOnClickListener(v -> getActivity().onBackPressed());
        return view;
    }

    /**
     * ACTION_DIAL only fills in the number; the user places the call, so no permission is needed.
     */
    private void dial(String number) {
        Intent callmobile = new Intent(Intent.ACTION_DIAL);
        callmobile.setData(Uri.parse("tel:" + number));
        startActivity(callmobile);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events; otherwise the
        // listener below never sees BACK.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Acting only on ACTION_UP loads the fragment once per press, while returning
                    // true for both DOWN and UP stops the activity's own back handling. The cast
                    // means any host other than Dashboard throws ClassCastException.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        ((Dashboard) getContext()).load_firstfragment(new dashboard_frag());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because getView() only returns the view after onCreateView has returned.
        ReplaceFont.replaceFonts((ViewGroup) getView());
    }
}
