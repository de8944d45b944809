/*
 * A no-argument click callback that lambdas can implement directly.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter.callback

fun interface WriteOffViewCallback {
    fun onItemClick()
}
