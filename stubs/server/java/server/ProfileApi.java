package server;

/** Profile, security and support. */
public class ProfileApi {
    /** This area's state, seeded from data.json's "profile". */
    public static class Data {
    }

    static void register(Server s) {
    }
}
