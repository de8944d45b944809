/*
 * Loads the four players from the bit_ raw sounds. The constructor leaves every player null, so
 * playSound stays silent until createPlayers runs; create does both steps in one call and is the
 * way callers get a working instance.
 */
package ru.calvotor.darkstore.common.utils.sound.manager

import android.content.Context
import android.media.MediaPlayer
import ru.calvotor.darkstore.common.R

/**
 * The "bit" sound set, chosen in the dark store settings.
 */
class BitSoundManager : SoundManager() {

    override fun createPlayers(context: Context) {
        // MediaPlayer.create returns null when a sound cannot be prepared, and that sound then
        // stays silent.
        successMediaPlayer = MediaPlayer.create(context, R.raw.bit_success_scan)
        failedMediaPlayer = MediaPlayer.create(context, R.raw.bit_failed_scan)
        notificationMediaPlayer = MediaPlayer.create(context, R.raw.bit_new_order)
        partialMediaPlayer = MediaPlayer.create(context, R.raw.bit_partial_scan)
    }

    companion object {
        @JvmStatic
        fun create(context: Context): BitSoundManager {
            val sm = BitSoundManager()
            sm.createPlayers(context)
            return sm
        }
    }
}
