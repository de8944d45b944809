package ru.calvotor.darkstore.featurenightlyinventory.data.model.request

import java.util.Date

/** Параметры одной партии товара */
data class NightlyInventoryProductPartsRequest(
    val productionDate: Date,
    val bestBeforeDate: Date,
    val quantity: Int
)
