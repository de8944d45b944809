/*
 * Feeds the result of an unknown-barcode lookup into BarcodeProductCollector and checks what it
 * writes into the shared InventoryDataState. The lookup use case is real, built on a product
 * repository that delegates to ProductStubRepository except for filter requests, which return an
 * empty list. The other dependencies are either proxies whose methods return null or providers
 * that throw, so the path under test must not use them. The view model receives the same data
 * state the test reads back after the flow completes.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel

import android.app.Application
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.featureinventory.domain.datastate.InventoryDataState
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskStatus
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskType
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryProductDataByBarcodeUseCase
import ru.calvotor.darkstore.featureinventory.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.data.source.ProductStubRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterBody
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByBarcodeUseCase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeProductCollectorTest {

    /**
     * Every method of the proxy returns null. That works for Unit and reference results, but a
     * method with a primitive result would throw NullPointerException when called.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val interceptor = object : ErrorInterceptor { override fun intercept(exception: Exception) = false }

    // The backend knows no product by any barcode.
    private val repository = object : ProductRepository by ProductStubRepository() {
        // Only this method is overridden; every other ProductRepository call reaches
        // ProductStubRepository through Kotlin delegation.
        override suspend fun postProductByFilter(body: ProductFilterBody) = emptyList<Nothing>()
    }

    /**
     * The providers are lambdas, so each use case is built only when it is asked for, and asking
     * for the second one throws.
     */
    private val lookup = GetInventoryProductDataByBarcodeUseCase(
        { GetProductByBarcodeUseCase(repository, interceptor, none()) },
        { error("an unknown barcode loads no product data") },
        interceptor,
        none(),
    )

    private val task = InventoryTask(
        "task", InventoryTaskType.CUSTOM, null, Date(), InventoryTaskStatus.IN_PROGRESS, true, true,
        arrayListOf(), arrayListOf(), arrayListOf(), 20000, 40000, null,
    )

    /** The product card's barcode lookup: an unknown barcode plays the failure sound and says so. */
    @Test
    fun anUnknownBarcodeFailsTheScanWithTheUnknownBarcodeMessage() {
        val dataState = InventoryDataState()
        // The data state passed here is the one asserted on below; the five providers throw if
        // used.
        val viewModel = InventoryProductPartsViewModel(
            dataState, { error("") }, { error("") }, { error("") }, { error("") }, { error("") },
            none<AccountStorage>(), none<Analytics>(), none<IAccount>(),
        )

        // runBlocking keeps the test thread until collect has consumed the whole flow, so the
        // state is complete before the assertions.
        runBlocking {
            lookup.execute(GetInventoryProductDataByBarcodeUseCase.RequestValues(task, "4600000000000"))
                .collect(BarcodeProductCollector(viewModel, task))

            assertEquals(SoundManager.SoundType.FAILED_SCAN, dataState.scannerState.value)
            // first() takes the first event the flow delivers and suspends until one is there.
            assertEquals(SnackbarState.BARCODE_UNKNOWN, dataState.snackbarState.first().event)
            assertEquals(false, dataState.progressIsVisible.value)
        }
    }
}
