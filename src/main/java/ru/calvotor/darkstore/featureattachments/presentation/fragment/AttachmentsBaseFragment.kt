/*
 * Gives attachment fragments a single navigation call, which reaches the host only if it
 * implements AttachmentsNavigationContract and is otherwise dropped.
 */
package ru.calvotor.darkstore.featureattachments.presentation.fragment

import androidx.fragment.app.Fragment
import ru.calvotor.darkstore.featureattachments.presentation.AttachmentsNavigationContract

open class AttachmentsBaseFragment : Fragment() {
    fun navigateToFragment(fragment: Fragment, addToBackStack: Boolean) {
        (activity as? AttachmentsNavigationContract)?.navigateTo(fragment, addToBackStack)
    }
}
