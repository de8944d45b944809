/*
 * Shows the finishing step of a delivery or shipping task as a list backed by the presenter's
 * adapter. The host must be DeliveryTaskActivity or ShippingTaskActivity: each lifecycle callback
 * branches on that type, first to inject the presenter and then to hand it that activity's
 * viewModel. The presenter holds the view between onCreateView and onDestroyView and observes the
 * task with the view's lifecycle owner.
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
import ru.calvotor.darkstore.featureorder.presentation.activity.ShippingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.DeliveryFinishFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryFinishFragmentPresenter

class DeliveryFinishFragment : Fragment(), DeliveryFinishFragmentView {

    companion object {
        /**
         * Builds a bare instance with no arguments; whatever it shows comes from the host's
         * viewModel.
         */
        fun create() = DeliveryFinishFragment()
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: DeliveryFinishFragmentPresenter

    private lateinit var binding: FragmentOrderDeliveryTaskBinding

    override fun onAttach(context: Context) {
        // Must complete before onCreateView calls into the presenter; a host of any other type
        // leaves presenter unset and makes that call throw.
        when(activity) {
            is DeliveryTaskActivity ->
                (activity as DeliveryTaskActivity).activityComponent.inject(this)
            is ShippingTaskActivity ->
                (activity as ShippingTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // At this point binding is still unassigned, so the presenter receives the view before its
        // layout is inflated.
        presenter.linkView(this)
        binding = FragmentOrderDeliveryTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView so the presenter drops the view while the view is
        // still in place.
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Mirrors the branch in onAttach, so the viewModel observed always belongs to the same
        // activity whose component injected the presenter.
        when(activity) {
            is DeliveryTaskActivity ->
                presenter.observeTask((activity as DeliveryTaskActivity).viewModel,
                    viewLifecycleOwner)
            is ShippingTaskActivity ->
                presenter.observeTask((activity as ShippingTaskActivity).viewModel,
                    viewLifecycleOwner)
        }
    }

    /**
     * Depends on binding from onCreateView; onViewCreated calls it before observation starts, so
     * the adapter is attached before any task data arrives.
     */
    private fun initView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.fragmentAdapter

            binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {

            })
        }
    }

}
