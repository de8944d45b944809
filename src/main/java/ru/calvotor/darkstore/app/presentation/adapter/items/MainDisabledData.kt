/*
 * Pairs two Int values, a title and a description, into one immutable value.
 */
package ru.calvotor.darkstore.app.presentation.adapter.items

data class MainDisabledData(
    val title: Int,
    val description: Int,
)
