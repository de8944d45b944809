/*
 * Implements the supply search screen: a search toolbar sends typed text and scanned barcodes to
 * the presenter, and a list shows results through the presenter's adapter. Dependencies are
 * injected in onAttach, and only when the host is SuppliesListActivity. The presenter is linked in
 * onCreateView and unlinked in onDestroyView. In between, onViewCreated builds the views and then
 * hands the activity's view model to the presenter. onStart and onStop switch the host's
 * background while the screen is visible.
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
import app.obvorio.coreui.view.HiveSearchToolbarView
import app.obvorio.coreui.view.HiveSearchToolbarView.SearchInputChangeListener
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FragmentSupplySearchBinding
import app.obvorio.featuresupply.presentation.activity.SuppliesListActivity
import app.obvorio.featuresupply.presentation.activity.SupplyTaskActivity
import app.obvorio.featuresupply.presentation.interfaces.SupplySearchFragmentView
import app.obvorio.featuresupply.presentation.presenter.SupplySearchFragmentPresenter
import javax.inject.Inject

class SupplySearchFragment : Fragment(), SupplySearchFragmentView {

    /**
     * Assigned in onViewCreated; initView and the keyboard and progress calls depend on it being
     * set first.
     */
    private lateinit var toolbarHolder: HiveSearchToolbarView
    private lateinit var binding: FragmentSupplySearchBinding

    @Inject
    lateinit var presenter: SupplySearchFragmentPresenter

    /**
     * Barcodes skip the text field and go straight to the presenter's document lookup.
     */
    override fun handleBarcode(barcode: String) {
       presenter.handleBarcodeDocument(barcode)
    }

    private fun initView() {
        with(toolbarHolder) {

            setUppercaseEnabled(true)
            // The keyboard is hidden and the results are cleared before leaving, so the list is
            // empty on the next visit.
            setCloseBtn({
                hideKeyboard()
                presenter.clearFindItems()
                requireActivity().onBackPressed()
            }, true)

            // Both the done action and each keystroke send the same text, so the search updates as
            // the user types.
            setSearchInput(object : SearchInputChangeListener {
                override fun onDone(message: String) {
                    presenter.onSearchTextChange(message)
                }

                override fun onChanged(message: String) {
                    presenter.onSearchTextChange(message)
                }
            })

            setHint(getString(R.string.supply_search_hint_text))

            // The action button empties the result list and shows the scan hint in its place.
            setActionBtn {
                presenter.adapter.clear()
                showBarcodeHint()
            }
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // The presenter owns this adapter, so it fills the list without going through the
            // fragment.
            adapter = presenter.adapter
        }
    }

    override fun hideBarcodeHint() {
        binding.layoutBarcodeHint.visibility = View.GONE
    }

    override fun hideKeyboard() {
        with(toolbarHolder) {
            hideKeyboard()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, and only for this host activity.
        if (lifecycleActivity is SuppliesListActivity) {
            val activity = lifecycleActivity as SuppliesListActivity
            activity.activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onChangeProgressVisible(isVisible: Boolean) {
        toolbarHolder.setProgressVisible(isVisible)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        presenter.linkView(this)
        binding = FragmentSupplySearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is unlinked before the view is torn down, so it stops calling into this
        // view's binding.
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        lifecycleActivity?.changeBackgroundProductRecord(R.attr.backgroundColor)
    }

    override fun onStop() {
        super.onStop()
        lifecycleActivity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarHolder = binding.layoutActivityToolbar

        initView()
        if (lifecycleActivity is SuppliesListActivity) {
            val activity = lifecycleActivity as SuppliesListActivity
            // Observing with viewLifecycleOwner ties updates to the view, so they stop when the
            // view is destroyed.
            presenter.setViewModel(activity.viewModel, viewLifecycleOwner)
        }
    }

    override fun showBarcodeHint() {
        binding.layoutBarcodeHint.visibility = View.VISIBLE
    }

    override fun startSupplyTaskActivity(taskId: String) {
        // A null context means the fragment is detached, and then no activity is started.
        context?.let { SupplyTaskActivity.start(it, taskId) }
    }

    companion object {

        fun create(): SupplySearchFragment = SupplySearchFragment()
    }
}
