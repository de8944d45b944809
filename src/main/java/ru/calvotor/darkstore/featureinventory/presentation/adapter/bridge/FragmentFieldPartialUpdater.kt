/*
 * Fun interface, so a lambda taking a position and an untyped payload fits here.
 */
package ru.calvotor.darkstore.featureinventory.presentation.adapter.bridge

fun interface FragmentFieldPartialUpdater {
    fun update(position: Int, payload: Any)
}
