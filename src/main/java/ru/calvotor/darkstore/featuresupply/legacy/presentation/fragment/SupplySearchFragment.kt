/*
 * Runs a supply search screen hosted by SuppliesListActivity and implements
 * SupplySearchFragmentView for SupplySearchFragmentPresenter. Text typed or confirmed in the
 * toolbar and scanned barcodes are passed to the presenter. The presenter also owns the
 * RecyclerView adapter that lists results. The presenter is linked to this view in onCreateView
 * and unlinked in onDestroyView, and it receives the host activity's view model once the view
 * exists. The view-interface methods toggle the barcode hint, the toolbar progress and the
 * keyboard, and open the task screens.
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
import ru.calvotor.darkstore.coreui.view.HiveSearchToolbarView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FragmentSupplySearchBinding
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SuppliesListActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplySearchFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplySearchFragmentPresenter
import ru.calvotor.darkstore.featuresupply.presentation.activity.SupplyPackageActivity

class SupplySearchFragment : Fragment(), SupplySearchFragmentView {

    private lateinit var binding: FragmentSupplySearchBinding
    private lateinit var toolbarHolder: HiveSearchToolbarView

    @Inject
    lateinit var presenter: SupplySearchFragmentPresenter

    companion object {
        fun create() = SupplySearchFragment()
    }

    /**
     * Injection runs before super.onAttach and only for a SuppliesListActivity host. Under any
     * other host the lateinit presenter is never set, and the first access in onCreateView throws
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        val activity = activity
        if (activity is SuppliesListActivity) {
            activity.activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Linking before inflation pairs with unlinkView in onDestroyView, so the presenter only
        // holds a view whose layout exists.
        presenter.linkView(this)
        binding = FragmentSupplySearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    /**
     * While the fragment is started, the activity background uses backgroundColor; onStop switches
     * it back to backgroundShadowColor.
     */
    override fun onStart() {
        super.onStart()
        activity?.let {
            it.changeBackgroundProductRecord(R.attr.backgroundColor)
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.let {
            it.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be assigned before initView, which reads toolbarHolder immediately.
        toolbarHolder = binding.layoutActivityToolbar

        initView()

        val activity = activity
        if (activity is SuppliesListActivity) {
            // Passing viewLifecycleOwner ties any presenter observations to this view's lifetime
            // rather than the fragment's, so they end at onDestroyView.
            presenter.setViewModel(activity.viewModel, viewLifecycleOwner)
        }
    }

    private fun initView() {
        toolbarHolder.run {
            setUppercaseEnabled(true)
            // Closing hides the keyboard and clears the found items before navigating back.
            setCloseBtn(
                {
                    hideKeyboard()
                    presenter.clearFindItems()
                    requireActivity().onBackPressed()
                },
                true,
            )
            // Typing and pressing done both go through the same presenter handler.
            setSearchInput(
                object : HiveSearchToolbarView.SearchInputChangeListener {
                    override fun onChanged(message: String) {
                        presenter.onSearchTextChange(message)
                    }

                    override fun onDone(message: String) {
                        presenter.onSearchTextChange(message)
                    }
                },
            )
            setHint(getString(R.string.supply_search_hint_text))
            // The action button empties the result list and restores the barcode hint.
            setActionBtn({
                presenter.adapter.clear()
                showBarcodeHint()
            })
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.adapter
        }
    }

    override fun showBarcodeHint() {
        binding.layoutBarcodeHint.visibility = View.VISIBLE
    }

    override fun hideBarcodeHint() {
        binding.layoutBarcodeHint.visibility = View.GONE
    }

    override fun onChangeProgressVisible(visible: Boolean) {
        toolbarHolder.progressVisible = visible
    }

    /**
     * Barcodes are handled entirely by the presenter; the fragment only forwards them.
     */
    override fun handleBarcode(barcode: String) {
        presenter.handleBarcodeDocument(barcode)
    }

    /**
     * Regular supply tasks and package tasks open different activities for the same taskId.
     */
    override fun startSupplyTaskActivity(taskId: String) {
        SupplyTaskActivity.start(requireContext(), taskId)
    }

    override fun startSupplyPackageTaskActivity(taskId: String) {
        SupplyPackageActivity.start(requireContext(), taskId)
    }

    override fun hideKeyboard() {
        toolbarHolder.hideKeyboard()
    }
}
