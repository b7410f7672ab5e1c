/*
 * Checks that RestClient sends each outcome to its own callback by calling three hosts in turn:
 * the running ShopServer's API base, the same server without its api/ path, and a port with
 * nothing listening. call stores the host under API_HOST in the app_share_pre preferences, posts,
 * and waits until pendingCalls reaches zero. It then idles the main looper so that each outcome
 * lands in seen in call order.
 */
package com.prinelio.store.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** The network client: a reply goes to success, another HTTP status to error, no answer at all to failure. */
@RunWith(RobolectricTestRunner.class)
public class RestClientTest {
    private ShopServer server;
    /**
     * Records outcomes in call order; a success entry also records the error_cord field parsed
     * from the JSON reply.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void start() {
        server = ShopServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void call(String host, String url) throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_share_pre", Context.MODE_PRIVATE).edit()
                .putString("API_HOST", host).commit();
        RestClient.builder().url(url).params("token", "")
                .success(response -> {
                    seen.add("success " + JSON.parseObject(response).getIntValue("error_cord"));
                    return response;
                })
                .error((code, msg) -> seen.add("error " + code))
                .failure(() -> seen.add("failure"))
                .build().post();
        // Waits up to 1000 × 5 ms for the worker to finish, then runs the callbacks queued on the
        // main looper before the next call starts.
        for (int i = 0; i < 1000 && RestClient.pendingCalls() > 0; i++) Thread.sleep(5);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachOutcomeReachesItsCallback() throws Exception {
        call(server.baseUrl(), "get_start_ads");
        // Dropping "api/" from the base leaves a path the server answers with 404, so the error
        // callback is reached.
        call(server.baseUrl().replace("api/", ""), "get_start_ads");
        int closedPort;
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening on it,
        // so the call gets no HTTP reply at all.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        call("http://127.0.0.1:" + closedPort + "/api/", "get_start_ads");
        assertEquals(List.of("success 200", "error 404", "failure"), seen);
    }
}
