/*
 * Parcelable data class implementing ISelfPickupSettings, holding only the hasPickup flag.
 */
package ru.calvotor.darkstore.common.domain.location.entity

import kotlinx.parcelize.Parcelize

import ru.calvotor.darkstore.common.interfaces.account.ISelfPickupSettings

@Parcelize
data class SelfPickupSettings(override val hasPickup: Boolean) : ISelfPickupSettings
