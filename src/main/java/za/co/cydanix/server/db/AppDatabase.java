/*
 * Creates the database from AppSchema's version and statements, builds one of each DAO around
 * itself, and hands them out through accessor methods. Several accessors return the same object.
 * For example shooterDao, getShooterDao and matchShooterDao all give the one ShooterDao, and
 * getCategoryDao and getAuditDao give the CorrectionLogDao. The newest instance is also kept in a
 * static field that getInstance returns.
 */
package za.co.cydanix.server.db;

import android.content.Context;

import unnamed.DatabaseFactory;
import unnamed.RoomDatabase;

/**
 * cydanix.db. Each DAO is reached as xDao() and as getXDao() (Kotlin: .xDao), under every name
 * callers use for it.
 */
public class AppDatabase extends RoomDatabase {
    /**
     * volatile, so a thread calling getInstance sees an instance that another thread's constructor
     * stored. It holds the last AppDatabase built, and null before any is built.
     */
    private static volatile AppDatabase instance;

    /**
     * Field initializers run after super returns, so each DAO gets a database whose base setup is
     * done. Each DAO is built once per AppDatabase and never replaced.
     */
    private final MatchDao matchDao = new MatchDao(this);
    private final SideBetDao sideBetDao = new SideBetDao(this);
    private final ShooterDao shooterDao = new ShooterDao(this);
    private final ScoreDao scoreDao = new ScoreDao(this);
    private final StageTimeDao stageTimeDao = new StageTimeDao(this);
    private final SquadDao squadDao = new SquadDao(this);
    private final TargetSetDao targetSetDao = new TargetSetDao(this);
    private final GongDao gongDao = new GongDao(this);
    private final ElrDao elrDao = new ElrDao(this);
    private final CorrectionLogDao correctionLogDao = new CorrectionLogDao(this);

    public AppDatabase(DatabaseFactory.Builder builder) {
        // Gives the base class the schema version and the CREATE statements.
        super(builder, AppSchema.VERSION, AppSchema.STATEMENTS);
        // Stored after the DAO fields are set, so getInstance never returns an instance whose DAOs
        // are still null. A later construction replaces it.
        instance = this;
    }

    /** The database the app built (CydaNixApp.onCreate). */
    public static AppDatabase getInstance(Context context) {
        // Does not read context, and returns null if no AppDatabase has been constructed yet.
        return instance;
    }

    public MatchDao matchDao() { return matchDao; }
    public MatchDao getMatchDao() { return matchDao; }

    public SideBetDao sideBetDao() { return sideBetDao; }
    public SideBetDao getSideBetDao() { return sideBetDao; }

    public ShooterDao shooterDao() { return shooterDao; }
    public ShooterDao getShooterDao() { return shooterDao; }
    public ShooterDao matchShooterDao() { return shooterDao; }

    public ScoreDao scoreDao() { return scoreDao; }
    public ScoreDao getScoreDao() { return scoreDao; }

    public StageTimeDao stageTimeDao() { return stageTimeDao; }
    public StageTimeDao getStageTimeDao() { return stageTimeDao; }

    public SquadDao squadDao() { return squadDao; }
    public SquadDao getSquadDao() { return squadDao; }

    public TargetSetDao targetSetDao() { return targetSetDao; }
    public TargetSetDao getTargetSetDao() { return targetSetDao; }

    public GongDao gongDao() { return gongDao; }
    public GongDao getGongDao() { return gongDao; }
    public GongDao targetDao() { return gongDao; }
    public GongDao getTargetDao() { return gongDao; }

    public ElrDao elrDao() { return elrDao; }
    public ElrDao getElrDao() { return elrDao; }
    public ElrDao getElrStageDao() { return elrDao; }
    public ElrDao elrShotDao() { return elrDao; }
    public ElrDao divisionDao() { return elrDao; }
    public ElrDao getDivisionDao() { return elrDao; }

    public CorrectionLogDao correctionLogDao() { return correctionLogDao; }
    public CorrectionLogDao getCorrectionLogDao() { return correctionLogDao; }
    public CorrectionLogDao getCategoryDao() { return correctionLogDao; }
    public CorrectionLogDao getAuditDao() { return correctionLogDao; }
}
