/*
 * Dispatches on a fixed branch number to one of several actions over two captured values and the
 * argument given to invoke. The actions are registering a payload callback on a sign-in helper,
 * inserting a match through a repository's status queue, loading one match row by hub server
 * address and name, or handing a side-bet shooter entity to a repository's event queue. All three
 * fields are set once in the constructor and only read by invoke, so one instance can be invoked
 * repeatedly with different arguments.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import kotlinx.serialization.KSerializer;

/**
 * Runs one of 30 callbacks chosen by branch. Each branch casts firstArg, secondArg and the call
 * argument to its own types, so a mismatched combination fails with ClassCastException. Branches
 * 25, 27 and 28 have their own case (the others up to 26 are in BranchLambda.2.java); every other value takes the default case.
 */
public final class BranchLambda implements Callback {
    /**
     * Fixed at construction; any value other than 25, 27 or 28 falls to the default case, so for
     * example 3 or -1 both queue a side-bet entity.
     */
    public final int branch;
    /**
     * Its expected type depends on branch: a sign-in helper for 25, a session repository for 27
     * and the default, a hub server address string for 28.
     */
    public final Object firstArg;
    /**
     * Paired with firstArg per branch: a payload holder for 25, a match for 27, a match name for
     * 28 and a side-bet shooter entity for the default case.
     */
    public final Object secondArg;

    public BranchLambda(int branch, Object firstArg, Object secondArg) {
        this.branch = branch;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any Throwable from a cast or a database call goes to rethrow, which throws the same
        // object unchanged instead of wrapping it.
        try {
            int branch = this.branch;
            Unit unit = Unit.INSTANCE;
            Object secondArg = this.secondArg;
            Object firstArg = this.firstArg;
            switch (branch) {
                case 25:
                    {
                        SignInHelper registry = (SignInHelper) firstArg;
                        PayloadHolder holder = (PayloadHolder) secondArg;
                        DisposableEffectScope completion = (DisposableEffectScope) arg;
                        // Registration happens before the disposable is built, so the returned
                        // RegistryDisposable, built with 9, refers to a registry that already
                        // holds the PayloadCallback built with 8.
                        registry.register(new PayloadCallback(holder, 8));
                        return new RegistryDisposable(registry, 9);
                    }
                case 27:
                    {
                        SessionRepository repository = (SessionRepository) firstArg;
                        Match match = (Match) secondArg;
                        SqlDatabase db = (SqlDatabase) arg;
                        return repository.statusQueue.insertAndGetId(db, match);
                    }
                case 28:
                    {
                        String hubServerIp = (String) firstArg;
                        String matchName = (String) secondArg;
                        SqlDatabase db = (SqlDatabase) arg;
                        // LIMIT 1 returns at most one row even if several matches share this hub
                        // address and name; without ORDER BY, which row that is when duplicates
                        // exist is left to the database.
                        Statement statement = db.prepare("SELECT * FROM matches WHERE hub_server_ip = ? AND name = ? LIMIT 1");
                        Match match;
                        // The finally block closes the statement on every path, including when a
                        // bind, a column lookup or a read throws.
                        try {
                            // Placeholder indexes are 1-based: index 1 binds hub_server_ip and
                            // index 2 binds name, matching their order in the query.
                            statement.bindText(1, hubServerIp);
                            statement.bindText(2, matchName);
                            // Column positions are resolved by name once, before stepping, so the
                            // reads below do not depend on the column order that SELECT * yields.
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
                            // step returning false means no row matched, which makes this branch
                            // return null instead of a Match.
                            if (statement.step()) {
                                long id = statement.getLong(idColumn);
                                String name = statement.getText(nameColumn);
                                // Nullable columns are checked with isNull first and mapped to
                                // Java null; columns such as name, status and scoring_type are
                                // read directly without that check.
                                String date = statement.isNull(dateColumn) ? null : statement.getText(dateColumn);
                                String location = statement.isNull(locationColumn) ? null : statement.getText(locationColumn);
                                String status = statement.getText(statusColumn);
                                String scoringType = statement.getText(scoringTypeColumn);
                                String matchClass = statement.isNull(classColumn) ? null : statement.getText(classColumn);
                                // Flags are stored as integers and any nonzero value counts as
                                // true, so 1 or 2 give true and 0 gives false.
                                boolean sideBetEnabled = (int) statement.getLong(sideBetColumn) != 0;
                                boolean royalFlushEnabled = (int) statement.getLong(royalFlushColumn) != 0;
                                int concurrentRelays = (int) statement.getLong(relaysColumn);
                                boolean distanceScoring = (int) statement.getLong(distanceScoringColumn) != 0;
                                String engagementMode = statement.getText(engagementModeColumn);
                                // A null time limit stays null; otherwise the long is narrowed and
                                // boxed, so a stored 300 becomes Integer 300.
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
                                // Argument order must follow the Match constructor exactly; many
                                // neighbours share the type String or boolean, so swapping two of
                                // them would still compile.
                                match = new Match(id, name, date, location, status, scoringType, matchClass, sideBetEnabled,
                                        royalFlushEnabled, concurrentRelays, distanceScoring, engagementMode, teamTimeLimit,
                                        alternateScoring, notes, cloudId, hubRemoteId, serverIp, syncedAt, lastCloudPull,
                                        lastHubPull, cloudUpdated, correctionsPin, lastUsedMode);
                            } else {
                                match = null;
                            }
                        } finally {
                            statement.close();
                        }
                        return match;
                    }
                default:
                    {
                        // Every branch value other than 25, 27 and 28 lands here, and Unit is
                        // returned whatever handle produces.
                        SessionRepository repository = (SessionRepository) firstArg;
                        SideBetShooterEntity entity = (SideBetShooterEntity) secondArg;
                        SqlDatabase db = (SqlDatabase) arg;
                        repository.eventQueue.handle(db, entity);
                        return unit;
                    }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The type parameter lets a checked Throwable be thrown without declaring it; the cast is
     * unchecked and erased, so th is thrown as is and no RuntimeException is ever actually
     * returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
