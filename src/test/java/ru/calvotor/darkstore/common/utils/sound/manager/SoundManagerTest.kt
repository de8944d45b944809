/*
 * Records every MediaPlayer the Robolectric shadow creates and reads their isPlaying flags in
 * creation order, so each assertion shows which of a manager's sounds started. The setup has to
 * run before a manager is built, because players are caught only as they are created.
 */
package ru.calvotor.darkstore.common.utils.sound.manager

import android.app.Application
import android.media.MediaPlayer
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager.SoundType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoundManagerTest {

    /** The players in the order a manager creates them: success, failed, notification, partial. */
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun recordCreatedPlayers() {
        // Gives every loaded sound a media info of 200 ms with no preparation delay, so the shadow
        // players can load and start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        // Each test gets a fresh list, so positions follow the order in which that test's manager
        // made its players.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
    }

    private fun playing() = players.map { it.isPlaying }

    @Test
    fun eachTypePlaysItsOwnSoundOfTheChosenSet() {
        val manager = SoftSoundManager.create(RuntimeEnvironment.getApplication())

        manager.playSound(SoundType.PARTIAL_SCAN)
        assertEquals(listOf(false, false, false, true), playing())

        manager.playSound(SoundType.PLACED_PRODUCT_IN_BOX)
        // Placing a product in a box starts the success player, and the partial one still counts
        // as playing.
        assertEquals(listOf(true, false, false, true), playing())
    }

    @Test
    fun theDefaultSetHasNoPartialSoundAndAReleasedManagerIsSilent() {
        val manager = ActionSoundManager.create(RuntimeEnvironment.getApplication())

        manager.playSound(SoundType.PARTIAL_SCAN)
        manager.playSound(SoundType.SCAN)
        // There are three flags because the default set makes one player fewer. Neither a partial
        // scan nor a plain scan starts any of them.
        assertEquals(listOf(false, false, false), playing())

        manager.release()
        manager.playSound(SoundType.FAILED_SCAN)
        // After release, a failed scan starts nothing.
        assertEquals(listOf(false, false, false), playing())
    }
}
