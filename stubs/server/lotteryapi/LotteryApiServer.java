// Stand-in for the lottery JSON API (lottery-api.example / lottoapi.example): a local HTTP server
// on 127.0.0.1 that answers the app's requests from draw data, reached through the JVM's
// http.proxyHost/http.proxyPort settings.
package lotteryapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LotteryApiServer implements AutoCloseable {
    static final String[] GAMES = {
        "mega_millions", "power_ball", "cash_4_life", "lotto", "fantasy_5", "lucky_money",
        "pick_5_midday", "pick_5_evening", "pick_4_midday", "pick_4_evening",
        "pick_3_midday", "pick_3_evening", "pick_2_midday", "pick_2_evening"
    };
    private static final String PREFIX = "/loto_usa_api/Api/";

    /** When not 0, every request is answered with this status and an empty body. */
    public volatile int failStatus;

    private final JSONObject data;
    private HttpServer server;

    /** drawsJson: an object from game key to an array of draws (objects of strings). */
    public LotteryApiServer(String drawsJson) throws JSONException {
        data = new JSONObject(drawsJson);
    }

    public static LotteryApiServer fromFile(String path) throws IOException, JSONException {
        return new LotteryApiServer(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    /** Binds 127.0.0.1 on a free port and points the JVM's HTTP proxy at it. */
    public LotteryApiServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
        return this;
    }

    @Override
    public void close() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) {
            server.stop(0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            int fail = failStatus;
            String path = exchange.getRequestURI().getPath();
            String body = null;
            if (fail == 0 && "GET".equals(exchange.getRequestMethod()) && path.startsWith(PREFIX)) {
                body = answer(path.substring(PREFIX.length()));
            }
            if (body == null) {
                exchange.sendResponseHeaders(fail != 0 ? fail : 404, -1);
                return;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (JSONException e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** The JSON body for an endpoint name, or null for 404. */
    private String answer(String name) throws JSONException {
        if (name.equals("getLastFlorida.php")) {
            JSONObject last = new JSONObject();
            for (String game : GAMES) {
                if (data.has(game)) {
                    List<JSONObject> draws = newestFirst(game);
                    last.put(game, new JSONArray(draws.subList(0, Math.min(1, draws.size()))));
                }
            }
            return new JSONArray().put(last).toString();
        }
        for (String game : GAMES) {
            if (data.has(game) && name.equals(endpoint(game))) {
                return new JSONArray(newestFirst(game)).toString();
            }
        }
        return null;
    }

    /** getAllMega_millions, getAllPower_ball, getAllCash_4_life; getAllFlorida_<key> for the rest. */
    private static String endpoint(String game) {
        if (game.equals("mega_millions") || game.equals("power_ball") || game.equals("cash_4_life")) {
            return "getAll" + Character.toUpperCase(game.charAt(0)) + game.substring(1);
        }
        return "getAllFlorida_" + game;
    }

    /** The game's draws sorted by tirage_du (yyyy-MM-dd), latest first. */
    private List<JSONObject> newestFirst(String game) throws JSONException {
        JSONArray array = data.getJSONArray(game);
        List<JSONObject> draws = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            draws.add(array.getJSONObject(i));
        }
        draws.sort((a, b) -> b.optString("tirage_du").compareTo(a.optString("tirage_du")));
        return draws;
    }
}
