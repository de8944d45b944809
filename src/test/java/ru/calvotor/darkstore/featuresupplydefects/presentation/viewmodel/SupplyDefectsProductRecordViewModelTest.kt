/*
 * Drives SupplyDefectsProductRecordViewModel against in-process stubs and acts as the screen
 * would. The view model takes providers of use cases built over a product stub and one task stub,
 * and the tests observe its LiveData. After initWithTask the test waits until the fields arrive,
 * then invokes the callbacks those fields carry: the date picker first, then successive quantity
 * texts, checking the bottom button after each one. The second test seeds the task stub before
 * building the view model. The third test skips the view model and checks only the DTO mapper's
 * planned quantity. JUnit 4 creates a new instance for each test, so the stubs start fresh every
 * time.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel

import android.app.Application
import android.content.Context
import android.os.Looper
import com.google.gson.JsonObject
import java.util.Calendar
import java.util.Date
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder
import ru.calvotor.darkstore.featureproducts.data.source.ProductStubRepository
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByIdUseCase
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectPlannedProductWithPartsResponse
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectProductPartResponse
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectTaskResponse
import ru.calvotor.darkstore.featuresupplydefects.data.source.SupplyDefectDtoMapper
import ru.calvotor.darkstore.featuresupplydefects.data.source.SupplyDefectStubRepository
import ru.calvotor.darkstore.featuresupplydefects.domain.datastate.SupplyDefectsDataState
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectCategory
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectReason
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectProductPart
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectReviewedDefectiveProductWithPart
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.DictionariesDefectRepository
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.GetSupplyDefectsTaskUseCase
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.holder.PartQuantityViewHolder
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductRecordFragmentFields

/**
 * Reviewing a product in a supply-defects task: the worker splits the defective quantity into parts
 * with dates; an empty or zero quantity, or more than was planned, keeps the button off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupplyDefectsProductRecordViewModelTest {

    /**
     * Analytics that ignores every call.
     */
    private val analytics = object : Analytics {
        override fun initialize(context: Context) = Unit
        override fun track(name: String) = Unit
        override fun track(name: String, params: Map<String, String>) = Unit
        override fun trackWithJsonObject(name: String, params: JsonObject) = Unit
        override fun linkUser(account: IAccount) = Unit
        override fun unlinkUser() = Unit
    }
    private val interceptor = object : ErrorInterceptor {
        override fun intercept(exception: Exception) = false
    }

    // The stub task plans 3 of the piece product and 5 of a product the product stub does not
    // know, so every id is answered with the piece product.
    private val products = object : ProductRepository by ProductStubRepository() {
        // Everything else is delegated to ProductStubRepository; only this lookup is overridden,
        // returning the piece product under the requested id.
        override suspend fun getProductById(productId: String) =
            ProductStubRepository.PIECE_PRODUCT.copy(productId = productId)
    }
    /**
     * No defect categories or reasons are offered.
     */
    private val dictionaries = object : DictionariesDefectRepository {
        override suspend fun getDefectCategorizedReasons(): List<DefectCategory> = emptyList()
        override suspend fun getDefectReasonsDictionary(): List<DefectReason> = emptyList()
    }
    /**
     * This one task stub serves both the view model's task use case and the direct read in the
     * second test.
     */
    private val tasks = SupplyDefectStubRepository(products, dictionaries)

    /**
     * Runs every task queued on Robolectric's main looper, delivering LiveData updates posted from
     * background work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Shifts the current date by whole days; a negative count goes into the past.
     */
    private fun daysFromNow(days: Int): Date =
        Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.time

    @Test
    fun anEmptyOrZeroDefectQuantityIsRejected() {
        // The second provider throws if it is ever requested, so any attempt to save would surface
        // as an error.
        val viewModel = SupplyDefectsProductRecordViewModel(
            Provider { GetProductByIdUseCase(products, interceptor, analytics) },
            Provider { error("nothing is saved in this test") },
            Provider { GetSupplyDefectsTaskUseCase(tasks, interceptor, analytics) },
            SupplyDefectsDataState(),
        )
        // These hold the latest observed values; enabled stays null until the button state is
        // first emitted.
        var fields: List<SupplyDefectsProductRecordFragmentFields> = emptyList()
        var enabled: Boolean? = null
        viewModel.fragmentFields.observeForever { fields = it }
        viewModel.isEnabledBottomButton.observeForever { enabled = it }

        viewModel.initWithTask(
            SupplyDefectStubRepository.SUPPLY_DEFECT_STUB_TASK_ID,
            ProductStubRepository.PIECE_PRODUCT_ID
        ) {}
        // The requests run off the main thread; their results come back through the main looper.
        repeat(500) {
            // return@repeat only ends the current pass, so once fields arrive the remaining passes
            // do nothing; the wait is capped at 500 × 10 ms, about 5 s of sleep.
            if (fields.isNotEmpty()) return@repeat
            Thread.sleep(10)
            idle()
        }
        // The quantity callback is looked up again on each call, because every change may publish
        // a new fields list; the dates callback is taken only once.
        fun quantity() = fields.first {
            it.viewType == SupplyDefectsProductRecordFragmentFields.ViewType.PRODUCT_RECORD_QUANTITY_PART
        }.fieldCallback as GoodsPartQuantityViewHolder.GoodsQuantityViewCallback
        val dates = fields.first {
            it.viewType == SupplyDefectsProductRecordFragmentFields.ViewType.PRODUCT_RECORD_DATE_PART
        }.fieldCallback as GoodsPartDatesViewHolder.PartItemViewCallback
        // This fails early if there is no quantity-part field, because first would throw.
        assertNotNull(quantity())

        // Production two days ago and expiry twenty days ahead, so the dates do not keep the
        // button off in the checks below.
        dates.onPartDatePicked(daysFromNow(-2), daysFromNow(20), false)
        idle()

        // Empty text keeps the button off.
        quantity().onQuantityChanged("", 0)
        idle()
        assertEquals(false, enabled)

        // Zero keeps the button off as well.
        quantity().onQuantityChanged("0", 0)
        idle()
        assertEquals(false, enabled)

        // 2 is within the 3 planned, so the button turns on.
        quantity().onQuantityChanged("2", 0)
        idle()
        assertEquals(true, enabled)

        // 4 is more than the 3 planned.
        quantity().onQuantityChanged("4", 0)
        idle()
        assertEquals(false, enabled)
    }

    @Test
    fun aProductReviewedBeforeShowsItsParts() {
        // The task already holds a reviewed part of 2 for the piece product.
        runBlocking { tasks.getTask(SupplyDefectStubRepository.SUPPLY_DEFECT_STUB_TASK_ID) }
            .reviewedDefectiveProductsWithPart.add(
                SupplyDefectReviewedDefectiveProductWithPart(
                    ProductStubRepository.PIECE_PRODUCT, null, arrayListOf(),
                    arrayListOf(SupplyDefectProductPart(daysFromNow(-2), daysFromNow(20), 2))
                )
            )
        val viewModel = SupplyDefectsProductRecordViewModel(
            Provider { GetProductByIdUseCase(products, interceptor, analytics) },
            Provider { error("nothing is saved in this test") },
            Provider { GetSupplyDefectsTaskUseCase(tasks, interceptor, analytics) },
            SupplyDefectsDataState(),
        )
        var fields: List<SupplyDefectsProductRecordFragmentFields> = emptyList()
        viewModel.fragmentFields.observeForever { fields = it }

        viewModel.initWithTask(
            SupplyDefectStubRepository.SUPPLY_DEFECT_STUB_TASK_ID,
            ProductStubRepository.PIECE_PRODUCT_ID
        ) {}
        repeat(500) {
            if (fields.isNotEmpty()) return@repeat
            Thread.sleep(10)
            idle()
        }

        // Collects the quantity from each quantity-part row's payload.
        val quantities = fields.filter {
            it.viewType == SupplyDefectsProductRecordFragmentFields.ViewType.PRODUCT_RECORD_QUANTITY_PART
        }.map { (it.value as PartQuantityViewHolder.ProductQuantityPayload).part.quantity }
        // Exactly one row, holding the stored 2; no blank part row is added next to it.
        assertEquals(listOf(2), quantities)
    }

    @Test
    fun aProductPlannedWithPartsIsPlannedWithTheQuantityOfItsParts() {
        val parts = listOf(
            SupplyDefectProductPartResponse("2024-05-01", "2024-06-01", 2),
            SupplyDefectProductPartResponse("2024-05-03", "2024-06-03", 3)
        )
        // The response fields are positional, and the piece product is the only known product
        // handed to the mapper.
        val task = SupplyDefectDtoMapper.createSupplyDefectTask(
            SupplyDefectTaskResponse(
                "task", 1, "ПД-1", "CREATED", null, "2024-05-10T09:00:00Z", true, emptyList(),
                listOf(SupplyDefectPlannedProductWithPartsResponse(ProductStubRepository.PIECE_PRODUCT_ID, parts)),
                emptyList(), emptyList(), emptyList()
            ),
            null, listOf(ProductStubRepository.PIECE_PRODUCT), emptyList()
        )
        // The planned quantity is the sum of the parts: 2 + 3 = 5.
        assertEquals(
            listOf(ProductStubRepository.PIECE_PRODUCT_ID to 5),
            task.plannedProducts.map { it.productInfo.productId to it.plannedQuantity }
        )
    }
}
