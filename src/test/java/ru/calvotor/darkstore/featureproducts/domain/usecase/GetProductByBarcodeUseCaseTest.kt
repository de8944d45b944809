/*
 * Runs GetProductByBarcodeUseCase against the stub product repository with only
 * postProductByFilter replaced. The replacement records each request body and finds the stub
 * weight product only by PLU prefix 21 and code 11684. The tests check how many requests a scan
 * makes and what the second one carries.
 */
package ru.calvotor.darkstore.featureproducts.domain.usecase

import android.app.Application
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.data.source.ProductStubRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterBody
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterPluCodeBody

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetProductByBarcodeUseCaseTest {

    private val requests = mutableListOf<ProductFilterBody>()

    // The backend knows the weighed lamb only by its PLU code, as the stub repository does.
    private val repository = object : ProductRepository by ProductStubRepository() {
        override suspend fun postProductByFilter(body: ProductFilterBody) = body.also { requests += it }.let {
            // A request without that PLU code gets an empty list, so a barcode-only search never
            // finds the product.
            if (it.pluCodes.any { plu -> plu.prefix == "21" && plu.code == "11684" }) listOf(ProductStubRepository.WEIGHT_PRODUCT) else listOf()
        }
    }

    private val useCase = GetProductByBarcodeUseCase(
        repository,
        object : ErrorInterceptor {
            override fun intercept(exception: Exception) = false
        },
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics,
    )

    private fun scan(barcode: String) = runBlocking { useCase.execute(GetProductByBarcodeUseCase.RequestValues(barcode)) }

    @Test
    fun aWeightLabelThatMatchesNoBarcodeIsSearchedByItsPrefixCodeAndWeight() {
        // As the second request's body shows, the label splits into prefix 21, code 11684 and 150
        // g. The first request sends the whole barcode and the second sends none.
        val result = scan("2111684001504")

        assertEquals(listOf(ProductStubRepository.WEIGHT_PRODUCT), (result as Response.Success).data)
        assertEquals(listOf("2111684001504", null), requests.map { it.productBarcode })
        assertEquals(listOf(ProductFilterPluCodeBody("21", "11684", 150)), requests[1].pluCodes)
    }

    @Test
    fun aBarcodeTooShortForAWeightLabelEndsTheSearchWithoutASecondRequest() {
        // Seven digits are too few for a weight label, so the empty answer to the barcode request
        // is final.
        val result = scan("4690228")

        assertEquals(emptyList<Any>(), (result as Response.Success).data)
        assertEquals(1, requests.size)
    }
}
