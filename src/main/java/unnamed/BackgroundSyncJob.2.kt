// A piece of BackgroundSyncJob, out of the build: its library members (a conflated sync worker
// loop, mutator-mutex runs, a gesture loop), merged into the app's class with the home screen's list
// load and the password check.
    /** Launches a sync for each received item, preferring a newer item that is already queued. */
    suspend fun syncAll(
        client: CoroutineScope,
        items: ReceiveChannel<Any?>
    ) {
        for (item in items) {
            // Each pass takes at most one extra queued item. For queued a, b, c, the first pass
            // receives a and launches b, and the second receives c and launches c. If unwrapping
            // yields null, the received item is launched.
            val rep = ValueBox.unwrapValue(items.tryReceive()) ?: item
            // Workers are launched without being awaited, so several syncs can run at once.
            client.launch(block = SyncWorker(rep, callback, stateA, stateB))
        }
    }

    /** Runs [block] as the only active mutation of [holder] while holding its mutex. */
    suspend fun <R> runExclusive(
        scope: CoroutineScope,
        holder: AtomicJobHolder,
        block: suspend () -> R
    ): R {
        // This throws if scope has no Job.
        val job = scope.coroutineContext[Job]!!
        val mutation = RunningMutation(MutationPriority.Default, job)
        // The mutation is registered before waiting for the mutex.
        holder.acquire(mutation)
        val mutex = holder.mutex
        mutex.lock()
        try {
            try {
                return block()
            } finally {
                // The slot is cleared only if it still holds this mutation, so a later
                // registration is not erased.
                holder.pendingRequest.compareAndSet(mutation, null)
            }
        } finally {
            // The outer finally releases the mutex even if clearing the slot throws.
            mutex.unlock(null)
        }
    }

    /** Cancels the running mutation of [holder], then runs [block] while holding its mutex. */
    suspend fun <R> runExclusiveInterrupting(
        scope: CoroutineScope,
        holder: ExclusiveJobHolder,
        block: suspend () -> R
    ): R {
        val job = scope.coroutineContext[Job]!!
        val mutation = ExclusiveMutation(job)
        val current = holder.current
        while (true) {
            val previous = current.get()
            if (previous != null) {
                // Both mutations use the default priority, so this never throws
                val priority = ExclusivePriority.Default
                if (priority < priority) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            // If another mutation replaced the slot between the read and this swap, the loop
            // retries.
            if (current.compareAndSet(previous, mutation)) {
                if (previous != null) {
                    // The previous job is cancelled only after the slot points to the new
                    // mutation. The new block still waits for the mutex until the old block
                    // releases it.
                    previous.job.cancel(InterruptedMutationException("Mutation interrupted"))
                }
                break
            }
        }
        val mutex = holder.mutex
        mutex.lock()
        try {
            try {
                return block()
            } finally {
                current.compareAndSet(mutation, null)
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /** Runs the gesture loop for every gesture on [pointerScope], launching work in [scope]. */
    suspend fun coroutineInvoker(
        scope: CoroutineScope,
        pointerScope: PointerInputHost,
        onDoubleTap: Any?,
        onLongPress: Any?,
        onPress: Any?,
        onTap: Any?
    ) {
        val pressTracker = PressTracker(pointerScope)
        pointerScope.awaitGestures(
            GestureLoop(scope, pressTracker, onDoubleTap, onLongPress, onPress, onTap)
        )
    }
