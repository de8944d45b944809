package ru.calvotor.darkstore.featureorder.domain.model.task

/**
 * Элемент постраничной истории заказов: одна задача истории.
 */
typealias OrderHistoryItem = OrderHistoryTask
