/*
 * Value for the checkbox row, whose checkboxText goes to setText.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class UnpackCheckboxValue(
    val checkboxText: Int
)
