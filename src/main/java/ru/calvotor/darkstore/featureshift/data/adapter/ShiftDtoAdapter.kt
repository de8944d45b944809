/*
 * Maps shift and picking-statistics network DTOs into domain models. createShift parses the start
 * time through DateUtils and converts the role and each permission string to enums through
 * createProfileRole and createPermission. It passes any warehouse settings to
 * DarkstoreSettingsDtoMapper.
 */
package ru.calvotor.darkstore.featureshift.data.adapter

import java.util.Locale
import ru.calvotor.darkstore.common.data.account.Account
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featuresettings.data.source.DarkstoreSettingsDtoMapper
import ru.calvotor.darkstore.featureshift.data.model.response.PickingStatisticsResponse
import ru.calvotor.darkstore.featureshift.data.model.response.UserShiftResponse
import ru.calvotor.darkstore.featureshift.domain.model.PickingStatistics
import ru.calvotor.darkstore.featureshift.domain.model.UserShift

internal open class ShiftDtoAdapter {

    /**
     * The address is always empty (filled in later from the account or warehouse list) and the
     * shift is never closed. warehouseSettings stays null when the response has none.
     */
    fun createShift(response: UserShiftResponse) = UserShift(
        shiftId = response.shiftId,
        startedAt = DateUtils.parseDateTimeFormat(response.startedAt, false),
        warehouseId = response.warehouseId,
        role = createProfileRole(response.role),
        permissions = response.permissions.map { createPermission(it) },
        address = "",
        hub = response.hub,
        isClosed = false,
        warehouseSettings = response.warehouseSettings?.let { DarkstoreSettingsDtoMapper.createDarkstoreSettings(it) }
    )

    /**
     * Upper-cases with Locale.ROOT so the lookup does not depend on the device locale, e.g. "abc"
     * is looked up as "ABC"; enumValueOf throws when no constant has that name.
     */
    fun createProfileRole(value: String) = try {
        enumValueOf<Account.ProfileRole>(value.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        // Any lookup failure is logged and mapped to UNKNOWN, so one bad role never fails the
        // whole shift mapping.
        Log.ec(e)
        Account.ProfileRole.UNKNOWN
    }

    /**
     * Called once per permission string with the same upper-case lookup and UNKNOWN fallback, so
     * duplicate or unknown strings stay in the list as duplicate or UNKNOWN entries rather than
     * being dropped.
     */
    fun createPermission(value: String) = try {
        enumValueOf<Account.ProfilePermission>(value.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        Log.ec(e)
        Account.ProfilePermission.UNKNOWN
    }

    /**
     * Copies the fields one to one; the nullable speed, rating and goal pass through unchanged,
     * and pickingSpeedGoal becomes goal.
     */
    fun createPickingStatistics(response: PickingStatisticsResponse) = PickingStatistics(
        userId = response.userId,
        pickingSpeed = response.pickingSpeed,
        rating = response.rating,
        goal = response.pickingSpeedGoal
    )
}
