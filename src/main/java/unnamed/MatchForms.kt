package unnamed

import za.co.cydanix.server.db.AppDatabase

// The create-match wizard's form rows, as its screens read and copy them, and createMatch, which
// writes a filled-in form to the database (MatchProgressLoader mode 1).

/** A distance: its label, metres, multiplier, and its gongs. */
class Section(@JvmField val name: String, @JvmField val numberText: String, @JvmField val decimalText: String, @JvmField val gongs: List<SectionGong>) {
    fun copy(name: String = this.name, numberText: String = this.numberText, decimalText: String = this.decimalText, gongs: List<SectionGong> = this.gongs) =
        Section(name, numberText, decimalText, gongs)
}

/** A gong of a distance: its label and multiplier. */
class SectionGong(@JvmField val name: String, @JvmField val decimalText: String)

/** A squad: its key in the list, name, order, and its shooters. */
class EditableRecord(@JvmField val key: Long, @JvmField val name: String, @JvmField val sortOrder: Int, @JvmField val entries: List<EntryFields>) {
    companion object {
        /** Copies the record; each bit of mask keeps one of the first three fields, a null entries keeps the list. */
        @JvmStatic
        fun copy(record: EditableRecord, key: Long?, name: String?, sortOrder: Int?, entries: List<EntryFields>?, mask: Int) = EditableRecord(
            if (mask and 1 != 0) record.key else key!!, if (mask and 2 != 0) record.name else name!!,
            if (mask and 4 != 0) record.sortOrder else sortOrder!!, entries ?: record.entries,
        )
    }
}

/** A shooter of a squad: name and bib (shown as its tag). */
class EntryFields(@JvmField val name: String, @JvmField val tag: String) {
    companion object {
        /** Copies the row; bit 1 of mask keeps the name, bit 2 the tag. */
        @JvmStatic
        fun copy(base: EntryFields, name: String?, tag: String?, mask: Int) =
            EntryFields(if (mask and 1 != 0) base.name else name!!, if (mask and 2 != 0) base.tag else tag!!)
    }
}

/**
 * Writes the match, its distances (target sets) with the gongs filled in, its squads with the shooters that
 * have a name, and the side-bet buy-ins (keys "squad-shooter" of sideBet); returns the match's id.
 */
suspend fun createMatch(
    database: AppDatabase, name: String, date: String?, location: String?, scoringType: String, sections: List<Section>,
    squads: List<EditableRecord>, sideBet: Set<String>,
): Long {
    val matchId = database.matchDao().insert(Match(name = name.trim(), date = date, location = location, scoringType = scoringType, sideBetEnabled = sideBet.isNotEmpty()))
    sections.forEachIndexed { i, section ->
        val targetSetId = database.targetSetDao().insert(TargetSet(matchId = matchId, label = section.name.ifBlank { "Distance ${i + 1}" },
            distanceMeters = section.numberText.trim().toIntOrNull() ?: 0, distanceMultiplier = section.decimalText.trim().toDoubleOrNull() ?: 1.0, sortOrder = i))
        section.gongs.filter { it.name.isNotBlank() || it.decimalText.isNotBlank() }.forEachIndexed { j, gong ->
            database.gongDao().insert(Gong(targetSetId = targetSetId, number = j + 1, label = gong.name.ifBlank { null },
                multiplier = gong.decimalText.trim().toDoubleOrNull() ?: 1.0))
        }
    }
    squads.forEachIndexed { i, squad ->
        val squadId = database.squadDao().insert(SquadEntity(matchId = matchId, name = squad.name.ifBlank { "Squad ${i + 1}" }, sortOrder = i))
        squad.entries.forEachIndexed { j, shooter ->
            if (shooter.name.isBlank()) return@forEachIndexed
            val shooterId = database.shooterDao().insert(Shooter(squadId = squadId, name = shooter.name.trim(), bibNumber = shooter.tag.ifBlank { null }, sortOrder = j))
            if ("$i-$j" in sideBet) database.sideBetDao().insertBuyIn(SideBetShooterEntity(matchId, shooterId, 0L, null, 24))
        }
    }
    return matchId
}
