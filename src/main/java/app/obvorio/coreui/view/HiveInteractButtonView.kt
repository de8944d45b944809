/*
 * Builds a vertical group of tappable rows from a list of InteractBtn descriptions, inflating one
 * row per entry and a divider between neighbours. Both bind methods append to the same container,
 * so calling one again without clearRootView first adds more rows after the existing ones. The
 * plain variant shapes each row's background by its position in the list; the dialog variant gives
 * every row a listener that also dismisses the dialog. Rows are described by mutable InteractBtn
 * instances, set up through chained preset methods that overwrite fields and return the same
 * object.
 */
package app.obvorio.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.LayoutInteractionButtonBinding
import app.obvorio.coreui.databinding.RowDialogBtnBinding
import app.obvorio.coreui.databinding.RowInteractionBtnBinding
import app.obvorio.coreui.utils.extentions.getColorByAttr

class HiveInteractButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: LayoutInteractionButtonBinding

    val rootViewLayout: LinearLayout by lazy {
        binding.root
    }

    init {
        // View.inflate with this as the root attaches the layout to this view, and the binding is
        // created from the returned view.
        binding = inflate(context, R.layout.layout_interaction_button, this).let {
            LayoutInteractionButtonBinding.bind(it)
        }
    }

    fun bindInteractBtns(listOfBtns: List<InteractBtn>, inflater: LayoutInflater) {
        listOfBtns.forEachIndexed { index, interactBtn ->
            val btnBinding = RowInteractionBtnBinding.inflate(inflater, rootViewLayout, false)
            // Background shape depends on the button's position within the group
            btnBinding.root.background = context.getDrawable(
                when {
                    // For three buttons the rows get top, middle and bottom shapes; for two, top
                    // and bottom; a single button gets the standalone shape.
                    listOfBtns.size == 1 -> R.drawable.btn_interact_background
                    index == 0 -> R.drawable.btn_interact_top_background
                    index == listOfBtns.lastIndex -> R.drawable.btn_interact_bottom_background
                    else -> R.drawable.btn_interact_middle_background
                }
            )
            // Without a listener the row gets no click handler from this method.
            interactBtn.clickListener?.let {
                btnBinding.root.setOnClickListener(it)
            }
            interactBtn.textRes?.let {
                btnBinding.interactText.text = context.resources.getText(it)
            }
            // The icon is only ever made visible here, so an entry without iconRes keeps whatever
            // visibility the row layout declares.
            interactBtn.iconRes?.let {
                btnBinding.interactImg.setImageResource(it)
                btnBinding.interactImg.visibility = VISIBLE
            }
            // A null showProgress leaves the layout's default visibility, while false hides the
            // indicator explicitly.
            interactBtn.showProgress?.let {
                btnBinding.interactProgress.visibility =
                    if (it) VISIBLE else GONE
            }
            interactBtn.textColorAttrRes?.let {
                // The value is a theme attribute, resolved to a colour through this view's
                // context.
                btnBinding.interactText.setTextColor(getColorByAttr(context, it))
            }
            interactBtn.iconResColor?.let {
                btnBinding.interactImg.setColorFilter(getColorByAttr(context, it))
            }
            rootViewLayout.addView(btnBinding.root)
            // Dividers only go between rows, so n buttons add n-1 dividers and an empty list adds
            // nothing.
            if (index != listOfBtns.lastIndex) {
                rootViewLayout.addView(inflater.inflate(R.layout.divider_interact, rootViewLayout, false))
            }
        }
    }

    fun bindDialogBtns(listOfBtns: List<InteractBtn>, inflater: LayoutInflater, dlg: AlertDialog?) {
        listOfBtns.forEachIndexed { index, interactBtn ->
            val btnBinding = RowDialogBtnBinding.inflate(inflater, rootViewLayout, false)
            // The dialog is dismissed even when the entry has no listener, and the caller's
            // listener runs before the dismissal.
            btnBinding.root.setOnClickListener { view ->
                interactBtn.clickListener?.onClick(view)
                dlg?.dismiss()
            }
            interactBtn.textRes?.let {
                btnBinding.interactText.text = context.resources.getText(it)
            }
            interactBtn.iconRes?.let {
                btnBinding.interactImg.setImageResource(it)
                btnBinding.interactImg.visibility = VISIBLE
            }
            interactBtn.showProgress?.let {
                btnBinding.interactProgress.visibility =
                    if (it) VISIBLE else GONE
            }
            interactBtn.textColorAttrRes?.let {
                btnBinding.interactText.setTextColor(getColorByAttr(context, it))
            }
            interactBtn.iconResColor?.let {
                btnBinding.interactImg.setColorFilter(getColorByAttr(context, it))
            }
            // Focus follows the entry's isFocusable, which defaults to false.
            btnBinding.root.isFocusableInTouchMode = interactBtn.isFocusable
            btnBinding.root.isFocusable = interactBtn.isFocusable
            rootViewLayout.addView(btnBinding.root)
            if (index != listOfBtns.lastIndex) {
                rootViewLayout.addView(inflater.inflate(R.layout.divider_interact, rootViewLayout, false))
            }
        }
    }

    /**
     * Removes rows and dividers alike, so a following bind call starts from an empty group.
     */
    fun clearRootView() {
        rootViewLayout.removeAllViews()
        rootViewLayout.invalidate()
    }

    /**
     * Fields are vars, so the generated equals and hashCode change whenever a preset or bind step
     * edits an instance.
     */
    data class InteractBtn(
        var clickListener: View.OnClickListener? = null,
        @StringRes var textRes: Int? = null,
        @DrawableRes var iconRes: Int? = null,
        @AttrRes var textColorAttrRes: Int? = null,
        @AttrRes var iconResColor: Int? = null,
        var showProgress: Boolean? = null,
        var isFocusable: Boolean = false
    ) {

        fun updateClickListener(clickListener: View.OnClickListener?): InteractBtn {
            this.clickListener = clickListener
            return this
        }

        /**
         * Each preset overwrites only the fields it names; passing null for textRes clears the
         * text, and the bind methods then leave the row's label unchanged.
         */
        fun getEditBtn(
            @StringRes textRes: Int? = R.string.order_info_label_interact
        ): InteractBtn {
            this.textRes = textRes
            this.iconRes = R.drawable.ic_edit
            return this
        }

        /**
         * Uses the error colour attribute for both text and icon tint.
         */
        fun getCancelBtn(
            @StringRes textRes: Int? = R.string.order_cancellation_interact
        ): InteractBtn {
            this.textRes = textRes
            this.textColorAttrRes = R.attr.errorColor
            this.iconRes = R.drawable.ic_close_24dp
            this.iconResColor = R.attr.errorColor
            return this
        }

        /**
         * Sets no icon, so combining it with another preset keeps that preset's icon.
         */
        fun getProgressButton(
            @StringRes textRes: Int? = R.string.order_info_interact_customer_call_progress
        ): InteractBtn {
            this.textRes = textRes
            this.textColorAttrRes = R.attr.text2Color
            this.showProgress = true
            return this
        }

        fun getCallBtn(
            @StringRes textRes: Int? = R.string.order_info_interact_customer_call
        ): InteractBtn {
            this.textRes = textRes
            this.iconRes = R.drawable.ic_phone_24dp
            return this
        }

        fun getSupportBtn(
            @StringRes textRes: Int? = R.string.order_info_interact_support
        ): InteractBtn {
            this.textRes = textRes
            this.iconRes = R.drawable.ic_message_24dp
            return this
        }

        /**
         * With true, the colours set by an earlier preset are replaced, so
         * getCancelBtn().getClickableDisabled(true) ends up in text3Color. The click listener is
         * left as it is; false changes nothing.
         */
        fun getClickableDisabled(
            clickableDisabled: Boolean
        ): InteractBtn {
            if (clickableDisabled) {
                this.textColorAttrRes = R.attr.text3Color
                this.iconResColor = R.attr.text3Color
            }
            return this
        }
    }
}
