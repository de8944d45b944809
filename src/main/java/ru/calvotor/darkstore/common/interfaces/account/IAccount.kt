/*
 * Parcelable contract for a signed-in user's profile: identifiers, contact and warehouse data, and
 * analytics key-value pairs. It also holds the list of profile roles, next to boolean checks for
 * four specific roles.
 */
package ru.calvotor.darkstore.common.interfaces.account

import android.os.Parcelable

import java.util.UUID

import ru.calvotor.darkstore.common.data.account.Account

interface IAccount : Parcelable {
    val sid: UUID?
    val mobile: String
    val name: String
    val profileId: String
    val warehouseId: String?
    val address: String?
    val analyticParams: Map<String, String>
    val roles: List<Account.ProfileRole>

    fun hasDeliveryRole(): Boolean            // курьер
    fun hasPickerRole(): Boolean              // сборщик
    fun hasGoodsManagerRole(): Boolean        // товаровед
    fun hasAdminRole(): Boolean               // управляющий склада
}
