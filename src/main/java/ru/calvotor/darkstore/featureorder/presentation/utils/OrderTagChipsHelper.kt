/*
 * Builds the ordered list of tag chips shown for an order on a screen for one task type.
 * getAllAvailableOrderTags is the entry point: it appends the output of per-category helpers in a
 * fixed sequence, and that sequence is the display order of the chips. Each helper returns an
 * empty list when its order flag or task type does not match. Joint-delivery and weight chips
 * depend on IDarkstoreSettings, and the public helpers for them can also be called on their own.
 */
package ru.calvotor.darkstore.featureorder.presentation.utils

import android.content.Context
import java.math.BigDecimal
import ru.calvotor.darkstore.common.interfaces.IDarkstoreSettings
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy.PACKAGE_PICK_UP
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetailsCompact
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPartUserRole
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPartUserRole.ASSISTANT_COURIER
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPartUserRole.MAIN_COURIER
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProcessingFlag
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType.ACCEPTANCE
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType.DELIVERY
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType.HUB_PICKING
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType.PICKING
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType.SHIPPING
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType.UNPICKING
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips.getBeautyTag
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips.getFirstOrderTag
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips.getJointHelpDeliveryTag
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips.getJointMainDeliveryTag
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips.getMegaMarketTag
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips.getPartnerDoneTag
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips.getPartnerTag
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips.getPickupTag
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips.getWeightTag
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips.getWeightWarningTag

object OrderTagChipsHelper {

    /**
     * orderGroupId is matched against the taskId of each order part to find this courier's role.
     * When settings is null, the joint-delivery and weight chips are skipped entirely, but the
     * other categories are still added.
     */
    fun getAllAvailableOrderTags(
        context: Context,
        taskType: OrderTaskType,
        orderDetails: OrderDetailsCompact,
        orderGroupId: String? = null,
        settings: IDarkstoreSettings? = null,
    ): ArrayList<TagChip> =
        with(orderDetails) {
            // Inside apply, `this` is the list being built, so the order itself has to be reached
            // as this@with.
            arrayListOf<TagChip>().apply {
                addAll(getFirstOrderTags(taskType, this@with, context))
                addAll(getPartnerTags(taskType, this@with, context))
                addAll(getBeautyTags(taskType, this@with, context))
                addAll(getMegaMarketTags(taskType, this@with, context))
                // Inside run, `this` is the settings object, and that is what is passed as `this`
                // to the joint-delivery and weight helpers below.
                settings?.run {
                    // A null parts list becomes empty, so a missing list behaves like a
                    // single-part order.
                    val orderParts = this@with.orderParts.orEmpty()
                    // Курьеру подмоги вес заказа не показывается
                    val isShowHelpOrderTag = orderGroupId == null || orderParts.size <= 1 ||
                            orderParts.firstOrNull { it.taskId == orderGroupId }?.userRole != ASSISTANT_COURIER

                    // The joint-delivery chip applies only to a split order viewed through a group
                    // id. If no part's taskId equals orderGroupId, the role is null and
                    // getCorrectJointDeliveryTagChip adds nothing.
                    if (orderGroupId != null && orderParts.size > 1) {
                        addAll(getCorrectJointDeliveryTagChip(
                            taskType,
                            orderParts.firstOrNull { it.taskId == orderGroupId }?.userRole,
                            this,
                            context
                        ))
                    }
                    // The weight is hidden only when all three hold: a group id is given, there
                    // are at least two parts, and the matching part's role is ASSISTANT_COURIER.
                    // Example: with two parts, a matching assistant part hides the weight, while
                    // no matching part gives a null role and the weight is shown.
                    if (isShowHelpOrderTag) {
                        addAll(getWeightingTags(taskType, this@with, this, context))
                    }
                }
                // This refers to the same object as this@with, and it is added whether or not
                // settings is present.
                addAll(getPackagePickupTags(taskType, orderDetails, context))
            }
        }

    private fun getBeautyTags(
        taskType: OrderTaskType,
        orderDetails: OrderDetailsCompact,
        context: Context,
    ): List<TagChip> {
        val list: MutableList<TagChip> = mutableListOf()
        // Orders without the beauty flag exit early with an empty list.
        if (!orderDetails.isBeautyOrder()) return list
        // UNPICKING and any other unlisted task type get no beauty chip.
        when (taskType) {
            PICKING,
            DELIVERY,
            ACCEPTANCE,
            SHIPPING,
            HUB_PICKING,
            -> {
                list += getBeautyTag(context)
            }

            else -> {}
        }
        return list
    }

    private fun getFirstOrderTags(
        taskType: OrderTaskType,
        orderDetails: OrderDetailsCompact,
        context: Context,
    ): List<TagChip> {
        val list: MutableList<TagChip> = mutableListOf()

        // заказ - первый заказ
        if (orderDetails.hasProcessingFlag(OrderProcessingFlag.CUSTOMER_FIRST_ORDER)) {
            when (taskType) {
                // The first-order chip appears only while picking or delivering.
                PICKING, DELIVERY -> {
                    getFirstOrderTag(context).also { list += it }
                }

                else -> {}
            }
        }
        return list
    }

    private fun getMegaMarketTags(
        taskType: OrderTaskType,
        orderDetails: OrderDetailsCompact,
        context: Context,
    ): List<TagChip> {
        val list: MutableList<TagChip> = mutableListOf()
        when {
            // The order must pass the check and the task must be PICKING; otherwise the result is
            // empty.
            orderDetails.isMegaMarketOrderTask() -> when (taskType) {
                PICKING -> getMegaMarketTag(context).also { list += it }
                else -> {}
            }
        }
        return list
    }

    private fun getPackagePickupTags(
        taskType: OrderTaskType,
        orderDetails: OrderDetailsCompact,
        context: Context,
    ): List<TagChip> {
        val list: MutableList<TagChip> = mutableListOf()
        // Matching on the pair means both values must agree. DELIVERY or UNPICKING with any other
        // strategy, or PACKAGE_PICK_UP with any other task, gives no chip.
        when (taskType to orderDetails.logisticalStrategy) {
            DELIVERY to PACKAGE_PICK_UP,
            UNPICKING to PACKAGE_PICK_UP,
            -> list += getPickupTag(context)

            else -> {}
        }
        return list
    }

    private fun getPartnerTags(
        taskType: OrderTaskType,
        orderDetails: OrderDetailsCompact,
        context: Context,
    ): List<TagChip> {
        val list: MutableList<TagChip> = mutableListOf()

        // This is false for a null or empty partner task list, or when every partner task is
        // canceled. In those cases picking screens show no partner chip.
        val isNotCanceled = !orderDetails.partnerTasks.isNullOrEmpty() && !orderDetails.areAllPartnerTasksCanceled()
        when (taskType) {
            PICKING, HUB_PICKING -> {
                if (isNotCanceled) {
                    // The branches are checked in order, so the done chip appears only when
                    // hasPartnerTasks is false and arePartnerTasksDone is true. At most one chip
                    // is added.
                    when {
                        // заказ с партнерскими сабтасками и приемка и/или отгрузка не завершена
                        orderDetails.hasPartnerTasks() -> getPartnerTag(context).also { list += it }

                        // заказ с партнерскими сабтасками и приемка и отгрузка завершены
                        orderDetails.arePartnerTasksDone() -> getPartnerDoneTag(context).also { list += it }
                    }
                }
            }
            // For these task types the decision rests on the order's hasPartnerProducts flag
            // alone, not on partnerTasks.
            DELIVERY, UNPICKING, ACCEPTANCE, SHIPPING -> {
                // заказ содержит партнерские товары
                if (orderDetails.hasPartnerProducts) {
                    getPartnerTag(context).also { list += it }
                }
            }
            else -> {}
        }
        return list
    }

    fun getCorrectJointDeliveryTagChip(
        taskType: OrderTaskType,
        orderWithPartsUserRole: OrderPartUserRole?,
        settings: IDarkstoreSettings,
        context: Context,
    ): List<TagChip> {
        val list: MutableList<TagChip> = mutableListOf()
        // A null role, or any role other than these two, yields an empty list.
        when (orderWithPartsUserRole) {
            // заказ - составной, сабтаска - для главного / не для своего курьера
            MAIN_COURIER -> {
                list.addAll(getJointDeliveryMainTagChip(taskType, settings, context))
            }

            ASSISTANT_COURIER -> {
                list.addAll(getJointDeliveryHelpTagChip(taskType, settings, context))
            }

            else -> {}
        }
        return list
    }

    fun getJointDeliveryHelpTagChip(
        taskType: OrderTaskType,
        settings: IDarkstoreSettings,
        context: Context,
    ): List<TagChip> {
        val list: MutableList<TagChip> = mutableListOf()
        // Only delivery and shipping screens show the chip, and only when hasHeavyOrder is
        // enabled.
        when (taskType) {
            DELIVERY, SHIPPING -> {
                if (settings.hasHeavyOrder()) {
                    getJointHelpDeliveryTag(context).also { list += it }
                }
            }

            else -> {}
        }
        return list
    }

    fun getJointDeliveryMainTagChip(
        taskType: OrderTaskType,
        settings: IDarkstoreSettings,
        context: Context,
    ): List<TagChip> {
        val list: MutableList<TagChip> = mutableListOf()
        // This uses the same gate as the help chip; only the chip chosen differs.
        when (taskType) {
            DELIVERY, SHIPPING -> {
                if (settings.hasHeavyOrder()) {
                    getJointMainDeliveryTag(context).also { list += it }
                }
            }

            else -> {}
        }
        return list
    }

    /**
     * Возвращает тэг для отображения веса заказа
     */
    fun getOrderWeightTagChip(
        context: Context,
        weightInKilograms: BigDecimal,
        settings: IDarkstoreSettings,
    ): TagChip? {
        // Returns null when weight display is turned off or no weight thresholds are configured.
        if (!settings.hasDisplayOrderWeight()) return null
        val orderWeight = settings.orderWeight ?: return null

        // The warning level is tested first, so a weight at or above it always gets the warning
        // chip. Example with display 10 and warning 20: 25.04 gives the warning chip with text
        // "25", 12.35 gives a plain chip with "12,4" (rounded HALF_UP to one decimal), and 9 gives
        // null.
        return when {
            // Вес заказа не меньше уровня предупреждения
            weightInKilograms >= orderWeight.warningLevelInKilograms ->
                getWeightWarningTag(context, weightToStringWithComma(weightInKilograms))

            // Вес заказа не меньше уровня отображения
            weightInKilograms >= orderWeight.displayLevelInKilograms ->
                getWeightTag(context, weightToStringWithComma(weightInKilograms))

            else -> null
        }
    }


    fun getWeightingTags(
        taskType: OrderTaskType,
        orderDetails: OrderDetailsCompact,
        settings: IDarkstoreSettings,
        context: Context,
    ): List<TagChip> {
        val list: MutableList<TagChip> = mutableListOf()
        // The weight of the whole order is shown only for PICKING, DELIVERY and UNPICKING. Every
        // other task type returns an empty list.
        when (taskType) {
            PICKING, DELIVERY, UNPICKING -> {
                // Получаем вес всего заказа
                getOrderWeightTagChip(context, orderDetails.getOrderWeightKilograms(), settings)
                    ?.also { list += it } // Добавляем чип с весом заказа если он есть
            }

            else -> {}
        }
        return list
    }
}
