/*
 * Backs the screen for one page of a roll cage supply task, either the pending products or the
 * completed ones. A task stream fills rollCageTask, and each emission flows through products into
 * fragmentFields, the rows of the list grouped by temperature mode. Row clicks, barcode scans and
 * product-id lookups check the task against the current user and its status. They then post
 * one-shot events that the screen turns into navigation, snackbars, dialogs or scanner sounds.
 * initWithTaskAndPage must be called first: until the task arrives, every handler returns without
 * doing anything.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel

import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Provider

import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.cutBarcodeToNonGS1Format
import ru.calvotor.darkstore.common.utils.isGS1Barcode
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.map
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featureproducts.domain.model.ProductPackage
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.BarcodeProductResult
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.FindProductByBarcodeUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetSupplyRollCageProductByIdUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageTaskPagerAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageTaskPagerAdapter.PageType.PAGE_COMPLETED
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageTaskPagerAdapter.PageType.PAGE_PENDING
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageTaskFragmentField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageTaskFragmentField.ViewType.BUTTON_INTERACT
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageTaskFragmentField.ViewType.HEADER
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageTaskFragmentField.ViewType.PRODUCT_ITEM
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageTaskFragmentField.ViewType.TEMPERATURE_TITLE
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState.ROLL_CAGE_SKIP_SCANNING
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.ProductPackageFragmentParams
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.ProductPieceFragmentParams
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState.BARCODE_NOT_FOUND
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState.NEED_START_TASK
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState.NEED_START_TASK_CONTINUE
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState.OTHER_USER_MISMATCH
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState.STORE_ADMIN_USER_MISMATCH
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState.UNSUPPORTED_PRODUCT
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarStateBundle

/**
 * The use cases come in as Provider instances, and get() is called at each execution instead of
 * once when the view model is built. The account and user shift are read only by checkIsTaskValid,
 * and dataState is read only at init.
 */
internal class RollCageTaskViewModel(
    private val getTaskUseCase: Provider<GetRollCageTaskUseCase>,
    private val findBarcodeUseCase: Provider<FindProductByBarcodeUseCase>,
    private val getProductByIdUseCase: Provider<GetSupplyRollCageProductByIdUseCase>,
    private val userShift: IUserShift,
    private val account: IAccount,
    private val dataState: RollCageDataState
) : BaseViewModel() {

    /**
     * Snackbar and dialog events are posted as enum values wrapped by pack(), with an optional
     * bundle. Being one-shot, each is delivered once rather than replayed like plain LiveData.
     */
    internal val snackbarState = EventLiveData<SnackbarStateBundle>()
    internal val dialogState = EventLiveData<DialogStateBundle>()

    /**
     * Null until the task stream emits. It is written through value in observeTask, and LiveData
     * allows that only on the main thread. Every handler below reads it and stops when it is null.
     */
    val rollCageTask = MutableLiveData<SupplyRollCageTask?>()

    /**
     * Read inside the map lambdas on every emission, not captured when they are built. Setting it
     * in initWithTaskAndPage before the first task arrives decides which list the page shows.
     */
    private var pageType: RollCageTaskPagerAdapter.PageType = PAGE_PENDING

    /**
     * Picks the page's list from each task emission; a null task yields an empty list, so
     * downstream mappers see a list even before loading.
     */
    val products: LiveData<List<SupplyRollCageProduct>> =
        rollCageTask.map { task ->
            when (pageType) {
                PAGE_PENDING -> task?.pendingProducts ?: emptyList()
                PAGE_COMPLETED -> task?.completedProducts ?: emptyList()
            }
        }

    /**
     * Copied into the Triple of every product row when rows are built, so only rows built after
     * initWithTaskAndPage carry the value from settings.
     */
    private var isNotForSaleLabelEnabled = false

    /**
     * Re-runs on every products emission and rebuilds all rows, including fresh click lambdas
     * bound to each product.
     */
    val fragmentFields: LiveData<List<RollCageTaskFragmentField>> =
        products.map { products ->
            when (pageType) {
                PAGE_PENDING -> createFragmentFieldsForPending(products)
                PAGE_COMPLETED -> createFragmentFieldsForCompleted(products)
            }
        }
    val emptyListHintIsVisible: LiveData<Boolean> = products.map { it.isNullOrEmpty() }

    val eventOpenProductAcceptanceFragment = EventLiveData<ProductPieceFragmentParams>()
    val eventOpenProductPackageFragment = EventLiveData<ProductPackageFragmentParams>()
    val eventOpenProductEditFragment = EventLiveData<ProductPieceFragmentParams>()
    val eventOpenSearchProductFragment = EventLiveData<Boolean>()
    val scannerState = EventLiveData<SoundManager.SoundType>()

    /**
     * @return True if task started by current user, status is PROCESSING and can be edited
     */
    private fun checkIsTaskValid(task: SupplyRollCageTask): Boolean {
        // Ownership is checked before status, so a task taken by another user reports only the
        // mismatch snackbar, even if it is also not PROCESSING. The admin flag changes only which
        // mismatch message is shown. A status other than PROCESSING gives the continue message
        // when some products are already accepted and the start message when none are.
        if (task.isAnotherUserTask(account.profileId)) {
            if (userShift.isStoreAdmin) {
                snackbarState.postValue(STORE_ADMIN_USER_MISMATCH.pack())
            } else {
                snackbarState.postValue(OTHER_USER_MISMATCH.pack())
            }
        } else if (task.supplyInfo.status != SupplyTaskStatus.PROCESSING) {
            if (task.hasAcceptedProducts()) {
                snackbarState.postValue(NEED_START_TASK_CONTINUE.pack())
            } else {
                snackbarState.postValue(NEED_START_TASK.pack())
            }
        } else return true

        // Reached only after a snackbar was posted, so a false result has already told the user
        // why.
        return false
    }

    /**
     * An empty completed list gives no rows at all; the pending page shows a search button
     * instead. Products are split into freezing, cooling and the rest, where any other mode falls
     * into the regular group. Each non-empty group gets a title row and then its products in their
     * original order. For example, [A regular, B freezing, C cooling] gives freezing title, B,
     * cooling title, C, regular title, A: six rows.
     */
    private fun createFragmentFieldsForCompleted(products: List<SupplyRollCageProduct>?): List<RollCageTaskFragmentField> {
        if (products.isNullOrEmpty()) return emptyList()
        val productsFreezing = mutableListOf<SupplyRollCageProduct>()
        val productsCooling = mutableListOf<SupplyRollCageProduct>()
        val productsRegular = mutableListOf<SupplyRollCageProduct>()
        products.forEach { product ->
            when (product.productInfo.temperatureMode) {
                TemperatureMode.FREEZING -> productsFreezing.add(product)
                TemperatureMode.COOLING -> productsCooling.add(product)
                else -> productsRegular.add(product)
            }
        }
        val fragmentFields = mutableListOf<RollCageTaskFragmentField>()
        if (productsFreezing.isNotEmpty()) {
            fragmentFields.add(
                RollCageTaskFragmentField(
                    TEMPERATURE_TITLE,
                    R.string.temperature_mode_subheader_freezing
                )
            )
            // Each product row carries the product, the page type and the label flag, plus a click
            // handler that opens the skip-scanning dialog and an edit handler that opens the edit
            // screen.
            productsFreezing.forEach { product ->
                fragmentFields.add(
                    RollCageTaskFragmentField(
                        PRODUCT_ITEM,
                        Triple(product, pageType, isNotForSaleLabelEnabled),
                        { onClickProduct(product) },
                        { onClickEditProduct(product) })
                )
            }
        }
        if (productsCooling.isNotEmpty()) {
            fragmentFields.add(
                RollCageTaskFragmentField(
                    TEMPERATURE_TITLE,
                    R.string.temperature_mode_subheader_cooling
                )
            )
            productsCooling.forEach { product ->
                fragmentFields.add(
                    RollCageTaskFragmentField(
                        PRODUCT_ITEM,
                        Triple(product, pageType, isNotForSaleLabelEnabled),
                        { onClickProduct(product) },
                        { onClickEditProduct(product) })
                )
            }
        }
        if (productsRegular.isNotEmpty()) {
            fragmentFields.add(
                RollCageTaskFragmentField(
                    TEMPERATURE_TITLE,
                    R.string.temperature_mode_subheader_regular
                )
            )
            productsRegular.forEach { product ->
                fragmentFields.add(
                    RollCageTaskFragmentField(
                        PRODUCT_ITEM,
                        Triple(product, pageType, isNotForSaleLabelEnabled),
                        { onClickProduct(product) },
                        { onClickEditProduct(product) })
                )
            }
        }

        return fragmentFields
    }

    /**
     * Same grouping as the completed page, with a header first and a search button last. Two
     * freezing products give header, freezing title, two items and the button: five rows. With no
     * products, the single search button is the whole list.
     */
    private fun createFragmentFieldsForPending(products: List<SupplyRollCageProduct>?): List<RollCageTaskFragmentField> {
        val fragmentFields = mutableListOf<RollCageTaskFragmentField>()

        // Нет товаров - никаких заголовков и расфасовкок, просто кнопка найти товар
        if (products.isNullOrEmpty()) {
            fragmentFields.add(
                RollCageTaskFragmentField(
                    BUTTON_INTERACT,
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            View.OnClickListener { onClickProductSearch() },
                            R.string.roll_cage_task_button_product_search
                        )
                    )
                )
            )
            return fragmentFields
        }

        // Раскладываем по температурному режиму
        val productsFreezing = mutableListOf<SupplyRollCageProduct>()
        val productsCooling = mutableListOf<SupplyRollCageProduct>()
        val productsRegular = mutableListOf<SupplyRollCageProduct>()
        products.forEach { product ->
            when (product.productInfo.temperatureMode) {
                TemperatureMode.FREEZING -> productsFreezing.add(product)
                TemperatureMode.COOLING -> productsCooling.add(product)
                else -> productsRegular.add(product)
            }
        }

        // Генерируем вью
        fragmentFields.add(RollCageTaskFragmentField(HEADER, R.string.roll_cage_task_tab_pending_header))
        // Товары в разных тележках по заморозке
        if (productsFreezing.isNotEmpty()) {
            fragmentFields.add(
                RollCageTaskFragmentField(
                    TEMPERATURE_TITLE,
                    R.string.temperature_mode_subheader_freezing
                )
            )
            productsFreezing.forEach { product ->
                fragmentFields.add(
                    RollCageTaskFragmentField(
                        PRODUCT_ITEM,
                        Triple(product, pageType, isNotForSaleLabelEnabled),
                        { onClickProduct(product) },
                        { onClickEditProduct(product) })
                )
            }
        }
        // Товары в разных тележках по охлаждению
        if (productsCooling.isNotEmpty()) {
            fragmentFields.add(
                RollCageTaskFragmentField(
                    TEMPERATURE_TITLE,
                    R.string.temperature_mode_subheader_cooling
                )
            )
            productsCooling.forEach { product ->
                fragmentFields.add(
                    RollCageTaskFragmentField(
                        PRODUCT_ITEM,
                        Triple(product, pageType, isNotForSaleLabelEnabled),
                        { onClickProduct(product) },
                        { onClickEditProduct(product) })
                )
            }
        }
        // Остальные товары
        if (productsRegular.isNotEmpty()) {
            fragmentFields.add(
                RollCageTaskFragmentField(
                    TEMPERATURE_TITLE,
                    R.string.temperature_mode_subheader_regular
                )
            )
            productsRegular.forEach { product ->
                fragmentFields.add(
                    RollCageTaskFragmentField(
                        PRODUCT_ITEM,
                        Triple(product, pageType, isNotForSaleLabelEnabled),
                        { onClickProduct(product) },
                        { onClickEditProduct(product) })
                )
            }
        }
        // Кнопка найти товар
        fragmentFields.add(
            RollCageTaskFragmentField(
                BUTTON_INTERACT,
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        View.OnClickListener { onClickProductSearch() },
                        R.string.roll_cage_task_button_product_search
                    )
                )
            )
        )

        return fragmentFields
    }

    /**
     * After the task passes validation, posts the skip-scanning dialog with the product in its
     * bundle under BUNDLE_PRODUCT_ITEM_KEY, for the screen to read back.
     */
    private fun onClickProduct(product: SupplyRollCageProduct) {
        val task = rollCageTask.value ?: return
        if (!checkIsTaskValid(task)) return
        dialogState.postValue(ROLL_CAGE_SKIP_SCANNING.pack(bundleOf(BUNDLE_PRODUCT_ITEM_KEY to product)))
    }

    /**
     * Validates like onClickProduct, then opens the edit screen with the task id and the clicked
     * product.
     */
    private fun onClickEditProduct(product: SupplyRollCageProduct) {
        val task = rollCageTask.value ?: return
        if (!checkIsTaskValid(task)) return
        eventOpenProductEditFragment.postValue(
            ProductPieceFragmentParams(
                task.supplyInfo.taskId,
                product
            )
        )
    }

    /**
     * The boolean payload only triggers navigation to product search; its value carries no other
     * meaning here.
     */
    private fun onClickProductSearch() {
        val task = rollCageTask.value ?: return
        if (!checkIsTaskValid(task)) return
        eventOpenSearchProductFragment.postValue(true)
    }

    /**
     * Does no validity check of its own. Callers such as findBarcode rely on the check done in
     * handleBarcode before the lookup was launched.
     */
    fun openProductAcceptanceFragment(product: SupplyRollCageProduct) {
        val task = rollCageTask.value ?: return
        eventOpenProductAcceptanceFragment.postValue(
            ProductPieceFragmentParams(
                task.supplyInfo.taskId,
                product
            )
        )
    }

    /**
     * Same as the piece variant, but also passes the package the scanned barcode matched, so
     * acceptance can work in packages.
     */
    private fun openProductPackageAcceptanceFragment(
        product: SupplyRollCageProduct,
        pp: ProductPackage
    ) {
        val task = rollCageTask.value ?: return
        eventOpenProductPackageFragment.postValue(
            ProductPackageFragmentParams(
                task.supplyInfo.taskId,
                product,
                pp
            )
        )
    }

    /**
     * Runs as a coroutine on the view model's job. With no task loaded, the failed sound is set
     * directly and nothing is looked up.
     */
    private fun findBarcode(barcode: String) =
        launchSilent(coroutineContext, job) {
            val currentTask = rollCageTask.value
                ?: run {
                    scannerState.value = SoundManager.SoundType.FAILED_SCAN
                    return@launchSilent
                }

            // A GS1 barcode is cut to the non-GS1 form before the lookup. The GS1 flag is computed
            // from the original barcode, because the cut string no longer identifies itself as
            // GS1.
            val cutBarcode = if (isGS1Barcode(barcode)) {
                cutBarcodeToNonGS1Format(barcode)
            } else {
                barcode
            }

            val response = findBarcodeUseCase.get().execute(
                FindProductByBarcodeUseCase.RequestValues(
                    cutBarcode,
                    currentTask,
                    isGS1Barcode(barcode)
                )
            )

            // Only Success and Error have effects, and both end in a sound or a snackbar. Not
            // found and Error each post the failed sound plus the not-found snackbar. Any other
            // response type is ignored.
            when (response) {
                is Response.Success -> {
                    when (val result = response.data) {
                        is BarcodeProductResult.ProductResult -> {
                            // Partner products are refused with the unsupported snackbar and no
                            // scanner sound; only non-partner products play the success sound and
                            // open acceptance.
                            if (result.product.productInfo.isPartner) {
                                snackbarState.postValue(UNSUPPORTED_PRODUCT.pack())
                            } else {
                                scannerState.postValue(SoundManager.SoundType.SUCCESS_SCAN)
                                openProductAcceptanceFragment(result.product)
                            }
                        }
                        is BarcodeProductResult.ProductPackageResult -> {
                            if (result.product.productInfo.isPartner) {
                                snackbarState.postValue(UNSUPPORTED_PRODUCT.pack())
                            } else {
                                scannerState.postValue(SoundManager.SoundType.SUCCESS_SCAN)
                                openProductPackageAcceptanceFragment(
                                    result.product,
                                    result.productPackage
                                )
                            }
                        }
                        is BarcodeProductResult.BarcodeNotFoundResult -> {
                            scannerState.postValue(SoundManager.SoundType.FAILED_SCAN)
                            snackbarState.postValue(BARCODE_NOT_FOUND.pack())
                        }
                    }
                }
                is Response.Error -> {
                    scannerState.postValue(SoundManager.SoundType.FAILED_SCAN)
                    snackbarState.postValue(BARCODE_NOT_FOUND.pack())
                }
                else -> Unit
            }
        }

    /**
     * With no task loaded, it returns silently, with no sound or snackbar, unlike findBarcode. On
     * success it opens acceptance for the returned product directly.
     */
    private fun findProductById(productId: String) = launchSilent(coroutineContext, job) {
        val currentTask = rollCageTask.value ?: kotlin.run {
            return@launchSilent
        }

        // On error the failed sound and the not-found snackbar are posted, as for a scan.
        when (val response = getProductByIdUseCase.get().execute(
            GetSupplyRollCageProductByIdUseCase.RequestValues(currentTask, productId)
        )) {
            is Response.Success -> {
                val product = response.data
                openProductAcceptanceFragment(product)
            }
            is Response.Error -> {
                scannerState.postValue(SoundManager.SoundType.FAILED_SCAN)
                snackbarState.postValue(BARCODE_NOT_FOUND.pack())
            }
            else -> Unit
        }
    }

    /**
     * Validation happens here, before the coroutine starts. A rejected scan gets the failed sound
     * on top of the snackbar that checkIsTaskValid already posted, and the barcode lookup never
     * runs.
     */
    fun handleBarcode(barcode: String) {
        val currentTask = rollCageTask.value ?: return

        if (!checkIsTaskValid(currentTask)) {
            scannerState.postValue(SoundManager.SoundType.FAILED_SCAN)
            return
        }

        findBarcode(barcode)
    }

    /**
     * Unlike handleBarcode, no task validation is done before the lookup; the result of a product
     * search goes straight to findProductById.
     */
    fun handleProductId(productId: String) {
        Log.d("Product search result: $productId")
        findProductById(productId)
    }

    /**
     * Every emitted task replaces rollCageTask, which re-derives products, fragmentFields and the
     * empty hint. Collection goes on until the view model's job is cancelled, so each call adds
     * one more collector.
     */
    private fun observeTask(taskId: String) = launchSilent(coroutineContext, job) {
        getTaskUseCase.get().execute(GetRollCageTaskUseCase.RequestValues(taskId)).collect { task ->
            rollCageTask.value = task
        }
    }

    /**
     * pageType is assigned before observation starts, so the map lambdas pick the right list from
     * the first emission. Missing settings leave the not-for-sale label turned off.
     */
    fun initWithTaskAndPage(taskId: String, pageType: RollCageTaskPagerAdapter.PageType) {
        this.pageType = pageType
        observeTask(taskId)

        isNotForSaleLabelEnabled = dataState.settings?.isNotForSaleLabelEnabled ?: false
    }

    companion object {

        /**
         * Bundle keys shared with the screen; BUNDLE_PRODUCT_ITEM_KEY carries the product in the
         * skip-scanning dialog bundle.
         */
        const val BUNDLE_TASK_ID_KEY = "bundle_task_id_key"
        const val BUNDLE_PRODUCT_ITEM_KEY = "bundle_product_item_key"
    }
}
