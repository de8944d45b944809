/*
 * Builds and shows a non-cancelable alert dialog from an inflated event layout, with an optional
 * header, sub-header, image, close button and interactive buttons. Builder setters only change
 * views or store the listener and button list. show() calls create(), which builds the AlertDialog
 * and only then wires the close button and binds the stored buttons to it, so every setter must
 * run before show(). The resulting EventDialog shows only while its activity is not finishing, and
 * dismiss() logs failures instead of throwing.
 */
package ru.calvotor.darkstore.coreui.presentation.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.GravityInt
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.DialogEventBinding
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn

class EventDialog internal constructor(
	val alertDialog: AlertDialog,
	val activity: Activity?,
) {
	enum class EventType {
		SUCCESS,
		CANCEL,
		ALERT,
		CONTINUE,
		ERROR,
		CAMERA,
	}

	/**
	 * All views are read lazily from the one binding inflated when the Builder is constructed.
	 */
	class Builder(val activity: Activity) {
		private val dialogBuilder = AlertDialog.Builder(activity, R.style.dialog)
		private val binding = DialogEventBinding.inflate(LayoutInflater.from(activity))
		private val context: Context by lazy { binding.root.context }
		private val rootView: View by lazy { binding.root }
		private val textHeader: TextView by lazy { binding.attributeHeader }
		private val textSubHeader: TextView by lazy { binding.attributeSubHeader }
		private val closeBtn: View by lazy { binding.attributeClose }
		private val image: ImageView by lazy { binding.attributeImage }
		private val interactionButtonViewHolder: HiveInteractButtonView by lazy { binding.attributeBtns }
		/**
		 * The buttons are stored rather than bound at once, because binding needs the AlertDialog,
		 * which exists only after create().
		 */
		private var listDlgBtn: List<InteractBtn>? = null
		private var closeListener: OnClickListener? = null

		/**
		 * Not cancelable, so a back press or a tap outside does not dismiss the dialog.
		 */
		init {
			dialogBuilder.setView(binding.root)
			dialogBuilder.setCancelable(false)
		}

		private fun create(): EventDialog {
			val alertDialog = dialogBuilder.create()
			// These run after create() because both need the concrete AlertDialog instance.
			setCloseListener(alertDialog)
			setInteractBtns(alertDialog)

			return EventDialog(alertDialog, activity)
		}

		/**
		 * The dialog is dismissed before the caller's listener runs; with a null listener the tap
		 * only dismisses.
		 */
		private fun setCloseListener(alertDialog: AlertDialog) {
			closeBtn.setOnClickListener {
				alertDialog.dismiss()
				closeListener?.onClick(it)
			}
		}

		/**
		 * Makes the close button visible; the listener is only stored here and attached in
		 * create().
		 */
		fun setCloseBtn(
			clickListener: OnClickListener? = null,
		) = apply {
			closeBtn.visibility = View.VISIBLE
			closeListener = clickListener
		}

		/**
		 * Maps each event type to its icon; a later setImage call replaces that icon.
		 */
		fun setEventType(
			type: EventType,
		) = apply {
			image.visibility = View.VISIBLE
			val imageResId = when (type) {
				EventType.SUCCESS -> R.drawable.ic_event_success
				EventType.CANCEL -> R.drawable.ic_event_cancel
				EventType.ALERT -> R.drawable.ic_event_alert
				EventType.CONTINUE -> R.drawable.ic_event_continue
				EventType.ERROR -> R.drawable.ic_event_error
				EventType.CAMERA -> R.drawable.ic_event_camera
			}
			image.setImageResource(imageResId)
		}

		fun setImage(
			@DrawableRes resId: Int,
		) = apply {
			image.visibility = View.VISIBLE
			image.setImageResource(resId)
		}

		fun setTextHeader(
			@StringRes textRes: Int,
		) = apply { setTextHeader(context.getString(textRes)) }

		fun setTextHeader(
			text: String,
		) = apply {
			textHeader.text = text
			textHeader.visibility = View.VISIBLE
		}

		fun setTextSubHeader(
			@StringRes textRes: Int,
		) = apply { setTextSubHeader(context.getString(textRes)) }

		/**
		 * The style is applied after the text is set; a null gravity keeps the view's current
		 * gravity.
		 */
		fun setTextSubHeader(
			@StringRes textRes: Int,
			@StyleRes styleRes: Int,
			@GravityInt gravity: Int? = null,
		) = apply {
			setTextSubHeader(context.getString(textRes))
			textSubHeader.setTextAppearance(context, styleRes)
			gravity?.let { textSubHeader.gravity = it }
		}

		fun setTextSubHeader(
			text: CharSequence,
		) = apply {
			textSubHeader.text = text
			textSubHeader.visibility = View.VISIBLE
		}

		/**
		 * The button row becomes visible at once, but the buttons are bound only in create();
		 * calling this again replaces the stored list.
		 */
		fun setInteractBtns(
			list: List<InteractBtn>,
		) = apply {
			interactionButtonViewHolder.visibility = View.VISIBLE

			listDlgBtn = list
		}

		private fun setInteractBtns(
			alertDialog: AlertDialog,
		) {
			// With no stored list, nothing is bound and the root keeps its bottom padding.
			listDlgBtn?.let { interactBtns ->
				interactionButtonViewHolder.bindDialogBtns(
					listOfBtns = interactBtns,
					inflater = activity.layoutInflater,
					dlg = alertDialog,
				)

				// Posted to the root view's queue, so it runs after the current work; only the
				// bottom padding is set to 0, and left, top and right keep their values.
				rootView.post {
					rootView.setPadding(
						rootView.paddingLeft,
						rootView.paddingTop,
						rootView.paddingRight,
						0,
					)
				}
			}
		}

		/**
		 * Returns the dialog even when it was not shown because the activity was finishing.
		 */
		fun show(): EventDialog {
			val d = create()
			d.show()
			return d
		}
	}

	/**
	 * Any exception from dismissing is logged and swallowed, so callers need no try block.
	 */
	fun dismiss() {
		try {
			alertDialog.dismiss()
		} catch (e: Exception) {
			Log.ec(e)
		}
	}

	fun show() = apply {
		// Does nothing when the activity is null or finishing, and returns this either way.
		if ((activity != null) && !activity.isFinishing) alertDialog.show()
	}
}
