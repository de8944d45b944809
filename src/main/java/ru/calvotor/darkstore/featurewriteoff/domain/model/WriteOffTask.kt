/*
 * Holds a write-off task's processed products and an optional planned list, and derives counts,
 * unit totals and plan discrepancies from them. Every derived property recomputes from the current
 * lists on each read, so the results follow any change to products. Planned and processed items
 * are paired by productId, and the first match found is used. Parcel writing and reading go
 * through the fields in the same fixed order, and each list is preceded by its size.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.util.Date
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

data class WriteOffTask(
    val taskId: String,
    val type: WriteOffTaskType,
    var status: WriteOffTaskStatus,
    val recommendedStartDate: Date,
    val responsible: UserProfile?,
    val plannedProducts: List<WriteOffProductItem>?,
    val products: ArrayList<WriteOffProductItem>,
    val cancellableTask: Boolean,
    val hasActiveInventoryTaskByBlock: Boolean,
) : Parcelable {

    /**
     * Returns one past the largest sortIndex among processed products, or 0 when there are none;
     * for example, sort indexes 0 and 3 give 4. The getter synchronizes on this task instance.
     */
    @get:Synchronized
    val nextProductIndex: Int
        get() = if (products.isEmpty()) 0 else products.maxOf { it.sortIndex } + 1

    fun hasProduct(productId: String): Boolean {
        return products.any { it.productId == productId }
    }

    /**
     * Sums actualQuantityForAllParts over processed products only; planned products are not
     * counted.
     */
    val productCount: Int
        get() = products.sumOf {
            it.actualQuantityForAllParts
        }
    val productIds: List<String>
        get() = products.map { product ->
            product.productId
        }

    /**
     * Returns null for any type other than EXPIRING_PRODUCTS, and also when there is no plan; it
     * counts planned entries, not distinct product ids.
     */
    val totalSku: Int?
        get() = if (type == WriteOffTaskType.EXPIRING_PRODUCTS) plannedProducts?.count() else null

    val totalItems: Int?
        get() = if (type == WriteOffTaskType.EXPIRING_PRODUCTS)
            plannedProducts?.sumOf { it.actualQuantityForAllParts }
        else null

    /**
     * Piece products and weight products add their part quantities, and products in any other unit
     * add 0.
     */
    val totalPieceItems: Int
        get() = products
            .sumOf { product ->
                when {
                    product.productInfo.unitCode == ProductUnitCode.PIECE
                            || product.productInfo.isWeight -> product.actualQuantityForAllParts
                    else -> 0
                }
            }

    /**
     * Grams come only from nonPartQuantity, and a null value counts as 0.
     */
    val totalGrams: Int
        get() = products
            .filter { it.productInfo.unitCode == ProductUnitCode.GRAM }
            .sumOf { it.nonPartQuantity ?: 0 }

    val totalMillilitres: Int
        get() = products
            .filter { it.productInfo.unitCode == ProductUnitCode.MILLILITER }
            .sumOf { it.nonPartQuantity ?: 0 }

    /**
     * Returns true when at least one processed product has a nonPartQuantity set.
     */
    fun hasChildSku(): Boolean {
        return products.any { it.nonPartQuantity != null }
    }

    val plannedProductsToProcess: List<WriteOffProductItem>
        get() {
            val toProcess = mutableListOf<WriteOffProductItem>()

            // A planned product with no processed match is added unchanged, a shortfall is rebuilt
            // with per-part remainders, and products processed in full or beyond the plan are left
            // out.
            plannedProducts?.forEach { plannedProduct ->
                val processedProduct = products.find { actualProduct ->
                    actualProduct.productId == plannedProduct.productId
                }

                when {
                    processedProduct == null -> toProcess += plannedProduct
                    processedProduct.actualQuantityForAllParts < plannedProduct.actualQuantityForAllParts -> {
                        val updatedParts = mutableListOf<WriteOffProductPiecePartItem>()

                        // Parts that are not piece parts are dropped. Each remainder is planned
                        // minus processed for the matching part, floored at 0: planned 5 and
                        // processed 2 gives 3, while planned 5 and processed 7 gives 0. Parts with
                        // a remainder of 0 are still kept.
                        plannedProduct.parts.forEach { eachPart ->
                            // only piece parts are carried over
                            val plannedPiecePart = eachPart as? WriteOffProductPiecePartItem ?: return@forEach
                            val processedPiecePart = run {
                                processedProduct.parts.find { matchPart ->
                                    plannedPiecePart.samePartAs(matchPart)
                                } as? WriteOffProductPiecePartItem
                            }

                            val processedQuantity = processedPiecePart?.quantityActual ?: 0

                            updatedParts.add(
                                WriteOffProductPiecePartItem(
                                    quantityActual = (plannedPiecePart.quantityActual - processedQuantity).coerceAtLeast(0),
                                    productionDate = plannedPiecePart.productionDate,
                                    bestBeforeDate = plannedPiecePart.bestBeforeDate
                                )
                            )
                        }

                        // Copies every field from the planned item except writeOffRepeatCoffee,
                        // which is taken from the processed item.
                        toProcess.add(
                            WriteOffProductItem(
                                productId = plannedProduct.productId,
                                productInfo = plannedProduct.productInfo,
                                writeOffReasonId = plannedProduct.writeOffReasonId,
                                sortIndex = plannedProduct.sortIndex,
                                parts = ArrayList(updatedParts),
                                hasTaskByBlock = plannedProduct.hasTaskByBlock,
                                isForSale = plannedProduct.isForSale,
                                nonPartQuantity = plannedProduct.nonPartQuantity,
                                writeOffRepeatCoffee = processedProduct.writeOffRepeatCoffee,
                                productSetRelation = plannedProduct.productSetRelation
                            )
                        )
                    }
                    else -> {}
                }
            }

            return toProcess
        }

    // возвращает список товаров, которые были обработаны больше плана
    val excessProcessedProducts: List<WriteOffDiscrepancyItem>
        get() {
            val plannedProducts = plannedProducts.orEmpty()

            // Only processed products that have a planned match are considered, so products
            // outside the plan never appear here. For example, 7 processed against 5 planned
            // reports 2.
            return products.mapNotNull { processedProduct ->
                plannedProducts.find { plannedProduct ->
                    plannedProduct.productId == processedProduct.productId
                }?.let { plannedProduct ->
                    val diff = processedProduct.actualQuantityForAllParts - plannedProduct.actualQuantityForAllParts
                    if (diff > 0) {
                        WriteOffDiscrepancyItem(
                            productInfo = plannedProduct.productInfo,
                            quantity = diff
                        )
                    } else {
                        null
                    }
                }
            }
        }

    // возвращает список товаров из плана, которые не обработаны или обработаны меньше плана
    val notProcessedExpiredProducts: List<WriteOffDiscrepancyItem>
        get() {
            // With no plan the result is empty.
            val plannedProducts = plannedProducts ?: return emptyList()

            return plannedProducts.mapNotNull { plannedProduct ->
                val processedProduct = products.find {
                    // If the product was never processed, the whole planned quantity is reported
                    // as missing.
                    it.productId == plannedProduct.productId
                } ?: return@mapNotNull WriteOffDiscrepancyItem(
                    productInfo = plannedProduct.productInfo,
                    quantity = plannedProduct.actualQuantityForAllParts
                )

                // For example, 5 planned against 3 processed reports 2, and an exact match or an
                // excess reports nothing.
                val diff = plannedProduct.actualQuantityForAllParts - processedProduct.actualQuantityForAllParts
                if (diff > 0) {
                    WriteOffDiscrepancyItem(
                        productInfo = plannedProduct.productInfo,
                        quantity = diff
                    )
                } else {
                    null
                }
            }
        }

    /**
     * Returns false when there is no plan. Otherwise the excess list is built first, and the
     * shortfall list is built only when there is no excess.
     */
    fun hasPlaningDiscrepancy(): Boolean {
        return plannedProducts != null
                && (excessProcessedProducts.isNotEmpty() || notProcessedExpiredProducts.isNotEmpty())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel. Enums are written by name,
     * and the date is written as a Serializable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeString(type.name)
        parcel.writeString(status.name)
        parcel.writeSerializable(recommendedStartDate)
        parcel.writeParcelable(responsible, flags)

        // A flag of 0 or 1 keeps a null plan apart from an empty one. Items are written directly
        // with their own writeToParcel, with no class header, because the reader calls the creator
        // directly.
        if (plannedProducts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)

            parcel.writeInt(plannedProducts.size)

            plannedProducts.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(products.size)
        products.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Booleans are written as the ints 1 and 0.
        parcel.writeInt(if (cancellableTask) 1 else 0)
        parcel.writeInt(if (hasActiveInventoryTaskByBlock) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WriteOffTask> {
        override fun createFromParcel(parcel: Parcel): WriteOffTask {
            // Throws if a required string is null. valueOf throws IllegalArgumentException for an
            // enum name it does not know.
            val taskId = parcel.readString()!!
            val taskType = WriteOffTaskType.valueOf(parcel.readString()!!)
            val status = WriteOffTaskStatus.valueOf(parcel.readString()!!)
            val recommendedStartDate = parcel.readSerializable() as Date

            // UserProfile is resolved with WriteOffTask's class loader.
            val responsible = parcel.readParcelable<UserProfile>(WriteOffTask::class.java.classLoader)

            val plannedProducts = when {
                // Reads the presence flag, and only a flag of 1 is followed by a size and the
                // items.
                parcel.readInt() == 0 -> null
                else -> {
                    val size = parcel.readInt()
                    val plannedProductsList = ArrayList<WriteOffProductItem>(size)

                    repeat(size) {
                        plannedProductsList.add(
                            parcelableCreator<WriteOffProductItem>().createFromParcel(parcel)
                        )
                    }

                    plannedProductsList
                }
            }

            val productsSize = parcel.readInt()
            // Rebuilt as an ArrayList to match the declared type of products, with capacity set to
            // the count that was read.
            val products = ArrayList<WriteOffProductItem>(productsSize)

            repeat(productsSize) {
                val product = parcelableCreator<WriteOffProductItem>().createFromParcel(parcel)
                products.add(product)
            }

            // Any nonzero int reads as true.
            val cancellableTask = parcel.readInt() != 0
            val hasActiveInventoryTaskByBlock = parcel.readInt() != 0

            return WriteOffTask(
                taskId,
                taskType,
                status,
                recommendedStartDate,
                responsible,
                plannedProducts,
                products,
                cancellableTask,
                hasActiveInventoryTaskByBlock
            )
        }

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int): Array<WriteOffTask?> {
            return arrayOfNulls(size)
        }
    }
}
