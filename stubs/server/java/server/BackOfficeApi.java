package server;

/** The back office of distributors: child users, slabs and margins. */
public class BackOfficeApi {
    /** This area's state, seeded from data.json's "backOffice". */
    public static class Data {
    }

    static void register(Server s) {
    }
}
