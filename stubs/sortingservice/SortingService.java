// Stand-in for the garbage-sorting web service the app talks to (API host ".../rubbish/").
// Serves category, hotSearch and search from the bundled /sortingservice/garbage.txt.
package sortingservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Executors;

public class SortingService implements HttpHandler {
    private static final String DATA_RESOURCE = "/sortingservice/garbage.txt";
    private static final String BASE_PATH = "/rubbish/";
    private static final int HOT_LIMIT = 10;

    private static String sApiHost;

    // Category objects (already JSON) and item name -> category name, in file order.
    private final List<String> mCategories = new ArrayList<>();
    private final Map<String, String> mItems = new LinkedHashMap<>();
    // Search counts per keyword; guarded by itself.
    private final Map<String, Integer> mCounts = new LinkedHashMap<>();

    private SortingService() throws IOException {
        InputStream in = SortingService.class.getResourceAsStream(DATA_RESOURCE);
        if (in == null) {
            throw new IOException("missing classpath resource " + DATA_RESOURCE);
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] f = line.split("\t");
                if (f[0].equals("C") && f.length >= 5) {
                    mCategories.add("{\"name\":" + quote(f[1]) + ",\"explain\":" + quote(f[2])
                            + ",\"require\":" + quote(f[3]) + ",\"common\":" + quote(f[4]) + "}");
                } else if (f[0].equals("I") && f.length >= 3) {
                    mItems.put(f[1], f[2]);
                    int seed = f.length >= 4 ? Integer.parseInt(f[3].trim()) : 0;
                    if (seed > 0) {
                        mCounts.put(f[1], seed);
                    }
                }
            }
        }
    }

    /** Starts the service once per JVM on a loopback ephemeral port; returns the API host URL. */
    public static synchronized String start() {
        if (sApiHost == null) {
            try {
                final HttpServer server = create(0);
                // The dispatcher thread inherits daemon status from the thread that starts it.
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                sApiHost = "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("cannot start sorting service", e);
            }
        }
        return sApiHost;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = create(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH);
    }

    private static HttpServer create(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BASE_PATH, new SortingService());
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "sorting-service");
            t.setDaemon(true);
            return t;
        }));
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
        String reply;
        int status = 200;
        if (name.equals("category")) {
            reply = reply(200, mCategories);
        } else if (name.equals("hotSearch")) {
            reply = reply(200, hotKeywords());
        } else if (name.equals("search")) {
            reply = search(formField(exchange, "q"));
        } else {
            status = 404;
            reply = reply(404, null);
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String search(String q) {
        q = q == null ? "" : q.trim();
        List<String> found = new ArrayList<>();
        for (Map.Entry<String, String> item : mItems.entrySet()) {
            if (!q.isEmpty() && item.getKey().contains(q)) {
                found.add("{\"itemName\":" + quote(item.getKey()) + ",\"itemCategory\":" + quote(item.getValue()) + "}");
            }
        }
        if (found.isEmpty()) {
            return reply(201, null);
        }
        synchronized (mCounts) {
            mCounts.merge(q, 1, Integer::sum);
        }
        return reply(200, found);
    }

    /** Most searched keywords first; ties keep the order the keywords were first counted. */
    private List<String> hotKeywords() {
        List<Map.Entry<String, Integer>> entries;
        synchronized (mCounts) {
            entries = new ArrayList<>(mCounts.entrySet());
        }
        entries.sort((a, b) -> b.getValue() - a.getValue());
        List<String> hot = new ArrayList<>();
        for (int i = 0; i < entries.size() && i < HOT_LIMIT; i++) {
            hot.add("{\"keyword\":" + quote(entries.get(i).getKey()) + "}");
        }
        return hot;
    }

    /** Reads one field of a form-encoded (UTF-8) request body. */
    private static String formField(HttpExchange exchange, String field) throws IOException {
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(field)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    /** {"code": code, "data": [...]} with "data": null when there is no data. */
    private static String reply(int code, List<String> data) {
        return "{\"code\":" + code + ",\"data\":" + (data == null ? "null" : "[" + String.join(",", data) + "]") + "}";
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
