package ru.calvotor.darkstore.featureshift.domain.model

import ru.calvotor.darkstore.common.data.PreferencesStorage

/**
 * The courier's transport for the shift, kept in preferences by name. No stored value (or an
 * unknown one) means no transport chosen.
 */
enum class TransportState {
    ON_FOOT,
    BY_BIKE,
    BY_ELECTRIC_BICYCLE,
    BY_MOTORCYCLE,
    BY_CAR;

    val analyticParams: Map<String, String>
        get() = mapOf(PARAM_TRANSPORT to name)

    companion object {
        private const val PREF_TRANSPORT_STATE = "TRANSPORT_STATE"
        private const val PARAM_TRANSPORT = "transport"

        fun createTransportState(preferences: PreferencesStorage): TransportState? {
            val name = preferences.getString(PREF_TRANSPORT_STATE) ?: return null
            return values().firstOrNull { it.name == name }
        }

        fun setTransportState(preferences: PreferencesStorage, state: TransportState?) {
            if (state == null) {
                preferences.remove(PREF_TRANSPORT_STATE)
            } else {
                preferences.putString(PREF_TRANSPORT_STATE, state.name)
            }
        }
    }
}
