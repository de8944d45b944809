/*
 * Builds the rows of the supply discrepancy screen and loads the discrepancy for a task from the
 * server. observeTask copies an outside task LiveData into taskLive and combines it with
 * discrepanciesLive through combineWithSafe. Each combined result is turned into rows by
 * createFragmentFields, and those rows replace the adapter's contents. fetchTaskDiscrepancy runs
 * the post use case, wraps it in progress calls on the linked view, and on success posts to
 * discrepanciesLive, which triggers a rebuild. linkView must come before a fetch, because a fetch
 * with no linked view returns without doing anything.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.utils.extentions.combineWithSafe
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskDiscrepancy
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskDiscrepancyUseCase
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyDiscrepancyAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyDiscrepancyFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyDiscrepancyFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.ProductRecordPayload
import java.lang.ref.WeakReference

class SupplyDiscrepancyFragmentPresenter(
    val postSupplyTaskDiscrepancyUseCaseProvider: Provider<PostSupplyTaskDiscrepancyUseCase>,
    val adapter: SupplyDiscrepancyAdapter
) {
    /**
     * Held weakly so the presenter does not keep the fragment alive. Each callback resolves it at
     * call time, and does nothing while it is null or cleared.
     */
    private var view: WeakReference<SupplyDiscrepancyFragmentView>? = null

    private val taskLive = MutableLiveData<SupplyTask>()
    private val discrepanciesLive = MutableLiveData<SupplyTaskDiscrepancy>()

    /**
     * The same Job instance is passed to every launchSilent call made by fetchTaskDiscrepancy.
     */
    private val fetchDiscrepancyJob = Job()

    internal fun observeTask(
        source: LiveData<SupplyTask>,
        lifecycleOwner: LifecycleOwner
    ) {
        // postValue hands the value to the main thread later, so each new task from the source
        // feeds the combination again.
        source.observe(lifecycleOwner, taskLive::postValue)
        // Only records whose isForSale is exactly false are marked not for sale. A null or true
        // value counts as for sale, so products [A:false, B:null, C:true] give {A}.
        taskLive.combineWithSafe(discrepanciesLive) { task, discrepancy ->
            val idsNotForSale = task.products.mapNotNull { record ->
                if (record.isForSale == false) record.productInfo.productId
                else null
            }.toSet()
            createFragmentFields(discrepancy, idsNotForSale)
        }.observe(lifecycleOwner) { fields -> fields?.let(adapter::replace) }
    }

    /**
     * Row order is header, then the "more than accepted" title and its rows, then the "more than
     * ordered" title and its rows, then the notice. A section with an empty list is left out,
     * title included. For example, 2 accepted and 0 ordered give 5 fields: header, title, 2 rows
     * and notice.
     */
    private fun createFragmentFields(
        supplyDiscrepancy: SupplyTaskDiscrepancy,
        idsNotForSale: Set<String>
    ): List<SupplyDiscrepancyFragmentField> {
        val viewFields: MutableList<SupplyDiscrepancyFragmentField> = mutableListOf()

        viewFields.add(
            SupplyDiscrepancyFragmentField(
                viewType = SupplyDiscrepancyFragmentField.ViewType.VIEW_DISCREPANCY_HEADER,
                value = R.string.supply_discrepancy_header
            )
        )

        if (!supplyDiscrepancy.invoiceHasMoreThenAcceptedProducts.isEmpty()) {
            viewFields.add(
                element = SupplyDiscrepancyFragmentField(
                    viewType = SupplyDiscrepancyFragmentField.ViewType.VIEW_DISCREPANCY_PRODUCT_SECTION_TITLE,
                    value = R.string.supply_discrepancy_subheader_invoice_has_more_then_accepted_products
                )
            )

            supplyDiscrepancy.invoiceHasMoreThenAcceptedProducts.forEach { quantity ->
                val productId = quantity.productInfo.productId
                // The callback captures productId and reads the weak view only when clicked, so
                // clicks after unlinkView do nothing.
                viewFields.add(
                    element = SupplyDiscrepancyFragmentField(
                        viewType = SupplyDiscrepancyFragmentField.ViewType.VIEW_DISCREPANCY_PRODUCT_RECORD,
                        value = ProductRecordPayload(
                            quantity = quantity,
                            isNotForSale = idsNotForSale.contains(productId)
                        ),
                        clickCallback = { view?.get()?.openProduct(productId) }
                    )
                )
            }
        }

        if (!supplyDiscrepancy.invoiceHasMoreThenOrderedProducts.isEmpty()) {
            viewFields.add(
                element = SupplyDiscrepancyFragmentField(
                    viewType = SupplyDiscrepancyFragmentField.ViewType.VIEW_DISCREPANCY_PRODUCT_SECTION_TITLE,
                    value = R.string.supply_discrepancy_subheader_invoice_has_more_then_ordered_products
                )
            )

            supplyDiscrepancy.invoiceHasMoreThenOrderedProducts.forEach { quantity ->
                val productId = quantity.productInfo.productId
                viewFields.add(
                    element = SupplyDiscrepancyFragmentField(
                        viewType = SupplyDiscrepancyFragmentField.ViewType.VIEW_DISCREPANCY_PRODUCT_RECORD,
                        value = ProductRecordPayload(
                            quantity = quantity,
                            isNotForSale = idsNotForSale.contains(productId)
                        ),
                        clickCallback = { view?.get()?.openProduct(productId) }
                    )
                )
            }
        }

        viewFields.add(
            element = SupplyDiscrepancyFragmentField(
                viewType = SupplyDiscrepancyFragmentField.ViewType.VIEW_DISCREPANCY_NOTICE,
                value = R.string.supply_discrepancy_notice
            )
        )

        return viewFields
    }

    fun linkView(
        fragmentView: SupplyDiscrepancyFragmentView
    ) {
        this.view = WeakReference(fragmentView)
    }

    fun unlinkView() {
        // The reference is cleared but kept, so later view?.get() calls return null instead of
        // reaching the old fragment.
        this.view?.clear()
    }

    fun fetchTaskDiscrepancy(
        taskId: String
    ): Job {
        return launchSilent(
            job = fetchDiscrepancyJob
        ) {
            // The view is resolved once and held strongly until the coroutine ends. showProgress
            // and hideProgress therefore reach it even if it is unlinked mid-request, while
            // handleSuccess and handleError re-read the weak reference.
            val view = this@SupplyDiscrepancyFragmentPresenter.view?.get() ?: return@launchSilent

            view.showProgress()

            val response = postSupplyTaskDiscrepancyUseCaseProvider.get()
                .execute(
                    params = PostSupplyTaskDiscrepancyUseCase.RequestValues(
                        taskId = taskId
                    )
                )
            // Response types other than Success and Error are ignored, and hideProgress still runs
            // after them.
            when (response) {
                is Response.Success -> handleSuccess(response.data)
                is Response.Error -> handleError(response.exception)
                else -> {}
            }

            view.hideProgress()
        }
    }

    private fun handleSuccess(discrepancy: SupplyTaskDiscrepancy) {
        // Nothing to reconcile: close the discrepancy screen
        if (discrepancy.invoiceHasMoreThenAcceptedProducts.isEmpty() &&
            discrepancy.invoiceHasMoreThenOrderedProducts.isEmpty()
        ) view?.get()?.closeDiscrepancy()

        // Posted even when the discrepancy is empty and the screen is closing, so the adapter then
        // gets only the header and notice rows.
        discrepanciesLive.postValue(discrepancy)
    }

    private fun handleError(exception: Exception) {
        view?.get()?.showError(exception)
    }
}
