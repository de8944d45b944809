/*
 * Loads the discrepancy report for one supply task and turns it into an ordered list of typed rows
 * for the adapter. Call linkView before fetchTaskDiscrepancy so the fetch can show progress and
 * errors. The fetch gets a use case from the provider and runs it. On success the rows (header, up
 * to two product sections, notice) replace the adapter contents. On failure the exception goes to
 * the view. The view is held only weakly and read again at each call, so view calls are skipped
 * once it is cleared or collected.
 */
package app.obvorio.featuresupply.presentation.presenter

import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.domain.model.SupplyTaskDiscrepancy
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskDiscrepancyUseCase
import app.obvorio.featuresupply.presentation.adapter.SupplyDiscrepancyAdapter
import app.obvorio.featuresupply.presentation.adapter.item.SupplyDiscrepancyFragmentField
import app.obvorio.featuresupply.presentation.interfaces.SupplyDiscrepancyFragmentView
import app.obvorio.network.model.Response
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

class SupplyDiscrepancyFragmentPresenter @Inject constructor(
    val postSupplyTaskDiscrepancyUseCaseProvider: Provider<PostSupplyTaskDiscrepancyUseCase>,
    val adapter: SupplyDiscrepancyAdapter
) {

    /**
     * The one job passed to launchSilent by every fetchTaskDiscrepancy call; nothing in this class
     * completes or cancels it.
     */
    private val fetchDiscrepancyJob: CompletableJob = Job()
    /**
     * Stays null until linkView runs. The weak reference does not keep the fragment from being
     * garbage collected.
     */
    private var view: WeakReference<SupplyDiscrepancyFragmentView>? = null

    fun fetchTaskDiscrepancy(taskId: String): Job = launchSilent(
        job = fetchDiscrepancyJob
    ) {

        this@SupplyDiscrepancyFragmentPresenter.view?.get()?.showProgress()
        // Asked of the provider on every fetch, not kept as a field, so each request uses whatever
        // instance the binding supplies at that moment.
        val interceptCoroutinesUseCase = this@SupplyDiscrepancyFragmentPresenter.postSupplyTaskDiscrepancyUseCaseProvider.get()
        val requestValues = PostSupplyTaskDiscrepancyUseCase.RequestValues(taskId)

        when (val response = interceptCoroutinesUseCase.execute(requestValues)) {
            is Response.Success -> {
                this@SupplyDiscrepancyFragmentPresenter.handleSuccess(response.data)
            }
            is Response.Error -> {
                this@SupplyDiscrepancyFragmentPresenter.handleError(response.exception)
            }
        }

        // Reached after either branch, so the progress indicator is hidden on success and on error
        // alike.
        this@SupplyDiscrepancyFragmentPresenter.view?.get()?.hideProgress()
    }

    fun unlinkView() {
        // Clearing keeps the wrapper but makes get() return null, so a fetch still running skips
        // its view calls while still updating the adapter.
        this.view?.clear()
    }


    fun linkView(fragmentView: SupplyDiscrepancyFragmentView){
        this.view = WeakReference(fragmentView)
    }

    private fun handleError(exception: Exception) {
        this.view?.get()?.showError(exception)
    }

    private fun handleSuccess(item: SupplyTaskDiscrepancy) {
        // The adapter is updated even when no view is linked, since it does not go through the
        // weak reference.
        this.adapter.replace(this.createFragmentFields(item))
    }

    /**
     * Rows are built in order: header, then each non-empty product group, then the notice. For
     * example, one product over the accepted amount and none over the ordered amount gives header,
     * section title, product record and notice, four rows in all; with both groups empty only the
     * header and notice remain.
     */
    private fun createFragmentFields(supplyDiscrepancy: SupplyTaskDiscrepancy) : List<SupplyDiscrepancyFragmentField> {

        val list =  arrayListOf<SupplyDiscrepancyFragmentField>()

        list.add(
            SupplyDiscrepancyFragmentField(
                SupplyDiscrepancyFragmentField.ViewType.VIEW_DISCREPANCY_HEADER,
                R.string.supply_discrepancy_header
            )
        )

        if (supplyDiscrepancy.invoiceHasMoreThenAcceptedProducts.isNotEmpty()) {

            list.add(
                SupplyDiscrepancyFragmentField(
                    SupplyDiscrepancyFragmentField.ViewType.VIEW_DISCREPANCY_PRODUCT_SECTION_TITLE,
                    R.string.supply_discrepancy_subheader_invoice_has_more_then_accepted_products
                )
            )

            supplyDiscrepancy.invoiceHasMoreThenAcceptedProducts.forEach { pq ->
                list.add(
                    SupplyDiscrepancyFragmentField(
                        SupplyDiscrepancyFragmentField.ViewType.VIEW_DISCREPANCY_PRODUCT_RECORD,
                        pq,
                        {
                            // The view is looked up when the row's action runs, not when the list
                            // is built, so a view that is unlinked by then gets no snackbar.
                            this@SupplyDiscrepancyFragmentPresenter.view?.get()?.showSnackbarMessage(R.string.supply_snackbar_edo_not_delivered_products)
                        }
                    )
                )
            }
        }

        if (supplyDiscrepancy.invoiceHasMoreThenOrderedProducts.isNotEmpty()) {

            list.add(
                SupplyDiscrepancyFragmentField(
                    SupplyDiscrepancyFragmentField.ViewType.VIEW_DISCREPANCY_PRODUCT_SECTION_TITLE,
                    R.string.supply_discrepancy_subheader_invoice_has_more_then_ordered_products
                )
            )

            supplyDiscrepancy.invoiceHasMoreThenOrderedProducts.forEach { pq ->
                list.add(
                    SupplyDiscrepancyFragmentField(
                        SupplyDiscrepancyFragmentField.ViewType.VIEW_DISCREPANCY_PRODUCT_RECORD,
                        pq,
                        {
                            this@SupplyDiscrepancyFragmentPresenter.view?.get()?.showSnackbarMessage(R.string.supply_snackbar_edo_excess_products)
                        }
                    )
                )
            }
        }

        // The notice is added unconditionally, so it is always the last row.
        list.add(
            SupplyDiscrepancyFragmentField(
                SupplyDiscrepancyFragmentField.ViewType.VIEW_DISCREPANCY_NOTICE,
                R.string.supply_discrepancy_notice
            )
        )

        return list
    }

}
