/*
 * Provides audio helpers and picks the SoundManager from the settings contract's current settings.
 */
package ru.calvotor.darkstore.app.di.module

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.common.utils.AudioAnalyticsMapper
import ru.calvotor.darkstore.common.utils.AudioManagerImpl
import ru.calvotor.darkstore.common.utils.sound.manager.BitSoundManager
import ru.calvotor.darkstore.common.utils.sound.manager.SoftSoundManager
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager

@Module
class SoundModule {

    /**
     * The mapper wraps an AudioManagerImpl that Dagger builds through provideAudioManager below.
     */
    @Provides
    fun provideAudioAnalyticsMapper(am: AudioManagerImpl): AudioAnalyticsMapper =
        AudioAnalyticsMapper(am)

    @Provides
    fun provideAudioManager(context: Context): AudioManagerImpl =
        AudioManagerImpl(context)

    @Provides
    fun provideSoundManager(
        settingsContract: SettingsApiContract,
        context: Context
    ): SoundManager {
        val settings = settingsContract.settings
        // Soft sounds win when both flags are on, and with neither flag the ActionSoundManager is
        // used. The choice is made once per injection, so a setting change affects only
        // SoundManager instances injected afterwards.
        return when {
            settings.hasSoftSoundsActive() -> SoftSoundManager.create(context)
            settings.hasBitSoundsActive() -> BitSoundManager.create(context)
            else -> ActionSoundManager.create(context)
        }
    }
}
