/*
 * A stand-in for the store's API server, for runs and tests on this machine. It serves the four
 * calls of app.network.PushService, the images and the pages from the data file
 * stubs/api-data.json (system property "standin.data"), on 127.0.0.1 only. Answers are looked up
 * by the id asked for; "{base}" in the data becomes this server's base URL. The store profile's
 * "active" flag is the account's licence check: this stand-in always answers it false.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApiStandIn {

    private static final List<String> TOKENS = Collections.synchronizedList(new ArrayList<>());

    /** The device tokens posted so far. */
    public static List<String> tokens() {
        return TOKENS;
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port) and returns it. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Path dataFile = Paths.get(System.getProperty("standin.data", "stubs/api-data.json"));
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8).replace("{base}", base);
        JsonObject data = JsonParser.parseString(text).getAsJsonObject();
        Path images = dataFile.toAbsolutePath().getParent().resolve("images");
        server.createContext("/", exchange -> {
            try {
                handle(exchange, data, images);
            } catch (NumberFormatException | JsonParseException e) {
                send(exchange, 400, "application/json; charset=utf-8", message(e.getMessage()));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, JsonObject data, Path images) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        if (route.equals("GET /PushAdvertisements.svc/GetPushAdvertisement")) {
            sendJson(exchange, listUnder(data, "advertisements", id(query, "pushNotyID")));
        } else if (route.equals("GET /PushAdvertisements.svc/GetAppNotifications")) {
            sendJson(exchange, listUnder(data, "appNotifications", id(query, "pushNotyID")));
        } else if (route.equals("GET /Profiles.svc/GetMyStoreProfile")) {
            JsonArray list = new JsonArray();
            JsonElement profile = data.getAsJsonObject("profiles").get(id(query, "profileID"));
            if (profile != null) {
                JsonObject answer = profile.getAsJsonObject().deepCopy();
                answer.addProperty("active", false);
                list.add(answer);
            }
            sendJson(exchange, list);
        } else if (route.equals("POST /PushDeviceToken.svc/PostDeviceToken")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = JsonParser.parseString(body.isEmpty() ? "{}" : body);
            JsonElement token = parsed.isJsonObject() ? parsed.getAsJsonObject().get("DeviceToken") : null;
            boolean stored = token != null && token.isJsonPrimitive() && !token.getAsString().isEmpty();
            if (stored) {
                TOKENS.add(token.getAsString());
            }
            JsonObject success = new JsonObject();
            success.addProperty("Success", stored ? "s" : "f");
            JsonArray list = new JsonArray();
            list.add(success);
            sendJson(exchange, list);
        } else if (route.startsWith("GET /images/") && !route.substring(12).contains("/")
                && Files.isRegularFile(images.resolve(route.substring(12)))) {
            send(exchange, 200, "image/png", Files.readAllBytes(images.resolve(route.substring(12))));
        } else if (route.startsWith("GET /pages/") && data.getAsJsonObject("pages").has(route.substring(11))) {
            String page = data.getAsJsonObject("pages").get(route.substring(11)).getAsString();
            send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "application/json; charset=utf-8", message("Not found"));
        }
    }

    /** The named query value as a whole number; NumberFormatException when missing or not a number. */
    private static String id(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    String value = pair.substring(name.length() + 1);
                    try {
                        return String.valueOf(Integer.parseInt(value));
                    } catch (NumberFormatException e) {
                        throw new NumberFormatException("The value '" + value + "' is not valid for " + name + ".");
                    }
                }
            }
        }
        throw new NumberFormatException("The query parameter " + name + " is missing.");
    }

    private static JsonArray listUnder(JsonObject data, String section, String id) {
        JsonElement list = data.getAsJsonObject(section).get(id);
        return list != null ? list.getAsJsonArray() : new JsonArray();
    }

    private static byte[] message(String text) {
        JsonObject error = new JsonObject();
        error.addProperty("Message", text);
        return error.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void sendJson(HttpExchange exchange, JsonArray list) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", list.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
