/*
 * Tests ProductSearchViewModel with the stub repository, whose postProductByFilter records each
 * body and always answers 52 products. search types text into processInput, then runs the paused
 * main looper in 100 ms steps while the state is LOADING, for up to five seconds. The tests check
 * the request sent, the state and the adapter rows, including the text of the end-of-results row.
 */
package ru.calvotor.darkstore.featureproducts.presentation.viewmodel

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.featureproducts.data.model.request.ProductRelationsFilter
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.data.source.ProductStubRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterBody
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter
import ru.calvotor.darkstore.featureproducts.presentation.adapter.item.ProductListItem.ProductViewType
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel.SearchState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductSearchViewModelTest {

    private val requests = mutableListOf<ProductFilterBody>()

    // 51 lamb legs and one partner product answer every search.
    private val repository = object : ProductRepository by ProductStubRepository() {
        override suspend fun postProductByFilter(body: ProductFilterBody) = body.also { requests += it }.let {
            // 51 weighed products with distinct ids, plus one partner piece product.
            List(51) { ProductStubRepository.WEIGHT_PRODUCT.copy(productId = "p$it") } +
                ProductStubRepository.PIECE_PRODUCT.copy(isPartner = true)
        }
    }

    /**
     * Built afresh for each call; the view model gets the same factory as a lambda.
     */
    private fun useCase() = PostProductByFilterUseCase(
        repository,
        object : ErrorInterceptor {
            override fun intercept(exception: Exception) = false
        },
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics,
    )

    /**
     * The image loader is a proxy that answers null to every call.
     */
    private val viewModel = ProductSearchViewModel(
        { useCase() },
        ProductListAdapter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageLoader::class.java)) { _, _, _ -> null } as ImageLoader),
    ).apply { setSourceContext(ProductSearchFragment.SourceContext.SOURCE_SUPPLY) }

    private fun search(input: String) {
        viewModel.processInput(input)
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.searchState.value == SearchState.LOADING && System.currentTimeMillis() < deadline) {
            // idleFor also moves the looper clock forward, so work the view model scheduled with a
            // delay comes due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun aSearchByPackageBarcodeAloneSendsThatBarcode() {
        // Calls the use case directly, outside the view model, with only a package barcode.
        runBlocking { useCase().execute(PostProductByFilterUseCase.RequestValues(packageBarcode = "4607001771586")) }

        assertEquals(listOf("4607001771586"), requests.map { it.packageBarcode })
    }

    @Test
    fun aSearchNeedsThreeLettersAndShowsFiftyOwnProductsThenATooManyResultsLine() {
        search("Ок")
        // Two letters yield the MESSAGE state and send no request; one pair checks both.
        assertEquals(SearchState.MESSAGE to listOf<ProductFilterBody>(), viewModel.searchState.value to requests)

        search("Окорок")

        assertEquals(SearchState.RESULTS, viewModel.searchState.value)
        // Exactly one request goes out, with the typed text, 51 and the skip-child-products
        // relation filter.
        assertEquals(listOf(ProductFilterBody(null, listOf(), "Окорок", 51, null, ProductRelationsFilter.SKIP_CHILD_PRODUCTS)), requests)
        val items = viewModel.searchResultItems.value!!
        // Of the 52 products returned, exactly 50 product rows are shown, followed by one
        // end-of-results row.
        assertEquals(List(50) { ProductViewType.VIEW_PRODUCT_ITEM } + ProductViewType.VIEW_END_OF_RESULTS_ITEM, items.map { it.viewType })
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Darkstore)
        val endOfResults = viewModel.adapter.onCreateViewHolder(FrameLayout(context), ProductViewType.VIEW_END_OF_RESULTS_ITEM.ordinal)
        // Position 50 is the last row, the end-of-results line, bound here so its message text can
        // be read.
        viewModel.adapter.onBindViewHolder(endOfResults, 50)
        assertEquals("Показаны первые 50 результатов. Уточните запрос", endOfResults.itemView.findViewById<TextView>(R.id.endOfResultsMessage)!!.text.toString())
    }
}
