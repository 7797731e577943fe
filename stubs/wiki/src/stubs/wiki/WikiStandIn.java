// Stand-in for the Wikipedia API: a loopback HTTP server answering the four requests the app makes
// (REST mobile-sections of a page, api.php list=categorymembers, action=parse&prop=links and
// prop=pageimages) in MediaWiki's JSON shapes, computed from the sample data under stubs/wiki/data
// (or the folder named by the system property wiki.standin.data), and serving its placeholder images.
package stubs.wiki;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * One HttpServer on loopback sends every request through handle, which routes to mobileSections,
 * api or image. Every request reads its files from data again, and nothing is cached, so edits to
 * the sample data show on the next request. Call start first; baseUrl and stop work on the started
 * server.
 */
public final class WikiStandIn {

    /**
     * A relative folder, like the default, is resolved against the working directory.
     */
    public static final String DATA_PROPERTY = "wiki.standin.data";

    private static final String PAGE_PATH = "/api/rest_v1/page/mobile-sections/";
    /**
     * Matches, for example, "/images/thumb/Moon.png/200px-Moon.png", giving "Moon.png" and "200".
     * The backreference requires the same file name twice; otherwise the path is treated as a
     * plain image path.
     */
    private static final Pattern THUMB = Pattern.compile("/images/thumb/([^/]+)/(\\d+)px-\\1");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    /** Each exchange gets a thread of its own, so a connection it cannot read (TLS) holds up no other. */
    private final ExecutorService exchanges = Executors.newCachedThreadPool();
    private final Path data;

    private WikiStandIn(int port, Path data) throws IOException {
        this.data = data;
        // Binds only the loopback address; a backlog of 0 leaves the queue length to the system.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // A single context catches every path, and handle does the routing.
        server.createContext("/", this::handle);
        server.setExecutor(exchanges);
        server.start();
    }

    /** Starts the stand-in on loopback, on the given port or any free one for 0. */
    public static WikiStandIn start(int port) {
        try {
            // With port 0 the system picks a free port, and baseUrl reports the one it chose.
            return new WikiStandIn(port, Paths.get(System.getProperty(DATA_PROPERTY, "stubs/wiki/data")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        // Reads the bound port, so it also works after start(0).
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        // stop(0) does not wait for exchanges still running; shutdownNow then interrupts their
        // threads.
        server.stop(0);
        exchanges.shutdownNow();
    }

    public static void main(String[] args) {
        WikiStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Wikipedia API stand-in at " + standIn.baseUrl() + " (run the app with -Dwiki.api.url="
                + standIn.baseUrl() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String host = exchange.getRequestHeaders().getFirst("Host");
            // Built from the Host header the client sent, so URLs in answers point back the way
            // the client came in. The form is scheme-relative, "//host/", and callers prefix
            // "http:" where an absolute URL is needed.
            String origin = "//" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/";
            if (!exchange.getRequestMethod().equals("GET")) {
                send(exchange, 405, "text/plain", "GET only".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(PAGE_PATH)) {
                mobileSections(exchange, path.substring(PAGE_PATH.length()), origin);
            } else if (path.equals("/w/api.php")) {
                api(exchange, query, origin);
            } else if (path.startsWith("/images/")) {
                image(exchange, path);
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            // Closing the exchange also ends the response body that send wrote.
            exchange.close();
        }
    }

    // GET api/rest_v1/page/mobile-sections/{title}: the page's lead and remaining sections, 404 if unknown.
    private void mobileSections(HttpExchange exchange, String rawTitle, String origin) throws IOException {
        // getPath has already percent-decoded the title, which normalize then tidies. For example,
        // "apollo_11" becomes "Apollo 11" and is read from "Apollo_11.txt".
        String title = normalize(rawTitle);
        Path file = data.resolve("pages").resolve(fileName(title) + ".txt");
        if (!Files.isRegularFile(file)) {
            JsonObject error = new JsonObject();
            error.addProperty("type", "https://mediawiki.org/wiki/HyperSwitch/errors/not_found");
            error.addProperty("title", "Not found.");
            error.addProperty("method", "get");
            error.addProperty("detail", "Page or revision not found.");
            sendJson(exchange, 404, error);
            return;
        }
        // Image and flag sources come out scheme-relative, under this server's images/ path.
        WikiPage page = new WikiPage(Files.readString(file), origin + "images/");
        JsonObject lead = new JsonObject();
        lead.addProperty("ns", namespace(title));
        // pageId is computed from the title, so this id matches the ones that categorymembers,
        // pageimages and parse give for the same page.
        lead.addProperty("id", pageId(title));
        // The file's modification time, written as an ISO-8601 instant.
        lead.addProperty("lastmodified", Files.getLastModifiedTime(file).toInstant().toString());
        lead.addProperty("displaytitle", title);
        lead.addProperty("normalizedtitle", title);
        if (page.description != null) lead.addProperty("description", page.description);
        String image = pageImages().get(title);
        if (image != null) {
            JsonObject urls = new JsonObject();
            // For a width at or above the image's own width, imageUrl gives the original's URL.
            // For an 800-pixel image, for example, "800" and "1024" both point at the original.
            for (int width : new int[] {320, 640, 800, 1024}) urls.addProperty(String.valueOf(width), imageUrl("http:" + origin, image, width));
            JsonObject leadImage = new JsonObject();
            leadImage.addProperty("file", image);
            leadImage.add("urls", urls);
            lead.add("image", leadImage);
        }
        JsonArray leadSections = new JsonArray();
        JsonArray remaining = new JsonArray();
        // A section's id is its index in page.sections, so the lead is always id 0.
        for (int id = 0; id < page.sections.size(); id++) {
            WikiPage.Section section = page.sections.get(id);
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("text", section.html);
            if (id == 0) {
                leadSections.add(json);
                continue;
            }
            // Heading level 2 gives toclevel 1, and level 3 gives toclevel 2.
            json.addProperty("toclevel", section.level - 1);
            json.addProperty("line", section.heading);
            // Tags are stripped and spaces turned into underscores. For example, "<b>Early
            // life</b>" gives "Early_life".
            json.addProperty("anchor", section.heading.replaceAll("<[^>]*>", "").replace(' ', '_'));
            remaining.add(json);
        }
        lead.add("sections", leadSections);
        JsonObject remainingJson = new JsonObject();
        remainingJson.add("sections", remaining);
        JsonObject answer = new JsonObject();
        answer.add("lead", lead);
        answer.add("remaining", remainingJson);
        sendJson(exchange, 200, answer);
    }

    // GET w/api.php?action=query&list=categorymembers&cmtitle=...
    //     w/api.php?action=query&prop=pageimages&titles=...&pithumbsize=...&piprop=...
    //     w/api.php?action=parse&prop=links&page=...
    private void api(HttpExchange exchange, Map<String, String> query, String origin) throws IOException {
        // Every outcome of this method, errors included, is sent with status 200, and problems go
        // in an "error" member.
        String action = query.getOrDefault("action", "");
        JsonObject answer = new JsonObject();
        if (action.equals("query") && query.getOrDefault("list", "").equals("categorymembers")) {
            answer.addProperty("batchcomplete", "");
            // A missing cmtitle normalizes to "" and yields an empty member list.
            answer.add("query", categoryMembers(normalize(query.getOrDefault("cmtitle", ""))));
        } else if (action.equals("query") && query.getOrDefault("prop", "").equals("pageimages")) {
            answer.addProperty("batchcomplete", "");
            answer.add("query", pageImages(query, "http:" + origin));
        } else if (action.equals("parse") && query.getOrDefault("prop", "").equals("links")) {
            String title = normalize(query.getOrDefault("page", ""));
            Path file = data.resolve("pages").resolve(fileName(title) + ".txt");
            if (Files.isRegularFile(file)) {
                answer.add("parse", links(title, Files.readString(file)));
            } else {
                answer.add("error", error("missingtitle", "The page you specified doesn't exist."));
            }
        } else {
            answer.add("error", error("badvalue", "The stand-in answers categorymembers, pageimages and parse links only."));
        }
        sendJson(exchange, 200, answer);
    }

    /**
     * normalize has already upper-cased the first letter, so "category:Moons" is accepted too. The
     * member file is named without the prefix. TreeSet sorts the listed titles and drops repeated
     * lines; the titles are used exactly as written in the file.
     */
    private JsonObject categoryMembers(String category) throws IOException {
        JsonArray members = new JsonArray();
        Path file = data.resolve("categories").resolve(fileName(category.replaceFirst("^Category:", "")) + ".txt");
        if (category.startsWith("Category:") && Files.isRegularFile(file)) {
            for (String title : new TreeSet<>(lines(file))) {
                JsonObject member = new JsonObject();
                member.addProperty("pageid", pageId(title));
                member.addProperty("ns", namespace(title));
                member.addProperty("title", title);
                members.add(member);
            }
        }
        JsonObject query = new JsonObject();
        query.add("categorymembers", members);
        return query;
    }

    private JsonObject pageImages(Map<String, String> query, String origin) throws IOException {
        // Defaults to a 50-pixel thumb; a non-numeric value throws NumberFormatException, which
        // handle turns into a 500.
        int thumbSize = Integer.parseInt(query.getOrDefault("pithumbsize", "50"));
        List<String> props = List.of(query.getOrDefault("piprop", "thumbnail|name").split("\\|"));
        Map<String, String> images = pageImages();
        List<String> known = knownTitles();
        JsonObject pages = new JsonObject();
        int missing = 0;
        // An absent titles parameter splits to one empty title, which is answered as missing.
        for (String raw : query.getOrDefault("titles", "").split("\\|")) {
            String title = normalize(raw);
            JsonObject page = new JsonObject();
            if (!known.contains(title)) {
                page.addProperty("ns", namespace(title));
                page.addProperty("title", title);
                page.addProperty("missing", "");
                // Unknown titles are keyed -1, -2 and so on, in the order they are asked.
                pages.add(String.valueOf(--missing), page);
                continue;
            }
            page.addProperty("pageid", pageId(title));
            page.addProperty("ns", namespace(title));
            page.addProperty("title", title);
            String image = images.get(title);
            if (image != null) {
                int[] size = pngSize(data.resolve("images").resolve(image));
                // The width is capped at the original's width, and the height is scaled by the
                // same ratio and rounded. For an 800x600 image, pithumbsize 200 gives 200x150;
                // pithumbsize 1000 gives 800x600 and the original's URL.
                int width = Math.min(thumbSize, size[0]);
                if (props.contains("thumbnail")) {
                    page.add("thumbnail", image(imageUrl(origin, image, width), width, Math.round((float) size[1] * width / size[0])));
                }
                if (props.contains("original")) page.add("original", image(origin + "images/" + image, size[0], size[1]));
                if (props.contains("name")) page.addProperty("pageimage", image);
            }
            // Keyed by page id, so a title asked twice overwrites its earlier entry.
            pages.add(String.valueOf(pageId(title)), page);
        }
        JsonObject answer = new JsonObject();
        answer.add("pages", pages);
        return answer;
    }

    private JsonObject links(String title, String text) throws IOException {
        List<String> known = knownTitles();
        List<String> targets = new ArrayList<>();
        for (String target : WikiPage.links(text)) targets.add(normalize(target));
        // Sorts by namespace number first, then by title, so article links come before category
        // links.
        targets.sort((a, b) -> namespace(a) != namespace(b) ? namespace(a) - namespace(b) : a.compareTo(b));
        JsonArray links = new JsonArray();
        for (String target : targets) {
            JsonObject link = new JsonObject();
            link.addProperty("ns", namespace(target));
            // "exists" is an empty-string flag, present only for titles listed by knownTitles.
            if (known.contains(target)) link.addProperty("exists", "");
            link.addProperty("*", target);
            links.add(link);
        }
        JsonObject parse = new JsonObject();
        parse.addProperty("title", title);
        parse.addProperty("pageid", pageId(title));
        parse.add("links", links);
        return parse;
    }

    // GET images/{file} and images/thumb/{file}/{width}px-{file}: the placeholder PNG, scaled for a thumb.
    private void image(HttpExchange exchange, String path) throws IOException {
        Matcher thumb = THUMB.matcher(path);
        // For a thumb path, only the file name inside it is used; for any other path, everything
        // after "/images/" is the name.
        String name = thumb.matches() ? thumb.group(1) : path.substring("/images/".length());
        Path file = data.resolve("images").resolve(name).normalize();
        // normalize has already folded any ".." steps. A name that then lands outside the images
        // folder, such as "../pages/Moon.txt", gets the same 404 as a missing file.
        if (!file.startsWith(data.resolve("images")) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "No such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] png = Files.readAllBytes(file);
        // Requests that are not thumbs use Integer.MAX_VALUE, so they are never scaled. A thumb at
        // or above the original width is also sent unscaled.
        int width = thumb.matches() ? Integer.parseInt(thumb.group(2)) : Integer.MAX_VALUE;
        if (width < pngSize(file)[0]) {
            BufferedImage original = ImageIO.read(file.toFile());
            // Held at one pixel or more. For example, a 1000x4 image scaled to width 50 computes
            // 0.2, which would round to 0.
            int height = Math.max(1, Math.round((float) original.getHeight() * width / original.getWidth()));
            // TYPE_INT_RGB has no alpha channel, so a scaled thumb loses the original's
            // transparency.
            BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = scaled.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(original, 0, 0, width, height, null);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(scaled, "png", out);
            png = out.toByteArray();
        }
        send(exchange, 200, "image/png", png);
    }

    /** The thumb URL for a width under the image's own, else the original's URL, as MediaWiki does. */
    private String imageUrl(String origin, String image, int width) throws IOException {
        // For example, width 320 of an 800-pixel "X.png" gives images/thumb/X.png/320px-X.png,
        // which THUMB in image parses back.
        return width < pngSize(data.resolve("images").resolve(image))[0]
                ? origin + "images/thumb/" + image + "/" + width + "px-" + image
                : origin + "images/" + image;
    }

    private static JsonObject image(String source, int width, int height) {
        JsonObject image = new JsonObject();
        image.addProperty("source", source);
        image.addProperty("width", width);
        image.addProperty("height", height);
        return image;
    }

    private static JsonObject error(String code, String info) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("info", info);
        return error;
    }

    /** Width and height from a PNG's IHDR chunk. */
    private static int[] pngSize(Path png) throws IOException {
        // After the 8-byte PNG signature and the IHDR chunk's length and type, bytes 16 to 23 hold
        // width and height as big-endian ints, which is ByteBuffer's default order. The whole file
        // is read to get those 8 bytes.
        ByteBuffer header = ByteBuffer.wrap(Files.readAllBytes(png), 16, 8);
        return new int[] {header.getInt(), header.getInt()};
    }

    /** Title to lead-image file, from pageimages.txt ("Title = file.png" lines). */
    private Map<String, String> pageImages() throws IOException {
        Map<String, String> images = new HashMap<>();
        for (String line : lines(data.resolve("pageimages.txt"))) {
            // Splitting at the last "=" keeps the file name free of "=". Every remaining line must
            // contain one, or substring throws and the request fails with a 500. A later line for
            // the same title replaces an earlier one.
            int eq = line.lastIndexOf('=');
            images.put(normalize(line.substring(0, eq)), line.substring(eq + 1).trim());
        }
        return images;
    }

    /** The titles that exist here: the sample pages, the category members and the pages with an image. */
    private List<String> knownTitles() throws IOException {
        List<String> titles = new ArrayList<>(pageImages().keySet());
        for (String folder : new String[] {"pages", "categories"}) {
            try (Stream<Path> files = Files.list(data.resolve(folder))) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    // Reverses fileName. For example, "Wikipedia%3ASandbox.txt" gives
                    // "Wikipedia:Sandbox", and normalize turns underscores back into spaces.
                    String name = URLDecoder.decode(file.getFileName().toString().replaceFirst("\\.txt$", ""), StandardCharsets.UTF_8);
                    titles.add(normalize(folder.equals("pages") ? name : "Category:" + name));
                    if (folder.equals("categories")) lines(file).forEach(title -> titles.add(normalize(title)));
                }
            }
        }
        return titles;
    }

    private static List<String> lines(Path file) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(file)) {
            // Only lines whose first character is "#" count as comments; the check runs before
            // trimming.
            if (!line.isBlank() && !line.startsWith("#")) lines.add(line.trim());
        }
        return lines;
    }

    /** MediaWiki's title form: underscores as spaces, one space between words, first letter upper case. */
    static String normalize(String title) {
        // For example, "  apollo__11 " gives "Apollo 11". An empty title stays empty.
        String t = title.replace('_', ' ').trim().replaceAll("\\s+", " ");
        return t.isEmpty() ? t : t.substring(0, 1).toUpperCase() + t.substring(1);
    }

    /** A title's file name under data/: spaces as underscores, and %, / and : percent-encoded. */
    private static String fileName(String title) {
        // "%" is encoded first, so the percent signs added for "/" and ":" are not encoded again.
        // For example, "AC/DC: x" gives "AC%2FDC%3A_x".
        return title.replace("%", "%25").replace("/", "%2F").replace(":", "%3A").replace(' ', '_');
    }

    private static int namespace(String title) {
        // These are MediaWiki's namespace numbers for project, file and category pages; every
        // other title is in the main namespace, 0.
        if (title.startsWith("Wikipedia:")) return 4;
        if (title.startsWith("File:")) return 6;
        if (title.startsWith("Category:")) return 14;
        return 0;
    }

    private static int pageId(String title) {
        // floorMod keeps the result between 0 and 89,999,999 even for a negative hash, so ids fall
        // from 10,000,000 to 99,999,999. The same title always gets the same id, but two titles
        // can share one.
        return 10_000_000 + Math.floorMod(title.hashCode(), 90_000_000);
    }

    private static Map<String, String> query(String rawQuery) {
        // Splitting the raw query before decoding keeps an encoded "&" or "=" inside a value
        // intact. URLDecoder also turns "+" into a space. A key without "=" gets an empty value,
        // and a repeated key keeps its last value.
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // Sends the exact body length; the body is written next but not closed here, since
        // handle's finally closes the exchange.
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}
