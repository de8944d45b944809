package ru.calvotor.qrscan

import android.app.Activity
import android.content.Intent
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import ru.calvotor.qrscan.view.BarcodeScannerView

/**
 * Drives a [BarcodeScannerView] for an activity that scans one code and hands it back, as zxing's
 * CaptureManager does: the code and its format go into [resultIntent] (SCAN_RESULT,
 * SCAN_RESULT_FORMAT), the activity's result is set to RESULT_OK and the activity finishes.
 */
class BarcodeCapture @JvmOverloads constructor(
    private val activity: Activity,
    private val barcodeScannerView: BarcodeScannerView,
    private val resultIntent: Intent = Intent(Intents.Scan.ACTION)
) {

    private var destroyed = false

    /**
     * Starts waiting for one code.
     */
    fun decode() {
        barcodeScannerView.decodeSingle(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) = returnResult(result)

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) = Unit
        })
    }

    fun onResume() {
        barcodeScannerView.resume()
    }

    fun onPause() {
        barcodeScannerView.pause()
    }

    /**
     * A code decoded after this is dropped.
     */
    fun onDestroy() {
        destroyed = true
    }

    private fun returnResult(result: BarcodeResult) {
        if (destroyed || activity.isFinishing) return
        resultIntent.putExtra(Intents.Scan.RESULT, result.text)
        resultIntent.putExtra(Intents.Scan.RESULT_FORMAT, result.barcodeFormat.toString())
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }
}
