package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Tapsell ad service's host (tapsell.example), which can't be had here: answers the
 * click, VAST and report GETs with 200 and keeps their paths in {@link #requests}; serves the files
 * under standin/tapsell/ of the classpath (the ad icon).
 */
public class TapsellStandIn implements HttpHandler {
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(query == null ? path : path + "?" + query);
        InputStream file = TapsellStandIn.class.getResourceAsStream("tapsell" + path);
        byte[] body = file == null ? new byte[0] : file.readAllBytes();
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
