/*
 * Builds the row lists for one tab of a supply task screen and wires each row's tap to the view
 * model. observeTask subscribes to the view model's supplyTask LiveData. On each emission it picks
 * a builder by the task's supply type: boxes, packages, package refund, or products for any other
 * type. It asks the linked view for the tab's GoodsType and passes the resulting fields to
 * fragmentAdapter.replace. The builders group rows under headers and temperature subheaders, and
 * each row's callback branches on task status and then on tab. Because view and viewModel are
 * lateinit, linkView must run before observeTask, and observeTask before any row can be tapped.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.math.BigDecimal
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.PackageTemperatureMode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyBoxInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyOversize
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackage
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyTaskFragmentAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyTaskPagerAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyFragmentField.FieldClickCallback
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyFragmentField.SupplyViewType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyTaskFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyTaskViewModel
import ru.calvotor.darkstore.featuresupply.legacy.presentation.createTaskStartWarnSnackbarState

/**
 * fragmentAdapter receives both the finished row list and, from every builder that gets a non-null
 * tab, the current GoodsType, which it stores before the rows are built.
 */
class SupplyTaskFragmentPresenter(
    val fragmentAdapter: SupplyTaskFragmentAdapter,
    val imageLoader: ImageLoader
) {

    /**
     * Held weakly, so the presenter does not keep the view alive. Every use goes through get() and
     * is silently skipped once the reference is cleared by unlinkView or collected. Reading it
     * before linkView throws, because the property is lateinit.
     */
    lateinit var view: WeakReference<SupplyTaskFragmentView>
    /**
     * Assigned only in observeTask. Every row callback and both package builders read it, so they
     * must not run before observeTask has been called.
     */
    lateinit var viewModel: SupplyTaskViewModel

    init {
        Log.d("init presenter")
    }

    /**
     * Returns a search button row only on the waiting-goods tab of DOCUMENT_1C or
     * ELECTRONIC_DOCUMENT tasks. Every other combination gives null, and the caller's ?.let then
     * adds nothing.
     */
    private fun createAddProductButtonField(
        goodsType: SupplyTaskPagerAdapter.GoodsType,
        taskType: SupplyTaskType
    ): SupplyFragmentField? {
        if (goodsType == SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_WAITING) {
            if (taskType == SupplyTaskType.DOCUMENT_1C || taskType == SupplyTaskType.ELECTRONIC_DOCUMENT) {
                return SupplyFragmentField(
                    SupplyViewType.VIEW_SUPPLY_BUTTON,
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            { viewModel.openProductSearch() },
                            R.string.product_search_button_text
                        )
                    )
                )
            }
        }

        return null
    }

    /**
     * Shows the view's box dialog and accepts the box only from the dialog's confirm lambda. If
     * the view is gone, neither the dialog nor the acceptance happens.
     */
    private fun createBoxINfoClickedDialog(info: SupplyBoxInfo) {
        view.get()?.displayBoxInfoClickedDialog(info) {
            viewModel.onAcceptBoxInfoClicked(info)
        }
    }

    /**
     * Appends one package row per item to the caller's list and returns that same list. Callers
     * ignore the return value and rely on the appended rows. An empty packageItems adds nothing.
     */
    private fun createPackageFragmentFields(
        fragmentList: ArrayList<SupplyFragmentField>,
        packageItems: List<SupplyPackage>,
        supplyTask: SupplyTask,
        goodsType: SupplyTaskPagerAdapter.GoodsType
    ): List<SupplyFragmentField> {
        for (supplyPackage in packageItems) {
            fragmentList.add(
                SupplyFragmentField(
                    SupplyViewType.VIEW_SUPPLY_PACKAGE,
                    supplyPackage,
                    object : FieldClickCallback {
                        override fun onFieldClicked() {
                            // The status is read from the captured supplyTask when the row is
                            // tapped, so it reflects the task from the emission that built the
                            // row. Statuses not listed here make the tap a no-op.
                            when (supplyTask.supplyInfo.status) {
                                SupplyTaskStatus.CREATED, SupplyTaskStatus.SUSPENDED, SupplyTaskStatus.READY_FOR_ACCEPTANCE -> {
                                    viewModel.postSnackbarState(
                                        createTaskStartWarnSnackbarState(supplyTask.supplyInfo.type)
                                    )
                                }

                                SupplyTaskStatus.PROCESSING -> {
                                    when (goodsType) {
                                        SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_WAITING -> {
                                            // On the waiting tab the package itself is not passed,
                                            // unlike the refund variant below, which passes it.
                                            viewModel.onPackageAcceptClicked()
                                        }

                                        SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_ACCEPTED -> {
                                            viewModel.onPostSupplyPackageCancel(
                                                supplyPackage
                                            )
                                        }

                                        else -> {}
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                )
            )

        }

        return fragmentList
    }

    /**
     * Same shape as createPackageFragmentFields, but refund tasks get the refund row type. Waiting
     * taps pass the package, and the accepted refund tab has its own cancel call.
     */
    private fun createPackageRefundFragmentFields(
        fragmentList: ArrayList<SupplyFragmentField>,
        packageItems: List<SupplyPackage>,
        supplyTask: SupplyTask,
        goodsType: SupplyTaskPagerAdapter.GoodsType
    ): List<SupplyFragmentField> {
        for (supplyPackage in packageItems) {
            fragmentList.add(
                SupplyFragmentField(
                    if (supplyTask.supplyInfo.type == SupplyTaskType.PACKAGES_REFUND) SupplyViewType.VIEW_SUPPLY_PACKAGE_REFUND
                    else SupplyViewType.VIEW_SUPPLY_PACKAGE,
                    supplyPackage,
                    object : FieldClickCallback {
                        override fun onFieldClicked() {
                            when (supplyTask.supplyInfo.status) {
                                SupplyTaskStatus.CREATED, SupplyTaskStatus.SUSPENDED, SupplyTaskStatus.READY_FOR_ACCEPTANCE -> {
                                    viewModel.postSnackbarState(
                                        createTaskStartWarnSnackbarState(supplyTask.supplyInfo.type)
                                    )
                                }

                                SupplyTaskStatus.PROCESSING -> {
                                    when (goodsType) {
                                        // Both waiting tabs, plain and refund, accept the tapped
                                        // package.
                                        SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_WAITING,
                                        SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_WAITING,
                                            -> {
                                            viewModel.onPackageAcceptClicked(
                                                supplyPackage
                                            )
                                        }

                                        SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_ACCEPTED -> {
                                            viewModel.onPostSupplyPackageCancel(
                                                supplyPackage
                                            )
                                        }

                                        SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_ACCEPTED -> {
                                            viewModel.onPostSupplyPackageRefundCancel(
                                                supplyPackage
                                            )
                                        }

                                        else -> {}
                                    }
                                }

                                else -> {}
                            }
                        }

                    }
                )
            )

        }

        return fragmentList
    }

    /**
     * The record state is posted only when the user confirms the dialog; dismissing it leaves the
     * view model untouched.
     */
    private fun createProductRecordClickedDialog(record: ProductRecord) {
        view.get()?.displayProductRecordClickedDialog(record) {
            postRecordFragmentState(record)
        }
    }


    /**
     * Builds the boxes tab: a header, then, for each temperature mode, a subheader followed by its
     * box rows and then its oversize rows. A null tab yields an empty list without touching the
     * adapter or the empty-list view.
     */
    private fun createSupplyBoxesFragmentFields(
        supplyTask: SupplyTask,
        goodsType: SupplyTaskPagerAdapter.GoodsType?
    ): List<SupplyFragmentField> {
        val fragmentList = ArrayList<SupplyFragmentField>()
        if (goodsType != null) {
            fragmentAdapter.goodsType = goodsType
            // Any tab other than BOXES_TYPE_ACCEPTED, including the goods and package tabs, reads
            // the waiting boxes and oversize items.
            val boxesDuplicatesList =
                if (goodsType == SupplyTaskPagerAdapter.GoodsType.BOXES_TYPE_ACCEPTED) supplyTask.getAcceptedBoxes() else supplyTask.getWaitingBoxes()
            val oversizeDuplicatesList =
                if (goodsType == SupplyTaskPagerAdapter.GoodsType.BOXES_TYPE_ACCEPTED) supplyTask.getAcceptedOversize() else supplyTask.getWaitingOversize()
            // The flag passed is true when there is something to show, that is, when either list
            // has at least one item.
            view.get()?.setEmptyListView(
                boxesDuplicatesList.isNotEmpty() || oversizeDuplicatesList.isNotEmpty()
            )
            if (boxesDuplicatesList.isNotEmpty() || oversizeDuplicatesList.isNotEmpty()) {
                // This when has no else branch, so adding a GoodsType value stops compilation here
                // until it is mapped. Both refund tabs share one header string.
                val headerID = when (goodsType) {
                    SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_WAITING -> R.string.supply_goods_waiting_header
                    SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_ACCEPTED -> R.string.supply_goods_accepted_header
                    SupplyTaskPagerAdapter.GoodsType.BOXES_TYPE_WAITING -> R.string.supply_boxes_waiting_header
                    SupplyTaskPagerAdapter.GoodsType.BOXES_TYPE_ACCEPTED -> R.string.supply_boxes_accepted_header
                    SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_WAITING -> R.string.supply_package_waiting_header
                    SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_ACCEPTED -> R.string.supply_package_accepted_header
                    SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_WAITING, SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_ACCEPTED -> R.string.supply_package_refund_accepted_header
                }

                fragmentList.add(
                    SupplyFragmentField(
                        SupplyViewType.VIEW_SUPPLY_HEADER,
                        headerID
                    )
                )
                // Modes are visited in the enum's declaration order, which sets the order of the
                // sections. Modes with no boxes or oversize items add no rows at all.
                TemperatureMode.values().forEach { mode ->
                    addBoxesCategory(
                        boxesDuplicatesList, oversizeDuplicatesList, fragmentList, supplyTask, this@SupplyTaskFragmentPresenter, goodsType, mode
                    ) {
                        when (it) {
                            TemperatureMode.COOLING -> R.string.supply_goods_subheader_cooling
                            TemperatureMode.FREEZING -> R.string.supply_goods_subheader_freezing
                            else -> R.string.supply_goods_subheader_general
                        }
                    }
                }
            }
        }
        return fragmentList
    }

    /**
     * Appends one temperature section for boxes and oversize items. presenter is passed in so the
     * anonymous callbacks can reach its view model and dialog helper.
     */
    private fun addBoxesCategory(
        boxesDuplicatesList: List<SupplyBoxInfo>,
        oversizeDuplicatesList: List<SupplyOversize>,
        fragmentList: ArrayList<SupplyFragmentField>,
        supplyTask: SupplyTask,
        presenter: SupplyTaskFragmentPresenter,
        goodsType: SupplyTaskPagerAdapter.GoodsType,
        temperatureMode: TemperatureMode,
        getSubheaderText: (mode: TemperatureMode) -> Int,
    ) {
        // Each item is matched by equality against a single mode, so an item whose mode is none of
        // the enum values would appear in no section.
        val boxesInMode = boxesDuplicatesList.filter { it.temperatureMode == temperatureMode }
        val oversizeInMode = oversizeDuplicatesList.filter { it.temperatureMode == temperatureMode }

        // The subheader appears when either kind has items in this mode. For example, zero boxes
        // and one oversize item under FREEZING still produce the freezing subheader.
        if (boxesInMode.isNotEmpty() || oversizeInMode.isNotEmpty()) {
            fragmentList.add(
                SupplyFragmentField(
                    SupplyViewType.VIEW_SUPPLY_SUBHEADER,
                    getSubheaderText(temperatureMode)
                )
            )
        }

        boxesInMode.forEach { box ->
            fragmentList.add(
                SupplyFragmentField(
                    SupplyViewType.VIEW_SUPPLY_HUB_BOX,
                    box,
                    object : FieldClickCallback {
                        override fun onFieldClicked() {
                            when (supplyTask.supplyInfo.status) {
                                SupplyTaskStatus.CREATED, SupplyTaskStatus.SUSPENDED, SupplyTaskStatus.READY_FOR_ACCEPTANCE -> {
                                    presenter.viewModel.postSnackbarState(
                                        createTaskStartWarnSnackbarState(
                                            supplyTask.supplyInfo.type
                                        )
                                    )
                                }

                                SupplyTaskStatus.PROCESSING -> {
                                    when (goodsType) {
                                        // A box tap does something only on the waiting boxes tab
                                        // while the task is processing; on the accepted tab it is
                                        // ignored.
                                        SupplyTaskPagerAdapter.GoodsType.BOXES_TYPE_WAITING -> {
                                            presenter.createBoxINfoClickedDialog(
                                                box,
                                            )
                                        }

                                        else -> {}
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                )
            )
        }

        // Oversize rows come after all box rows of the same mode.
        oversizeInMode.forEach { object_ ->
            fragmentList.add(
                SupplyFragmentField(
                    SupplyViewType.VIEW_SUPPLY_HUB_OVERSIZE,
                    object_,
                    object : FieldClickCallback {
                        override fun onFieldClicked() {
                            when (supplyTask.supplyInfo.status) {
                                SupplyTaskStatus.CREATED, SupplyTaskStatus.SUSPENDED, SupplyTaskStatus.READY_FOR_ACCEPTANCE -> {
                                    presenter.viewModel.postSnackbarState(
                                        createTaskStartWarnSnackbarState(
                                            supplyTask.supplyInfo.type
                                        )
                                    )
                                }

                                // Unlike boxes, an oversize tap posts the record for any tab while
                                // the task is processing.
                                SupplyTaskStatus.PROCESSING -> {
                                    presenter.viewModel.postRecordOversize(
                                        object_,
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                )
            )
        }
    }

    /**
     * Builds the packages tab. The order is: the waiting header, closed containers, each opened
     * container with its own packages, loose packages, and finally a hint row. The refund tabs and
     * any other non-package tab get empty package and container lists, so they show only the
     * empty-list state.
     */
    private fun createSupplyPackagesFragmentFields(
        supplyTask: SupplyTask,
        goodsType: SupplyTaskPagerAdapter.GoodsType?
    ): List<SupplyFragmentField> {
        if (goodsType == null) {
            return emptyList()
        }
        // Called on every emission that has a non-null tab, before any rows are built, and even
        // when the list turns out to be empty.
        viewModel.showHasAcceptedPackagesDialog()
        val fragmentList = ArrayList<SupplyFragmentField>()
        fragmentAdapter.goodsType = goodsType
        val packageDuplicatesList = when (goodsType) {
            SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_ACCEPTED -> {
                supplyTask.getAcceptedPackagesForDisplay()
            }

            SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_WAITING -> {
                supplyTask.getWaitingPackagesForDisplay()
            }

            else -> {
                emptyList()
            }
        }

        // Containers come from properties, while packages come from the display getters. Both use
        // the same tab-to-source mapping.
        val packageContainerDuplicatesList = when (goodsType) {
            SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_ACCEPTED -> {
                supplyTask.acceptedPackageContainers
            }

            SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_WAITING -> {
                supplyTask.waitingPackageContainers
            }

            else -> {
                emptyList()
            }
        }

        // The flag passed is true when either packages or containers are present.
        view.get()?.setEmptyListView(
            packageDuplicatesList.isNotEmpty()
                    || packageContainerDuplicatesList.isNotEmpty()
        )

        if (packageDuplicatesList.isNotEmpty()
            || packageContainerDuplicatesList.isNotEmpty()
        ) {
            // Containers are split by isOpened. Closed ones are shown as single rows, and opened
            // ones are expanded into their packages.
            val closedContainerDuplicatesList =
                packageContainerDuplicatesList.filter { !it.isOpened }

            val openedContainerDuplicatesList =
                packageContainerDuplicatesList.filter { it.isOpened }

            // Only the waiting tab gets this header row; the accepted tab starts directly with its
            // first subheader.
            if (goodsType == SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_WAITING) {
                fragmentList.add(
                    SupplyFragmentField(
                        SupplyViewType.VIEW_SUPPLY_HEADER,
                        R.string.supply_package_waiting_header
                    )
                )
            }

            // The count in a subheader payload is filled only on the accepted tab and is 0 on the
            // waiting tab. For example, three closed containers give 3 on the accepted tab and 0
            // on the waiting tab.
            if (closedContainerDuplicatesList.isNotEmpty()) {
                fragmentList.add(
                    SupplyFragmentField(
                        SupplyViewType.VIEW_SUPPLY_PACKAGE_SUBHEADER,
                        SupplyTaskFragmentAdapter.PackageSubheaderPayload(
                            R.string.supply_package_subheader_containers,
                            if (goodsType == SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_ACCEPTED) closedContainerDuplicatesList.size else 0
                        )
                    )
                )

                closedContainerDuplicatesList.forEach { closedContainer ->
                    fragmentList.add(
                        SupplyFragmentField(
                            SupplyViewType.VIEW_SUPPLY_PACKAGE_CONTAINER,
                            closedContainer,
                            object : FieldClickCallback {
                                override fun onFieldClicked() {
                                    when (supplyTask.supplyInfo.status) {
                                        SupplyTaskStatus.CREATED, SupplyTaskStatus.SUSPENDED, SupplyTaskStatus.READY_FOR_ACCEPTANCE -> {
                                            viewModel.postSnackbarState(
                                                createTaskStartWarnSnackbarState(
                                                    supplyTask.supplyInfo.type
                                                )
                                            )
                                        }

                                        SupplyTaskStatus.PROCESSING -> {
                                            when (goodsType) {
                                                SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_WAITING -> {
                                                    viewModel.onPackageAcceptClicked()
                                                }

                                                SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_ACCEPTED -> {
                                                    viewModel.onPostSupplyPackageContainerCancel(
                                                        closedContainer
                                                    )
                                                }

                                                else -> {}
                                            }
                                        }

                                        else -> {}
                                    }
                                }
                            }
                        )
                    )
                }
            }

            // The inner val shadows the outer list of opened containers. Inside the loop the name
            // means the packages of the current container, looked up by its packageContainerId for
            // the current tab.
            openedContainerDuplicatesList.forEach { openedContainer ->
                val openedContainerDuplicatesList = when (goodsType) {
                    SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_ACCEPTED -> {
                        supplyTask.getAcceptedPackagesForContainer(openedContainer.packageContainerId)
                    }

                    SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_WAITING -> {
                        supplyTask.getWaitingPackagesForContainer(openedContainer.packageContainerId)
                    }

                    else -> emptyList()
                }

                // A container without packages on this tab gets no subheader, and the call below
                // then appends nothing for it. The subheader carries the container barcode
                // alongside the count.
                if (openedContainerDuplicatesList.isNotEmpty()) {
                    fragmentList.add(
                        SupplyFragmentField(
                            SupplyViewType.VIEW_SUPPLY_PACKAGE_SUBHEADER,
                            SupplyTaskFragmentAdapter.PackageSubheaderPayload(
                                R.string.supply_package_subheader_container_opened,
                                if (goodsType == SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_ACCEPTED) openedContainerDuplicatesList.size else 0,
                                openedContainer.barcode
                            )
                        )
                    )
                }

                // Rows are appended to the shared fragmentList directly after this container's
                // subheader, which keeps each container's packages grouped under it.
                createPackageFragmentFields(
                    fragmentList,
                    openedContainerDuplicatesList,
                    supplyTask,
                    goodsType
                )
            }

            // Packages from the display getter are listed after all containers under their own
            // subheader.
            if (packageDuplicatesList.isNotEmpty()) {
                fragmentList.add(
                    SupplyFragmentField(
                        SupplyViewType.VIEW_SUPPLY_PACKAGE_SUBHEADER,
                        SupplyTaskFragmentAdapter.PackageSubheaderPayload(
                            R.string.supply_package_subheader_items,
                            if (goodsType == SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_ACCEPTED) packageDuplicatesList.size else 0

                        )
                    )
                )

                createPackageFragmentFields(
                    fragmentList,
                    packageDuplicatesList,
                    supplyTask,
                    goodsType
                )
            }

            // The hint row is added whenever the tab has packages or containers, whatever the task
            // status.
            fragmentList.add(
                SupplyFragmentField(
                    SupplyViewType.VIEW_SUPPLY_PACKAGE_HINT,
                    supplyTask
                )
            )
        }
        return fragmentList
    }

    /**
     * Builds the package refund tabs. Rows are grouped as frozen, cooled and regular packages,
     * with UNKNOWN counted as regular. Only the two refund tabs read any packages; any other tab
     * gives an empty list and the empty-list state.
     */
    private fun createSupplyPackagesRefundFragmentFields(
        supplyTask: SupplyTask,
        goodsType: SupplyTaskPagerAdapter.GoodsType?
    ): List<SupplyFragmentField> {
        if (goodsType == null) {
            return emptyList()
        }
        viewModel.showHasAcceptedPackagesDialog()
        val fragmentList = ArrayList<SupplyFragmentField>()
        fragmentAdapter.goodsType = goodsType
        val packageDuplicatesList = when (goodsType) {
            SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_ACCEPTED -> {
                supplyTask.getAcceptedPackages()
            }

            SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_WAITING -> {
                supplyTask.getWaitingPackages()
            }

            else -> {
                emptyList()
            }
        }

        view.get()?.setEmptyListView(
            packageDuplicatesList.isNotEmpty()
        )

        // The header is added once before the groups. Every tab other than the waiting refund tab,
        // including the accepted refund tab, gets the accepted refund header.
        if (packageDuplicatesList.isNotEmpty()) {
            fragmentList.add(
                SupplyFragmentField(
                    SupplyViewType.VIEW_SUPPLY_HEADER,
                    when (goodsType) {
                        SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_WAITING -> R.string.supply_package_refund_waiting_header
                        else -> R.string.supply_package_refund_accepted_header
                    }
                )
            )

            // The groups are appended in a fixed order, frozen, then cooled, then regular, and
            // without subheaders. For example, packages marked COOLED, FROZEN, UNKNOWN and REGULAR
            // are listed as the FROZEN one, the COOLED one, then the UNKNOWN and REGULAR ones in
            // their original order.
            val frozenTemperaturePackages = getFrozenTemperaturePackages(packageDuplicatesList)
            if (frozenTemperaturePackages.isNotEmpty()) {
                createPackageRefundFragmentFields(
                    fragmentList,
                    frozenTemperaturePackages,
                    supplyTask,
                    goodsType
                )
            }

            val cooledTemperaturePackages = getCooledTemperaturePackages(packageDuplicatesList)
            if (cooledTemperaturePackages.isNotEmpty()) {
                createPackageRefundFragmentFields(
                    fragmentList,
                    cooledTemperaturePackages,
                    supplyTask,
                    goodsType
                )
            }

            val regularTemperaturePackages = getRegularTemperaturePackages(packageDuplicatesList)
            if (regularTemperaturePackages.isNotEmpty()) {
                createPackageRefundFragmentFields(
                    fragmentList,
                    regularTemperaturePackages,
                    supplyTask,
                    goodsType
                )
            }

            // Packages matching none of the temperature groups are listed unsorted
            if (frozenTemperaturePackages.isEmpty()
                && cooledTemperaturePackages.isEmpty()
                && regularTemperaturePackages.isEmpty()

            ) {
                createPackageRefundFragmentFields(
                    fragmentList,
                    packageDuplicatesList,
                    supplyTask,
                    goodsType
                )
            }
            // Unlike the packages tab, the refund hint is shown only while the task is processing,
            // suspended or ready for acceptance.
            if (supplyTask.supplyInfo.status == SupplyTaskStatus.PROCESSING
                || supplyTask.supplyInfo.status == SupplyTaskStatus.SUSPENDED
                || supplyTask.supplyInfo.status == SupplyTaskStatus.READY_FOR_ACCEPTANCE
            ) {
                fragmentList.add(
                    SupplyFragmentField(
                        SupplyViewType.VIEW_SUPPLY_PACKAGE_HINT,
                        supplyTask
                    )
                )
            }

        }
        return fragmentList
    }

    /**
     * Builds the products tab. It adds a header, an optional informer, temperature sections of
     * product rows, a notice on the waiting tab, and the optional search button, in that order.
     */
    private fun createSupplyProductsFragmentFields(
        supplyTask: SupplyTask,
        goodsType: SupplyTaskPagerAdapter.GoodsType?,
    ): List<SupplyFragmentField> {
        val fragmentList = ArrayList<SupplyFragmentField>()
        if (goodsType != null) {
            fragmentAdapter.goodsType = goodsType
            // Tabs other than the two goods tabs fall back to the waiting products rather than to
            // an empty list.
            val productDuplicatesList = when (goodsType) {
                SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_ACCEPTED -> {
                    supplyTask.getAcceptedProducts()
                }

                SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_WAITING -> {
                    supplyTask.getWaitingProducts()
                }

                else -> {
                    supplyTask.getWaitingProducts()
                }
            }


            view.get()?.setEmptyListView(
                productDuplicatesList.isNotEmpty()
            )

            // Nothing, not even the search button, is added when the product list is empty.
            if (productDuplicatesList.isNotEmpty()) {
                val headerID = when (goodsType) {
                    SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_WAITING -> R.string.supply_goods_waiting_header
                    SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_ACCEPTED -> R.string.supply_goods_accepted_header
                    SupplyTaskPagerAdapter.GoodsType.BOXES_TYPE_WAITING -> R.string.supply_boxes_waiting_header
                    SupplyTaskPagerAdapter.GoodsType.BOXES_TYPE_ACCEPTED -> R.string.supply_boxes_accepted_header
                    SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_WAITING -> R.string.supply_package_waiting_header
                    SupplyTaskPagerAdapter.GoodsType.PACKAGES_TYPE_ACCEPTED -> R.string.supply_package_accepted_header
                    SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_WAITING, SupplyTaskPagerAdapter.GoodsType.PACKAGES_REFUND_TYPE_ACCEPTED -> R.string.supply_package_refund_accepted_header
                }

                fragmentList.add(
                    SupplyFragmentField(
                        SupplyViewType.VIEW_SUPPLY_HEADER,
                        headerID
                    )
                )

                // The informer row appears for fully electronic tasks in every status except
                // PROCESSING.
                if (supplyTask.isFullyElectronic()
                    && supplyTask.supplyInfo.status != SupplyTaskStatus.PROCESSING
                ) {
                    fragmentList.add(
                        SupplyFragmentField(
                            SupplyViewType.VIEW_SUPPLY_INFORMER,
                            R.string.supply_task_upd_informer
                        )
                    )
                }
                // Sections follow the enum's declaration order. The subheader text maps COOLING
                // and FREEZING to their own strings and every other mode to the general one.
                TemperatureMode.values().forEach { mode ->
                    addProductsCategory(productDuplicatesList, fragmentList, supplyTask, this@SupplyTaskFragmentPresenter, goodsType, mode) {
                        when (it) {
                            TemperatureMode.COOLING -> R.string.supply_goods_subheader_cooling
                            TemperatureMode.FREEZING -> R.string.supply_goods_subheader_freezing
                            else -> R.string.supply_goods_subheader_general
                        }
                    }
                }
                // The notice is added after all product sections, so it sits below the last
                // product row.
                if (goodsType == SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_WAITING) {
                    fragmentList.add(
                        SupplyFragmentField(
                            SupplyViewType.VIEW_SUPPLY_NOTICE,
                            R.string.supply_waiting_products_hint
                        )
                    )
                }
                // Added last, so when present the search button is the bottom row of the waiting
                // tab.
                createAddProductButtonField(goodsType, supplyTask.supplyInfo.type)?.let { fragmentList.add(it) }
            }
        }
        return fragmentList
    }

    /**
     * Appends one temperature section of product rows, matching on each record's
     * productInfo.temperatureMode. The subheader is added only when the section has at least one
     * product.
     */
    private fun addProductsCategory(
        productDuplicatesList: List<ProductRecord>,
        fragmentList: ArrayList<SupplyFragmentField>,
        supplyTask: SupplyTask,
        presenter: SupplyTaskFragmentPresenter,
        goodsType: SupplyTaskPagerAdapter.GoodsType,
        temperatureMode: TemperatureMode,
        getSubheaderText: (mode: TemperatureMode) -> Int,
    ) {
        val productsInMode =
            productDuplicatesList.filter { it.productInfo.temperatureMode == temperatureMode }
        if (productsInMode.isNotEmpty()) {
            fragmentList.add(
                SupplyFragmentField(
                    SupplyViewType.VIEW_SUPPLY_SUBHEADER,
                    getSubheaderText(temperatureMode)
                )
            )
        }

        // Each row's payload is a pair of the record and a flag saying whether to show the
        // not-for-sale label.
        productsInMode.forEach { product ->
            fragmentList.add(
                SupplyFragmentField(
                    SupplyViewType.VIEW_SUPPLY_ITEM,
                    // Not-for-sale label is shown only for supplies that are not package-based
                    product to (presenter.viewModel.isNotForSaleLabelEnabled && supplyTask.supplyInfo.type != SupplyTaskType.PACKAGES && supplyTask.supplyInfo.type != SupplyTaskType.PACKAGES_REFUND && supplyTask.supplyInfo.supplyType != SupplyType.PACKAGE_FROM_WAREHOUSE && product.isForSale == false),
                    object : FieldClickCallback {


                        override fun onFieldClicked() {
                            when (supplyTask.supplyInfo.status) {
                                SupplyTaskStatus.CREATED, SupplyTaskStatus.SUSPENDED, SupplyTaskStatus.READY_FOR_ACCEPTANCE -> {
                                    presenter.viewModel.postSnackbarState(
                                        createTaskStartWarnSnackbarState(
                                            supplyTask.supplyInfo.type
                                        )
                                    )
                                }

                                SupplyTaskStatus.PROCESSING -> {
                                    when (goodsType) {
                                        SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_WAITING -> {
                                            // A waiting product that already has some accepted
                                            // quantity, for example 0.5, opens the record
                                            // directly. At exactly zero the confirmation dialog is
                                            // shown first, and confirming it posts the same record
                                            // state.
                                            if (product.acceptedQuantity > BigDecimal.ZERO) {
                                                presenter.postRecordFragmentState(product)
                                                return
                                            }
                                            presenter.createProductRecordClickedDialog(product)
                                        }

                                        SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_ACCEPTED -> {
                                            presenter.postRecordFragmentState(product)
                                        }

                                        else -> {}
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                )
            )
        }
    }

    /**
     * Keeps only COOLED packages, in their input order; an empty input gives an empty list.
     */
    private fun getCooledTemperaturePackages(items: List<SupplyPackage>): List<SupplyPackage> {
        val itemList = arrayListOf<SupplyPackage>()
        items.forEach {
            if (it.temperatureMode == PackageTemperatureMode.COOLED)
                itemList.add(it)
        }
        return itemList
    }

    private fun getFrozenTemperaturePackages(items: List<SupplyPackage>): List<SupplyPackage> {
        val itemList = arrayListOf<SupplyPackage>()
        items.forEach {
            if (it.temperatureMode == PackageTemperatureMode.FROZEN)
                itemList.add(it)
        }
        return itemList
    }

    /**
     * UNKNOWN packages are grouped with REGULAR ones, so they appear in the last refund group.
     */
    private fun getRegularTemperaturePackages(items: List<SupplyPackage>): List<SupplyPackage> {
        val itemList = arrayListOf<SupplyPackage>()
        items.forEach {
            if (it.temperatureMode == PackageTemperatureMode.REGULAR || it.temperatureMode == PackageTemperatureMode.UNKNOWN)
                itemList.add(it)
        }
        return itemList
    }

    /**
     * Shared by the product row taps and the record dialog's confirm action, so both reach the
     * view model in the same way.
     */
    private fun postRecordFragmentState(record: ProductRecord) {
        viewModel.postRecordFragmentState(
            record
        )
    }

    /**
     * Must be called before observeTask or unlinkView, because both read the lateinit view
     * reference.
     */
    fun linkView(fragmentView: SupplyTaskFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    /**
     * Shows progress through the view before subscribing. Each emission rebuilds the whole list
     * for the view's current tab, and the rows are only rebuilt while the view reference is alive.
     */
    fun observeTask(supplyViewModel: SupplyTaskViewModel, lifecycleOwner: LifecycleOwner) {
        view.get()?.showProgress()
        this@SupplyTaskFragmentPresenter.viewModel = supplyViewModel
        // Tied to lifecycleOwner, so emissions stop when that owner is destroyed. Calling this
        // again adds another observer rather than replacing the first.
        supplyViewModel.supplyTask.observe(lifecycleOwner) { supplyTask ->
            view.get()?.apply {
                // Dispatch is by supply type. BOXES, PACKAGES and PACKAGES_REFUND have their own
                // builders, and every other type, including document-based ones, uses the products
                // builder.
                when (supplyTask.supplyInfo.type) {
                    SupplyTaskType.BOXES -> {
                        fragmentAdapter.replace(
                            createSupplyBoxesFragmentFields(supplyTask, getGoodsType())
                        )
                    }

                    SupplyTaskType.PACKAGES -> {
                        fragmentAdapter.replace(
                            createSupplyPackagesFragmentFields(supplyTask, getGoodsType())
                        )
                    }

                    SupplyTaskType.PACKAGES_REFUND -> {
                        fragmentAdapter.replace(
                            createSupplyPackagesRefundFragmentFields(supplyTask, getGoodsType())
                        )
                    }

                    else -> {
                        fragmentAdapter.replace(
                            createSupplyProductsFragmentFields(supplyTask, getGoodsType())
                        )
                    }
                }
            }

        }
    }

    /**
     * Forwards the package straight to the view model's accept call, with no status or tab check
     * of its own.
     */
    fun onRefundClick(supplyPackage: SupplyPackage){
        viewModel.onPostSupplyPackageAccept(supplyPackage)
    }


    /**
     * Clears the weak reference so later emissions and dialogs skip the view. The lateinit
     * property must already be set, or reading it here throws.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        this.view.clear()
    }

}
