/*
 * Tests FindNightInventoryProductByBarcodeUseCase against a repository that knows no barcode and
 * records every filter request it receives. The use case gets a real GetProductByBarcodeUseCase
 * and two providers that throw. The task holds one product that has already been counted, built
 * from ProductStubRepository's piece product. A scan that matches a barcode of the counted product
 * is expected to return that same instance with no request. An unknown barcode is expected to
 * produce exactly one request and the not-found result.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import android.app.Application
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryBarcodeResult
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProduct
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductDetails
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTaskStatus
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.data.source.ProductStubRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterBody
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByBarcodeUseCase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FindNightInventoryProductByBarcodeUseCaseTest {

    /**
     * Filled by the repository on every postProductByFilter call, so the tests can count the
     * requests and read what was asked for.
     */
    private val lookups = mutableListOf<ProductFilterBody>()

    // The backend knows no product by any barcode.
    private val repository = object : ProductRepository by ProductStubRepository() {
        override suspend fun postProductByFilter(body: ProductFilterBody) = emptyList<Nothing>().also { lookups += body }
    }

    /**
     * Every Analytics call on this proxy returns null and does nothing.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics

    private val useCase = FindNightInventoryProductByBarcodeUseCase(
        { GetProductByBarcodeUseCase(repository, object : ErrorInterceptor { override fun intercept(exception: Exception) = false }, analytics) },
        { error("no weighed product here") },
        { error("no new product here") },
        analytics,
    )

    private val counted = NightlyInventoryProduct(
        "counted", 2, NightlyInventoryProductDetails.fromProductInfo(ProductStubRepository.PIECE_PRODUCT),
    )

    private val task = NightlyInventoryTask(
        "task", 7, "iteration", null, null, NightlyInventoryTaskStatus.IN_PROGRESS, null,
        listOf(counted), emptyList(), null, null,
    )

    /**
     * runBlocking runs the suspending run to completion and hands its result to the plain test
     * method.
     */
    private fun scan(barcode: String) = runBlocking { useCase.run(FindNightInventoryProductByBarcodeUseCase.RequestValues(barcode, task)) }

    @Test
    fun aBarcodeAlreadyCountedInTheTaskGivesThatProductWithoutALookup() {
        // The first barcode of the counted product is enough. assertSame below requires the task's
        // own object, not an equal copy.
        val result = scan(counted.productDetails.barcodes.first())

        assertSame(counted, (result as NightlyInventoryBarcodeResult.ProductResult).product)
        // Zero recorded requests proves the repository was never asked.
        assertEquals(0, lookups.size)
    }

    @Test
    fun aBarcodeTheBackendDoesNotKnowIsNotFound() {
        assertSame(NightlyInventoryBarcodeResult.BarcodeNotFoundResult, scan("4600000000000"))
        // The recorded request body carries the scanned barcode unchanged.
        assertEquals("4600000000000", lookups.first().productBarcode)
    }
}
