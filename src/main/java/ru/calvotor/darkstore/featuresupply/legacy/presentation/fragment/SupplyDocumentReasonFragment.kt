/*
 * Shows a list of supply document reasons with a bottom action button inside SuppliesListActivity.
 * The presenter is injected from the activity's component and is linked to this view only between
 * onCreateView and onDestroyView. The presenter observes the activity's view model using the
 * view's lifecycle owner. The presenter drives the screen back through the view interface: it sets
 * the bottom button's state and opens either the package task screen or the supply task screen for
 * a task id.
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
import ru.calvotor.darkstore.feature_supply.databinding.FragmentSupplyDocumentReasonListBinding
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SuppliesListActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyDocumentReasonFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyDocumentReasonFragmentPresenter
import ru.calvotor.darkstore.featuresupply.presentation.activity.SupplyPackageActivity

class SupplyDocumentReasonFragment : Fragment(), SupplyDocumentReasonFragmentView {

  @Inject lateinit var presenter: SupplyDocumentReasonFragmentPresenter

  private lateinit var binding: FragmentSupplyDocumentReasonListBinding

  override fun onAttach(context: Context) {
    // Injection happens only under SuppliesListActivity, so this fragment needs that host before
    // onCreateView uses the presenter.
    if (activity is SuppliesListActivity) {
      (activity as SuppliesListActivity).activityComponent.inject(this)
    }
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentSupplyDocumentReasonListBinding.inflate(inflater)
    presenter.linkView(this)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initView()

    if (activity is SuppliesListActivity) {
      val activity = activity as SuppliesListActivity
      // Passing viewLifecycleOwner ties the observation to the view's lifetime, so updates stop
      // when the view is destroyed, even if the fragment instance stays alive.
      presenter.observeViewModel(activity.viewModel, viewLifecycleOwner)
    }
  }

  override fun onDestroyView() {
    // The view is unlinked before super so presenter callbacks no longer touch this binding.
    presenter.unlinkView()
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    activity?.let { it.changeBackgroundProductRecord(R.attr.backgroundColor) }
  }

  override fun onStop() {
    super.onStop()
    activity?.let { it.changeBackgroundProductRecord(R.attr.backgroundShadowColor) }
  }

  private fun initView() {
    binding.toolbarHeader.run {
      // The close button only hides the keyboard and goes back, without notifying the presenter.
      setCloseBtn(
        isVisible = true,
        closeBtnType = 0,
        clickListener = {
          hideKeyboard(this@run.context, this)
          requireActivity().onBackPressed()
        }
      )
    }

    binding.bottomButton.run {
      // A tap on the next button is handled by the presenter, which then decides which task screen
      // to open.
      setNextBtn(
        listener = { presenter.onClickDocumentReasonButton() },
        textRes = R.string.supply_document_reason_hive_button
      )
      // The starting state shows only the next button, and it is enabled and clickable until
      // setBottomButtonState changes it.
      prevVisibility = false
      visibility = true
      enabledBtn = true
      clickableDisabled = false
    }

    binding.recyclerView.run {
      layoutManager = LinearLayoutManager(context)
      adapter = presenter.adapter
    }
  }

  override fun startSupplyPackageTaskActivity(taskId: String) {
    // If the fragment is detached, context is null and nothing is started.
    context?.let { SupplyPackageActivity.start(it, taskId) }
  }

  override fun startSupplyTaskActivity(taskId: String) {
    context?.let { SupplyTaskActivity.start(it, taskId) }
  }

  override fun setBottomButtonState(isEnabled: Boolean, fioReciver: String?) {
    binding.bottomButton.run {
      // The button always keeps its enabled look, and only clickableDisabled follows the argument:
      // for example, isEnabled = false gives clickableDisabled = true.
      enabledBtn = true
      clickableDisabled = !isEnabled
    }
  }

  companion object {
    /**
     * The factory takes no arguments, so the presenter must get the screen's data from the shared
     * view model.
     */
    fun create(): SupplyDocumentReasonFragment {
      return SupplyDocumentReasonFragment()
    }
  }
}
