/*
 * Supplies the inherited SoundManager player fields by loading three raw audio resources in
 * createPlayers. The create factory builds an instance and runs that loading step before returning
 * it, so callers get players already set.
 */
package ru.calvotor.darkstore.common.utils

import android.content.Context
import android.media.MediaPlayer
import ru.calvotor.darkstore.common.R
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager

class ActionSoundManager : SoundManager() {

    override fun createPlayers(context: Context) {
        successMediaPlayer = MediaPlayer.create(context, R.raw.success_scan)
        failedMediaPlayer = MediaPlayer.create(context, R.raw.failed_scan)
        notificationMediaPlayer = MediaPlayer.create(context, R.raw.notification)
        // partialMediaPlayer is set to null, so no player is created for it.
        partialMediaPlayer = null
    }

    companion object {
        @JvmStatic
        fun create(context: Context): ActionSoundManager {
            val sm = ActionSoundManager()
            sm.createPlayers(context)
            return sm
        }
    }
}
