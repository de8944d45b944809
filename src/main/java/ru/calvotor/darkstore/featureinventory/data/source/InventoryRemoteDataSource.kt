package ru.calvotor.darkstore.featureinventory.data.source

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featureinventory.data.InventoryApi
import ru.calvotor.darkstore.featureinventory.data.model.request.InventoryProductPieceRequest
import ru.calvotor.darkstore.featureinventory.data.model.request.InventoryProductWeightRequest
import ru.calvotor.darkstore.featureinventory.data.model.request.InventorySpecificProductRequest
import ru.calvotor.darkstore.featureinventory.data.model.response.InventoryActiveTasksResponse
import ru.calvotor.darkstore.featureinventory.data.model.response.InventoryProductStockResponse
import ru.calvotor.darkstore.featureinventory.data.model.response.InventoryTaskFinishResponse
import ru.calvotor.darkstore.featureinventory.data.model.response.InventoryTaskResponse

/**
 * Удалённый источник данных функции инвентаризации.
 *
 * Выполняет сетевые вызовы через [InventoryApi], а ответы разбирает через
 * [parseResult].
 */
class InventoryRemoteDataSource(val api: InventoryApi) : RemoteDataSourceParser() {
    /** Возвращает список активных задач инвентаризации. */
    suspend fun getInventoryActiveTasks(): List<InventoryTaskResponse> =
        parseResult(api.getInventoryActiveTasks()).tasks

    /** Возвращает задачу инвентаризации по [taskId]. */
    suspend fun getInventoryTask(taskId: String): InventoryTaskResponse =
        parseResult(api.getInventoryTask(taskId))

    /** Начинает плановую инвентаризацию. */
    suspend fun startPlannedInventoryTask(taskId: String): InventoryTaskResponse =
        parseResult(api.postInventoryStartTask(taskId))

    /** Начинает пользовательскую инвентаризацию. */
    suspend fun startCustomInventoryTask(): InventoryTaskResponse =
        parseResult(api.postInventoryCustomTask())

    /** Завершает задачу инвентаризации. */
    suspend fun finishInventoryTask(taskId: String): InventoryTaskFinishResponse =
        parseResult(api.finishInventoryTask(taskId))

    /** Отменяет задачу инвентаризации. */
    suspend fun cancelInventoryTask(taskId: String): InventoryTaskResponse =
        parseResult(api.cancelInventoryTask(taskId))

    /** Удаляет продукт из кастомной задачи инвентаризации. */
    suspend fun removeProductFromCustomInventoryTask(
        taskId: String,
        productId: String,
    ): InventoryTaskResponse =
        parseResult(api.deleteProductFromInventoryTask(taskId, productId))

    /** Возвращает остаток по продукту, найденному сканированием. */
    suspend fun scanInventoryProduct(
        taskId: String,
        productId: String,
    ): InventoryProductStockResponse =
        parseResult(api.postInventoryProductScan(taskId, productId))

    /** Отмечает продукт как отсутствующий в наличии. */
    suspend fun postOutOfStockProductInventoryTask(
        inventoryTaskId: String,
        productId: String,
    ): InventoryTaskResponse =
        parseResult(api.postOutOfStockProductInventoryTask(inventoryTaskId, productId))

    /** Отправляет данные поштучного товара. */
    suspend fun postPieceProductInCustomInventoryTask(
        inventoryTaskId: String,
        productId: String,
        pieceProduct: InventoryProductPieceRequest,
    ): InventoryTaskResponse =
        parseResult(api.postPieceProductCustomInventoryTask(inventoryTaskId, productId, pieceProduct))

    /** Отправляет данные весового товара. */
    suspend fun postWeightProductInCustomInventoryTask(
        inventoryTaskId: String,
        productId: String,
        weightProduct: InventoryProductWeightRequest,
    ): InventoryTaskResponse =
        parseResult(api.postWeightProductCustomInventoryTask(inventoryTaskId, productId, weightProduct))

    /** Отправляет данные конкретного товара. */
    suspend fun postSpecificProductInCustomInventoryTask(
        inventoryTaskId: String,
        productId: String,
        specificProduct: InventorySpecificProductRequest,
    ): InventoryTaskResponse =
        parseResult(api.postSpecificProductCustomInventoryTask(inventoryTaskId, productId, specificProduct))
}
