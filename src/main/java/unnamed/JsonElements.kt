package unnamed

import kotlinx.serialization.json.JsonPrimitive

/** JSON values of the row encoders' fields. */
object JsonElements {
    @JvmStatic
    fun ofNumber(value: Number?): JsonPrimitive = JsonPrimitive(value)

    @JvmStatic
    fun ofString(value: String?): JsonPrimitive = JsonPrimitive(value)
}
