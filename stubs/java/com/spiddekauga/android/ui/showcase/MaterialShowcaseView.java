package com.spiddekauga.android.ui.showcase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Replacement for the MaterialShowcaseView overlay (no registry serves it): a full-screen layer
 * over the activity with a title and text placed below the target view and a dismiss button.
 * With setSingleUse(id) it shows once per id (remembered in its own preferences file).
 */
public class MaterialShowcaseView extends FrameLayout {
    private static final String PREFS = "material_showcaseview_prefs";

    public MaterialShowcaseView(Context context) {
        super(context);
    }

    public static class Builder {
        private final Activity activity;
        private View target;
        private String title = "", content = "", dismissText = "OK", singleUse;
        private int backgroundColor = 0xDD000000, dismissBackgroundColor = 0xFF00BAF2;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTarget(View target) {
            this.target = target;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String content) {
            this.content = content;
            return this;
        }

        public Builder setDismissText(String dismissText) {
            this.dismissText = dismissText;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setDismissBackgroundColor(int color) {
            this.dismissBackgroundColor = color;
            return this;
        }

        public Builder setSingleUse(String id) {
            this.singleUse = id;
            return this;
        }

        public MaterialShowcaseView show() {
            SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (singleUse != null && prefs.getBoolean(singleUse, false)) {
                return null;
            }
            final MaterialShowcaseView view = new MaterialShowcaseView(activity);
            view.setBackgroundColor(backgroundColor);
            view.setClickable(true);
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setPadding(48, 48, 48, 48);
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextColor(0xFFFFFFFF);
            titleView.setTextSize(22);
            TextView contentView = new TextView(activity);
            contentView.setText(content);
            contentView.setTextColor(0xFFFFFFFF);
            Button dismiss = new Button(activity);
            dismiss.setText(dismissText);
            dismiss.setBackgroundColor(dismissBackgroundColor);
            dismiss.setTextColor(0xFFFFFFFF);
            box.addView(titleView);
            box.addView(contentView);
            box.addView(dismiss);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            // Unlike the library, which cuts a highlighted shape around the target, this stub
            // draws no highlight and only uses the target's on-screen bounds to push the text box
            // just below it.
            if (target != null) {
                Rect rect = new Rect();
                target.getGlobalVisibleRect(rect);
                params.topMargin = rect.bottom;
            }
            view.addView(box, params);
            final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            dismiss.setOnClickListener(v -> decor.removeView(view));
            // The layer goes onto the decor view at once, without the fade-in the library plays by
            // default.
            decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (singleUse != null) {
                prefs.edit().putBoolean(singleUse, true).apply();
            }
            return view;
        }
    }
}
