/*
 * Returns the host activity's ViewModelStore, so ViewModels looked up through it are shared with
 * the activity and its other fragments.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore>, Lambda<ViewModelStore>(0) {
    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
