/*
 * Builds the flat row list for one tab of a supply task screen and pushes it into fragmentAdapter
 * each time the view model's task emits. linkView must run before observeTask, which stores the
 * view model and subscribes. Each emission goes to onTaskChanged, which picks the box, package or
 * product builder from the task type. The builder reads the view's goodsType to choose the waiting
 * or accepted collection, reports emptiness to the view, then emits a header, rows grouped under
 * temperature subheaders and trailing extras. Each row's click callback checks the task status and
 * goodsType to reach a view-model action or a confirmation dialog.
 */
package app.obvorio.featuresupply.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.domain.model.ProductRecord
import app.obvorio.featuresupply.domain.model.SupplyBoxInfo
import app.obvorio.featuresupply.domain.model.SupplyOversize
import app.obvorio.featuresupply.domain.model.SupplyPackage
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.featuresupply.domain.model.SupplyTaskStatus
import app.obvorio.featuresupply.domain.model.SupplyTaskType
import app.obvorio.featuresupply.presentation.adapter.SupplyTaskFragmentAdapter
import app.obvorio.featuresupply.presentation.adapter.SupplyTaskPagerAdapter
import app.obvorio.featuresupply.presentation.adapter.item.SupplyFragmentField
import app.obvorio.featuresupply.presentation.interfaces.SupplyTaskFragmentView
import app.obvorio.featuresupply.presentation.model.SnackbarState
import app.obvorio.featuresupply.presentation.viewmodel.SupplyTaskViewModel
import java.lang.ref.WeakReference
import java.math.BigDecimal
import javax.inject.Inject
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode

/**
 * Created by injection with only the adapter and image loader, so view and viewModel are assigned
 * afterwards by linkView and observeTask; both must be called before the first task emission or
 * click.
 */
class SupplyTaskFragmentPresenter @Inject constructor(
    val fragmentAdapter: SupplyTaskFragmentAdapter,
    val imageLoader: ImageLoader,
) {

    /**
     * Held weakly so the presenter does not keep the fragment alive; every use goes through get()
     * and skips its work when the reference is cleared. Reading it before linkView throws, because
     * it is lateinit.
     */
    lateinit var view: WeakReference<SupplyTaskFragmentView>

    /**
     * Assigned in observeTask; the click lambdas built below read it when the row is clicked, not
     * when the row is built.
     */
    lateinit var viewModel: SupplyTaskViewModel

    init {
        Log.d("init presenter")
    }

    // The product search button is only offered for waiting goods of document-based supplies
    private fun createAddProductButtonField(
        goodsType: SupplyTaskPagerAdapter.GoodsType?,
        supplyType: SupplyTaskType
    ): SupplyFragmentField? {
        // For example, a BOXES task or an accepted goods tab gives null, so no button row is
        // added.
        return if (
            (goodsType == SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_WAITING) &&
            ((supplyType == SupplyTaskType.DOCUMENT_1C) || (supplyType == SupplyTaskType.ELECTRONIC_DOCUMENT))
        ) {
            // The row carries a list with one button whose click goes to
            // viewModel.openProductSearch.
            SupplyFragmentField(
                SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_BUTTON,
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        click = {viewModel.openProductSearch()},
                        titleRes = R.string.product_search_button_text
                    )
                )
            )
        } else {
            // Null lets the caller add the button with a safe call and no extra branch.
            null
        }

    }

    /**
     * Output order is header, then, for each temperature mode that has entries, a subheader, that
     * mode's boxes and then its oversize items. Example: two frozen boxes and one general oversize
     * item give header, general subheader, oversize row, freezing subheader, two box rows,
     * depending on TemperatureMode's declaration order.
     */
    private fun createSupplyBoxesFragmentFields(
        supplyTask: SupplyTask,
        goodsType: SupplyTaskPagerAdapter.GoodsType?
    ): List<SupplyFragmentField> {
        val itemList: MutableList<SupplyFragmentField> = mutableListOf()
        // A null goodsType returns an empty list without touching the adapter's goodsType or the
        // view's empty state.
        goodsType?.let {
            // Stored on the adapter before onTaskChanged replaces its rows with the list returned
            // here.
            fragmentAdapter.goodsType = goodsType
            // Only BOXES_TYPE_ACCEPTED selects accepted boxes; every other type, including goods
            // and package tabs, falls back to the waiting ones.
            val itemsCollection = when (it) {
                SupplyTaskPagerAdapter.GoodsType.BOXES_TYPE_ACCEPTED -> supplyTask.acceptedBoxes
                else -> supplyTask.waitingBoxes
            }
            val oversizeCollection = when (it) {
                SupplyTaskPagerAdapter.GoodsType.BOXES_TYPE_ACCEPTED -> supplyTask.acceptedOversize
                else -> supplyTask.waitingOversize
            }
            // The flag is true when either collection has an entry, and it is sent before the
            // early return so an empty tab still updates the view.
            view.get()?.setEmptyListView(itemsCollection.isNotEmpty() || oversizeCollection.isNotEmpty())
            if ((itemsCollection.isEmpty()) && (oversizeCollection.isEmpty())) {
                // When both collections are empty, no header is added and the list stays empty.
                return itemList
            }
            // This when has no else branch and covers every GoodsType value listed, so a new enum
            // value needs a branch here to compile.
            val headerText = when (goodsType) {
                SupplyTaskPagerAdapter.GoodsType.BOXES_TYPE_ACCEPTED -> R.string.supply_boxes_accepted_header
                SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_ACCEPTED -> R.string.supply_goods_accepted_header
                SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_WAITING -> R.string.supply_goods_waiting_header
                SupplyTaskPagerAdapter.GoodsType.BOXES_TYPE_WAITING -> R.string.supply_boxes_waiting_header
                SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_WAITING -> R.string.supply_package_waiting_header
                SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_ACCEPTED -> R.string.supply_package_accepted_header
                SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_WAITING -> R.string.supply_package_refund_accepted_header
                SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_ACCEPTED -> R.string.supply_package_refund_accepted_header
            }
            itemList.add(
                SupplyFragmentField(
                    SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_HEADER,
                    headerText
                )
            )
            // Local helper that captures itemList, both collections and supplyTask, so each call
            // appends that mode's rows directly to the shared list.
            fun addBoxCategory(category: TemperatureMode, titleRes: Int) {
                val filteredItems =
                    itemsCollection.filter{it.temperatureMode == category}
                val filteredOversize =
                    oversizeCollection.filter {it.temperatureMode == category}
                // A mode gets a subheader only if boxes or oversize items exist in it, so no empty
                // subheaders appear.
                if ((filteredItems.isNotEmpty()) || (filteredOversize.isNotEmpty())) {
                    itemList.add(
                        SupplyFragmentField(
                            SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_SUBHEADER,
                            titleRes,
                        )
                    )
                    // Until the task is started, a click only asks the user to start it
                    val postHubField: (SupplyBoxInfo)->Unit = { item ->
                        when (supplyTask.supplyInfo.status) {
                            // The status is read from supplyTask, the object captured when the
                            // rows were built, not from any later emission.
                            SupplyTaskStatus.CREATED,
                            SupplyTaskStatus.READY_FOR_ACCEPTANCE,
                            SupplyTaskStatus.SUSPENDED -> {
                                viewModel.postSnackbarState(
                                    SnackbarState(
                                        eventType = SnackbarState.SnackbarEvent.NEED_START_SUPPLY_TASK
                                    )
                                )
                            }
                            // While processing, only the waiting boxes tab opens the accept
                            // dialog; clicks on accepted boxes do nothing.
                            SupplyTaskStatus.PROCESSING -> {
                                when (goodsType) {
                                    SupplyTaskPagerAdapter.GoodsType.BOXES_TYPE_WAITING -> {
                                        createBoxINfoClickedDialog(item, goodsType)
                                    }
                                    else -> {

                                    }
                                }

                            }
                            else -> {

                            }
                        }
                    }
                    // Each row's callback captures its own box, so the click handler receives the
                    // exact item shown.
                    filteredItems.forEach { item ->
                        itemList.add(
                            SupplyFragmentField(
                                SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_HUB_BOX,
                                item,
                                object : SupplyFragmentField.FieldClickCallback {
                                    override fun onFieldClicked() {
                                        postHubField(item)
                                    }
                                }
                            )
                        )
                    }
                    // Unlike boxes, an oversize click while processing posts the item straight to
                    // the view model on both tabs, with no dialog.
                    val postRecordOversize: (SupplyOversize) -> Unit = { item ->
                        when (supplyTask.supplyInfo.status) {
                            SupplyTaskStatus.CREATED,
                            SupplyTaskStatus.READY_FOR_ACCEPTANCE,
                            SupplyTaskStatus.SUSPENDED -> {
                                viewModel.postSnackbarState(
                                    SnackbarState(
                                        eventType = SnackbarState.SnackbarEvent.NEED_START_SUPPLY_TASK
                                    )
                                )
                            }
                            SupplyTaskStatus.PROCESSING -> {
                                viewModel.postRecordOversize(item)
                            }
                            else -> {

                            }
                        }
                    }
                    // Oversize rows follow all box rows of the same mode.
                    filteredOversize.forEach { item ->
                        itemList.add(
                            SupplyFragmentField(
                                SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_HUB_OVERSIZE,
                                item,
                                object : SupplyFragmentField.FieldClickCallback {
                                    override fun onFieldClicked() {
                                        postRecordOversize(item)
                                    }
                                }
                            )
                        )
                    }
                }
            }
            // Subheaders follow TemperatureMode's declaration order. COOLING and FREEZING get
            // their own titles, and any other mode gets the general title.
            for (category in TemperatureMode.values()) {
                val headerCode = when (category) {
                    TemperatureMode.COOLING -> R.string.supply_goods_subheader_cooling
                    TemperatureMode.FREEZING -> R.string.supply_goods_subheader_freezing
                    else -> R.string.supply_goods_subheader_general
                }
                addBoxCategory(category, headerCode)
            }
        }
        return itemList
    }

    /**
     * Packages come as a single header and one row per package, without temperature grouping; a
     * hint row is added at the end while the task is processing.
     */
    private fun createSupplyPackagesFragmentFields(
        supplyTask: SupplyTask,
        goodsType: SupplyTaskPagerAdapter.GoodsType?
    ): List<SupplyFragmentField> {
        val itemList: MutableList<SupplyFragmentField> = mutableListOf()
        goodsType?.let {
            fragmentAdapter.goodsType = goodsType
            // Refund tabs read the same waiting and accepted package collections as regular
            // package tabs; any non-package goodsType falls back to waiting packages.
            val itemsCollection = when (it) {
                SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_WAITING, SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_WAITING -> supplyTask.waitingPackages
                SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_ACCEPTED, SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_ACCEPTED -> supplyTask.acceptedPackages

                else -> {supplyTask.waitingPackages}}
            // Unlike the boxes builder, only one collection decides the empty state here.
            view.get()?.setEmptyListView(itemsCollection.isNotEmpty())
            if ((itemsCollection.isEmpty())) {
                return itemList
            }

            // Here the when has an else branch, so any type not listed, the accepted refund tab
            // included, gets the last header.
            val headerText = when (goodsType) {
                SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_WAITING -> R.string.supply_package_waiting_header
                SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_ACCEPTED -> R.string.supply_package_accepted_header
                SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_WAITING -> R.string.supply_package_refund_accepted_header
                else -> {R.string.supply_package_refund_accepted_header}
            }
            itemList.add(
                SupplyFragmentField(
                    SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_HEADER,
                    headerText
                )
            )
            // The lambda is rebuilt for each package; its parameter is always the same item the
            // row's callback passes in.
            itemsCollection.forEach { item ->
                val clickField: (SupplyPackage)->Unit = { p ->
                    when (supplyTask.supplyInfo.status) {
                        SupplyTaskStatus.CREATED,
                        SupplyTaskStatus.READY_FOR_ACCEPTANCE,
                        SupplyTaskStatus.SUSPENDED -> {
                            viewModel.postSnackbarState(
                                SnackbarState(
                                    eventType = SnackbarState.SnackbarEvent.NEED_START_SUPPLY_TASK
                                )
                            )
                        }
                        SupplyTaskStatus.PROCESSING -> {
                            // Routing while processing: a waiting package is accepted at once, an
                            // accepted or accepted-refund package is cancelled, and a waiting
                            // refund package first asks for confirmation.
                            when (goodsType) {
                                SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_WAITING -> {
                                    viewModel.onPackageAcceptClicked(p)
                                }
                                SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_ACCEPTED -> {
                                    viewModel.onPostSupplyPackageCancel(p)
                                }
                                SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_WAITING -> {
                                    createPackageRefundClickedDialog(p)
                                }
                                SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_ACCEPTED -> {
                                    viewModel.onPostSupplyPackageCancel(p)
                                }
                                else -> {

                                }
                            }

                        }
                        else -> {

                        }
                    }
                }
                itemList.add(
                    SupplyFragmentField(
                        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE,
                        item,
                        object : SupplyFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                clickField(item)
                            }
                        }
                    )
                )
            }
            // The hint row carries the whole task and comes after all package rows.
            if (supplyTask.supplyInfo.status == SupplyTaskStatus.PROCESSING) {
                itemList.add(
                    SupplyFragmentField(
                        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_PACKAGE_HINT,
                        supplyTask
                    )
                )
            }
        }
        return itemList
    }

    /**
     * Products are grouped by the temperature mode in their productInfo. The waiting tab also gets
     * a notice and, for document-based tasks, a search button after the rows.
     */
    private fun createSupplyProductsFragmentFields(
        supplyTask: SupplyTask,
        goodsType: SupplyTaskPagerAdapter.GoodsType?
    ): List<SupplyFragmentField> {
        val itemList: MutableList<SupplyFragmentField> = mutableListOf()
        goodsType?.let {
            fragmentAdapter.goodsType = goodsType
            // Only GOODS_TYPE_ACCEPTED selects accepted products; every other type shows waiting
            // products.
            val itemsCollection = when (it) {
                SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_ACCEPTED -> supplyTask.acceptedProducts
                else -> supplyTask.waitingProducts
            }
            view.get()?.setEmptyListView(itemsCollection.isNotEmpty())
            if (itemsCollection.isEmpty()) {
                return itemList
            }
            val headerText = when (goodsType) {
                SupplyTaskPagerAdapter.GoodsType.BOXES_TYPE_ACCEPTED -> R.string.supply_boxes_accepted_header
                SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_ACCEPTED -> R.string.supply_goods_accepted_header
                SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_WAITING -> R.string.supply_goods_waiting_header
                SupplyTaskPagerAdapter.GoodsType.BOXES_TYPE_WAITING -> R.string.supply_boxes_waiting_header
                SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_WAITING -> R.string.supply_package_waiting_header
                SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_ACCEPTED -> R.string.supply_package_accepted_header
                SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_WAITING -> R.string.supply_package_refund_accepted_header
                SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_ACCEPTED -> R.string.supply_package_refund_accepted_header
            }
            itemList.add(
                SupplyFragmentField(
                    SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_HEADER,
                    headerText
                )
            )
            // Same grouping as the boxes helper, but each record's mode is read from productInfo,
            // and there are no oversize rows.
            fun addProductCategory(category: TemperatureMode, titleRes: Int) {
                val filteredItems =
                    itemsCollection.filter{it.productInfo.temperatureMode == category}
                if (filteredItems.isNotEmpty()) {
                    itemList.add(
                        SupplyFragmentField(
                            SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_SUBHEADER,
                            titleRes,
                        )
                    )
                    val postRecordField: (ProductRecord)->Unit = { record ->
                        when (supplyTask.supplyInfo.status) {
                            SupplyTaskStatus.CREATED,
                            SupplyTaskStatus.READY_FOR_ACCEPTANCE,
                            SupplyTaskStatus.SUSPENDED -> {
                                viewModel.postSnackbarState(
                                    SnackbarState(
                                        eventType = SnackbarState.SnackbarEvent.NEED_START_SUPPLY_TASK
                                    )
                                )
                            }
                            SupplyTaskStatus.PROCESSING -> {
                                when (goodsType) {
                                    // The > comparison uses BigDecimal.compareTo, so a quantity
                                    // written as 0.00 still counts as zero and leads to the
                                    // dialog, while 0.5 opens the record directly.
                                    SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_WAITING -> {
                                        // A partly accepted record opens directly, otherwise the user confirms first
                                        if (record.acceptedQuantity > BigDecimal.ZERO) {
                                            postRecordFragmentState(record)
                                        } else {
                                            createProductRecordClickedDialog(record, goodsType)

                                        }
                                    }
                                    // Accepted records always open directly, with no dialog.
                                    SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_ACCEPTED -> {
                                        postRecordFragmentState(record)
                                    }
                                    else -> {

                                    }
                                }

                            }
                            else -> {

                            }
                        }
                    }
                    // Record rows use VIEW_SUPPLY_ITEM, and each one's callback captures its own
                    // record.
                    filteredItems.forEach { item ->
                        itemList.add(
                            SupplyFragmentField(
                                SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_ITEM,
                                item,
                                object : SupplyFragmentField.FieldClickCallback {
                                    override fun onFieldClicked() {
                                        postRecordField(item)
                                    }
                                }
                            )
                        )
                    }
                }
            }
            for (category in TemperatureMode.values()) {
                val headerCode = when (category) {
                    TemperatureMode.COOLING -> R.string.supply_goods_subheader_cooling
                    TemperatureMode.FREEZING -> R.string.supply_goods_subheader_freezing
                    else -> R.string.supply_goods_subheader_general
                }
                addProductCategory(category, headerCode)
            }
            // The notice comes after every category, so it sits below the last product row.
            if (goodsType == SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_WAITING) {
                itemList.add(
                    SupplyFragmentField(
                        SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_NOTICE,
                        R.string.supply_waiting_products_hint
                    )
                )
            }
            // Added last, after the notice; for accepted tabs and for task types other than the
            // two document kinds this yields null and nothing is added.
            val addButton: SupplyFragmentField? = createAddProductButtonField(goodsType, supplyTask.supplyInfo.type)
            addButton?.also {
                itemList.add(
                    it
                )
            }

        }
        return itemList
    }

    /**
     * If the view has been cleared, the emission is dropped and the adapter keeps its previous
     * rows. BOXES and the two package types have their own builders; every other type,
     * document-based tasks included, is built as products.
     */
    private  fun onTaskChanged(task: SupplyTask) {
        view.get()?.let { view ->
            when(task.supplyInfo.type) {
                SupplyTaskType.BOXES -> {
                    fragmentAdapter.replace(
                        createSupplyBoxesFragmentFields(
                            task,
                            view.goodsType
                        )
                    )
                }
                SupplyTaskType.PACKAGES, SupplyTaskType.PACKAGES_REFUND -> {
                    fragmentAdapter.replace(
                        createSupplyPackagesFragmentFields(
                            task,
                            view.goodsType
                        )
                    )
                }
                else -> {
                    fragmentAdapter.replace(
                        createSupplyProductsFragmentFields(
                            task,
                            view.goodsType
                        )
                    )
                }
            }
        }
    }

    /**
     * All record openings, direct or after a dialog, pass through this one call to the view model.
     */
    private fun postRecordFragmentState(item: ProductRecord) {
        viewModel.postRecordFragmentState(item)
    }

    /**
     * The dialog's confirm callback ignores its argument and accepts the box through the view
     * model; nothing happens if the view is gone.
     */
    private fun createBoxINfoClickedDialog(item: SupplyBoxInfo, goodsType: SupplyTaskPagerAdapter.GoodsType) {
        view.get()?.displayBoxInfoClickedDialog(item, {_ ->
            viewModel.onAcceptBoxInfoClicked(item)
        })
    }



    /**
     * Confirming a refund package accepts it with onPostSupplyPackageAccept, while regular waiting
     * packages go through onPackageAcceptClicked with no dialog.
     */
    private fun createPackageRefundClickedDialog(item: SupplyPackage) {
        view.get()?.displayPackageRefundClickedDialog(item, {_ ->
            viewModel.onPostSupplyPackageAccept(item)
        })
    }

    /**
     * Confirmation opens the record the same way as a direct click on a partly accepted record.
     */
    private fun createProductRecordClickedDialog(item: ProductRecord, goodsType: SupplyTaskPagerAdapter.GoodsType) {
        view.get()?.displayProductRecordClickedDialog(item, {_ ->
            postRecordFragmentState(item)
        })
    }

    /**
     * Replaces any earlier reference; must come before observeTask, which reads view right away.
     */
    fun linkView(fragmentView: SupplyTaskFragmentView) {
        Log.d("view: ${getSimpleName(fragmentView)}")
        this.view = WeakReference(fragmentView)
    }

    /**
     * Clears the referent but keeps the WeakReference, so later get() calls return null and
     * pending emissions or dialogs become no-ops. Calling it before linkView throws, since view is
     * lateinit.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.let { getSimpleName(it) }}")
        view.clear()
    }

    /**
     * Progress is requested from the view before the view model is stored and the subscription
     * starts.
     */
    fun observeTask(supplyViewModel: SupplyTaskViewModel, lifecycleOwner: LifecycleOwner) {
        view.get()?.showProgress()
        viewModel = supplyViewModel
        // The observer is bound to lifecycleOwner, so emissions reach onTaskChanged only while
        // that owner is active, and each one rebuilds the whole list.
        viewModel.getSupplyTask().observe(lifecycleOwner) { task ->
            onTaskChanged(
                task
            )
        }
    }

}
