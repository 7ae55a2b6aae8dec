package com.mazenrashed.printooth.utilities;

import com.mazenrashed.printooth.data.printable.Printable;

import java.util.List;

/** Stand-in for printooth's Printing: no printer is paired, so a print fails to connect. */
public class Printing {
    private PrintingCallback printingCallback;

    public void setPrintingCallback(PrintingCallback printingCallback) {
        this.printingCallback = printingCallback;
    }

    public void print(List<Printable> printables) {
        if (printingCallback != null) {
            printingCallback.connectingWithPrinter();
            printingCallback.connectionFailed("No paired printer");
        }
    }
}
