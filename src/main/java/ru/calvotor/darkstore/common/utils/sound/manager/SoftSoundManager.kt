/*
 * Same as the bit set, but the four players come from the soft_ raw sounds. A bare
 * SoftSoundManager() plays nothing until createPlayers runs, which is why create loads the players
 * before it returns the instance.
 */
package ru.calvotor.darkstore.common.utils.sound.manager

import android.content.Context
import android.media.MediaPlayer
import ru.calvotor.darkstore.common.R

/**
 * The "soft" sound set, chosen in the dark store settings.
 */
class SoftSoundManager : SoundManager() {

    override fun createPlayers(context: Context) {
        successMediaPlayer = MediaPlayer.create(context, R.raw.soft_success_scan)
        failedMediaPlayer = MediaPlayer.create(context, R.raw.soft_failed_scan)
        notificationMediaPlayer = MediaPlayer.create(context, R.raw.soft_new_order)
        partialMediaPlayer = MediaPlayer.create(context, R.raw.soft_partial_scan)
    }

    companion object {
        @JvmStatic
        fun create(context: Context): SoftSoundManager {
            val sm = SoftSoundManager()
            sm.createPlayers(context)
            return sm
        }
    }
}
