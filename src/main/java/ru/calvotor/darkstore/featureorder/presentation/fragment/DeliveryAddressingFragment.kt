/*
 * Shows a task's addressing step as a list whose adapter is owned by the injected presenter,
 * hosted by either DeliveryTaskActivity or ShippingTaskActivity. onAttach injects from the host's
 * component, onCreateView links the presenter and inflates, onViewCreated sets up the list and
 * passes the host's viewModel to the presenter, and onDestroyView unlinks it. Every later callback
 * relies on the injection from onAttach.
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
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderAddressingBinding
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.ShippingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.DeliveryAddressingFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryAddressingFragmentPresenter

class DeliveryAddressingFragment : Fragment(), DeliveryAddressingFragmentView {

    companion object {
        /**
         * Takes no arguments, so nothing arrives through a Bundle; task data comes only from the
         * host activity's viewModel.
         */
        fun create() = DeliveryAddressingFragment()
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var presenter: DeliveryAddressingFragmentPresenter

    private lateinit var binding: FragmentOrderAddressingBinding

    /**
     * For any other host activity neither branch runs, the lateinit fields stay unset, and
     * presenter.linkView in onCreateView throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        when(activity) {
            is DeliveryTaskActivity ->
                (activity as DeliveryTaskActivity).activityComponent.inject(this)
            is ShippingTaskActivity ->
                (activity as ShippingTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The presenter is linked before the binding exists, so it must not reach for widgets
        // until onViewCreated.
        presenter.linkView(this)
        binding = FragmentOrderAddressingBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with linkView, so each created view is linked and unlinked exactly once.
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // viewLifecycleOwner ends at onDestroyView, matching unlinkView, instead of outliving the
        // view as the fragment's own lifecycle would.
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
     * Reads binding, so it is valid only after onCreateView has assigned it.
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
