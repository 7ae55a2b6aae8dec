package com.mazenrashed.printooth.utilities;

/** Stand-in for printooth's PrintingCallback (see com.mazenrashed.printooth.Printooth). */
public interface PrintingCallback {
    void connectingWithPrinter();

    void printingOrderSentSuccessfully();

    void connectionFailed(String error);

    void onError(String error);

    void onMessage(String message);

    void disconnected();
}
