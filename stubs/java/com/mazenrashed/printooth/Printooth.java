package com.mazenrashed.printooth;

import android.content.Context;

import com.mazenrashed.printooth.utilities.Printing;

/**
 * Stand-in for the printooth Bluetooth printer library (not rebuilt: a printer is a device).
 * No printer is ever paired here, so hasPairedPrinter() is false and the app goes to
 * ScanningActivity, which finds none.
 */
public final class Printooth {
    public static final Printooth INSTANCE = new Printooth();
    private Printing printing;

    private Printooth() {
    }

    public void init(Context context) {
    }

    public boolean hasPairedPrinter() {
        return false;
    }

    /** Printing with no printer: every print reports that the connection failed. */
    public Printing printer() {
        if (printing == null) printing = new Printing();
        return printing;
    }

    public void removeCurrentPrinter() {
    }
}
