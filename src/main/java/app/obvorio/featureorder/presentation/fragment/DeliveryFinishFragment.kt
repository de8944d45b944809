/*
 * Shows the finishing step of a delivery or shipping task as a list built by an injected
 * presenter. It accepts either a DeliveryTaskActivity or a ShippingTaskActivity host: onAttach
 * injects from whichever component the host has, and onViewCreated passes that host's view model
 * to the presenter. The presenter stays linked to this view from onCreateView to onDestroyView,
 * and the adapter is installed before the view model is handed over.
 */
package app.obvorio.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.obvorio.common.interfaces.Analytics
import app.obvorio.featureorder.databinding.FragmentOrderDeliveryTaskBinding
import app.obvorio.featureorder.presentation.activity.DeliveryTaskActivity
import app.obvorio.featureorder.presentation.activity.ShippingTaskActivity
import app.obvorio.featureorder.presentation.interfaces.DeliveryFinishFragmentView
import app.obvorio.featureorder.presentation.presenter.DeliveryFinishFragmentPresenter

import javax.inject.Inject

internal class DeliveryFinishFragment : Fragment(), DeliveryFinishFragmentView {

    companion object {
        fun create() = DeliveryFinishFragment()
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: DeliveryFinishFragmentPresenter

    private lateinit var binding: FragmentOrderDeliveryTaskBinding

    override fun onAttach(context: Context) {
        // The when has no else branch, so any other host skips injection, leaving presenter
        // uninitialized and making linkView in onCreateView throw
        // UninitializedPropertyAccessException.
        when (val activity = lifecycleActivity) {
            is DeliveryTaskActivity -> activity.activityComponent.inject(this)
            is ShippingTaskActivity -> activity.activityComponent.inject(this)
        }

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        presenter.linkView(this)

        binding = FragmentOrderDeliveryTaskBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        // Unlinked before super.onDestroyView, pairing with linkView in onCreateView so each
        // recreated view links again.
        presenter.unlinkView()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        val activity = lifecycleActivity

        // Separate branches let each smart cast reach that host's own viewModel property; any
        // other host starts no observation.
        when (activity) {
            is DeliveryTaskActivity -> {
                presenter.observeTask(activity.viewModel, viewLifecycleOwner)
            }

            is ShippingTaskActivity -> {
                presenter.observeTask(activity.viewModel, viewLifecycleOwner)
            }
        }
    }

    private fun initView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.getFragmentAdapter()

            addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        }
    }
}
