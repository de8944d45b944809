package ru.calvotor.qrscan.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import ru.calvotor.darkstore.core_qr_scan.R
import ru.calvotor.darkstore.core_qr_scan.databinding.BarcodeScannerViewBinding
import com.google.zxing.client.android.R as ZxingR

/**
 * View содержащее zxing BarcodeView.
 * Позволяет управлять фонариком девайса (setTorchOff/setTorchOn) и предоставляет методы
 * под заданные листенеры BarcodeCallback() для обнаружения и парсинга QR
 */

class BarcodeScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy because binding is only assigned in init; reading it any earlier would throw
     * UninitializedPropertyAccessException.
     */
    private val zxingBarcode: BarcodeCustomView by lazy { binding.zxingBarcode }

    private lateinit var binding: BarcodeScannerViewBinding

    init {
        val attributeArray = context.obtainStyledAttributes(
            attrs,
            ZxingR.styleable.zxing_view,
            0,
            0
        )
        // The zxing_scanner_layout attribute can replace the default layout, but that layout must
        // still contain a zxingBarcode view or bind fails.
        val layoutId = attributeArray.getResourceId(
            ZxingR.styleable.zxing_view_zxing_scanner_layout,
            R.layout.barcode_scanner_view
        )
        View.inflate(context, layoutId, this)
        binding = BarcodeScannerViewBinding.bind(this)
        // Recycled only after the layout id has been read from it.
        attributeArray.recycle()
        // The inner view was inflated with the layout's attributes, so this view's attrs are
        // applied to it here as well.
        zxingBarcode.initializeAttributes(attrs)
    }

    /**
     * однократное считывание кода, результат передаётся в callback
     */
    fun decodeSingle(callback: BarcodeCallback) {
        zxingBarcode.decodeSingle(ForwardingBarcodeCallback(callback))
    }

    /**
     * Zxing BarcodeView к которой передаём настроечные опции и назначаем слушателей для декодирования
     */
    fun getBarcodeView(): BarcodeView = zxingBarcode

    /**
     * включить фонарик девайса
     */
    fun setTorchOn() {
        zxingBarcode.setTorch(true)
    }

    /**
     * выключить фонарик девайса
     */
    fun setTorchOff() {
        zxingBarcode.setTorch(false)
    }

    fun pause() {
        zxingBarcode.pause()
    }

    fun pauseAndWait() {
        zxingBarcode.pauseAndWait()
    }

    fun resume() {
        zxingBarcode.resume()
    }

    private class ForwardingBarcodeCallback(
        private val delegate: BarcodeCallback
    ) : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) = delegate.barcodeResult(result)

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) =
            delegate.possibleResultPoints(resultPoints)
    }

    /** Переопределение onKeyDown позволяет использовать физические кнопки громкости
     * для вкл/выкл фонарика; кнопки камеры и фокуса поглощаются
     * */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the key, so volume keys toggle the torch instead of changing the
        // volume.
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                setTorchOn()
                true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                setTorchOff()
                true
            }
            KeyEvent.KEYCODE_CAMERA, KeyEvent.KEYCODE_FOCUS -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }
}
