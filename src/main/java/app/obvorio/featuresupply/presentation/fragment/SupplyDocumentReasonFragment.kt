/*
 * Shows a list of supply document reasons inside SuppliesListActivity, with a bottom button that
 * hands control to the presenter and a presenter-owned adapter for the rows. Setup runs in a fixed
 * order: the presenter is injected in onAttach, linkView in onCreateView is paired with unlinkView
 * in onDestroyView, and onViewCreated wires the toolbar, button and list before observing the
 * host's viewModel. The presenter drives the screen back through setBottomButtonState and
 * startSupplyTaskActivity, the latter opening SupplyTaskActivity for a task id.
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
import app.obvorio.featuresupply.databinding.FragmentSupplyDocumentReasonListBinding
import app.obvorio.featuresupply.presentation.activity.SuppliesListActivity
import app.obvorio.featuresupply.presentation.activity.SupplyTaskActivity
import app.obvorio.featuresupply.presentation.interfaces.SupplyDocumentReasonFragmentView
import app.obvorio.featuresupply.presentation.presenter.SupplyDocumentReasonFragmentPresenter
import javax.inject.Inject

class SupplyDocumentReasonFragment : Fragment(), SupplyDocumentReasonFragmentView {
    companion object {
        fun create() = SupplyDocumentReasonFragment()
    }

    @Inject
    lateinit var presenter: SupplyDocumentReasonFragmentPresenter

    private lateinit var binding: FragmentSupplyDocumentReasonListBinding

    private fun initView() {
        with(binding.toolbarHeader) {
            // Closing only hides the keyboard and goes back; the presenter is not told of the
            // close.
            setCloseBtn(true, 0, {
                context.hideKeyboard(this)
                requireActivity().onBackPressed()
            })
        }
        // The button starts visible, enabled and clickable, with the previous button hidden, so it
        // can be pressed before the presenter sets any state.
        with(binding.bottomButton) {
            setNextBtn({ presenter.onClickDocumentReasonButton() }, R.string.supply_document_reason_hive_button)
            setPrevVisibility(false)
            setVisibility(true)
            setEnabledBtn(true)
            setClickableDisabled(false)
        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = presenter.adapter
        }
    }

    override fun onAttach(context: Context) {
        // Only a SuppliesListActivity host injects the presenter; under any other host the
        // lateinit presenter stays unset and onCreateView throws on first use.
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
        binding = FragmentSupplyDocumentReasonListBinding.inflate(inflater)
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
                observeViewModel(
                    (lifecycleActivity as SuppliesListActivity).viewModel,
                    viewLifecycleOwner
                )
            }
        }
    }

    /**
     * The button is always left enabled; the enabled argument only drives setClickableDisabled, so
     * enabled=false passes true and enabled=true passes false.
     */
    override fun setBottomButtonState(enabled: Boolean, text: String?) {
        with(binding.bottomButton) {
            setEnabledBtn(true)
            setClickableDisabled(!enabled)
        }
    }

    override fun startSupplyTaskActivity(taskId: String) {
        // When the fragment is detached, context is null and no activity is started.
        context?.let { SupplyTaskActivity.start(it, taskId) }
    }
}
