/*
 * Shows a product search screen inside a host activity that implements
 * ProductSearchFragmentContract, which injects this fragment on attach and receives the chosen
 * product. Callers build it with create, which puts a SourceContext and a request code in the
 * arguments. onViewCreated reads these, gives the context to the view model, then wires up the
 * toolbar, the list and the bottom button. Typed text goes to the view model, and four observed
 * view model values control visibility, list contents, message text and the button state. Pressing
 * the button closes the screen and reports the selected product, except for weight products in the
 * supply-package context.
 */
package ru.calvotor.darkstore.featureproducts.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveSearchToolbarView
import ru.calvotor.darkstore.feature_products.R
import ru.calvotor.darkstore.feature_products.databinding.FragmentProductsSearchBinding
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment.SourceContext.*
import ru.calvotor.darkstore.featureproducts.presentation.interfaces.ProductSearchFragmentContract
import ru.calvotor.darkstore.featureproducts.presentation.utils.observeData
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel

class ProductSearchFragment : Fragment() {

    companion object {
        private const val FRAGMENT_REQUEST_CODE = "FRAGMENT_REQUEST_CODE"
        private const val FRAGMENT_SOURCE_CONTEXT = "FRAGMENT_SOURCE_CONTEXT"
        private const val SEARCH_REQUEST_MAX_LENGTH = 150

        /**
         * SourceContext is an enum and so Serializable, which is why parseArgs reads it back with
         * getSerializable; requestCode is returned unchanged to onProductFound so the host can
         * tell which search produced a result.
         */
        fun create(source: SourceContext, requestCode: Int = 0): ProductSearchFragment {
            return ProductSearchFragment().apply {
                arguments = bundleOf(
                    FRAGMENT_SOURCE_CONTEXT to source,
                    FRAGMENT_REQUEST_CODE to requestCode
                )
            }
        }
    }

    private lateinit var binding: FragmentProductsSearchBinding

    private var requestCode: Int = 0
    private lateinit var sourceContext: SourceContext

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily with viewModelFactory on first read, so the injected lateinit factory must be
     * set before onViewCreated touches viewModel.
     */
    internal val viewModel: ProductSearchViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Checked before super.onAttach so a wrong host fails at once, and later casts of activity
        // to the contract rely on this check.
        if (activity !is ProductSearchFragmentContract) {
            throw UnsupportedOperationException(
                """
                    To use search fragment, root activity must
                    implement ${ProductSearchFragmentContract::class.java.simpleName}
                """.trimIndent()
            )
        }

        (activity as ProductSearchFragmentContract).injectSearchProductFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductsSearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initUI, because getBottomButtonTextRes reads the lateinit sourceContext
        // that parseArgs sets.
        parseArgs()
        initUI()
    }

    @StringRes
    private fun getBottomButtonTextRes(): Int {
        // The when has no else branch, so a new SourceContext value will not compile until it gets
        // a label here; both write-off contexts share one label.
        return when (sourceContext) {
            SOURCE_WRITE_OFF,
            SOURCE_WRITE_OFF_CUSTOM_WITH_BAKERY
                -> R.string.search_action_button_write_off
            SOURCE_SUPPLY_PACKAGE
                -> R.string.search_action_button_choose
            SOURCE_SUPPLY
                -> R.string.search_action_button_supply
            SOURCE_DEFECT
                -> R.string.search_action_button_defect
            SOURCE_INVENTORY
                -> R.string.search_action_button_inventory
            SOURCE_SHIPMENT
                -> R.string.search_action_button_shipment
        }
    }

    private fun initUI() {
        // Search Toolbar
        binding.searchToolbar.apply {
            setHint(getString(R.string.search_toolbar_hint))
            setMaxLength(SEARCH_REQUEST_MAX_LENGTH)
            setCloseBtn(
                {
                    this.hideKeyboard()
                    requireActivity().onBackPressed()
                },
                visible = true
            )
            // Both every edit and the done action send the text through the same processInput
            // call.
            setSearchInput(object : HiveSearchToolbarView.SearchInputChangeListener {
                override fun onChanged(message: String) {
                    viewModel.processInput(message)
                }

                override fun onDone(message: String) {
                    viewModel.processInput(message)
                }
            })
            setActionBtn({
                viewModel.processInput(null)
            })
        }

        // Recycler view
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = viewModel.adapter
        }

        // Bottom action button
        binding.bottomButton.apply {
            setNextBtn(
                listener = {
                    this@ProductSearchFragment.binding.searchToolbar.hideKeyboard()
                    processSelectedProductId()
                },
                textRes = getBottomButtonTextRes()
            )
            // The button starts disabled and is only enabled by the selectedProduct observer
            // below, which keeps clickableDisabled as the opposite of enabledBtn.
            prevVisibility = false
            visibility = true
            enabledBtn = false
            clickableDisabled = true
        }

        // Each state shows at most one of message, list or progress; a state matching none of the
        // three hides all of them.
        observeData(viewModel.searchState) { state ->
            binding.messageTextView.isVisible = state == ProductSearchViewModel.SearchState.MESSAGE
            binding.recyclerView.isVisible = state == ProductSearchViewModel.SearchState.RESULTS
            binding.searchToolbar.progressVisible = state == ProductSearchViewModel.SearchState.LOADING
        }

        observeData(viewModel.selectedProduct) { product ->
            binding.bottomButton.enabledBtn = product != null
            binding.bottomButton.clickableDisabled = product == null
        }

        // Null items clear the adapter so results from an earlier query are not left on screen.
        observeData(viewModel.searchResultItems) { items ->
            items?.let { viewModel.adapter.replace(it) } ?: viewModel.adapter.clear()
        }

        // A null resource leaves the previous message text in place.
        observeData(viewModel.messageRes) { messageRes ->
            messageRes?.let { binding.messageTextView.text = context?.resources?.getString(it) }
        }
    }

    private fun parseArgs() {
        // getInt gives 0 for a missing key, so this only throws when there are no arguments; the
        // fragment must be built through create.
        requestCode = arguments?.getInt(FRAGMENT_REQUEST_CODE)!!
        // Casting a missing value to the non-null SourceContext throws, so the source context is
        // required.
        sourceContext = arguments?.getSerializable(
            FRAGMENT_SOURCE_CONTEXT
        ) as SourceContext

        viewModel.setSourceContext(sourceContext)
    }

    private fun processSelectedProductId() {
        // With nothing selected the press does nothing, which matches the disabled button.
        val product = viewModel.selectedProduct.value
            ?: return

        // Weight products cannot be chosen for a supply package: a snackbar anchored to the bottom
        // button is shown and the screen stays open.
        if (sourceContext == SOURCE_SUPPLY_PACKAGE && product.isWeight) {
            activity?.let {
                it.showSnackbar(
                    text = getString(
                        R.string.supply_package_product_cannot_be_accepted
                    ),
                    bottomButtonId = R.id.bottomButton
                )
            }
        } else {
            // The screen is closed first, and only then is the host given the product id together
            // with the request code.
            requireActivity().onBackPressed()
            (activity as ProductSearchFragmentContract).onProductFound(
                product.productId,
                requestCode
            )
        }
    }

    /**
     * Selects the bottom button label and the weight-product rule, and is passed on to the view
     * model.
     */
    enum class SourceContext {
        SOURCE_SHIPMENT,
        SOURCE_INVENTORY,
        SOURCE_WRITE_OFF,
        SOURCE_WRITE_OFF_CUSTOM_WITH_BAKERY,
        SOURCE_SUPPLY,
        SOURCE_SUPPLY_PACKAGE,
        SOURCE_DEFECT
    }
}
