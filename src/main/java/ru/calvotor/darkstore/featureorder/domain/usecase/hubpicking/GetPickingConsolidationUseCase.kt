/*
 * Loads the locally stored box consolidation state for an order, or builds it from the order
 * details if none is stored. It reconciles that state with the order's current box list for the
 * dark kitchen and partner owners, saves it, and returns it together with the order's oversized
 * products. run drives the whole flow: read or create the entity, compare box numbers per owner,
 * rebuild a changed owner's boxes in place, then write back. Because fillBoxesEntity mutates the
 * same entity, the partner comparison sees the state left after any dark kitchen rebuild.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking

import java.util.ArrayList

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.model.entity.PickingConsolidationEntity
import ru.calvotor.darkstore.featureorder.data.source.PickingConsolidationLocalRepository
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.BoxConsolidationItem
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.PickingConsolidation
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxInfo
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxOwner
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails

/**
 * Use-case для хранения состояния скомплектованных во время сборки заказа упаковок
 * и габаритных позиций.
 */
class GetPickingConsolidationUseCase(
    private val dataSource: PickingConsolidationLocalRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetPickingConsolidationUseCase.RequestValues,
    PickingConsolidation>() {

    override suspend fun run(requestValues: RequestValues): PickingConsolidation {
        Log.dr("Order: ${requestValues.orderDetails.orderId}")
        val orderId = requestValues.orderDetails.orderId
        // A missing cache entry means this order has no saved state yet. The fresh entity copies
        // every box from the details, so both change checks below find nothing for it.
        var boxEntity = dataSource.getPickingConsolidation(orderId)
        if (boxEntity == null) {
            boxEntity = createPickingConsolidationEntity(requestValues.orderDetails)
        }
        val isDarkKitchenRebuilt = areBoxesChanged(
            boxOwner = OrderBoxOwner.DARK_KITCHEN,
            boxEntity = boxEntity,
            orderDetails = requestValues.orderDetails
        )
        if (isDarkKitchenRebuilt) {
            fillBoxesEntity(OrderBoxOwner.DARK_KITCHEN, boxEntity, requestValues.orderDetails)
        }
        val isPartnerRebuilt = areBoxesChanged(
            boxOwner = OrderBoxOwner.PARTNER,
            boxEntity = boxEntity,
            orderDetails = requestValues.orderDetails
        )
        if (isPartnerRebuilt) {
            fillBoxesEntity(OrderBoxOwner.PARTNER, boxEntity, requestValues.orderDetails)
        }
        // The entity is written back on every call, whether or not anything was rebuilt.
        dataSource.putPickingConsolidation(boxEntity)
        // Elvis binds tighter than ||, so this reads as (oversized check, or true when
        // currentPackage is null) || isDarkKitchenRebuilt || isPartnerRebuilt. With no previous
        // package the flag is always true.
        val isAllBoxesClosed =
            requestValues.currentPackage?.isOversizedChanged(requestValues.orderDetails) ?: true ||
                isDarkKitchenRebuilt || isPartnerRebuilt
        return PickingConsolidation(
            boxEntity.boxes,
            ArrayList(requestValues.orderDetails.oversizedProducts),
            isAllBoxesClosed
        )
    }

    /**
     * проверяем состояние всех упаковок, были ли они изменены, например добавлены/удалены на бэке
     */
    private fun areBoxesChanged(
        boxOwner: OrderBoxOwner,
        boxEntity: PickingConsolidationEntity,
        orderDetails: OrderDetails
    ): Boolean {
        // Only box numbers are compared, so duplicates and ordering are ignored. For example,
        // cached [1, 2] against new [2, 3] returns true because 1 is missing, while cached [1, 1]
        // against new [1] returns false.
        val cachedBoxes = boxEntity.boxes.filter { it.owner == boxOwner }.map { it.number }
        val newBoxes = orderDetails.boxesInfo.filter { it.owner == boxOwner }.map { it.number }

        cachedBoxes.forEach { cachedBox ->
            val isChanged = cachedBox !in newBoxes
            if (isChanged) {
                return true
            }
        }
        newBoxes.forEach { newBox ->
            val isChanged = newBox !in cachedBoxes
            if (isChanged) {
                return true
            }
        }
        return false
    }

    /**
     * Создаёт сущность упаковок для нового заказа
     */
    private fun createPickingConsolidationEntity(orderDetails: OrderDetails): PickingConsolidationEntity {
        // Each box keeps its number, temperature mode and owner.
        return PickingConsolidationEntity(
            orderId = orderDetails.orderId,
            boxes = orderDetails.boxesInfo.map {
                BoxConsolidationItem(
                    number = it.number,
                    mode = it.temperatureMode,
                    owner = it.owner
                )
            }.toCollection(ArrayList())
        )
    }

    /**
     * Заполняет/изменяет сущность упаковок
     * Функция сначала удаляет из сущности упаковки [boxOwner] и упаковки с номерами из новых данных.
     * Потом она добавит все упаковки [boxOwner] из новых данных
     */
    private fun fillBoxesEntity(
        boxOwner: OrderBoxOwner,
        entity: PickingConsolidationEntity,
        details: OrderDetails
    ) {
        val newBoxesInfo = details.boxesInfo.filter { it.owner == boxOwner }
        // сначала удаляем все боксы от определённого владельца. далее удаляем
        // все боксы с номерами, которые присутствуют в новых данных
        entity.boxes.removeAll { it.owner == boxOwner }
        newBoxesInfo.forEach { boxInfo: OrderBoxInfo ->
            entity.boxes.removeAll { it.number == boxInfo.number }
        }
        // Additions run only after every removal; adding first would let the number-based removal
        // delete the boxes just added. New boxes are appended after the kept ones.
        newBoxesInfo.forEach { boxInfo: OrderBoxInfo ->
            val newBox = BoxConsolidationItem(
                number = boxInfo.number,
                mode = boxInfo.temperatureMode,
                owner = boxInfo.owner
            )
            entity.boxes.add(newBox)
        }
    }



    /**
     * currentPackage is the result of a previous run, if any; null forces isAllBoxesClosed to
     * true.
     */
    data class RequestValues(
        val orderDetails: OrderDetails,
        val currentPackage: PickingConsolidation?
    ) : BaseCoroutinesUseCase.RequestValues
}
