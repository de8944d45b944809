/*
 * Shows a list screen for scanning supply document barcodes inside SuppliesListActivity. Its
 * presenter is injected from the activity's component and linked to this view between onCreateView
 * and onDestroyView. Once the view exists, the presenter observes the activity's shared view
 * model. Scanned barcodes reach the presenter through handleBarcode, and the list shows the
 * adapter that the presenter owns.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.hideKeyboard
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FragmentSupplyDocumentScanBinding
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SuppliesListActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyDocumentBarcodeScanFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyDocumentBarcodeScanFragmentPresenter

class SupplyDocumentBarcodeScanFragment : Fragment(), SupplyDocumentBarcodeScanFragmentView {

  @Inject lateinit var presenter: SupplyDocumentBarcodeScanFragmentPresenter

  private lateinit var binding: FragmentSupplyDocumentScanBinding

  override fun onAttach(context: Context) {
    // The presenter is injected only when the host is SuppliesListActivity, so this fragment must
    // be attached to that activity before onCreateView reads the lateinit presenter.
    if (activity is SuppliesListActivity) {
      (activity as SuppliesListActivity).activityComponent.inject(this)
    }
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = FragmentSupplyDocumentScanBinding.inflate(inflater)
    // The view is linked before the root is returned, so the presenter can reach it once the view
    // hierarchy exists.
    presenter.linkView(this)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initView()

    if (activity is SuppliesListActivity) {
      presenter.observeViewModel((activity as SuppliesListActivity).viewModel)
    }
  }

  override fun onDestroyView() {
    // The view is unlinked before super so the presenter stops using this binding before the view
    // is torn down.
    presenter.unlinkView()
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    // The activity background uses backgroundColor while this fragment is started.
    activity?.let { it.changeBackgroundProductRecord(R.attr.backgroundColor) }
  }

  override fun onStop() {
    super.onStop()
    // The background switches to backgroundShadowColor once the fragment stops.
    activity?.let { it.changeBackgroundProductRecord(R.attr.backgroundShadowColor) }
  }

  private fun initView() {
    binding.toolbarHeader.run {
      // The close button hides the keyboard, tells the presenter the screen is closing, then pops
      // back, in that order.
      setCloseBtn(
        isVisible = true,
        closeBtnType = 0,
        clickListener = {
          hideKeyboard(this@run.context, this)
          presenter.onClickCloseFragment()
          requireActivity().onBackPressed()
        }
      )
    }

    binding.recyclerView.run {
      layoutManager = LinearLayoutManager(context)
      adapter = presenter.adapter
    }
  }

  override fun handleBarcode(barcode: String) {
    // Barcodes from the host pass to the presenter unchanged.
    presenter.handleBarcode(barcode)
  }

  companion object {
    fun create(): SupplyDocumentBarcodeScanFragment {
      return SupplyDocumentBarcodeScanFragment()
    }
  }
}
