package unnamed

import android.util.Base64
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import za.co.cydanix.CydaNixApp

/**
 * Checks the password the user just typed.
 *
 * When [requireRemote] is set and the session holds an access token, the
 * server is asked first. A network or parse error, or a status the server
 * check does not recognise, falls back to the verifier cached for the
 * signed-in account on this device.
 *
 * Returns [PasswordVerified] on success, otherwise a [PasswordRejected]
 * carrying the message to show.
 */
class VerifyPasswordCoroutine(
    /** Whether to ask the server before checking locally. */
    private val requireRemote: Boolean,
    /** The raw password the user just typed. */
    private val password: String,
    /** Cloud match id, sent to the server when present. */
    private val matchId: Long?
) {

    suspend fun verify(): Any = kotlin.run {
        val session = CydaNixApp.instance.authManager
        val token = session.getToken()

        // Server path first when requested and a session token exists.
        if (requireRemote && token != null) {
            try {
                val client = HttpClient(Android) {
                    expectSuccess = false
                }
                val bodyJson = buildJsonObject {
                    put("password", JsonPrimitive(password))
                    if (matchId != null) {
                        put("match_id", JsonPrimitive(matchId))
                    }
                }.toString()
                val (response, responseBody) = try {
                    val r = client.post("${SettingsKeys.cloudUrl(CydaNixApp.instance) ?: "https://app.matchhost.example"}/api/auth/verify-password") {
                        contentType(ContentType.Application.Json)
                        header(HttpHeaders.Authorization, "Bearer $token")
                        setBody(bodyJson)
                    }
                    r to r.bodyAsText()
                } finally {
                    client.close()
                }
                when (response.status.value) {
                    200 -> return@run PasswordVerified
                    401 -> return@run PasswordRejected("Incorrect password.")
                    403 -> {
                        // The server refuses this user for the match; prefer its own message.
                        val msg = runCatching {
                            Json.parseToJsonElement(responseBody)
                                .jsonObject["error"]
                                ?.jsonPrimitive
                                ?.contentOrNull
                        }.getOrNull() ?: "You are not the match director or owner of this match."
                        return@run PasswordRejected(msg)
                    }
                    404 -> return@run PasswordRejected("Match not found on server.")
                    else -> {
                        // Unrecognised status: fall through to the local verifier.
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Network error / parse error: fall through to the local verifier.
            }
        }

        // Local verifier stored for the signed-in account.
        val prefs = session.prefs
        val storedSalt = prefs.getString("pwd_verifier_salt", null)
        if (storedSalt != null) {
            val storedHash = prefs.getString("pwd_verifier_hash", null)
            if (storedHash != null) {
                val decoded = try {
                    Base64.decode(storedSalt, Base64.NO_WRAP) to Base64.decode(storedHash, Base64.NO_WRAP)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (decoded != null) {
                    val (salt, expected) = decoded
                    val actual = AuthManager.deriveVerifier(password, salt)
                    if (expected.size == actual.size) {
                        // Constant-time comparison.
                        var diff = 0
                        for (i in expected.indices) diff = diff or (expected[i].toInt() xor actual[i].toInt())
                        if (diff == 0) return@run PasswordVerified
                    }
                }
            }
        }
        if (prefs.contains("pwd_verifier_hash") && prefs.contains("pwd_verifier_salt")) {
            PasswordRejected("Incorrect password.")
        } else {
            PasswordRejected("No signed-in account on this device. Sign in once with internet so Complete / Reopen can be attributed to a real match director.")
        }
    }
}

/** What [VerifyPasswordCoroutine.verify] returns when the password is accepted. */
object PasswordVerified

/** What [VerifyPasswordCoroutine.verify] returns when the password is refused, with the message to show. */
data class PasswordRejected(val message: String)
