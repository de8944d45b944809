/*
 * Builds and shows a modal dialog from one inflated DialogActionBinding layout, with header texts,
 * an image, an optional item list, an edit control, interaction buttons and a close button.
 * Builder setters only fill views or store options. Nothing is tied to the AlertDialog until
 * show() calls create(). create() builds the dialog and then wires the close button, the list and
 * the footer buttons, because each of them needs the dialog instance to dismiss it. The result is
 * wrapped in ActionDialog, which guards showing against a missing or finishing activity and logs
 * dismiss failures.
 */
package app.obvorio.coreui.presentation.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.obvorio.common.utils.Log
import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.DialogActionBinding
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.view.HiveInteractButtonView

/**
 * Wrapper returned by Builder.show(); activity is nullable, and a null activity means show() never
 * displays the dialog.
 */
class ActionDialog(val alertDialog: AlertDialog, val activity: Activity?) {

    fun dismiss() {
        // Any exception thrown while dismissing is only logged, so callers need no guard of their
        // own.
        try {
            alertDialog.dismiss()
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    fun show(): ActionDialog {
        // When the activity is null or finishing, the dialog is silently not shown, but this is
        // still returned.
        if (activity != null && !activity.isFinishing) {
            alertDialog.show()
        }
        return this
    }


    /**
     * T is the item type of the adapter. The binding is inflated eagerly at construction, so every
     * setter can change views at once and returns this for chaining.
     */
    class Builder<T>(val activity: Activity) {
        private val dialogBuilder = AlertDialog.Builder(activity, R.style.dialog)
        private val binding: DialogActionBinding = DialogActionBinding.inflate(LayoutInflater.from(activity))
        /**
         * lateinit because a list is optional; setRecyclerView checks isInitialized before using
         * it.
         */
        private lateinit var itemsAdapter: AbstractAdapter<T>
        private var clickableAdapter: Boolean = false
        private var closeListener: View.OnClickListener? = null
        private var listDlgBtn: List<HiveInteractButtonView.InteractBtn>? = null


        private val context by lazy { binding.root.context }
        private val rootView by lazy { binding.root }
        private val header by lazy { binding.attributeHeader }
        private val textHeader by lazy { binding.attributeHeaderText }
        private val textSubHeader by lazy { binding.attributeSubHeaderText }
        private val closeBtn by lazy { binding.attributeClose }
        private val image by lazy { binding.attributeImage }
        private val headerImage by lazy { binding.attributeHeaderImage }
        private val headerImageText by lazy { binding.attributeImageText }
        private val recyclerView by lazy { binding.attributeRecyclerView }
        private val footer by lazy { binding.attributeFooter }
        private val interactionButtonViewHolder by lazy { binding.attributeBtns }
        private val editControlViewHolder by lazy { binding.attributeEditControl }

        /**
         * Cancelable true means back or outside taps dismiss the dialog without invoking
         * closeListener.
         */
        init {
            dialogBuilder.setView(binding.root)
            dialogBuilder.setCancelable(true)
        }

        /**
         * The AlertDialog must exist before the three setup calls, since each captures it to
         * dismiss it later.
         */
        private fun create(): ActionDialog {
            val dialog = dialogBuilder.create()
            setCloseListener(dialog)
            setRecyclerView(dialog)
            setFooter(dialog)

            return ActionDialog(dialog, activity)
        }

        /**
         * This listener is attached even when setCloseBtn was never called, but the button stays
         * hidden in that case. Dismissal happens before the caller's listener runs.
         */
        private fun setCloseListener(dlg: AlertDialog) {
            closeBtn.setOnClickListener {
                dlg.dismiss()
                closeListener?.onClick(it)
            }
        }

        private fun setFooter(dlg: AlertDialog) {
            // Runs only after setInteractBtns; the root's bottom padding is zeroed so the buttons
            // sit flush with the dialog edge.
            listDlgBtn?.let {
                interactionButtonViewHolder.bindDialogBtns(it,activity.layoutInflater,dlg)
                rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, 0)
            }

            // once laid out, the header's bottom padding matches the footer height
            footer.post{
                header.setPadding(header.paddingLeft, header.paddingTop, header.paddingRight, footer.height)
            }
        }

        private fun setRecyclerView(dlg: AlertDialog) {
            if (this::itemsAdapter.isInitialized) {
                recyclerView.visibility = View.VISIBLE
                recyclerView.adapter = itemsAdapter
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

                // With clickable true, a click on any item dismisses the dialog; the item itself
                // is ignored here.
                if (clickableAdapter) {
                    itemsAdapter.addItemClickListener(object : AbstractAdapter.ItemClickListener {
                        override fun onItemClicked(item: Any?) {
                            dlg.dismiss()
                        }
                    })
                }
            }
        }

        /**
         * Stored only; the adapter is attached to the RecyclerView in create().
         */
        fun setAdapter(adapter: AbstractAdapter<T>, clickable: Boolean = false): Builder<T> {
            itemsAdapter = adapter
            clickableAdapter = clickable
            return this
        }

        /**
         * A null listener leaves the button with its dismiss-only behaviour.
         */
        fun setCloseBtn(clickListener: View.OnClickListener? = null): Builder<T> {
            closeBtn.visibility = View.VISIBLE
            closeListener = clickListener
            return this
        }

        fun setEditControl(
            quantity: Int,
            isEditable: Boolean,
            plusEnabled: Boolean,
            minusEnabled: Boolean,
            plusListener: View.OnClickListener,
            minusListener: View.OnClickListener
        ): Builder<T> {
            editControlViewHolder
                .apply {
                    visibility = View.VISIBLE
                    setEditControl(quantity, isEditable, plusEnabled, minusEnabled, plusListener, minusListener)
                }
            return this
        }

        fun setImage(
            imageLoader: ImageLoader,
            imageUri: String?,
        ): Builder<T> {
            // Both the image view and its header container become visible even when imageUri is
            // null, leaving the display of the placeholder to the loader.
            image.visibility = View.VISIBLE
            headerImage.visibility = View.VISIBLE
            imageLoader.display(imageUri, image, R.drawable.ic_placeholder_carrot_80)
            return this
        }

        fun setInteractBtns(list: List<HiveInteractButtonView.InteractBtn>): Builder<T> {
            // The view is shown now, but the buttons are bound only in setFooter once the dialog
            // exists.
            interactionButtonViewHolder.apply { visibility = View.VISIBLE }
            listDlgBtn=list
            return this
        }



        /**
         * Resolves the string and delegates with no style or colour override.
         */
        fun setTextHeader(@StringRes textRes: Int) = setTextHeader(context.getString(textRes))
        fun setTextImage(text:String): Builder<T> {
            headerImageText.text=text
            headerImageText.visibility = View.VISIBLE
            headerImage.visibility = View.VISIBLE
            return this
        }
        fun setTextSubHeader(@StringRes textRes: Int) = setTextSubHeader(context.getString(textRes))

        /**
         * Each call builds and shows a new AlertDialog from the same views.
         */
        fun show(): ActionDialog {
            return create().also { it.show() }
        }

        fun setTextHeader(
            text: String,
            @StyleRes styleRes: Int? = null,
            @AttrRes colorRes: Int? = null
        ): Builder<T> {
            textHeader.text = text
            textHeader.visibility = View.VISIBLE
            // The style is applied before the colour, so an explicit colorRes overrides any colour
            // that the text appearance sets.
            styleRes?.let { textHeader.setTextAppearance(context, it) }
            colorRes?.let { textHeader.setTextColor(getColorByAttr(context, it)) }
            return this
        }

        fun setTextSubHeader(
            text: String,
            @StyleRes styleRes: Int? = null,
            @AttrRes colorRes: Int? = null
        ): Builder<T> {
            textSubHeader.text = text
            textSubHeader.visibility = View.VISIBLE
            styleRes?.let { textSubHeader.setTextAppearance(context, it) }
            // Same order as the header: the colour attribute wins over the style's colour.
            colorRes?.let { textSubHeader.setTextColor(getColorByAttr(context, it)) }
            return this
        }
    }


}
