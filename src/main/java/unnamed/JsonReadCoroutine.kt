/*
 * Reads one JSON element from a TreeReader's lexer, choosing a reader routine from the next token.
 * invoke makes a fresh instance with the given RecursionScope and starts it, so each read has its
 * own label; the second argument is ignored. Tokens 0 and 1 read a primitive and 8 reads a list,
 * all without suspending. Token 6 reads a map, passing this block as the continuation. On resume
 * with label 1, the resumed value is returned as the element.
 */
package unnamed

import kotlinx.serialization.json.JsonElement

/** Reads one JSON element, picking the reader routine from the next token. */
class JsonReadCoroutine(
    @JvmField val reader: TreeReader,
    completion: CoroutineContinuation?
) : BaseRestrictedSuspendLambda(3, completion), (Any?, Any?, Any?) -> Any? {
    @JvmField var label: Int = 0
    @JvmField var scope: RecursionScope? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as RecursionScope?
        val completion = p3 as CoroutineContinuation?
        val next = JsonReadCoroutine(reader, completion)
        next.scope = scope
        return next.invokeSuspend(UnitValue.instance)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val reader = this.reader
        val lexer = reader.lexer as TokenLexer
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwIfFailure(value)
        } else {
            ResultChecks.throwIfFailure(value)
            val scope = this.scope
            val token = lexer.peekToken()
            if (token == 1.toByte()) {
                return reader.readPrimitive(true)
            }
            if (token == 0.toByte()) {
                return reader.readPrimitive(false)
            }
            if (token != 6.toByte()) {
                if (token != 8.toByte()) {
                    // Any token other than 0, 1, 6 or 8 reports an error through the lexer and
                    // then throws, so no element is returned for it.
                    TokenLexer.reportError(lexer, "Can't begin reading element, unexpected token", 0, null, 6)
                    throw NullPointerException()
                }
                return reader.readList()
            }
            // The label is set before readMap so that a suspended map read resumes in the label-1
            // branch.
            this.label = 1
            value = reader.readMap(scope, this)
            val suspended = CoroutineMarker.COROUTINE_SUSPENDED
            if (value === suspended) {
                return suspended
            }
        }
        return value as JsonElement?
    }
}
