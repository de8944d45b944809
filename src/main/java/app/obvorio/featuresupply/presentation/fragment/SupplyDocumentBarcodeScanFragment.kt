/*
 * Shows a barcode-scanning screen for a supply document inside SuppliesListActivity, listing rows
 * through an adapter that the presenter owns. The host activity injects the presenter in onAttach,
 * the fragment links itself to the presenter from onCreateView until onDestroyView, and
 * onViewCreated wires the toolbar and list and then starts observing the host's viewModel. Scanned
 * barcodes reach the fragment through handleBarcode and are passed unchanged to the presenter.
 */
package app.obvorio.featuresupply.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.obvorio.coreui.utils.extentions.changeBackgroundProductRecord
import app.obvorio.coreui.utils.extentions.hideKeyboard
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FragmentSupplyDocumentScanBinding
import app.obvorio.featuresupply.presentation.activity.SuppliesListActivity
import app.obvorio.featuresupply.presentation.interfaces.SupplyDocumentBarcodeScanFragmentView
import app.obvorio.featuresupply.presentation.presenter.SupplyDocumentBarcodeScanFragmentPresenter
import javax.inject.Inject

class SupplyDocumentBarcodeScanFragment : Fragment(), SupplyDocumentBarcodeScanFragmentView {
    companion object {
        fun create() = SupplyDocumentBarcodeScanFragment()
    }

    /**
     * Set only by injection in onAttach; under a host that is not a SuppliesListActivity it stays
     * unset, and the first access in onCreateView throws.
     */
    @Inject
    lateinit var presenter: SupplyDocumentBarcodeScanFragmentPresenter

    private lateinit var binding: FragmentSupplyDocumentScanBinding

    private fun initView() {
        with(binding.toolbarHeader) {
            // The keyboard is hidden and the presenter is told of the close before the back press,
            // so the presenter learns of the close while this fragment is still shown.
            setCloseBtn(true, 0, {
                context.hideKeyboard(this)
                presenter.onClickCloseFragment()
                requireActivity().onBackPressed()
            })
        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = presenter.adapter
        }
    }

    override fun handleBarcode(barcode: String) {
        presenter.handleBarcode(barcode)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter is ready before onCreateView
        // reads it.
        if (lifecycleActivity is SuppliesListActivity) {
            (lifecycleActivity as SuppliesListActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSupplyDocumentScanBinding.inflate(inflater)
        presenter.linkView(this)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // While this screen is started the host background uses backgroundColor, and onStop
        // restores backgroundShadowColor.
        lifecycleActivity?.changeBackgroundProductRecord(R.attr.backgroundColor)
    }

    override fun onStop() {
        super.onStop()
        lifecycleActivity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        if (lifecycleActivity is SuppliesListActivity) {
            with(presenter) {
                // viewLifecycleOwner ends at onDestroyView, the same point where unlinkView
                // detaches this view from the presenter.
                observeViewModel(
                    (lifecycleActivity as SuppliesListActivity).viewModel,
                    viewLifecycleOwner
                )
            }
        }
    }
}
