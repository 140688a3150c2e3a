package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the ad network at adnetwork.example (an ad service, not rebuilt): answers the ad wall's
 * requests under /api/v2/ from adnetwork.json: get_ads.php (the wall's settings, then its ads; the test
 * ads in test mode), get_banner.php (a blank PNG banner, wide for "l", or [1] for type=2 when the key is
 * known), click.php ([1, what to open] for a known ad, else [0]) and installs_callback.php (kept in installs).
 */
public final class AdNetworkStandIn implements HttpHandler {
    /** The packages reported through installs_callback.php, in order. */
    public static final List<String> installs = Collections.synchronizedList(new ArrayList<>());
    private final JsonObject data;

    public AdNetworkStandIn() {
        data = JsonParser.parseReader(new InputStreamReader(
                AdNetworkStandIn.class.getResourceAsStream("adnetwork.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json";
        if (path.equals("/api/v2/get_ads.php")) {
            JsonArray answer = new JsonArray();
            answer.add(data.get("settings"));
            answer.addAll(data.getAsJsonArray(params.containsKey("test") ? "test" : params.get("type")));
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/api/v2/get_banner.php")) {
            String key = params.get("key");
            boolean known = key.equals("dbtn") || find("banner", key) != null;
            if ("2".equals(params.get("type"))) {
                body = (known ? "[1]" : "[0]").getBytes(StandardCharsets.UTF_8);
            } else if (known) {
                BufferedImage image = params.containsKey("l") ? new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB)
                        : new BufferedImage(32, 48, BufferedImage.TYPE_INT_RGB);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                body = png.toByteArray();
                type = "image/png";
            } else
                body = null;
        } else if (path.equals("/api/v2/click.php")) {
            JsonObject ad = find("key", params.get("ad"));
            body = (ad == null ? "[0]" : "[1," + ad.get("open") + "]").getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/api/v2/installs_callback.php")) {
            for (JsonElement p : JsonParser.parseString(params.get("packages")).getAsJsonArray())
                installs.add(p.getAsString());
            body = "[1]".getBytes(StandardCharsets.UTF_8);
        } else
            body = null;
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private JsonObject find(String field, String value) {
        for (String list : new String[]{"wall", "full", "test"})
            for (JsonElement ad : data.getAsJsonArray(list))
                if (ad.getAsJsonObject().get(field).getAsString().equals(value))
                    return ad.getAsJsonObject();
        return null;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty())
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        return params;
    }
}
