/*
 * Creates ViewModels by looking up the requested class in a Dagger-built map of Providers.
 */
package ru.calvotor.darkstore.coredi.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory @Inject constructor(
    val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup uses the exact class as key, so subclasses of a registered class don't match.
        val creator = viewModels[modelClass]
        return creator?.get() as T
    }
}
