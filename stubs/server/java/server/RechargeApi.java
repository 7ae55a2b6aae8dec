package server;

/** Recharges: prepaid, postpaid, DTH, Google Play. */
public class RechargeApi {
    /** This area's state, seeded from data.json's "recharge". */
    public static class Data {
    }

    static void register(Server s) {
    }
}
