/*
 * Shows the products still to recount in the second inventory pass, using state from a view model
 * owned by the parent fragment. The binding is made in onViewCreated, and onViewStateRestored then
 * sets up the list and subscribes to the parent's two LiveData streams, so the binding exists
 * before either runs. Item updates toggle an empty-list label and replace the adapter contents. A
 * scan-bypass warning event opens a dialog whose confirm button asks the parent view model to open
 * the product editor anyway.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment

import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import androidx.fragment.app.viewModels
import javax.inject.Inject
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.isShowing
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.feature_nightly_inventory.databinding.FragmentNightlyInventorySecondPassTabContentBinding
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryFragmentsInjector
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProduct
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventorySecondPassProductsAdapter
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventorySecondPassTabsViewModel

class NightlyInventorySecondPassToRecountTabFragment :
    NightlyInventoryFragment(R.layout.fragment_nightly_inventory_second_pass_tab_content) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    internal lateinit var adapter: NightlyInventorySecondPassProductsAdapter

    /**
     * Scoped to the parent fragment, so this fragment reads the instance the parent owns;
     * viewModelFactory must be injected before the first access.
     */
    private val parentViewModel by viewModels<NightlyInventorySecondPassTabsViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    private lateinit var binding: FragmentNightlyInventorySecondPassTabContentBinding

    /**
     * Kept so the decline button can dismiss it, and so a repeated event does not open a second
     * dialog.
     */
    private var scanBypassWarnDialog: ActionDialog? = null

    override fun injectSelf(injector: NightlyInventoryFragmentsInjector) =
        injector.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentNightlyInventorySecondPassTabContentBinding.bind(view)
    }

    /**
     * Runs after onViewCreated for each new view; observers bound to viewLifecycleOwner are
     * removed when that view is destroyed, so registering again here does not duplicate them.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        initUI()
        observeParentViewModel()
    }

    private fun initUI() = with(binding) {
        // Starts invisible until the first list arrives; INVISIBLE keeps its layout space.
        labelEmptyList.visibility = View.INVISIBLE
        labelEmptyList.setText(R.string.nightly_inventory_recounting_products_nothing_to_recount_label)
        recyclerView.adapter = adapter
    }

    private fun observeParentViewModel() {
        val parentViewModel = parentViewModel
        with(binding) {
            // An empty list shows the label and any item hides it; the adapter always receives the
            // whole new list.
            parentViewModel.productsToRecountItems.observe(viewLifecycleOwner) { items ->
                labelEmptyList.visibility = if (items.isEmpty()) View.VISIBLE else View.INVISIBLE
                adapter.replace(items)
            }
            parentViewModel.scanBypassWarningEvent.observe(viewLifecycleOwner) { product ->
                showScanBypassWarningDialog(product)
            }
        }
    }

    private fun showScanBypassWarningDialog(product: NightlyInventoryProduct) {
        // A dialog that is still on screen absorbs the new event.
        if (scanBypassWarnDialog.isShowing) return
        scanBypassWarnDialog = ActionDialog.Builder<Any>(requireActivity()).run {
            setCloseBtn()
            setTextHeader(R.string.nightly_inventory_discrepancies_skip_scan_title)
            setTextSubHeader(R.string.nightly_inventory_discrepancies_skip_scan_text)
            // The first button forces the editor open for this product; the second only closes the
            // stored dialog.
            setInteractBtns(
                HiveInteractButtonView.InteractBtn(
                    OnClickListener { parentViewModel.forceOpenProductEditor(product = product) },
                    R.string.nightly_inventory_discrepancies_skip_scan_yes_btn
                ),
                HiveInteractButtonView.InteractBtn(
                    OnClickListener { scanBypassWarnDialog?.dismiss() },
                    R.string.nightly_inventory_discrepancies_skip_scan_no_btn
                ),
            )
            // As the last expression of run, the result of show() is what gets stored in
            // scanBypassWarnDialog.
            show()
        }
    }

    companion object {

        fun create(): NightlyInventorySecondPassToRecountTabFragment {
            return NightlyInventorySecondPassToRecountTabFragment()
        }
    }
}
