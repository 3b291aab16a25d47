// Stand-in for the app's server, to run the app against on this machine:
//   java stubs/server/AppServer.java [port]
// listens on 127.0.0.1 (port 8080 by default) for the chat, contact and ad-task POSTs, keeps what it
// received in memory, prints each request and answers {"status": ..., "message": ...}.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {

    /** A field of the flat JSON object that the app sends: its name, then a string or a plain value. */
    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))");

    /** The bodies each endpoint took, under "path skuName". */
    private static final Map<String, List<String>> received = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        for (String path : new String[]{"chat", "contact", "ad_task"})
            server.createContext("/" + path, exchange -> answer(exchange, path));
        server.start();
        System.out.println("Listening on http://127.0.0.1:" + port + "/");
    }

    private static synchronized void answer(HttpExchange exchange, String path) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println(exchange.getRequestMethod() + " /" + path + " " + body);
        Map<String, String> fields = new HashMap<>();
        for (Matcher field = FIELD.matcher(body); field.find(); )
            fields.put(field.group(1), field.group(2) != null ? field.group(2) : field.group(3));
        String sku = fields.getOrDefault("skuName", "");
        String value = fields.getOrDefault(path.equals("ad_task") ? "seconds" : "query", "");

        boolean status = !sku.isEmpty() && !value.isEmpty();
        String message;
        if (!status) {
            message = (sku.isEmpty() ? "The SKU name" : path.equals("ad_task") ? "The seconds" : "The query") + " is missing";
        } else {
            List<String> bodies = received.computeIfAbsent(path + " " + sku, k -> new ArrayList<>());
            bodies.add(body);
            if (path.equals("ad_task"))
                System.out.println("Ad task: " + value + " s for " + sku);
            message = "Stored " + path.replace('_', ' ') + " request " + bodies.size() + " for " + sku;
        }
        byte[] reply = ("{\"status\": " + status + ", \"message\": \""
                + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }
}
