package ir.tapsell.sdk.network.requests;

import ir.tapsell.sdk.logging.CrashLogger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the Tapsell SDK's network layer: sends a GET to a URL on a background thread, in order. */
public final class GetRequest {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private GetRequest() {
    }

    public static void send(final String url) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (Exception e) {
                    CrashLogger.log(e);
                }
            }
        });
    }
}
