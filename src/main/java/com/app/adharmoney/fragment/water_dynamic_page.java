/*
 * Builds a bill-payment form at run time from the operator chosen earlier, then hands the entered
 * values to the next screen. generateView reads the static Dynamic_operator.list_size and pos and
 * the parameters in dynamic_op.operator_list, and creates one TextInputEditText per parameter,
 * tagged with that parameter's field id. On a button tap the handler checks required fields
 * against Dynamic_operator.Param_list and copies each field's text into option1..option5 by tag.
 * It then asks the hosting Mobile_Recharge to load water_. generateView runs inside onCreateView
 * before the listener is set, so the field arrays exist before any tap.
 */
package com.app.adharmoney.fragment;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Dynamic_operator;
import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Adapter.dynamic_op;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class water_dynamic_page extends Fragment {

    View view;
    /**
     * These are static so the next fragment can read them. They are cleared on each submission,
     * so an option that no field's tag names is sent empty.
     */
    public static String option1 = "", option2 = "", option3 = "", option4 = "", option5 = "";
    TextView operator, info, plan;
    /**
     * Because these are static, they refer to the widgets of the most recently created view of
     * this fragment.
     */
    public static Button recharge;
    public static LinearLayout dyn_ll;
    RelativeLayout oprl, rl;
    Mobile_Recharge mobile_recharge;
    /**
     * These two arrays run in parallel: index i holds the layout and edit text for parameter i,
     * and the same index is used against Param_list when the form is submitted.
     */
    TextInputLayout[] textInputLayouts;
    TextInputEditText[] textInputEditTexts;

    @Override
    @androidx.annotation.Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // The layout is R.layout.electricity, so every id looked up below must exist in that
        // layout.
        view = inflater.inflate(R.layout.electricity, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        operator = (TextView) view.findViewById(R.id.operator);
        oprl = (RelativeLayout) view.findViewById(R.id.oprl);
        plan = (TextView) view.findViewById(R.id.plan);
        info = (TextView) view.findViewById(R.id.offer);
        rl = (RelativeLayout) view.findViewById(R.id.rl);
        dyn_ll = (LinearLayout) view.findViewById(R.id.dyn_ll);
        recharge = (Button) view.findViewById(R.id.login);

        operator = (TextView) view.findViewById(R.id.operator);
        oprl = (RelativeLayout) view.findViewById(R.id.oprl);
        // The cast throws ClassCastException unless the host activity is Mobile_Recharge;
        // load_fragment is later called on it.
        mobile_recharge = (Mobile_Recharge) getActivity();

        operator.setText(Dynamic_operator.name);
        operator.setSelected(true);
        // heading is a static view on Mobile_Recharge, so the title is set on whichever activity
        // instance set that field.
        Mobile_Recharge.heading.setText("Water Bill");

        generateView(Dynamic_operator.list_size, Dynamic_operator.pos);

        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(getActivity());
                // Validation runs only when fields were added; with an empty dyn_ll the handler
                // goes straight to copying values.
                if (dyn_ll.getChildCount() > 0) {
                    int emptyCount = 0;
                    // The loop stops at the first required field left empty, so only one snackbar
                    // shows. Example: with A required and filled, B required and empty, and C, the
                    // user sees "Enter B" and the handler returns before C is checked.
                    for (int j = 0; j < textInputEditTexts.length; j++) {
                        // Only the exact value "on" marks a field required, and Param_list must
                        // list the parameters in the same order as operator_list did when the
                        // fields were built.
                        if (Dynamic_operator.Param_list.get(j).getIsRequired().contentEquals("on")) {
                            if (textInputEditTexts[j].getText().toString().length() == 0) {
                                SnackBar.ShowSnackbar(rl, "Enter " + Dynamic_operator.Param_list.get(j).getFieldName(), getActivity());
                                emptyCount++;
                            }
                        }

                        if (emptyCount > 0)
                            break;
                    }
                    if (emptyCount != 0)
                        return;

                }
                option1 = option2 = option3 = option4 = option5 = "";
                // The loop runs for Param_list.size() but indexes textInputEditTexts, so both must
                // have the same length. A tag other than "option1" to "option5" is ignored, and if
                // two fields share a tag the later one wins.
                for (int j = 0; j < Dynamic_operator.Param_list.size(); j++) {
                    if (textInputEditTexts[j].getTag().toString().contentEquals("option1")) {
                        option1 = textInputEditTexts[j].getText().toString();
                    } else if (textInputEditTexts[j].getTag().toString().contentEquals("option2")) {
                        option2 = textInputEditTexts[j].getText().toString();
                    } else if (textInputEditTexts[j].getTag().toString().contentEquals("option3")) {
                        option3 = textInputEditTexts[j].getText().toString();
                    } else if (textInputEditTexts[j].getTag().toString().contentEquals("option4")) {
                        option4 = textInputEditTexts[j].getText().toString();
                    } else if (textInputEditTexts[j].getTag().toString().contentEquals("option5")) {
                        option5 = textInputEditTexts[j].getText().toString();
                    }
                }


                // The next fragment is loaded only after option1..option5 hold this submission's
                // values.
                mobile_recharge.load_fragment(new water_());

            }
        });
        return view;
    }

    @SuppressLint("ResourceType")
    private void generateView(int list_size, int pos) {
        textInputLayouts = new TextInputLayout[list_size];
        textInputEditTexts = new TextInputEditText[list_size];
        int by = (int) getResources().getDimension(R.dimen._40sdp);
        // bot sets each TextInputLayout's height, mt the top margin on both views, and lr the left
        // and right margins of the edit text; all are converted to pixels from sdp dimensions.
        int bot = (int) getResources().getDimension(R.dimen._50sdp);
        int mt = (int) getResources().getDimension(R.dimen._15sdp);
        int lr = (int) getResources().getDimension(R.dimen._8sdp);

        for (int i = 0; i < list_size; i++) {
            // The theme wrapper makes the LoginTextInputLayoutStyle style apply to the created
            // layout.
            textInputLayouts[i] = new TextInputLayout(new ContextThemeWrapper(getContext(), R.style.LoginTextInputLayoutStyle));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bot);
            params.setMargins(0, mt, 0, 0); // substitute parameters for left, top, right, bottom
            textInputLayouts[i].setLayoutParams(params);
            textInputLayouts[i].setHintTextAppearance(R.style.mytext);
            dyn_ll.addView(textInputLayouts[i]);

            textInputEditTexts[i] = new TextInputEditText(getContext());
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params1.setMargins(lr, mt, lr, 0); // substitute parameters for left, top, right, bottom
            textInputEditTexts[i].setLayoutParams(params1);
            textInputEditTexts[i].setSingleLine(true);
            // Input is limited to 10 characters on a single line, and the keyboard is asked for
            // capital letters.
            textInputEditTexts[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            textInputEditTexts[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            // The tag is the field id, which the click handler compares with "option1".."option5"
            // to decide where the text goes.
            textInputEditTexts[i].setTag(dynamic_op.operator_list.get(pos).getOperatorParams().get(i).getFieldId());
            textInputEditTexts[i].setHint(dynamic_op.operator_list.get(pos).getOperatorParams().get(i).getFieldName());
            textInputEditTexts[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));
            textInputEditTexts[i].getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(),R.color.black), PorterDuff.Mode.SRC_ATOP);
            textInputLayouts[i].addView(textInputEditTexts[i]);
        }


        // The button becomes visible only after the fields have been built.
        recharge.setVisibility(View.VISIBLE);
    }


    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView() returns the inflated tree whose fonts are
        // replaced.
        ReplaceFont.replaceFonts((ViewGroup) getView());

    }
}
