/*
 * Builds demo screens for shared UI components, picking one screen from the enum stored in the
 * fragment's arguments. create() stores that enum; onCreateView inflates the binding and caches
 * its views; onActivityCreated, which the fragment lifecycle calls after onCreateView, then fills
 * the items list through the create*Delegate helpers or wires up buttons and dialogs. At the end,
 * onActivityCreated hands a copy of the list to the delegate-based adapter. On the dialog screens
 * the selection lives in the checkbox or radio models held in items. The bottom action button
 * reads those models on each click to decide what the dialog builder receives.
 */
package app.obvorio.featuredemoui.presentation.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.obvorio.coreui.adapter.item.DialogItemField
import app.obvorio.coreui.holder.HiveStatusLogViewHolder
import app.obvorio.coreui.holder.InformerFieldViewHolder
import app.obvorio.coreui.models.StatusLogViewItem
import app.obvorio.coreui.presentation.adapter.DialogItemAdapter
import app.obvorio.coreui.presentation.dialog.ActionDialog
import app.obvorio.coreui.presentation.dialog.EventDialog
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.utils.extentions.setRobotoError
import app.obvorio.coreui.utils.imageloader.PicassoImageLoader
import app.obvorio.coreui.view.HiveActionButtonView
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featuredemoui.R
import app.obvorio.featuredemoui.databinding.FragmentDemoUiBinding
import app.obvorio.featuredemoui.presentation.activity.DemoUiActivity
import app.obvorio.featuredemoui.presentation.adapter.DemoUiPageAdapter
import app.obvorio.featuredemoui.presentation.adapterdelegate.DelegatesManager
import app.obvorio.featuredemoui.presentation.adapterdelegate.DiffAdapter
import app.obvorio.featuredemoui.presentation.adapterdelegate.ListItem
import app.obvorio.featuredemoui.presentation.delegates.CheckboxDelegate
import app.obvorio.featuredemoui.presentation.delegates.CommentDelegate
import app.obvorio.featuredemoui.presentation.delegates.InformerDelegate
import app.obvorio.featuredemoui.presentation.delegates.InstructionDelegate
import app.obvorio.featuredemoui.presentation.delegates.NotificationDelegate
import app.obvorio.featuredemoui.presentation.delegates.OrderListItemDelegate
import app.obvorio.featuredemoui.presentation.delegates.OrderTaskDelegate
import app.obvorio.featuredemoui.presentation.delegates.RadioButtonDelegate
import app.obvorio.featuredemoui.presentation.delegates.RadioEditDelegate
import app.obvorio.featuredemoui.presentation.delegates.StatusLogDelegate
import app.obvorio.featuredemoui.presentation.delegates.TextFieldDelegate
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Fragment whose content depends entirely on the screen type passed through create(); one class
 * serves every demo page by switching on that value in onActivityCreated.
 */
class DemoOrderTaskFragment : Fragment() {

    /**
     * One loader instance is shared by every order task model and by the dialog image header and
     * list icons, so all remote images go through the same loader.
     */
    private val imageLoader = PicassoImageLoader()
    /**
     * A single remote image address is reused for order task photos, the dialog header image and
     * the dialog list icons.
     */
    private val imageUrl =
        "https://images.spasibovsem.ru/catalog/original/moloko-veselyj-molochnik-25-otzyvy-1368197725.jpg"
    /**
     * Every model type placed in items needs its delegate registered here. The eleven delegates
     * match the eleven create*Delegate helpers below, so any new model type also needs a new
     * addDelegate call.
     */
    private val adapter = DiffAdapter(
        DelegatesManager()
            .addDelegate(OrderListItemDelegate())
            .addDelegate(OrderTaskDelegate())
            .addDelegate(InstructionDelegate())
            .addDelegate(RadioEditDelegate())
            .addDelegate(InformerDelegate())
            .addDelegate(CommentDelegate())
            .addDelegate(TextFieldDelegate())
            .addDelegate(CheckboxDelegate())
            .addDelegate(RadioButtonDelegate())
            .addDelegate(StatusLogDelegate())
            .addDelegate(NotificationDelegate())
    )
    /**
     * This is the fragment's working list and the source of truth for selection state on the
     * dialog screens. The adapter gets a separate copy in onActivityCreated, but click handlers
     * read and mutate the models held here.
     */
    private val items = mutableListOf<ListItem>()
    /**
     * These three view references are assigned in onCreateView from the binding. Reading them
     * earlier throws, which is why they are only touched from onActivityCreated and the click
     * handlers.
     */
    private lateinit var interactionButtonViewHolder: HiveInteractButtonView
    private lateinit var actionButtonViewHolder: HiveActionButtonView
    private lateinit var inputFields: View
    /**
     * Inflated in onCreateView. Click handlers and posted runnables also reach the recycler view
     * and root through it.
     */
    lateinit var binding: FragmentDemoUiBinding

    companion object {

        /**
         * Argument key under which create() stores the screen enum and getScreenType() reads it
         * back.
         */
        const val EXTRAS_DEMO_SCREEN = "EXTRAS_DEMO_SCREEN"
        /**
         * Stub deadline for order list models, converted to milliseconds in
         * createOrderListDelegate (20 minutes gives 1,200,000 ms).
         */
        private const val STUB_SLA_MINUTES = 20L
        /**
         * Delay in milliseconds (two seconds) used for the fake action-button progress and for
         * auto-dismissing the loading dialog.
         */
        private const val DELAY = 2000L
        /**
         * The screen enum is put in the arguments bundle as a Serializable, which works because
         * Kotlin enums are Java enums. The fragment can then read its screen type again after the
         * system recreates it.
         */
        fun create(demoUiScreen: DemoUiPageAdapter.DemoUiScreen) = DemoOrderTaskFragment().apply {
            arguments = Bundle().also {
                it.putSerializable(EXTRAS_DEMO_SCREEN, demoUiScreen)
            }
        }
    }

    /**
     * Returns null when arguments are absent or hold something other than the screen enum.
     * onActivityCreated then hits its empty else branch, leaving the list empty and no buttons
     * shown.
     */
    private fun getScreenType(): DemoUiPageAdapter.DemoUiScreen? {
        return when (val data = arguments?.getSerializable(EXTRAS_DEMO_SCREEN)) {
            is DemoUiPageAdapter.DemoUiScreen -> data
            else -> null
        }
    }

    /**
     * Every parameter has a default, so each demo row overrides just the one flag it shows off,
     * such as expired = true or isTypeUnpack = true.
     */
    private fun createOrderListDelegate(
        hasContent: Boolean = true,
        isCreationStateSuccessful: Boolean = true,
        itemsAmount: Int = 10,
        isTypeUnpack: Boolean = false,
        destination: String = "Садовая 12, кв 45",
        expired: Boolean = false
    ): OrderListItemDelegate.Model {
        // Each call gets a fresh random id, so two models built with the same arguments still
        // differ. The creation date is the current time, and the deadline is always the stub SLA
        // in milliseconds.
        return OrderListItemDelegate.Model(
            id = UUID.randomUUID().toString(),
            hasContent = hasContent,
            isCreationStateSuccessful = isCreationStateSuccessful,
            itemsAmount = itemsAmount,
            isTypeUnpack = isTypeUnpack,
            destination = destination,
            orderCreationDate = Date(),
            expired = expired,
            deadlineTimeMillis = TimeUnit.MINUTES.toMillis(STUB_SLA_MINUTES)
        )
    }

    /**
     * With the defaults, 5 of 10 units are collected. DEMO_ORDER_TASK passes 10 and 10 for the
     * fully collected row and flips swipeable and editable for the others.
     */
    private fun createOrderTaskDelegate(
        name: String = "Напиток кокосовый Joya ультрапастеризованный, 0,9%",
        quantityExpected: Int = 10,
        quantityActual: Int = 5,
        swipeable: Boolean = false,
        editable: Boolean = false,
        photo: String = imageUrl
    ): OrderTaskDelegate.Model {
        // The shared imageLoader is handed to each model, so the row can load its photo URL
        // itself.
        return OrderTaskDelegate.Model(
            id = UUID.randomUUID().toString(),
            name = name,
            quantityExpected = quantityExpected,
            quantityActual = quantityActual,
            swipeable = swipeable,
            editable = editable,
            imageLoader = imageLoader,
            photo = photo
        )
    }

    /**
     * Only the instruction text varies; the id is random as in the other helpers.
     */
    private fun createInstructionDelegate(name: String = "Положить листовку"): InstructionDelegate.Model {
        return InstructionDelegate.Model(
            id = UUID.randomUUID().toString(),
            comment = name
        )
    }

    /**
     * Builds a comment model with a fresh random id around the given text.
     */
    private fun createCommentDelegate(text: String = "Комментарий"): CommentDelegate.Model {
        return CommentDelegate.Model(
            id = UUID.randomUUID().toString(),
            comment = text
        )
    }

    /**
     * The defaults, including the hint string resource and the two integers, are passed to the
     * model unchanged. DEMO_COMMON calls this helper with no arguments.
     */
    private fun createRadioEditDelegate(
        text: String = "Другая причина",
        hintRes: Int = R.string.order_cancellation_custom,
        value: Int = 1,
        inputValue: Int = 3,
        isNeedInput: Boolean = true,
        comment: String = ""
    ): RadioEditDelegate.Model {
        return RadioEditDelegate.Model(
            id = UUID.randomUUID().toString(),
            text = text,
            hintRes = hintRes,
            value = value,
            inputValue = inputValue,
            isNeedInput = isNeedInput,
            comment = comment
        )
    }

    /**
     * The pair carries the main text first and an optional description second; a null second
     * element gives a single-text informer. The background has no default and must always be
     * supplied.
     */
    private fun createInformerDelegate(
        texts: Pair<String, String?>,
        @DrawableRes iconRes: Int? = null,
        arrowVisibility: Boolean = false,
        closeBtnVisibility: Boolean = false,
        closeClickCallback: InformerFieldViewHolder.ItemCloseClickCallback? = null,
        isInteractive: Boolean? = null,
        @DrawableRes background: Int
    ): InformerDelegate.Model {
        // bgUrl is always null here, so informers are styled only by the background drawable and
        // the optional icon.
        return InformerDelegate.Model(
            id = UUID.randomUUID().toString(),
            text = texts.first,
            descriptionText = texts.second,
            bgUrl = null,
            iconRes = iconRes,
            arrowVisibility = arrowVisibility,
            closeBtnVisibility = closeBtnVisibility,
            itemCloseClickCallback = closeClickCallback,
            isInteractive = isInteractive,
            background = background
        )
    }

    /**
     * Both fields are nullable. Most screens pass only a header and use this model as a section
     * title above the demo row that follows.
     */
    private fun createTextFieldDelegate(text: String? = null, header: String? = null): TextFieldDelegate.Model {
        return TextFieldDelegate.Model(
            id = UUID.randomUUID().toString(),
            text = text,
            header = header
        )
    }

    /**
     * The details text and log entries are optional. The background is fixed to the instruction
     * drawable whatever the caller passes.
     */
    private fun createStatusLogDelegate(
        statusTitle: String,
        statusDetails: SpannableStringBuilder? = null,
        logItems: List<StatusLogViewItem>? = null,
        itemClickCallback: HiveStatusLogViewHolder.ItemClickCallback? = null
    ): StatusLogDelegate.Model {
        return StatusLogDelegate.Model(
            id = UUID.randomUUID().toString(),
            statusTitle = statusTitle,
            statusDetails = statusDetails,
            logItems = logItems,
            itemClickCallback = itemClickCallback,
            background = R.drawable.informer_instruction_background
        )
    }

    /**
     * listId is an index into DemoDialogType.values() and must lie within its range or the lookup
     * throws. It is stored as a string and parsed back in initDemoDialog. For example, 0 maps to
     * DEMO_HEADER_TEXT, the only entry that starts checked, and 3 maps to DEMO_SUBHEADER, which
     * starts unchecked.
     */
    private fun createCheckboxDelegate(listId: Int): CheckboxDelegate.Model {
        return CheckboxDelegate.Model(
            listId = listId.toString(),
            title = DemoDialogType.values()[listId].value,
            isChecked = DemoDialogType.values()[listId] == DemoDialogType.DEMO_HEADER_TEXT
        )
    }

    /**
     * listId indexes DemoEventDialogType.values() as in createCheckboxDelegate. Only
     * DEMO_EVENT_DIALOG_ALERT (index 2) starts checked, so exactly one option is selected from the
     * start.
     */
    private fun createRadioButtonDelegate(listId: Int): RadioButtonDelegate.Model {
        return RadioButtonDelegate.Model(
            listId.toString(),
            DemoEventDialogType.values()[listId].value,
            DemoEventDialogType.values()[listId] == DemoEventDialogType.DEMO_EVENT_DIALOG_ALERT,
            View.OnClickListener {
                // Only the clicked radio button stays checked
                val updatedItems = items.map { item ->
                    if (item is RadioButtonDelegate.Model) {
                        // The model objects are mutated in place. Clicking index 1 sets isChecked
                        // true on the model whose listId is "1" and false on every other radio
                        // model, while non-radio items pass through untouched.
                        item.isChecked = item.listId == listId.toString()
                    }
                    item
                }
                // The mapped list holds the same instances in the same order, so clearing and
                // refilling keeps items consistent with what the click handlers will read next.
                items.clear()
                items.addAll(updatedItems)
                // This forces a full rebind so every row picks up its new isChecked value, since
                // the diff-based setItems path is not used here.
                adapter.notifyDataSetChanged()
            }
        )
    }

    private fun createNotificationDelegate(
        headerText: String?,
        descriptionText: String?,
        counterText: String?,
        @DrawableRes background: Int
    ): NotificationDelegate.Model {
        return NotificationDelegate.Model(
            id = UUID.randomUUID().toString(),
            headerText = headerText,
            descriptionText = descriptionText,
            counterText = counterText,
            background = background
        )
    }

    /**
     * Shows the action button and makes each click build a fresh ActionDialog from whichever
     * checkbox models in items are checked at that moment.
     */
    private fun initDemoDialog() {
        actionButtonViewHolder.isVisible = true
        actionButtonViewHolder.setNextBtn(
            {
                activity?.let { activity ->
                    val builder = ActionDialog.Builder(activity)
                    // items follow enum declaration order, so builder methods run in that order.
                    // Header text comes before the image, and the subheader comes after the close
                    // button. If nothing is checked, an empty builder is shown.
                    items.forEach { item ->
                        if (item is CheckboxDelegate.Model && item.isChecked) {
                            // The stored string id is parsed back into an index of the same enum
                            // that produced it, so reordering the enum constants stays consistent
                            // on both sides.
                            when (DemoDialogType.values()[item.listId.toInt()]) {
                                DemoDialogType.DEMO_HEADER_TEXT -> builder.setTextHeader(R.string.picking_barcode_choosing_item_dialog_title)
                                DemoDialogType.DEMO_SUBHEADER -> builder.setTextSubHeader(R.string.picking_barcode_start_scanning_dialog_title)
                                DemoDialogType.DEMO_HEADER_IMAGE -> builder.setImage(imageLoader, imageUrl)
                                DemoDialogType.DEMO_CLOSE -> builder.setCloseBtn()
                                DemoDialogType.DEMO_INTERACT_BUTTON -> builder.setInteractBtns(
                                    listOf(
                                        HiveInteractButtonView.InteractBtn(
                                            textRes = R.string.order_cancellation_action,
                                            colorAttr = R.attr.errorColor
                                        ),
                                    )
                                )

                                DemoDialogType.DEMO_TEXT -> {
                                    // This local adapter shadows the fragment's list adapter
                                    // inside this branch. It only feeds the dialog's own list.
                                    val adapter = DialogItemAdapter(imageLoader)
                                    adapter.replace(
                                        listOf(
                                            DialogItemField(
                                                DialogItemField.DialogViewType.VIEW_DIALOG_TEXT,
                                                DialogItemAdapter.DialogModelItem(
                                                    text = "\"Многострочный комментарий. Многострочный комментарий.\n" +
                                                            "Многострочный комментарий. Многострочный комментарий.\n" +
                                                            "\"Многострочный комментарий. Многострочный комментарий.\n" +
                                                            "Многострочный комментарий. Многострочный комментарий."
                                                )
                                            )
                                        )
                                    )
                                    builder.setAdapter(adapter)
                                }

                                DemoDialogType.DEMO_LIST -> {
                                    val adapter = DialogItemAdapter(imageLoader)
                                    val item = DialogItemField(
                                        DialogItemField.DialogViewType.VIEW_DIALOG_ITEM,
                                        DialogItemAdapter.DialogModelItem(
                                            text = "Многострочный текст. Многострочный текст. Многострочный текст.",
                                            icon = imageUrl
                                        )
                                    )
                                    // The same DialogItemField instance is placed five times,
                                    // giving five identical rows.
                                    adapter.replace(
                                        listOf(
                                            item, item, item, item, item
                                        )
                                    )
                                    builder.setAdapter(adapter)
                                }

                                // The minus and plus callbacks are empty, so the controller shows
                                // a starting value of 10 without reacting to taps here.
                                DemoDialogType.DEMO_CONTROLLER -> builder.setEditControl(
                                    initValue = 10,
                                    isMinusAvailable = true,
                                    isPlusAvailable = true,
                                    isEnabled = true,
                                    onMinusClick = {},
                                    onPlusClick = {}
                                )
                            }
                        }
                    }
                    // show() is reached only when the fragment is attached to an activity, because
                    // the whole block sits inside activity?.let.
                    builder.show()
                }
            },
            btnTextRes = R.string.login_env_save,
            prevVisibility = false
        )
        // Posting defers the read until after layout, when the button's height is measured rather
        // than 0. That height becomes the list's bottom padding, keeping the other paddings
        // unchanged.
        actionButtonViewHolder.post {
            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                actionButtonViewHolder.height
            )
        }
    }

    /**
     * Works like initDemoDialog but builds an EventDialog. Because the radio models allow a single
     * selection, one event type branch runs per click.
     */
    private fun initDemoEventDialog() {
        actionButtonViewHolder.isVisible = true
        actionButtonViewHolder.setNextBtn(
            {
                activity?.let { activity ->
                    val builder = EventDialog.Builder(activity)
                    // Only the checked radio model contributes; the starting selection is the
                    // alert entry set by createRadioButtonDelegate.
                    items.forEach { item ->
                        if (item is RadioButtonDelegate.Model && item.isChecked) {
                            // Each branch sets an event type and a header. Alert, cancel and error
                            // also set a subheader and one interact button, while success adds a
                            // close button instead.
                            when (DemoEventDialogType.values()[item.listId.toInt()]) {
                                DemoEventDialogType.DEMO_EVENT_DIALOG_ALERT ->  {
                                    builder.setEventType(EventDialog.EventType.ALERT)
                                    builder.setTextHeader(R.string.error_action_not_available)
                                    builder.setTextSubHeader(R.string.error_failed_to_load_data)
                                    builder.setInteractBtns(
                                        listOf(
                                            HiveInteractButtonView.InteractBtn(
                                                textRes = R.string.dialog_event_alert
                                            ),
                                        )
                                    )
                                }
                                DemoEventDialogType.DEMO_EVENT_DIALOG_SUCCESS ->  {
                                    builder.setEventType(EventDialog.EventType.SUCCESS)
                                    builder.setCloseBtn()
                                    builder.setTextHeader(R.string.order_edit_ready)
                                }
                                DemoEventDialogType.DEMO_EVENT_DIALOG_CANCEL ->  {
                                    builder.setEventType(EventDialog.EventType.CANCEL)
                                    builder.setTextHeader(R.string.order_cancellation_dialog_done)
                                    builder.setTextSubHeader(R.string.order_cancellation_dialog_done_subheader)
                                    builder.setInteractBtns(
                                        listOf(
                                            HiveInteractButtonView.InteractBtn(
                                                textRes = R.string.order_cancellation_dialog_btn
                                            ),
                                        )
                                    )
                                }
                                DemoEventDialogType.DEMO_EVENT_DIALOG_ERROR ->  {
                                    builder.setEventType(EventDialog.EventType.ERROR)
                                    builder.setTextHeader(R.string.error_action_not_available)
                                    builder.setTextSubHeader(R.string.error_failed_to_load_data)
                                    builder.setInteractBtns(
                                        listOf(
                                            HiveInteractButtonView.InteractBtn(
                                                textRes = R.string.dialog_event_alert
                                            ),
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // The dialog is rebuilt from the current selection on every click, so changing
                    // the radio choice affects the next dialog only.
                    builder.show()
                }
            },
            btnTextRes = R.string.login_env_save,
            prevVisibility = false
        )
        // Same deferred padding step as in initDemoDialog, so the last rows get space equal to the
        // action button's height.
        actionButtonViewHolder.post {
            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                actionButtonViewHolder.height
            )
        }
    }

    /**
     * Runs after onCreateView, so the lateinit views and binding are already assigned. It fills
     * items or configures buttons according to the screen type, then pushes the result to the
     * adapter once at the end.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clearing first means a repeat call rebuilds the list instead of appending duplicates to
        // the previous contents.
        items.clear()
        when (getScreenType()) {
            // Header rows alternate with order list models, each showing one non-default flag:
            // failed creation, unpack type or expired.
            DemoUiPageAdapter.DemoUiScreen.DEMO_ORDER_LIST -> {
                items.addAll(
                    listOf(
                        createTextFieldDelegate(header = "Задача в списке"),
                        createOrderListDelegate(),
                        createTextFieldDelegate(header = "Ошбика в задаче"),
                        createOrderListDelegate(isCreationStateSuccessful = false),
                        createTextFieldDelegate(header = "Задача на разборку"),
                        createOrderListDelegate(isTypeUnpack = true),
                        createTextFieldDelegate(header = "Просроченная задача"),
                        createOrderListDelegate(expired = true)
                    )
                )
            }

            // Same header-then-row pattern for order task models, varying swipe, edit and
            // collected quantities.
            DemoUiPageAdapter.DemoUiScreen.DEMO_ORDER_TASK -> {
                items.addAll(
                    listOf(
                        createTextFieldDelegate(header = "Позиция в задаче"),
                        createOrderTaskDelegate(),
                        createTextFieldDelegate(header = "Редактируемая свайпом позиция"),
                        createOrderTaskDelegate(swipeable = true),
                        createTextFieldDelegate(header = "Собранная позиция"),
                        createOrderTaskDelegate(quantityActual = 10, quantityExpected = 10, swipeable = true),
                        createTextFieldDelegate(header = "Редактируемое колличество"),
                        createOrderTaskDelegate(editable = true, swipeable = true)
                    )
                )
            }

            // Mixes a status log with five timed entries, a comment, a header with body text, a
            // radio-with-input row and an instruction.
            DemoUiPageAdapter.DemoUiScreen.DEMO_COMMON -> {
                items.addAll(
                    listOf(
                        createTextFieldDelegate(header = "Компонент статус-лог"),
                        createStatusLogDelegate(
                            "Статус", SpannableStringBuilder("Собирается"), listOf(
                                StatusLogViewItem("12:04", "Собран в дарксторе, Иван\u00a0Петров"),
                                StatusLogViewItem("12:01", "Подтверждён клиентом"),
                                StatusLogViewItem("11:43", "Принят в дарксторе, Олег\u00a0Смирнов"),
                                StatusLogViewItem("11:23", "Доставлен в даркстор, Павел\u00a0Кузнецов"),
                                StatusLogViewItem("10:54", "Собран, Павел Сборщик"),
                            )
                        ),
                        createCommentDelegate(
                            "Многострочный комментарий. Многострочный комментарий."
                        ),
                        createTextFieldDelegate(
                            header = "Заголовок",
                            text = "Многострочный текст. Многострочный текст. Многострочный текст. "
                        ),
                        createTextFieldDelegate(header = "Радио-кнопка с инпут полем"),
                        createRadioEditDelegate(),
                        createTextFieldDelegate(header = "Инструкция"),
                        createInstructionDelegate()
                    )
                )
            }

            // Shows informers on two backgrounds with combinations of icon, arrow, close button
            // and description, then three notifications. One notification has all texts null, so
            // it exercises the empty case.
            DemoUiPageAdapter.DemoUiScreen.DEMO_INFORMERS -> {
                items.addAll(
                    listOf(
                        createInformerDelegate(
                            "Временное сообщение, которое можно\u00a0закрыть." to null,
                            arrowVisibility = false,
                            closeBtnVisibility = true,
                            closeClickCallback = object : InformerFieldViewHolder.ItemCloseClickCallback {
                                // The close callback only shows a toast; the informer stays in
                                // items and in the list.
                                override fun onCloseClicked(itemId: String?) {
                                    Toast.makeText(context, "Нажатие на закрытие информера", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            },
                            background = R.drawable.informer_message_background
                        ),
                        createInformerDelegate(
                            "Статичное сообщение." to null,
                            background = R.drawable.informer_message_background
                        ),
                        createInformerDelegate(
                            "Интерактивный информер." to "Больше текста, описывающего баннер.",
                            arrowVisibility = true,
                            isInteractive = true,
                            background = R.drawable.informer_message_background
                        ),
                        createInformerDelegate(
                            "Кастомное изображение." to "Больше текста который должен описывать интерактивный баннер.",
                            isInteractive = true,
                            arrowVisibility = true,
                            iconRes = R.drawable.ic_age_18_sign,
                            background = R.drawable.informer_message_background
                        ),
                        createInformerDelegate(
                            "Статичное сообщение без изображения." to null,
                            arrowVisibility = false,
                            closeBtnVisibility = true,
                            closeClickCallback = object : InformerFieldViewHolder.ItemCloseClickCallback {
                                override fun onCloseClicked(itemId: String?) {
                                    Toast.makeText(context, "Нажатие на закрытие информера", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            },
                            background = R.drawable.informer_instruction_background
                        ),
                        createInformerDelegate(
                            "Одна строка." to null,
                            iconRes = R.drawable.ic_placeholder_carrot_80,
                            background = R.drawable.informer_instruction_background
                        ),
                        createInformerDelegate(
                            "Двухстрочное сообщение с изображением." to null,
                            iconRes = R.drawable.ic_placeholder_carrot_80,
                            background = R.drawable.informer_instruction_background
                        ),
                        createInformerDelegate(
                            "Статичное сообщение с изображением и стрелкой." to "Больше текста который должен описывать интерактивный баннер.",
                            iconRes = R.drawable.ic_placeholder_carrot_80,
                            arrowVisibility = true,
                            isInteractive = true,
                            background = R.drawable.informer_instruction_background
                        ),
                        createNotificationDelegate(
                            "Подошла ваша очередь",
                            "Время брать заказ",
                            "1",
                            background = R.drawable.notification_background_primary
                        ),
                        createNotificationDelegate(
                            null,
                            null,
                            null,
                            background = R.drawable.notification_background_gradient
                        ),
                        createNotificationDelegate(
                            null,
                            "Вы не в очереди",
                            null,
                            background = R.drawable.notification_background_empty
                        )
                    )
                )
            }

            DemoUiPageAdapter.DemoUiScreen.DEMO_DIALOGS -> {
                // The counter equals the loop index, so the checkboxes get ids 0 up to the enum
                // size minus 1, matching what createCheckboxDelegate expects.
                var id = 0
                DemoDialogType.values().forEach { _ ->
                    items.add(createCheckboxDelegate(id))
                    id++
                }
                // This runs after the checkboxes are in items, but the click handler reads items
                // only when pressed, so the selection it sees is current.
                initDemoDialog()
            }

            DemoUiPageAdapter.DemoUiScreen.DEMO_EVENT_DIALOGS -> {
                var id = 0
                // The same index counting is used for the event dialog radio buttons.
                DemoEventDialogType.values().forEach { _ ->
                    items.add(createRadioButtonDelegate(id))
                    id++
                }
                initDemoEventDialog()
            }

            DemoUiPageAdapter.DemoUiScreen.DEMO_INTERACTION_BUTTON -> {
                // No list items are added on this screen; the interact button view is shown and
                // bound with three buttons. The last one uses the error color for both text and
                // icon.
                interactionButtonViewHolder.isVisible = true
                // The buttons are bound only when the fragment has an activity to supply the
                // inflater; otherwise the view stays visible but empty.
                activity?.layoutInflater?.let { inflater ->
                    interactionButtonViewHolder
                        .bindInteractBtns(
                            listOf(
                                HiveInteractButtonView.InteractBtn(
                                    textRes = R.string.order_info_label_interact,
                                    iconRes = R.drawable.ic_edit
                                ),
                                HiveInteractButtonView.InteractBtn(
                                    textRes = R.string.order_info_interact_support,
                                    iconRes = R.drawable.ic_message_24dp
                                ),
                                HiveInteractButtonView.InteractBtn(
                                    textRes = R.string.order_cancellation_interact,
                                    iconRes = R.drawable.ic_close_24dp,
                                    colorAttr = R.attr.errorColor,
                                    iconColorAttr = R.attr.errorColor
                                )
                            ),
                            inflater
                        )
                }
            }

            DemoUiPageAdapter.DemoUiScreen.DEMO_ACTION_BUTTON -> {
                actionButtonViewHolder.isVisible = true
                // The click fakes a slow action by showing progress for DELAY and then advancing a
                // small state machine on prevVisibility.
                actionButtonViewHolder.setNextBtn(
                    {
                        with(actionButtonViewHolder) {
                            // Progress turns off after two seconds through a runnable posted on
                            // the root view rather than on the button.
                            setProgress(true)
                            binding.root.postDelayed(
                                {
                                    setProgress(false)
                                    // Starting from false, the first click shows the previous
                                    // button. The second click hides it again and disables the
                                    // main button, so no further clicks are possible.
                                    if (prevVisibility) {
                                        prevVisibility = false
                                        setEnabledBtn(false)
                                    } else if (!prevVisibility) {
                                        prevVisibility = true
                                    }
                                },
                                DELAY
                            )
                        }
                    },
                    btnTextRes = R.string.picking_button_state_start,
                    prevVisibility = false
                )
            }

            DemoUiPageAdapter.DemoUiScreen.DEMO_INPUT_FIELDS -> {
                // The input field container is shown with nested scrolling enabled, and the
                // password field is put into the error state right away to show its error styling.
                inputFields.isNestedScrollingEnabled = true
                inputFields.isVisible = true
                with(binding.passwordInput) {
                    isErrorEnabled = true
                    // The error text comes from a string resource and is applied through the
                    // shared Roboto error extension.
                    setRobotoError(getString(R.string.error_login_or_password_incorrect))
                }
            }

            DemoUiPageAdapter.DemoUiScreen.DEMO_LOADING -> {
                with(binding.btnAction) {
                    isVisible = true
                    text = "Show Loading"
                    // Each click opens a new progress dialog and schedules its own dismissal, so
                    // rapid clicks stack dialogs that close one by one.
                    setOnClickListener {
                        activity?.let { activity ->
                            val dialog = ProgressDialog.Builder(activity)
                                .show()
                            // The dismiss runs DELAY milliseconds later through a runnable posted
                            // on the root view.
                            binding.root.postDelayed({ dialog.dismiss() }, DELAY)
                        }
                    }
                }
            }

            DemoUiPageAdapter.DemoUiScreen.DEMO_SNACKBAR -> {
                with(binding.btnAction) {
                    isVisible = true
                    text = "Show snackbar"
                    setOnClickListener {
                        // The snackbar is delegated to the hosting activity. The click does
                        // nothing while the fragment is detached.
                        if (activity != null) {
                            (activity as DemoUiActivity).showSnackbar()
                        }
                    }
                }
            }

            else -> {}
        }
        // A copy is passed, so later structural changes to items do not change the adapter's list.
        // The models themselves are shared, which lets the radio handler's in-place edits show
        // after notifyDataSetChanged.
        adapter.setItems(ArrayList(items))
    }

    /**
     * Inflates without a parent container. It sets up the list with the field adapter and a
     * vertical linear layout, and caches the three views that onActivityCreated configures.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDemoUiBinding.inflate(inflater)
        with(binding.recyclerView) {
            // The qualified this is needed because inside with(recyclerView) the bare name adapter
            // refers to the RecyclerView's own property.
            adapter = this@DemoOrderTaskFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
        // These views stay hidden until a matching screen branch sets them visible.
        interactionButtonViewHolder = binding.interactionButton
        actionButtonViewHolder = binding.actionButton
        inputFields = binding.inputFields
        return binding.root
    }

    /**
     * Constant order matters: ordinals are the checkbox ids, and the checked options reach the
     * ActionDialog builder in this order. Each value is the label shown next to its checkbox.
     */
    enum class DemoDialogType(val value: String) {
        DEMO_HEADER_TEXT("Заголовок"),
        DEMO_HEADER_IMAGE("Хидер с картинкой"),
        DEMO_CLOSE("Кнопка закрыть"),
        DEMO_SUBHEADER("Сабхидер"),
        DEMO_TEXT("Текст"),
        DEMO_LIST("Список"),
        DEMO_CONTROLLER("Контроллер"),
        DEMO_INTERACT_BUTTON("Кнопка действия")
    }

    /**
     * Ordinals are the radio ids, so index 2 is the alert entry preselected by
     * createRadioButtonDelegate. Each value is the radio button's label.
     */
    enum class DemoEventDialogType(val value: String) {
        DEMO_EVENT_DIALOG_SUCCESS("Success Event"),
        DEMO_EVENT_DIALOG_CANCEL("Cancel Event"),
        DEMO_EVENT_DIALOG_ALERT("Alert Event"),
        DEMO_EVENT_DIALOG_ERROR("Error Event")
    }

}
