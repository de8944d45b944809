/*
 * Runs product search by name: each input of at least three characters starts a delayed request,
 * and the response is filtered and published as list items and a screen state. processInput
 * cancels the previous search job, so fast typing leads to one request after the 400 ms pause, and
 * responses for outdated input are dropped. searchResultItems is observed forever to mirror its
 * value into the adapter. searchState and messageRes tell the fragment whether to show a hint, a
 * spinner or results. setSourceContext changes both the request's relation filter and the local
 * bakery filtering.
 */
package ru.calvotor.darkstore.featureproducts.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.feature_products.R
import ru.calvotor.darkstore.featureproducts.data.model.request.ProductRelationsFilter
import ru.calvotor.darkstore.featureproducts.domain.model.NomenclatureCategory
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter
import ru.calvotor.darkstore.featureproducts.presentation.adapter.item.ProductListItem
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featureproducts.presentation.utils.toProductItems

import javax.inject.Provider

class ProductSearchViewModel(
    private val postProductByFilterUseCase: Provider<PostProductByFilterUseCase>,
    val adapter: ProductListAdapter
) : BaseViewModel() {

    private var requestJob = Job()
    private var activeJob: Job? = null
    private var userLastInput: String? = null
    private var sourceContext: ProductSearchFragment.SourceContext? = null
    val searchState: MutableLiveData<SearchState> = MutableLiveData(SearchState.MESSAGE)
    val searchResultItems: MutableLiveData<List<ProductListItem>?> =
        MutableLiveData<List<ProductListItem>?>().apply {
            // Every assigned value resets the adapter's selection; a list replaces its items and
            // null clears them.
            observeForever {
                adapter.resetSelection()
                if (it != null) {
                    adapter.replace(it)
                } else {
                    adapter.clear()
                }
            }
        }

    val messageRes = MutableLiveData<Int?>(R.string.search_list_hint)

    val selectedProduct = adapter.selectedProduct

    private fun searchProductByName(name: String) = launchSilent(coroutineContext, requestJob) {
        // The delay debounces typing: a newer input cancels this job before the request is sent.
        delay(SEARCH_REQUEST_DELAY_MS)

        // One extra item is requested to detect that the results were truncated
        val response = postProductByFilterUseCase.get().execute(
            PostProductByFilterUseCase.RequestValues(
                productNamePhrase = name,
                limit = SEARCH_RESULTS_LIMIT + 1,
                relationFilter = if (sourceContext == ProductSearchFragment.SourceContext.SOURCE_WRITE_OFF_CUSTOM_WITH_BAKERY) null else ProductRelationsFilter.SKIP_CHILD_PRODUCTS
            )
        )

        // Drops a response whose query no longer matches the latest input, so stale results do not
        // overwrite newer ones.
        if (name != userLastInput) return@launchSilent

        when (response) {
            is Response.Success -> handleProductSuccessResponse(response.data)
            is Response.Error -> handleProductFailureResponse(response.exception)
            else -> Unit
        }
    }

    private fun handleProductSuccessResponse(items: List<ProductInfo>) {
        val filteredItems =
            items.filter { !it.isPartner }.let {
                if (sourceContext == ProductSearchFragment.SourceContext.SOURCE_WRITE_OFF_CUSTOM_WITH_BAKERY) {
                    filterResultForBakery(it)
                } else {
                    it
                }
            }

        // With the limit 50, up to 51 items are requested. If 51 remain after filtering, the 51
        // rows keep their size, and the row at index 50 becomes an end-of-results marker. With 50
        // or fewer, all rows are shown as they are. If filtering drops a returned item, for
        // example 51 returned with one partner, no marker appears.
        val result = if (filteredItems.isEmpty()) {
            listOf(ProductListItem.createNoResultsItem(userLastInput))
        } else {
            filteredItems.toProductItems().apply {
                if (filteredItems.size > SEARCH_RESULTS_LIMIT) {
                    set(
                        index = SEARCH_RESULTS_LIMIT,
                        element = ProductListItem.createEndOfResultsItem(SEARCH_RESULTS_LIMIT)
                    )
                }
            }
        }
        searchResultItems.value = result
        searchState.value = SearchState.RESULTS
    }

    // Child products are kept only when they belong to the bakery category
    private fun filterResultForBakery(items: List<ProductInfo>): List<ProductInfo> {
        return items.filter { !it.hasParent() || (it.hasParent() && it.nomenclatureCategory == NomenclatureCategory.BAKERY) }
    }

    private fun handleProductFailureResponse(exception: Exception) {
        Log.d("Search result error: $exception")
        // The adapter was already cleared by processInput, so only this error message is shown.
        messageRes.value = R.string.search_message_something_went_wrong
        searchState.value = SearchState.MESSAGE
    }

    fun processInput(input: String?) {
        userLastInput = input
        // Clearing happens on every input change, so old results disappear while a new search
        // loads.
        adapter.resetSelection()
        adapter.clear()
        // Null or shorter input resets to the hint: "ab" shows the hint, while "abc" starts a
        // search.
        if (input != null && input.length >= SYMBOLS_TO_SEARCH) {
            messageRes.value = null
            searchState.value = SearchState.LOADING
            Log.d("Request to filter: $input")
            // Cancelling a job still in its delay stops its request from being sent, so only the
            // latest query goes out.
            if (activeJob?.isActive == true) activeJob?.cancel()
            activeJob = searchProductByName(input)
        } else {
            searchResultItems.value = null
            messageRes.value = R.string.search_list_hint
            searchState.value = SearchState.MESSAGE
        }
    }

    fun setSourceContext(sourceContext: ProductSearchFragment.SourceContext) {
        this.sourceContext = sourceContext
    }


    enum class SearchState {
        MESSAGE,
        LOADING,
        RESULTS
    }

    companion object {
        private const val SYMBOLS_TO_SEARCH = 3
        private const val SEARCH_RESULTS_LIMIT = 50
        private const val SEARCH_REQUEST_DELAY_MS = 400L
    }

}
