/*
 * A Material text input field that passes Back-key releases and Done actions to an optional
 * callback. When the field gains focus, it scrolls its enclosing scroll containers to its
 * TextInputLayout after a short delay. It also applies a Roboto typeface at construction. The
 * callback is cleared on detach, so it must be set again if the view is reattached. The three
 * ancestor lookups are lazy: each walks the parent chain on first use and keeps that result
 * afterwards.
 */
package ru.calvotor.darkstore.coreui.widget

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coreui.utils.extentions.scrollDownTo

class HiveAppTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    /**
     * Null until setEditTextCallBack is called, and again after detach.
     */
    private var onEditTextCallback: HiveAppEditText.OnEditTextCallback? = null

    fun setEditTextCallBack(onEditTextCallback: HiveAppEditText.OnEditTextCallback) {
        this.onEditTextCallback = onEditTextCallback
    }

    fun setImeDone() {
        setImeOptions(EditorInfo.IME_ACTION_DONE)
    }

    fun setImeNext() {
        setImeOptions(EditorInfo.IME_ACTION_NEXT)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onEditTextCallback = null
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only the release of Back is routed here; the press still goes to super. With no
        // callback, false is returned, so the event is not consumed.
        return if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            onEditTextCallback?.onBackKeyBoard() ?: false
        } else {
            super.onKeyPreIme(keyCode, event)
        }
    }

    override fun onEditorAction(actionCode: Int) {
        when (actionCode) {
            EditorInfo.IME_ACTION_DONE -> {
                // With a callback set, super runs only if onDoneKeyBoard's result is null; with
                // none, super handles the action.
                onEditTextCallback?.onDoneKeyBoard() ?: super.onEditorAction(actionCode)
            }
            else -> super.onEditorAction(actionCode)
        }
    }

    /**
     * Finds the nearest ScrollView ancestor, or null. Because the value is lazy, the first access
     * fixes the result, so reading it before the view has a parent caches null.
     */
    private val scrollView: ScrollView? by lazy {
        var parent = getParent()
        while (true) {
            if (parent == null) {
                return@lazy null
            }
            if (parent is ScrollView) {
                break
            }
            parent = parent.getParent()
        }
        return@lazy parent as ScrollView
    }

    /**
     * Same walk as scrollView but for NestedScrollView; a field inside both kinds is scrolled by
     * each.
     */
    private val nestedScrollView: NestedScrollView? by lazy {
        var parent = getParent()
        while (true) {
            if (parent == null) {
                return@lazy null
            }
            if (parent is NestedScrollView) {
                break
            }
            parent = parent.getParent()
        }
        return@lazy parent as NestedScrollView
    }

    /**
     * The layout found here is the scroll target, so a field outside a TextInputLayout never
     * scrolls.
     */
    private val inputLayout: TextInputLayout? by lazy {
        var parent = getParent()
        while (true) {
            if (parent == null) {
                return@lazy null
            }
            if (parent is TextInputLayout) {
                break
            }
            parent = parent.getParent()
        }
        return@lazy parent as TextInputLayout
    }

    /**
     * Posting with a delay lets layout settle after the focus change before the containers scroll
     * to the layout.
     */
    private fun scrollIfNeeded() {
        inputLayout?.let { layout ->
            layout.postDelayed({
                scrollView?.scrollDownTo(layout)
                nestedScrollView?.scrollDownTo(layout)
            }, DELAY_MILLIS)
        }
    }

    // Reads TextView's private hint field directly, used on API levels below 28.
    @get:Throws(IllegalAccessException::class, NoSuchFieldException::class)
    private val superHintHack: CharSequence?
        get() {
            val field = TextView::class.java.getDeclaredField("mHint")
            field.setAccessible(true)
            val hint = field.get(this)
            return if (hint is CharSequence) hint else null
        }

    /**
     * Below API 28, it returns the raw mHint read by reflection; if the lookup or access throws,
     * it logs the message and falls back to super. From 28 on, it always uses super.
     */
    override fun getHint(): CharSequence? {
        if (Build.VERSION.SDK_INT < 28) {
            return try {
                superHintHack
            } catch (e: Exception) {
                Log.e(e.message)
                super.getHint()
            }
        }
        return super.getHint()
    }

    /**
     * Scrolls only when focus is gained, after super has updated the focus state.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            scrollIfNeeded()
        }
    }

    companion object {
        /**
         * Milliseconds to wait before scrolling to the focused field's layout.
         */
        private const val DELAY_MILLIS = 160L
    }

    init {
        typeface = RobotoTypeFace.createFromAttributes(context, attrs)
    }
}
