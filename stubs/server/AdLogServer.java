// Stand-in for the app's server: it keeps the ad logs posted to it.
package server;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Vector;

public class AdLogServer {
    public static final List<String> logs = new Vector<>();

    public static HttpServer start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/ad_ecpm/ad_log", (exchange) -> {
            logs.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            byte[] answer = ("{\"code\":0,\"msg\":\"logs kept: " + logs.size() + "\"}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }
}
