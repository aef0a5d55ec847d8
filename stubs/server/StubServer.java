// Stands in for the app's sync server, over HTTPS: answers POST /items from a JSON data file by the
// request's ids and versions, and GET /pictures/NAME with the placeholder pictures that the file names.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    /** Password of stub.p12, the self-signed certificate for 127.0.0.1 (made once with keytool). */
    private static final char[] PASSWORD = "stubserver".toCharArray();

    /** Usage: StubServer PORT DATA_FILE (port 0 picks a free one). */
    public static void main(String[] args) throws IOException {
        HttpsServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Stub server on https://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /**
     * Serves on the loopback address; the data file is read again for each request. The keystore
     * stub.p12 and the folder pictures/ lie beside the data file.
     */
    public static HttpsServer start(int port, String dataFile) throws IOException {
        Path folder = Paths.get(dataFile).toAbsolutePath().getParent();
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext(folder.resolve("stub.p12"))));
        server.createContext("/items", exchange -> handle(exchange, Paths.get(dataFile)));
        server.createContext("/pictures/", exchange -> picture(exchange, folder.resolve("pictures")));
        server.start();
        return server;
    }

    private static SSLContext sslContext(Path keyStore) throws IOException {
        try (InputStream in = Files.newInputStream(keyStore)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void picture(HttpExchange exchange, Path folder) throws IOException {
        Path file = folder.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
        byte[] bytes = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) out.write(bytes);
        }
    }

    private static void handle(HttpExchange exchange, Path dataFile) throws IOException {
        int code = 200;
        String body;
        try (Reader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject request = JsonParser.parseReader(in).getAsJsonObject();
            JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
            String address = "https://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/";
            absolute(data.get("items"), address, "link", "thumb");
            absolute(data.get("categories"), address, "coverImage");
            body = answer(request, data).toString();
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

    /** The data file's picture links are relative ("pictures/..."); they are answered on this server's address. */
    private static void absolute(JsonElement list, String address, String... keys) {
        for (JsonElement element : list.getAsJsonArray()) {
            JsonObject object = element.getAsJsonObject();
            for (String key : keys) {
                if (object.has(key) && object.get(key).getAsString().startsWith("pictures/")) {
                    object.addProperty(key, address + object.get(key).getAsString());
                }
            }
        }
    }

    private static JsonElement ifBehind(JsonElement clientVersion, JsonElement version, JsonElement list) {
        return clientVersion.getAsInt() < version.getAsInt() ? list : new JsonArray();
    }
}
