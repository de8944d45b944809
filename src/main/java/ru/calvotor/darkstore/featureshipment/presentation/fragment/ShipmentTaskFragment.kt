/*
 * Shows shipment task rows in a RecyclerView and forwards scanned barcodes or product ids to
 * ShipmentTaskViewModel. Dependencies come from the hosting ShipmentTaskActivity's component in
 * onAttach. The view model is built lazily on first use in onViewCreated, which reads the flag
 * stored by create into it and then starts observing adapterFields. The activity background is
 * switched while the fragment is started.
 */
package ru.calvotor.darkstore.featureshipment.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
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
import ru.calvotor.darkstore.featureshipment.presentation.activity.ShipmentTaskActivity
import ru.calvotor.darkstore.featureshipment.presentation.adapter.ShipmentTaskAdapter
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentTaskViewModel

class ShipmentTaskFragment : Fragment(), BarcodeHandlerContract, ProductIdHandlerContract {

    internal val viewModel: ShipmentTaskViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var adapter: ShipmentTaskAdapter

    private lateinit var binding: FragmentLayoutTaskBinding

    /**
     * Injection runs before super.onAttach and only when the host is a ShipmentTaskActivity; under
     * any other host the lateinit factory and adapter stay unset and first access throws.
     */
    override fun onAttach(context: Context) {
        (activity as? ShipmentTaskActivity?)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLayoutTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        activity?.changeBackgroundProductRecord(R.attr.backgroundColor)
    }

    override fun onStop() {
        super.onStop()
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The flag from create is required: without arguments the !! throws, while a missing key
        // falls back to true.
        viewModel.isNotForSaleLabelEnabled = arguments?.getBoolean(ARG_IS_FOR_SALE, true)!!
        initUI()
        observeViewModel()
    }

    private fun initUI() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this selects the injected adapter field; a plain adapter inside apply
            // would refer to the RecyclerView's own property.
            adapter = this@ShipmentTaskFragment.adapter
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner so the observer is dropped with the view; each emission
        // replaces the whole adapter contents.
        viewModel.adapterFields.observe(viewLifecycleOwner) { fields ->
            adapter.replace(fields)
        }
    }

    /**
     * Barcode and product id lookups are both delegated to the view model.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.openProductByBarcode(barcode)
    }

    override fun handleProductId(productId: String) {
        viewModel.openProductById(productId)
    }

    companion object {

        private const val ARG_IS_FOR_SALE = "arg_is_for_sale"

        /**
         * Use this to construct the fragment so the argument read in onViewCreated is present.
         */
        internal fun create(isForSale: Boolean): ShipmentTaskFragment {
            return ShipmentTaskFragment().apply {
                arguments = bundleOf(ARG_IS_FOR_SALE to isForSale)
            }
        }
    }
}
