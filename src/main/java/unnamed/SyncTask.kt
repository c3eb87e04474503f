/*
 * A suspend function object that runs one of several jobs chosen by phase, with generation plus
 * three untyped slots holding that job's inputs. The secondary constructors fix the phase and slot
 * layout for phases 1, 2 and 4, while the last one leaves the phase to the caller. invoke casts
 * each slot to the type its phase expects, so a slot of the wrong type throws ClassCastException.
 * Depending on phase, the jobs emit press events, look up a record and switch to the main
 * dispatcher, classify text, animate a scroll, or pass a request to a handler.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import za.co.cydanix.MainActivity

class SyncTask(
    val phase: Int,
    val generation: Long,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : suspend (Any?) -> Unit {

    constructor(generation: Long, first: MutableCell, activity: MainActivity, third: MutableCell) :
        this(1, generation, first, activity, third)

    constructor(generation: Long, classifier: PairSelector, text: CharSequence) :
        this(2, generation, null, classifier, text)

    constructor(owner: TaskOwner, generation: Long, handler: RequestHandler, request: TaskRequest) :
        this(4, generation, owner, handler, request)

    /**
     * first is always null here, which suits phases 0, 2, 3 and the default branch, since none of
     * them read first.
     */
    constructor(second: Any?, generation: Long, third: Any?, phase: Int) :
        this(phase, generation, null, second, third)

    override suspend fun invoke(receiver: Any?) {
        when (phase) {
            0 -> {
                // Emits a press and its release once the job has finished.
                val source = third as onFetchEnd
                (second as CoroutineTask).join()
                // generation becomes the press's value. The press is emitted only after the joined
                // job completes.
                val press = onFetchStart(generation)
                val release = ResponseTask(press)
                source.emit(press)
                source.emit(release)
            }
            1 -> {
                // In this phase generation is the record id looked up.
                val record = AppLocator.current().database().recordDao().find(generation)
                // A missing record shows an alert built from the first cell. Otherwise the record
                // is converted and bound to the activity, both on the main dispatcher.
                if (record == null) {
                    CoroutineBuilders.withContext(
                        CoroutineDispatchers.main,
                        AlertTask(first as MutableCell, null, 0),
                    )
                } else {
                    val model = StatusMatcher.fromRecord(record)
                    CoroutineBuilders.withContext(
                        CoroutineDispatchers.main,
                        BindTask(model, second as MainActivity, generation, third as MutableCell, null),
                    )
                }
            }
            // The receiver must be a TextClassifier; generation is passed through to classify
            // unchanged.
            2 -> {
                (second as PairSelector).classify(third as CharSequence, generation, receiver as TextClassifier)
            }
            3 -> {
                // Animates from zero to the axis value of the packed velocity.
                val controller = second as ScrollController
                val scope = receiver as ScrollDispatcher
                // In this phase generation holds a packed velocity, and its component on the
                // controller's axis is the animation target.
                val target = controller.toAxisFloat(generation)
                val step = ScrollStep(third as FloatHolder, controller, scope, 2)
                val spec = SpringFactory.create(0.0f, 0.0f, null, 7)
                val converter = Converters.floatConverter
                val initialValue: Float = 0.0f
                val initialVelocity: Float = 0.0f
                val toVector = converter.toVector
                // The velocity vector comes from converting zero, or falls back to a new instance
                // of the initial-value vector when that conversion gives null.
                val velocityVector = toVector.invoke(initialVelocity) as AnimVector?
                    ?: (toVector.invoke(initialValue) as AnimVector).newInstance()
                val animation = TargetAnimation(spec, converter, initialValue, target, velocityVector)
                AnimationRunner.run(
                    MotionState(converter, initialValue, velocityVector, 56),
                    animation,
                    Long.MIN_VALUE,
                    ScrollListener(step, 10),
                )
            }
            // The optional beforeHandle hook runs first and is skipped when it is null.
            4 -> {
                (first as TaskOwner).beforeHandle?.invoke()
                (second as RequestHandler).handle(third as TaskRequest)
            }
            else -> {
                // Cancels the previous press, if any, then records a new one.
                val source = third as onFetchEnd?
                val state = second as MutableCell
                // A stored earlier press is cancelled before the new one is recorded. The cancel
                // is emitted only when a source exists, but the cell is cleared either way.
                val previous = state.getValue() as onFetchStart?
                if (previous != null) {
                    val cancel = CancelTask(previous)
                    if (source != null) {
                        source.emit(cancel)
                    }
                    state.setValue(null)
                }
                val press = onFetchStart(generation)
                if (source != null) {
                    source.emit(press)
                }
                // The cell always ends holding the newest press, so the next run of this branch
                // cancels it.
                state.setValue(press)
            }
        }
    }
}
