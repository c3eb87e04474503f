/*
 * Serves files from the application's bundled assets in answer to Ktor calls. serveAsset opens a
 * path, picks a content type from its extension and streams the bytes, returning false when the
 * asset cannot be opened so the caller can respond some other way. serveScoringApp streams one
 * fixed HTML page and falls back to an inline placeholder page.
 */
package unnamed

import io.ktor.http.ContentType
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respondOutputStream
import io.ktor.server.response.respondText
import java.io.InputStream
import za.co.cydanix.CydaNixApp

object StaticAssets {
    /**
     * Keys are lowercase extensions without the dot, and lookup is case-sensitive, so "PNG" falls
     * back to octet-stream.
     */
    val mimeTypesByExtension = mapOf(
        "html" to ContentType.Text.Html,
        "css" to ContentType.Text.CSS,
        "js" to ContentType.Application.JavaScript,
        "json" to ContentType.Application.Json,
        "svg" to ContentType.Image.SVG,
        "png" to ContentType.Image.PNG,
        "jpg" to ContentType.Image.JPEG,
        "jpeg" to ContentType.Image.JPEG,
        "ico" to ContentType("image", "x-icon"),
        "woff" to ContentType("font", "woff"),
        "woff2" to ContentType("font", "woff2"),
        "webmanifest" to ContentType.Application.Json
    )

    suspend fun serveAsset(call: io.ktor.server.application.ApplicationCall, path: String): Boolean {
        // Any exception from opening, such as a missing file, becomes null instead of propagating.
        val stream: InputStream? = try {
            CydaNixApp.instance.assets.open(path)
        } catch (_: Exception) {
            null
        }
        if (stream == null) return false
        // This takes the text after the last dot: "css/app.min.js" gives "js", while "README"
        // gives "" and is served as octet-stream.
        val extension = path.substringAfterLast('.', "")
        val contentType = mimeTypesByExtension[extension] ?: ContentType.Application.OctetStream
        call.respondOutputStream(contentType) {
            // use closes the asset stream after copying, even if the copy fails.
            stream.use { it.copyTo(this) }
        }
        return true
    }

    suspend fun serveScoringApp(call: ApplicationCall) {
        val stream: InputStream? = try {
            CydaNixApp.instance.assets.open("scoring-app/scoring-standalone.html")
        } catch (_: Exception) {
            null
        }
        if (stream != null) {
            call.respondOutputStream(ContentType.Text.Html) {
                stream.use { it.copyTo(this) }
            }
        } else {
            // This inline page is sent when the bundled scoring page cannot be opened, and it says
            // where to place the built files.
            call.respondText(
                """<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>RangeScore</title>
<style>body{background:#071327;color:#f1f5f9;font-family:system-ui;display:flex;align-items:center;justify-content:center;height:100vh;margin:0;text-align:center;}
h1{font-size:1.5rem;font-weight:700;}p{color:#94a3b8;margin-top:0.5rem;}</style></head>
<body><div><h1>Scoring App Not Loaded</h1><p>Build the Vue SPA and copy output to<br><code>assets/scoring-app/</code></p></div></body></html>""",
                ContentType.Text.Html
            )
        }
    }
}
