/*
 * Shows the bag list of the hub picking flow, with the list adapter supplied by the injected
 * presenter. Dependencies are injected in onAttach, the presenter is linked while the view exists,
 * and task observation starts once the view is created. The previous button hands navigation to
 * the view model shared with the host activity.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderPickingBoxingTaskBinding
import ru.calvotor.darkstore.featureorder.presentation.activity.HubPickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.HubPickingBagFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.HubPickingBagFragmentPresenter
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel

class HubPickingBagFragment : Fragment(), HubPickingBagFragmentView {
    companion object {
        fun create() = HubPickingBagFragment()
    }

    @Inject
    lateinit var presenter: HubPickingBagFragmentPresenter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so other fragments of the flow share this instance;
     * viewModelFactory must be injected before first access.
     */
    internal val viewModel: HubPickingViewModel by activityViewModels { viewModelFactory }

    private lateinit var binding: FragmentOrderPickingBoxingTaskBinding

    override fun onAttach(context: Context) {
        (activity as? HubPickingTaskActivity)?.let {
            // Injection runs only under HubPickingTaskActivity; otherwise the lateinit fields stay
            // unset and touching them throws.
            it.activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Paired with unlinkView in onDestroyView, so the presenter holds this view only while it
        // exists.
        presenter.linkView(this)
        binding = FragmentOrderPickingBoxingTaskBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        (activity as? HubPickingTaskActivity)?.let {
            // Bound to viewLifecycleOwner, so observation stops with the view and starts again
            // after it is recreated.
            presenter.observeTask(it.viewModel, viewLifecycleOwner)
        }
    }

    /**
     * This screen shows no progress, so both progress calls do nothing.
     */
    override fun showProgress() {}

    override fun hideProgress() {}

    private fun initUI() {
        Log.d("initUi")
        activity?.layoutInflater?.let {
            binding.interactionPrevButton.bindInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        textRes = R.string.picking_button_prev_text,
                        clickListener = {
                            CommonUtils.hideKeyboard(requireActivity(), binding.root)
                            viewModel.onPrevFragmentClicked()
                        }
                    )
                ),
                it
            )
        }

        binding.recyclerView.apply {
            // getDimension returns pixels as a float, and toInt drops the fraction; the other
            // paddings are kept.
            val bottomPadding = resources.getDimension(R.dimen.hub_boxing_list_padding_bottom).toInt()
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
            layoutManager = LinearLayoutManager(context)
            // The adapter belongs to the presenter, which fills it.
            adapter = presenter.fragmentAdapter
        }
    }
}
