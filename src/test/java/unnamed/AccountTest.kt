/*
 * Tests sign-in and the password check against a cloud stub on a local port under Robolectric.
 * Before each test the stub starts, a user is registered through its admin route and the app's
 * cloud URL is pointed at it; afterwards the stub stops. One test checks the error text and the
 * stored token; the other checks the cloud's verdicts and then the local fallback once the stub is
 * down.
 */
package unnamed

import android.content.Context
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.server.engine.ApplicationEngine
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.cloud.startCloudStub
import za.co.cydanix.CydaNixApp

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Binding port 0 picks a free port, and the socket is closed at once so the stub can bind it.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private lateinit var cloud: ApplicationEngine
    private val auth get() = CydaNixApp.instance.authManager

    @Before
    fun startCloud() {
        cloud = startCloudStub(port)
        // The user exists before any test runs, so signing in with s3cret can succeed.
        runBlocking {
            HttpClient(Android).use {
                it.post("http://127.0.0.1:$port/admin/users") {
                    setBody("""{"email":"md@example.com","password":"s3cret","name":"Match Director"}""")
                }
            }
        }
        // commit writes synchronously, so the URL is stored before any test reads it.
        CydaNixApp.instance.getSharedPreferences(SettingsKeys.PREFS, Context.MODE_PRIVATE).edit()
            .putString(SettingsKeys.CLOUD_URL, "http://127.0.0.1:$port").commit()
    }

    @After
    fun stopCloud() = cloud.stop(0, 0)

    @Suppress("UNCHECKED_CAST")
    private fun <T> state(value: T) = MutableStateKt.mutableStateOf(value) as MutableValue<T>

    /** Signs in through the sign-in screen's request; returns the error it shows. */
    private suspend fun signIn(email: String, password: String): String {
        val error = state("")
        // error is read right after this call returns, so signIn relies on LoginRequest having
        // finished its request by then.
        LoginRequest({}, state(email), state(password), error, state(true))
        return error.value
    }

    @Test
    fun signInStoresTheTokenAndShowsTheFieldError() = runBlocking {
        assertEquals("Unknown email or wrong password", signIn("md@example.com", "wrong"))
        assertNull(auth.getToken())
        // An email with surrounding spaces still signs in and leaves the error empty.
        assertEquals("", signIn(" md@example.com ", "s3cret"))
        assertNotNull(auth.getToken())
        // The name given at registration ends up under user_name.
        assertEquals("Match Director", auth.prefs.getString("user_name", null))
        auth.signOut()
        assertNull(auth.getToken())
    }

    @Test
    fun passwordCheckAsksTheCloudThenTheVerifierSignInStored() = runBlocking {
        // Signing in first stores what the local verifier checks after the cloud is stopped.
        signIn("md@example.com", "s3cret")
        // The cloud answers: it knows the password but not match 99.
        assertEquals(PasswordRejected("Match not found on server."), VerifyPasswordCoroutine(true, "s3cret", 99).verify())
        assertEquals(PasswordRejected("Incorrect password."), VerifyPasswordCoroutine(true, "wrong", 99).verify())
        cloud.stop(0, 0)
        // The cloud is down: the local verifier decides.
        assertEquals(PasswordVerified, VerifyPasswordCoroutine(true, "s3cret", 99).verify())
        assertEquals(PasswordRejected("Incorrect password."), VerifyPasswordCoroutine(true, "wrong", 99).verify())
    }
}
