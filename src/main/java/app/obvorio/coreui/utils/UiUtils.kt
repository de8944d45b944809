/*
 * Shows a styled Material Snackbar anchored to the first child of the activity's content view. It
 * sets the background, text, action, padding and margins, and can lift the bar above a given
 * button. Styling runs in one try block and show() in another. If styling throws, the error is
 * logged and the snackbar is still shown with whatever was applied before the failure.
 */
package app.obvorio.coreui.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.obvorio.common.utils.Log
import app.obvorio.coreui.R
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.widget.RobotoTypeFace
import com.google.android.material.snackbar.Snackbar

object UiUtils {
    private const val SNACKBAR_MAX_LINES = 5

    fun getParentView(activity: Activity): View? {
        val view = activity.findViewById<View>(android.R.id.content)
        // getChildAt(0) returns null when the content view has no children, and showSnackbar then
        // shows nothing.
        return (view as ViewGroup).getChildAt(0)
    }

    fun showSnackbar(activity: Activity, text: String?, actionText: String?, actionListener: View.OnClickListener?, duration: Int, interactButtonId: Int? = null, bottomButtonId: Int? = null) {
        val parentView = getParentView(activity)
        if (parentView != null) {
            // text must be non-null: the !! check runs before either try block, so a null throws
            // out of this method.
            val snackbar = Snackbar.make(parentView, text!!, duration)

            try {
                // The action is added only when both the label and the listener are given.
                if (actionText != null && actionListener != null) {
                    snackbar.setAction(actionText, actionListener)
                    snackbar.setActionTextColor(getColorByAttr(activity, R.attr.snackbarActionColor))
                }

                val snackbarContent = snackbar.view
                snackbarContent.setBackgroundResource(R.drawable.snackbar_background)

                // These ids point to the Snackbar's own text and action views, and the null checks
                // skip styling if a layout lacks them.
                val txt = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
                if (txt != null) {
                    txt.setTextAppearance(activity, R.style.text_button_regular_20_24)
                    txt.typeface = RobotoTypeFace.createRegular(activity)
                    txt.setTextColor(getColorByAttr(activity, R.attr.snackbarTextColor))
                    txt.maxLines = SNACKBAR_MAX_LINES
                }

                // Only the left and right padding are replaced; the existing top and bottom
                // padding are kept.
                val padding = activity.resources.getDimension(R.dimen.snackbar_horizontal_padding).toInt()
                snackbarContent.setPadding(padding, snackbarContent.paddingTop, padding, snackbarContent.paddingBottom)

                val actionView = snackbar.view.findViewById<TextView>(R.id.snackbar_action)
                if (actionView != null) {
                    actionView.typeface = RobotoTypeFace.createMedium(activity)
                    actionView.isAllCaps = false
                }

                // This cast throws if the snackbar view has other layout params. The catch below
                // logs it and skips the remaining margin setup.
                val params = snackbarContent.layoutParams as CoordinatorLayout.LayoutParams
                // getDimension returns pixels, which toInt() truncates.
                val snackbarMarginInDp = activity.resources.getDimension(R.dimen.snackbar_layout_vertical_margin).toInt()
                val horizontalMarginInDp = activity.resources.getDimension(R.dimen.snackbar_layout_horizontal_margin).toInt()
                // Lift the snackbar above the visible interact button, or the bottom button otherwise
                val bottomMargin = if (interactButtonId != null && bottomButtonId != null) {
                    // If the interact button is missing or not visible, the bottom button is used.
                    // bottomButtonId must resolve here because the result is dereferenced just
                    // below.
                    var button = parentView.findViewById<View>(interactButtonId)
                    if (button == null || button.visibility != View.VISIBLE) {
                        button = parentView.findViewById(bottomButtonId)
                    }
                    val interactButtonBottomMargin = (button.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                    // Example: a visible 120 px button with a 16 px bottom margin and an 8 px
                    // snackbar margin gives 120 + 16 + 8 = 144 px. If the chosen button is not
                    // visible, only the 8 px is used.
                    if (button.visibility == View.VISIBLE) button.height + interactButtonBottomMargin + snackbarMarginInDp else snackbarMarginInDp
                } else {
                    snackbarMarginInDp
                }

                // The vertical margin is used as the top margin as well, and the bottom margin is
                // the lifted value.
                params.setMargins(horizontalMarginInDp,
                        snackbarMarginInDp,
                        horizontalMarginInDp,
                        bottomMargin)

                snackbarContent.layoutParams = params
            } catch (e: Exception) {
                Log.ec("Snackbar customize snackbarContent", e)
            }

            // show() is kept in its own try so a styling failure above does not stop the snackbar
            // from appearing.
            try {
                snackbar.show()
            } catch (e: Exception) {
                Log.ec("Snackbar show error", e);
            }
        }
    }
}
