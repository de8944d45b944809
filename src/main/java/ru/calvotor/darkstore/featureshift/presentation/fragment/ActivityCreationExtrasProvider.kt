/*
 * Supplies CreationExtras for a ViewModel lookup made from a fragment, using the given producer
 * first and falling back to the host activity's defaults.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ActivityCreationExtrasProvider(private val extrasProducer: Function0<CreationExtras>?, private val fragment: Fragment) : Function0<CreationExtras>, Lambda<CreationExtras>(0) {
    override fun invoke(): CreationExtras {
        var creationExtras = extrasProducer?.invoke()
        // Reached when the producer is null or returns null; requireActivity throws if the
        // fragment is detached.
        creationExtras = creationExtras ?: fragment.requireActivity().defaultViewModelCreationExtras
        return creationExtras
    }
}
