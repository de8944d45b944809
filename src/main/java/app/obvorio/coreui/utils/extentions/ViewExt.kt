/*
 * Extension helpers for the UI layer: list and collection utilities, padding and scroll
 * adjustments, showing, hiding and detecting the soft keyboard, a map chooser, an app bar drag
 * lock, and Roboto spans for error text and popup menu titles. The functions are independent and
 * keep no state. The only shared value is the keyboard threshold constant that isKeyboardVisible
 * reads. scrollDownTo scrolls by the distance that howFarDownIs computes.
 */
package app.obvorio.coreui.utils.extentions

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupMenu

import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.obvorio.common.utils.Log
import app.obvorio.coreui.R
import app.obvorio.coreui.widget.RobotoTypeFace

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout

/**
 * Threshold in dp. isKeyboardVisible multiplies it by the screen density to get pixels.
 */
const val DEFAULT_SOFT_KEYBOARD_HEIGHT = 100

// Replace elements matching [block] with [newValue]
fun <T> List<T>.replace(newValue: T, block: (T) -> Boolean): List<T> {
    // Keeps the list's size and order. Every matching element, not just the first, becomes
    // newValue, and a new list is returned.
    return map {
        if (block(it)) newValue else it
    }
}

// Remove paddings
fun View.removePadding(
    top: Boolean = false,
    bottom: Boolean = false,
    right: Boolean = false,
    left: Boolean = false
) {
    // Each flag is applied in turn and reads the current padding, so flags combine: top and left
    // together zero both sides while right and bottom keep their values.
    if (top)
        setPadding(
            paddingLeft, 0,
            paddingRight, paddingBottom
        )
    if (bottom)
        setPadding(
            paddingLeft, paddingTop,
            paddingRight, 0
        )
    if (right)
        setPadding(
            paddingLeft, paddingTop,
            0, paddingBottom
        )
    if (left)
        setPadding(0, paddingTop, paddingRight, paddingBottom)
}

/**
 * Scrolls down just enough to bring the bottom of [descendant] into view.
 * If it is already fully visible, nothing changes.
 * Scrolls without any animation.
 */
fun ViewGroup.scrollDownTo(descendant: View) {
    howFarDownIs(descendant)?.let { pixel ->
        scrollBy(0, pixel)
    }
}

/**
 * Returns how many pixels the descendant's bottom lies below the visible bottom edge, or null when
 * it is already in view. Example: bottom at 900 in content coordinates, height 600 and scrollY 200
 * give 100, so scrollDownTo scrolls by 100.
 */
fun ViewGroup.howFarDownIs(descendant: View): Int? {

    val out = Rect()
    descendant.getDrawingRect(out)
    // Converts the descendant's own rect into this group's content coordinates so it can be
    // compared against scrollY.
    offsetDescendantRectToMyCoords(descendant, out)

    return (out.bottom - height - scrollY).takeIf { it > 0 }
}

/**
 * Checks only the direct parent. A parent of another type gives null, and no further ancestors are
 * searched.
 */
inline fun <reified T> View.findParentOfType(): T? = parent as? T?

fun formatNumberForInput(value: Number?): String {
    return if (value != null)
        // Dots become commas and all whitespace is stripped from the formatted text. A null value
        // gives an empty string.
        AndroidExtension.quantityFormatter.format(value)
            .replace(".", ",")
            .replace("\\s".toRegex(), "")
    else ""
}

fun Context.hideKeyboard(focusedView: View?) {
    focusedView?.let {
        // Does nothing when focusedView is null. Focus is cleared first, then the view's window
        // token is used to close the keyboard.
        it.clearFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(it.windowToken, 0)
    }
}

fun Context.showKeyboard(editText: EditText?) {
    editText?.let {
        it.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
        // Moves the cursor to the end of any existing text so new typing appends.
        if (editText.text.toString().isNotEmpty())
            editText.setSelection(editText.text.toString().length)
    }
}

fun <T> Collection<T>.notEmptyAndAll(predicate: (T) -> Boolean): Boolean {
    // Unlike all(), an empty collection yields false here.
    if (this.none()) return false
    return !any { !predicate(it) }
}

val View.isKeyboardVisible: Boolean
    get() {
        val rect = Rect()
        this.getWindowVisibleDisplayFrame(rect)
        // Pixels of the view's bottom hidden below the visible window frame. Example: at density
        // 2.0 the threshold is 200 px, so a gap of 250 px counts as the keyboard being shown.
        val heightDiff = bottom - rect.bottom
        val marginOfError = DEFAULT_SOFT_KEYBOARD_HEIGHT * resources.displayMetrics.density
        return heightDiff > marginOfError
    }

fun Context.showMap(coords: String) {
    // Opens a geo URI query through a chooser. Any failure to start it, such as no app handling
    // the intent, is logged and not thrown.
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$coords"))
        startActivity(
            Intent.createChooser(
                intent,
                resources.getString(R.string.attribute_action_navigator_description)
            )
        )
    } catch (e: Exception) {
        Log.ec(e)
    }
}

fun AppBarLayout.disableDrag() {
    (layoutParams as CoordinatorLayout.LayoutParams).apply {
        behavior = (behavior as? AppBarLayout.Behavior ?: AppBarLayout.Behavior()).apply {
            setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return false
                }
            })
        }
    }
}

// Set Roboto Font for TextInputLayout's error text
fun TextInputLayout.setRobotoError(errorString: String?) {
    // A null message clears the error and leaves isErrorEnabled as it was.
    if (errorString == null) {
        error = null
        return
    }
    val s = SpannableString(errorString)
    // The span covers the whole message.
    s.setSpan(RobotoTypeFace.RobotoRegularTypefaceSpan(context), 0, s.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
    error = s
    isErrorEnabled = true
}

fun PopupMenu.setRobotoTyperface(context: Context) {
    // Each item's title is rewrapped in a SpannableString with a Roboto span over its full length.
    // An empty menu is left unchanged.
    menu.let {
        val size: Int = it.size()
        if (size > 0) {
            for (i in 0 until size) {
                val mi = it.getItem(i)
                val mNewTitle = mi.title
                val title = SpannableString(mNewTitle)
                title.setSpan(RobotoTypeFace.RobotoRegularTypefaceSpan(context), 0, title.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                mi.title = title
            }
        }
    }
}

fun <T> Collection<T>.sumByFloat(selector: (T) -> Float): Float {
    // An empty collection sums to 0F.
    var sum: Float = 0F
    for (element in this) {
        sum += selector(element)
    }
    return sum
}
