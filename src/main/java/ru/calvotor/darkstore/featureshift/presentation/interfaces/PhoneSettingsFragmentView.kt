/*
 * Callbacks for a phone settings screen: start phone replacement or close.
 */
package ru.calvotor.darkstore.featureshift.presentation.interfaces

interface PhoneSettingsFragmentView {
    fun onPhoneReplacementClicked()
    fun close()
}
