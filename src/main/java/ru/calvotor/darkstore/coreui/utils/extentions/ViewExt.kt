/*
 * Supplies View and Context helpers for scrolling a child into view, Roboto-styled error and menu
 * text, padding and keyboard control, app bar drag locking and small collection utilities.
 * Scrolling goes through howFarDownIs, which maps the child's bounds into the group's coordinates
 * and reports only positive overshoot. Keyboard visibility is estimated by comparing the view's
 * bottom with the window's visible frame against a density-scaled threshold.
 */
package ru.calvotor.darkstore.coreui.utils.extentions

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupMenu

import androidx.annotation.Nullable
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.widget.RobotoTypeFace

/**
 * Threshold in dp; multiplied by density, so at density 3 the keyboard counts as visible above 300
 * px.
 */
const val DEFAULT_SOFT_KEYBOARD_HEIGHT = 100


/**
 * Scrolls only when the child's bottom lies below the visible area; otherwise nothing moves.
 */
fun ViewGroup.scrollDownTo(descendant: View) {
    val pix = howFarDownIs(descendant)
    if (pix != null) {
        scrollBy(0, pix)
    }
}

@Nullable
fun ViewGroup.howFarDownIs(descendant: View): Int? {
    // Drawing bounds of the descendant
    val rect = Rect()
    descendant.getDrawingRect(rect)
    // Converts them into this group's coordinates
    offsetDescendantRectToMyCoords(descendant, rect)
    // Distance by which the descendant's bottom lies below
    // the visible area of this group
    val distance = rect.bottom - height - scrollY
    // Example: height 500, scrollY 100, child bottom at 700 gives 100; a child already visible
    // gives null.
    return if (distance > 0) distance else null
}

/**
 * Null clears the error; otherwise the whole message is spanned with the regular Roboto face
 * before the error is enabled.
 */
fun TextInputLayout.setRobotoError(text: String?) {
    if (text == null) {
        error = null
        return
    }
    val typefaceIssueSpan = SpannableString(text)
    typefaceIssueSpan.setSpan(
        RobotoTypeFace.RobotoRegularTypefaceSpan(context),
        0,
        typefaceIssueSpan.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    error = typefaceIssueSpan
    isErrorEnabled = true
}

fun PopupMenu.setRobotoTyperface(context: Context) {
    // Rewrites every item title in place so the whole menu shares one face.
    for (i in 0 until menu.size()) {
        val menuItem = menu.getItem(i)
        val text = menuItem.title
        val spannedString = SpannableString(text)
        spannedString.setSpan(
            RobotoTypeFace.RobotoRegularTypefaceSpan(context),
            0,
            spannedString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        menuItem.title = spannedString
    }
}

fun View.removePadding(
    tramsparentTop: Boolean = false,
    tramsparentBottom: Boolean = false,
    tramsparentRight: Boolean = false,
    tramsparentLeft: Boolean = false,
) {
    // Each branch rereads the current padding, so several flags combine: top and left both true
    // zeroes both sides.
    if (tramsparentTop)
        setPadding(paddingLeft, 0, paddingRight, paddingBottom)
    if (tramsparentBottom)
        setPadding(paddingLeft, paddingTop, paddingRight, 0)
    if (tramsparentRight)
        setPadding(paddingLeft, paddingTop, 0, paddingBottom)
    if (tramsparentLeft)
        setPadding(0, paddingTop, paddingRight, paddingBottom)
}

/**
 * Looks only at the immediate parent, not further ancestors, and returns null when it is not a T.
 */
inline fun <reified T> View.findParentOfType(): T? {
    return this.parent as? T
}

/**
 * Null view is ignored; clearing focus first keeps the field from reclaiming the keyboard.
 */
fun Context.hideKeyboard(view: View?) {
    view?.apply {
        this.clearFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun Context.showKeyboard(view: EditText?) {
    view?.apply {
        this.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        // Puts the cursor after any existing text.
        if (view.text.toString().isNotEmpty()) {
            view.setSelection(view.text.toString().length)
        }
    }
}

// The same two, called with the context as first argument.
@JvmName("hideKeyboardOf")
fun hideKeyboard(context: Context, view: View?) = context.hideKeyboard(view)

@JvmName("showKeyboardOf")
fun showKeyboard(context: Context, view: EditText?) = context.showKeyboard(view)

/**
 * Unlike all(), an empty collection gives false.
 */
fun <T> Collection<out T>.notEmptyAndAll(predicate: (T) -> Boolean): Boolean {
    return if (this.none()) {
        false
    } else {
        all(predicate)
    }
}

fun View.isKeyboardVisible(): Boolean {
    val r = Rect()
    getWindowVisibleDisplayFrame(r)

    val dm = resources.displayMetrics
    // A gap between the view's bottom and the visible frame's bottom larger than the threshold is
    // taken as the keyboard.
    val heightDiff = bottom - r.bottom
    return heightDiff > DEFAULT_SOFT_KEYBOARD_HEIGHT * dm.density
}

fun AppBarLayout.disableDrag() {
    // Throws if the bar is not a direct child of a CoordinatorLayout; a missing behavior is
    // replaced with a new one.
    val params = this.layoutParams as CoordinatorLayout.LayoutParams
    val behavior = params.behavior as? AppBarLayout.Behavior ?: AppBarLayout.Behavior()
    behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return false
        }
    })
    params.behavior = behavior
}

/**
 * Each selected number is converted to Float before adding, so large integers may lose precision.
 */
inline fun <T> Collection<T>.sumByFloat(selector: (T) -> Number): Float {
    var sum = 0f
    for (element in this) {
        sum += selector(element).toFloat()
    }
    return sum
}

/**
 * Returns a new list with every matching element replaced, not only the first.
 */
inline fun <T> List<T>.replace(newValue: T, block: ((T) -> Boolean)): List<T> =
    map { if (block(it)) newValue else it }

fun Context.showMap(coords: String) {
    try {
        // The coordinates go into the geo query, shown through a chooser; failures are only
        // logged.
        val uri = "geo:0,0?q=$coords"
        val navigatorIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        startActivity(
            Intent.createChooser(
                navigatorIntent,
                this.resources.getString(R.string.attribute_action_navigator_description)
            )
        )
    } catch (e: Exception) {
        Log.ec(e)
    }
}

/**
 * Null gives an empty string; otherwise dots become commas and all whitespace is removed from the
 * formatted text.
 */
fun formatNumberForInput(value: Number?): String =
    value?.let {
        AndroidExtension.quantityFormatter.format(it)
            .replace(".", ",")
            .replace("\\s".toRegex(), "")
    } ?: ""
