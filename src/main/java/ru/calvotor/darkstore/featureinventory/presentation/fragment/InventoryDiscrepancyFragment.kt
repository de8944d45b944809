/*
 * Fills a RecyclerView with the discrepancy rows that the view model publishes through
 * fragmentFields. onAttach injects the view model factory and the adapter from the hosting
 * InventoryActivity's component, and onCreateView inflates the binding. onViewCreated then
 * attaches the adapter and hands each emitted value to its replace. Both injected fields must be
 * set before onViewCreated runs, or their first use throws.
 */
package ru.calvotor.darkstore.featureinventory.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.featureinventory.databinding.FragmentInventoryDiscrepancyBinding
import ru.calvotor.darkstore.featureinventory.presentation.activity.InventoryActivity
import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryDiscrepancyAdapter
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryDiscrepancyViewModel

/**
 * The list of products whose counted quantity differs from the stock: a header, then the products
 * to add, then the products to remove. A tap opens the product's card.
 */
class InventoryDiscrepancyFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs only on the first read of viewModel, so viewModelFactory must be
     * injected by then; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal val viewModel: InventoryDiscrepancyViewModel by viewModels { viewModelFactory }

    @Inject
    internal lateinit var fragmentAdapter: InventoryDiscrepancyAdapter
    private lateinit var binding: FragmentInventoryDiscrepancyBinding

    companion object {
        fun create(): InventoryDiscrepancyFragment {
            return InventoryDiscrepancyFragment()
        }
    }

    override fun onAttach(context: Context) {
        val parentActivity = activity
        // When the host is not an InventoryActivity nothing is injected, and the lateinit fields
        // stay unset until something reads them and throws.
        if (parentActivity is InventoryActivity) {
            parentActivity.activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInventoryDiscrepancyBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
        }
        // Bound to the view's lifecycle, so updates stop when the view is destroyed and a
        // recreated view registers a fresh observer.
        viewModel.fragmentFields.observe(viewLifecycleOwner) {
            fragmentAdapter.replace(it)
        }
    }
}
