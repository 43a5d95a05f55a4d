/*
 * Shares one local API server among the tests: the first apiBaseUrl call starts ApiStandIn on a
 * free port, and each call sets api.base.url and clears ApiClient's cached instance. idleUntil
 * polls a condition while running the main looper, for work that finishes on network threads.
 */
package com.brimevo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network.ApiClient;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.ApiStandIn;

/** Starts the API stand-in once and points ApiClient at it; runs the main looper while requests answer. */
public final class TestSupport {

    private static String baseUrl;

    public static synchronized String apiBaseUrl() throws IOException {
        if (baseUrl == null) {
            HttpServer server = ApiStandIn.start(0);
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        System.setProperty("api.base.url", baseUrl);
        ApiClient.instance = null;
        return baseUrl;
    }

    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            // The sleep gives network threads time to answer; after 10 s without the condition,
            // the result is false.
            Thread.sleep(20);
        }
        return false;
    }
}
