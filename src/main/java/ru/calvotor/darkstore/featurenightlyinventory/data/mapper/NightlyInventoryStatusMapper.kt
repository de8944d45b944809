/*
 * Turns a raw server status string into a task status enum value, for use by both task mappers.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTaskStatus

internal object NightlyInventoryStatusMapper :
    NightlyInventoryResponseMapper<String, NightlyInventoryTaskStatus> {

    // Unrecognised statuses are logged and mapped to UNKNOWN
    override fun toDomainObject(response: String): NightlyInventoryTaskStatus =
        try {
            // Uppercasing the input makes matching ignore case against the enum constant names.
            // valueOf throws for any other string, including an empty one.
            NightlyInventoryTaskStatus.valueOf(response.uppercase())
        } catch (e: Exception) {
            Log.ec(e)
            NightlyInventoryTaskStatus.UNKNOWN
        }
}
