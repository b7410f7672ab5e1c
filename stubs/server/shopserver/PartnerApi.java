package shopserver;

/** The server stand-in's paths for partners, team leaders and the task hall (jobs 57-62). */
final class PartnerApi {
    private PartnerApi() {
    }

    static void register(ShopServer s) {
    }
}
