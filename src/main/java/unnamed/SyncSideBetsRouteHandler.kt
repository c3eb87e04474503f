/*
 * Handles a side-bet sync request in Ktor as a three-argument suspend lambda over the pipeline
 * context. It requires the `match_id` query parameter and optionally reads `since`. It loads the
 * match's side bets from the DAO, keeps those with `updatedAt` after `since`, and responds with a
 * map of `data` and `server_time`. Labels: 0 start, 1 after the error response, 2 after the DAO
 * load, 3 after the success response. `matchId` and `since` are saved to fields before the DAO
 * suspension so the resume can restore them.
 */
package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.server.application.ApplicationCall
import io.ktor.util.pipeline.PipelineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.routes.SyncSideBetItem

class SyncSideBetsRouteHandler(
    val database: AppDatabase,
    continuation: Continuation2?
) : SuspendLambda(3, continuation), TernaryCallback {

    var label = 0
    var since = 0L
    var matchId = 0L
    var pipelineContext: PipelineContext<*, *>? = null

    /**
     * A fresh handler is started per call, with `p3` as its continuation and `p1` as the pipeline
     * context. `p2` is not read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val handler = SyncSideBetsRouteHandler(database, p3 as Continuation2?)
        handler.pipelineContext = p1 as PipelineContext<*, *>
        return handler.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val ctx = pipelineContext
        val matchId: Long
        val sinceVal: Long
        val entities: Any?

        when (label) {
            0 -> {
                ResultUtil.throwOnFailure(result)
                val call = ctx!!.context as ApplicationCall

                val matchIdStr = call.request.queryParameters["match_id"]
                // If the parameter is absent, or `StringParser.parseLong` gives null for it, the
                // request takes the 400 branch below.
                val parsedMatchId = matchIdStr?.let { StringParser.parseLong(it) }

                // The error response is status 400 with the body {"message": "match_id required"}.
                if (parsedMatchId == null) {
                    val call2 = ctx.context as ApplicationCall
                    val errorMap: Any = mapOf("message" to "match_id required")
                    call2.response.status(HttpStatusCode.BadRequest)
                    // The body's type information is set on the response before it enters the send
                    // pipeline, for the serializer to use.
                    if (errorMap !is OutgoingContent && errorMap !is ByteArray) {
                        val resp = call2.response
                        val fullType = ResponseSerializer.kotlinType(
                            String::class.java,
                            TypeProjections.invariant(TypeRegistry.typeOf(String::class.java))
                        )
                        val reflectionType = JavaTypeUtil.javaType(fullType)
                        ResponseSerializer.setResponseType(TypeRegistry.factory, Map::class.java, reflectionType, fullType, resp)
                    }
                    val pipeline = call2.response.pipeline
                    // The context is cleared before sending. Because `label` is 1, a resume from
                    // the send only rethrows a failure and returns.
                    pipelineContext = null
                    label = 1
                    val outcome = suspend { pipeline.execute(call2, errorMap) }
                        .startCoroutineUninterceptedOrReturn(this)
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return Unit
                }
                matchId = parsedMatchId

                val sinceStr = call.request.queryParameters["since"]
                // A missing `since` becomes 0. The filter is strict, so `since`=1000 keeps a bet
                // with `updatedAt` 1001 and drops one with 1000.
                sinceVal = sinceStr?.let { StringParser.parseLong(it) } ?: 0L

                this.matchId = matchId
                since = sinceVal
                label = 2
                // `label` 2 plus the saved fields let the resume branch rebuild `matchId` and
                // `since` after the DAO suspends.
                entities = database.sideBetDao().getForMatch(matchId, this)
                if (entities === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1, 3 -> {
                ResultUtil.throwOnFailure(result)
                return Unit
            }
            2 -> {
                // Locals are restored from the fields saved before the DAO call.
                sinceVal = since
                matchId = this.matchId
                ResultUtil.throwOnFailure(result)
                entities = result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        @Suppress("UNCHECKED_CAST")
        val filtered = (entities as Iterable<SideBetEntity>).filter { it.updatedAt > sinceVal }
        // Each item carries only the match id, shooter id and `updatedAt` of a kept entity.
        val dtoList = filtered.map { SyncSideBetItem(it.matchId, it.shooterId, it.updatedAt) }

        // `server_time` is the wall-clock time in milliseconds at the moment the response is
        // built.
        val responseMap: Any = mapOf(
            "data" to dtoList,
            "server_time" to System.currentTimeMillis()
        )

        // `ctx` is the field read on entry. It is still set after the DAO resume, because it is
        // cleared only right before a response is sent.
        val call2 = ctx!!.context as ApplicationCall
        if (responseMap !is OutgoingContent && responseMap !is ByteArray) {
            val resp = call2.response
            val fullType = ResponseSerializer.kotlinType(
                Any::class.java,
                TypeProjections.invariant(TypeRegistry.typeOf(String::class.java))
            )
            val reflectionType = JavaTypeUtil.javaType(fullType)
            ResponseSerializer.setResponseType(TypeRegistry.factory, Map::class.java, reflectionType, fullType, resp)
        }
        val pipeline = call2.response.pipeline
        pipelineContext = null
        this.matchId = matchId
        since = sinceVal
        // After the success response, label 3 leads a resume straight to Unit.
        label = 3
        val outcome = suspend { pipeline.execute(call2, responseMap) }
            .startCoroutineUninterceptedOrReturn(this)
        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return Unit
    }
}
