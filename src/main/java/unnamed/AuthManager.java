package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The account's token store: the sign-in token and the user's fields, in the app's "auth" preferences. */
public final class AuthManager {
    public final SharedPreferences prefs;

    public AuthManager(Context context) {
        prefs = context.getSharedPreferences("auth", Context.MODE_PRIVATE);
    }

    public String getToken() {
        return prefs.getString("token", null);
    }
}
