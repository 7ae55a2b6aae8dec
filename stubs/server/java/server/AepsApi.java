package server;

/** AePS, mATM, CMS and BC onboarding. */
public class AepsApi {
    /** This area's state, seeded from data.json's "aeps". */
    public static class Data {
    }

    static void register(Server s) {
    }
}
