package server;

/** The shop and KYC. */
public class ShopApi {
    /** This area's state, seeded from data.json's "shop". */
    public static class Data {
    }

    static void register(Server s) {
    }
}
