/*
 * Reads rows of the workspec table through a SQL connection and returns them as a list of xl3
 * items. A DaoQueryFunction is built with a query id and a long. invoke takes the connection as
 * its argument, binds the long as the one query parameter, and prepares and steps a single
 * statement. Each column position is found by name once, and then every row's columns are read and
 * converted into the arguments of one item. The statement is closed in a finally block, both when
 * all rows are read and when a lookup or read throws.
 */
package unnamed;

/**
 * The WorkManager query (workspec) R8 merged into DaoQueryFunction: WorkManager's own database, not cydanix.db.
 * Split off DaoQueryFunction.java so that its database cases build; this piece stays out of the build (README).
 */
final class DaoQueryFunction {
    public final int queryId;
    /**
     * This value is bound as the only query parameter, the lower limit on last_enqueue_time. For
     * example, 1000 keeps rows at 1000 or later and drops a row at 999.
     */
    public final long argument;

    /**
     * Stores both values unchanged and checks neither of them.
     */
    public DaoQueryFunction(int queryId, long argument) {
        this.queryId = queryId;
        this.argument = argument;
    }

    /**
     * arg must be a SqlConnection. Any other type fails the cast with a ClassCastException before
     * any SQL is prepared.
     */
    public final Object invoke(Object arg) {
        long expectedCloudId = this.argument;
        // The switch has only a default label, so every queryId reaches this branch.
        switch (queryId) {
            default:
                SqlConnection db6 = (SqlConnection) arg;
                // Returns work rows enqueued at or after the argument with a state in the listed
                // codes, newest first.
                String sql6 = "SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC";
                // The statement is prepared before the try, so if prepare throws there is no
                // statement to close.
                SqlStatement statement6 = db6.prepare(sql6);
                try {
                    // Parameter indices start at 1 in SQLite, so index 1 is the single ? in the
                    // WHERE clause.
                    statement6.bindLong(1, expectedCloudId);
                    // Each column is looked up by name once, before stepping, and the index is
                    // reused for every row. If a column is missing, the lookup throws here, the
                    // finally block still closes the statement, and no list is returned.
                    int columnIndexOfId6 = CursorUtil.getColumnIndexOrThrow(statement6, "id");
                    int columnIndexOfState = CursorUtil.getColumnIndexOrThrow(statement6, "state");
                    int columnIndexOfWorkerClassName = CursorUtil.getColumnIndexOrThrow(statement6, "worker_class_name");
                    int columnIndexOfInputMergerClassName = CursorUtil.getColumnIndexOrThrow(statement6, "input_merger_class_name");
                    int columnIndexOfInput = CursorUtil.getColumnIndexOrThrow(statement6, "input");
                    int columnIndexOfOutput = CursorUtil.getColumnIndexOrThrow(statement6, "output");
                    int columnIndexOfInitialDelay = CursorUtil.getColumnIndexOrThrow(statement6, "initial_delay");
                    int columnIndexOfIntervalDuration = CursorUtil.getColumnIndexOrThrow(statement6, "interval_duration");
                    int columnIndexOfFlexDuration = CursorUtil.getColumnIndexOrThrow(statement6, "flex_duration");
                    int columnIndexOfRunAttemptCount = CursorUtil.getColumnIndexOrThrow(statement6, "run_attempt_count");
                    int columnIndexOfBackoffPolicy = CursorUtil.getColumnIndexOrThrow(statement6, "backoff_policy");
                    int columnIndexOfBackoffDelayDuration = CursorUtil.getColumnIndexOrThrow(statement6, "backoff_delay_duration");
                    int columnIndexOfLastEnqueueTime = CursorUtil.getColumnIndexOrThrow(statement6, "last_enqueue_time");
                    int columnIndexOfMinimumRetentionDuration = CursorUtil.getColumnIndexOrThrow(statement6, "minimum_retention_duration");
                    int columnIndexOfScheduleRequestedAt = CursorUtil.getColumnIndexOrThrow(statement6, "schedule_requested_at");
                    int columnIndexOfRunInForeground = CursorUtil.getColumnIndexOrThrow(statement6, "run_in_foreground");
                    int columnIndexOfOutOfQuotaPolicy = CursorUtil.getColumnIndexOrThrow(statement6, "out_of_quota_policy");
                    int columnIndexOfPeriodCount = CursorUtil.getColumnIndexOrThrow(statement6, "period_count");
                    int columnIndexOfGeneration = CursorUtil.getColumnIndexOrThrow(statement6, "generation");
                    int columnIndexOfNextScheduleTimeOverride = CursorUtil.getColumnIndexOrThrow(statement6, "next_schedule_time_override");
                    int columnIndexOfNextScheduleTimeOverrideGeneration = CursorUtil.getColumnIndexOrThrow(statement6, "next_schedule_time_override_generation");
                    int columnIndexOfStopReason = CursorUtil.getColumnIndexOrThrow(statement6, "stop_reason");
                    int columnIndexOfTraceTag = CursorUtil.getColumnIndexOrThrow(statement6, "trace_tag");
                    int columnIndexOfBackoffOnSystemInterruptions = CursorUtil.getColumnIndexOrThrow(statement6, "backoff_on_system_interruptions");
                    int columnIndexOfRequiredNetworkType = CursorUtil.getColumnIndexOrThrow(statement6, "required_network_type");
                    int columnIndexOfRequiredNetworkRequest = CursorUtil.getColumnIndexOrThrow(statement6, "required_network_request");
                    int columnIndexOfRequiresCharging = CursorUtil.getColumnIndexOrThrow(statement6, "requires_charging");
                    int columnIndexOfRequiresDeviceIdle = CursorUtil.getColumnIndexOrThrow(statement6, "requires_device_idle");
                    int columnIndexOfRequiresBatteryNotLow = CursorUtil.getColumnIndexOrThrow(statement6, "requires_battery_not_low");
                    int columnIndexOfRequiresStorageNotLow = CursorUtil.getColumnIndexOrThrow(statement6, "requires_storage_not_low");
                    int columnIndexOfTriggerContentUpdateDelay = CursorUtil.getColumnIndexOrThrow(statement6, "trigger_content_update_delay");
                    int columnIndexOfTriggerMaxContentDelay = CursorUtil.getColumnIndexOrThrow(statement6, "trigger_max_content_delay");
                    int columnIndexOfContentUriTriggers = CursorUtil.getColumnIndexOrThrow(statement6, "content_uri_triggers");
                    // When no row matches, the loop never runs and this list is returned empty.
                    List result6 = new ArrayList();
                    // step moves to the next row and returns false after the last one, which ends
                    // the loop.
                    while (statement6.step()) {
                        // Here the id column is text, unlike the numeric ids of the other queries.
                        String id6 = statement6.getText(columnIndexOfId6);
                        // Integer columns are read as long and narrowed with an int cast, which
                        // keeps only the low 32 bits: a stored 4294967297 would read as 1. Every
                        // (int) read below narrows the same way.
                        int state = (int) statement6.getLong(columnIndexOfState);
                        // Stored codes and ordinals are mapped back to their types through y73
                        // helpers. The same holds for backoff policy, quota policy and network
                        // type.
                        kl3 stateEnum = y73.v(state);
                        String workerClassName = statement6.getText(columnIndexOfWorkerClassName);
                        String inputMergerClassName = statement6.getText(columnIndexOfInputMergerClassName);
                        byte[] inputBlob = statement6.getBlob(columnIndexOfInput);
                        m30 input = m30.b;
                        // The input and output blobs are decoded by jb3.B.
                        m30 inputData = jb3.B(inputBlob);

                        byte[] outputBlob = statement6.getBlob(columnIndexOfOutput);
                        m30 outputData = jb3.B(outputBlob);

                        // The delay, duration and time columns from here on are passed to the item
                        // as raw longs, with no unit conversion in this method.
                        long initialDelay = statement6.getLong(columnIndexOfInitialDelay);
                        long intervalDuration = statement6.getLong(columnIndexOfIntervalDuration);
                        long flexDuration = statement6.getLong(columnIndexOfFlexDuration);
                        int runAttemptCount = (int) statement6.getLong(columnIndexOfRunAttemptCount);

                        int backoffPolicyOrdinal = (int) statement6.getLong(columnIndexOfBackoffPolicy);
                        fg backoffPolicy = y73.s(backoffPolicyOrdinal);

                        long backoffDelayDuration = statement6.getLong(columnIndexOfBackoffDelayDuration);
                        long lastEnqueueTime = statement6.getLong(columnIndexOfLastEnqueueTime);
                        long minimumRetentionDuration = statement6.getLong(columnIndexOfMinimumRetentionDuration);
                        long scheduleRequestedAt = statement6.getLong(columnIndexOfScheduleRequestedAt);

                        int runInForegroundInt = (int) statement6.getLong(columnIndexOfRunInForeground);
                        // Any nonzero value counts as true, so 1 and 2 both give true and only 0
                        // gives false. The four requires_ flags below use the same test.
                        boolean runInForeground = (runInForegroundInt != 0);

                        int outOfQuotaPolicyOrdinal = (int) statement6.getLong(columnIndexOfOutOfQuotaPolicy);
                        j02 outOfQuotaPolicy = y73.u(outOfQuotaPolicyOrdinal);

                        int periodCount = (int) statement6.getLong(columnIndexOfPeriodCount);
                        int generation = (int) statement6.getLong(columnIndexOfGeneration);
                        long nextScheduleTimeOverride = statement6.getLong(columnIndexOfNextScheduleTimeOverride);
                        int nextScheduleTimeOverrideGeneration = (int) statement6.getLong(columnIndexOfNextScheduleTimeOverrideGeneration);
                        int stopReason = (int) statement6.getLong(columnIndexOfStopReason);

                        String traceTag;
                        // The column is checked for NULL before it is read, so a NULL trace_tag
                        // gives a null String. worker_class_name and input_merger_class_name are
                        // read without this check.
                        if (statement6.isNull(columnIndexOfTraceTag)) {
                            traceTag = null;
                        } else {
                            traceTag = statement6.getText(columnIndexOfTraceTag);
                        }

                        // This column is nullable, and null stays null rather than becoming false.
                        Boolean backoffOnSystemInterruptions;
                        if (statement6.isNull(columnIndexOfBackoffOnSystemInterruptions)) {
                            backoffOnSystemInterruptions = null;
                        } else {
                            int bi = (int) statement6.getLong(columnIndexOfBackoffOnSystemInterruptions);
                            backoffOnSystemInterruptions = Boolean.valueOf((bi != 0));
                        }

                        int requiredNetworkTypeOrdinal = (int) statement6.getLong(columnIndexOfRequiredNetworkType);
                        fv1 requiredNetworkType = y73.t(requiredNetworkTypeOrdinal);

                        // The network request blob is decoded by y73.F, and the content URI
                        // triggers by y73.c into a LinkedHashSet.
                        byte[] requiredNetworkRequestBlob = statement6.getBlob(columnIndexOfRequiredNetworkRequest);
                        av1 requiredNetworkRequest = y73.F(requiredNetworkRequestBlob);

                        int requiresCharging = (int) statement6.getLong(columnIndexOfRequiresCharging);
                        boolean isRequiresCharging = (requiresCharging != 0);

                        int requiresDeviceIdle = (int) statement6.getLong(columnIndexOfRequiresDeviceIdle);
                        boolean isRequiresDeviceIdle = (requiresDeviceIdle != 0);

                        int requiresBatteryNotLow = (int) statement6.getLong(columnIndexOfRequiresBatteryNotLow);
                        boolean isRequiresBatteryNotLow = (requiresBatteryNotLow != 0);

                        int requiresStorageNotLow = (int) statement6.getLong(columnIndexOfRequiresStorageNotLow);
                        boolean isRequiresStorageNotLow = (requiresStorageNotLow != 0);

                        long triggerContentUpdateDelay = statement6.getLong(columnIndexOfTriggerContentUpdateDelay);
                        long triggerMaxContentDelay = statement6.getLong(columnIndexOfTriggerMaxContentDelay);

                        byte[] contentUriTriggersBlob = statement6.getBlob(columnIndexOfContentUriTriggers);
                        LinkedHashSet contentUriTriggers = y73.c(contentUriTriggersBlob);

                        // The constraint columns are gathered into one uz object, which goes into
                        // the item in place of the separate values.
                        uz constraints = new uz(requiredNetworkRequest, requiredNetworkType, isRequiresCharging, isRequiresDeviceIdle, isRequiresBatteryNotLow, isRequiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);

                        // Arguments follow the xl3 constructor's parameter order.
                        xl3 item = new xl3(id6, stateEnum, workerClassName, inputMergerClassName, inputData, outputData, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
                        // Items keep the order in which step returns rows, so the list follows the
                        // ORDER BY. Rows with equal last_enqueue_time have no order that the query
                        // fixes.
                        result6.add(item);
                    }
                    // The list is complete before the finally block runs, and that block closes
                    // the statement before the caller receives the list.
                    return result6;
                } finally {
                    // This runs on every exit from the try, including an exception from a column
                    // lookup, a read or a decoder call, so the statement is closed on each of
                    // those paths.
                    statement6.close();
                }
        }
    }

}
