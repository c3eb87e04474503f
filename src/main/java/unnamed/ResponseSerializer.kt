package unnamed

import io.ktor.server.response.ApplicationResponse
import io.ktor.server.response.responseType
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.TypeInfo
import java.lang.reflect.Type
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.javaType

/**
 * What the compiled route handlers call where Ktor's inline `call.respond` registers the answer's type: the type of a
 * `Map` answer ([kotlinType]) set on the response ([setResponseType]). Also the hash step of a record's long field.
 */
object ResponseSerializer {
    @JvmStatic
    fun hashLong(value: Long, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** `Map<K, V>`: [key] is the key's projection, [valueClass] the value's class. */
    @JvmStatic
    fun kotlinType(valueClass: Class<*>, key: KTypeProjection): KType =
        Reflection.typeOf(Map::class.java, key, TypeProjections.invariant(TypeRegistry.typeOf(valueClass)))

    @JvmStatic
    @OptIn(InternalAPI::class)
    fun setResponseType(factory: ReflectionFactory, type: Class<*>, reflectionType: Type, kotlinType: KType, response: ApplicationResponse) {
        response.responseType = TypeInfo(factory.getOrCreateKotlinClass(type), reflectionType, kotlinType)
    }
}

object TypeProjections {
    @JvmStatic
    fun invariant(type: KType): KTypeProjection = KTypeProjection.invariant(type)
}

object TypeRegistry {
    @JvmField
    val factory = ReflectionFactory()

    @JvmStatic
    fun typeOf(type: Class<*>): KType = Reflection.typeOf(type)
}

object JavaTypeUtil {
    @JvmStatic
    @OptIn(ExperimentalStdlibApi::class)
    fun javaType(type: KType): Type = type.javaType
}

object StringParser {
    @JvmStatic
    fun parseLong(text: String): Long? = text.toLongOrNull()
}
