/*
 * Shows a task's discrepancies in a list whose adapter and data come from a presenter injected via
 * the hosting SupplyTaskActivity. The fragment serves as the presenter's view only between
 * onCreateView and onDestroyView. During that span the presenter can show errors, progress and
 * snackbar messages through it.
 */
package app.obvorio.featuresupply.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FragmentSupplyDiscrepancyBinding
import app.obvorio.featuresupply.presentation.activity.SupplyTaskActivity
import app.obvorio.featuresupply.presentation.interfaces.SupplyDiscrepancyFragmentView
import app.obvorio.featuresupply.presentation.presenter.SupplyDiscrepancyFragmentPresenter

import javax.inject.Inject

class SupplyDiscrepancyFragment : Fragment(), SupplyDiscrepancyFragmentView {
	
	private lateinit var binding: FragmentSupplyDiscrepancyBinding
	
	@Inject
	lateinit var presenter : SupplyDiscrepancyFragmentPresenter
	
	private var progressDialog: ProgressDialog? = null
	
	override fun onAttach(context: Context) {
		if (lifecycleActivity is SupplyTaskActivity) {
			(lifecycleActivity as SupplyTaskActivity).activityComponent.inject(this)
		}
		super.onAttach(context)
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentSupplyDiscrepancyBinding.inflate(inflater)
		// Linking before the root is returned means the presenter already has its view when
		// onViewCreated starts the fetch, so progress or errors raised by that fetch can reach the
		// screen.
		presenter.linkView(this)
		return binding.root
	}
	
	override fun onDestroyView() {
		// Unlinked before the view is torn down, so later presenter callbacks do not touch a
		// destroyed binding.
		presenter.unlinkView()
		super.onDestroyView()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initView()
	}
	
	private fun initView() {
		binding.recyclerView.apply {
			layoutManager = LinearLayoutManager(context)
			adapter = presenter.adapter
			// Unlike onAttach, this cast is unchecked, so a host other than SupplyTaskActivity
			// throws here; the task id is read once, when the view is created.
			presenter.fetchTaskDiscrepancy((lifecycleActivity as SupplyTaskActivity).viewModel.taskId)
		}
	}
	
	override fun showError(e: Exception) {
		// Nothing is shown when the fragment has no activity; the snackbar is anchored to the
		// bottom button.
		lifecycleActivity?.showSnackbar(
			DialogUtils.getErrorMessage(context, e),
			anchorId = R.id.bottomButton
		)
	}
	
	override fun showProgress() {
		lifecycleActivity?.let {
			// The reference is kept so hideProgress can dismiss this dialog.
			progressDialog = ProgressDialog.Builder(it).show()
		}
	}
	
	override fun hideProgress() {
		// Does nothing if no dialog was ever shown.
		progressDialog?.dismiss()
	}
	
	override fun showSnackbarMessage(messageRes: Int) {
		lifecycleActivity?.showSnackbar(resources.getString(messageRes), anchorId = R.id.bottomButton)
	}
	
	companion object {
		fun create(): SupplyDiscrepancyFragment {
			return SupplyDiscrepancyFragment()
		}
	}
}
