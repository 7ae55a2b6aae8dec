package server;

/** Reports. */
public class ReportApi {
    /** This area's state, seeded from data.json's "report". */
    public static class Data {
    }

    static void register(Server s) {
    }
}
