/*
 * Stand-in for the YouTube Data API v3, which can't be reached here: a small HTTP server on
 * 127.0.0.1 that answers the one request the app makes, GET /youtube/v3/search, from a data file
 * (channel.tsv beside this folder). The app reaches it through the system property
 * youtube.api.base. It answers newest first, maxResults items a page (5 when not given, 50 at
 * most), with a nextPageToken while more remain; a channelId other than the file's gets no items.
 * The key, part and order parameters are not checked.
 */
package youtube;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataApiStandIn {
    private static final String TOKEN = "PAGE";
    /** Each entry: kind, id, publishedAt, title, description. */
    private final List<String[]> items = new ArrayList<>();
    private String channelId;
    private String channelTitle;
    private final HttpServer server;

    public DataApiStandIn(String dataFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] item = line.split("\t", -1);
            if (item[0].equals("channel")) {
                channelId = item[1];
                channelTitle = item[3];
            }
            items.add(item);
        }
        items.sort((a, b) -> b[2].compareTo(a[2]));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/youtube/v3/search", this::search);
        server.start();
    }

    /** The base address for youtube.api.base. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        List<String[]> found = channelId.equals(query.get("channelId")) ? items : Collections.<String[]>emptyList();
        int max = Math.min(50, Integer.parseInt(query.getOrDefault("maxResults", "5")));
        String token = query.get("pageToken");
        // Page tokens here are TOKEN followed by the offset of the page's first item, so the
        // second page of five is PAGE5; the real API's tokens are opaque.
        int from = token == null ? 0 : Integer.parseInt(token.substring(TOKEN.length()));
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        byte[] body;
        try {
            JSONArray page = new JSONArray();
            for (String[] item : found.subList(from, Math.min(found.size(), from + max))) {
                page.put(result(item, host));
            }
            // No etag, regionCode or pageInfo is sent, though the real search response includes
            // them.
            JSONObject response = new JSONObject().put("kind", "youtube#searchListResponse");
            if (from + max < found.size()) {
                response.put("nextPageToken", TOKEN + (from + max));
            }
            body = response.put("items", page).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject result(String[] item, String host) throws JSONException {
        String kind = item[0];
        String idKey = kind.equals("channel") ? "channelId" : kind.equals("playlist") ? "playlistId" : "videoId";
        JSONObject thumbnails = new JSONObject();
        for (String size : new String[] {"default", "medium", "high"}) {
            // These URLs point at this server under /vi/, where no context answers, while the real
            // API's thumbnail URLs serve images.
            thumbnails.put(size, new JSONObject().put("url", host + "/vi/" + item[1] + "/" + size + ".jpg"));
        }
        JSONObject snippet = new JSONObject()
                .put("publishedAt", item[2])
                .put("channelId", channelId)
                .put("title", item[3])
                .put("description", item[4])
                .put("thumbnails", thumbnails)
                .put("channelTitle", channelTitle);
        return new JSONObject()
                .put("kind", "youtube#searchResult")
                .put("id", new JSONObject().put("kind", "youtube#" + kind).put(idKey, item[1]))
                .put("snippet", snippet);
    }
}
