/*
 * Inflates the search toolbar layout and manages its edit field, action button, close button and
 * progress bar. One text watcher, attached by setSearchInput, can uppercase the text, switches the
 * action icon between search and clear depending on whether the text is empty, and passes each
 * change to the registered listener. The action button only responds while it shows the clear
 * icon. It empties the field with the watcher detached, so no onChanged is sent for that clearing,
 * and then runs the supplied click listener. The keyboard's done and back keys hide the keyboard,
 * and done also reports the text through onDone.
 */
package app.obvorio.coreui.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible

import app.obvorio.common.utils.CommonUtils
import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.LayoutSearchToolbarBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.widget.HiveAppEditText
import app.obvorio.coreui.widget.TextWatcherAdapter

import java.util.Locale

class HiveSearchToolbarView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutSearchToolbarBinding
    private lateinit var textChangeWatcher: TextWatcherAdapter

    private var editTextCallback: SearchInputChangeListener? = null

    private val container by lazy { binding.container }

    private val search by lazy { binding.search }
    private val actionBtn by lazy { binding.action }
    private val closeBtn by lazy { binding.close }
    private val progress by lazy { binding.progressBar }

    private var forceUpperCase = false

    // Holds the id of the icon shown now. The action button's click handler reads it to decide
    // whether a click clears the field or does nothing.
    private var currentActionIcon = ACTION_SEARCH_BTN

    @DrawableRes
    private val iconClearAction: Int = R.drawable.ic_clear_24dp

    @DrawableRes
    private val iconSearchAction: Int = R.drawable.ic_search_24dp

    // Progress bar and action button swap, so exactly one of them is visible after each
    // assignment.
    var progressVisible: Boolean = false
        set(value) {
            field = value
            if (value) {
                progress.visibility = View.VISIBLE
                actionBtn.visibility = View.GONE
            } else {
                progress.visibility = View.GONE
                actionBtn.visibility = View.VISIBLE
            }
        }

    init {
        val rootView = inflate(context, R.layout.layout_search_toolbar, this)
        binding = LayoutSearchToolbarBinding.bind(rootView)
        initUI()

        textChangeWatcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                // Uppercasing runs first and changes s in place, so the icon choice and onChanged
                // below both see the converted text.
                super.afterTextChanged(editableToUpperCase(s))

                s?.toString()?.let {
                    val noEmptyList = it.isNotEmpty()

                    if (noEmptyList) {
                        changeActionIcon(ACTION_CLEAR_BTN)
                    } else {
                        changeActionIcon(ACTION_SEARCH_BTN)
                    }

                    editTextCallback?.onChanged(it)
                }
            }
        }
    }

    // Ids other than the two action constants update currentActionIcon but leave the image as it
    // was.
    private fun changeActionIcon(actionId: Int) {
        currentActionIcon = actionId
        when (actionId) {
            ACTION_SEARCH_BTN -> actionBtn.setImageResource(iconSearchAction)
            ACTION_CLEAR_BTN -> actionBtn.setImageResource(iconClearAction)
        }
    }

    // replace edits the same Editable, so the value returned is the caller's object and "abc"
    // becomes "ABC" there. The conversion uses the device's default locale, so letters follow that
    // locale's casing rules.
    private fun editableToUpperCase(s: Editable?): Editable? {
        if (!forceUpperCase) return s

        // Detach the watcher so replacing the text doesn't trigger it again
        search.removeTextChangedListener(textChangeWatcher)

        s?.let {
            val string = it.toString().uppercase(Locale.getDefault())
            s.replace(0, it.length, string)
        }

        search.addTextChangedListener(textChangeWatcher)

        return s
    }

    private fun initUI() {
        search.setImeDone()
    }

    fun hideKeyboard() {
        CommonUtils.hideKeyboard(binding.root.context, search)
    }

    // A click while the search icon is shown is ignored. After the field is cleared, the icon is
    // reset by hand because the detached watcher never sees the empty text.
    fun setActionBtn(clickListener: OnClickListener) {
        actionBtn.setOnClickListener {
            if (currentActionIcon == ACTION_CLEAR_BTN) {
                search.removeTextChangedListener(textChangeWatcher)
                search.setText(null)
                search.addTextChangedListener(textChangeWatcher)
                changeActionIcon(ACTION_SEARCH_BTN)
                clickListener.onClick(actionBtn)
            }
        }
    }

    fun setBackground(@DrawableRes backgroundRes: Int) {
        search.setBackgroundResource(backgroundRes)
    }

    // Visibility, icon, tint and listener are set even when visible is false. The tint colour is
    // resolved from the given theme attribute.
    fun setCloseBtn(
        clickListener: OnClickListener,
        visible: Boolean = true,
        @DrawableRes iconRes: Int = R.drawable.ic_close_24dp,
        @AttrRes colorAttr: Int = R.attr.text1Color
    ) {
        closeBtn.isVisible = visible
        closeBtn.setImageResource(iconRes)
        closeBtn.setColorFilter(closeBtn.context.getColorByAttr(colorAttr))
        closeBtn.setOnClickListener(clickListener)
    }

    fun setHint(hint: String) {
        search.hint = hint
    }

    // Replaces every filter on the field, including any from the layout, with a single length
    // filter.
    fun setMaxLength(maxLength: Int) {
        val fArray = arrayOfNulls<InputFilter>(1)
        fArray[0] = InputFilter.LengthFilter(maxLength)
        search.filters = fArray
    }

    // The watcher only takes effect after this call, so icon switching, uppercasing and onChanged
    // all depend on it. onDone reads the field's current text when done is pressed.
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

    // Only affects later edits. Text already in the field stays as it is until it next changes.
    fun setUppercaseEnabled(enabled: Boolean) {
        forceUpperCase = enabled
    }

    // onChanged gets the text after any uppercasing. onDone gets it when the keyboard's done
    // action fires.
    interface SearchInputChangeListener {

        fun onChanged(message: String)

        fun onDone(message: String)
    }


    companion object {
        const val CLOSE_BTN = 0
        const val ACTION_SEARCH_BTN = 1
        const val ACTION_CLEAR_BTN = 2
    }

}
