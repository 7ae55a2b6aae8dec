package server;

/** Money transfer (DMT). */
public class DmtApi {
    /** This area's state, seeded from data.json's "dmt". */
    public static class Data {
    }

    static void register(Server s) {
    }
}
