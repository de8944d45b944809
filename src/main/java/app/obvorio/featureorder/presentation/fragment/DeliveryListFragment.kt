/*
 * Shows a list of delivery or shipping tasks that come from a presenter, lets the user select
 * items and accept them with a bottom action button, and opens task, history, assignment,
 * courier-queue and error screens when the presenter asks. The type name travels in the arguments
 * and is read into presenter.fragmentType in onViewCreated, before initView uses it for the title
 * and the history button. The presenter is linked in onCreateView and unlinked in onDestroyView.
 * The list refreshes through updateView from onStart, swipe-to-refresh and local broadcasts;
 * broadcasts are only received between onResume and onPause and are throttled by isPushHandling.
 */
package app.obvorio.featureorder.presentation.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity.AnimationVariant
import app.obvorio.coreui.presentation.interfaces.FragmentActivityView
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.coreui.view.HiveActionButtonView
import app.obvorio.coreui.view.HiveEmptyListView
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.coreui.widget.FooterLinearLayoutManager
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.FragmentOrderListBinding
import app.obvorio.featureorder.domain.model.delivery.DeliveryListFragmentType
import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.presentation.activity.DeliveryListActivity
import app.obvorio.featureorder.presentation.activity.DeliveryTaskActivity
import app.obvorio.featureorder.presentation.activity.HistoryOrdersActivity
import app.obvorio.featureorder.presentation.activity.ShippingTaskActivity
import app.obvorio.featureorder.presentation.interfaces.DeliveryListFragmentView
import app.obvorio.featureorder.presentation.presenter.DeliveryListPresenter

import javax.inject.Inject

import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.feature_assignment.presentation.activity.ResponsibleAssignmentActivity
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType
import ru.calvotor.darkstore.featureemployees.presentation.fragment.FreeCouriersQueueFragment
import ru.calvotor.darkstore.featureemployees.presentation.interfaces.FreeCouriersQueueFragmentActivity

class DeliveryListFragment : Fragment(), DeliveryListFragmentView {

    companion object {

        /**
         * Stores the enum's name string rather than the enum. onViewCreated maps back only
         * DELIVERY and SHIPPING, so any other type leaves presenter.fragmentType unchanged.
         */
        fun create(fragmentType: DeliveryListFragmentType): DeliveryListFragment {
            val fragment = DeliveryListFragment()
            val args = Bundle()
            args.putString("extras_delivery_fragment_type", fragmentType.name)
            fragment.arguments = args
            return fragment
        }

        /**
         * Local broadcast actions. onResume registers UPDATE_DELIVERY_LIST for DELIVERY or
         * UPDATE_SHIPPING_LIST for SHIPPING, and adds UPDATE_ASSIGNMENT_LIST for both types.
         */
        const val UPDATE_DELIVERY_LIST = "update_delivery_list"
        const val UPDATE_SHIPPING_LIST = "update_shipping_list"
        const val UPDATE_ASSIGNMENT_LIST = "update_assignment_list"

        /**
         * After a broadcast is handled, further broadcasts inside this window are dropped, not
         * queued.
         */
        const val PUSH_HANDLING_TIMEOUT_MILLIS = 1000L
    }

    /**
     * The injected fields are filled in onAttach only when the host is DeliveryListActivity. Under
     * any other host, the first read of a lateinit field throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var presenter: DeliveryListPresenter

    /**
     * Lazy, so it is evaluated once on first access and then cached. It is null when the host does
     * not implement FragmentActivityView, and every full-screen fragment call then does nothing.
     */
    private val fragmentActivityView: FragmentActivityView? by lazy {
        if (lifecycleActivity is FragmentActivityView) {
            lifecycleActivity as? FragmentActivityView
        } else {
            null
        }
    }

    /**
     * Assigned in onCreateView, while the three view holders below are assigned in initView. Any
     * view callback that runs before these assignments would hit an uninitialized lateinit.
     */
    private lateinit var binding: FragmentOrderListBinding

    private lateinit var toolbarViewHolder: HiveToolbarView
    private lateinit var actionBtnViewHolder: HiveActionButtonView
    private lateinit var emptyListView: HiveEmptyListView

    // Время проверки для обработки пуша
    private val handler = Handler()

    // Обработчик пушей
    private val pushRunnable = Runnable { isPushHandling = false }

    // позволяет обновлять весь список
    // будучи внутри фрагмента и получив сигнал из службы
    private val messageReceiver = object : BroadcastReceiver() {
        // The intent's action is not inspected, so every registered action causes the same full
        // refresh. Example: broadcasts arrive at 0, 300 and 1200 ms. The one at 0 refreshes and
        // sets the flag, the one at 300 is ignored, the runnable clears the flag at 1000, and the
        // one at 1200 refreshes again.
        override fun onReceive(context: Context, intent: Intent) {
            if (!isPushHandling) {
                isPushHandling = true
                updateView()
                // Задерживаем обработку следующего пуша на секунду
                handler.postDelayed(pushRunnable, PUSH_HANDLING_TIMEOUT_MILLIS)
            }
        }
    }

    /**
     * Shared by the receiver, pushRunnable and onPause. onPause also removes the pending runnable
     * and resets this flag, so after the next resume the first broadcast is handled at once.
     */
    private var isPushHandling = false

    /**
     * Needs binding to be inflated and presenter.fragmentType to be set, which is why
     * onViewCreated calls it only after reading the arguments.
     */
    private fun initView() {
        toolbarViewHolder = binding.layoutActivityToolbar
        actionBtnViewHolder = binding.bottomButton
        emptyListView = binding.layoutEmptyList
        toolbarViewHolder.setBackBtn(true, {
            lifecycleActivity?.onBackPressed()
        }, text2Color = R.attr.text2Color)
        // The close button is shown only for DELIVERY and opens the delivery history.
        toolbarViewHolder.setCloseBtn(
            presenter.fragmentType == DeliveryListFragmentType.DELIVERY,
            5,
            {
                startDeliveryHistory()
            },
            text2Color = R.attr.text2Color,
        )
        // The support-chat action appears only when the host implements
        // SupportChatActivityContract.
        if (lifecycleActivity is SupportChatActivityContract) {
            toolbarViewHolder.setActionBtn(
                isVisible = true,
                endAction = {
                    (lifecycleActivity as SupportChatActivityContract)
                        .sendMsgToSupport(null)
                },
                endDrawable = app.obvorio.coreui.R.drawable.ic_message_32dp,
                text2Color = R.attr.text2Color
            )
        }
        toolbarViewHolder.setBackground(
            backgroundId = getResIdByAttr(
                toolbarViewHolder.context,
                R.attr.listToolbarBackgroundColor
            )
        )
        // The title is null for any other type, and also when fragmentType was never set.
        toolbarViewHolder.toolbarTitle.text = when (presenter.fragmentType) {
            DeliveryListFragmentType.DELIVERY -> {
                getString(R.string.main_fragment_delivery)
            }

            DeliveryListFragmentType.SHIPPING -> {
                getString(R.string.main_fragment_hub_delivery)
            }

            else -> null
        }

        // The anonymous subclass is not a FooterLinearLayoutManager, so
        // updateRecyclerLayoutManager(false) leaves this initial manager in place.
        with(binding.recyclerView) {
            layoutManager = object : LinearLayoutManager(context) {}
            adapter = presenter.adapter
        }

        // Связываем SwipeRefresh со слушателем прокрутки
        val listener = VisibilityScrollChangeListener()
        listener.linkSwipeRefresh(binding.swipeContainer)

        binding.swipeContainer.apply {
            // The swipe spinner stays on until hideProgress clears it. While it is on,
            // showProgress does not start the toolbar spinner, so only one indicator shows at a
            // time.
            setOnRefreshListener {
                analytics.track("hv_delivery_list_swipe_refresh")
                updateView()
            }
            setProgressViewOffset(
                false,
                0,
                resources.getDimensionPixelSize(R.dimen.padding_xxl)
            )
        }
        actionBtnViewHolder.setContainerBackground(
            background = getResIdByAttr(
                actionBtnViewHolder.context,
                R.attr.listBackgroundColor
            )
        )

        actionBtnViewHolder.setPrevBtnBackground(R.drawable.btn_action_list_prev_background)
        // Closing clears the presenter's selection and hides the action button;
        // setActionBtnVisibility also restores the list's bottom padding.
        actionBtnViewHolder.setPrevBtn(
            prevAction = {
                presenter.clearCheckedItems()
                setActionBtnVisibility(false)
            },
            prevIcon = R.drawable.ic_close_32dp,
            prevTextColor = R.attr.text1Color
        )
        // Устанавливаем иконку для пустого списка
        emptyListView.setEmptyListImg(R.drawable.ic_empty_list_deliver)
    }

    /**
     * Every refresh path (onStart, swipe and broadcast) goes through this single call.
     */
    private fun updateView() {
        presenter.updateData()
    }

    /**
     * Does nothing when the fragment is detached and has no context.
     */
    override fun handleNoActiveShift() {
        context?.let {
            appMediator.relaunchMain(it)
        }
    }

    /**
     * Метод скрывает прогрессбар во весь экран и прогресс в ТулБаре
     *
     */
    override fun hideProgress() {
        // Clears both indicators that showProgress or swipe-to-refresh may have started, and the
        // host's progress when the host is DeliveryListActivity.
        toolbarViewHolder.setProgress(show = false)
        // Скрываем прогрессбар в SwipeRefreshLayout, если он активирован
        binding.swipeContainer.isRefreshing = false
        if (lifecycleActivity is DeliveryListActivity) {
            (lifecycleActivity as DeliveryListActivity).hideProgress()
        }
    }

    /**
     * Injection runs before super.onAttach, and so before onCreateView uses the presenter.
     */
    override fun onAttach(context: Context) {
        // Встраиваем зависимости на уровне активити
        if (lifecycleActivity is DeliveryListActivity) {
            (lifecycleActivity as DeliveryListActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paired with unlinkView in onDestroyView.
        presenter.linkView(this)
        binding = FragmentOrderListBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
        Log.d("view destroyed")
    }

    /**
     * Undoes onResume's registration. Removing the runnable and resetting the flag keeps the
     * throttle window from carrying over into the next resume.
     */
    override fun onPause() {
        super.onPause()
        analytics.track("hv_delivery_list_closed")
        // Отписываемся от широковещательных сообщений
        lifecycleActivity?.applicationContext?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(messageReceiver)
        }
        handler.removeCallbacks(pushRunnable)
        isPushHandling = false
    }

    /**
     * The receiver is registered only when fragmentType is set. A type other than DELIVERY or
     * SHIPPING adds no actions, so the receiver gets nothing. presenter.onFragmentResume runs in
     * every case.
     */
    override fun onResume() {
        super.onResume()
        analytics.track("hv_delivery_list_displayed")
        lifecycleActivity?.applicationContext?.let { ctx ->
            presenter.fragmentType?.let {
                val intentFilters = IntentFilter()
                // Подписываемся на широковещательные сообщения об обновлении списков
                when (it) {
                    DeliveryListFragmentType.DELIVERY -> {
                        intentFilters.addAction(UPDATE_DELIVERY_LIST)
                        intentFilters.addAction(UPDATE_ASSIGNMENT_LIST)
                    }

                    DeliveryListFragmentType.SHIPPING -> {
                        intentFilters.addAction(UPDATE_SHIPPING_LIST)
                        intentFilters.addAction(UPDATE_ASSIGNMENT_LIST)
                    }
                }

                LocalBroadcastManager.getInstance(ctx)
                    .registerReceiver(messageReceiver, intentFilters)
            }
        }
        presenter.onFragmentResume()
    }

    /**
     * Refreshes each time the fragment starts, for example on return from a task screen. This
     * happens before onResume registers the receiver.
     */
    override fun onStart() {
        super.onStart()
        updateView()
    }

    /**
     * The order matters: read the type, then build the views, then start observing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Читаем тип фрагмента из аргументов
        arguments?.let {
            val fragmentType = it.getString("extras_delivery_fragment_type")
            when (fragmentType) {
                DeliveryListFragmentType.DELIVERY.name -> presenter.fragmentType =
                    DeliveryListFragmentType.DELIVERY

                DeliveryListFragmentType.SHIPPING.name -> presenter.fragmentType =
                    DeliveryListFragmentType.SHIPPING
            }
        }
        initView()
        // The courier-queue observation is tied to viewLifecycleOwner and only happens when the
        // host implements FreeCouriersQueueFragmentActivity.
        if (lifecycleActivity is FreeCouriersQueueFragmentActivity) {
            presenter.observeViewModel(
                (lifecycleActivity as FreeCouriersQueueFragmentActivity).freeCouriersViewModel,
                viewLifecycleOwner
            )
        }
        Log.d("view created")
    }

    override fun resetScrollPosition() {
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * The button shows only when quantity > 0. For RUNNING, acceptance waits for
     * DeliveryListActivity's confirm dialog; if the host is another activity, the safe cast gives
     * null and nothing is accepted. RUNNING or PENDING uses the "add" plurals and any other status
     * uses "take". With quantity 3, the plural form for 3 is chosen and 3 is also the format
     * argument.
     */
    override fun setActionBtnState(quantity: Int, taskStatus: OrderTaskStatus?) {
        setActionBtnVisibility(quantity > 0)

        actionBtnViewHolder.setNextBtn(
            nextAction = {
                // если в работе то запрашиваем подтверждение через диалоговое окно
                if (taskStatus == OrderTaskStatus.RUNNING) {
                    (lifecycleActivity as? DeliveryListActivity)?.displayAcceptDialog {
                        presenter.acceptOrders()
                    }
                } else {
                    presenter.acceptOrders()
                }
            }
        )
        actionBtnViewHolder.context?.resources?.getQuantityString(
            // текст кнопки зависит от статуса задачи
            if (taskStatus == OrderTaskStatus.RUNNING || taskStatus == OrderTaskStatus.PENDING)
                R.plurals.delivery_add_order
            else
                R.plurals.delivery_take_order,
            quantity, quantity
        )
            ?.let { actionBtnViewHolder.changeNextButtonText(it) }
    }

    /**
     * The bottom padding is fragment_margin_bottom while the button is visible and
     * fragment_list_margin_bottom otherwise. The float dimension is truncated by toInt.
     * updateRecyclerLayoutManager also sets this padding, and whichever call runs last wins.
     */
    override fun setActionBtnVisibility(isVisible: Boolean) {
        actionBtnViewHolder.setVisibility(isVisible)
        // Скректируем паддинг для списка
        with(binding.recyclerView) {
            val paddingBottom = context.resources.getDimension(
                if (isVisible) R.dimen.fragment_margin_bottom
                else R.dimen.fragment_list_margin_bottom
            )
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom.toInt())
        }
    }

    override fun setEmptyListView(isVisible: Boolean) {
        emptyListView.setVisibility(
            if (isVisible) View.VISIBLE else View.GONE
        )
    }

    /**
     * Example: an empty list gives null and no snackbar, ["12"] gives "12", and ["1","2","3"]
     * gives "1, 2 и 3". The joining word is written in the code, not taken from resources.
     */
    override fun showAlreadyAcceptedOrders(listOfOrders: List<String>) {
        val orderNumbers = when (listOfOrders.size) {
            0 -> {
                null
            }

            1 -> {
                listOfOrders.joinToString()
            }

            else -> {
                val firstPart = listOfOrders.dropLast(1)
                "${firstPart.joinToString(separator = ", ")} и ${listOfOrders.last()}"
            }
        }

        orderNumbers?.let {
            val message = getString(R.string.delivery_list_snackbar_already_accepted, it)

            // Показываем снэк-бар
            if (actionBtnViewHolder.getVisibility()) {
                lifecycleActivity?.showSnackbar(
                    message = message,
                    anchorAbove = R.id.interactionButton,
                    anchorBelow = R.id.bottomButton
                )
            } else {
                lifecycleActivity?.showSnackbar(message = message)
            }
        }
    }

    /**
     * Anchored between the buttons whether or not the action button is visible.
     */
    override fun showError(e: Exception) {
        lifecycleActivity?.showSnackbar(
            message = DialogUtils.getErrorMessage(context, e),
            anchorAbove = R.id.interactionButton,
            anchorBelow = R.id.bottomButton
        )
    }

    override fun showFreeCourierQueueFragment() {
        fragmentActivityView?.addFullScreenFragment(
            FreeCouriersQueueFragment.create(),
            FreeCouriersQueueFragment::class.java.simpleName,
            addToBackStack = true,
            AnimationVariant.VERTICAL
        )
    }

    /**
     * The screen is added only if the host is a FragmentActivityView and no LoadingFailedFragment
     * is visible; a null host makes the comparison false. A null errorMsg falls back to the
     * unknown-error string.
     */
    override fun showLoadingFailed(errorCode: String, errorMsg: String?) {
        if (fragmentActivityView?.hasVisibleFragment(LoadingFailedFragment::class.java.simpleName) == false) {

            val message = context?.resources?.getString(
                R.string.request_error_msg,
                errorCode,
                errorMsg ?: context?.resources?.getString(R.string.unknown_error_mgs)
            )

            fragmentActivityView?.addFullScreenFragment(
                LoadingFailedFragment.create(
                    LoadingFailedType.LOADING_FAILED,
                    message
                ),
                LoadingFailedFragment::class.java.simpleName,
                addToBackStack = true,
                AnimationVariant.VERTICAL
            )
        }
    }

    /**
     * Uses the same visibility guard as showLoadingFailed, but passes errorMsg unchanged, so it
     * may be null.
     */
    override fun showLoadingFailedNetworkError(errorMsg: String?) {
        if (fragmentActivityView?.hasVisibleFragment(LoadingFailedFragment::class.java.simpleName) == false) {

            fragmentActivityView?.addFullScreenFragment(
                LoadingFailedFragment.create(
                    LoadingFailedType.NETWORK_LOADING_FAILED,
                    errorMsg
                ),
                LoadingFailedFragment::class.java.simpleName,
                addToBackStack = true,
                AnimationVariant.VERTICAL
            )
        }
    }

    override fun showProgress() {
        // проверяем не запущен ли прогрессбар в SwipeRefreshLayout
        if (!binding.swipeContainer.isRefreshing) {
            toolbarViewHolder.setProgress(show = true)
        }
    }

    /**
     * Only the task id is passed on; nothing happens when detached.
     */
    override fun startAssignmentTask(assignmentTask: AssignmentTask) {
        context?.let {
            ResponsibleAssignmentActivity.start(it, assignmentTask.taskId)
        }
    }

    override fun startDeliveryHistory() {
        lifecycleActivity?.let {
            analytics.track("hv_delivery_history_clicked")
            HistoryOrdersActivity.start(it, HistoryOrdersActivity.Companion.HistoryActivityType.RESPONSIBLE)
        }
    }

    /**
     * Unaccepted tasks open with the full item and send an analytics event. The accepted variants
     * below pass only the task id and track nothing.
     */
    override fun startDeliveryTask(deliveryItem: OrderTaskCompact) {
        context?.let {
            analytics.track("hv_delivery_list_clicked", deliveryItem.analyticParams)
            DeliveryTaskActivity.start(it, deliveryItem, isTaskAccepted = false)
        }
    }

    override fun startDeliveryTaskAccepted(taskId: String) {
        context?.let {
            DeliveryTaskActivity.start(it, taskId, isTaskAccepted = true)
        }
    }

    override fun startShippingTask(deliveryItem: OrderTaskCompact) {
        context?.let {
            analytics.track("hv_shipping_list_clicked", deliveryItem.analyticParams)
            ShippingTaskActivity.start(it, deliveryItem, isTaskAccepted = false)
        }
    }

    override fun startShippingTaskAccepted(taskId: String) {
        context?.let {
            ShippingTaskActivity.start(it, taskId, isTaskAccepted = true)
        }
    }

    /**
     * With a footer, a new FooterLinearLayoutManager is installed on every call and the list
     * margin is applied. Without a footer, the plain manager and fragment_margin_bottom are
     * restored only if the footer manager is current, so repeated false calls change nothing.
     */
    override fun updateRecyclerLayoutManager(hasFooter: Boolean) {
        with(binding.recyclerView) {
            if (hasFooter) {
                // Обновляем layoutManager
                layoutManager = FooterLinearLayoutManager(context)
                val paddingBottom = context.resources.getDimension(
                    R.dimen.fragment_list_margin_bottom
                )
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom.toInt())
            } else {
                if (layoutManager is FooterLinearLayoutManager) {
                    // Обновляем layoutManager
                    layoutManager = LinearLayoutManager(context)
                    val paddingBottom = context.resources.getDimension(
                        R.dimen.fragment_margin_bottom
                    )
                    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom.toInt())
                }
            }
        }
    }
}
