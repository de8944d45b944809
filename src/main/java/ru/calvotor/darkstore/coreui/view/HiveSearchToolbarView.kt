/*
 * Builds a search toolbar from an inflated layout with an edit field, an action button, an
 * optional close button and a progress bar. One text watcher handles typing: it can upper-case the
 * input, switches the action icon between search and clear by whether the text is empty, and
 * forwards the text to the listener. Icon switching and callbacks start only once setSearchInput
 * attaches that watcher.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.LayoutSearchToolbarBinding
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter
import java.util.Locale

class HiveSearchToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding = LayoutSearchToolbarBinding.bind(inflate(context, R.layout.layout_search_toolbar, this))
    private val container: ConstraintLayout by lazy { binding.container }
    private val search: HiveAppEditText by lazy { binding.search }
    private val actionBtn: ImageView by lazy { binding.action }
    private val closeBtn: ImageView by lazy { binding.close }
    private val progress: ProgressBar by lazy { binding.progressBar }
    private val iconClearAction = R.drawable.ic_clear_24dp
    private val iconSearchAction = R.drawable.ic_search_24dp
    /**
     * Records which icon the action button shows. setActionBtn reads it to decide whether a click
     * clears the field, and only changeActionIcon assigns it.
     */
    private var currentActionIcon = ACTION_SEARCH_BTN
    private var forceUpperCase = false
    private var editTextCallback: SearchInputChangeListener? = null
    private val textChangeWatcher = object : TextWatcherAdapter() {
        // Upper-casing runs before the icon and callback logic, so the listener gets the converted
        // text: with upper-case on, typing "ab" reports "AB". A null editable skips both the icon
        // change and the callback.
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editableToUpperCase(editable))
            editable?.toString()?.let {
                if (it.isNotEmpty()) {
                    changeActionIcon(ACTION_CLEAR_BTN)
                } else {
                    changeActionIcon(ACTION_SEARCH_BTN)
                }
                editTextCallback?.onChanged(it)
            }
        }
    }

    /**
     * Progress and the action button share one slot. Showing progress hides the button, and hiding
     * progress brings the button back with whatever icon it last held.
     */
    var progressVisible: Boolean = false
        set(value) {
            field = value
            if (value) {
                progress.visibility = VISIBLE
                actionBtn.visibility = GONE
            } else {
                progress.visibility = GONE
                actionBtn.visibility = VISIBLE
            }
        }

    init {
        initUI()
    }

    /**
     * Each call reapplies visibility, icon, tint and listener. The tint comes from a theme
     * attribute resolved against the button's context.
     */
    fun setCloseBtn(
        clickListener: OnClickListener,
        visible: Boolean = true,
        @DrawableRes iconRes: Int = R.drawable.ic_close_24dp,
        @AttrRes colorAttr: Int = R.attr.text1Color
    ) {
        closeBtn.visibility = if (visible) VISIBLE else GONE
        closeBtn.setImageResource(iconRes)
        closeBtn.setColorFilter(closeBtn.context.getColorByAttr(colorAttr))
        closeBtn.setOnClickListener(clickListener)
    }

    /**
     * Clicks are handled only while the clear icon is shown. With the search icon showing, a click
     * does nothing and the passed listener is not called.
     */
    fun setActionBtn(clickListener: OnClickListener) {
        actionBtn.setOnClickListener {
            run {
                if (currentActionIcon == ACTION_CLEAR_BTN) {
                    // The watcher is removed around setText(null), so clearing neither reports an
                    // empty string to onChanged nor runs the upper-case pass. The icon is then
                    // reset by hand because the watcher never saw the change.
                    search.removeTextChangedListener(textChangeWatcher)
                    search.setText(null)
                    search.addTextChangedListener(textChangeWatcher)
                    changeActionIcon(ACTION_SEARCH_BTN)
                    clickListener.onClick(actionBtn)
                }
            }
        }
    }

    /**
     * Stores the callback and attaches the watcher. Done reports the field's current text before
     * hiding the keyboard, and both keyboard callbacks return true.
     */
    fun setSearchInput(callback: SearchInputChangeListener) {
        editTextCallback = callback
        search.setHintTextColor(context.getColorByAttr(R.attr.text2Color))
        search.addTextChangedListener(textChangeWatcher)
        search.setEditTextCallBack(object : HiveAppEditText.OnEditTextCallback {
            override fun onBackKeyBoard(): Boolean {
                hideKeyboard()
                return true
            }

            override fun onDoneKeyBoard(): Boolean {
                editTextCallback?.onDone(search.text.toString())
                hideKeyboard()
                return true
            }

        })
    }

    /**
     * Affects only later edits: text already in the field is converted, in full, on its next
     * change.
     */
    fun setUppercaseEnabled(force: Boolean) {
        forceUpperCase = force
    }

    // The watcher is detached while replacing so the upper-cased text does not re-trigger it.
    private fun editableToUpperCase(s: Editable?): Editable? {
        if (!forceUpperCase) return s
        search.removeTextChangedListener(textChangeWatcher)
        s?.replace(0, s.length, s.toString().uppercase(Locale.getDefault()))
        search.addTextChangedListener(textChangeWatcher)
        return s
    }

    fun setHint(hint: String) {
        search.hint = hint
    }

    /**
     * Replaces every existing input filter with a single length filter.
     */
    fun setMaxLength(length: Int) {
        search.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    fun hideKeyboard() {
        CommonUtils.hideKeyboard(binding.root.context, search)
    }

    private fun initUI() {
        search.setImeDone()
    }

    fun setBackground(@DrawableRes resId: Int) {
        search.setBackgroundResource(resId)
    }

    private fun changeActionIcon(actionIcon: Int) {
        currentActionIcon = actionIcon
        when (actionIcon) {
            ACTION_SEARCH_BTN -> {
                actionBtn.setImageResource(iconSearchAction)
            }
            ACTION_CLEAR_BTN -> {
                actionBtn.setImageResource(iconClearAction)
            }
        }
    }

    interface SearchInputChangeListener {
        fun onChanged(text: String)
        fun onDone(text: String)
    }

    companion object {
        const val CLOSE_BTN = 0
        const val ACTION_SEARCH_BTN = 1
        const val ACTION_CLEAR_BTN = 2
    }
}
