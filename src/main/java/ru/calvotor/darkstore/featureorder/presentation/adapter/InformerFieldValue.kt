/*
 * Holds an integer text value, an optional details value and a comment flag.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class InformerFieldValue(
    val textValue: Int,
    val textDetailsValue: Int? = null,
    val hasComment: Boolean
)
