/*
 * An edit text with a Roboto typeface that passes the keyboard Done action and the Back key to an
 * optional OnEditTextCallback. The callback is cleared when the view leaves the window, so it must
 * be set again after the view is reattached.
 */
package app.obvorio.coreui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText

class HiveAppEditText(context: Context, attrs: AttributeSet?, defStyle: Int) :
    AppCompatEditText(context, attrs, defStyle) {

    private var onEditTextCallback: OnEditTextCallback? = null

    fun setEditTextCallBack(onEditTextCallback: OnEditTextCallback) {
        this.onEditTextCallback = onEditTextCallback
    }

    constructor(context: Context) : this(context, null)

    /**
     * Both shorter constructors chain to the three-argument one, so the default style is
     * editTextStyle.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, R.attr.editTextStyle
    )

    init {
        typeface = RobotoTypeFace.createFromAttributes(context, attrs)
    }

    fun setImeDone() {
        imeOptions = EditorInfo.IME_ACTION_DONE
    }

    fun setImeNext() {
        imeOptions = EditorInfo.IME_ACTION_NEXT
    }


    /**
     * onDoneKeyBoard returns a non-null Boolean, so the elvis branch runs only when no callback is
     * set. With a callback, its return value is ignored and the default Done handling is skipped.
     */
    override fun onEditorAction(actionCode: Int) {
        when (actionCode) {
            EditorInfo.IME_ACTION_DONE -> {
                onEditTextCallback?.onDoneKeyBoard() ?: run {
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
        // Dropping the reference on detach stops the view from keeping the callback's owner
        // reachable.
        onEditTextCallback = null
    }

    /**
     * With a callback, its result decides whether Back is consumed. Without one, false is returned
     * and super is not called.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return onEditTextCallback?.onBackKeyBoard() ?: false
        }
        return super.onKeyPreIme(keyCode, event)
    }

    interface OnEditTextCallback {
        fun onBackKeyBoard(): Boolean
        fun onDoneKeyBoard(): Boolean
    }
}
