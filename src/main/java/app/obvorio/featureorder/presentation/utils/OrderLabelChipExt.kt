/*
 * Picks the tag chips shown on an order: a category chip by nomenclature category and
 * text-or-image mode, and a weight chip whose text comes from weightToStringWithComma.
 */
package app.obvorio.featureorder.presentation.utils

import android.content.Context
import app.obvorio.common.interfaces.account.IUserSettings
import app.obvorio.coreui.models.TagChip
import app.obvorio.featureorder.domain.model.order.ProductNomenclatureCategory
import app.obvorio.featureorder.presentation.model.OrderTagChips
import java.math.BigDecimal

internal fun getCategoryTag(
    context: Context,
    category: ProductNomenclatureCategory,
    isTextTag: Boolean,
): TagChip? {
    return when(category) {
        ProductNomenclatureCategory.KITCHEN ->
            if (isTextTag) OrderTagChips.getKitchenTag(context) else OrderTagChips.getKitchenImageTag()
        // Farm has only an image chip; in text mode it, like every other unlisted category, yields
        // null.
        ProductNomenclatureCategory.FARM ->
            if (isTextTag) null else OrderTagChips.getFarmImageTag()
        else -> null
    }
}

internal fun getOrderWeightTagChip(
    context: Context,
    weightInKilograms: BigDecimal,
    userSettings: IUserSettings?,
): TagChip? {
    if (userSettings?.hasDisplayOrderWeight() != true) {
        return null
    }
    val currentOrderWeight = userSettings.orderWeight
    if (currentOrderWeight != null) {
        // The warning level is checked first, so a weight at or above both levels gets only the
        // warning chip; below the display level, or with no orderWeight, no chip.
        if (weightInKilograms >= currentOrderWeight.warningLevelInKilograms) {
            return OrderTagChips.getWeightWarningTag(context, weightToStringWithComma(weightInKilograms))
        }
        if (weightInKilograms >= currentOrderWeight.displayLevelInKilograms) {
            return OrderTagChips.getWeightTag(context, weightToStringWithComma(weightInKilograms))
        }
    }
    return null
}
