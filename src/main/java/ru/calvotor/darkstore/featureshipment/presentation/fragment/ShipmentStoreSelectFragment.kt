/*
 * Shows a searchable list of warehouses for choosing a shipment store. create puts an optional
 * preselected store id into the arguments, and onAttach injects the factory and adapter.
 * onViewCreated wires the search field and observers, then asks the view model to load the list
 * with that id. When the first list arrives, it scrolls to the selected warehouse, and picks made
 * in the adapter go back to the view model.
 */
package ru.calvotor.darkstore.featureshipment.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.feature_shipment.databinding.FragmentShipmentStoreSelectBinding
import ru.calvotor.darkstore.featureshipment.presentation.activity.ShipmentTaskActivity
import ru.calvotor.darkstore.featureshipment.presentation.adapter.ShipmentStoreSelectAdapter
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentStoreSelectViewModel
import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse

class ShipmentStoreSelectFragment : Fragment() {

    companion object {
        private const val SELECTED_STORE_ID = "selected_store_id"

        /**
         * A null id is put into the bundle as is and read back as null in onViewCreated.
         */
        fun create(selectedStoreId: String? = null) = ShipmentStoreSelectFragment().apply {
            arguments = Bundle().apply {
                putString(SELECTED_STORE_ID, selectedStoreId)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fragmentAdapter: ShipmentStoreSelectAdapter

    private lateinit var binding: FragmentShipmentStoreSelectBinding

    internal val viewModel by viewModels<ShipmentStoreSelectViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        // Both injected fields are supplied only by ShipmentTaskActivity's activity component.
        if (activity is ShipmentTaskActivity) {
            (activity as ShipmentTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentShipmentStoreSelectBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeViewModel()
        viewModel.loadStoreList(arguments?.getString(SELECTED_STORE_ID))
    }

    private fun initUI() {
        binding.apply {
            // RecyclerView
            recyclerView.adapter = fragmentAdapter
            // HiveSearchView
            searchInput.searchViewHolder.apply {
                addTextWatcher(
                    object : TextWatcherAdapter() {
                        // Each change filters by the full current text and then reinstalls the
                        // matching icon and tap action. For example, typing "a" shows the clear
                        // icon, and deleting it brings back the search icon.
                        override fun afterTextChanged(editable: Editable?) {
                            fragmentAdapter.filterStores(editable.toString())
                            setInputAction(editable)
                        }
                    }
                )
                setHint(R.string.warehouse_search_hint)
                // With no text yet, the icon starts as search, and a tap opens the keyboard.
                setInputAction()
                setImeDone()
            }
        }
    }

    /**
     * Null or empty text gives the search icon with show-keyboard; otherwise it gives the clear
     * icon with clearText.
     */
    private fun setInputAction(editable: Editable? = null) {
        binding.searchInput.searchViewHolder.apply {
            setImage(
                if (editable.isNullOrEmpty().not()) R.drawable.ic_clear_24dp else R.drawable.ic_search_24dp
            ) {
                // The text state is checked at click time
                if (editable.isNullOrEmpty().not()) clearText() else showKeyboard()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.initialFragmentFields.observe(viewLifecycleOwner) { warehouseList ->
            fragmentAdapter.setInitialList(warehouseList)
            // indexOfFirst gives -1 when no item wraps a selected Warehouse, and takeIf turns that
            // into null so no scroll happens. If the selected warehouse sits at index 3, the list
            // scrolls to position 3.
            val selectedIdx = warehouseList.indexOfFirst {
                (it.value as? Warehouse)?.isSelected == true
            }.takeIf { it >= 0 }
            selectedIdx?.let { binding.recyclerView.layoutManager?.scrollToPosition(it) }
        }
        // Observation is tied to the view lifecycle, so forwarding stops once the view is
        // destroyed.
        fragmentAdapter.selectedStoreId.observe(viewLifecycleOwner) { storeId ->
            viewModel.setSelectedStoreId(storeId)
        }
    }
}
