package shopserver;

/** The server stand-in's paths for points, sign-in, games, coins, bank cards and withdrawal (jobs 48-56). */
final class PointsApi {
    private PointsApi() {
    }

    static void register(ShopServer s) {
    }
}
