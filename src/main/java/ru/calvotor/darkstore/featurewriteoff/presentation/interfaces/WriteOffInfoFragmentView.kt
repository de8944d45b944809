/*
 * Contract for an info screen: a toolbar title by resource id, progress show and hide, and a
 * support message.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.interfaces

interface WriteOffInfoFragmentView {
    fun sendMessageToSupport()

    fun setToolbarText(textResId: Int)

    fun showProgress()

    fun hideProgress()
}
