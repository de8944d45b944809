/*
 * Drives a bare subclass of the scanner activity in Robolectric. Hardware keys dispatched as
 * down-up pairs are expected to build barcodes ended by ENTER. removeFragmentFromStack is expected
 * to drop a tagged fragment even after the activity has stopped, without disturbing entries pushed
 * above it. Injection and the screen containers are stubbed out, so only the activity's own key
 * and fragment handling runs.
 */
package ru.calvotor.darkstore.coreui.presentation.activity

import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coredi.provider.DiProvider
import ru.calvotor.darkstore.coredi.provider.FeatureProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = BarcodeScannerActivityTest.App::class)
class BarcodeScannerActivityTest {

    /**
     * Its members throw, so a test that reached injection through the app would fail.
     */
    class App : Application(), DiApp {
        override var featureProvider: FeatureProvider
            get() = throw UnsupportedOperationException()
            set(value) {}
        override val diProvider: DiProvider
            get() = throw UnsupportedOperationException()
    }

    class ScannerActivity : BarcodeScannerActivity() {
        val barcodes = mutableListOf<String>()
        override fun inject(diApp: DiApp) {}
        /**
         * Keeps each finished barcode in arrival order.
         */
        override fun handleBarcode(barcode: String) {
            barcodes += barcode
        }
        override fun getContentContainer(): View? = null
        override fun getFullscreenContainer(): View? = null
        override fun getScreenDescription(): String? = null
    }

    /**
     * Sends a down event and an up event for each key code in turn, as a scanner would.
     */
    private fun ScannerActivity.type(vararg keyCodes: Int) = keyCodes.forEach {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, it))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, it))
    }

    /** A hardware scanner types the code as keys and ends it with ENTER; shift makes only the next key upper case. */
    @Test
    fun keysTypedByTheScannerBecomeOneBarcodeAtEnter() {
        val activity = Robolectric.buildActivity(ScannerActivity::class.java).setup().get()

        activity.type(KeyEvent.KEYCODE_SHIFT_LEFT, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_B, KeyEvent.KEYCODE_MINUS,
            KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_ENTER)
        // Shift followed by ENTER is an empty code and yields no barcode.
        activity.type(KeyEvent.KEYCODE_SHIFT_LEFT, KeyEvent.KEYCODE_ENTER)
        activity.type(KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_ENTER)

        // Shift capitalised only the A, and the lone shift with ENTER added nothing.
        assertEquals(listOf("Ab-42", "7"), activity.barcodes)
    }

    /** A screen covered by another (stopped, its state saved) still drops a tagged fragment when told to. */
    @Test
    fun aTaggedFragmentIsRemovedWhileTheScreenIsStopped() {
        val controller = Robolectric.buildActivity(ScannerActivity::class.java).setup()
        val activity = controller.get()
        activity.supportFragmentManager.beginTransaction().add(Fragment(), "LoadingFailedFragment").commitNow()
        // Once the activity is stopped, the fragment manager's state counts as saved, and a plain
        // commit would throw.
        controller.pause().stop()

        assertTrue(activity.removeFragmentFromStack("LoadingFailedFragment"))
        // The removal may be queued, so the looper is idled before looking.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("LoadingFailedFragment"))
    }

    /** Dropping a tagged fragment leaves the screen put on the back stack above it in place. */
    @Test
    fun removingATaggedFragmentKeepsTheScreenAddedAboveIt() {
        val activity = Robolectric.buildActivity(ScannerActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        // Two entries are pushed, with the fragment to remove below the other one.
        fragments.beginTransaction().add(Fragment(), "LoadingFailedFragment").addToBackStack("LoadingFailedFragment").commit()
        fragments.beginTransaction().add(Fragment(), "OrderInfoFragment").addToBackStack("OrderInfoFragment").commit()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.removeFragmentFromStack("LoadingFailedFragment"))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(fragments.findFragmentByTag("OrderInfoFragment")?.isAdded == true)
        // Checked as not added, which also holds if the fragment is gone from the manager
        // altogether.
        assertFalse(fragments.findFragmentByTag("LoadingFailedFragment")?.isAdded == true)

        // Two removals in a row (an unregistered supply document closes its scan and reason screens).
        val entries = fragments.backStackEntryCount
        // Two entries are pushed after the count is taken. Removing both, the upper one first,
        // must bring the count back to it.
        fragments.beginTransaction().add(Fragment(), "Reason").addToBackStack("Reason").commit()
        fragments.beginTransaction().add(Fragment(), "Scan").addToBackStack("Scan").commit()
        shadowOf(Looper.getMainLooper()).idle()
        activity.removeFragmentFromStack("Scan")
        activity.removeFragmentFromStack("Reason")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(entries, fragments.backStackEntryCount)
    }
}
