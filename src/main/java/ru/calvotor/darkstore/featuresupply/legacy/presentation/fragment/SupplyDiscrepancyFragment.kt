/*
 * Shows the discrepancies of a supply task and lets the user open a product from them or leave the
 * screen. The fragment is linked to the presenter as its SupplyDiscrepancyFragmentView between
 * onCreateView and onDestroyView. The presenter supplies the adapter, loads discrepancies by the
 * activity's task id and observes the activity's supplyTask. Navigation goes through the
 * activity's view model. Progress is shown in a dialog, and errors and messages appear as
 * snackbars tied to the bottom button.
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
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FragmentSupplyDiscrepancyBinding
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyDiscrepancyFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyDiscrepancyFragmentPresenter

class SupplyDiscrepancyFragment : Fragment(), SupplyDiscrepancyFragmentView {
    companion object {
        fun create(): SupplyDiscrepancyFragment {
            return SupplyDiscrepancyFragment()
        }
    }

    @Inject
    lateinit var presenter: SupplyDiscrepancyFragmentPresenter
    /**
     * Holds the dialog from the latest showProgress so hideProgress can dismiss it; it stays null
     * until progress is first shown.
     */
    private var progressDialog: ProgressDialog? = null

    private lateinit var binding: FragmentSupplyDiscrepancyBinding

    override fun onAttach(context: Context) {
        if (activity is SupplyTaskActivity) {
            (activity as SupplyTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSupplyDiscrepancyBinding.inflate(inflater)
        // Linked after inflation, so binding is already set if the presenter calls back into the
        // view right away.
        presenter.linkView(this)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView triggers the first fetch, so a load request goes out each time the view is
        // recreated, before observation of supplyTask starts.
        initView()
        if (activity is SupplyTaskActivity) {
            presenter.observeTask((activity as SupplyTaskActivity).viewModel.supplyTask, viewLifecycleOwner)
        }
    }

    private fun initView() = with(binding) {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.adapter
        }
        fetchDiscrepancy()
    }

    /**
     * Does nothing while the view model has no taskId; the unchecked cast means it must only run
     * under SupplyTaskActivity.
     */
    fun fetchDiscrepancy() {
        (activity as SupplyTaskActivity).viewModel.taskId
            ?.also(presenter::fetchTaskDiscrepancy)
    }

    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    /**
     * The as? casts here and in openProduct turn these calls into no-ops when the fragment is
     * detached or hosted by another activity.
     */
    override fun closeDiscrepancy() {
        (activity as? SupplyTaskActivity)
            ?.viewModel
            ?.onPrevFragmentClicked()
    }

    override fun showError(error: Exception){
        // The message text comes from DialogUtils for the given exception, and R.id.bottomButton
        // is passed to showSnackbar, as in showSnackbarMessage.
        activity?.showSnackbar(DialogUtils.getErrorMessage(context, error), null, null, 0, 0, R.id.bottomButton)
    }

    /**
     * Posts the product's record state to the view model with TAP as the interaction source.
     */
    override fun openProduct(productId: String) {
        (activity as? SupplyTaskActivity)
            ?.viewModel
            ?.postRecordFragmentState(productId, AnalyticEventsProcessor.ProductInteractionSource.TAP)
    }

    override fun showProgress() {
        // Skipped when detached; otherwise the new dialog replaces any stored reference.
        activity?.let {
            progressDialog = ProgressDialog.Builder(it).show()
        }
    }

    override fun showSnackbarMessage(messageRes: Int) {
        activity?.let {
            val errorMessage = resources.getString(messageRes)
            it.showSnackbar(errorMessage, null, null, 0, 0, R.id.bottomButton)
        }
    }
}
