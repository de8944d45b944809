/*
 * Shows a full-screen barcode scanner for picking up a courier package. It binds a BarcodeCapture
 * to the layout's scanner view and forwards lifecycle and key events to it. Dependencies come from
 * a subcomponent built in inject and applied in onCreate. A one-shot CountDownTimer started in
 * onCreate shows a pickup-code hint snackbar after TIMER_INTERVAL seconds, and onDestroy cancels
 * it along with releasing the capture.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import java.util.concurrent.TimeUnit
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.feature_order.databinding.ActivityBarcodeCapturePickupBinding
import ru.calvotor.darkstore.featureorder.di.component.CourierPackagePickupBarcodeCaptureActivityComponent
import ru.calvotor.darkstore.featureorder.di.component.OrderProvider
import ru.calvotor.darkstore.featureorder.di.module.CourierPackagePickupBarcodeCaptureActivityModule
import ru.calvotor.qrscan.BarcodeCapture
import ru.calvotor.qrscan.view.BarcodeScannerView

class CourierPackagePickupBarcodeCaptureActivity : HiveFragmentActivity() {

    companion object {
        /**
         * Measured in seconds. It is converted to 10000 ms and used as both the total duration and
         * the tick interval, so onFinish fires once after 10 s.
         */
        const val TIMER_INTERVAL = 10L
    }

    private lateinit var binding: ActivityBarcodeCapturePickupBinding
    private lateinit var closeButtonView: ImageButton
    private lateinit var barcodeScannerView: BarcodeScannerView
    private lateinit var barcodeCapture: BarcodeCapture
    private var countDownTimer: CountDownTimer? = null

    override fun getContentContainer(): View =
         binding.scanBarcode

    override fun getFullscreenContainer(): View =
         binding.rootLayout

    override fun getScreenDescription(): String =
         getString(R.string.screen_description_pickup_courier_pack_scanner)

    lateinit var activityComponent: CourierPackagePickupBarcodeCaptureActivityComponent

    override fun inject(diApp: DiApp) {
        activityComponent = diApp.featureProvider
            .let { it as OrderProvider }
            .plus(CourierPackagePickupBarcodeCaptureActivityModule(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This reads activityComponent, so inject(diApp) must have run before this point;
        // otherwise the lateinit access throws.
        activityComponent.inject(this)

        // The two deprecated flags are ORed together to hide both the navigation bar and the
        // status bar.
        @Suppress("DEPRECATION")
        window.decorView.apply {
            systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        binding = ActivityBarcodeCapturePickupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        barcodeScannerView = binding.scanBarcode
        closeButtonView = binding.closeButton.apply {
            setOnClickListener {
                finish()
            }
        }

        barcodeCapture = BarcodeCapture(this, barcodeScannerView).apply {
            decode()
        }
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL),
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)
        ) {
            override fun onTick(millisUntilFinished: Long) {

            }

            // Runs once when the 10 s elapse, unless onDestroy has cancelled the timer first.
            override fun onFinish() {
                showPickupCodeHint()
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        // Releases the capture and cancels the timer before super.onDestroy, so a pending hint is
        // not posted once the activity is being destroyed.
        barcodeCapture.onDestroy()
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view gets the key first, and the default activity handling runs only when it
        // returns false.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // The capture is paused before super.onPause and resumed after super.onResume, so it is
        // active only between those two calls.
        barcodeCapture.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        barcodeCapture.onResume()
    }


    fun showPickupCodeHint() {
        showSnackbar(getString(R.string.barcode_scanner_pickup_code_hint))
    }
}
