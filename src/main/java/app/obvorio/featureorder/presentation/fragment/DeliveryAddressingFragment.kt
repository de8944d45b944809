/*
 * Hosts the addressing list of a delivery or shipping task screen, with a presenter doing the work
 * and this fragment acting as its view. Injection comes from whichever of the two task activities
 * hosts it. The presenter is linked before the view is inflated and unlinked before the view is
 * destroyed. Once the list is set up, the presenter observes the host activity's view model for as
 * long as the view lives.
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
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featureorder.databinding.FragmentOrderAddressingBinding
import app.obvorio.featureorder.presentation.activity.DeliveryTaskActivity
import app.obvorio.featureorder.presentation.activity.ShippingTaskActivity
import app.obvorio.featureorder.presentation.interfaces.DeliveryAddressingFragmentView
import app.obvorio.featureorder.presentation.presenter.DeliveryAddressingFragmentPresenter

import javax.inject.Inject

class DeliveryAddressingFragment : Fragment(), DeliveryAddressingFragmentView {

    companion object {
        fun create(): DeliveryAddressingFragment {
            return DeliveryAddressingFragment()
        }
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var presenter: DeliveryAddressingFragmentPresenter

    private lateinit var binding: FragmentOrderAddressingBinding

    override fun onAttach(context: Context) {
        // Only the two task activities can inject; any other host leaves the lateinit fields
        // unset, and onCreateView then throws on presenter.
        getLifecycleActivity()?.let {
            if (it is DeliveryTaskActivity) {
                it.activityComponent.inject(this)
            } else if (it is ShippingTaskActivity) {
                it.activityComponent.inject(this)
            }
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter.linkView(this)
        binding = FragmentOrderAddressingBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Paired with linkView in onCreateView, so the presenter is linked only while a view
        // exists.
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        getLifecycleActivity()?.let {
            if (it is DeliveryTaskActivity) {
                // The adapter is attached in initView first, and viewLifecycleOwner ends the
                // observation with the view rather than with the fragment.
                presenter.observeTask(it.viewModel, viewLifecycleOwner)
            } else if (it is ShippingTaskActivity) {
                presenter.observeTask(it.viewModel, viewLifecycleOwner)
            }
        }
    }

    private fun initView() {
        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(it.context)
            // The adapter belongs to the presenter, so the presenter, not this fragment, supplies
            // the rows.
            it.adapter = presenter.fragmentAdapter
        }
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {})
    }
}
