package shopserver;

/** The server stand-in's paths for profile, real-name verification and account settings (jobs 9-11). */
final class ProfileApi {
    private ProfileApi() {
    }

    static void register(ShopServer s) {
    }
}
