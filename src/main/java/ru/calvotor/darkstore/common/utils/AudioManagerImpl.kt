/*
 * Reads the current STREAM_MUSIC volume on each access, resolving the system AudioManager lazily
 * on first use.
 */
package ru.calvotor.darkstore.common.utils

import android.content.Context
import android.media.AudioManager

class AudioManagerImpl(private val context: Context) {

    private val am : AudioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    val volume : Int
    get() = am.getStreamVolume(AudioManager.STREAM_MUSIC)
}
