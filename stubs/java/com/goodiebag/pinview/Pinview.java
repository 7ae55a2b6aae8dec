package com.goodiebag.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Replacement for the goodiebag Pinview widget (no registry serves it): a row of one-digit
 * boxes, each an EditText child. Typing a digit moves to the next box; when every box holds a
 * digit the listener's onDataEntered is called.
 */
public class Pinview extends LinearLayout {
    private static final int PIN_LENGTH = 6;
    private PinViewEventListener listener;

    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }

    public Pinview(Context context) {
        this(context, null);
    }

    /**
     * The constructor ignores attrs and PIN_LENGTH fixes the row at six boxes, so a layout's
     * pinLength and the other Pinview attributes have no effect in this stub, unlike the library,
     * which reads them.
     */
    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < PIN_LENGTH; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.setEms(1);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 0) return;
                    if (index + 1 < getChildCount()) {
                        getChildAt(index + 1).requestFocus();
                    }
                    if (listener != null && getValue().length() == getChildCount()) {
                        listener.onDataEntered(Pinview.this, true);
                    }
                }
            });
            addView(box);
        }
    }

    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            value.append(((EditText) getChildAt(i)).getText());
        }
        return value.toString();
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }
}
