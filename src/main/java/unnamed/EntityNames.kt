package unnamed

// Other names callers use for the entities of cydanix.db.

typealias Score = ScoreEntity
typealias StageTime = StageTimeEntity
typealias StageEntry = StageTimeEntity
typealias SideBet = SideBetShooterEntity
typealias SideBetBuyIn = SideBetShooterEntity
typealias AuditLogEntity = CorrectionLog
typealias MatchRow = Match
typealias MatchRecord = CorrectionLog
