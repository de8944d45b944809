/*
 * Turns a skip-mark reasons dictionary into adapter rows and posts the chosen reason to whichever
 * picking view model it was given. Call order is linkView, then one observeTask overload, which
 * parses the order and item ids from the fragment arguments and subscribes to progress and to the
 * dictionary. Each dictionary, and each tap on a reason, rebuilds every row, so check marks and
 * the button state always come from checkedReason.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingSkipMarkReason
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingSkipMarkReasonType
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingSkipMarkReasonsDictionary
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingSkipMarkReasonPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingSkipMarkReasonsAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingSkipMarkReasonsFragmentField
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingSkipMarkReasonsFragmentField.SkipReasonsViewType
import ru.calvotor.darkstore.featureorder.presentation.interfaces.PickingSkipMarkReasonsFragmentView
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel

/**
 * Список причин пропуска сканирования маркировки позиции: категория на тип причины, под ней
 * причины; выбранная причина уходит во вью модель, которая открыла экран.
 *[analytics] - аналитика
 *[fragmentAdapter] - адаптер для RecyclerView фрагмента
 **/
class PickingSkipMarkReasonsFragmentPresenter(
    val analytics: Analytics,
    val fragmentAdapter: PickingSkipMarkReasonsAdapter
) {
    init {
        Log.d("init presenter")
    }

    /**
     * Weak so a destroyed fragment is not kept alive; each use goes through get() and skips work
     * once the fragment is gone. Being lateinit, it must be set by linkView before observeTask or
     * unlinkView runs.
     */
    lateinit var view: WeakReference<PickingSkipMarkReasonsFragmentView>

    /**
     * Only the model passed to the chosen observeTask overload is set; the skip action posts to
     * each model found initialized.
     */
    lateinit var pickingViewModel: PickingTaskViewModel

    lateinit var hubPickingViewModel: HubPickingViewModel

    /**
     * Filled by parseFragmentArguments; stays null when the bundle or its key is missing, which
     * blocks the skip action.
     */
    private var orderId: String? = null

    private var itemId: String? = null

    /** выбранная причина, изначально не выбрана */
    private var checkedReason: PickingSkipMarkReason? = null

    fun linkView(fragmentView: PickingSkipMarkReasonsFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    /**
     * Clears the referent but keeps the WeakReference, so observers that still fire see null and
     * do nothing.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }

    fun observeTask(pickingViewModel: PickingTaskViewModel, lifecycleOwner: LifecycleOwner, bundle: Bundle?) {
        // Progress shows at once and hides on the first false from progressVisibility.
        view.get()?.showProgress()
        this.pickingViewModel = pickingViewModel
        parseFragmentArguments(bundle)
        pickingViewModel.progressVisibility.observe(lifecycleOwner) { loading ->
            view.get()?.let { if (loading) it.showProgress() else it.hideProgress() }
        }
        // A dictionary that arrives while no view is linked is dropped, not kept for later.
        pickingViewModel.pickingSkipMarkReasonsDictionary.observe(lifecycleOwner) { dictionary ->
            view.get()?.let { fragmentAdapter.replace(createFragmentFields(dictionary)) }
        }
    }

    /**
     * Same flow as the overload above, for the hub model.
     */
    fun observeTask(hubPickingViewModel: HubPickingViewModel, lifecycleOwner: LifecycleOwner, bundle: Bundle?) {
        view.get()?.showProgress()
        this.hubPickingViewModel = hubPickingViewModel
        parseFragmentArguments(bundle)
        hubPickingViewModel.progressVisibility.observe(lifecycleOwner) { loading ->
            view.get()?.let { if (loading) it.showProgress() else it.hideProgress() }
        }
        hubPickingViewModel.pickingSkipMarkReasonsDictionary.observe(lifecycleOwner) { dictionary ->
            view.get()?.let { fragmentAdapter.replace(createFragmentFields(dictionary)) }
        }
    }

    /** пропуск маркировки с выбранной причиной; без причины, позиции или заказа ничего не шлём */
    fun onPickWithSkipMarkButtonClicked() {
        // Example: a reason is checked and the item id is set, but the bundle had no order id. The
        // call returns here with nothing posted and the screen left open. An unacceptable reason
        // stops the same way.
        val reason = checkedReason ?: return
        val item = itemId ?: return
        val order = orderId ?: return
        if (!reason.isAcceptableReason) return
        if (::pickingViewModel.isInitialized) {
            pickingViewModel.postItemPickedMarkedSkipMark(reason.id, item, order)
        }
        if (::hubPickingViewModel.isInitialized) {
            hubPickingViewModel.postItemPickedMarkedSkipMark(reason.id, item, order)
        }
        // Runs after both checks, so the screen closes even when neither model was set.
        view.get()?.onBackPressed()
    }

    /**
     * A null bundle sets both ids to null, wiping any ids parsed by an earlier observeTask.
     */
    private fun parseFragmentArguments(bundle: Bundle?) {
        orderId = bundle?.getString(PickingSkipMarkReasonsFragmentView.EXTRAS_ORDER_ID)
        itemId = bundle?.getString(PickingSkipMarkReasonsFragmentView.EXTRAS_ITEM_ID)
    }

    /** хедер, затем по категории на каждый известный тип причин с его причинами */
    private fun createFragmentFields(dictionary: PickingSkipMarkReasonsDictionary): List<PickingSkipMarkReasonsFragmentField> {
        // Example: two NOT_MARKED_ITEMS reasons and no MARKED_ITEMS entry give four rows: the
        // header, the not-marked category and its two reasons. A type missing from the map counts
        // as empty.
        val fields = mutableListOf(
            PickingSkipMarkReasonsFragmentField(
                viewType = SkipReasonsViewType.VIEW_SKIP_MARK_HEADER,
                value = R.string.order_picking_item_skip_mark_header,
            )
        )
        // This list sets the category order on screen; types present in the dictionary but not
        // listed here never appear.
        listOf(
            PickingSkipMarkReasonType.NOT_MARKED_ITEMS to R.string.order_picking_item_skip_mark_category_not_marked,
            PickingSkipMarkReasonType.MARKED_ITEMS to R.string.order_picking_item_skip_mark_category_marked,
        ).forEach { (type, categoryName) ->
            val reasons = dictionary.map[type].orEmpty()
            if (reasons.isEmpty()) return@forEach
            fields.add(
                PickingSkipMarkReasonsFragmentField(
                    viewType = SkipReasonsViewType.VIEW_SKIP_MARK_REASON_CATEGORY,
                    value = categoryName,
                )
            )
            reasons.forEach { reason ->
                fields.add(
                    PickingSkipMarkReasonsFragmentField(
                        viewType = SkipReasonsViewType.VIEW_SKIP_MARK_REASON_ITEM,
                        value = PickingSkipMarkReasonPayload(
                            reason = reason.name,
                            isValidReason = reason.isAcceptableReason,
                            isChecked = checkedReason?.id == reason.id,
                        ),
                        clickCallback = object : PickingSkipMarkReasonsFragmentField.FieldClickCallback {
                            // Any tap selects this reason, even an unacceptable one or the one
                            // already chosen, and rebuilds from the dictionary this row was built
                            // from.
                            override fun onFieldClicked(checked: Boolean) {
                                checkedReason = reason
                                fragmentAdapter.replace(createFragmentFields(dictionary))
                            }
                        }
                    )
                )
            }
        }
        // кнопка активна, только если выбрана допустимая причина
        view.get()?.setButtonState(checkedReason?.isAcceptableReason == true)
        return fields
    }
}
