package server;

/** Payout, add money and wallet. */
public class WalletApi {
    /** This area's state, seeded from data.json's "wallet". */
    public static class Data {
    }

    static void register(Server s) {
    }
}
