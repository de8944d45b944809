/*
 * Holds two MediaPlayer instances that play the success and failure scan sounds. They are built by
 * create() and freed by release(). MediaPlayer.create returns null when it fails, and release()
 * sets both players to null, so in either case playSound does nothing.
 */
package app.obvorio.common.utils

import android.content.Context
import android.media.MediaPlayer
import app.obvorio.common.R

class ActionSoundManager {
    var successMediaPlayer: MediaPlayer? = null
    var failedMediaPlayer: MediaPlayer? = null

    enum class SoundType {
        FAILED_SCAN,
        SUCCESS_SCAN
    }

    internal fun createPlayers(context: Context) {
        this.successMediaPlayer = MediaPlayer.create(context, R.raw.success_scan)
        this.failedMediaPlayer = MediaPlayer.create(context, R.raw.failed_scan)
    }

    fun playSound(type: SoundType) {
        try {
            when (type) {
                SoundType.SUCCESS_SCAN -> this.successMediaPlayer?.start()
                SoundType.FAILED_SCAN -> this.failedMediaPlayer?.start()
            }
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    fun release() {
        this.successMediaPlayer?.release()
        this.failedMediaPlayer?.release()
        // Clearing the fields after release turns later playSound calls into no-ops, so released
        // players are never touched again.
        this.successMediaPlayer = null
        this.failedMediaPlayer = null
    }

    companion object {
        @JvmStatic
        fun create(context: Context): ActionSoundManager {
            val manager = ActionSoundManager()
            manager.createPlayers(context)
            return manager
        }
    }
}
