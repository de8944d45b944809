package ru.calvotor.darkstore.featureinventory.presentation.model

/**
 * A mutable quantity shared by several fields of one product: each field reads the running total
 * that the others update.
 */
class QtyWrapper(var value: Int = 0)
