package ru.calvotor.darkstore.featurenightlyinventory.data.model.request

/** Информация о пересчитанных товарах */
data class NightlyInventoryProductQuantityRequest(
    val quantity: Int
)
