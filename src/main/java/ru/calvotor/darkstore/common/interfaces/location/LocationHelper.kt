package ru.calvotor.darkstore.common.interfaces.location

import ru.calvotor.darkstore.common.domain.location.LocationDetails

interface LocationHelper {
    /**
     * Start current phone location search
     * @callback - invoked with the result of the location search
     */
    fun getAvailableLocation(callback: (LocationDetails) -> Unit)

    companion object {
        const val LOCATION_BACKGROUND_PERIOD = 20000
    }
}
