package unnamed

// Other names callers use for the entities of cydanix.db.

typealias Score = ScoreEntity
typealias StageTime = StageTimeEntity
typealias StageEntry = StageTimeEntity
typealias SideBet = SideBetShooterEntity
typealias SideBetEntity = SideBetShooterEntity
typealias AuditLogEntity = CorrectionLog
typealias MatchRow = Match
typealias MatchRecord = CorrectionLog

// A buy-in pulled from the cloud: SideBetShooterEntity's mask form (a new row, id 0).
fun SideBetBuyIn(matchId: Long, shooterId: Long, updatedAt: Long, syncedToCloudAt: Long?, mask: Int) =
    SideBetShooterEntity(matchId, shooterId, updatedAt, syncedToCloudAt, mask)
