package shopserver;

/** The server stand-in's paths for invitations, messages, customer service and settings (jobs 63-69). */
final class MessageApi {
    private MessageApi() {
    }

    static void register(ShopServer s) {
    }
}
