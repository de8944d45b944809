/*
 * Contract for a product screen that hosts child fragments. It sets the toolbar text and product
 * image, updates a named button's quantity, enabled flag and optional error text, swaps the child
 * fragment, and exits with or without a warning.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.interfaces

import android.os.Bundle
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductButtonState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductChildFragmentState

interface WriteOffProductContainerFragmentView {

    fun setToolbarText(text: String)

    fun setProductImage(url: String?)

    fun setButtonState(
        buttonName: WriteOffProductButtonState.ButtonName,
        quantity: Int,
        enabled: Boolean,
        textResError: Int?
    )

    /**
     * The bundle defaults to null when no arguments are passed.
     */
    fun setChildFragmentState(name: WriteOffProductChildFragmentState.FragmentName, bundle: Bundle? = null)

    fun exitFromScreen(changed: Boolean)

    fun exitFromScreenWithWarning(changed: Boolean)

    fun showProgress()

    fun hideProgress()
}
