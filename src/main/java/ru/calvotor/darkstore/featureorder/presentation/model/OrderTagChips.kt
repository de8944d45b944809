/*
 * Builds TagChip display models for order tags. Each function returns a new chip made from a
 * string resource, a drawable or both, plus theme attribute references for the background and,
 * where given, the text color. Text chips format their label through the supplied Context, while
 * image-only chips need no Context. The object holds no state, so calls can happen in any order,
 * and the four properties at the end are getter aliases for the image-only factories.
 */
package ru.calvotor.darkstore.featureorder.presentation.model

import android.content.Context
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.ProductMeasurements
import ru.calvotor.darkstore.featureorder.presentation.utils.weightToStringWithComma

object OrderTagChips {
    /**
     * Puts the weight string into the kilogram format resource as it is, so any formatting of the
     * number is up to the caller.
     */
    fun getWeightTag(context: Context, weight: String) = TagChip(
        context.getString(R.string.order_weight_kilogram, weight),
        null,
        R.attr.chipWeightDisplayBackgroundColor,
        R.attr.chipWeightDisplayTextColor
    )

    /**
     * Uses the same label as getWeightTag; only the background and text color attributes differ.
     */
    fun getWeightWarningTag(context: Context, weight: String) = TagChip(
        context.getString(R.string.order_weight_kilogram, weight),
        null,
        R.attr.chipWeightWarningBackgroundColor,
        R.attr.chipWeightWarningTextColor
    )

    fun getMegaMarketTag(context: Context) = TagChip(
        text = context.getString(R.string.tag_mega_market),
        image = null,
        chipBackground = R.attr.chipMegaMarketBackgroundColor,
        chipTextColor = R.attr.chipTextColor,
    )

    /**
     * Image-only chip that passes no text color, so TagChip's own default applies, as in the other
     * image-only factories below.
     */
    fun getMarkedProductImageTag() = TagChip(
        text = null,
        image = R.drawable.ic_qr_code,
        chipBackground = R.attr.chipMarkedProductBackgroundColor,
    )

    fun getBeautyTag(context: Context) = TagChip(
        text = context.getString(R.string.tag_beauty),
        image = null,
        chipBackground = R.attr.chipBeautyBackgroundColor,
        chipTextColor = R.attr.chipTagColor,
    )

    /**
     * Carries both a label and the lightning icon but no text color, which leaves that to
     * TagChip's default.
     */
    fun getFirstOrderTag(context: Context) = TagChip(
        text = context.getString(R.string.tag_first_order),
        image = R.drawable.ic_lightning,
        chipBackground = R.attr.chipFirstOrderBackgroundColor,
    )

    /**
     * Both gram values go through weightToStringWithComma before they fill the caliber format's
     * two arguments, with the minimum first and the mean second.
     */
    fun getCaliberTag(context: Context, measurements: ProductMeasurements) = TagChip(
        text = context.getString(
            R.string.tag_caliber,
            weightToStringWithComma(measurements.productMinWeightInGrams),
            weightToStringWithComma(measurements.productMeanWeightInGrams),
        ),
        image = null,
        chipBackground = R.attr.chipCaliberBackgroundColor,
        chipTextColor = R.attr.chipTagColor,
    )

    fun get18PlusTag() = TagChip(
        text = null,
        image = R.drawable.ic_age_18,
        chipBackground = R.attr.chip18PlusBackgroundColor,
    )

    /**
     * Uses the shared shadow background attribute rather than a chip-specific one.
     */
    fun getLockedTag() = TagChip(
        text = null,
        image = R.drawable.ic_lock,
        chipBackground = R.attr.backgroundShadowColor,
    )

    fun getFarmImageTag() = TagChip(
        text = null,
        image = R.drawable.ic_farm,
        chipBackground = R.attr.chipMarketBackgroundColor,
    )

    fun getPartnerKitchenImageTag() = TagChip(
        text = null,
        image = R.drawable.ic_partner_kitchen,
        chipBackground = R.attr.chipPartnerBackgroundColor,
    )

    fun getPickupTag(context: Context) = TagChip(
        text = context.getString(R.string.tag_pickup),
        image = null,
        chipBackground = R.attr.chipPickupBackgroundColor,
        chipTextColor = R.attr.chipTagColor,
    )

    /**
     * The main and help joint-delivery chips share one background and text attribute and differ
     * only in their label resource.
     */
    fun getJointMainDeliveryTag(context: Context) = TagChip(
        text = context.getString(R.string.tag_delivery_joint),
        image = null,
        chipBackground = R.attr.chipJointDeliveryBackgroundColor,
        chipTextColor = R.attr.chipTagColor,
    )

    fun getJointHelpDeliveryTag(context: Context) = TagChip(
        text = context.getString(R.string.tag_delivery_joint_help),
        image = null,
        chipBackground = R.attr.chipJointDeliveryBackgroundColor,
        chipTextColor = R.attr.chipTagColor,
    )

    fun getLeaveAtTheDoorDeliveryTag(context: Context) = TagChip(
        text = context.getString(R.string.tag_door_delivery),
        image = null,
        chipBackground = R.attr.chipLeaveAtTheDoorDeliveryBackgroundColor,
        chipTextColor = R.attr.chipLeaveAtTheDoorDeliveryTagTextColor,
    )

    /**
     * Shares chipPartnerBackgroundColor with getPartnerKitchenImageTag and getPartnerDoneTag, so
     * the partner chips share one background.
     */
    fun getPartnerTag(context: Context) = TagChip(
        text = context.getString(R.string.tag_partner),
        image = null,
        chipBackground = R.attr.chipPartnerBackgroundColor,
        chipTextColor = R.attr.chipTagColor,
    )

    /**
     * Uses the same colors as getPartnerTag but adds the checkmark icon and its own label.
     */
    fun getPartnerDoneTag(context: Context) = TagChip(
        text = context.getString(R.string.tag_partner_done),
        image = R.drawable.ic_checkmark,
        chipBackground = R.attr.chipPartnerBackgroundColor,
        chipTextColor = R.attr.chipTagColor,
    )

    /**
     * Without the explicit JvmName, this property's JVM getter would be named getFarmImageTag and
     * clash with the function of the same signature; the same holds for the three lines below.
     * Each read builds a fresh chip rather than returning a cached one.
     */
    @get:JvmName("farmImageTagChip") val farmImageTag get() = getFarmImageTag()
    @get:JvmName("lockedTagChip") val lockedTag get() = getLockedTag()
    @get:JvmName("markedProductImageTagChip") val markedProductImageTag get() = getMarkedProductImageTag()
    @get:JvmName("partnerKitchenImageTagChip") val partnerKitchenImageTag get() = getPartnerKitchenImageTag()
}
