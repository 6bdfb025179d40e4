/*
 * Stands in for the backend's HTTP replies (part of the backend stand-in, see Backend.java): a
 * JSON body with a status code, which Backend encrypts for a device that has a key, or raw bytes
 * with a content type (a receipt PDF, a placeholder image, an HTML page), sent as they are.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.math.BigDecimal;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

public final class Reply {

    /** Throw it from a handler (or a helper it calls) to answer with this reply at once. */
    public static final class Failure extends RuntimeException {
        public final Reply reply;

        public Failure(Reply reply) {
            super("HTTP " + reply.status + " " + reply.json, null, false, false);
            this.reply = reply;
        }
    }

    /** Nulls are written; BigDecimal amounts as text ("250.00"), as Django REST does; a User as User.toJson(null). */
    public static final Gson GSON = new GsonBuilder().serializeNulls()
            .registerTypeAdapter(BigDecimal.class, (JsonSerializer<BigDecimal>) (value, t, c) -> new JsonPrimitive(value.toPlainString()))
            .registerTypeAdapter(User.class, (JsonSerializer<User>) (user, t, c) -> user.toJson(null))
            .create();

    final int status;
    final String json;
    final byte[] bytes;
    final String contentType;
    boolean plain;

    private Reply(int status, String json, byte[] bytes, String contentType) {
        this.status = status;
        this.json = json;
        this.bytes = bytes;
        this.contentType = contentType;
    }

    /** HTTP 200 with this body (a JsonElement, a Map, a List, or any object Gson can write). */
    public static Reply json(Object body) {
        return json(200, body);
    }

    public static Reply json(int status, Object body) {
        return new Reply(status, GSON.toJson(tree(body)), null, null);
    }

    /** HTTP 200 {"message": message}. */
    public static Reply message(String message) {
        return json(obj("message", message));
    }

    /** HTTP 200 {"message": message, "data": data}. */
    public static Reply message(String message, Object data) {
        return json(obj("message", message, "data", data));
    }

    /** {"message": message} with this status. */
    public static Reply error(int status, String message) {
        return json(status, obj("message", message));
    }

    /** HTTP 401 for a missing or unknown token. */
    public static Reply unauthorized() {
        return json(401, obj("detail", "Invalid token."));
    }

    /** Raw bytes (never encrypted). */
    public static Reply bytes(String contentType, byte[] bytes) {
        return new Reply(200, null, bytes, contentType);
    }

    /** A placeholder image for this name: a 48x48 PNG of one filled circle whose colour comes from the name. */
    public static Reply image(String name) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f));
        g.fillOval(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return bytes("image/png", out.toByteArray());
    }

    public static Reply html(String html) {
        return bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Sends this JSON reply unencrypted even to a device that has a key (the device registration). */
    public Reply plain() {
        plain = true;
        return this;
    }

    /** A JSON object from keys and values: obj("message", "Found", "data", obj("id", 1)). */
    public static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], tree(keysAndValues[i + 1]));
        }
        return o;
    }

    /** Any value as a JSON tree (a JsonElement stays as it is; null becomes JSON null). */
    public static JsonElement tree(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        return GSON.toJsonTree(value);
    }
}
