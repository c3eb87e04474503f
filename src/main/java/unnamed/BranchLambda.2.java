/*
 * Gives one class many small functions of one argument. branch, fixed at construction, picks the
 * case; firstArg and secondArg are the values captured then, and invoke's arg is the value
 * supplied at call time. Each case casts the three values to its own types, so a mismatch throws
 * ClassCastException before any effect. The cases fall into groups: completion handlers that
 * detach something, draw lambdas that draw over the content, tree-visit predicates, database
 * insert adapters returning the new id, and builders for JSON, serial descriptors and bindings. A
 * branch with no case ends in IllegalStateException.
 */
package unnamed;

/**
 * The cases R8 merged into BranchLambda that have no caller in the database code: insert adapters of DAO holders that do not exist in this tree (9-15, 17), a HubSyncClient JSON writer (20), and Compose, coroutine, regex and serialization lambdas (25 is used by HubScreenKt, 24 by MeasurePolicy, 3 and 4 by SwitchLambda).
 * Split off BranchLambda.java so that its database cases build; this piece stays out of the build (README).
 */
final class BranchLambda {
    public final int branch;
    /**
     * Captured at construction; what they hold depends on branch, from a holder and its probe to a
     * DAO and the row it inserts.
     */
    public final Object firstArg;
    public final Object secondArg;

    public BranchLambda(int branch, Object firstArg, Object secondArg) {
        this.branch = branch;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public final Object invoke(Object arg) {
        // Shared return value of the cases that only act for effect.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (branch) {
                case 0:
                    {
                        RequestHolder holder = (RequestHolder) firstArg;
                        ProbeWrapper probe = (ProbeWrapper) secondArg;
                        // The cause is cast but not consulted: the probe is removed whether the
                        // awaited work completed, failed or was cancelled.
                        Throwable cause = (Throwable) arg;
                        holder.removeProbe(probe);
                        return unit;
                    }
                case 1:
                    {
                        ContextHolder context = (ContextHolder) firstArg;
                        ResultHolder result = (ResultHolder) secondArg;
                        Signal signal = (Signal) arg;
                        // Cancels and forgets the pending job, then resumes the stored callback
                        // with Unit and forgets it. A second call finds both null and does
                        // nothing.
                        PendingJob job = context.pendingJob;
                        if (job != null) {
                            job.cancel();
                        }
                        context.pendingJob = null;
                        CompletionCallback callback = result.callback;
                        if (callback != null) {
                            callback.resume(unit);
                        }
                        result.callback = null;
                        return unit;
                    }
                case 2:
                    {
                        Holder holder = (Holder) firstArg;
                        Pending pending = (Pending) secondArg;
                        Completion completion = (Completion) arg;
                        // With a dispatcher on the holder, the pending listener attaches directly.
                        // Otherwise a GroupListener is added to the pending group's members and
                        // attached to the source's dispatcher. With neither, Preconditions.fail
                        // runs and the case returns null.
                        Dispatcher dispatcher = holder.dispatcher;
                        if (dispatcher != null) {
                            Dispatcher.attach(dispatcher, pending.listener);
                        } else {
                            DispatcherSource source = holder.dispatcherSource;
                            if (source == null) {
                                Preconditions.fail("Unreachable");
                                return null;
                            }
                            ListenerGroup group = pending.group;
                            GroupEntry entry = new GroupEntry(group, null);
                            GroupListener listener = new GroupListener(group, entry);
                            group.members.add(listener);
                            Dispatcher.attach(source.dispatcher(), listener);
                        }
                        // Kind 0 of DisposeCallback, holding the holder and pending that were
                        // attached; cases 21 and 22 use kinds 1 and 2.
                        return new DisposeCallback(0, holder, pending);
                    }
                case 3:
                    {
                        DrawPath path = (DrawPath) firstArg;
                        Painter painter = (Painter) secondArg;
                        DrawScope scope = (DrawScope) arg;
                        // Content is drawn first so the path lands on top of it.
                        scope.drawContent();
                        DrawUtils.drawPath(scope, path, painter, 0.0F, null, 60);
                        return unit;
                    }
                case 4:
                    {
                        PainterHolder holder = (PainterHolder) firstArg;
                        Painter painter = (Painter) secondArg;
                        DrawScope scope = (DrawScope) arg;
                        scope.drawContent();
                        // Reads holder.path at each draw, so a path replaced on the holder shows
                        // on the next frame, unlike case 3 whose path was captured.
                        DrawUtils.drawPath(scope, holder.path, painter, 0.0F, null, 60);
                        return unit;
                    }
                case 5:
                    {
                        JobHolder holder = (JobHolder) firstArg;
                        Observer observer = (Observer) secondArg;
                        Throwable cause = (Throwable) arg;
                        // Unregisters the observer on completion, whatever the cause.
                        holder.observers.unregister(observer);
                        return unit;
                    }
                case 6:
                    {
                        BranchNode node = (BranchNode) firstArg;
                        ChangeFlag flag = (ChangeFlag) secondArg;
                        boolean visited = ((Visitor) arg).visitBranch(node);
                        boolean changed;
                        // The flag only goes from false to true: once any visit reports true it
                        // stays set, and the case then returns false. Example: a false flag and a
                        // false visitBranch leave the flag false and return true. A later visit
                        // returning true sets the flag and returns false, as does every call after
                        // it.
                        if (!flag.value && !visited) {
                            changed = false;
                        } else {
                            changed = true;
                        }
                        flag.value = changed;
                        return !changed;
                    }
                case 7:
                    {
                        LeafNode node = (LeafNode) firstArg;
                        ChangeFlag flag = (ChangeFlag) secondArg;
                        // Same accumulation as case 6, using visitLeaf for leaf nodes.
                        boolean visited = ((Visitor) arg).visitLeaf(node);
                        boolean changed;
                        if (!flag.value && !visited) {
                            changed = false;
                        } else {
                            changed = true;
                        }
                        flag.value = changed;
                        return !changed;
                    }
                case 8:
                    {
                        SideState state = (SideState) firstArg;
                        Painter painter = (Painter) secondArg;
                        DrawScope scope = (DrawScope) arg;
                        scope.drawContent();
                        // The rectangle is drawn over the content only while the state is
                        // highlighted or selected; with both false only the content shows.
                        if ((Boolean) state.highlighted.getValue() || (Boolean) state.selected.getValue()) {
                            DrawUtils.drawRect(scope, painter, 0L, 0L, 0.0F, null, 126);
                        }
                        return unit;
                    }
                case 9:
                    {
                        TransactionRunner runner = (TransactionRunner) firstArg;
                        CorrectionLog log = (CorrectionLog) secondArg;
                        SqlDatabase db = (SqlDatabase) arg;
                        // Cases 9, 11 to 15 and 17 run an insert adapter inside the given database
                        // and return what insertAndGetId returns; case 10 calls handle and returns
                        // Unit instead.
                        return runner.correctionInsert.insertAndGetId(db, log);
                    }
                case 10:
                    {
                        SaveTask task = (SaveTask) firstArg;
                        Record record = (Record) secondArg;
                        SqlDatabase db = (SqlDatabase) arg;
                        task.recordWrite.handle(db, record);
                        return unit;
                    }
                case 11:
                    {
                        RosterDao dao = (RosterDao) firstArg;
                        Category category = (Category) secondArg;
                        SqlDatabase db = (SqlDatabase) arg;
                        return dao.categoryInsert.insertAndGetId(db, category);
                    }
                case 12:
                    {
                        RosterDao dao = (RosterDao) firstArg;
                        Division division = (Division) secondArg;
                        SqlDatabase db = (SqlDatabase) arg;
                        return dao.divisionInsert.insertAndGetId(db, division);
                    }
                case 13:
                    {
                        ShotDao dao = (ShotDao) firstArg;
                        ElrTarget target = (ElrTarget) secondArg;
                        SqlDatabase db = (SqlDatabase) arg;
                        return dao.elrTargetInsert.insertAndGetId(db, target);
                    }
                case 14:
                    {
                        ShotDao dao = (ShotDao) firstArg;
                        ElrStage stage = (ElrStage) secondArg;
                        SqlDatabase db = (SqlDatabase) arg;
                        return dao.elrStageInsert.insertAndGetId(db, stage);
                    }
                case 15:
                    {
                        ShotDao dao = (ShotDao) firstArg;
                        ElrTeamStageEntry entry = (ElrTeamStageEntry) secondArg;
                        SqlDatabase db = (SqlDatabase) arg;
                        return dao.teamStageInsert.insertAndGetId(db, entry);
                    }
                case 16:
                    {
                        RequestHolder holder = (RequestHolder) firstArg;
                        Subscription subscription = (Subscription) secondArg;
                        Throwable cause = (Throwable) arg;
                        // As in case 0, the cause is ignored and the subscription is removed on
                        // every completion.
                        holder.removeSubscription(subscription);
                        return unit;
                    }
                case 17:
                    {
                        TargetDao dao = (TargetDao) firstArg;
                        Gong gong = (Gong) secondArg;
                        SqlDatabase db = (SqlDatabase) arg;
                        return dao.gongInsert.insertAndGetId(db, gong);
                    }
                case 18:
                    {
                        HandlerHolder holder = (HandlerHolder) firstArg;
                        Task task = (Task) secondArg;
                        Throwable cause = (Throwable) arg;
                        // Drops any queued run of the task from the handler, whatever ended the
                        // job.
                        holder.handler.removeCallbacks(task);
                        return unit;
                    }
                case 19:
                    {
                        Span start = (Span) firstArg;
                        Span end = (Span) secondArg;
                        MatchResult match = (MatchResult) arg;
                        // A start.value of -1 marks that no match has been seen yet, so start
                        // comes from the first match only. end is overwritten by each match and
                        // ends as last + 1 of the final match's range. If Utilities.until(2, 4)
                        // yields 2..3 and until(7, 9) yields 7..8, matches over 2 to 4 and 7 to 9
                        // give start 2 and end 9.
                        if (start.value == -1) {
                            Matcher matcher = ((RegexMatch) match).matcher;
                            start.value = Utilities.until(matcher.start(), matcher.end()).first;
                        }
                        Matcher matcher = ((RegexMatch) match).matcher;
                        end.value = Utilities.until(matcher.start(), matcher.end()).last + 1;
                        // Returns an empty string for every match; the result the caller needs is
                        // carried in the two spans.
                        return "";
                    }
                case 20:
                    {
                        ElrShot shot = (ElrShot) firstArg;
                        HubSyncClient client = (HubSyncClient) secondArg;
                        JsonObjectBuilder builder = (JsonObjectBuilder) arg;
                        JsonBuilders.putInt(builder, "shooterId", shot.shooterId);
                        JsonBuilders.putInt(builder, "elrTargetId", shot.elrTargetId);
                        JsonBuilders.putInt(builder, "shotNumber", shot.shotNumber);
                        // impactNumber is written only when present, so for a shot without one the
                        // key is absent rather than null.
                        Number impactNumber = shot.impactNumber;
                        if (impactNumber != null) {
                            JsonBuilders.putInt(builder, "impactNumber", impactNumber.intValue());
                        }
                        JsonBuilders.putString(builder, "result", shot.result);
                        JsonBuilders.putInt(builder, "pointsAwarded", shot.pointsAwarded);
                        String deviceId = shot.deviceId;
                        // A shot without its own deviceId is sent under the client's deviceId.
                        JsonBuilders.putString(builder, "deviceId", deviceId == null ? client.deviceId : deviceId);
                        JsonBuilders.putString(builder, "recordedAt", shot.recordedAt);
                        return unit;
                    }
                case 21:
                    {
                        OverlayState state = (OverlayState) firstArg;
                        Slot slot = (Slot) secondArg;
                        Completion completion = (Completion) arg;
                        // Registers the slot and marks the overlay active, returning a
                        // DisposeCallback of kind 1 over the same state and slot.
                        state.slots.register(slot);
                        state.active.setValue(Boolean.TRUE);
                        return new DisposeCallback(1, state, slot);
                    }
                case 22:
                    {
                        Binding binding = (Binding) firstArg;
                        Completion completion = (Completion) arg;
                        // Registers secondArg itself, untyped, and returns a kind 2
                        // DisposeCallback over the binding and that entry; arg is cast but not
                        // used.
                        binding.entries.register(secondArg);
                        return new DisposeCallback(2, binding, secondArg);
                    }
                case 23:
                    {
                        Resolver resolver = (Resolver) firstArg;
                        Context context = (Context) secondArg;
                        Map map = (Map) arg;
                        // Builds a Binding from the captured resolver and context and the map
                        // supplied at call time.
                        return new Binding(resolver, map, context);
                    }
                case 24:
                    {
                        List list = (List) firstArg;
                        MeasurePolicy policy = (MeasurePolicy) secondArg;
                        NoOpPayload payload = (NoOpPayload) arg;
                        // Pairs each list item with the policy's children, and a null result
                        // places nothing. An item whose offset provider is null is placed at
                        // packed offset 0L; otherwise it goes at the packed value the provider
                        // returns.
                        ArrayList pairs = ListUtils.pairUp(list, policy.children);
                        if (pairs != null) {
                            int size = pairs.size();
                            for (int index = 0; index < size; index++) {
                                PairValue pair = (PairValue) pairs.get(index);
                                PlacedItem item = (PlacedItem) pair.first;
                                OffsetProvider offset = (OffsetProvider) pair.second;
                                NoOpPayload.place(payload, item, offset != null ? ((PackedOffset) offset.invoke()).packedValue : 0L);
                            }
                        }
                        return unit;
                    }
                case 26:
                    {
                        KSerializer keySerializer = (KSerializer) firstArg;
                        KSerializer valueSerializer = (KSerializer) secondArg;
                        PolymorphicBuilder builder = (PolymorphicBuilder) arg;
                        // Adds "key" before "value", so the descriptor lists the key element ahead
                        // of the value element.
                        PolymorphicBuilder.addElement(builder, "key", keySerializer.getDescriptor());
                        PolymorphicBuilder.addElement(builder, "value", valueSerializer.getDescriptor());
                        return unit;
                    }
        }
        // Reached by any branch without a case above.
        throw new IllegalStateException();
    }

}
