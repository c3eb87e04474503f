package za.co.cydanix.server.model

// The names CloudSyncWorker's roster import uses for the entities of cydanix.db.

typealias Match = unnamed.Match
typealias SquadEntry = unnamed.SquadEntity
