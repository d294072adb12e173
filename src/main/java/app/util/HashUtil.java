/*
 * Builds a credential hash. encrypt joins the lowercased e-mail, the password and a salt string
 * resource, hashes the UTF-8 bytes with SHA-256 and returns the digest as hex.
 */
package app.util;

import android.content.Context;

import app.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * The secret of the v3 login's Basic header: the password is never sent as it is, but as the
 * SHA-256 digest (lowercase hex) of the lowercased e-mail address, the password and the app's
 * credential salt.
 */
public final class HashUtil {

    private static final String ALGORITHM = "SHA-256";

    private HashUtil() {
    }

    public static String encrypt(Context context, String email, String password)
            throws NoSuchAlgorithmException {
        String salt = context.getString(R.string.credentials_hash_salt);
        // Locale.ROOT keeps lowercasing the same whatever the device locale. A null email throws.
        String input = email.toLowerCase(Locale.ROOT) + password + salt;
        byte[] digest = MessageDigest.getInstance(ALGORITHM).digest(input.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // %02x gives two lowercase digits per byte, adds a leading zero where needed and shows
            // negative bytes as 80..ff. The 32-byte digest therefore always becomes 64 characters.
            hex.append(String.format(Locale.ROOT, "%02x", b));
        }
        return hex.toString();
    }
}
