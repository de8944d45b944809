/*
 * Shows one inventory task list in a RecyclerView, driven by a view model that is set up from an
 * optional TabType carried in the fragment arguments. Dependencies are injected in onAttach from
 * the hosting InventoryActivity's component. The view model is built lazily with the injected
 * factory, so it must not be touched before onAttach. onViewCreated first initializes the view
 * model with the type, then attaches the adapter and observes the item list and the empty-list
 * hint. Barcode and product-id events are passed straight to the view model.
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

import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.interfaces.producthandler.ProductIdHandlerContract
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FragmentLayoutTaskBinding
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.featureinventory.presentation.activity.InventoryActivity
import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryTaskAdapter
import ru.calvotor.darkstore.featureinventory.presentation.model.TabType
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryTaskFragmentViewModel

class InventoryTaskFragment : Fragment(), BarcodeHandlerContract, ProductIdHandlerContract {
    /**
     * The delegate reads viewModelFactory only on first access. In this class that first access is
     * in onViewCreated, after onAttach has injected the factory.
     */
    internal val viewModel: InventoryTaskFragmentViewModel by viewModels { viewModelFactory }
    private lateinit var binding: FragmentLayoutTaskBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var adapter: InventoryTaskAdapter

    companion object {
        private const val INVENTORY_TASK_FRAGMENT_TYPE = "inventory_task_fragment_type"

        /**
         * When tabType is null no arguments bundle is set, so onViewCreated later passes null to
         * initWithType.
         */
        internal fun create(tabType: TabType? = null): InventoryTaskFragment =
            InventoryTaskFragment().apply {
                tabType?.let {
                    arguments = Bundle().apply {
                        putSerializable(INVENTORY_TASK_FRAGMENT_TYPE, tabType)
                    }
                }
            }
    }

    private fun initUI() {
        binding.recyclerView.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            adapterFields.observe(viewLifecycleOwner) {
                // A null list is skipped, and the adapter keeps the items it already shows.
                adapter.replace(it ?: return@observe)
            }

            emptyListHintRes.observe(viewLifecycleOwner) {
                // The hint is visible only while a non-null string resource id is emitted; a null
                // value hides it and leaves its text unchanged.
                binding.hintText.visibility = it?.let { View.VISIBLE } ?: View.GONE
                it?.let { binding.hintText.setText(it) }
            }
        }
    }

    override fun handleBarcode(barcode: String) {
        viewModel.openProductByBarcode(barcode)
    }

    override fun handleProductId(productId: String) {
        viewModel.openProductById(productId)
    }

    override fun onAttach(context: Context) {
        // Injection happens only when the host is InventoryActivity. Under any other host the
        // lateinit fields stay unset, and reading the adapter or the view model factory would
        // throw.
        if (activity is InventoryActivity) {
            (activity as InventoryActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLayoutTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Together with onStop, this switches the activity background to the normal color while
        // the fragment is started and to the shadow color once it stops.
        activity?.changeBackgroundProductRecord(R.attr.backgroundColor)
    }

    override fun onStop() {
        super.onStop()
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The safe cast gives null both when the argument is missing and when it is not a TabType.
        viewModel.initWithType(arguments?.getSerializable(INVENTORY_TASK_FRAGMENT_TYPE) as? TabType)

        initUI()
        observeViewModel()
    }
}
