/*
 * Models one product line of a supply being received: its ordered quantity, its batches (parts)
 * with in-progress quantities, weights and dates, its PLU codes and any recorded defect. The
 * validation helpers sum over the parts and compare the totals with orderedQuantity. Some helpers
 * take a caller-held map whose values replace the parts' own values. The record crosses Android
 * components through a hand-written Parcel format. In that format writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, with an int flag before
 * each nullable field.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.coreui.utils.extentions.gramsToKilograms
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getSum

data class ProductRecord(
    val productInfo: ProductRecordInfo,

    val orderedQuantity: BigDecimal,
    var withDefectedQuantity: BigDecimal,
    var defect: ProductRecordDefect?,

    val parts: List<ProductRecordPart>,
    val pluCodes: List<ProductRecordPluCode>,
    val history: HistoryProductRecord? = null,
    val withDefectWeightsInGrams: List<Int>? = null,
    val isForSale: Boolean? = null,
) : Parcelable {

    /**
     * weights is keyed by position in parts (list index, not partIndex). A null map counts as a
     * mismatch. An empty map, or one whose keys match no index, gives true, so {1: [...]} checks
     * only parts[1].
     */
    fun hasSameWeights(weights: HashMap<Int, List<BigDecimal>>? = null) : Boolean {
        if (weights == null) {
            return false
        }
        // Parts without weights in the map are skipped
        parts.forEachIndexed { index, part ->
            weights[index]?.let { incomeChipsByPart ->
                if (!part.compareWeightsWithProgressWeights(incomeChipsByPart)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * True when another part (different partIndex) has both dates set and its production and
     * best-before dates fall on the same days as those of part; the passed part itself is excluded
     * by its partIndex.
     */
    fun hasSamePart(part: ProductRecordPart) : Boolean {
        return parts
            .any {
                it.partIndex != part.partIndex &&
                    it.productionDate != null &&
                    it.bestBeforeDate != null &&
                    DateUtils.isSameDay(it.productionDate, part.productionDate) &&
                    DateUtils.isSameDay(it.bestBeforeDate, part.bestBeforeDate)
            }
    }

    /**
     * Takes a part's value from the map when its partIndex is a key, and its inProgressQuantity
     * otherwise. Parts at 3 and 5 with the second overridden to 4 give 7. Map keys matching no
     * part add nothing.
     */
    fun getActualQuantity(handleProgressQuantity: HashMap<Int, BigDecimal>? = null) : BigDecimal {
        return parts
            .fold(BigDecimal.ZERO) { acc, part ->
                val handledQuantity = handleProgressQuantity?.get(part.partIndex)
                if (handledQuantity != null) {
                    return@fold acc.add(handledQuantity)
                }
                return@fold acc.add(part.inProgressQuantity)
            }
    }

    /**
     * The whole if-else is the right operand of ||. With no defect chosen, a weight product needs
     * at least one defective weight and a piece product needs a positive withDefectedQuantity.
     */
    fun defectsAreReviewed() : Boolean {
        return defect != null || if(productInfo.isWeight) withDefectWeightsInGrams?.isNotEmpty() ?: false
        else withDefectedQuantity > BigDecimal.ZERO
    }

    /**
     * Uses the same overrides as getActualQuantity; a total equal to orderedQuantity is still
     * valid.
     */
    fun isActualValid(handleProgressQuantity: HashMap<Int, BigDecimal>? = null) : Boolean {
        return getActualQuantity(handleProgressQuantity) <= orderedQuantity
    }

    /**
     * With a non-empty map only its values are checked, so parts missing from it are not examined.
     * Otherwise every part's inProgressQuantity must be positive, and an empty parts list gives
     * true.
     */
    fun checkNotZeroQuantityInPart(handleProgressQuantity: HashMap<Int, BigDecimal>? = null) : Boolean {
        if (handleProgressQuantity.isNullOrEmpty()) {
            return parts.none { it.inProgressQuantity <= BigDecimal.ZERO }
        } else {
            return handleProgressQuantity.entries.none { it.value <= BigDecimal.ZERO }
        }
    }

    fun checkNotZeroQuantityWeightInPart() : Boolean {
        return parts.none { part -> part.inProgressWeights.getSum() <= BigDecimal.ZERO }
    }


    fun isWeightProduct(): Boolean = productInfo.unitCode == QuantityUnit.KILOGRAM

    /**
     * A chosen defect makes the typed withDefectedQuantity win even for weight products. Otherwise
     * defective gram weights [250, 300] give 550, which is passed to gramsToKilograms, and null
     * weights give zero.
     */
    fun getDefectQuantity(): BigDecimal = when {
        defect != null -> withDefectedQuantity
        productInfo.isWeight -> if (withDefectWeightsInGrams == null) {
            BigDecimal.ZERO
        } else {
            BigDecimal(withDefectWeightsInGrams.sum()).gramsToKilograms()
        }
        else -> withDefectedQuantity
    }

    val actualWeight: BigDecimal
        get() {
            return parts.sumOf { part -> part.inProgressWeights.getSum() }
        }

    val analyticParams: Map<String, String?>
        get() = productInfo.analyticParams

    val acceptedQuantity: BigDecimal
        get() = parts.sumOf { part -> part.acceptedQuantity }

    // The weight in progress may exceed the ordered quantity by SUPPLY_EXCESS_WEIGHT_FACTOR at most
    fun isExcessWeightValid(): Boolean {
        // With ordered 10 the limit is 11.0, so 10.8 in progress passes and 11.2 fails.
        val excessWeight = orderedQuantity * SUPPLY_EXCESS_WEIGHT_FACTOR
        val inProgressWeight = parts.sumOf { it.inProgressWeights.getSum() }

        return inProgressWeight <= excessWeight
    }

    override fun describeContents(): Int = 0

    /**
     * This field order is the wire format; each nullable field is preceded by 1 when present and 0
     * when null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(productInfo, flags)
        writeSerializable(orderedQuantity)
        writeSerializable(withDefectedQuantity)
        // A local copy of the var lets the compiler smart-cast it to non-null.
        val removedDefect = defect
        if (removedDefect == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeParcelable(removedDefect, flags)
        }

        // Each list is written as its count followed by its elements; the reader's repeat loop
        // depends on that count.
        writeInt(parts.size)
        parts.forEach { part ->
            writeParcelable(part, flags)
        }

        writeInt(pluCodes.size)
        pluCodes.forEach { pluCode ->
            writeParcelable(pluCode, flags)
        }

        val historyRecord = history
        if (historyRecord == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // history is written inline without the class header that writeParcelable adds, so the
            // reader must call HistoryProductRecord.CREATOR directly.
            historyRecord.writeToParcel(parcel, flags)
        }

        val weights = withDefectWeightsInGrams
        if (weights == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(weights.size)
            weights.forEach { weight ->
                writeInt(weight)
            }
        }

        val sale = isForSale
        if (sale == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Stored as 1 or 0 after the presence flag; any non-zero value reads back as true.
            writeInt(if (sale) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<ProductRecord> {
        override fun createFromParcel(parcel: Parcel): ProductRecord {
            // Reads fields in exactly the order writeToParcel wrote them; !! makes a missing
            // element throw instead of putting null into a non-null list.
            return ProductRecord(
                productInfo = parcel.readParcelable(ProductRecordInfo::class.java.classLoader)!!,
                orderedQuantity = parcel.readSerializable() as BigDecimal,
                withDefectedQuantity = parcel.readSerializable() as BigDecimal,
                defect = if (parcel.readInt() == 0) null else parcel.readParcelable(ProductRecordDefect::class.java.classLoader),
                parts = ArrayList<ProductRecordPart>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable(ProductRecordPart::class.java.classLoader)!!)
                    }
                },
                pluCodes = ArrayList<ProductRecordPluCode>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable(ProductRecordPluCode::class.java.classLoader)!!)
                    }
                },
                history = if (parcel.readInt() == 0) null else HistoryProductRecord.CREATOR.createFromParcel(parcel),
                withDefectWeightsInGrams = if (parcel.readInt() == 0) null else ArrayList<Int>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                },
                isForSale = if (parcel.readInt() == 0) null else (parcel.readInt()) != 0
            )
        }

        override fun newArray(size: Int): Array<ProductRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductRecord> = ProductRecord.Creator()

        /**
         * Starts a record for a product not yet on the supply, with zero quantities, no parts and
         * no defect; only descriptive info and PLU codes are copied.
         */
        fun fromProductInfo(productInfo: ProductInfo): ProductRecord {
            return ProductRecord(
                productInfo = ProductRecordInfo(
                    productId = productInfo.productId,
                    name = productInfo.name,
                    photo = productInfo.photo,
                    storagePeriod = productInfo.expirationPeriodDays,
                    barcodes = productInfo.barcodes,
                    temperatureMode = productInfo.temperatureMode,
                    unitCode = QuantityUnit.from(productInfo.unitCode),
                ),
                orderedQuantity = BigDecimal.ZERO,
                withDefectedQuantity = BigDecimal.ZERO,
                defect = null,
                parts = ArrayList(),
                pluCodes = productInfo.pluCodes.map { pluCode ->
                    ProductRecordPluCode(
                        prefix = pluCode.prefix,
                        code = pluCode.code,
                    )
                },
            )
        }

        /**
         * valueOf goes through Double.toString, so the factor is exactly 1.1 with scale 1.
         */
        val SUPPLY_EXCESS_WEIGHT_FACTOR = BigDecimal.valueOf(1.1)
    }
}
