package standin;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the servers the code names, which can't be had here: one JDK HttpServer on 127.0.0.1.
 * start() points the JVM's http.proxyHost/http.proxyPort at it, so the code's own URLs reach it
 * unchanged; each request goes to the stand-in registered for its host.
 */
public final class StandInServer {
    private static final Map<String, HttpHandler> hosts = new HashMap<>();
    private static HttpServer server;

    private StandInServer() {
    }

    public static synchronized void start() throws IOException {
        if (server != null)
            return;
        hosts.put("adnetwork.example", new AdNetworkStandIn());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        hosts.put("tapsell.example", new TapsellStandIn());
        hosts.put("panel-host.example", new PanelStandIn());
        hosts.put("media-portal.example", hosts.get("panel-host.example"));
        hosts.put("downloads.example", hosts.get("panel-host.example"));
        server.createContext("/", exchange -> {
            String host = exchange.getRequestURI().getHost();
            if (host == null)
                host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            HttpHandler handler = hosts.get(host);
            if (handler == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            handler.handle(exchange);
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }
}
