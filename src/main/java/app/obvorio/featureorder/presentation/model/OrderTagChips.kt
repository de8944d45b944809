/*
 * Builds preset TagChip values for order screens. Each chip pairs localized text, an icon or both
 * with theme attribute references for its container color and, for text chips, its content color.
 * Icon-only factories take no arguments, while text factories need a Context to resolve string
 * resources. The object holds no state, and every call returns a new TagChip, so chips can be
 * built in any order.
 */
package app.obvorio.featureorder.presentation.model

import android.content.Context
import app.obvorio.coreui.models.TagChip
import app.obvorio.featureorder.R

object OrderTagChips {

    /**
     * Locked and 18+ chips are icon-only and set no tagContentColor, like the other image tags
     * below.
     */
    fun getLockedTag(): TagChip {
        return TagChip(
            text = null,
            iconRes = R.drawable.ic_lock,
            containerColor = app.obvorio.featureorder.R.attr.backgroundShadowColor
        )
    }

    fun get18PlusTag(): TagChip {
        return TagChip(
            text = null,
            iconRes = R.drawable.ic_age_18,
            containerColor = app.obvorio.featureorder.R.attr.chip18PlusBackgroundColor
        )
    }

    fun getFarmImageTag(): TagChip {
        return TagChip(
            text = null,
            iconRes = app.obvorio.featureorder.R.drawable.ic_farm,
            containerColor = app.obvorio.featureorder.R.attr.chipMarketBackgroundColor
        )
    }

    fun getMarkedProductImageTag(): TagChip {
        return TagChip(
            text = null,
            iconRes = R.drawable.ic_qr_code,
            containerColor = app.obvorio.featureorder.R.attr.chipMarkedProductBackgroundColor
        )
    }

    /**
     * Shares chipKitchenBackgroundColor with getKitchenImageTag and getKitchenDoneTag, so all
     * three kitchen chips show the same container color.
     */
    fun getKitchenTag(context: Context): TagChip {
        return TagChip(
            text = context.getString(R.string.tag_kitchen),
            iconRes = null,
            containerColor = app.obvorio.featureorder.R.attr.chipKitchenBackgroundColor,
            tagContentColor = app.obvorio.featureorder.R.attr.chipTagColor
        )
    }

    fun getKitchenImageTag(): TagChip {
        return TagChip(
            text = null,
            iconRes = app.obvorio.featureorder.R.drawable.ic_kitchen,
            containerColor = app.obvorio.featureorder.R.attr.chipKitchenBackgroundColor
        )
    }


    fun getBeautyTag(context: Context): TagChip {
        return TagChip(
            text = context.getString(R.string.tag_beauty),
            iconRes = null,
            containerColor = app.obvorio.featureorder.R.attr.chipBeautyBackgroundColor,
            tagContentColor = app.obvorio.featureorder.R.attr.chipTagColor
        )
    }

    /**
     * The only factory here that sets both text and an icon; the checkmark sits alongside the
     * kitchen-done label.
     */
    fun getKitchenDoneTag(context: Context): TagChip {
        return TagChip(
            text = context.getString(R.string.tag_kitchen_done),
            iconRes = app.obvorio.featureorder.R.drawable.ic_checkmark,
            containerColor = app.obvorio.featureorder.R.attr.chipKitchenBackgroundColor,
            tagContentColor = app.obvorio.featureorder.R.attr.chipTagColor
        )
    }

    /**
     * The weight string is inserted as given into the kilogram format, so the caller formats the
     * number first, for example passing "1.25" rather than a raw Double.
     */
    fun getWeightTag(context: Context, weight: String): TagChip {
        return TagChip(
            text = context.getString(R.string.order_weight_kilogram, weight),
            iconRes = null,
            containerColor = app.obvorio.featureorder.R.attr.chipWeightDisplayBackgroundColor,
            tagContentColor = app.obvorio.featureorder.R.attr.chipWeightDisplayTextColor
        )
    }

    /**
     * Produces the same text as getWeightTag and differs only in the warning color attributes; the
     * caller decides when a weight warrants this variant.
     */
    fun getWeightWarningTag(context: Context, weight: String): TagChip {
        return TagChip(
            text = context.getString(R.string.order_weight_kilogram, weight),
            iconRes = null,
            containerColor = app.obvorio.featureorder.R.attr.chipWeightWarningBackgroundColor,
            tagContentColor = app.obvorio.featureorder.R.attr.chipWeightWarningTextColor
        )
    }
}
