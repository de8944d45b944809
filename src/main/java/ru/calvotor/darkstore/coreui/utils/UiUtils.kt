/*
 * Shows a Material Snackbar from either an activity's root layout or a fragment's view, restyling
 * its background, text, action label and padding, and raising it above an on-screen button. Both
 * overloads follow the same order: build the snackbar, customise it inside one try block, then
 * show it inside a second try block. Because of that split, a failure while styling is only
 * logged, and the snackbar is still shown with whatever styling was applied before the failure.
 * The only state the two overloads share is the line-limit constant.
 */
package ru.calvotor.darkstore.coreui.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.widget.RobotoTypeFace

@Suppress("unused")
object UiUtils {

    /**
     * Returns the first child of the android.R.id.content frame, which is the root of the layout
     * the activity set as its content.
     */
    private fun getParentView(activity: Activity): View {
        val view = activity.findViewById<View>(android.R.id.content) as ViewGroup
        return view.getChildAt(0)
    }

    /**
     * Caps the message at five lines when it is applied to the snackbar text view below.
     */
    private const val SNACKBAR_MAX_LINES = 5

    /**
     * The interactButtonId and bottomButtonId are looked up in the activity's root view. Duration
     * is passed unchanged to Snackbar.make, so it takes the LENGTH_* constants or a time in
     * milliseconds.
     */
    fun showSnackbar(
        activity: Activity,
        text: String?,
        actionText: String?,
        actionListener: View.OnClickListener?,
        duration: Int,
        interactButtonId: Int? = null,
        bottomButtonId: Int? = null
    ) {
        val view = getParentView(activity)

        view?.let {

            // text!! runs outside both try blocks, so a null text throws to the caller and nothing
            // is shown.
            val snackbar = Snackbar.make(it, text!!, duration)

            try {
                // The action is added only when both the label and the listener are given;
                // otherwise the snackbar has no action.
                if (actionText != null && actionListener != null) {
                    snackbar.setAction(actionText, actionListener)
                    snackbar.setActionTextColor(
                        activity.getColorByAttr(R.attr.snackbarActionColor)
                    )
                }
                val snackbarView = snackbar.view
                snackbarView.apply {
                    // Tapping anywhere on the snackbar body dismisses it.
                    setOnClickListener { snackbar.dismiss() }
                    setBackgroundResource(R.drawable.snackbar_background)
                }

                val tv = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
                if (tv != null) {
                    with(tv) {
                        // The text appearance is applied first, so the typeface and colour set
                        // after it override whatever the style defines.
                        setTextAppearance(activity, R.style.text_button_regular_20_24)
                        typeface = RobotoTypeFace.createRegular(activity)
                        setTextColor(activity.getColorByAttr(R.attr.snackbarTextColor))
                        maxLines = SNACKBAR_MAX_LINES
                    }
                }
                // getDimension returns pixels as a float, and toInt truncates it, for example
                // 15.75 becomes 15.
                val paddingPx = activity.resources.getDimension(R.dimen.snackbar_horizontal_padding).toInt()
                //set padding in px
                snackbarView.setPadding(
                    paddingPx,
                    snackbarView.paddingTop,
                    paddingPx,
                    snackbarView.paddingBottom
                )

                val actionTextView =
                    snackbar.view.findViewById<TextView>(R.id.snackbar_action)

                if (actionTextView != null) {
                    with(actionTextView) {
                        typeface = RobotoTypeFace.createMedium(activity)
                        isAllCaps = false
                    }
                }

                // This cast needs the snackbar to sit in a CoordinatorLayout; any other parent
                // throws here, and the catch below logs it, skipping every margin step.
                val lp = snackbarView.layoutParams as CoordinatorLayout.LayoutParams

                val verticalMarginPx =
                    activity.resources.getDimension(R.dimen.snackbar_layout_vertical_margin).toInt()

                val horizontalMarginPx =
                    activity.resources.getDimension(R.dimen.snackbar_layout_horizontal_margin).toInt()

                val viewToShowOnTop = when {
                    interactButtonId != null -> view.findViewById<View>(interactButtonId)
                    else -> null
                }

                // Falls back to the bottom button when the interact view is missing or hidden
                val buttonToShowOnBottom = when {
                    // The bottom button is used when its id is given and the interact view is null
                    // or not visible. Otherwise the interact view is kept, which may itself be
                    // null.
                    bottomButtonId != null && viewToShowOnTop?.visibility != View.VISIBLE ->
                        view.findViewById<View>(bottomButtonId)
                    else -> viewToShowOnTop
                }

                // A visible button lifts the snackbar above it. For example, a height of 48, a
                // bottomMargin of 16 and a vertical margin of 8 give a bottom margin of 72. A
                // hidden or absent button leaves only the vertical margin.
                val marginBottomPx = buttonToShowOnBottom?.let {
                    val margin = (buttonToShowOnBottom.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                    if (buttonToShowOnBottom.visibility == View.VISIBLE) {
                        margin + buttonToShowOnBottom.height + verticalMarginPx
                    } else {
                        verticalMarginPx
                    }
                } ?: verticalMarginPx

                lp.setMargins(
                    horizontalMarginPx,
                    verticalMarginPx,
                    horizontalMarginPx,
                    marginBottomPx
                )

                // Assigning the params back makes the view request a new layout, so the new
                // margins take effect.
                snackbarView.layoutParams = lp
            } catch (e: Exception) {
                Log.ec("Snackbar customize snackbarContent", e)
            }

            try {
                // Showing is kept in its own try so that a customisation failure above does not
                // stop the snackbar from appearing.
                snackbar.show()
            } catch (e: Exception) {
                Log.ec("Snackbar show error", e)
            }
        }
    }

    fun showSnackbar(
        fragment: Fragment,
        text: String?,
        actionText: String?,
        actionListener: View.OnClickListener?,
        duration: Int,
        interactButtonId: Int? = null,
        bottomButtonId: Int? = null
    ) {
        // Nothing is shown when the fragment has no view, whether it has not been created yet or
        // has already been destroyed.
        fragment.view?.let { view ->
            val snackbar = Snackbar.make(view, text!!, duration)

            try {
                // requireContext throws when the fragment is detached; that throw is inside the
                // try, so it is logged and the snackbar is shown unstyled.
                val context = fragment.requireContext()
                if (actionText != null && actionListener != null) {
                    snackbar.setAction(actionText, actionListener)
                    snackbar.setActionTextColor(
                        context.getColorByAttr(R.attr.snackbarActionColor)
                    )
                }
                val snackbarView = snackbar.view
                snackbarView.apply {
                    setOnClickListener { snackbar.dismiss() }
                    setBackgroundResource(R.drawable.snackbar_background)
                }

                val tv = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
                if (tv != null) {
                    with(tv) {
                        setTextAppearance(context, R.style.text_button_regular_20_24)
                        typeface = RobotoTypeFace.createRegular(context)
                        setTextColor(context.getColorByAttr(R.attr.snackbarTextColor))
                        maxLines = SNACKBAR_MAX_LINES
                    }
                }
                val paddingPx = context.resources.getDimension(R.dimen.snackbar_horizontal_padding).toInt()
                //set padding in px
                snackbarView.setPadding(
                    paddingPx,
                    snackbarView.paddingTop,
                    paddingPx,
                    snackbarView.paddingBottom
                )

                val actionTextView =
                    snackbar.view.findViewById<TextView>(R.id.snackbar_action)

                if (actionTextView != null) {
                    with(actionTextView) {
                        typeface = RobotoTypeFace.createMedium(context)
                        isAllCaps = false
                    }
                }

                // Unlike the activity overload, this casts to MarginLayoutParams, which accepts
                // any parent whose params carry margins.
                val lp = snackbarView.layoutParams as ViewGroup.MarginLayoutParams

                val verticalMarginPx =
                    context.resources.getDimension(R.dimen.snackbar_layout_vertical_margin).toInt()

                val horizontalMarginPx =
                    context.resources.getDimension(R.dimen.snackbar_layout_horizontal_margin).toInt()

                var marginBottomPx = verticalMarginPx
                // The snackbar is lifted only when both ids are given. The activity overload also
                // lifts it when only bottomButtonId is set.
                if (interactButtonId != null && bottomButtonId != null) {
                    val interactView: View? = view.findViewById(interactButtonId)
                    // Falls back to the bottom button when the interact view is missing or hidden
                    val viewToShowOnTop: View =
                        if (interactView == null || interactView.visibility != View.VISIBLE) {
                            // If the bottom id is not found, !! throws inside the try, so the
                            // margins are left unchanged and the snackbar is still shown.
                            view.findViewById(bottomButtonId)!!
                        } else {
                            interactView
                        }

                    val margin = (viewToShowOnTop.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                    // A hidden chosen view leaves the bottom margin at the plain vertical margin.
                    if (viewToShowOnTop.visibility == View.VISIBLE) {
                        marginBottomPx = viewToShowOnTop.height + margin + verticalMarginPx
                    }
                }

                lp.setMargins(
                    horizontalMarginPx,
                    verticalMarginPx,
                    horizontalMarginPx,
                    marginBottomPx
                )

                snackbarView.layoutParams = lp
            } catch (e: Exception) {
                Log.ec("Snackbar customize snackbarContent", e)
            }

            try {
                snackbar.show()
            } catch (e: Exception) {
                Log.ec("Snackbar show error", e)
            }
        }
    }
}
