/*
 * Shows a full-screen barcode scanner for one marked product, with the product's name and image
 * above the scan view and a close button that finishes the activity. `inject` builds
 * `activityComponent` from the feature provider, and `onCreate` uses it to fill `imageLoader`, so
 * `inject` must run before that step. `onCreate` reads the product name and image URI from the
 * intent extras. It then builds a `BarcodeCapture` over the scanner view with a result intent
 * carrying the name, and starts decoding; with no extras it finishes at once. Pause, resume and
 * destroy are passed on to the capture, and key presses reach the scanner view first.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import javax.inject.Inject

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView
import ru.calvotor.darkstore.feature_order.databinding.ActivityBarcodeCaptureBinding
import ru.calvotor.darkstore.featureorder.di.component.MarkedProductBarcodeCaptureActivityComponent
import ru.calvotor.darkstore.featureorder.di.component.OrderProvider
import ru.calvotor.darkstore.featureorder.di.module.MarkedProductBarcodeCaptureActivityModule
import ru.calvotor.qrscan.BarcodeCapture
import ru.calvotor.qrscan.view.BarcodeScannerView

class MarkedProductBarcodeCaptureActivity : HiveFragmentActivity() {

    companion object {
        const val EXTRAS_PRODUCT_IMG_URI = "extras_product_img_uri"
        const val EXTRAS_PRODUCT_NAME = "extras_product_name"
    }

    override fun getContentContainer(): View =
         binding.productInfo

    override fun getFullscreenContainer(): View? =
         binding.rootLayout

    override fun getScreenDescription(): String =
         getString(R.string.screen_description_marked_products_scanner)

    /**
     * Assigned in `inject`; `onCreate` calls `inject(this)` on it, so reading it earlier throws
     * the lateinit exception.
     */
    lateinit var activityComponent: MarkedProductBarcodeCaptureActivityComponent

    /**
     * Filled by `activityComponent.inject(this)` in `onCreate` and used to load the product image.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var binding: ActivityBarcodeCaptureBinding
    private lateinit var barcodeScannerView: BarcodeScannerView
    private lateinit var fieldIconView: ImageView
    private lateinit var fieldTextView: HiveAppTextView
    private lateinit var closeButtonView: ImageButton
    /**
     * Assigned only when the intent has extras, which is why `onDestroy` checks `isInitialized`.
     */
    private lateinit var barcodeCapture: BarcodeCapture

    override fun inject(diApp: DiApp) {
        // The cast requires the app's feature provider to implement `OrderProvider`, or a
        // `ClassCastException` is thrown; the module receives this activity.
        activityComponent = (diApp.featureProvider as OrderProvider)
            .plus(
                MarkedProductBarcodeCaptureActivityModule(
                    this,
                )
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<HiveFragmentActivity>.onCreate(savedInstanceState)
        // Must run before `imageLoader` is used further down in `onCreate`.
        activityComponent.inject(this)

        // hide the navigation and status bars
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
            )
        // The binding must exist before the view fields below and the container getters read it.
        binding = ActivityBarcodeCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        barcodeScannerView = binding.scanBarcode
        fieldIconView = binding.fieldIcon
        fieldTextView = binding.fieldText

        closeButtonView = binding.closeButton.also {
            it.setOnClickListener {
                finish()
            }
        }

        intent.extras?.also { extras ->
            val productName = extras.get(EXTRAS_PRODUCT_NAME).toString()
            val productImgUri = extras.get(EXTRAS_PRODUCT_IMG_URI).toString()
            // The intent is handed to `BarcodeCapture`, which decides what is done with it after a
            // scan.
            val resultIntent = Intent("com.google.zxing.client.android.SCAN")
                .putExtra(EXTRAS_PRODUCT_NAME, productName)
            // `decode()` starts scanning as soon as the capture is built.
            barcodeCapture = BarcodeCapture(this, barcodeScannerView, resultIntent).also {
                it.decode()
            }

            fieldTextView.text = productName
            imageLoader.display(productImgUri, fieldIconView, R.drawable.ic_placeholder)
        } ?: finish()
    }

    override fun onDestroy() {
        // the capture is not created when the activity finishes early for missing extras
        if (::barcodeCapture.isInitialized) {
            barcodeCapture.onDestroy()
        }
        super.onDestroy()
    }

    /**
     * The scanner view sees each key first, and only keys it does not consume reach the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)

    override fun onPause() {
        // The capture is paused before the activity's own pause, mirroring `onResume`, which
        // resumes it after.
        barcodeCapture.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        barcodeCapture.onResume()
    }
}
