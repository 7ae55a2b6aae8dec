package server;

/** Bill payments: BBPS, the dynamic bill pages, PAN, insurance. */
public class BillApi {
    /** This area's state, seeded from data.json's "bill". */
    public static class Data {
    }

    static void register(Server s) {
    }
}
