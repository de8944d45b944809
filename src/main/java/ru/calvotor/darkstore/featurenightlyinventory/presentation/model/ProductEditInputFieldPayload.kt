package ru.calvotor.darkstore.featurenightlyinventory.presentation.model

/**
 * Row payload for the quantity input. The value may be null, and edits report Int? through
 * onInputValueChanged.
 */
data class ProductEditInputFieldPayload(
    /**
     * Field value.
     */
    val quantity: Int?,
    /**
     * Верхнее ограничение для ввода.
     */
    val maxAllowedQty: Int,
    /**
     * Первая итерация или нет.
     */
    val isFirstIteration: Boolean,
    /**
     * When new input value has changed.
     */
    val onInputValueChanged: (Int?) -> Unit,
    /**
     * User has finished input.
     */
    val onInputActionDone: () -> Unit

)
