package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/** The account's token store: the sign-in token and the user's fields, in the app's "auth" preferences. */
public final class AuthManager {
    public final SharedPreferences prefs;

    public AuthManager(Context context) {
        prefs = context.getSharedPreferences("auth", Context.MODE_PRIVATE);
    }

    public String getToken() {
        return prefs.getString("token", null);
    }

    /**
     * Stores what a sign-in returned, and a salted verifier of the password so that it can be checked on this device
     * when the cloud cannot be asked (VerifyPasswordCoroutine).
     */
    public void saveLogin(long id, String token, String name, String email, String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        prefs.edit()
                .putString("token", token)
                .putLong("user_id", id)
                .putString("user_name", name)
                .putString("user_email", email)
                .putString("pwd_verifier_salt", Base64.encodeToString(salt, Base64.NO_WRAP))
                .putString("pwd_verifier_hash", Base64.encodeToString(deriveVerifier(password, salt), Base64.NO_WRAP))
                .apply();
    }

    /** Sign-out: forgets the token, the user and the password verifier. */
    public void signOut() {
        prefs.edit().clear().apply();
    }

    public static byte[] deriveVerifier(String password, byte[] salt) {
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
