/*
 * Unit-tests InventoryTask's discrepancy lists and hasDiscrepancy on plain JVM objects, without an
 * Android runner. The task helper wraps the given product items in an in-progress custom task. The
 * pieces helper builds a piece product with one part that holds a before-inventory quantity and a
 * counted quantity.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

import java.math.BigDecimal
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvotor.darkstore.featureproducts.data.source.ProductStubRepository.Companion.PIECE_PRODUCT
import ru.calvotor.darkstore.featureproducts.data.source.ProductStubRepository.Companion.WEIGHT_PRODUCT

class InventoryTaskTest {

    private fun task(vararg products: InventoryProductItem) = InventoryTask(
        "task", InventoryTaskType.CUSTOM, null, Date(), InventoryTaskStatus.IN_PROGRESS, true, true,
        arrayListOf(*products), arrayListOf(), arrayListOf(), 20000, 40000, null,
    )

    private fun pieces(before: Int, counted: Int) =
        InventoryProductItem(PIECE_PRODUCT, 1, 1, arrayListOf(InventoryProductPiecePart(counted, null, null, before)))

    /** A counted quantity becomes a discrepancy: more than the stock is to add, less is to remove. */
    @Test
    fun countedQuantitiesBecomeProductsToAddAndToRemove() {
        // 4 weighed items counted where the stock held 1; the product is not for sale.
        val weighed = InventoryProductItem(
            WEIGHT_PRODUCT, 1, 2,
            arrayListOf(InventoryProductWeightPart(arrayListOf(*Array(4) { WeightChipItem(BigDecimal.ONE) }), true, null, null, 1)),
            isForSale = false,
        )
        // Pieces: 7 counted against 10 is 3 to remove. Weighed: four one-unit chips against 1 is 3
        // to add.
        val task = task(pieces(before = 10, counted = 7), weighed)

        // With true, the weighed item carries true and the piece item carries false; with false,
        // the weighed item carries false.
        assertEquals(listOf(InventoryDiscrepancyItem(WEIGHT_PRODUCT, 3, true)), task.getDiscrepancyListOfProductsToAdd(true))
        assertEquals(listOf(InventoryDiscrepancyItem(PIECE_PRODUCT, 3, false)), task.getDiscrepancyListOfProductsToRemove(true))
        assertEquals(InventoryDiscrepancyItem(WEIGHT_PRODUCT, 3, false), task.getDiscrepancyListOfProductsToAdd(false).single())
        assertTrue(task.hasDiscrepancy())
    }

    @Test
    fun aCountEqualToTheStockLeavesNoDiscrepancy() {
        // A specific ingredient is counted by its non-part quantities, not by parts.
        val specific = InventoryProductItem(
            PIECE_PRODUCT, 1, 1, arrayListOf(InventoryProductPiecePart(99, null, null, 1)),
            nonPartQuantityBeforeInventory = 5, nonPartQuantityInventoried = 5, isSpecificIngredient = true,
        )

        // Pieces match at 6 against 6. The specific ingredient matches on its non-part 5 against
        // 5, even though its part records 99 counted against 1, so the task has no discrepancy.
        assertFalse(task(pieces(before = 6, counted = 6), specific).hasDiscrepancy())
    }
}
