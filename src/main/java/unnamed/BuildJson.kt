/*
 * Builds a kotlinx Json that writes values declared as Any by their runtime type. The caller's
 * settings run first, then a module registering the contextual Any serializer is set. Lists and
 * maps recurse through that serializer element by element, other values use the module's
 * serializer for their class, and decoding returns a JsonElement tree.
 */
package unnamed

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

/**
 * The server's JSON format: kotlinx [Json] configured by [builderAction]. A value typed `Any` (the handlers'
 * `Map<String, Any>` answers) is written by the serializer of what it holds.
 */
fun buildJson(builderAction: JsonBuilder.() -> Unit): Json = Json {
    builderAction()
    // Assigned after builderAction, so any module the caller sets there is replaced.
    serializersModule = SerializersModule { contextual(Any::class, AnyValueSerializer) }
}

private object AnyValueSerializer : KSerializer<Any> {
    override val descriptor = ContextualSerializer(Any::class).descriptor

    override fun serialize(encoder: Encoder, value: Any) {
        // The bare nullable is this serializer's own nullable form, so nested elements recurse and
        // may be null.
        val serializer = when (value) {
            is List<*> -> ListSerializer(nullable)
            is Map<*, *> -> MapSerializer(String.serializer(), nullable)
            else -> encoder.serializersModule.serializer(value.javaClass)
        }
        @Suppress("UNCHECKED_CAST")
        encoder.encodeSerializableValue(serializer as KSerializer<Any>, value)
    }

    override fun deserialize(decoder: Decoder): Any = decoder.decodeSerializableValue(JsonElement.serializer())
}
