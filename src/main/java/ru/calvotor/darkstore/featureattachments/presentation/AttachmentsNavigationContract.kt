/*
 * Lets screens ask their host to show a fragment without depending on the host's concrete type.
 */
package ru.calvotor.darkstore.featureattachments.presentation

import androidx.fragment.app.Fragment

interface AttachmentsNavigationContract {
    fun navigateTo(fragment: Fragment, isFullscreen: Boolean)
}
