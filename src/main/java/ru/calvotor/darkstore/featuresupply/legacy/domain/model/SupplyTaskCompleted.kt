/*
 * Holds a finished supply task with its log, product records, oversize items, boxes, packages and
 * optional features, and derives summary counts from the product records. Defect figures are
 * recomputed from all products on each read. Accepted-history figures use a product subset that is
 * filtered once at construction. Parceling writes the fields in a fixed order, with a size before
 * each list and a 0/1 flag before features, and Creator reads them back in that same order.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal.ZERO

data class SupplyTaskCompleted(
    val supplyInfo: SupplyInfo,
    val historyLog: List<SupplyHistoryLog>,
    val products: List<ProductRecord>,
    val oversize: List<SupplyOversize>,
    val boxes: List<SupplyBoxInfo>,
    val packages: List<SupplyHistoryPackage>,
    val features: SupplyFeatures?,
) : Parcelable {
    /**
     * Because this is declared in the body, it is left out of equals and copy and is not written
     * to the parcel. It is rebuilt from products whenever an instance is created, including in
     * createFromParcel.
     */
    private val filteredProducts: List<ProductRecord> = getProductsWithHistory()

    val defectLines: Int
        get() = products.count { it.withDefectedQuantity > ZERO }

    /**
     * Each kilogram product adds 1 whatever its weight, and every other unit adds its defected
     * amount truncated to an Int. For example, 3 pieces plus 2.5 kg gives 3 + 1 = 4.
     */
    val defectQuantity: Int
        get() = products.filter { it.withDefectedQuantity > ZERO }
            .sumOf {
                when (it.productInfo.unitCode) {
                    QuantityUnit.UNKNOWN, QuantityUnit.MILLILITER, QuantityUnit.PIECE -> it.withDefectedQuantity.toInt()
                    QuantityUnit.KILOGRAM -> 1
                }
            }

    val historyAcceptedLines: Int
        get() = filteredProducts.size

    /**
     * The BigDecimal sum is truncated only at the end, so accepted quantities of 1.5 and 1.5 give
     * 3, not 2.
     */
    val historyAcceptedQuantity: Int
        get() = filteredProducts.sumOf { it.history?.acceptedQuantity ?: ZERO }.toInt()

    /**
     * A product whose history records zero accepted is excluded, just like one with no history.
     */
    private fun getProductsWithHistory(): List<ProductRecord> {
        return products.filter {
            it.history != null && it.history.acceptedQuantity > ZERO
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        supplyInfo.writeToParcel(dest, flags)
        dest.writeInt(historyLog.size)
        historyLog.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(products.size)
        products.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(oversize.size)
        oversize.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(boxes.size)
        boxes.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(packages.size)
        packages.forEach { it.writeToParcel(dest, flags) }
        // This 0/1 marker tells createFromParcel whether a features value follows.
        if (features == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            features.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<SupplyTaskCompleted> {
        override fun createFromParcel(source: Parcel): SupplyTaskCompleted {
            return SupplyTaskCompleted(
                supplyInfo = SupplyInfo.CREATOR.createFromParcel(source),
                historyLog = (0 until source.readInt()).map { SupplyHistoryLog.CREATOR.createFromParcel(source) },
                products = (0 until source.readInt()).map { ProductRecord.CREATOR.createFromParcel(source) },
                oversize = (0 until source.readInt()).map { SupplyOversize.CREATOR.createFromParcel(source) },
                boxes = (0 until source.readInt()).map { source.readParcelable<SupplyBoxInfo>(SupplyBoxInfo::class.java.classLoader)!! },
                packages = (0 until source.readInt()).map { SupplyHistoryPackage.CREATOR.createFromParcel(source) },
                features = if (source.readInt() == 0) {
                    null
                } else {
                    SupplyFeatures.CREATOR.createFromParcel(source)
                },
            )
        }

        override fun newArray(size: Int): Array<SupplyTaskCompleted?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupplyTaskCompleted> = Creator()
    }
}
