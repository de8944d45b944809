/*
 * Forwards navigation calls to the host activity and has each subclass inject its own dependencies
 * in onCreate, before the framework's creation runs.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryFragmentsInjector
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryFragmentsInjectorProvider
import ru.calvotor.darkstore.featurenightlyinventory.presentation.NightlyInventoryNavigationContract

abstract class NightlyInventoryFragment : Fragment {
    /**
     * The cast runs on the first navigation call, so the host activity must implement
     * NightlyInventoryNavigationContract or a ClassCastException is thrown.
     */
    private val navigator by lazy {
        activity as NightlyInventoryNavigationContract
    }

    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    fun navigateBack() = navigator.navigateBack()
    fun navigateBackTo(fragment: KClass<out Fragment>) = navigator.navigateBackTo(fragment)
    fun navigateToFragment(fragment: Fragment, isReplace: Boolean, addToBackStack: Boolean = true) =
        navigator.navigateTo(fragment, isReplace, addToBackStack)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so injected fields are set early; the activity
        // must implement the injector provider or the cast fails.
        injectSelf((requireActivity() as NightlyInventoryFragmentsInjectorProvider).getNightlyInventoryFragmentsInjector())
        super.onCreate(savedInstanceState)
    }

    protected abstract fun injectSelf(injector: NightlyInventoryFragmentsInjector)
}
