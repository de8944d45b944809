/*
 * Checks how ProductRecord adds up accepted quantities and weights and which parts it rejects,
 * using two small builders. part makes a ProductRecordPart from decimal strings, and record wraps
 * those parts into a ProductRecord for one fixed product, varying only the unit, the ordered
 * amount and the defect grams. The edit checks pass a map from part index to a typed quantity, and
 * the record then uses that quantity in place of the stored one. Each test builds its own records,
 * so nothing is shared between tests.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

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
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode

/** A supply record's accepted amount is the sum of its parts; a part at zero is not accepted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductRecordTest {

    /**
     * Both dates are the current time and the second amount is always zero, so tests differ only
     * in quantity and weights, which are parsed from strings such as "5.01".
     */
    private fun part(index: Int, quantity: String = "0", weights: List<String> = emptyList()) =
        ProductRecordPart(index, Date(), Date(), BigDecimal(quantity), BigDecimal.ZERO, weights.map(::BigDecimal))

    /**
     * The product info is the same for every record, and defectGrams defaults to null when a test
     * does not pass it.
     */
    private fun record(unit: QuantityUnit, ordered: String, vararg parts: ProductRecordPart, defectGrams: List<Int>? = null) =
        ProductRecord(
            ProductRecordInfo("p-1", "Молоко", null, 10, listOf("4600000000001"), TemperatureMode.COOLING, unit),
            BigDecimal(ordered), BigDecimal.ZERO, null, parts.toList(), emptyList(),
            withDefectWeightsInGrams = defectGrams,
        )

    @Test
    fun partsSumUpAndAnEditedPartCountsWithItsNewQuantity() {
        val milk = record(QuantityUnit.PIECE, "6", part(0, "2"), part(1, "3"))
        assertEquals(BigDecimal(5), milk.getActualQuantity())
        // The first part is being edited to 5: 5 + 3 goes over the 6 ordered.
        val edited = hashMapOf(0 to BigDecimal(5))
        // Part 0's stored 2 is replaced by the typed 5 while part 1 keeps its 3, so the total is 5
        // + 3 = 8.
        assertEquals(BigDecimal(8), milk.getActualQuantity(edited))
        assertTrue(milk.isActualValid())
        // The stored total of 5 fits within the 6 ordered; the edited total of 8 does not.
        assertFalse(milk.isActualValid(edited))
    }

    @Test
    fun aPartAtZeroIsRejected() {
        assertTrue(record(QuantityUnit.PIECE, "6", part(0, "2"), part(1, "3")).checkNotZeroQuantityInPart())
        assertFalse(record(QuantityUnit.PIECE, "6", part(0, "2"), part(1, "0")).checkNotZeroQuantityInPart())
        // While editing, the typed quantities are checked instead of the stored ones.
        val milk = record(QuantityUnit.PIECE, "6", part(0, "2"))
        // The stored quantity is 2, but the typed zero for index 0 is what gets checked.
        assertFalse(milk.checkNotZeroQuantityInPart(hashMapOf(0 to BigDecimal.ZERO)))
    }

    @Test
    fun aWeighedPartWithoutWeightIsRejectedAndWeightsMayExceedTheOrderByATenth() {
        assertFalse(record(QuantityUnit.KILOGRAM, "10", part(0, weights = emptyList())).checkNotZeroQuantityWeightInPart())
        // A single zero weight fails just as an empty weight list does.
        assertFalse(record(QuantityUnit.KILOGRAM, "10", part(0, weights = listOf("0"))).checkNotZeroQuantityWeightInPart())

        val apples = record(QuantityUnit.KILOGRAM, "10", part(0, weights = listOf("6", "5")))
        assertTrue(apples.checkNotZeroQuantityWeightInPart())
        // compareTo is used because BigDecimal equals also compares scale; the weights add up as 6
        // + 5 = 11.
        assertEquals(0, BigDecimal(11).compareTo(apples.actualWeight))
        assertTrue(apples.isExcessWeightValid())
        // With 10 ordered, a total of 11 passes and 6 + 5.01 = 11.01 fails.
        assertFalse(record(QuantityUnit.KILOGRAM, "10", part(0, weights = listOf("6", "5.01"))).isExcessWeightValid())
    }

    @Test
    fun defectWeightsInGramsAddUpToKilograms() {
        val apples = record(QuantityUnit.KILOGRAM, "10", part(0, weights = listOf("2")), defectGrams = listOf(250, 750))
        // 250 g + 750 g = 1000 g, which is 1 kg; compareTo ignores the scale of the result.
        assertEquals(0, BigDecimal.ONE.compareTo(apples.getDefectQuantity()))
        assertTrue(apples.defectsAreReviewed())
        // An empty list of defect weights counts as not reviewed.
        assertFalse(record(QuantityUnit.KILOGRAM, "10", part(0, weights = listOf("2")), defectGrams = emptyList()).defectsAreReviewed())
    }
}
