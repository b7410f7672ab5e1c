package shopserver;

/** The server stand-in's paths for goods: search, categories, the 9.9 zone, the gold-coin mall, goods detail and reviews (jobs 16-22). */
final class GoodsApi {
    private GoodsApi() {
    }

    static void register(ShopServer s) {
    }
}
