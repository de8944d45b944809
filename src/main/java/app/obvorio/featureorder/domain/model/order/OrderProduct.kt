/*
 * Parcelable description of an ordered product; each helper checks one field for emptiness or
 * against a fixed enum value.
 */
package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderProduct(
    val barcodes: List<String>,
    val isMarked: Boolean,
    val name: String,
    val photo: String?,
    val productId: String,
    val temperatureMode: TemperatureMode,
    val nomenclatureCategory: ProductNomenclatureCategory,
    val measurements: ProductMeasurements,
    val ageCategory: AgeCategory,
    val isPartner: Boolean,
):Parcelable {
    fun hasBarcodes():Boolean{
        // Returns false only when the list is empty; blank strings still count as barcodes.
        return barcodes.isNotEmpty()
    }
    fun isFarmCategory():Boolean{
        // Matches FARM exactly; no other category counts.
        return nomenclatureCategory == ProductNomenclatureCategory.FARM
    }
    fun isKitchenCategory():Boolean{
        return nomenclatureCategory == ProductNomenclatureCategory.KITCHEN
    }
    fun isHasAgeRestrictionCategory():Boolean{
        // Only OVER_18 counts; any other AgeCategory value returns false.
        return ageCategory == AgeCategory.OVER_18
    }
}
