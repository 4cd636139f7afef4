/*
 * Stand-in for the conference API server, which can't be had here: a small HTTP server on loopback
 * that answers every path the app's Retrofit services (repo/**Service.java) call under /api/,
 * computed from a JSON data file of flat lists ("rooms", "sections" with room_id, "events" with
 * section_id and speaker_ids, "speakers", "partner_kinds", "partners" with partner_kind_id,
 * "organizers", "social_links", "locations"), and serves the images the data names from the data
 * file's folder, answering their relative names as absolute URLs. Favourites, device tokens and
 * beacon hooks are kept in memory. Run: ApiServer PORT DATA_FILE.
 */
package com.ixbetro.mblt.apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ApiServer {
    private static final Set<String> IMAGE_KEYS = new HashSet<>(Arrays.asList("photo", "logo", "image", "blueprint"));

    private final HttpServer server;
    private final File folder;
    private final JsonObject data;
    private final Set<String> images = new HashSet<>();
    private final Map<String, Set<Long>> favourites = new HashMap<>();
    private final List<String> deviceTokens = new ArrayList<>();
    private final List<JsonObject> hooks = new ArrayList<>();

    private ApiServer(int port, File dataFile) throws IOException {
        folder = dataFile.getAbsoluteFile().getParentFile();
        try (Reader reader = new FileReader(dataFile)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        collectImages(data);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("API stand-in serving " + args[1] + " at " + server.baseUrl());
    }

    /** Port 0 picks a free port. */
    public static ApiServer start(int port, File dataFile) throws IOException {
        return new ApiServer(port, dataFile);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's Retrofit client takes, ending with "/api/". */
    public String baseUrl() {
        return rootUrl() + "api/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<String> deviceTokens() {
        return new ArrayList<>(deviceTokens);
    }

    /** The bodies posted to beacons/hook (os, token, beacon_id). */
    public synchronized List<JsonObject> hooks() {
        return new ArrayList<>(hooks);
    }

    /** The ids of the events the token marked as favourite. */
    public synchronized Set<Long> favourites(String token) {
        return new LinkedHashSet<>(favourites.getOrDefault(token, new HashSet<>()));
    }

    private String rootUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 404;
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/api/")) {
                // Numeric path segments become "#" in the route; their values go to ids.
                List<Long> ids = new ArrayList<>();
                StringBuilder route = new StringBuilder();
                for (String segment : path.substring(5).split("/")) {
                    boolean number = segment.matches("\\d+");
                    if (number) {
                        ids.add(Long.parseLong(segment));
                    }
                    route.append(route.length() == 0 ? "" : "/").append(number ? "#" : segment);
                }
                synchronized (this) {
                    if ("POST".equals(exchange.getRequestMethod())) {
                        status = post(route.toString(), ids, readBody(exchange));
                    } else if ("GET".equals(exchange.getRequestMethod())) {
                        JsonElement answer = get(route.toString(), ids, query(exchange, "token"));
                        if (answer != null) {
                            absoluteImages(answer);
                            status = 200;
                            body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
                        }
                    }
                }
            } else if ("GET".equals(exchange.getRequestMethod()) && images.contains(path.substring(1))) {
                File file = new File(folder, path.substring(1));
                if (file.isFile()) {
                    String guessed = URLConnection.guessContentTypeFromName(file.getName());
                    type = guessed == null ? "application/octet-stream" : guessed;
                    status = 200;
                    body = Files.readAllBytes(file.toPath());
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The answer to a GET under /api/, or null for an unknown path or id. */
    private JsonElement get(String route, List<Long> ids, String token) {
        switch (route) {
            case "rooms":
                return copy("rooms");
            case "rooms/#/sections":
                return find("rooms", ids.get(0)) == null ? null : roomSections(ids.get(0));
            case "rooms/#/events":
                return find("rooms", ids.get(0)) == null ? null : roomEvents(ids.get(0));
            case "rooms/#/events/#":
                for (JsonElement event : roomEvents(ids.get(0))) {
                    if (event.getAsJsonObject().get("id").getAsLong() == ids.get(1)) {
                        return event;
                    }
                }
                return null;
            case "events/#":
                JsonObject event = find("events", ids.get(0));
                return event == null ? null : event(event, true);
            case "events/favourite":
                Set<Long> marked = favourites.getOrDefault(token, new HashSet<>());
                JsonArray favourite = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("events")) {
                    if (marked.contains(e.getAsJsonObject().get("id").getAsLong())) {
                        favourite.add(event(e.getAsJsonObject(), true));
                    }
                }
                return favourite;
            case "speakers":
                return copy("speakers");
            case "speakers/#":
                JsonObject speaker = find("speakers", ids.get(0));
                return speaker == null ? null : speaker.deepCopy();
            case "speakers/#/events":
                if (find("speakers", ids.get(0)) == null) {
                    return null;
                }
                JsonArray speakerEvents = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("events")) {
                    if (e.getAsJsonObject().getAsJsonArray("speaker_ids").contains(new JsonPrimitive(ids.get(0)))) {
                        speakerEvents.add(event(e.getAsJsonObject(), true));
                    }
                }
                return speakerEvents;
            case "partners":
                JsonArray partners = new JsonArray();
                for (JsonElement p : data.getAsJsonArray("partners")) {
                    JsonObject partner = p.getAsJsonObject().deepCopy();
                    JsonElement kindId = partner.remove("partner_kind_id");
                    JsonObject kind = kindId == null || kindId.isJsonNull() ? null : find("partner_kinds", kindId.getAsLong());
                    partner.add("partner_kind", kind == null ? null : kind.deepCopy());
                    partners.add(partner);
                }
                return partners;
            case "organizers":
                return copy("organizers");
            case "social_links":
                return copy("social_links");
            case "locations/first":
                JsonArray locations = data.getAsJsonArray("locations");
                return locations.size() == 0 ? null : locations.get(0).deepCopy();
            default:
                return null;
        }
    }

    /** Records a POST under /api/ and answers its status; each body carries the device's token. */
    private int post(String route, List<Long> ids, JsonObject body) {
        JsonElement token = body.get("token");
        if (token == null || token.isJsonNull()) {
            return 400;
        }
        switch (route) {
            case "events/#/favourite":
            case "events/#/unfavourite":
                if (find("events", ids.get(0)) == null) {
                    return 404;
                }
                Set<Long> marked = favourites.computeIfAbsent(token.getAsString(), k -> new LinkedHashSet<>());
                if (route.endsWith("/favourite")) {
                    marked.add(ids.get(0));
                } else {
                    marked.remove(ids.get(0));
                }
                return 200;
            case "devices":
                deviceTokens.add(token.getAsString());
                return 200;
            case "beacons/hook":
                hooks.add(body);
                return 200;
            default:
                return 404;
        }
    }

    /** The room's sections, each with its events and their speakers. */
    private JsonArray roomSections(long roomId) {
        JsonArray sections = new JsonArray();
        for (JsonElement s : where("sections", "room_id", roomId)) {
            JsonObject section = s.getAsJsonObject().deepCopy();
            section.remove("room_id");
            JsonArray events = new JsonArray();
            for (JsonElement e : where("events", "section_id", section.get("id").getAsLong())) {
                events.add(event(e.getAsJsonObject(), false));
            }
            section.add("events", events);
            sections.add(section);
        }
        return sections;
    }

    /** The events of all the room's sections, each with its section, room and speakers. */
    private JsonArray roomEvents(long roomId) {
        JsonArray events = new JsonArray();
        for (JsonElement s : where("sections", "room_id", roomId)) {
            for (JsonElement e : where("events", "section_id", s.getAsJsonObject().get("id").getAsLong())) {
                events.add(event(e.getAsJsonObject(), true));
            }
        }
        return events;
    }

    /** An event with its speakers and, if asked, its section with the section's room. */
    private JsonObject event(JsonObject stored, boolean withSection) {
        JsonObject event = stored.deepCopy();
        JsonElement sectionId = event.remove("section_id");
        JsonArray speakers = new JsonArray();
        for (JsonElement id : event.remove("speaker_ids").getAsJsonArray()) {
            speakers.add(find("speakers", id.getAsLong()).deepCopy());
        }
        event.add("speakers", speakers);
        if (withSection) {
            JsonObject section = find("sections", sectionId.getAsLong()).deepCopy();
            section.add("room", find("rooms", section.remove("room_id").getAsLong()).deepCopy());
            event.add("section", section);
        }
        return event;
    }

    private JsonArray copy(String list) {
        return data.getAsJsonArray(list).deepCopy();
    }

    private JsonObject find(String list, long id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray where(String list, String key, long id) {
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsLong() == id) {
                found.add(e);
            }
        }
        return found;
    }

    /** Notes each relative image name the data holds, the only files served. */
    private void collectImages(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                collectImages(e);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (IMAGE_KEYS.contains(entry.getKey()) && isRelativeName(entry.getValue())) {
                    images.add(entry.getValue().getAsString());
                }
                collectImages(entry.getValue());
            }
        }
    }

    /** Rewrites relative image names in an answer into absolute URLs on this server. */
    private void absoluteImages(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                absoluteImages(e);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (IMAGE_KEYS.contains(entry.getKey()) && isRelativeName(entry.getValue())) {
                    entry.setValue(new JsonPrimitive(rootUrl() + entry.getValue().getAsString()));
                } else {
                    absoluteImages(entry.getValue());
                }
            }
        }
    }

    private static boolean isRelativeName(JsonElement value) {
        return value.isJsonPrimitive() && !value.getAsString().isEmpty() && !value.getAsString().equalsIgnoreCase("null")
                && !value.getAsString().contains("://");
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = new JsonParser().parse(reader);
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    private static String query(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts[0].equals(name) && parts.length == 2) {
                    return URLDecoder.decode(parts[1], "UTF-8");
                }
            }
        }
        return null;
    }
}
