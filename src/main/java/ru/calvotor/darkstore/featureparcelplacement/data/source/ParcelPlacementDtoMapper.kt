/*
 * Converts parcel placement task responses into domain models and attaches a responsible user
 * profile supplied by the caller. The two public create functions copy plain fields across and
 * hand the rest to private helpers. Those helpers turn status and temperature-mode strings into
 * enums and parse date strings through DateUtils. An unrecognised enum string is logged and
 * becomes UNKNOWN, so one odd value does not stop a whole task from mapping.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.source

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureparcelplacement.data.model.response.ParcelPlacementCompactTaskResponse
import ru.calvotor.darkstore.featureparcelplacement.data.model.response.ParcelPlacementTaskResponse
import ru.calvotor.darkstore.featureparcelplacement.data.model.response.ParcelResponse
import ru.calvotor.darkstore.featureparcelplacement.domain.model.Parcel
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementCompactTask
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTask
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTaskStatus
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelTemperatureMode
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

object ParcelPlacementDtoMapper {

    /**
     * Builds one domain parcel from its response; receivedAt may be absent, so it is parsed only
     * when non-null, while the temperature mode always goes through the enum fallback.
     */
    private fun createParcel(parcelResponse: ParcelResponse): Parcel {
        return with(parcelResponse) {
            Parcel(
                parcelId = parcelId,
                parcelNumber = parcelNumber,
                barcode = barcode,
                temperatureMode = createParcelTemperatureMode(temperatureMode),
                receivedAt = parcelResponse.receivedAt?.let { DateUtils.parseDateTimeFormat(it, true) },
                cellNumber = cellNumber,
                packageContainerBarcode = packageContainerBarcode,
                isDefective = isDefective,
                barcodeIsUnreadable = barcodeIsUnreadable,
                isUnplanned = isUnplanned,
                isAbsent = isAbsent
            )
        }
    }

    private fun createParcelPlacementTaskStatus(status: String): ParcelPlacementTaskStatus {
        return try {
            // valueOf matches constant names exactly, so the string is uppercased first; "new" and
            // "NEW" both resolve to the same constant if one exists.
            ParcelPlacementTaskStatus.valueOf(status.uppercase())
        } catch (e: Exception) {
            // valueOf throws IllegalArgumentException for a name with no matching constant; it is
            // logged here and UNKNOWN is returned instead.
            Log.ec(e)
            ParcelPlacementTaskStatus.UNKNOWN
        }
    }

    private fun createParcelTemperatureMode(mode: String): ParcelTemperatureMode {
        return try {
            // Same uppercase-then-fallback rule as the status mapping: an unmatched mode is logged
            // and becomes UNKNOWN.
            ParcelTemperatureMode.valueOf(mode.uppercase())
        } catch (e: Exception) {
            Log.ec(e)
            ParcelTemperatureMode.UNKNOWN
        }
    }

    /**
     * Builds the summary form of a task, carrying only the id, status, parcel count and the given
     * responsible user, which may be null.
     */
    fun createParcelPlacementCompactTask(
        response: ParcelPlacementCompactTaskResponse,
        responsibleUser: UserProfile?
    ): ParcelPlacementCompactTask {
        return with(response) {
            ParcelPlacementCompactTask(
                taskId = taskId,
                status = createParcelPlacementTaskStatus(status),
                parcelsQuantity = parcelsQuantity,
                responsible = responsibleUser
            )
        }
    }

    fun createParcelPlacementTask(
        response: ParcelPlacementTaskResponse,
        responsibleUser: UserProfile?
    ): ParcelPlacementTask {
        // Unlike a parcel's receivedAt, createdAt is parsed without a null check; each parcel
        // response is mapped in list order through createParcel.
        return with(response) {
            ParcelPlacementTask(
                taskId = taskId,
                status = createParcelPlacementTaskStatus(status),
                createdAt = DateUtils.parseDateTimeFormat(createdAt, true),
                responsible = responsibleUser,
                parcels = parcels.map { createParcel(it) }
            )
        }
    }

}
