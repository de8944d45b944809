/*
 * View contract for a transport list screen; it only supports closing.
 */
package ru.calvotor.darkstore.featureshift.presentation.interfaces

interface TransportListFragmentView {

    fun close()

}
