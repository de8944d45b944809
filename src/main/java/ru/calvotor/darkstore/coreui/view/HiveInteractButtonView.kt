/*
 * A LinearLayout view that fills one container with tappable rows, each described by an
 * InteractBtn value. bindDialogBtns builds rows for an AlertDialog, where each click also closes
 * the dialog, and returns BoundInteractBtn handles so callers can fire a row's click by id.
 * bindInteractBtns builds standalone rows whose rounded background depends on the row's position.
 * Both methods append to the same container and put a divider between rows, so calling either
 * again adds rows below the existing ones unless clearRootView runs first.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.LayoutInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.RowDialogBtnBinding
import ru.calvotor.darkstore.core_ui.databinding.RowInteractionBtnBinding
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr

class HiveInteractButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: LayoutInteractionButtonBinding
    /**
     * Lazy, so binding.root is first read on use after init has assigned binding; both bind
     * methods and clearRootView work on this container.
     */
    val rootViewLayout: LinearLayout by lazy {
        binding.root
    }

    init {
        // Inflating with this as root attaches the layout under this view; binding must be set
        // here, before anything reads rootViewLayout.
        binding = LayoutInteractionButtonBinding.bind(inflate(context, R.layout.layout_interaction_button, this))
    }

    /**
     * @param inflater LayoutInflater Используйте getLayoutInflater
     * @param dlg AlertDialog dialog для закрытия
     */
    fun bindDialogBtns(
        listOfBtns: List<InteractBtn>,
        inflater: LayoutInflater,
        dlg: AlertDialog?
    ): List<BoundInteractBtn> {
        val btnViews = mutableListOf<BoundInteractBtn>()
        listOfBtns.forEachIndexed { index, btn ->
            val rowDialogBtnView = RowDialogBtnBinding.inflate(inflater, rootViewLayout, false)
            // The button's listener runs before the dialog is dismissed. The row is clickable and
            // dismisses the dialog even when clickListener is null; with a null dlg only the
            // listener runs.
            rowDialogBtnView.root.setOnClickListener { view ->
                btn.clickListener?.onClick(view)
                dlg?.dismiss()
            }
            // Each null field leaves the row layout's default in place; the icon is made visible
            // only when iconRes is set.
            btn.textRes?.let {
                rowDialogBtnView.interactText.text = context.resources.getText(it)
            }
            btn.iconRes?.let {
                rowDialogBtnView.interactImg.apply {
                    setImageResource(it)
                    visibility = View.VISIBLE
                }
            }
            btn.showProgress?.let {
                rowDialogBtnView.interactProgress.isVisible = it
            }
            btn.textColorAttrRes?.let {
                rowDialogBtnView.interactText.setTextColor(context.getColorByAttr(it))
            }
            btn.iconResColor?.let {
                rowDialogBtnView.interactImg.setColorFilter(context.getColorByAttr(it))
            }

            rowDialogBtnView.root.run {
                isFocusableInTouchMode = btn.isFocusable
                isFocusable = btn.isFocusable
            }
            rootViewLayout.addView(rowDialogBtnView.root)

            // Handles come back in the same order as listOfBtns; ids are not checked, so they may
            // be null or repeated.
            btnViews.add(BoundInteractBtn(btn.id, rowDialogBtnView.root))

            // Adds a divider after every row except the last, so three buttons give row, divider,
            // row, divider, row.
            if (index != listOfBtns.lastIndex) {
                val v = inflater.inflate(R.layout.divider_interact, rootViewLayout, false)
                rootViewLayout.addView(v)
            }
        }
        return btnViews
    }

    fun bindInteractBtns(
        listOfBtns: List<InteractBtn>,
        inflater: LayoutInflater,
    ) {
        listOfBtns.forEachIndexed { index, btn ->
            val rowInteractionBtn = RowInteractionBtnBinding.inflate(inflater, rootViewLayout, false)

            // A single button gets the fully rounded background. This check must come first,
            // because with one item index 0 is also lastIndex. For three buttons, index 0 gets
            // top, 1 gets middle and 2 gets bottom.
            if (listOfBtns.size == 1) {
                rowInteractionBtn.root.background = context.getDrawable(R.drawable.btn_interact_background)
            } else {
                when (index) {
                    0 -> {
                        rowInteractionBtn.root.background = context.getDrawable(R.drawable.btn_interact_top_background)
                    }

                    listOfBtns.lastIndex -> {
                        rowInteractionBtn.root.background = context.getDrawable(R.drawable.btn_interact_bottom_background)
                    }

                    else -> {
                        rowInteractionBtn.root.background = context.getDrawable(R.drawable.btn_interact_middle_background)
                    }
                }
            }

            // Unlike dialog rows, no listener is attached when clickListener is null, and
            // isFocusable is not applied here.
            btn.clickListener?.let {
                rowInteractionBtn.root.setOnClickListener(it)
            }
            btn.textRes?.let {
                rowInteractionBtn.interactText.text = context.resources.getText(it)
            }
            btn.iconRes?.let {
                rowInteractionBtn.interactImg.apply {
                    setImageResource(it)
                    visibility = View.VISIBLE
                }
            }
            btn.showProgress?.let {
                rowInteractionBtn.interactProgress.isVisible = it
            }
            btn.textColorAttrRes?.let {
                rowInteractionBtn.interactText.setTextColor(context.getColorByAttr(it))
            }
            btn.iconResColor?.let {
                rowInteractionBtn.interactImg.setColorFilter(context.getColorByAttr(it))
            }
            rootViewLayout.addView(rowInteractionBtn.root)

            if (index != listOfBtns.lastIndex) {
                val v = inflater.inflate(R.layout.divider_interact, rootViewLayout, false)
                rootViewLayout.addView(v)
            }
        }
    }

    /**
     * Removes every row and divider added by the bind methods, so the next bind starts from an
     * empty container.
     */
    fun clearRootView() {
        rootViewLayout.removeAllViews()
        rootViewLayout.invalidate()
    }

    /**
     * Mutable fields let the preset methods below change this instance in place and return it for
     * chaining, for example InteractBtn(id = 1).getCancelBtn().updateClickListener(l).
     */
    data class InteractBtn(
        var clickListener: OnClickListener? = null,
        var textRes: Int? = null,
        var iconRes: Int? = null,
        var textColorAttrRes: Int? = null,
        var iconResColor: Int? = null,
        var showProgress: Boolean? = null,
        var isFocusable: Boolean = false,
        val id: Int? = null
    ) {
        fun updateClickListener(clickListener: OnClickListener?): InteractBtn {
            this.clickListener = clickListener
            return this
        }

        fun getCallBtn(
            textRes: Int? = R.string.order_info_interact_customer_call
        ): InteractBtn {
            this.textRes = textRes
            this.iconRes = R.drawable.ic_phone_24dp
            return this
        }

        fun getEditBtn(
            textRes: Int? = R.string.order_info_label_interact
        ): InteractBtn {
            this.textRes = textRes
            this.iconRes = R.drawable.ic_edit
            return this
        }

        fun getSupportBtn(
            textRes: Int? = R.string.order_info_interact_support
        ): InteractBtn {
            this.textRes = textRes
            this.iconRes = R.drawable.ic_message_24dp
            return this
        }

        fun getCancelBtn(
            textRes: Int? = R.string.order_cancellation_interact
        ): InteractBtn {
            this.textRes = textRes
            // Attribute ids, not colors, are stored here; they are resolved against the view's
            // context theme when bound.
            this.textColorAttrRes = R.attr.errorColor
            this.iconRes = R.drawable.ic_close_24dp
            this.iconResColor = R.attr.errorColor
            return this
        }

        fun getProgressButton(
            textRes: Int? = R.string.order_info_interact_customer_call_progress
        ): InteractBtn {
            this.textRes = textRes
            this.textColorAttrRes = R.attr.text2Color
            this.showProgress = true
            return this
        }

        /**
         * When false the button is returned unchanged. When true it only greys the text and icon
         * colors; the click listener is kept.
         */
        fun getClickableDisabled(clickableDisabled: Boolean): InteractBtn {
            if (clickableDisabled) {
                this.textColorAttrRes = R.attr.text3Color
                this.iconResColor = R.attr.text3Color
            }
            return this
        }
    }

    data class BoundInteractBtn(
        val id: Int?,
        private val view: View,
    ) {
        /**
         * Runs the row's own click handling, so for dialog rows it also dismisses the dialog; it
         * returns what View.performClick returns.
         */
        fun performClick(): Boolean {
            return view.performClick()
        }
    }
}
