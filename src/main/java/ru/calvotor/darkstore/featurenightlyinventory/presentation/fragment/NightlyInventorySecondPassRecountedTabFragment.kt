/*
 * Shows the recounted-products tab of the second inventory pass, reading its list from a view
 * model shared with the parent fragment. The base class injects dependencies in onCreate, and
 * onViewCreated creates the binding. Once view state is restored, the adapter is attached and the
 * list is observed. Each emitted list toggles the empty label and replaces the adapter contents.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import javax.inject.Inject
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.feature_nightly_inventory.databinding.FragmentNightlyInventorySecondPassTabContentBinding
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryFragmentsInjector
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventorySecondPassProductsAdapter
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventorySecondPassTabsViewModel

class NightlyInventorySecondPassRecountedTabFragment :
    NightlyInventoryFragment(R.layout.fragment_nightly_inventory_second_pass_tab_content) {
    companion object {
        fun create(): NightlyInventorySecondPassRecountedTabFragment {
            return NightlyInventorySecondPassRecountedTabFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    internal lateinit var adapter: NightlyInventorySecondPassProductsAdapter

    private lateinit var binding: FragmentNightlyInventorySecondPassTabContentBinding
    /**
     * The view model is scoped to the parent fragment, so this tab uses the parent's instance;
     * viewModelFactory is read only on first access, which happens after injection.
     */
    private val viewModel: NightlyInventorySecondPassTabsViewModel by
        viewModels({ requireParentFragment() }) { viewModelFactory }

    override fun injectSelf(injector: NightlyInventoryFragmentsInjector) {
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentNightlyInventorySecondPassTabContentBinding.bind(view)
    }

    /**
     * Setup runs here, after onViewCreated has set binding; observing with viewLifecycleOwner
     * removes the observer together with the view.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        initUI()
        observeParentViewModel()
    }

    private fun initUI() {
        binding.apply {
            labelEmptyList.setText(R.string.nightly_inventory_recounting_products_no_recounted_label)
            recyclerView.adapter = adapter
        }
    }

    private fun observeParentViewModel() {
        with(viewModel) {
            with(binding) {
                productsRecountedItems.observe(viewLifecycleOwner) {
                    // An empty list leaves the label visible. isInvisible hides it but keeps its
                    // layout space.
                    labelEmptyList.isInvisible = it.isNotEmpty()
                    adapter.replace(it)
                }
            }
        }
    }
}
