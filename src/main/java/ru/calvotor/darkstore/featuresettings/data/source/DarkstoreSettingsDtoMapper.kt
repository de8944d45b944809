/*
 * Converts the network settings payload into domain DarkstoreSettings. Feature strings become enum
 * values and unrecognised ones are dropped. Weight thresholds are copied, and the pickup flag is
 * wrapped in SelfPickupSettings.
 */
package ru.calvotor.darkstore.featuresettings.data.source

import java.util.Date

import ru.calvotor.darkstore.common.domain.location.entity.SelfPickupSettings
import ru.calvotor.darkstore.common.interfaces.IDarkstoreSettings.Feature
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featuresettings.data.model.DarkstoreSettingsResponse
import ru.calvotor.darkstore.featuresettings.data.model.OrdersWeightSettingsResponse
import ru.calvotor.darkstore.featuresettings.domain.model.DarkstoreSettings
import ru.calvotor.darkstore.featuresettings.domain.model.OrdersWeightSettings

object DarkstoreSettingsDtoMapper {

    private fun createOrdersWeightSettings(response: OrdersWeightSettingsResponse): OrdersWeightSettings {
        return OrdersWeightSettings(
            displayLevelInKilograms = response.displayLevelInKilograms,
            warningLevelInKilograms = response.warningLevelInKilograms
        )
    }

    private fun createFeature(value: String): Feature {
        try {
            // The input is upper-cased before lookup, so any casing of a constant name matches.
            // valueOf throws IllegalArgumentException for names with no constant, and the catch
            // turns that into UNKNOWN.
            return Feature.valueOf(value.uppercase());
        } catch (e: Exception) {
            Log.d("Unable to parse feature value. Reason: ${e.message}")
        }

        return Feature.UNKNOWN
    }

    fun createDarkstoreSettings(response: DarkstoreSettingsResponse): DarkstoreSettings {
        val features = response.features
            .map { value -> createFeature(value) }
            .filter{ feature -> feature != Feature.UNKNOWN }

        return DarkstoreSettings(
            features = features,
            orderWeight = createOrdersWeightSettings(response.ordersWeight),
            selfPickup = SelfPickupSettings(hasPickup = response.hasPickup),
            createdAt = Date()
        )
    }
}
