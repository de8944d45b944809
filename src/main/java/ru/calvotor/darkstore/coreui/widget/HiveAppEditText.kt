/*
 * An edit text with hooks for keyboard actions. IME "done" and the hardware back key are routed to
 * an `OnEditTextCallback`, and an optional enter-key handler runs after the key event. The
 * callback is cleared on detach, so a view that is re-attached needs `setEditTextCallBack` called
 * again.
 */
package ru.calvotor.darkstore.coreui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.AppCompatEditText

class HiveAppEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var onEditTextCallback: OnEditTextCallback? = null

    var onEnterPressHandler: (() -> Unit)? = null

    init {
        if (!isInEditMode) { //isInEditModeとはxmlにプレビュー出来るかどうかの判定がつく
            setTypeface(RobotoTypeFace.createFromAttributes(context, attrs))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onEditTextCallback = null
    }

    override fun onEditorAction(actionCode: Int) {
        when (actionCode) {
            EditorInfo.IME_ACTION_DONE -> {
                // `onDoneKeyBoard` returns a non-null Boolean, so `super` runs only when no
                // callback is set. The callback's result is ignored.
                onEditTextCallback?.onDoneKeyBoard()
                    ?: super.onEditorAction(actionCode)
            }
            else -> {
                super.onEditorAction(actionCode)
            }
        }
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        val enterPressHandler = onEnterPressHandler
        return when {
            event.keyCode == KeyEvent.KEYCODE_BACK -> {
                // Back is reported on key-up only. A false result, including on key-down, leaves
                // the event unconsumed for the IME and system.
                if (event.action == KeyEvent.ACTION_UP) onEditTextCallback?.onBackKeyBoard() ?: false else false
            }
            // The handler is read once into a local variable, so clearing the property mid-event
            // does not affect this call.
            enterPressHandler != null && event.keyCode == KeyEvent.KEYCODE_ENTER -> {
                if (event.action == KeyEvent.ACTION_UP) {
                    // Both key-down and key-up are consumed. The handler runs only on key-up,
                    // posted so that it executes after this event finishes dispatching.
                    post { enterPressHandler() }
                }
                true
            }
            else -> super.onKeyPreIme(keyCode, event)
        }
    }

    fun setEditTextCallBack(onEditTextCallback: OnEditTextCallback) {
        this.onEditTextCallback = onEditTextCallback
    }

    fun setImeDone() {
        // These setters replace `imeOptions` outright, dropping any other IME flags set before.
        imeOptions = EditorInfo.IME_ACTION_DONE
    }

    fun setImeNext() {
        imeOptions = EditorInfo.IME_ACTION_NEXT
    }

    interface OnEditTextCallback {
        /**
         * Both defaults return false, so an implementation that leaves `onBackKeyBoard` alone does
         * not consume back.
         */
        fun onDoneKeyBoard(): Boolean = false
        fun onBackKeyBoard(): Boolean = false
    }
}
