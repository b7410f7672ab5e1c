package shopserver;

/** The server stand-in's paths for group buys, flash sales, free claims, share-to-earn and shout-to-earn (jobs 38-47). */
final class GroupApi {
    private GroupApi() {
    }

    static void register(ShopServer s) {
    }
}
