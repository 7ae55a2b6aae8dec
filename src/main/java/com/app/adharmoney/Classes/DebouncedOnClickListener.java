package com.app.adharmoney.Classes;

import android.os.SystemClock;
import android.view.View;

/** A click listener that ignores a click coming within the given interval of the last one. */
public abstract class DebouncedOnClickListener implements View.OnClickListener {
    private final long minimumInterval;
    private long lastClick;

    public DebouncedOnClickListener(long minimumIntervalMillis) {
        this.minimumInterval = minimumIntervalMillis;
    }

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (lastClick == 0 || now - lastClick > minimumInterval) {
            lastClick = now;
            onDebouncedClick(v);
        }
    }
}
