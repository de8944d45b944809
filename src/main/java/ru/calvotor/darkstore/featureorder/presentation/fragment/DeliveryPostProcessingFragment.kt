/*
 * Shows the post-processing list of a task, using the presenter's adapter in a RecyclerView. It
 * can be hosted by three activity types: DeliveryTaskActivity, ShippingTaskActivity or
 * SelfPickupTaskActivity. Each type supplies its own injection component and viewModel, so both
 * onAttach and onViewCreated branch on the host's type. The presenter is linked to this view in
 * onCreateView and unlinked in onDestroyView. Between those two calls it observes the chosen
 * viewModel with the view's lifecycle.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderDeliveryTaskBinding
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.SelfPickupTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.ShippingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.DeliveryPostProcessingFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryPostProcessingFragmentPresenter

/**
 * Фрагмент постпроцессинга
 */
class DeliveryPostProcessingFragment : Fragment(), DeliveryPostProcessingFragmentView {
    /**
     * Injected in onAttach only when the host is one of the three handled activity types. Under
     * any other host it stays unset and onCreateView throws.
     */
    @Inject
    lateinit var presenter: DeliveryPostProcessingFragmentPresenter

    @Inject
    lateinit var analytics: Analytics

    /**
     * Assigned on each onCreateView, so after a view is re-created it points to the new layout.
     */
    private lateinit var binding: FragmentOrderDeliveryTaskBinding

    private fun initView(){
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(binding.recyclerView.context)
            // The adapter belongs to the presenter, so its data survives re-creation of the view,
            // and the new RecyclerView just reattaches to it.
            adapter = presenter.fragmentAdapter
            // Scroll listener with no overridden callbacks
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        }
    }

    /**
     * Progress requests from the presenter have no visible effect here; no indicator is shown or
     * hidden.
     */
    override fun showProgress() = Unit

    override fun hideProgress() = Unit

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach. The when has no else branch, so an unknown host
        // skips injection without any error at this point.
        when (activity) {
            is DeliveryTaskActivity -> (activity as DeliveryTaskActivity).activityComponent.inject(this)
            is ShippingTaskActivity -> (activity as ShippingTaskActivity).activityComponent.inject(this)
            is SelfPickupTaskActivity -> (activity as SelfPickupTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter.linkView(this)
        binding = FragmentOrderDeliveryTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // Picks the viewModel of whichever activity type is hosting. With an unknown host nothing
        // is observed, and the list keeps only what the adapter already holds.
        when (activity) {
            is DeliveryTaskActivity ->
                presenter.observeTask((activity as DeliveryTaskActivity).viewModel, viewLifecycleOwner)
            is ShippingTaskActivity ->
                presenter.observeTask((activity as ShippingTaskActivity).viewModel, viewLifecycleOwner)
            is SelfPickupTaskActivity ->
                presenter.observeTask((activity as SelfPickupTaskActivity).viewModel, viewLifecycleOwner)
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; what it shows depends only on the hosting
         * activity.
         */
        fun create(): DeliveryPostProcessingFragment = DeliveryPostProcessingFragment()
    }
}
