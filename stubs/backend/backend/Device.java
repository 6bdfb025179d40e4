/*
 * Stands in for the backend's device record (part of the backend stand-in, see Backend.java): a
 * device the app registered through device/, with the random 16-character encryption key the
 * server made for it, and the encryption of replies to it.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Device {
    /** What the app sends as device_id (its ANDROID_ID) and later in the Device header. */
    public final String id;
    /** The current encryption_key (null until registered). */
    public String key;
    /** The other fields the app sent when it registered (app_version, device_type, ...). */
    public final Map<String, String> info = new LinkedHashMap<>();

    Device(String id) {
        this.id = id;
    }

    /** Base64(iv[16] + AES/CBC/PKCS5Padding(text)) with the key's UTF-8 bytes and a random iv. */
    public String encrypt(String text) {
        try {
            byte[] iv = new byte[16];
            Backend.RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[16 + sealed.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(sealed, 0, out, 16, sealed.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException("backend: cannot encrypt", e);
        }
    }
}
