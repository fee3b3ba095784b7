package storyserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the story server, on the JDK's HTTP server. It serves a folder that holds a
 * subfolder per category; a story there is its cover "N_Title.png" and its messages "N_Title.json"
 * (a list of {type, username, content}), its name unique in the folder.
 * GET /categories gives [{title, dir: [{name, dir: [cover, story]}]}], each file as {file, url},
 * categories and stories in name order; GET /files/NAME gives a cover or a story.
 */
public class StoryServer {
    public final File folder;
    public final HttpServer server;

    public StoryServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/categories", this::categories);
        server.createContext("/files/", this::file);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void categories(HttpExchange exchange) throws IOException {
        String files = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
        JsonArray categories = new JsonArray();
        for (File folder : sorted(folder.listFiles(File::isDirectory))) {
            JsonArray stories = new JsonArray();
            for (File cover : sorted(folder.listFiles((dir, name) -> name.endsWith(".png")))) {
                String name = cover.getName().substring(0, cover.getName().length() - ".png".length());
                JsonArray dir = new JsonArray();
                dir.add(entry(files, cover.getName()));
                dir.add(entry(files, name + ".json"));
                JsonObject story = new JsonObject();
                story.addProperty("name", name);
                story.add("dir", dir);
                stories.add(story);
            }
            JsonObject category = new JsonObject();
            category.addProperty("title", folder.getName());
            category.add("dir", stories);
            categories.add(category);
        }
        send(exchange, 200, categories.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        for (File folder : sorted(folder.listFiles(File::isDirectory))) {
            File file = new File(folder, name);
            if (!name.contains("/") && file.isFile()) {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
                return;
            }
        }
        send(exchange, 404, new byte[0]);
    }

    private static JsonObject entry(String files, String name) {
        JsonObject entry = new JsonObject();
        entry.addProperty("file", name);
        entry.addProperty("url", files + name);
        return entry;
    }

    private static File[] sorted(File[] files) {
        File[] list = files == null ? new File[0] : files;
        Arrays.sort(list);
        return list;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Serves the folder given first (stubs/sample by default) on the port given second (8080).
     */
    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "stubs/sample");
        StoryServer server = new StoryServer(folder, args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Story server on http://127.0.0.1:" + server.port() + "/ serving " + folder);
    }
}
