/*
 * Signs a user in against the configured cloud server and reports the outcome through the given
 * mutable values. It posts the trimmed email, the password and a device name as JSON. On a 200
 * response it stores the returned token and user details and calls onSuccess; on any other status
 * it writes a readable message to errorMessage. loading is reset to false on every exit, including
 * cancellation and failure.
 */
package unnamed

import android.os.Build

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CancellationException

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import za.co.cydanix.CydaNixApp

suspend fun LoginRequest(
    onSuccess: () -> Unit,
    email: MutableValue<String>,
    password: MutableValue<String>,
    errorMessage: MutableValue<String>,
    loading: MutableValue<Boolean>,
) {
    try {
        try {
            // A new client is created for each call and closed in the finally below, even when the
            // request throws.
            val client = HttpClient(Android) { install(ContentNegotiation) { json() } }
            try {
                val deviceName = Build.MANUFACTURER + " " + Build.MODEL
                // Falls back to a fixed base address when no cloud URL is stored; /api/login is
                // appended in either case.
                val response = client.post("${SettingsKeys.cloudUrl(CydaNixApp.instance) ?: "https://app.example"}/api/login") {
                    contentType(ContentType.Application.Json)
                    setBody(
                        mapOf(
                            "email" to email.value.trim(),
                            "password" to password.value,
                            "device_name" to deviceName,
                        )
                    )
                }
                // Any status other than 200 and 422, such as 503, ends up as the message Server
                // error (503).
                when (response.status) {
                    HttpStatusCode.OK -> {
                        // A malformed or non-object body throws here and is reported by the outer
                        // catch as a Connection failed message.
                        val body = Json.parseToJsonElement(response.bodyAsText()).jsonObject
                        val token = body["token"]?.jsonPrimitive?.contentOrNull
                        val user = body["user"]?.jsonObject
                        // Both the token and the user object are required. A user id that is
                        // absent defaults to 0, and an absent name or email becomes an empty
                        // string.
                        if (token != null && user != null) {
                            val id = user["id"]?.jsonPrimitive?.longOrNull ?: 0L
                            val name = user["name"]?.jsonPrimitive?.contentOrNull ?: ""
                            val userEmail = user["email"]?.jsonPrimitive?.contentOrNull ?: ""
                            CydaNixApp.instance.authManager.saveLogin(id, token, name, userEmail, password.value)
                            onSuccess()
                        } else {
                            errorMessage.value = "Unexpected server response"
                        }
                    }

                    HttpStatusCode.UnprocessableEntity -> {
                        val body = Json.parseToJsonElement(response.bodyAsText()).jsonObject
                        // Reads errors.email as an array. A body such as {"message":"Bad"} with no
                        // errors yields Bad, and an empty object yields Invalid credentials.
                        val emailErrors = body["errors"]?.jsonObject?.get("email")?.jsonArray
                        // Prefer the first field error, then the general message.
                        errorMessage.value = emailErrors?.firstOrNull()?.jsonPrimitive?.contentOrNull
                            ?: body["message"]?.jsonPrimitive?.contentOrNull
                            ?: "Invalid credentials"
                    }

                    else -> errorMessage.value = "Server error (${response.status.value})"
                }
            } finally {
                client.close()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a
            // connection failure.
            throw e
        } catch (e: Exception) {
            errorMessage.value = "Connection failed: ${e.message}"
        }
    } finally {
        loading.value = false
    }
}
