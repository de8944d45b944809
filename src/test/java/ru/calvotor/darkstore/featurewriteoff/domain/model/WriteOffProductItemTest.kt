/*
 * Checks WriteOffProductItem's quantity sum and part-filling rules, and the planned products that
 * WriteOffTask still leaves to process. Dates are milliseconds from the epoch: production at 0 and
 * best-before at ten days. Every item is the same kilogram product; only its parts and optional
 * non-part amount change.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.app.Application
import java.math.BigDecimal
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.featureproducts.data.source.ProductStubRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode

/** The piece and weight rules a write-off's parts are checked by before they can be accepted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WriteOffProductItemTest {

    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86 400 000.
     */
    private val day = 24 * 60 * 60 * 1000L
    private val produced = Date(0)
    private val bestBefore = Date(10 * day)

    /**
     * Builds an item from the stub piece product switched to kilogram units; only the parts and
     * nonPartQuantity vary between tests.
     */
    private fun item(vararg parts: WriteOffProductPart, nonPart: Int? = null) = WriteOffProductItem(
        productId = "p-1",
        productInfo = ProductStubRepository.PIECE_PRODUCT.copy(unitCode = ProductUnitCode.KILOGRAM),
        writeOffReasonId = null,
        sortIndex = 0,
        parts = arrayListOf(*parts),
        hasTaskByBlock = false,
        isForSale = true,
        nonPartQuantity = nonPart,
        writeOffRepeatCoffee = false,
    )

    /**
     * Makes weight chips from decimal strings, kept as BigDecimal so values such as 0.250 stay
     * exact; every chip gets false for its flag.
     */
    private fun weights(vararg kg: String) = ArrayList(kg.map { WeightChipItem(BigDecimal(it), false) })

    @Test
    fun quantityAddsPiecesWeightChipsAndTheNonPartAmount() {
        val product = item(
            WriteOffProductPiecePartItem(3, produced, bestBefore),
            WriteOffProductWeightPartItem(weights("0.250", "1.100"), true, Date(day), bestBefore),
            nonPart = 4,
        )

        // A piece part adds its count and a weight part adds its number of chips, not their
        // kilograms: 3 pieces + 2 chips + 4 non-part = 9.
        assertEquals(3 + 2 + 4, product.actualQuantityForAllParts)
    }

    @Test
    fun partsAreFilledOnlyWithDatesQuantityAndWeightAndNoRepeatedDates() {
        // A piece part with a quantity and both dates, plus a weight part with one non-zero chip,
        // counts as filled.
        assertTrue(item(
            WriteOffProductPiecePartItem(1, produced, bestBefore),
            WriteOffProductWeightPartItem(weights("0.5"), false, Date(day), bestBefore),
        ).haveFilledAllParts())

        // Each failing case changes one thing from a filled part: a quantity of 0, no production
        // date, or a single zero-weight chip.
        assertFalse(item(WriteOffProductPiecePartItem(0, produced, bestBefore)).haveFilledAllParts())
        assertFalse(item(WriteOffProductPiecePartItem(2, null, bestBefore)).haveFilledAllParts())
        assertFalse(item(WriteOffProductWeightPartItem(weights("0"), true, produced, bestBefore)).haveFilledAllParts())
        // two parts with the same dates are one part entered twice
        val twice = item(
            WriteOffProductPiecePartItem(1, produced, bestBefore),
            WriteOffProductPiecePartItem(2, produced, bestBefore),
        )
        // The duplicate is also rejected by the date check on its own.
        assertFalse(twice.haveFilledAllParts())
        assertFalse(twice.haveFilledDateInAllParts())
    }

    /**
     * Planned 3 from the first batch and 5 from the second, against 4 and 1 processed.
     */
    @Test
    fun aBatchWrittenOffAbovePlanLeavesNothingOfItToProcess() {
        val secondBatch = Date(day)
        val planned = item(
            WriteOffProductPiecePartItem(3, produced, bestBefore),
            WriteOffProductPiecePartItem(5, secondBatch, bestBefore),
        ).copy(productSetRelation = ProductSetRelation.PRODUCT_SET)
        val processed = item(
            WriteOffProductPiecePartItem(4, produced, bestBefore),
            WriteOffProductPiecePartItem(1, secondBatch, bestBefore),
        )
        val task = WriteOffTask(
            "t-1", WriteOffTaskType.EXPIRING_PRODUCTS, WriteOffTaskStatus.RUNNING, Date(0), null,
            listOf(planned), arrayListOf(processed), false, false,
        )

        val toProcess = task.plannedProductsToProcess.single()
        // The first batch is over plan (4 > 3), so 0 is left of it; the second leaves 5 − 1 = 4.
        assertEquals(listOf(0, 4), toProcess.parts.map { (it as WriteOffProductPiecePartItem).quantityActual })
        // The planned item's product-set relation carries over into the item still to process.
        assertEquals(ProductSetRelation.PRODUCT_SET, toProcess.productSetRelation)
    }
}
