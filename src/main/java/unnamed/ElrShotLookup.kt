package unnamed

import za.co.cydanix.server.db.AppDatabase

/** The stored shot of this number by the shooter at the target, if any. */
fun findShot(db: AppDatabase, shotNumber: Int, shooterId: Long, elrTargetId: Long): ElrShot? =
    db.elrDao().shotsFor(shooterId, elrTargetId).firstOrNull { it.shotNumber == shotNumber }
