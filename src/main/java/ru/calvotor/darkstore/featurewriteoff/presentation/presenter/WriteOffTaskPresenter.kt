/*
 * Builds the rows of a write-off task screen and hands them to a WriteOffTaskAdapter each time the
 * view model's task LiveData emits. setViewModel stores the view model and starts observing; each
 * emitted task is routed by its type to one of three builders, which turn its products into
 * header, hint, notification, product and button rows whose click callbacks call back into the
 * view model. For expiring-products tasks the builder also reads the pager type stored by
 * setPagerTypeOrdinal, so that call has to come before the task emits, or the rows are built as an
 * empty list. The fragment view is only held weakly, linked and cleared here.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskPagerType
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffTaskAdapter
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.callback.WriteOffViewCallback
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffTaskFragmentField
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffTaskFragmentField.WriteOffTaskViewType
import ru.calvotor.darkstore.featurewriteoff.presentation.interfaces.WriteOffTaskFragmentView
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel

class WriteOffTaskPresenter(
    val adapter: WriteOffTaskAdapter,
) {

    /**
     * Held through a WeakReference, so the presenter does not keep the fragment from being garbage
     * collected; linkView sets it and unlinkView clears it.
     */
    private var view: WeakReference<WriteOffTaskFragmentView>? = null
    /**
     * Null until setViewModel runs; every use goes through ?. so clicks, barcodes and info
     * requests made before then do nothing.
     */
    private var viewModel: WriteOffTaskViewModel? = null

    /**
     * Only createPlaningFragmentFields reads this; null makes that builder produce no rows.
     */
    private var fragmentPagerType: WriteOffTaskPagerType? = null

    /**
     * Rows for a CUSTOM task: header first, search button last. With two products this gives
     * header, goods title, two goods items and the button, five rows; with none it gives header,
     * barcode hint and button, three rows.
     */
    private fun createCustomFragmentFields(task: WriteOffTask): List<WriteOffTaskFragmentField> {
        val items = mutableListOf<WriteOffTaskFragmentField>()
        items.add(
            WriteOffTaskFragmentField(
                viewType = WriteOffTaskViewType.WRITE_OFF_TASK_HEADER,
                value = R.string.write_off_task_custom_header
            )
        )
        if (task.products.isEmpty()) {
            // Unlike the FROV builder, this hint row carries no string resource as its value.
            items.add(
                WriteOffTaskFragmentField(
                    viewType = WriteOffTaskViewType.WRITE_OFF_TASK_BARCODE_HINT,
                    value = Any()
                )
            )
        } else {
            items.add(
                WriteOffTaskFragmentField(
                    viewType = WriteOffTaskViewType.WRITE_OFF_TASK_GOODS_TITLE,
                    value = R.string.write_off_task_pager_type_write_off_completed
                )
            )

            // Each product becomes one goods row whose value pairs it with the not-for-sale flag.
            // The flag is true only when isForSale is exactly false and the view model's label
            // switch is on, so a null isForSale or a missing view model leaves it false.
            task.products.forEach { product ->
                val isNotForSaleVariant = (product.isForSale == false && viewModel?.isNotForSaleLabelEnabled == true)
                items.add(
                    WriteOffTaskFragmentField(
                        viewType = WriteOffTaskViewType.WRITE_OFF_TASK_GOODS_ITEM,
                        value = Pair(product, isNotForSaleVariant),
                        clickListener = object : WriteOffViewCallback {
                            // The callback captures this product and sends its productId to
                            // whatever view model is set at click time.
                            override fun onItemClick() {
                                viewModel?.onClickProductItem(
                                    product.productId
                                )
                            }
                        }
                    )
                )
            }
        }

        // Added after either branch, so the product search button is always the last row of a
        // CUSTOM task.
        items.add(
            WriteOffTaskFragmentField(
                viewType = WriteOffTaskViewType.WRITE_OFF_TASK_BUTTON,
                value = listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = { viewModel?.openProductSearch() },
                        textRes = R.string.product_search_button_text,
                    ),
                ),
            )
        )

        return items
    }

    /**
     * Rows for a FRUITS_AND_VEGETABLES task. With no products: header, barcode hint, search
     * button. With products: header, one row per product, search button, then a list hint, so two
     * products give five rows.
     */
    private fun createFrovFragmentFields(task: WriteOffTask): List<WriteOffTaskFragmentField> {
        val items = mutableListOf<WriteOffTaskFragmentField>()

        if (task.products.isEmpty()) {
            items.add(
                WriteOffTaskFragmentField(
                    viewType = WriteOffTaskViewType.WRITE_OFF_TASK_HEADER,
                    value = R.string.write_off_task_frov_header
                )
            )
            items.add(
                WriteOffTaskFragmentField(
                    viewType = WriteOffTaskViewType.WRITE_OFF_TASK_BARCODE_HINT,
                    value = R.string.write_off_task_frov_barcode_hint
                )
            )
            items.add(
                WriteOffTaskFragmentField(
                    viewType = WriteOffTaskViewType.WRITE_OFF_TASK_BUTTON,
                    value = listOf(
                        HiveInteractButtonView.InteractBtn(
                            clickListener = { viewModel?.openProductSearch() },
                            textRes = R.string.product_search_button_text,
                        ),
                    ),
                )
            )
        } else {
            // When products exist the header row shows the barcode-hint text instead of the FROV
            // header text.
            items.add(
                WriteOffTaskFragmentField(
                    viewType = WriteOffTaskViewType.WRITE_OFF_TASK_HEADER,
                    value = R.string.write_off_task_frov_barcode_hint
                )
            )

            task.products.forEach { product ->
                val isNotForSaleVariant = (product.isForSale == false && viewModel?.isNotForSaleLabelEnabled == true)
                items.add(
                    WriteOffTaskFragmentField(
                        viewType = WriteOffTaskViewType.WRITE_OFF_TASK_GOODS_ITEM,
                        value = Pair(product, isNotForSaleVariant),
                        clickListener = object : WriteOffViewCallback {
                            override fun onItemClick() {
                                viewModel?.onClickProductItem(
                                    product.productId
                                )
                            }
                        }
                    )
                )
            }

            items.add(
                WriteOffTaskFragmentField(
                    viewType = WriteOffTaskViewType.WRITE_OFF_TASK_BUTTON,
                    value = listOf(
                        HiveInteractButtonView.InteractBtn(
                            clickListener = { viewModel?.openProductSearch() },
                            textRes = R.string.product_search_button_text,
                        ),
                    ),
                )
            )

            // This hint comes after the search button, so it is the final row of a non-empty FROV
            // list.
            items.add(
                WriteOffTaskFragmentField(
                    viewType = WriteOffTaskViewType.WRITE_OFF_TASK_HINT,
                    value = R.string.write_off_task_frov_product_list_hint
                )
            )
        }

        return items
    }

    /**
     * Rows for an EXPIRING_PRODUCTS task, chosen by the pager page rather than by the task.
     * Neither page gets a search button, and a null pager type returns an empty list, which still
     * replaces the adapter contents.
     */
    private fun createPlaningFragmentFields(task: WriteOffTask): List<WriteOffTaskFragmentField> {
        val items = mutableListOf<WriteOffTaskFragmentField>()
        when (fragmentPagerType) {
            WriteOffTaskPagerType.WRITE_OFF -> {
                // The to-do page lists planned products, not task.products, so the two pages can
                // show different products of the same task.
                val products: List<WriteOffProductItem> = task.plannedProductsToProcess
                // An empty planned list yields a single notification row and no header.
                if (products.isEmpty()) {
                    items.add(
                        WriteOffTaskFragmentField(
                            viewType = WriteOffTaskViewType.WRITE_OFF_TASK_NOTIFICATION,
                            value = R.string.write_off_task_expiring_products_field_write_off_hint
                        )
                    )
                } else {
                    items.add(
                        WriteOffTaskFragmentField(
                            viewType = WriteOffTaskViewType.WRITE_OFF_TASK_HEADER,
                            value = R.string.write_off_task_expiring_products_field_write_off_header
                        )
                    )
                    products.forEach { product ->
                        val isNotForSaleVariant = (product.isForSale == false && viewModel?.isNotForSaleLabelEnabled == true)
                        items.add(
                            WriteOffTaskFragmentField(
                                viewType = WriteOffTaskViewType.WRITE_OFF_TASK_GOODS_ITEM,
                                value = Pair(product, isNotForSaleVariant),
                                clickListener = object : WriteOffViewCallback {
                                    override fun onItemClick() {
                                        // Unlike the other pages, the whole planned product item
                                        // is passed on, not just its id.
                                        viewModel?.onClickPlannedProductItem(
                                            product,
                                        )
                                    }
                                }
                            )
                        )
                    }
                }
            }

            WriteOffTaskPagerType.WRITE_OFF_COMPLETED -> {
                // The completed page shows what is in task.products; empty gives one notification
                // row.
                if (task.products.isEmpty()) {
                    items.add(
                        WriteOffTaskFragmentField(
                            viewType = WriteOffTaskViewType.WRITE_OFF_TASK_NOTIFICATION,
                            value = R.string.write_off_task_expiring_products_field_write_off_completed_hint
                        )
                    )
                } else {
                    items.add(
                        WriteOffTaskFragmentField(
                            viewType = WriteOffTaskViewType.WRITE_OFF_TASK_HEADER,
                            value = R.string.write_off_task_expiring_products_field_write_off_completed_header
                        )
                    )

                    task.products.forEach { product ->
                        val isNotForSaleVariant = (product.isForSale == false && viewModel?.isNotForSaleLabelEnabled == true)
                        items.add(
                            WriteOffTaskFragmentField(
                                viewType = WriteOffTaskViewType.WRITE_OFF_TASK_GOODS_ITEM,
                                value = Pair(product, isNotForSaleVariant),
                                clickListener = object : WriteOffViewCallback {
                                    override fun onItemClick() {
                                        viewModel?.onClickProductItem(
                                            product.productId
                                        )
                                    }
                                }
                            )
                        )
                    }
                    // After the products comes a hint row using the finish-confirmation
                    // description string.
                    items.add(
                        WriteOffTaskFragmentField(
                            viewType = WriteOffTaskViewType.WRITE_OFF_TASK_HINT,
                            value = R.string.write_off_dialog_expired_finish_confirmation_description
                        )
                    )
                }
            }

            else -> {}
        }
        return items
    }

    /**
     * Registers a lifecycle-bound observer on writeOffTask; if that LiveData is null nothing is
     * observed. Each call registers another observer, and each emission rebuilds the whole list
     * and replaces the adapter contents.
     */
    private fun observeViewModel(lifeCycleOwner: LifecycleOwner) {
        viewModel?.writeOffTask?.observe(lifeCycleOwner) { task ->
            when (task.type) {
                // FROV, CUSTOM and EXPIRING_PRODUCTS each map to their own builder; any other task
                // type leaves the adapter unchanged.
                WriteOffTaskType.FRUITS_AND_VEGETABLES -> {
                    adapter.replace(
                        createFrovFragmentFields(task)
                    )
                }

                WriteOffTaskType.CUSTOM -> {
                    adapter.replace(
                        createCustomFragmentFields(task)
                    )
                }

                WriteOffTaskType.EXPIRING_PRODUCTS -> {
                    adapter.replace(
                        createPlaningFragmentFields(task)
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Scanned barcodes go straight to the view model; the resulting task update returns through
     * the observer.
     */
    fun handleBarcode(barcode: String) {
        viewModel?.onHandleBarcode(barcode)
    }

    /**
     * Replaces any earlier reference with a new weak one to this view.
     */
    fun linkView(fragmentView: WriteOffTaskFragmentView) {
        this.view = WeakReference(fragmentView)
    }

    fun openTaskInfo() {
        viewModel?.onClickInformationTask()
    }

    /**
     * Turns a stored ordinal back into a pager type: the ordinal of WRITE_OFF_COMPLETED gives
     * WRITE_OFF_COMPLETED, while any ordinal matching neither page, such as a negative one, gives
     * null. Changing it does not rebuild rows already in the adapter; the next task emission picks
     * it up.
     */
    fun setPagerTypeOrdinal(pagerTypeOrdinal: Int) {
        this.fragmentPagerType = when (pagerTypeOrdinal) {
            WriteOffTaskPagerType.WRITE_OFF.ordinal -> WriteOffTaskPagerType.WRITE_OFF
            WriteOffTaskPagerType.WRITE_OFF_COMPLETED.ordinal -> WriteOffTaskPagerType.WRITE_OFF_COMPLETED
            else -> null
        }
    }

    /**
     * The field must be assigned before observing, since observeViewModel and every row builder
     * read it through the field.
     */
    fun setViewModel(viewModel: WriteOffTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        observeViewModel(lifecycleOwner)
    }

    /**
     * Clears the referent but keeps the wrapper, so view becomes a reference to nothing rather
     * than null.
     */
    fun unlinkView() {
        this.view?.clear()
    }
}
