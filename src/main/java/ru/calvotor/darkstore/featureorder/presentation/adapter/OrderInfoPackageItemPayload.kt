/*
 * Holds a package display id and its quantity, compared field by field.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class OrderInfoPackageItemPayload(
    val displayId: String,
    val quantity: Int
)
