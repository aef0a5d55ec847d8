// Stands in for the app's sync server: answers POST /items from a JSON data file by the request's ids and versions.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class StubServer {

    /** Usage: StubServer PORT DATA_FILE (port 0 picks a free one). */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Stub server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Serves on the loopback address; the data file is read again for each request. */
    public static HttpServer start(int port, String dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/items", exchange -> handle(exchange, Paths.get(dataFile)));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Path dataFile) throws IOException {
        int code = 200;
        String body;
        try (Reader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject request = JsonParser.parseReader(in).getAsJsonObject();
            body = answer(request, JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject()).toString();
        } catch (RuntimeException e) {
            code = 400;
            body = "Bad request: " + e.getMessage();
        } catch (IOException e) {
            code = 500;
            body = "No data: " + e.getMessage();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", code == 200 ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Keys are those of GetItemsDataModel (request) and ItemsDataResponseModel (reply). */
    static JsonObject answer(JsonObject request, JsonObject data) {
        JsonObject versions = data.getAsJsonObject("versions");
        JsonArray items = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            String lastId = item.get("itemType").getAsInt() == 1 ? "h" : "a";
            if (item.get("itemId").getAsInt() > request.get(lastId).getAsInt()) items.add(item);
        }
        // A low-memory client gets only the newest items (the file lists them by itemId).
        while (request.get("y").getAsInt() == 1 && items.size() > data.get("lowMemoryItems").getAsInt()) items.remove(0);
        JsonObject reply = new JsonObject();
        reply.add("m", items);
        reply.add("c", ifBehind(request.get("b"), versions.get("cat"), data.get("categories")));
        reply.add("d", ifBehind(request.get("c"), versions.get("subCat"), data.get("subCategories")));
        reply.add("t", ifBehind(request.get("f"), versions.get("trends"), data.get("trends")));
        reply.add("r", ifBehind(request.get("e"), versions.get("remove"), data.get("removed")));
        boolean any = false;
        for (String key : new String[]{"m", "c", "d", "t", "r"}) any |= !reply.getAsJsonArray(key).isEmpty();
        reply.add("b", versions.get("cat"));
        reply.add("e", versions.get("subCat"));
        reply.add("f", versions.get("update"));
        reply.add("h", versions.get("remove"));
        reply.add("g", versions.get("trends"));
        reply.addProperty("s", any ? 200 : 204);
        reply.addProperty("i", any ? "" : "Nothing new");
        return reply;
    }

    private static JsonElement ifBehind(JsonElement clientVersion, JsonElement version, JsonElement list) {
        return clientVersion.getAsInt() < version.getAsInt() ? list : new JsonArray();
    }
}
