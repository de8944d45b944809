package ru.calvotor.darkstore.featureorder.presentation.model

import android.content.Context
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.ProductMeasurements
import ru.calvotor.darkstore.featureorder.presentation.utils.weightToStringWithComma

/**
 * Builds TagChip values for order screens. Colours are theme attributes, so the current theme
 * resolves them. Functions without a Context return icon-only chips.
 */
object OrderTagChips {
    /**
     * Takes an already formatted weight, inserted as-is into the kilogram string. Differs from the
     * warning tag only in colours.
     */
    fun getWeightTag(context: Context, weight: String) = TagChip(
        context.getString(R.string.order_weight_kilogram, weight),
        null,
        R.attr.chipWeightDisplayBackgroundColor,
        R.attr.chipWeightDisplayTextColor
    )

    /**
     * Same text as the weight tag. Only the warning colour attributes differ.
     */
    fun getWeightWarningTag(context: Context, weight: String) = TagChip(
        context.getString(R.string.order_weight_kilogram, weight),
        null,
        R.attr.chipWeightWarningBackgroundColor,
        R.attr.chipWeightWarningTextColor
    )

    fun getMegaMarketTag(context: Context) = TagChip(
        title = context.getString(R.string.tag_mega_market),
        drawableId = null,
        backgroundColorAttr = R.attr.chipMegaMarketBackgroundColor,
        textColorAttr = R.attr.chipTextColor,
    )

    /**
     * Icon-only chip with no title. textColorAttr is left out, so TagChip's default applies.
     */
    fun getMarkedProductImageTag() = TagChip(
        title = null,
        drawableId = R.drawable.ic_qr_code,
        backgroundColorAttr = R.attr.chipMarkedProductBackgroundColor,
    )

    fun getBeautyTag(context: Context) = TagChip(
        title = context.getString(R.string.tag_beauty),
        drawableId = null,
        backgroundColorAttr = R.attr.chipBeautyBackgroundColor,
        textColorAttr = R.attr.chipTagColor,
    )

    fun getFirstOrderTag(context: Context) = TagChip(
        title = context.getString(R.string.tag_first_order),
        drawableId = R.drawable.ic_lightning,
        backgroundColorAttr = R.attr.chipFirstOrderBackgroundColor,
    )

    /**
     * Argument order must match the placeholders in tag_caliber: minimum weight first, then mean,
     * both in grams.
     */
    fun getCaliberTag(context: Context, measurements: ProductMeasurements) = TagChip(
        title = context.getString(
            R.string.tag_caliber,
            weightToStringWithComma(measurements.productMinWeightInGrams),
            weightToStringWithComma(measurements.productMeanWeightInGrams),
        ),
        drawableId = null,
        backgroundColorAttr = R.attr.chipCaliberBackgroundColor,
        textColorAttr = R.attr.chipTagColor,
    )

    fun get18PlusTag() = TagChip(
        title = null,
        drawableId = R.drawable.ic_age_18,
        backgroundColorAttr = R.attr.chip18PlusBackgroundColor,
    )

    fun getLockedTag() = TagChip(
        title = null,
        drawableId = R.drawable.ic_lock,
        backgroundColorAttr = R.attr.backgroundShadowColor,
    )

    fun getFarmImageTag() = TagChip(
        title = null,
        drawableId = R.drawable.ic_farm,
        backgroundColorAttr = R.attr.chipMarketBackgroundColor,
    )

    fun getPartnerKitchenImageTag() = TagChip(
        title = null,
        drawableId = R.drawable.ic_partner_kitchen,
        backgroundColorAttr = R.attr.chipPartnerBackgroundColor,
    )

    fun getPickupTag(context: Context) = TagChip(
        title = context.getString(R.string.tag_pickup),
        drawableId = null,
        backgroundColorAttr = R.attr.chipPickupBackgroundColor,
        textColorAttr = R.attr.chipTagColor,
    )

    /**
     * Shares its background with the joint help tag. Only the title tells the two apart.
     */
    fun getJointMainDeliveryTag(context: Context) = TagChip(
        title = context.getString(R.string.tag_delivery_joint),
        drawableId = null,
        backgroundColorAttr = R.attr.chipJointDeliveryBackgroundColor,
        textColorAttr = R.attr.chipTagColor,
    )

    fun getJointHelpDeliveryTag(context: Context) = TagChip(
        title = context.getString(R.string.tag_delivery_joint_help),
        drawableId = null,
        backgroundColorAttr = R.attr.chipJointDeliveryBackgroundColor,
        textColorAttr = R.attr.chipTagColor,
    )

    fun getLeaveAtTheDoorDeliveryTag(context: Context) = TagChip(
        title = context.getString(R.string.tag_door_delivery),
        drawableId = null,
        backgroundColorAttr = R.attr.chipLeaveAtTheDoorDeliveryBackgroundColor,
        textColorAttr = R.attr.chipLeaveAtTheDoorDeliveryTagTextColor,
    )

    fun getPartnerTag(context: Context) = TagChip(
        title = context.getString(R.string.tag_partner),
        drawableId = null,
        backgroundColorAttr = R.attr.chipPartnerBackgroundColor,
        textColorAttr = R.attr.chipTagColor,
    )

    /**
     * Same colours as the partner tag. Adds a checkmark icon next to the title.
     */
    fun getPartnerDoneTag(context: Context) = TagChip(
        title = context.getString(R.string.tag_partner_done),
        drawableId = R.drawable.ic_checkmark,
        backgroundColorAttr = R.attr.chipPartnerBackgroundColor,
        textColorAttr = R.attr.chipTagColor,
    )

    @get:JvmName("farmImageTagChip") val farmImageTag get() = getFarmImageTag()
    @get:JvmName("lockedTagChip") val lockedTag get() = getLockedTag()
    @get:JvmName("markedProductImageTagChip") val markedProductImageTag get() = getMarkedProductImageTag()
    @get:JvmName("partnerKitchenImageTagChip") val partnerKitchenImageTag get() = getPartnerKitchenImageTag()
}
