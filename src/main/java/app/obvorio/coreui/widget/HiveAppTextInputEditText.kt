/*
 * A TextInputEditText with a Roboto typeface that scrolls its enclosing ScrollView or
 * NestedScrollView to the surrounding TextInputLayout when it gains focus. Done and Back key
 * handling goes through the same OnEditTextCallback as HiveAppEditText, cleared on detach. Below
 * API 28, getHint reads the TextView hint field through reflection, falling back to the normal
 * getter if that fails. The ancestor views are found lazily by walking up the parent chain.
 */
package app.obvorio.coreui.widget

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.obvorio.common.utils.Log
import app.obvorio.coreui.utils.extentions.scrollDownTo
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class HiveAppTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = androidx.appcompat.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyle) {

    private var onEditTextCallback: HiveAppEditText.OnEditTextCallback? = null

    /**
     * The walk happens on first access and the result is cached, including null. If it runs before
     * the view is attached, it stays null for the life of this view.
     */
    private val scrollView by lazy {
        var parent = parent
        while ((parent != null) && (parent !is ScrollView)) {
            parent = parent.parent
        }
        parent as? ScrollView
    }

    /**
     * Uses the same parent walk as scrollView. Both may be found if the view sits inside nested
     * containers of each kind.
     */
    private val nestedScrollView by lazy {
        var parent = parent
        while ((parent != null) && (parent !is NestedScrollView)) {
            parent = parent.parent
        }
        parent as? NestedScrollView
    }

    private val inputLayout by lazy {
        var parent = parent
        while ((parent != null) && (parent !is TextInputLayout)) {
            parent = parent.parent
        }
        parent as? TextInputLayout
    }

    init {
        typeface = RobotoTypeFace.createFromAttributes(context, attrs)
    }

    /**
     * Below API 28 the hint is read straight from TextView's field, not through the
     * TextInputEditText getter. Any reflection failure is logged and falls back to
     * super.getHint().
     */
    override fun getHint(): CharSequence? {
         return if (Build.VERSION.SDK_INT < 28) {
            try {
                superHintHack
            } catch (ex: Exception) {
                Log.e(ex.message)
                super.getHint()
            }
        } else {
            super.getHint()
        }
    }

    /**
     * Reads TextView's private mHint on this instance. A value that is not a CharSequence comes
     * back as null, and a missing or inaccessible field throws, which getHint catches.
     */
    @get:Throws(NoSuchFieldException::class, IllegalAccessException::class)
    private val superHintHack: CharSequence?
        private get() {
            val f = TextView::class.java.getDeclaredField("mHint")
            f.isAccessible = true
            val hint = f[this]
            return hint as? CharSequence?
        }

    /**
     * Does nothing without a TextInputLayout ancestor. Otherwise it waits DELAY_MILLIS and then
     * asks whichever scroll containers exist to scroll down to the whole layout, so its hint and
     * error text come into view too.
     */
    private fun scrollIfNeeded() {
        inputLayout?.let {
            it.postDelayed({
                scrollView?.scrollDownTo(it)
                nestedScrollView?.scrollDownTo(it)
            }, DELAY_MILLIS)
        }
    }

    fun setEditTextCallBack(onEditTextCallback: HiveAppEditText.OnEditTextCallback) {
        this.onEditTextCallback = onEditTextCallback
    }

    fun setImeDone() {
        imeOptions = EditorInfo.IME_ACTION_DONE
    }

    fun setImeNext() {
        imeOptions = EditorInfo.IME_ACTION_NEXT
    }


    /**
     * The result is null only when no callback is set, so the callback's Boolean is ignored.
     * Default Done handling runs only when there is no callback.
     */
    override fun onEditorAction(actionCode: Int) {
        when (actionCode) {
            EditorInfo.IME_ACTION_DONE -> {
                if (onEditTextCallback?.onDoneKeyBoard() == null) {
                    super.onEditorAction(actionCode)
                }
            }
            else -> {
                super.onEditorAction(actionCode)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onEditTextCallback = null
    }

    /**
     * Back is consumed only if the callback returns true. With no callback, false is returned
     * without calling super.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return onEditTextCallback?.onBackKeyBoard() ?: false
        }
        return super.onKeyPreIme(keyCode, event)
    }

    /**
     * Scrolling is requested only on gaining focus, never on losing it.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            scrollIfNeeded()
        }
    }

    companion object {
        /**
         * The delay, in milliseconds, between gaining focus and scrolling.
         */
        private const val DELAY_MILLIS = 160L
    }
}
