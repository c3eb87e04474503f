package unnamed

// The branches R8 merged into MatchQueryFunction that are not cydanix.db queries: a callback broadcast (0), Ktor client ContentNegotiation/JSON set-up chains (1-6, 16-18, 20-22) and serialization descriptor builders (7, 8, 11). Nothing in the tree builds these instances.
// Split off MatchQueryFunction.kt so that its database branches build; this piece stays out of the build (README).
class MatchQueryFunction(val caseIndex: Int) {
    // Both arguments are ignored; this variant always runs case 12.
    constructor(caseIndex: Int, owner: LambdaOwner) : this(12)

    fun invoke(it: Any?): Any? = when (caseIndex) {
        0 -> {
    // Broadcast to all registered callbacks.
    synchronized(CallbackRegistry.lock) {
        // The list is read and walked while holding CallbackRegistry.lock, so other threads that
        // take the same lock cannot change it during the broadcast. A slow callback keeps that
        // lock held until the whole pass ends.
        val callbacks = CallbackRegistry.callbacks
        // The size is read once, before the loop. Synchronized blocks on the JVM are reentrant, so
        // a callback may register another callback on this thread, but the new entry is not called
        // until the next broadcast.
        val size = callbacks.size
        // Callbacks run in list order, and each gets the same argument. An entry that is not an
        // EffectHandle throws ClassCastException, and the entries after it are not called in this
        // pass.
        for (index in 0 until size) {
            (callbacks[index] as EffectHandle).invoke(it)
        }
    }
    // The broadcast returns Unit whatever the callbacks return.
    Unit
}

        // Installs ContentNegotiation with case 2 as its config block. Case 2 registers JSON built
        // by case 3, so the chain runs 1 → 2 → 3.
        1 -> (it as HttpClientConfig<*>).install(ContentNegotiation, MatchQueryFunction(2) as ContentNegotiation.Config.() -> Unit)

        // buildJson receives the case-3 handle as its builder block, so the resulting format
        // carries only the settings made there.
        2 -> (it as ContentNegotiation.Config).json(LambdaWrapper.buildJson(MatchQueryFunction(3)))

        // With ignoreUnknownKeys, properties in incoming JSON that have no matching field are
        // dropped instead of failing the decode. This is the only chain that also sets
        // encodeDefaults; the chains 4 → 5 → 6, 16 → 17 → 18 and 21 → 22 → 20 leave it unset.
        3 -> {
    val builder = it as JsonConfigBuilder
    builder.ignoreUnknownKeys = true
    builder.encodeDefaults = true
    Unit
}

        // Same shape as case 1, but it ends at case 6, which sets only ignoreUnknownKeys.
        4 -> (it as HttpClientConfig<*>).install(ContentNegotiation, MatchQueryFunction(5) as ContentNegotiation.Config.() -> Unit)

        // The JSON block here is case 6.
        5 -> (it as ContentNegotiation.Config).json(LambdaWrapper.buildJson(MatchQueryFunction(6)))

        6 -> {
    (it as JsonConfigBuilder).ignoreUnknownKeys = true
    Unit
}

        // Adds five named elements in this order. Each gets a DeferredDescriptor that wraps an
        // ElementDescriptorFunction, so each element's descriptor comes from a function rather
        // than being built while this descriptor is being built. ElementDescriptorFunction indexes
        // 7 to 11 belong to that class and are not branches of this one.
        7 -> {
    val builder = it as DescriptorBuilder
    DescriptorBuilder.addElement(builder, "JsonPrimitive", DeferredDescriptor(ElementDescriptorFunction(7)))
    DescriptorBuilder.addElement(builder, "JsonNull", DeferredDescriptor(ElementDescriptorFunction(8)))
    DescriptorBuilder.addElement(builder, "JsonLiteral", DeferredDescriptor(ElementDescriptorFunction(9)))
    DescriptorBuilder.addElement(builder, "JsonObject", DeferredDescriptor(ElementDescriptorFunction(10)))
    DescriptorBuilder.addElement(builder, "JsonArray", DeferredDescriptor(ElementDescriptorFunction(11)))
    Unit
}

        // Turns one map entry into key, colon, value text. The key goes through
        // JsonStringEscaper.appendEscaped, and the value is appended using its own toString. For
        // example, a JsonPrimitive(1) value puts 1 after the colon. A key that is not a String, or
        // a value that is not a JsonElement, throws ClassCastException before anything is built.
        8 -> {
            val entry = it as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonElement
            buildString {
                JsonStringEscaper.appendEscaped(key, this)
                append(':')
                append(value)
            }
        }

        // Only the first two list elements are read, and any further ones are ignored. A list with
        // fewer than two elements throws IndexOutOfBoundsException, and a non-Number element
        // throws ClassCastException.
        11 -> {
    val list = it as List<*>
    // Number.toInt truncates toward zero and wraps Longs: 2.9 → 2, -2.9 → -2, and 4294967297L → 1.
    IntBounds((list[0] as Number).toInt(), (list[1] as Number).toInt())
}

        // Same chain as case 4, running 16 → 17 → 18 and setting only ignoreUnknownKeys.
        16 -> (it as HttpClientConfig<*>).install(ContentNegotiation, MatchQueryFunction(17) as ContentNegotiation.Config.() -> Unit)

        17 -> (it as ContentNegotiation.Config).json(LambdaWrapper.buildJson(MatchQueryFunction(18)))

        18 -> {
    (it as JsonConfigBuilder).ignoreUnknownKeys = true
    Unit
}

        20 -> {
    (it as JsonConfigBuilder).ignoreUnknownKeys = true
    Unit
}

        // Installs ContentNegotiation with case 22 as its config block.
        21 -> (it as HttpClientConfig<*>).install(ContentNegotiation, MatchQueryFunction(22) as ContentNegotiation.Config.() -> Unit)

        // The JSON block for this chain is case 20, so the chain runs 21 → 22 → 20 and sets only
        // ignoreUnknownKeys.
        22 -> (it as ContentNegotiation.Config).json(LambdaWrapper.buildJson(MatchQueryFunction(20)))

        else -> Unit
    }
}
