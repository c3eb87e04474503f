// Stands in for Compose's remember, for the Kotlin composables (the Java ones spell it out).
package unnamed

/** The value remembered in the next slot, made by init the first time. */
@Suppress("UNCHECKED_CAST")
inline fun <T> remember(composer: Composer, init: () -> T): T {
    var value = composer.rememberedValue()
    if (value === ComposerDefaults.Empty) {
        value = init()
        composer.updateRememberedValue(value)
    }
    return value as T
}
