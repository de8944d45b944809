/*
 * Drives ShipmentRepositoryImpl.checkWeightProductParts through its real remote source and mapper.
 * The API proxy records the request and answers, per part, the weights above 1000 g; the other
 * three dependencies answer null to every call. The test checks the kilogram-to-gram conversion on
 * the way out. It also checks the gram-to-kilogram conversion and the excess flags on the way
 * back, and which parts come back selected.
 */
package ru.calvotor.darkstore.featureshipment.data.source

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featureshipment.data.ShipmentApi
import ru.calvotor.darkstore.featureshipment.data.model.request.ShipmentProductWeightCheckRequest
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentCheckWeightProductPartResponse
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentCheckWeightProductResponse
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPartWeight
import ru.calvotor.darkstore.featureshipment.domain.model.WeightChipItem
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Date

/** Shipping a weighed product: its weights go to the stock check in grams; those above the stock come back as excess. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShipmentRepositoryImplTest {

    /**
     * A dynamic proxy of T that passes each method name and its arguments, or an empty array, to
     * answer.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: emptyArray()) } as T

    @Test
    fun weightsAreCheckedInGramsAndTheExcessComesBackInKilograms() {
        val sent = mutableListOf<ShipmentProductWeightCheckRequest>()
        // The stand-in store has 1 kg of stock per part: every heavier weight is excess.
        val api = fake<ShipmentApi> { name, args ->
            check(name == "postShipmentProductWeightStock") { name }
            // The request body is the call's third argument.
            val request = args[2] as ShipmentProductWeightCheckRequest
            sent += request
            Response.success(ApiResponse(ShipmentCheckWeightProductResponse(request.parts.map {
                // Keeps only the weights over 1000 g, with the part's dates unchanged.
                ShipmentCheckWeightProductPartResponse(it.weightsInGrams.filter { grams -> grams > 1000 }, it.productionDate, it.bestBeforeDate)
            }), null))
        }
        val repository = ShipmentRepositoryImpl(ShipmentRemoteDataSource(api), fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, ShipmentDtoMapper())
        // Dates: the epoch and 30 days after it (86,400,000 ms a day).
        fun part(vararg kilograms: String) =
            ShipmentProductPartWeight(kilograms.map { WeightChipItem(BigDecimal(it), false) }.toMutableList(), false, Date(0), Date(86_400_000L * 30))

        val checked = runBlocking { repository.checkWeightProductParts("task-1", "product-1", listOf(part("1.234", "0.5"), part("2"))) }

        // 1.234 kg becomes 1234 g, 0.5 kg becomes 500 g and 2 kg becomes 2000 g.
        assertEquals(listOf(listOf(1234, 500), listOf(2000)), sent.single().parts.map { it.weightsInGrams })
        // Only the excess comes back: 500 g is dropped, and 2000 g reads as "2.000", with three
        // decimal places.
        assertEquals(listOf(listOf("1.234"), listOf("2.000")), checked.map { p -> p.weights.map { it.weight.toPlainString() } })
        // Every returned weight is flagged as excess.
        assertEquals(listOf(true, true), checked.flatMap { p -> p.weights.map { it.isExcess } })
        assertEquals(listOf(true, false), checked.map { it.isSelected })
    }
}
