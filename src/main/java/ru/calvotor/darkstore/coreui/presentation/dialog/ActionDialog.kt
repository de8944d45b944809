/*
 * Builds a modal dialog from one inflated layout, with optional header text, images, tag chips, an
 * item list, a quantity control and footer buttons. Builder setters for text, images, chips and
 * the edit control write straight into the bound views and set their visibility. The adapter,
 * close listener, footer buttons and Enter target are only stored, and create() applies them once
 * the AlertDialog exists. ActionDialog wraps the result so callers can show or dismiss it.
 */
package ru.calvotor.darkstore.coreui.presentation.dialog

import android.app.Activity
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.DialogActionBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.coreui.utils.TagChipUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn

/**
 * Класс диалогового окна, который имеет выбор некоторых действий.
 * Можно собрать через билдер.
 *
 * 0. Билдер получает activity.
 * 1. setCloseBtn показывает иконку закрытия, по клику окно закрывается и вызывается listener.
 * 2. setTextImage задаёт текст в области картинки заголовка.
 * 3. setTextSubHeader принимает готовый SpannableStringBuilder как подзаголовок.
 * 4. setTextHeader текстовый заголовок, можно задать стиль и цвет.
 * 5. setImage Если нужна большая фотка.
 * 6. setAdapter задаёт адаптер списка.
 * 6.1. setAdapter имеет логический флаг clickable: при true диалог закрывается по клику на элемент.
 * 7. setInteractBtns для создания кнопок на диалоге, с классом InteractBtn.
 * */
class ActionDialog(val alertDialog: AlertDialog, val activity: Activity?) {
    /**
     * Any exception from dismissing is passed to Log.ec and swallowed, so callers never see a
     * failure here.
     */
    fun dismiss() {
        try {
            alertDialog.dismiss()
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    /**
     * When activity is null, the comparison with false fails and the dialog is never shown. This
     * instance is returned either way.
     */
    fun show(): ActionDialog {
        //Чтобы диалог не показывался после того как activity закроется
        if (activity?.isFinishing == false) alertDialog.show()
        return this
    }

    /**
     * T is the item type of the optional list adapter. Each Builder inflates its own layout when
     * it is constructed and hands that root view to the AlertDialog builder.
     */
    class Builder<T>(private val activity: Activity) {

        private val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(activity, R.style.dialog)
        private val binding: DialogActionBinding = DialogActionBinding.inflate(LayoutInflater.from(activity))
        /**
         * Stays null until a setInteractBtns overload runs. While it is null, setFooter binds no
         * buttons and keeps the root's bottom padding.
         */
        private var listDlgBtn: List<InteractBtn>? = null

        /**
         * These lazy properties only cache views from the binding on first access and hold no
         * state of their own.
         */
        private val context by lazy { binding.root.context }
        private val rootView by lazy { binding.root }
        private val frameLayoutDialog by lazy { binding.frameLayoutDialog }
        private val header by lazy { binding.attributeHeader }
        private val textHeader by lazy { binding.attributeHeaderText }
        private val textSubHeader by lazy { binding.attributeSubHeaderText }
        private val closeBtn by lazy { binding.attributeClose }
        private val image by lazy { binding.attributeImage }
        private val headerImage by lazy { binding.attributeHeaderImage }
        private val headerImageText by lazy { binding.attributeImageText }
        private val recyclerView by lazy { binding.attributeRecyclerView }
        private val chipGroup by lazy { binding.chipGroup }
        private val footer by lazy { binding.attributeFooter }
        private val interactionButtonViewHolder by lazy { binding.attributeBtns }
        private val editControlViewHolder by lazy { binding.attributeEditControl }

        /**
         * When this is null, setRecyclerView leaves the list hidden.
         */
        private var itemsAdapter: AbstractAdapter<T>? = null
        private var closeListener: View.OnClickListener? = null
        private var clickableAdapter = false// Закрывать диалог по клику на элемент
        /**
         * When this is null, no key listener is installed on the dialog.
         */
        private var enterPressButtonId: Int? = null

        init {
            // A cancelable dialog can also be closed by back or an outside touch, and those paths
            // do not call closeListener.
            dialogBuilder.setView(binding.root)
            dialogBuilder.setCancelable(true)
        }

        /**
         * Подключает адаптер к списку диалога.
         * clickable: при true диалог закрывается по клику на элемент.
         * */
        fun setAdapter(adapter: AbstractAdapter<T>, clickable: Boolean = false): Builder<T> {
            // The adapter is only stored here and is attached in create(). A second call replaces
            // both the adapter and the flag.
            itemsAdapter = adapter
            clickableAdapter = clickable
            return this
        }

        /**
         * Добавление кнопок из списка InteractBtn
         */
        fun setInteractBtns(list: List<InteractBtn>): Builder<T> {
            // The container becomes visible at once, but the buttons are bound only in setFooter.
            // A later call to either overload replaces the list.
            interactionButtonViewHolder.visibility = View.VISIBLE
            listDlgBtn = list
            return this
        }

        /**
         * The id is matched against the button views that bindDialogBtns returns, so it has effect
         * only when buttons are set.
         */
        fun setOnEnterPressButtonId(id: Int?): Builder<T> {
            enterPressButtonId = id
            return this
        }

        /**
         * Показывает иконку закрытия диалога; по клику диалог закрывается
         * и вызывается clickListener.
         * */
        fun setCloseBtn(clickListener: View.OnClickListener? = null): Builder<T> {
            // With a null listener the icon still closes the dialog.
            closeBtn.visibility = View.VISIBLE
            closeListener = clickListener
            return this
        }

        fun setInteractBtns(vararg btns: InteractBtn): Builder<T> {
            interactionButtonViewHolder.visibility = View.VISIBLE
            // Calling with no arguments stores an empty, non-null list, so setFooter still runs
            // and removes the root's bottom padding.
            listDlgBtn = btns.toList()
            return this
        }

        /**
         * Returns Unit, so it cannot be chained, and it replaces the frame background immediately.
         */
        fun setContainerBackground(@DrawableRes i: Int) {
            frameLayoutDialog.background = AppCompatResources.getDrawable(context, i)
        }

        fun setEditControl(
            quantity: Int,
            isEditable: Boolean,
            plusEnabled: Boolean,
            minusEnabled: Boolean,
            plusListener: View.OnClickListener,
            minusListener: View.OnClickListener
        ): Builder<T> {
            // The control becomes visible, and all state and listeners are handed to the edit
            // control view.
            editControlViewHolder.visibility = View.VISIBLE
            editControlViewHolder.setEditControl(
                quantity,
                isEditable,
                plusEnabled,
                minusEnabled,
                plusListener,
                minusListener
            )
            return this
        }

        fun setImage(imageLoader: ImageLoader, imageUri: String?): Builder<T> {
            // The header image area is also made visible. The loader receives imageUri unchanged,
            // even null, with the carrot drawable as placeholder.
            image.visibility = View.VISIBLE
            headerImage.visibility = View.VISIBLE
            imageLoader.display(imageUri,
                image,
                R.drawable.ic_placeholder_carrot_80)
            return this
        }

        fun setImageWithTagCategory(imageLoader: ImageLoader, imageUri: String?, tags: List<TagChip>? = null): Builder<T> {
            // Null tags leave the chip group untouched. Tags are applied before the image is set.
            tags?.let { setTags(it) }
            return setImage(imageLoader, imageUri)
        }

        fun setTags(tags: List<TagChip>) {
            // The group is hidden first, so an empty list hides it. A non-empty list clears
            // earlier chips before adding the new ones.
            chipGroup.visibility = View.GONE
            if (tags.isNotEmpty()) {
                chipGroup.removeAllViews()
                TagChipUtils.addTags(chipGroup, chipGroup.context, tags)
                chipGroup.visibility = View.VISIBLE
            }
        }

        fun getActivity() = activity

        fun setTextHeader(textRes: Int): Builder<T> {
            // The string is resolved from the layout's context and then set with no style or color
            // override.
            val text = context.getString(textRes)
            setTextHeader(text)
            return this
        }

        fun setTextImage(text: String): Builder<T> {
            headerImageText.text = text
            headerImageText.visibility = View.VISIBLE
            // The image area is shown even when setImage is never called, so text can appear
            // without a picture.
            headerImage.visibility = View.VISIBLE
            return this
        }

        fun setTextSubHeader(textRes: Int): Builder<T> {
            val text = context.getString(textRes)
            setTextSubHeader(text)
            return this
        }

        private fun create(): ActionDialog {
            // The helpers below need this AlertDialog instance so their handlers can dismiss it.
            val d = dialogBuilder.create()
            //A. Кнопка закрытия
            setCloseListener(d)
            //A.1. RecyclerView
            setRecyclerView(d)
            //A.2. Footer: нижние кнопки и отступы
            setFooter(d)
            return ActionDialog(d, activity)
        }

        fun show(): ActionDialog {
            val dialog = create()
            dialog.show()
            return dialog
        }

        /**
         * The style is applied before the color, so an explicit colorRes, resolved through
         * getColorByAttr, overrides the style's color.
         */
        fun setTextHeader(text: String, styleRes: Int? = null, colorRes: Int? = null): Builder<T> {
            with(textHeader) {
                this.text = text
                visibility = View.VISIBLE

                styleRes?.let { setTextAppearance(this@Builder.context, it) }
                colorRes?.let { setTextColor(this@Builder.context.getColorByAttr(it)) }
            }

            return this
        }

        fun setTextSubHeader(textSpan: SpannableStringBuilder): Builder<T> {
            textSubHeader.text = textSpan
            textSubHeader.visibility = View.VISIBLE
            return this
        }

        /**
         * Behaves like the header variant: the style is applied first, then colorRes overrides its
         * color.
         */
        fun setTextSubHeader(text: String, styleRes: Int? = null, colorRes: Int? = null): Builder<T> {
            with(textSubHeader) {
                this.text = text
                visibility = View.VISIBLE

                styleRes?.let { setTextAppearance(this@Builder.context, it) }
                colorRes?.let { setTextColor(this@Builder.context.getColorByAttr(it)) }
            }

            return this
        }

        private fun setCloseListener(d: AlertDialog) {
            closeBtn.setOnClickListener {
                // The dialog is dismissed before the caller's listener runs, and the listener
                // receives the clicked icon view.
                d.dismiss()
                closeListener?.onClick(it)
            }
        }

        private fun setRecyclerView(d: AlertDialog) {
            if (itemsAdapter != null) {
                recyclerView.visibility = View.VISIBLE
                recyclerView.adapter = itemsAdapter
                // LinearLayoutManager's default is a vertical list.
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

                //По клику на элемент диалог закрывается
                if (clickableAdapter) itemsAdapter?.addItemClickListener(object : AbstractAdapter.ItemClickListener<T> {
                    // Registered on the caller's adapter only when clickable was true, and it only
                    // dismisses. Item handling stays with the caller's own listeners.
                    override fun onItemClicked(item: T) {
                        d.dismiss()
                    }
                })
            }
        }

        private fun setFooter(d: AlertDialog) {
            //B. Кнопки внизу диалогового окна
            if (listDlgBtn != null) {
                val activityFromBuilder = activity
                // Returns the bound button views, which are searched below for the Enter target.
                val queBtns = interactionButtonViewHolder.bindDialogBtns(listDlgBtn!!, activityFromBuilder.layoutInflater, d)

                //Убираем нижний отступ корневого контейнера
                rootView.setPadding(
                    rootView.paddingLeft,
                    rootView.paddingTop,
                    rootView.paddingRight,
                    0
                )

                //По Enter нажимается кнопка с заданным id
                val btnId = enterPressButtonId
                // If no returned button has this id, no key listener is set and Enter keeps its
                // default behavior.
                if (btnId != null) {
                    queBtns
                        .find { it.id == btnId }
                        ?.let { btn ->
                            d.setOnKeyListener { _, keyCode, event ->
                                when (keyCode) {
                                    // Enter is consumed on both down and up, so one press clicks
                                    // once. Other keys return false and keep their usual handling,
                                    // such as back.
                                    KeyEvent.KEYCODE_ENTER -> {
                                        if (event.action == KeyEvent.ACTION_UP) {
                                            // Posting runs the click after the key event has been
                                            // handled, not inside the listener.
                                            rootView.post { btn.performClick() }
                                        }
                                        true
                                    }
                                    else -> false
                                }
                            }
                        }
                }
            }

            // Posting waits for layout so footer.height is measured. For example, a footer 120 px
            // tall gives the header 120 px of bottom padding. This runs even when no buttons were
            // set.
            footer.post {
                header.setPadding(
                    header.paddingLeft,
                    header.paddingTop,
                    header.paddingRight,
                    footer.height
                )
            }
        }
    }
}
