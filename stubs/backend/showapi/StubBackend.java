/*
 * Stands in for the show's REST API (every path of the app's ApiService under /api/) and for the
 * YouTube Data API's playlistItems (/youtube/v3/), which can't be reached here. It answers from
 * stubs/backend/data.json and from what the app posts, and serves the placeholder images in
 * stubs/backend/images under /images/. Listens on 127.0.0.1, port from stub.port, else the port
 * of api.base.url, else 18089.
 */
package showapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubBackend {

    private static final Gson GSON = new Gson();
    private static StubBackend instance;
    /** The GET paths answered with the data file's entry of the same name. */
    private static final String LISTS = " GET sliders GET about-show GET judges GET news-blog GET selfie-frames GET ads"
            + " GET notifications GET audition-venues GET sponsors ";

    private final File dir = new File(System.getProperty("stub.dir", "stubs/backend"));
    private final String base;
    private JsonObject data;
    private final Map<String, Integer> votes = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final List<Map<String, String>> auditions = new ArrayList<>();
    private final List<String> deviceTokens = new ArrayList<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private int failCode;
    private String failMessage;
    private String lastAuthorization;

    /** An answer other than 200. */
    private static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static synchronized StubBackend start() {
        if (instance == null) {
            try {
                instance = new StubBackend(port());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    private static int port() {
        String port = System.getProperty("stub.port");
        if (port != null) return Integer.parseInt(port);
        String api = System.getProperty("api.base.url");
        return api != null && URI.create(api).getPort() > 0 ? URI.create(api).getPort() : 18089;
    }

    private StubBackend(int port) throws IOException {
        base = "http://127.0.0.1:" + port + "/";
        reset();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public synchronized void reset() {
        try {
            data = new JsonParser().parse(Files.readString(new File(dir, "data.json").toPath())).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        votes.clear();
        feedback.clear();
        auditions.clear();
        deviceTokens.clear();
        users.clear();
        failCode = 0;
        lastAuthorization = null;
    }

    /** What auth/login does: the token issued for that email, the user made if new. */
    public synchronized String login(String email) {
        return user(email, null).get("accessToken").getAsString();
    }

    public synchronized void failWith(int httpCode, String message) {
        failCode = httpCode;
        failMessage = message;
    }

    public synchronized int votes(String contestantUniqueId) {
        return votes.getOrDefault(contestantUniqueId, 0);
    }

    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized List<Map<String, String>> auditions() {
        return new ArrayList<>(auditions);
    }

    public synchronized List<String> deviceTokens() {
        return new ArrayList<>(deviceTokens);
    }

    /** The Authorization header of the latest API request, or null. */
    public synchronized String lastAuthorization() {
        return lastAuthorization;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        int code = 200;
        byte[] out;
        String type = "application/json";
        try {
            if (path.startsWith("/images/")) {
                out = Files.readAllBytes(new File(dir, "images/" + new File(path).getName()).toPath());
                type = "image/png";
            } else {
                JsonElement answer;
                synchronized (this) {
                    lastAuthorization = ex.getRequestHeaders().getFirst("Authorization");
                    // The real playlistItems endpoint requires a part parameter and an API key,
                    // and it pages with pageToken and nextPageToken. This stub ignores every query
                    // parameter except playlistId and maxResults, always returns snippets, and
                    // never pages.
                    answer = path.startsWith("/youtube/v3/playlistItems")
                            ? playlist(form(ex.getRequestURI().getRawQuery()))
                            : api(ex.getRequestMethod() + " " + path.replaceFirst("^/api/", ""),
                                ex.getRequestHeaders().getFirst("Content-Type"), body);
                }
                // Image names in the data file become the absolute URLs this stub serves them at.
                out = GSON.toJson(answer).replaceAll("\"([\\w-]+\\.png)\"", "\"" + base + "images/$1\"")
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            code = e instanceof Refused ? ((Refused) e).code : 500;
            JsonObject error = obj("code", code, "message", e.getMessage());
            boolean youtube = path.startsWith("/youtube/");
            if (!youtube) error.addProperty("status", false);
            // YouTube error bodies also carry an errors array of reason objects. This stub sends
            // only code and message under error.
            out = (youtube ? obj("error", error) : error).toString().getBytes(StandardCharsets.UTF_8);
        } catch (IOException e) {
            code = 404;
            out = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private JsonElement api(String route, String contentType, byte[] body) {
        if (failCode != 0) throw new Refused(failCode, failMessage);
        Map<String, String> form = contentType != null && contentType.startsWith("multipart/")
                ? multipart(contentType, body) : form(new String(body, StandardCharsets.UTF_8));
        switch (route) {
            case "GET contestants":
                JsonArray list = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("contestants")) {
                    JsonObject copy = c.getAsJsonObject().deepCopy();
                    copy.addProperty("vote_count", copy.get("vote_count").getAsInt() + votes(copy.get("unqiueId").getAsString()));
                    list.add(copy);
                }
                return obj("status", true, "code", 200, "message", "Contestants", "data", list,
                        "votingStatus", data.get("votingStatus"), "auditionStatus", data.get("auditionStatus"));
            case "POST email-voting":
                String id = form.getOrDefault("contestantUnqiueId", "");
                for (JsonElement c : data.getAsJsonArray("contestants")) {
                    if (c.getAsJsonObject().get("unqiueId").getAsString().equals(id)) {
                        votes.merge(id, 1, Integer::sum);
                        return ok("Your vote for " + c.getAsJsonObject().get("name").getAsString() + " has been counted.", null);
                    }
                }
                throw new Refused(404, "No contestant has the id " + id + ".");
            case "POST feedback":
                feedback.add(required(form, "name", "email", "feedback"));
                return ok("Thank you for your feedback.", null);
            case "POST device-token":
                deviceTokens.add(required(form, "deviceType", "deviceToken").get("deviceToken"));
                return ok("Device token saved.", null);
            case "POST auth/login":
                return ok("Logged in.", user(required(form, "email").get("email"), form.getOrDefault("from", "")));
            case "POST audition/submit-video":
                Map<String, String> audition = required(form, "name", "phoneNumber", "country");
                if (form.getOrDefault("link", "").isEmpty() && !form.containsKey("videoFileName")) {
                    throw new Refused(422, "Please add a video or a link to your video.");
                }
                audition.put("uniqueId", String.format("AUD-%04d", auditions.size() + 1));
                auditions.add(audition);
                return obj("status", true, "code", 200, "message", "Your audition has been received.",
                        "uniqueId", audition.get("uniqueId"));
            default:
                if (LISTS.contains(" " + route + " ")) {
                    return ok("OK", data.get(route.substring(4)));
                }
                throw new Refused(404, "No such endpoint: " + route);
        }
    }

    private JsonObject user(String email, String from) {
        JsonObject user = users.get(email);
        if (user == null) {
            user = obj("about", "", "accessToken", UUID.randomUUID().toString().replace("-", ""), "address", "",
                    "country", "", "dob", "", "email", email, "name", email.replaceFirst("@.*", ""),
                    "id", users.size() + 1, "phone", "", "tokenType", "bearer", "isRegistered", false);
            users.put(email, user);
        }
        if (from != null) user.addProperty("loginPortal", from);
        return user;
    }

    private static JsonObject ok(String message, JsonElement payload) {
        return obj("status", true, "code", 200, "message", message, "data", payload);
    }

    /** A JSON object of the given names and values. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], pairs[i + 1] instanceof JsonElement || pairs[i + 1] == null
                    ? (JsonElement) pairs[i + 1] : GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    /** The form with the given fields present and not blank, or a refusal naming the first missing. */
    private static Map<String, String> required(Map<String, String> form, String... names) {
        for (String name : names) {
            if (form.getOrDefault(name, "").trim().isEmpty()) {
                throw new Refused(422, "The " + name + " field is required.");
            }
        }
        return new LinkedHashMap<>(form);
    }

    private JsonElement playlist(Map<String, String> query) {
        JsonArray videos = data.getAsJsonObject("playlists").getAsJsonArray(query.getOrDefault("playlistId", ""));
        if (videos == null) throw new Refused(404, "The playlist identified with the request's playlistId parameter cannot be found.");
        // Any number is accepted here, whereas YouTube takes only 0 to 50. A value that isn't a
        // number gives a 500 here, where YouTube answers 400.
        int max = Integer.parseInt(query.getOrDefault("maxResults", "5"));
        JsonArray items = new JsonArray();
        String id = query.get("playlistId");
        for (int i = 0; i < videos.size() && i < max; i++) {
            JsonObject video = videos.get(i).getAsJsonObject();
            JsonElement url = video.get("thumbnail");
            // Every thumbnail size gets the same URL here, where YouTube gives a separate image
            // per size.
            JsonObject thumbnails = obj("default", obj("url", url, "width", 120, "height", 90),
                    "medium", obj("url", url, "width", 320, "height", 180), "high", obj("url", url, "width", 480, "height", 360));
            items.add(obj("kind", "youtube#playlistItem", "etag", Integer.toHexString(video.hashCode()), "id", id + "." + i,
                    "snippet", obj("title", video.get("title"), "description", video.get("description"), "thumbnails", thumbnails,
                            "playlistId", id, "position", i, "resourceId", obj("kind", "youtube#video", "videoId", video.get("videoId")))));
        }
        return obj("kind", "youtube#playlistItemListResponse", "etag", Integer.toHexString(items.hashCode()),
                "pageInfo", obj("totalResults", videos.size(), "resultsPerPage", max), "items", items);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> form = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return form;
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    /** Text parts by name; a file part gives NAMEFileName and NAMESize instead of its bytes. */
    private static Map<String, String> multipart(String contentType, byte[] body) {
        Map<String, String> parts = new HashMap<>();
        String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 maps each byte to one char, so lengths stay byte counts.
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (file.find()) {
                parts.put(name.group(1) + "FileName", file.group(1));
                parts.put(name.group(1) + "Size", String.valueOf(content.length()));
            } else {
                parts.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return parts;
    }
}
