package shopserver;

/** The server stand-in's paths for the cart, checkout, payment, coupons and addresses (jobs 23-27, 36-37). */
final class CartApi {
    private CartApi() {
    }

    static void register(ShopServer s) {
    }
}
