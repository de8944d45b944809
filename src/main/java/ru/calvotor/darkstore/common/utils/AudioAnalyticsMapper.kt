/*
 * Turns the current music-stream volume from AudioManagerImpl into an analytics string, with a
 * fixed label in place of zero.
 */
package ru.calvotor.darkstore.common.utils

class AudioAnalyticsMapper(private val am: AudioManagerImpl) {

    val volumeAnalytics: String
        get() = am.volume.let { if (it != 0) it.toString() else ZERO_VALUE }

    private companion object {
        const val ZERO_VALUE = "NO SOUND"
    }

}
