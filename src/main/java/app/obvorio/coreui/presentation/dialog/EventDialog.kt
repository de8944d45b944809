/*
 * Builds and shows an event dialog whose icon, header, subheader, close button and row of
 * interaction buttons are each hidden until a builder setter reveals them. The builder inflates
 * the layout when it is constructed and hands it to an AlertDialog.Builder, so every setter edits
 * live views directly. Builder.show() creates the AlertDialog, attaches the close and button
 * handlers to that instance, then wraps it in EventDialog, whose show() displays it only while the
 * activity is usable. Interaction buttons must be set before show(), because create() reads them
 * only at that point.
 */
package app.obvorio.coreui.presentation.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.obvorio.common.utils.Log
import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.DialogEventBinding
import app.obvorio.coreui.view.HiveInteractButtonView

class EventDialog(private val alertDialog: AlertDialog, val activity: Activity?) {

    /**
     * An exception thrown while dismissing is caught and logged rather than propagated to the
     * caller.
     */
    fun dismiss() = try {
        alertDialog.dismiss()
    } catch (e: Exception) {
        Log.ec(e)
    }

    fun getAlertDialog(): AlertDialog = alertDialog

    /**
     * When the activity is null or finishing, nothing is shown, but this is still returned, so
     * chained calls keep working.
     */
    fun show(): EventDialog {
        if (activity != null && !activity.isFinishing) {
            alertDialog.show()
        }
        return this
    }

    class Builder(val activity: Activity) {
        private val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(activity, R.style.dialog)
        /**
         * The binding is inflated eagerly, so setters called straight after construction can
         * change the views.
         */
        private val binding = DialogEventBinding.inflate(LayoutInflater.from(activity))
        private val context by lazy { binding.root.context }

        private val rootView by lazy { binding.root }
        private val textHeader by lazy { binding.attributeHeader }
        private val textSubHeader by lazy { binding.attributeSubHeader }
        private val closeBtn by lazy { binding.attributeClose }
        private val image by lazy { binding.attributeImage }
        private val interactionButtonViewHolder by lazy { binding.attributeBtns }

        /**
         * Stays null unless setInteractBtns is called, and in that case create() binds no buttons.
         */
        private var listDlgBtn: List<HiveInteractButtonView.InteractBtn>? = null

        private var closeListener: View.OnClickListener? = null

        init {

            dialogBuilder.setView(binding.root)
            // Back presses and outside taps cannot close the dialog, so only the close button or a
            // bound button can dismiss it.
            dialogBuilder.setCancelable(false)
        }

        /**
         * Both handlers need the concrete AlertDialog so they can dismiss it, which is why they
         * are wired only after dialogBuilder.create().
         */
        private fun create(): EventDialog {
            val dlg = dialogBuilder.create()

            setCloseListener(dlg)
            setInteractBtns(dlg)

            return EventDialog(dlg, activity)
        }

        /**
         * Passing no listener still shows the button, and a click then only dismisses the dialog.
         */
        fun setCloseBtn(clickListener: View.OnClickListener? = null) = apply {
            closeBtn.visibility = View.VISIBLE
            closeListener = clickListener
        }

        private fun setCloseListener(dlg: AlertDialog) {
            closeBtn.setOnClickListener {
                // Dismissal runs first, so a caller's listener always runs after the dialog has
                // closed.
                dlg.dismiss()
                closeListener?.onClick(it)
            }
        }

        private fun setInteractBtns(dlg: AlertDialog) {
            listDlgBtn?.let {
                interactionButtonViewHolder.bindDialogBtns(it, activity.layoutInflater, dlg)
                // The root's bottom padding is cleared through post, which defers the change until
                // the queued layout work has run.
                rootView.post {
                    rootView.setPadding(
                        rootView.paddingLeft,
                        rootView.paddingTop,
                        rootView.paddingRight,
                        0
                    )
                }
            }
        }

        fun setEventType(type: EventType) = apply {
            image.visibility = View.VISIBLE
            // The when covers every EventType, so adding a constant forces a matching drawable
            // here.
            image.setImageResource(
                when (type) {
                    EventType.SUCCESS -> R.drawable.ic_event_success
                    EventType.CANCEL -> R.drawable.ic_event_cancel
                    EventType.ALERT -> R.drawable.ic_event_alert
                    EventType.CONTINUE -> R.drawable.ic_event_continue
                    EventType.ERROR -> R.drawable.ic_event_error
                }
            )
        }

        /**
         * The resource is resolved through the inflated view's context and then handled like plain
         * text.
         */
        fun setTextHeader(@StringRes textRes: Int) = setTextHeader(context.getString(textRes))
        fun setTextHeader(text: String) = apply {
            textHeader.text = text
            textHeader.visibility = View.VISIBLE
        }

        fun setTextSubHeader(@StringRes textRes: Int) = setTextSubHeader(context.getString(textRes))
        fun setTextSubHeader(text: String) = apply {
            textSubHeader.text = text
            textSubHeader.visibility = View.VISIBLE
        }

        /**
         * Only the container is revealed here, and the buttons themselves are bound later in
         * create().
         */
        fun setInteractBtns(list: List<HiveInteractButtonView.InteractBtn>) = apply {
            interactionButtonViewHolder.visibility = View.VISIBLE
            listDlgBtn = list
        }

        fun show(): EventDialog {
            val dialog = create()
            dialog.show()
            return dialog
        }
    }

    enum class EventType {
        SUCCESS, CANCEL, ALERT, CONTINUE, ERROR
    }
}
