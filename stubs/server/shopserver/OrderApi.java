package shopserver;

/** The server stand-in's paths for orders, after-sales, reviews, logistics and feedback (jobs 28-35). */
final class OrderApi {
    private OrderApi() {
    }

    static void register(ShopServer s) {
    }
}
