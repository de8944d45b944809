/*
 * Shows one of several UI component showcases, picked by a screen enum that create stores in the
 * fragment arguments. onCreateView inflates the layout, attaches a delegate-driven DiffAdapter to
 * the RecyclerView and caches the button and input views. onViewCreated reads the screen type and
 * does one of two things: it fills the shared items list from the create helpers, or it reveals
 * and configures a single view. It then passes a copy of items to the adapter. On the two dialog
 * screens, the checkbox or radio rows in items also act as settings: the action button's click
 * handler scans items at click time and builds an ActionDialog or EventDialog from the checked
 * entries. Enum ordinals serve as list ids, so a row's listId maps back to its enum entry.
 */
package ru.calvotor.darkstore.featuredemoui.presentation.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.picasso.Picasso
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.adapter.item.DialogItemField
import ru.calvotor.darkstore.coreui.holder.HiveStatusLogViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerFieldViewHolder
import ru.calvotor.darkstore.coreui.models.StatusLogViewItem
import ru.calvotor.darkstore.coreui.presentation.adapter.DialogItemAdapter
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.extentions.setRobotoError
import ru.calvotor.darkstore.coreui.utils.imageloader.PicassoImageLoader
import ru.calvotor.darkstore.coreui.view.HiveActionButtonView
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_demo_ui.databinding.FragmentDemoUiBinding
import ru.calvotor.darkstore.featuredemoui.presentation.activity.DemoUiActivity
import ru.calvotor.darkstore.featuredemoui.presentation.adapter.DemoUiPageAdapter
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.DelegatesManager
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.DiffAdapter
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.ListItem
import ru.calvotor.darkstore.featuredemoui.presentation.delegates.CheckboxDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.delegates.CommentDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.delegates.InformerDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.delegates.InstructionDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.delegates.NotificationDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.delegates.OrderListItemDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.delegates.OrderTaskDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.delegates.RadioButtonDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.delegates.RadioEditDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.delegates.StatusLogDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.delegates.TextFieldDelegate

/**
 * Instances should come from create so that the arguments carry the screen type. Without them
 * getScreenType returns null, only the else branch runs, and the list stays empty.
 */
class DemoOrderTaskFragment : Fragment() {

    /**
     * Public lateinit set in onCreateView. Reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDemoUiBinding
    /**
     * Cached from the binding in onCreateView. onViewCreated sets it visible only on the
     * interaction-button screen.
     */
    private lateinit var interactionButtonViewHolder: HiveInteractButtonView
    /**
     * Cached from the binding. It is made visible on the action-button screen and on both dialog
     * screens, where its next button opens the dialog.
     */
    private lateinit var actionButtonViewHolder: HiveActionButtonView
    /**
     * Cached input-field container. It is shown and given nested scrolling only on the
     * input-fields screen.
     */
    private lateinit var inputFields: View

    /**
     * One loader is shared by every order-task model and by the dialog item adapters built in
     * initDemoDialog.
     */
    private val imageLoader = PicassoImageLoader(Picasso.get())

    /**
     * The same remote image serves as the default product photo, as the dialog header image and as
     * the picture in the dialog list items.
     */
    private val imageUrl =
        "https://images.spasibovsem.ru/catalog/original/moloko-veselyj-molochnik-25-otzyvy-1368197725.jpg"

    /**
     * Fragment-owned source list. The dialog click handlers read it to find checked rows, and
     * radio clicks rewrite it. The adapter only receives a copy, at the end of onViewCreated.
     */
    private val items = mutableListOf<ListItem>()
    /**
     * Eleven delegates are registered, matching the eleven Model types that the create helpers in
     * this class build. A new model type used here needs its delegate added to this chain.
     */
    private val adapter: DiffAdapter = DiffAdapter(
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
     * Only wires the views. The adapter starts with no rows, which arrive in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container argument. The fragment framework attaches the returned
        // root itself.
        binding = FragmentDemoUiBinding.inflate(inflater)
        binding.recyclerView.run {
            // The qualified this is needed because inside run a bare adapter would resolve to the
            // RecyclerView's own adapter property, assigning it to itself.
            adapter = this@DemoOrderTaskFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
        interactionButtonViewHolder = binding.interactionButton
        actionButtonViewHolder = binding.actionButton
        inputFields = binding.inputFields
        return binding.root
    }

    /**
     * Each branch either adds models to items or configures one specific view. Every path still
     * ends with setItems, so non-list screens get an empty list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items is a field, not view state. If the view is recreated on the same instance,
        // clearing it prevents the rows from being added twice.
        items.clear()
        // A null screen type matches no enum branch and falls into else, leaving the list empty.
        when (getScreenType()) {
            DemoUiPageAdapter.DemoUiScreen.DEMO_ORDER_LIST -> {
                // Header text rows alternate with order models that differ from the defaults in
                // one flag each: failed creation, unpack type, expired.
                items.addAll(
                    listOf(
                        createTextFieldDelegate(header = "Задача в списке"),
                        createOrderListDelegate(),
                        createTextFieldDelegate(header = "Ошбика в задаче"),
                        createOrderListDelegate(isCreationStateSuccessful = false),
                        createTextFieldDelegate(header = "Задача на разборку"),
                        createOrderListDelegate(isTypeUnpack = true),
                        createTextFieldDelegate(header = "Просроченная задача"),
                        createOrderListDelegate(expired = true),
                    )
                )
            }
            DemoUiPageAdapter.DemoUiScreen.DEMO_ORDER_TASK -> {
                // Defaults give 5 of 10 collected. The third example sets 10 of 10 to show a
                // completed position, and the last adds editable to a swipeable row.
                items.addAll(
                    listOf(
                        createTextFieldDelegate(header = "Позиция в задаче"),
                        createOrderTaskDelegate(),
                        createTextFieldDelegate(header = "Редактируемая свайпом позиция"),
                        createOrderTaskDelegate(swipeable = true),
                        createTextFieldDelegate(header = "Собранная позиция"),
                        createOrderTaskDelegate(
                            quantityExpected = 10,
                            quantityActual = 10,
                            swipeable = true
                        ),
                        createTextFieldDelegate(header = "Редактируемое колличество"),
                        createOrderTaskDelegate(swipeable = true, editable = true),
                    )
                )
            }
            DemoUiPageAdapter.DemoUiScreen.DEMO_INFORMERS -> {
                // The informers vary background, close button, arrow, icon and interactivity.
                // Three notifications follow with fewer texts each time, down to all three texts
                // null.
                items.addAll(
                    listOf(
                            createInformerDelegate(
                                    texts = Pair("Временное сообщение, которое можно\u00a0закрыть.", null),
                                    background = R.drawable.informer_message_background,
                                    closeBtnVisibility = true,
                                    closeClickCallback = object : InformerFieldViewHolder.ItemCloseClickCallback {
                                        // The value argument is ignored. The toast only confirms
                                        // the tap, using the fragment's context.
                                        override fun onCloseClicked(value: String?) {
                                        Toast.makeText(context, "Нажатие на закрытие информера", Toast.LENGTH_SHORT)
                                                .show()
                                        }
                                    }
                            ),
                            createInformerDelegate(
                                    texts = Pair("Статичное сообщение.", null),
                                    background = R.drawable.informer_message_background
                            ),
                            createInformerDelegate(
                                    texts = Pair(
                                            "Интерактивный информер.",
                                            "Больше текста, описывающего баннер."
                                    ),
                                    background = R.drawable.informer_message_background,
                                    arrowVisibility = true,
                                    isInteractive = true
                            ),
                            createInformerDelegate(
                                    texts = Pair(
                                            "Кастомное изображение.",
                                            "Больше текста который должен описывать интерактивный баннер."
                                    ),
                                    background = R.drawable.informer_message_background,
                                    arrowVisibility = true,
                                    iconRes = R.drawable.ic_age_18_sign,
                                    isInteractive = true
                            ),
                            createInformerDelegate(
                                    texts = Pair(
                                            "Статичное сообщение без изображения.",
                                            null
                                    ),
                                    background = R.drawable.informer_instruction_background,
                                    closeBtnVisibility = true,
                                    closeClickCallback = object : InformerFieldViewHolder.ItemCloseClickCallback {
                                        // Same handling as the first closable informer: the
                                        // argument is ignored and a short toast is shown.
                                        override fun onCloseClicked(value: String?) {
                                        Toast.makeText(
                                                context,
                                                "Нажатие на закрытие информера",
                                                Toast.LENGTH_SHORT
                                        )
                                                .show()
                                        }
                                    }
                            ),
                            createInformerDelegate(
                                    texts = Pair("Одна строка.", null),
                                    background = R.drawable.informer_instruction_background,
                                    iconRes = R.drawable.ic_placeholder_carrot_80
                            ),
                            createInformerDelegate(
                                    texts = Pair(
                                            "Двухстрочное сообщение с изображением.",
                                            null
                                    ),
                                    background = R.drawable.informer_instruction_background,
                                    iconRes = R.drawable.ic_placeholder_carrot_80
                            ),
                            createInformerDelegate(
                                    texts = Pair(
                                            "Статичное сообщение с изображением и стрелкой.",
                                            "Больше текста который должен описывать интерактивный баннер."
                                    ),
                                    background = R.drawable.informer_instruction_background,
                                    arrowVisibility = true,
                                    iconRes = R.drawable.ic_placeholder_carrot_80,
                                    isInteractive = true
                            ),
                            createNotificationDelegate(
                                    headerText = "Подошла ваша очередь",
                                    descriptionText = "Время брать заказ",
                                    counterText = "1",
                                    background = R.drawable.notification_background_primary
                            ),
                            createNotificationDelegate(
                                    headerText = null,
                                    descriptionText = null,
                                    counterText = null,
                                    background = R.drawable.notification_background_gradient
                            ),
                            createNotificationDelegate(
                                    headerText = null,
                                    descriptionText = "Вы не в очереди",
                                    counterText = null,
                                    background = R.drawable.notification_background_empty
                            ),
                    )
                )
            }
            // Status log entries are listed newest time first. The click callback is null, so log
            // rows carry no tap handler.
            DemoUiPageAdapter.DemoUiScreen.DEMO_COMMON -> {
                items.addAll(
                    listOf(
                        createTextFieldDelegate(header = "Компонент статус-лог"),
                        createStatusLogDelegate(
                            statusTitle = "Статус",
                            statusDetails = SpannableStringBuilder("Собирается"),
                            logItems = listOf(
                                StatusLogViewItem(
                                    "12:04",
                                    "Собран в дарксторе, Иван\u00a0Петров"
                                ),
                                StatusLogViewItem("12:01", "Подтверждён клиентом"),
                                StatusLogViewItem(
                                    "11:43",
                                    "Принят в дарксторе, Олег\u00a0Смирнов"
                                ),
                                StatusLogViewItem(
                                    "11:23",
                                    "Доставлен в даркстор, Павел\u00a0Орлов"
                                ),
                                StatusLogViewItem("10:54", "Собран, Павел Сборщик"),
                            ),
                            itemClickCallback = null
                        ),
                            createCommentDelegate(
                                    text = "Многострочный комментарий. " +
                                            "Многострочный комментарий."
                            ),
                            createTextFieldDelegate(
                                    header = "Заголовок",
                                    text = "Многострочный текст. " +
                                            "Многострочный текст. " +
                                            "Многострочный текст. "
                            ),
                            createTextFieldDelegate(header = "Радио-кнопка с инпут полем"),
                            createRadioEditDelegate(),
                            createTextFieldDelegate(header = "Инструкция"),
                            createInstructionDelegate()
                    )
                )
            }
            DemoUiPageAdapter.DemoUiScreen.DEMO_DIALOGS -> {
                // Adds one checkbox row per DemoDialogType. Its index becomes the listId, so enum
                // order fixes both the row order and the lookup done in initDemoDialog.
                DemoDialogType.values().forEachIndexed { listId, demoDialogType ->
                    items.add(createCheckboxDelegate(listId))
                }
                // Only wires the button. The checked rows are read later, at click time, so the
                // user's latest choices decide the dialog.
                initDemoDialog()
            }
            DemoUiPageAdapter.DemoUiScreen.DEMO_EVENT_DIALOGS -> {
                // Adds one radio row per DemoEventDialogType, again using the ordinal as listId.
                // This is what initDemoEventDialog and the radio click listener rely on.
                DemoEventDialogType.values().forEachIndexed { listId, demoEventDialogType ->
                    items.add(createRadioButtonDelegate(listId))
                }
                // The dialog is built at click time from whichever radio row is checked then.
                initDemoEventDialog()
            }
            DemoUiPageAdapter.DemoUiScreen.DEMO_INTERACTION_BUTTON -> {
                // The buttons are bound only when the host activity is present, because its
                // layoutInflater is passed in. The third button passes R.attr.errorColor in two of
                // its color slots.
                interactionButtonViewHolder.setVisibility(View.VISIBLE)
                activity?.layoutInflater?.let {
                    interactionButtonViewHolder.bindInteractBtns(
                        listOf(
                            InteractBtn(null, R.string.order_info_label_interact, R.drawable.ic_edit, null, null, null, false, null),
                            InteractBtn(null, R.string.order_info_interact_support, R.drawable.ic_message_24dp, null, null, null, false, null),
                            InteractBtn(null, R.string.order_cancellation_interact, R.drawable.ic_close_12dp, R.attr.errorColor, R.attr.errorColor, null, false, null),
                        ), it
                    )
                }
            }
            DemoUiPageAdapter.DemoUiScreen.DEMO_ACTION_BUTTON -> {
                actionButtonViewHolder.setVisibility(View.VISIBLE)
                // The click lambda simulates work. It shows progress, then after DELAY (2000 ms)
                // clears progress and flips prevVisibility. From false, a first click makes it
                // true after 2 s. A second click sets it false and enabledBtn false, so the cycle
                // ends with the button disabled.
                actionButtonViewHolder.setNextBtn(
                    {
                        actionButtonViewHolder.progress = true
                        // Posted on the button's root view, so the runnable runs on the main
                        // thread about 2000 ms later.
                        actionButtonViewHolder.binding.root.postDelayed(
                            {
                                actionButtonViewHolder.progress = false
                                if (actionButtonViewHolder.prevVisibility) {
                                    actionButtonViewHolder.prevVisibility = false
                                    actionButtonViewHolder.enabledBtn = false
                                } else if (!actionButtonViewHolder.prevVisibility) {
                                    actionButtonViewHolder.prevVisibility = true
                                }
                            },
                            DELAY
                        )
                    },
                    R.string.picking_button_state_start, 0, null, false
                )
            }
            DemoUiPageAdapter.DemoUiScreen.DEMO_INPUT_FIELDS -> {
                // The password field gets its error preset so that the error styling is visible
                // without any input.
                inputFields.isNestedScrollingEnabled = true
                inputFields.visibility = View.VISIBLE
                binding.passwordInput.isErrorEnabled = true
                binding.passwordInput.setRobotoError(getString(R.string.error_login_or_password_incorrect))
            }
            DemoUiPageAdapter.DemoUiScreen.DEMO_LOADING -> {
                // Each tap opens a progress dialog and posts its dismissal DELAY (2000 ms) later.
                // Several taps give several dialogs, each closed by its own runnable.
                binding.btnAction.apply {
                    visibility = View.VISIBLE
                    text = "Show Loading"
                    setOnClickListener {
                        activity?.let {
                            val progressDialog = ProgressDialog.Builder(it).show()
                            binding.root.postDelayed({
                                progressDialog.dismiss()
                            }, DELAY)
                        }
                    }
                }
            }
            DemoUiPageAdapter.DemoUiScreen.DEMO_SNACKBAR -> {
                binding.btnAction.apply {
                    visibility = View.VISIBLE
                    text = "Show snackbar"
                    setOnClickListener {
                        // The host activity must be DemoUiActivity. The unchecked cast throws
                        // ClassCastException under any other activity.
                        activity?.let { snackBarShowListener ->
                            (snackBarShowListener as DemoUiActivity).showSnackbar()
                        }
                    }
                }
            }
            else -> Unit
        }
        // A new ArrayList is passed, so later clear and addAll on items do not alter the list the
        // adapter holds. Both lists still reference the same model objects, so in-place isChecked
        // changes are shared.
        adapter.setItems(ArrayList(items))
    }

    /**
     * Each call gets a fresh random UUID as listId and the current time as accepted. The SLA is
     * STUB_SLA_MINUTES converted to milliseconds: 20 min gives 1,200,000 ms.
     */
    private fun createOrderListDelegate(
        hasContent: Boolean = true,
        isCreationStateSuccessful: Boolean = true,
        itemsAmount: Int = 10,
        isTypeUnpack: Boolean = false,
        destination: String = "Садовая 12, кв 34",
        expired: Boolean = false,
    ) = OrderListItemDelegate.Model(
        listId = UUID.randomUUID().toString(),
        hasContent = hasContent,
        isCreationStateSuccessful = isCreationStateSuccessful,
        itemsAmount = itemsAmount,
        isTypeUnpack = isTypeUnpack,
        destination = destination,
        accepted = Date(),
        expired = expired,
        slaMilliseconds = TimeUnit.MINUTES.toMillis(STUB_SLA_MINUTES)
    )

    /**
     * Defaults describe a half-collected position (5 of 10) with the shared image URL and loader.
     * Callers override only the flags they showcase.
     */
    private fun createOrderTaskDelegate(
            name: String = "Напиток кокосовый Joya ультрапастеризованный, 0,9%",
            quantityExpected: Int = 10,
            quantityActual: Int = 5,
            swipeable: Boolean = false,
            editable: Boolean = false,
            photo: String = imageUrl
    ) = OrderTaskDelegate.Model(
            listId = UUID.randomUUID().toString(),
            name = name,
            quantityExpected = quantityExpected,
            quantityActual = quantityActual,
            swipeable = swipeable,
            editable = editable,
            imageLoader = imageLoader,
            photo = photo
    )

    /**
     * Builds a comment row with a random UUID listId.
     */
    private fun createCommentDelegate(
        text: String = "Комментарий"
    ) = CommentDelegate.Model(
        listId = UUID.randomUUID().toString(),
        text = text
    )

    /**
     * Both texts are nullable. Calls with only a header act as section titles between the
     * showcased components.
     */
    private fun createTextFieldDelegate(
        text: String? = null,
        header: String? = null
    ) = TextFieldDelegate.Model(
        listId = UUID.randomUUID().toString(),
        header = header,
        text = text
    )

    /**
     * The pair's first value is the main text and its second value the optional details. The row
     * click callback is always null here, and background has no default, so callers must name it.
     */
    private fun createInformerDelegate(
            texts: Pair<String, String?>,
            iconRes: Int? = null,
            arrowVisibility: Boolean = false,
            closeBtnVisibility: Boolean = false,
            closeClickCallback: InformerFieldViewHolder.ItemCloseClickCallback? = null,
            isInteractive: Boolean? = null,
            @DrawableRes background: Int
    ) = InformerDelegate.Model(
        listId = UUID.randomUUID().toString(),
        text = texts.first,
        textDetails = texts.second,
        iconRes = iconRes,
        arrowVisibility = arrowVisibility,
        itemClickCallback = null,
        closeBtnVisibility = closeBtnVisibility,
        closeClickCallback = closeClickCallback,
        isInteractive = isInteractive,
        background = background
    )

    /**
     * All three texts are nullable. The informer screen uses this to show a full notification, an
     * empty one and a description-only one.
     */
    private fun createNotificationDelegate(
        headerText: String?,
        descriptionText: String?,
        counterText: String?,
        @DrawableRes background: Int
    ) = NotificationDelegate.Model(
        listId = UUID.randomUUID().toString(),
        headerText = headerText,
        descriptionText = descriptionText,
        counterText = counterText,
        background = background
    )

    /**
     * The background is fixed to the instruction informer drawable. Callers choose only the title,
     * the status text, the log entries and the click callback.
     */
    private fun createStatusLogDelegate(
        statusTitle: String,
        statusDetails: SpannableStringBuilder? = null,
        logItems: List<StatusLogViewItem>? = null,
        itemClickCallback: HiveStatusLogViewHolder.ItemClickCallback? = null
    ) = StatusLogDelegate.Model(
        listId = UUID.randomUUID().toString(),
        statusTitleString = statusTitle,
        statusString = statusDetails,
        logItemsList = logItems,
        backgroundRes = R.drawable.informer_instruction_background,
        itemClickCallback = itemClickCallback
    )

    /**
     * Defaults give one preset radio option with an input that is required by default and an empty
     * comment.
     */
    private fun createRadioEditDelegate(
        text: String = "Другая причина",
        hintRes: Int = R.string.order_cancellation_custom,
        value: Int = 1,
        inputValue: Int = 3,
        isNeedInput: Boolean = true,
        comment: String = ""
    ) = RadioEditDelegate.Model(
        listId = UUID.randomUUID().toString(),
        text = text,
        hintRes = hintRes,
        value = value,
        inputValue = inputValue,
        isNeedInput = isNeedInput,
        comment = comment
    )

    /**
     * Builds an instruction row with a random UUID listId.
     */
    private fun createInstructionDelegate(
        name: String = "Положить листовку"
    ) = InstructionDelegate.Model(
        listId = UUID.randomUUID().toString(),
        name = name
    )

    /**
     * listId is the enum ordinal as a string, valid from 0 to 7. Any larger index throws
     * ArrayIndexOutOfBoundsException at values()[listId]. Only DEMO_HEADER_TEXT starts checked.
     */
    private fun createCheckboxDelegate(listId: Int): CheckboxDelegate.Model {
        return CheckboxDelegate.Model(
            listId = listId.toString(),
            text = DemoDialogType.values()[listId].value,
            isChecked = DemoDialogType.values()[listId] == DemoDialogType.DEMO_HEADER_TEXT
        )
    }

    /**
     * listId is the ordinal as a string. DEMO_EVENT_DIALOG_ALERT (index 2) starts checked. The
     * listener keeps exactly one radio row checked: clicking index 0 sets it true and sets index
     * 2, and every other radio, to false.
     */
    private fun createRadioButtonDelegate(listId: Int): RadioButtonDelegate.Model {
        return RadioButtonDelegate.Model(
            listId = listId.toString(),
            text = DemoEventDialogType.values()[listId].value,
            isChecked = DemoEventDialogType.values()[listId] == DemoEventDialogType.DEMO_EVENT_DIALOG_ALERT,
            clickListener = View.OnClickListener {
                // map mutates each radio model in place and returns a list of the same instances.
                // Non-radio rows pass through unchanged.
                items.map { item ->
                    if(item is RadioButtonDelegate.Model) {
                        item.isChecked = item.listId == listId.toString()
                    }
                    item
                }.also {
                    // Replacing the contents with the mapped list keeps the same objects in the
                    // same order. The in-place flag changes are what matter.
                    items.clear()
                    items.addAll(it)
                    // A full refresh rebinds every row, so each radio shows its updated isChecked
                    // value.
                    adapter.notifyDataSetChanged()
                }
            }
        )
    }

    /**
     * Returns null when there are no arguments or when the key is missing.
     */
    private fun getScreenType(): DemoUiPageAdapter.DemoUiScreen? {
        return arguments?.let { arguments ->
            // The typed getSerializable overload exists only from Android 13 (Tiramisu)
            if (CommonUtils.isPreAndroidTiramisu()) {
                // The safe cast gives null instead of throwing when the stored value is not a
                // DemoUiScreen.
                arguments.getSerializable(EXTRAS_DEMO_SCREEN) as? DemoUiPageAdapter.DemoUiScreen
            } else {
                arguments.getSerializable(EXTRAS_DEMO_SCREEN, DemoUiPageAdapter.DemoUiScreen::class.java)
            }
        }
    }

    /**
     * Shows the action button, whose click builds one ActionDialog from all checked option rows
     * and then shows it. With nothing checked, the builder is shown with no sections applied.
     */
    private fun initDemoDialog() {
        actionButtonViewHolder.setVisibility(View.VISIBLE)
        actionButtonViewHolder.setNextBtn(
            {
                activity?.let { context ->
                    val actionDialogBuilder = ActionDialog.Builder<DialogItemField>(context)
                    // Rows are scanned in list order, which is enum order, so builder calls happen
                    // in that order whatever order the boxes were ticked.
                    items.forEach { item ->
                    if(item is CheckboxDelegate.Model && item.isChecked) {
                        // Converts the listId string back to the ordinal that
                        // createCheckboxDelegate stored. Any non-numeric listId would throw
                        // NumberFormatException here.
                        when(DemoDialogType.values()[item.listId.toInt()]) {
                            DemoDialogType.DEMO_HEADER_TEXT -> {
                                actionDialogBuilder.setTextHeader(
                                        R.string.picking_barcode_choosing_item_dialog_title
                                )
                            }
                            DemoDialogType.DEMO_HEADER_IMAGE -> {
                                actionDialogBuilder.setImage(imageLoader, imageUrl)
                            }
                            DemoDialogType.DEMO_CLOSE -> {
                                actionDialogBuilder.setCloseBtn()
                            }
                            DemoDialogType.DEMO_SUBHEADER -> {
                                actionDialogBuilder.setTextSubHeader(
                                        R.string.picking_barcode_start_scanning_dialog_title
                                )
                            }
                            DemoDialogType.DEMO_TEXT -> {
                                // This local adapter shadows the fragment's adapter field inside
                                // the branch.
                                val adapter = DialogItemAdapter(imageLoader)
                                adapter.replace(
                                    listOf(
                                            DialogItemField(
                                                viewType = DialogItemField.DialogViewType.VIEW_DIALOG_TEXT,
                                                value = DialogItemAdapter.DialogModelItem(
                                                    text = "\"Многострочный комментарий. " +
                                                            "Многострочный комментарий.\n" +
                                                            "Многострочный комментарий. " +
                                                            "Многострочный комментарий.\n" +
                                                            "\"Многострочный комментарий. " +
                                                            "Многострочный комментарий.\n" +
                                                            "Многострочный комментарий. " +
                                                            "Многострочный комментарий."
                                                )
                                            )
                                    )
                                )
                                actionDialogBuilder.setAdapter(adapter)
                            }
                            // Repeats one identical item five times. Both this branch and
                            // DEMO_TEXT call setAdapter, so with both checked the builder gets two
                            // calls, and DEMO_LIST comes last.
                            DemoDialogType.DEMO_LIST -> {
                                val adapter = DialogItemAdapter(imageLoader)
                                val item = DialogItemField(
                                    viewType = DialogItemField.DialogViewType.VIEW_DIALOG_ITEM,
                                    value = DialogItemAdapter.DialogModelItem(
                                        text = "Многострочный текст. " +
                                                "Многострочный текст. " +
                                                "Многострочный текст.",
                                        image = imageUrl
                                    )
                                )
                                adapter.replace(
                                    listOf(
                                        item,item,item,item,item
                                    )
                                )
                                actionDialogBuilder.setAdapter(adapter)
                            }
                            DemoDialogType.DEMO_CONTROLLER -> {
                                // Starts at quantity 10 with both buttons enabled. The plus and
                                // minus listeners are no-ops.
                                actionDialogBuilder.setEditControl(
                                        quantity = 10,
                                        plusEnabled = true,
                                        minusEnabled = true,
                                        isEditable = true,
                                        plusListener = { callback -> },
                                        minusListener = { callback -> },
                                )
                            }
                            DemoDialogType.DEMO_INTERACT_BUTTON -> {
                                actionDialogBuilder.setInteractBtns(
                                        listOf(
                                                InteractBtn(
                                                        null,
                                                        R.string.order_cancellation_action,
                                                        null,
                                                        R.attr.errorColor,
                                                        null, null, false, null
                                                ),
                                        )
                                )
                            }
                        }
                    }
                    }
                    // Called once, after every checked option has been applied to the builder.
                    actionDialogBuilder.show()
                }
            },
            R.string.login_env_save,
            0,
            null,
            false
        )
        // Posted so that it runs after layout, when the button's height is measured. Reading
        // height directly here could give 0. The list gets bottom padding equal to that height,
        // keeping its other paddings.
        actionButtonViewHolder.post {
            binding.recyclerView.run {
                setPadding(paddingLeft, paddingTop, paddingRight, actionButtonViewHolder.height)
            }
        }
    }

    /**
     * Works like initDemoDialog but for event dialogs. The radio listener keeps one row checked,
     * so one event type is configured per click.
     */
    private fun initDemoEventDialog() {
        actionButtonViewHolder.setVisibility(View.VISIBLE)
        actionButtonViewHolder.setNextBtn(
            {
                activity?.let { context ->
                    val eventDialogBuilder = EventDialog.Builder(context)
                    items.forEach { item ->
                        if (item is RadioButtonDelegate.Model && item.isChecked) {
                            when(DemoEventDialogType.values()[item.listId.toInt()]) {
                                // SUCCESS sets a close button and a header only, without a
                                // subheader or action buttons.
                                DemoEventDialogType.DEMO_EVENT_DIALOG_SUCCESS -> {
                                    eventDialogBuilder.setEventType(EventDialog.EventType.SUCCESS)
                                    eventDialogBuilder.setCloseBtn()
                                    eventDialogBuilder.setTextHeader(R.string.order_edit_ready)
                                }
                                // CANCEL adds a header, a subheader and one action button whose
                                // clickListener is null.
                                DemoEventDialogType.DEMO_EVENT_DIALOG_CANCEL -> {
                                    eventDialogBuilder.setEventType(EventDialog.EventType.CANCEL)
                                    eventDialogBuilder.setTextHeader(R.string.order_cancellation_dialog_done)
                                    eventDialogBuilder.setTextSubHeader(R.string.order_cancellation_dialog_done_subheader)
                                    eventDialogBuilder.setInteractBtns(
                                        listOf(
                                            InteractBtn(
                                                iconRes = null,
                                                textRes = R.string.order_cancellation_dialog_btn,
                                                iconResColor = null,
                                                textColorAttrRes = null,
                                                clickListener = null
                                            )
                                        )
                                    )
                                }
                                // ALERT and ERROR use the same header, subheader and button texts.
                                // They differ only in the EventType passed here.
                                DemoEventDialogType.DEMO_EVENT_DIALOG_ALERT -> {
                                    eventDialogBuilder.setEventType(EventDialog.EventType.ALERT)
                                    eventDialogBuilder.setTextHeader(R.string.error_action_not_available)
                                    eventDialogBuilder.setTextSubHeader(R.string.error_failed_to_load_data)
                                    eventDialogBuilder.setInteractBtns(
                                        listOf(
                                            InteractBtn(
                                                iconRes = null,
                                                textRes = R.string.dialog_event_alert,
                                                iconResColor = null,
                                                textColorAttrRes = null,
                                                clickListener = null
                                            )
                                        )
                                    )
                                }
                                DemoEventDialogType.DEMO_EVENT_DIALOG_ERROR -> {
                                    eventDialogBuilder.setEventType(EventDialog.EventType.ERROR)
                                    eventDialogBuilder.setTextHeader(R.string.error_action_not_available)
                                    eventDialogBuilder.setTextSubHeader(R.string.error_failed_to_load_data)
                                    eventDialogBuilder.setInteractBtns(
                                        listOf(
                                            InteractBtn(
                                                iconRes = null,
                                                textRes = R.string.dialog_event_alert,
                                                iconResColor = null,
                                                textColorAttrRes = null,
                                                clickListener = null
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // If no radio row were checked, the builder would be shown with no event type
                    // or texts applied.
                    eventDialogBuilder.show()
                }
            },
            R.string.login_env_save,
            0,
            null,
            false
        )
        // Same deferred padding as in initDemoDialog: the list gets the button's measured height
        // as bottom padding after layout.
        actionButtonViewHolder.post {
            binding.recyclerView.run {
                setPadding(paddingLeft, paddingTop, paddingRight, actionButtonViewHolder.height)
            }
        }
    }


    /**
     * Each entry's ordinal is its row's listId and value is its label. Reordering entries changes
     * the ids but keeps the dialog behaviour, since lookups go through values().
     */
    enum class DemoDialogType(val value: String) {
        DEMO_HEADER_TEXT("Заголовок"),
        DEMO_HEADER_IMAGE("Хидер с картинкой"),
        DEMO_CLOSE("Кнопка закрыть"),
        DEMO_SUBHEADER("Сабхидер"),
        DEMO_TEXT("Текст"),
        DEMO_LIST("Список"),
        DEMO_CONTROLLER("Контроллер"),
        DEMO_INTERACT_BUTTON("Кнопка действия"),
    }

    /**
     * Ordinals are radio listIds and value is the row label. The initial selection is chosen by
     * entry, not by position.
     */
    enum class DemoEventDialogType(val value: String) {
        DEMO_EVENT_DIALOG_SUCCESS("Success Event"),
        DEMO_EVENT_DIALOG_CANCEL("Cancel Event"),
        DEMO_EVENT_DIALOG_ALERT("Alert Event"),
        DEMO_EVENT_DIALOG_ERROR("Error Event"),
    }

    companion object {
        /**
         * Shared by create when writing the arguments and by getScreenType when reading them.
         */
        const val EXTRAS_DEMO_SCREEN = "EXTRAS_DEMO_SCREEN"
        /**
         * Milliseconds. Used both for the loading dialog's auto-dismiss and for the action
         * button's simulated work.
         */
        private const val DELAY = 2000L
        /**
         * Converted to milliseconds for each order list model: 20 min gives 1,200,000 ms.
         */
        private const val STUB_SLA_MINUTES = 20L

        /**
         * Enums are Serializable, so the screen value fits putSerializable and comes back through
         * getSerializable in getScreenType.
         */
        fun create(demoUiScreen: DemoUiPageAdapter.DemoUiScreen) = DemoOrderTaskFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRAS_DEMO_SCREEN, demoUiScreen)
            }
        }
    }
}
