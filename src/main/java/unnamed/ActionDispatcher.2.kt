/*
 * Turns a case number, fixed at construction, into a one-argument function. invoke casts its
 * argument to the case's type and then returns Unit, a boolean, a style, a formatted string or
 * whatever a configure call gives back. Cases 12 to 15 form a chain for an HTTP client: 12
 * installs content negotiation set up by a case 13 dispatcher and timeouts set up by a case 14
 * one, and 13 builds its Json from case 15's options. Cases that only cast, such as 4 and 16, do
 * nothing but fail with ClassCastException on an argument of the wrong type.
 */
package unnamed

import za.co.cydanix.server.configureContentNegotiation
import za.co.cydanix.server.configureCors
import za.co.cydanix.server.configureJsonOptions
import za.co.cydanix.server.configureStatusPages

// The variants R8 merged into ActionDispatcher that are not cydanix.db queries: Compose/leanback style and locals lambdas, receivers, a Ktor client set-up and JSON options, the server configuration blocks (20-23, which call za.co.cydanix.server.configure*), map-entry formatting. Nothing in the tree builds these instances.
// Split off ActionDispatcher.kt so that its database branches build; this piece stays out of the build (README).
class ActionDispatcher(val caseIndex: Int) {

    fun invoke(it: Any?): Any? = when (caseIndex) {
            0 -> {
                // The cast is to a non-null Long, so null fails here, unlike the nullable casts of
                // the other cast-only cases.
                p1 as Long
                unit
            }
            // True for null and for any receiver that is not a ConfigSection; false only for a
            // ConfigSection.
            1 -> (p1 as ValueReceiver?) !is ConfigSection
            2 -> {
                p1 as TextLayout?
                unit
            }
            3 -> {
                (p1 as MatchLookupCoroutine).release()
                unit
            }
            4 -> {
                p1 as NoOpPayload?
                unit
            }
            5 -> {
                p1 as NoOpPayload?
                unit
            }
            6 -> {
                val node = p1 as LocalsConsumer
                // The Context is read from node's locals under this key, and its package manager
                // decides which style is returned.
                val contextKey = AndroidLocals.contextKey
                val style: Any?
                // Television devices get their own style
                if (!(LocalReads.readLocal(node, contextKey) as Context).packageManager.hasSystemFeature("android.software.leanback")) {
                    style = StandardStyle.instance
                } else {
                    style = TelevisionStyle.instance
                }
                style
            }
            7 -> {
                ReceiverActions.applyMode(p1 as ActionReceiver, 0)
                unit
            }
            8 -> {
                p1 as ActionReceiver?
                unit
            }
            9 -> {
                p1 as PendingElement
                // Both cases throw after the cast, so even a PendingElement argument ends in
                // ClassCastException.
                throw ClassCastException()
            }
            10 -> {
                p1 as PendingElement
                throw ClassCastException()
            }
            11 -> {
                ReceiverActions.applyMode(p1 as ActionReceiver, 1)
                unit
            }
            12 -> {
                val config = p1 as HttpClientConfig<*>
                // Each plugin gets a further dispatcher as its configuration block, so the actual
                // settings live in cases 13 and 14.
                config.install(ContentNegotiation.Plugin, ActionDispatcher(13) as (ContentNegotiation.Config.() -> Unit))
                config.install(
                    HttpTimeout.Plugin,
                    ActionDispatcher(14) as (HttpTimeout.HttpTimeoutCapabilityConfiguration.() -> Unit)
                )
                unit
            }
            13 -> {
                val config = p1 as ContentNegotiation.Config
                config.json(JsonFactory.create(ActionDispatcher(15)))
                unit
            }
            14 -> {
                val configuration = p1 as HttpTimeout.HttpTimeoutCapabilityConfiguration
                // Request and socket timeouts share the same 30000 ms value, while connecting is
                // allowed 15000 ms.
                val timeout: Long? = 30000L
                configuration.requestTimeoutMillis = timeout
                configuration.connectTimeoutMillis = 15000L
                configuration.socketTimeoutMillis = timeout
                unit
            }
            15 -> {
                val builder = p1 as JsonConfig
                // Unknown JSON fields are skipped instead of failing decoding, and properties
                // equal to their defaults are still written.
                builder.ignoreUnknownKeys = true
                builder.encodeDefaults = true
                unit
            }
            16 -> {
                p1 as NoOpPayload?
                unit
            }
            17 -> {
                // Returns the element when it is a ScopedElement, otherwise null.
                val element = p1 as ContextElement?
                element as? ScopedElement
            }
            19 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String?
                var value = entry.value
                // Builds "key : value", and a null key is appended as the text null. An entry
                // "ids" to arrayOf(1, 2) gives "ids : [1, 2]" because arrays are first turned into
                // their element list.
                val builder = StringBuilder().append(key).append(" : ")
                if (value is Array<*>) {
                    value = Arrays.toString(value)
                }
                builder.append(value).toString()
            }
            20 -> configureJsonOptions(p1 as JsonConfig)
            21 -> configureContentNegotiation(p1 as ContentNegotiationConfig)
            22 -> configureCors(p1 as CORSConfig)
            23 -> configureStatusPages(p1 as StatusPagesConfig)
            24 -> {
                ReceiverActions.applyDefault(p1 as ActionReceiver)
                unit
            }
            else -> {
                p1 as NoOpPayload?
                unit
            }
        else -> Unit
    }
}
