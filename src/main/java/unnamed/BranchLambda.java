package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import kotlinx.serialization.KSerializer;

/**
 * Runs one of 30 callbacks chosen by branch. Each branch casts firstArg, secondArg and the call
 * argument to its own types, so a mismatched combination fails with ClassCastException. Branch
 * values 0 to 28 have their own case; every other value takes the default case.
 */
public final class BranchLambda implements Callback {
    public final int branch;
    public final Object firstArg;
    public final Object secondArg;

    public BranchLambda(int branch, Object firstArg, Object secondArg) {
        this.branch = branch;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Any Throwable from a branch is rethrown unchanged, so checked exceptions are not wrapped.
     */
    @Override
    public final Object invoke(Object arg) {
        try {
            int branch = this.branch;
            Unit unit = Unit.INSTANCE;
            Object secondArg = this.secondArg;
            Object firstArg = this.firstArg;
            switch (branch) {
                case 0:
                    {
                        RequestHolder holder = (RequestHolder) firstArg;
                        ProbeWrapper probe = (ProbeWrapper) secondArg;
                        Throwable cause = (Throwable) arg;
                        // The cause is not read: the probe is removed whether the work finished
                        // normally or failed.
                        holder.removeProbe(probe);
                        return unit;
                    }
                case 1:
                    {
                        ContextHolder context = (ContextHolder) firstArg;
                        ResultHolder result = (ResultHolder) secondArg;
                        Signal signal = (Signal) arg;
                        PendingJob job = context.pendingJob;
                        // The pending job is cancelled before the callback is resumed.
                        if (job != null) {
                            job.cancel();
                        }
                        context.pendingJob = null;
                        CompletionCallback callback = result.callback;
                        if (callback != null) {
                            callback.resume(unit);
                        }
                        // Clearing the callback means a second invocation cannot resume it again.
                        result.callback = null;
                        return unit;
                    }
                case 2:
                    {
                        Holder holder = (Holder) firstArg;
                        Pending pending = (Pending) secondArg;
                        Completion completion = (Completion) arg;
                        Dispatcher dispatcher = holder.dispatcher;
                        // A holder with its own dispatcher attaches the pending listener directly.
                        // Otherwise it needs a dispatcherSource, and reaching the fail call means
                        // the holder has neither.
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
                            // The listener joins group.members before it is attached, so the group
                            // already holds it if the dispatcher calls it right away.
                            group.members.add(listener);
                            Dispatcher.attach(source.dispatcher(), listener);
                        }
                        // The returned callback undoes this registration through branch 0.
                        return new DisposeCallback(0, holder, pending);
                    }
                case 3:
                    {
                        DrawPath path = (DrawPath) firstArg;
                        Painter painter = (Painter) secondArg;
                        DrawScope scope = (DrawScope) arg;
                        // Content is drawn first so the path paints over it.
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
                        DrawUtils.drawPath(scope, holder.path, painter, 0.0F, null, 60);
                        return unit;
                    }
                case 5:
                    {
                        JobHolder holder = (JobHolder) firstArg;
                        Observer observer = (Observer) secondArg;
                        Throwable cause = (Throwable) arg;
                        holder.observers.unregister(observer);
                        return unit;
                    }
                case 6:
                    {
                        BranchNode node = (BranchNode) firstArg;
                        ChangeFlag flag = (ChangeFlag) secondArg;
                        // The flag is a sticky OR across calls: once any visit reports true, it
                        // stays true. The return value is true only while nothing has changed. For
                        // example, after the visits false, false, true, false, the calls return
                        // true, true, false, false.
                        boolean visited = ((Visitor) arg).visitBranch(node);
                        boolean changed;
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
                        // Same sticky OR as the branch-node case, applied to a leaf.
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
                        // The rect is drawn over the content only while the state is highlighted
                        // or selected.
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
                        // Returns whatever insertAndGetId yields for the correction log.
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
                        // The task is removed from the handler whether the work finished normally
                        // or failed, and the cause is not read.
                        holder.handler.removeCallbacks(task);
                        return unit;
                    }
                case 19:
                    {
                        Span start = (Span) firstArg;
                        Span end = (Span) secondArg;
                        MatchResult match = (MatchResult) arg;
                        // A start of -1 marks that no match has been seen yet. So start is taken
                        // from the first match only, while end moves on to each later match. After
                        // all matches the span runs from the start of the first match to the end
                        // of the last.
                        if (start.value == -1) {
                            Matcher matcher = ((RegexMatch) match).matcher;
                            start.value = Utilities.until(matcher.start(), matcher.end()).first;
                        }
                        Matcher matcher = ((RegexMatch) match).matcher;
                        // last + 1 turns the inclusive last index back into an exclusive end. For
                        // a match at 3 until 7, last is 6 and end becomes 7.
                        end.value = Utilities.until(matcher.start(), matcher.end()).last + 1;
                        // Every match is replaced with an empty string.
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
                        Number impactNumber = shot.impactNumber;
                        // A null impact number leaves the key out of the object instead of writing
                        // null.
                        if (impactNumber != null) {
                            JsonBuilders.putInt(builder, "impactNumber", impactNumber.intValue());
                        }
                        JsonBuilders.putString(builder, "result", shot.result);
                        JsonBuilders.putInt(builder, "pointsAwarded", shot.pointsAwarded);
                        String deviceId = shot.deviceId;
                        // A shot with no device id of its own is sent with the client's device id.
                        JsonBuilders.putString(builder, "deviceId", deviceId == null ? client.deviceId : deviceId);
                        JsonBuilders.putString(builder, "recordedAt", shot.recordedAt);
                        return unit;
                    }
                case 21:
                    {
                        OverlayState state = (OverlayState) firstArg;
                        Slot slot = (Slot) secondArg;
                        Completion completion = (Completion) arg;
                        state.slots.register(slot);
                        // The slot is registered before the state is marked active. The returned
                        // callback undoes both through branch 1.
                        state.active.setValue(Boolean.TRUE);
                        return new DisposeCallback(1, state, slot);
                    }
                case 22:
                    {
                        Binding binding = (Binding) firstArg;
                        Completion completion = (Completion) arg;
                        binding.entries.register(secondArg);
                        // secondArg is registered untyped. The returned callback removes it
                        // through branch 2.
                        return new DisposeCallback(2, binding, secondArg);
                    }
                case 23:
                    {
                        Resolver resolver = (Resolver) firstArg;
                        Context context = (Context) secondArg;
                        Map map = (Map) arg;
                        // Binding takes the map before the context, unlike this branch's argument
                        // order.
                        return new Binding(resolver, map, context);
                    }
                case 24:
                    {
                        List list = (List) firstArg;
                        MeasurePolicy policy = (MeasurePolicy) secondArg;
                        NoOpPayload payload = (NoOpPayload) arg;
                        ArrayList pairs = ListUtils.pairUp(list, policy.children);
                        // If pairUp returns null, nothing is placed.
                        if (pairs != null) {
                            int size = pairs.size();
                            for (int index = 0; index < size; index++) {
                                PairValue pair = (PairValue) pairs.get(index);
                                PlacedItem item = (PlacedItem) pair.first;
                                OffsetProvider offset = (OffsetProvider) pair.second;
                                // An item without an offset provider is placed at packed offset 0.
                                NoOpPayload.place(payload, item, offset != null ? ((PackedOffset) offset.invoke()).packedValue : 0L);
                            }
                        }
                        return unit;
                    }
                case 25:
                    {
                        Registry registry = (Registry) firstArg;
                        PayloadHolder holder = (PayloadHolder) secondArg;
                        Completion completion = (Completion) arg;
                        registry.register(new PayloadCallback(holder, 8));
                        return new RegistryDisposable(registry, 9);
                    }
                case 26:
                    {
                        KSerializer keySerializer = (KSerializer) firstArg;
                        KSerializer valueSerializer = (KSerializer) secondArg;
                        PolymorphicBuilder builder = (PolymorphicBuilder) arg;
                        // Elements are added in the order key, then value.
                        PolymorphicBuilder.addElement(builder, "key", keySerializer.getDescriptor());
                        PolymorphicBuilder.addElement(builder, "value", valueSerializer.getDescriptor());
                        return unit;
                    }
                case 27:
                    {
                        SessionRepository repository = (SessionRepository) firstArg;
                        Match match = (Match) secondArg;
                        SqlDatabase db = (SqlDatabase) arg;
                        return repository.matchInsert.insertAndGetId(db, match);
                    }
                case 28:
                    {
                        String hubServerIp = (String) firstArg;
                        String matchName = (String) secondArg;
                        SqlDatabase db = (SqlDatabase) arg;
                        // At most one match is read for a given hub server ip and name. If there
                        // is no row, the result is null.
                        Statement statement = db.prepare("SELECT * FROM matches WHERE hub_server_ip = ? AND name = ? LIMIT 1");
                        Match match;
                        try {
                            statement.bindText(1, hubServerIp);
                            statement.bindText(2, matchName);
                            // Every column index is resolved before stepping, so a missing column
                            // throws even when no row matches.
                            int idColumn = Utilities.columnIndexOrThrow(statement, "id");
                            int nameColumn = Utilities.columnIndexOrThrow(statement, "name");
                            int dateColumn = Utilities.columnIndexOrThrow(statement, "date");
                            int locationColumn = Utilities.columnIndexOrThrow(statement, "location");
                            int statusColumn = Utilities.columnIndexOrThrow(statement, "status");
                            int scoringTypeColumn = Utilities.columnIndexOrThrow(statement, "scoring_type");
                            int classColumn = Utilities.columnIndexOrThrow(statement, "alrha_class");
                            int sideBetColumn = Utilities.columnIndexOrThrow(statement, "side_bet_enabled");
                            int royalFlushColumn = Utilities.columnIndexOrThrow(statement, "royal_flush_enabled");
                            int relaysColumn = Utilities.columnIndexOrThrow(statement, "concurrent_relays");
                            int distanceScoringColumn = Utilities.columnIndexOrThrow(statement, "elr_distance_based_scoring");
                            int engagementModeColumn = Utilities.columnIndexOrThrow(statement, "elr_engagement_mode");
                            int teamTimeLimitColumn = Utilities.columnIndexOrThrow(statement, "elr_team_time_limit_seconds");
                            int alternateScoringColumn = Utilities.columnIndexOrThrow(statement, "alternate_scoring");
                            int notesColumn = Utilities.columnIndexOrThrow(statement, "notes");
                            int cloudIdColumn = Utilities.columnIndexOrThrow(statement, "cloud_id");
                            int hubRemoteIdColumn = Utilities.columnIndexOrThrow(statement, "hub_remote_match_id");
                            int hubServerIpColumn = Utilities.columnIndexOrThrow(statement, "hub_server_ip");
                            int syncedAtColumn = Utilities.columnIndexOrThrow(statement, "synced_at");
                            int lastCloudPullColumn = Utilities.columnIndexOrThrow(statement, "last_cloud_pull_at");
                            int lastHubPullColumn = Utilities.columnIndexOrThrow(statement, "last_hub_pull_at");
                            int cloudUpdatedColumn = Utilities.columnIndexOrThrow(statement, "cloud_updated_at");
                            int correctionsPinColumn = Utilities.columnIndexOrThrow(statement, "corrections_pin");
                            int lastUsedModeColumn = Utilities.columnIndexOrThrow(statement, "last_used_mode");
                            // Nullable columns are checked with isNull before reading, while the
                            // other columns are read directly. Flag columns are stored as
                            // integers, and any nonzero value reads as true.
                            if (statement.step()) {
                                long id = statement.getLong(idColumn);
                                String name = statement.getText(nameColumn);
                                String date = statement.isNull(dateColumn) ? null : statement.getText(dateColumn);
                                String location = statement.isNull(locationColumn) ? null : statement.getText(locationColumn);
                                String status = statement.getText(statusColumn);
                                String scoringType = statement.getText(scoringTypeColumn);
                                String matchClass = statement.isNull(classColumn) ? null : statement.getText(classColumn);
                                boolean sideBetEnabled = (int) statement.getLong(sideBetColumn) != 0;
                                boolean royalFlushEnabled = (int) statement.getLong(royalFlushColumn) != 0;
                                int concurrentRelays = (int) statement.getLong(relaysColumn);
                                boolean distanceScoring = (int) statement.getLong(distanceScoringColumn) != 0;
                                String engagementMode = statement.getText(engagementModeColumn);
                                Integer teamTimeLimit = statement.isNull(teamTimeLimitColumn) ? null : Integer.valueOf((int) statement.getLong(teamTimeLimitColumn));
                                boolean alternateScoring = (int) statement.getLong(alternateScoringColumn) != 0;
                                String notes = statement.isNull(notesColumn) ? null : statement.getText(notesColumn);
                                Long cloudId = statement.isNull(cloudIdColumn) ? null : Long.valueOf(statement.getLong(cloudIdColumn));
                                Long hubRemoteId = statement.isNull(hubRemoteIdColumn) ? null : Long.valueOf(statement.getLong(hubRemoteIdColumn));
                                String serverIp = statement.isNull(hubServerIpColumn) ? null : statement.getText(hubServerIpColumn);
                                String syncedAt = statement.isNull(syncedAtColumn) ? null : statement.getText(syncedAtColumn);
                                String lastCloudPull = statement.isNull(lastCloudPullColumn) ? null : statement.getText(lastCloudPullColumn);
                                String lastHubPull = statement.isNull(lastHubPullColumn) ? null : statement.getText(lastHubPullColumn);
                                String cloudUpdated = statement.isNull(cloudUpdatedColumn) ? null : statement.getText(cloudUpdatedColumn);
                                String correctionsPin = statement.isNull(correctionsPinColumn) ? null : statement.getText(correctionsPinColumn);
                                String lastUsedMode = statement.isNull(lastUsedModeColumn) ? null : statement.getText(lastUsedModeColumn);
                                // The arguments follow the constructor's parameter order, and
                                // several neighbours share a type, so a reorder here still
                                // compiles.
                                match = new Match(id, name, date, location, status, scoringType, matchClass, sideBetEnabled,
                                        royalFlushEnabled, concurrentRelays, distanceScoring, engagementMode, teamTimeLimit,
                                        alternateScoring, notes, cloudId, hubRemoteId, serverIp, syncedAt, lastCloudPull,
                                        lastHubPull, cloudUpdated, correctionsPin, lastUsedMode);
                            } else {
                                match = null;
                            }
                        } finally {
                            // The statement is closed on every path, including when a read throws.
                            statement.close();
                        }
                        return match;
                    }
                default:
                    {
                        SessionRepository repository = (SessionRepository) firstArg;
                        SideBetShooterEntity entity = (SideBetShooterEntity) secondArg;
                        SqlDatabase db = (SqlDatabase) arg;
                        repository.sideBetShooterWrite.handle(db, entity);
                        return unit;
                    }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Erasure lets the cast to T pass unchecked, so any Throwable, checked or not, propagates as
     * is. The declared return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
