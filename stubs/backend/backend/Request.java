/*
 * Stands in for the backend's view of one app request (part of the backend stand-in, see
 * Backend.java): method, path, query, headers, and the body as form fields
 * (application/x-www-form-urlencoded), JSON, or multipart/form-data fields and files; the calling
 * device (Device header) and the signed-in user (Authorization: Token <token>).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {

    /** One file part of a multipart/form-data body. */
    public static final class Part {
        public final String filename;
        public final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private final Backend backend;
    private final String method;
    private final String path;
    private final HttpExchange exchange;
    private final byte[] body;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final Map<String, String> form = new LinkedHashMap<>();
    private final Map<String, Part> files = new LinkedHashMap<>();
    private JsonElement json;
    String rest = "";

    Request(Backend backend, HttpExchange exchange, String path, byte[] body) {
        this.backend = backend;
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = path;
        this.body = body;
        decodeForm(exchange.getRequestURI().getRawQuery(), query);
        String type = contentType();
        String text = text().trim();
        if (type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(type);
        } else if (text.startsWith("{") || text.startsWith("[")) {
            json = JsonParser.parseString(text);   // malformed JSON: HTTP 500 with the parse error
        } else {
            decodeForm(text, form);
        }
    }

    /** GET, POST, ... */
    public String method() {
        return method;
    }

    /** The path after api/v1/ ("user/login/"), or the whole path with its "/" for other paths. */
    public String path() {
        return path;
    }

    /** For a route ending in "*": the part of the path after the route's prefix. */
    public String rest() {
        return rest;
    }

    private String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    private String contentType() {
        String type = header("Content-Type");
        return type == null ? "" : type;
    }

    private String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** Form fields, or the text fields of a multipart body. */
    public Map<String, String> form() {
        return form;
    }

    /** The JSON body if it is an object, else null. */
    public JsonObject json() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
    }

    public Part file(String name) {
        return files.get(name);
    }

    /**
     * A value the app sent under this name, wherever it put it: a form or multipart field, a
     * top-level JSON field (its text), or a query parameter; null if none.
     */
    public String param(String name) {
        if (form.containsKey(name)) return form.get(name);
        JsonObject o = json();
        if (o != null && o.has(name) && !o.get(name).isJsonNull()) {
            JsonElement e = o.get(name);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return query.get(name);
    }

    /** param(name), or "" when the app sent none. */
    public String optional(String name) {
        String value = param(name);
        return value == null ? "" : value;
    }

    /** The yyyy-MM-dd date param(name), null for none; anything else is answered "Invalid date.". */
    public LocalDate date(String name) {
        String value = optional(name);
        if (value.isEmpty()) return null;
        try {
            return LocalDate.parse(value);
        } catch (DateTimeParseException e) {
            throw new Reply.Failure(Reply.message("Invalid date."));
        }
    }

    /** param(name), with HTTP 400 {"message": "<name> is required."} when it is missing or empty. */
    public String require(String name) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) throw new Reply.Failure(Reply.error(400, name + " is required."));
        return value;
    }

    /** The token of "Authorization: Token <token>", or null. */
    public String token() {
        String auth = header("Authorization");
        if (auth == null) return null;
        auth = auth.trim();
        if (auth.regionMatches(true, 0, "Token", 0, 5)) auth = auth.substring(5).trim();
        return auth.isEmpty() ? null : auth;
    }

    /** The sign-in of the token, or null (no token or an unknown one). */
    public Backend.Session session() {
        return backend.session(token());
    }

    /** The signed-in user; a request without a known token is answered with HTTP 401. */
    public User requireUser() {
        Backend.Session s = session();
        if (s == null) throw new Reply.Failure(Reply.unauthorized());
        return s.user;
    }

    /** The registered device named by the Device header, else the token's device, else null. */
    public Device device() {
        Device device = backend.device(header("Device"));
        if (device != null) return device;
        Backend.Session s = session();
        return s == null ? null : s.device;
    }

    private static void decodeForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(String type) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            start = skipLine(start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = next;                                   // the part ends with CRLF before the delimiter
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            readPart(start, end);
            pos = next;
        }
    }

    private void readPart(int start, int end) {
        String name = null, filename = null;
        int pos = start;
        while (pos < end) {
            int eol = indexOf(body, new byte[]{'\r', '\n'}, pos);
            if (eol < 0 || eol > end) eol = end;
            String line = new String(body, pos, eol - pos, StandardCharsets.UTF_8);
            pos = Math.min(eol + 2, end);
            if (line.isEmpty()) break;
            if (line.toLowerCase().startsWith("content-disposition:")) {
                name = attribute(line, "name");
                filename = attribute(line, "filename");
            }
        }
        if (name == null) return;
        byte[] content = Arrays.copyOfRange(body, pos, Math.max(pos, end));
        if (filename == null) form.put(name, new String(content, StandardCharsets.UTF_8));
        else files.put(name, new Part(filename, content));
    }

    private static String attribute(String header, String name) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(name + "=")) return p.substring(name.length() + 1).replace("\"", "");
        }
        return null;
    }

    private int skipLine(int pos) {
        int eol = indexOf(body, new byte[]{'\r', '\n'}, pos);
        return eol < 0 ? body.length : eol + 2;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
