package ru.calvotor.darkstore.common.utils.sound.manager

import android.content.Context
import android.media.MediaPlayer
import ru.calvotor.darkstore.common.utils.Log

/**
 * Plays the short sounds of scanning and of new work. A subclass picks the sound set by creating
 * the players; a player left null keeps its sounds silent.
 */
abstract class SoundManager {
    protected var successMediaPlayer: MediaPlayer? = null
    protected var failedMediaPlayer: MediaPlayer? = null
    protected var notificationMediaPlayer: MediaPlayer? = null
    protected var partialMediaPlayer: MediaPlayer? = null

    enum class SoundType {
        SUCCESS_SCAN,
        FAILED_SCAN,
        PARTIAL_SCAN,
        NOTIFICATION,
        APPLY_ACTION,
        SCAN,
        PLACED_PRODUCT_IN_BOX,
        PLACED_LAST_PRODUCT_IN_BOX,
        PLACED_PRODUCT_IN_PACKAGE,
        PLACED_LAST_PRODUCT_IN_PACKAGE
    }

    abstract fun createPlayers(context: Context)

    /**
     * A product placed or an action applied sounds as a successful scan; SCAN only marks a scan
     * in progress and plays nothing. A failing player is logged, not rethrown.
     */
    fun playSound(type: SoundType) {
        val player = when (type) {
            SoundType.SUCCESS_SCAN,
            SoundType.APPLY_ACTION,
            SoundType.PLACED_PRODUCT_IN_BOX,
            SoundType.PLACED_LAST_PRODUCT_IN_BOX,
            SoundType.PLACED_PRODUCT_IN_PACKAGE,
            SoundType.PLACED_LAST_PRODUCT_IN_PACKAGE -> successMediaPlayer
            SoundType.FAILED_SCAN -> failedMediaPlayer
            SoundType.PARTIAL_SCAN -> partialMediaPlayer
            SoundType.NOTIFICATION -> notificationMediaPlayer
            SoundType.SCAN -> null
        }
        try {
            player?.start()
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    /**
     * Frees the players; later playSound calls do nothing.
     */
    fun release() {
        listOf(successMediaPlayer, failedMediaPlayer, notificationMediaPlayer, partialMediaPlayer)
            .forEach { it?.release() }
        successMediaPlayer = null
        failedMediaPlayer = null
        notificationMediaPlayer = null
        partialMediaPlayer = null
    }
}
