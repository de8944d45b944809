package ru.calvotor.darkstore.common.interfaces.location

interface LocationHelper {
    /**
     * Start current phone location search
     * @callback - invoked with the result of the location search
     */
    fun getAvailableLocation(callback: Function1<*, *>?)

    companion object {
        const val LOCATION_BACKGROUND_PERIOD = 20000
    }
}
