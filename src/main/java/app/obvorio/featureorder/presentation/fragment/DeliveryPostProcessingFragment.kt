/*
 * Hosts a list screen whose rows come entirely from the injected presenter's adapter, and which
 * works inside either of two task activities. On attach it takes its dependencies from the host
 * activity's component. While its view exists, it links itself to the presenter and has the
 * presenter observe the host's view model. The progress callbacks do nothing here.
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
import app.obvorio.featureorder.presentation.interfaces.DeliveryPostProcessingFragmentView
import app.obvorio.featureorder.presentation.presenter.DeliveryPostProcessingFragmentPresenter
import javax.inject.Inject

class DeliveryPostProcessingFragment : Fragment(), DeliveryPostProcessingFragmentView {

    @Inject
    lateinit var presenter: DeliveryPostProcessingFragmentPresenter

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: FragmentOrderDeliveryTaskBinding

    /**
     * Injection must run before any lifecycle step touches `presenter`. If the host is neither
     * activity type, the lateinit fields stay unset and the first access throws.
     */
    override fun onAttach(context: Context) {
        if (lifecycleActivity is DeliveryTaskActivity) {
            (lifecycleActivity as DeliveryTaskActivity).activityComponent.inject(this)
        } else if (lifecycleActivity is ShippingTaskActivity) {
            (lifecycleActivity as ShippingTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Linking here, and unlinking in onDestroyView, ties the presenter's hold on this view to
        // the view's lifetime rather than to the fragment's.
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

        if (lifecycleActivity is DeliveryTaskActivity) {
            // Passing `viewLifecycleOwner` ends the observation when the view is destroyed, so
            // updates never reach a binding that no longer exists.
            presenter.observeTask((lifecycleActivity as DeliveryTaskActivity).viewModel, viewLifecycleOwner)
        } else if (lifecycleActivity is ShippingTaskActivity) {
            presenter.observeTask((lifecycleActivity as ShippingTaskActivity).viewModel, viewLifecycleOwner)
        }
    }

    private fun initView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.fragmentAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        }
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    companion object {
        fun create() = DeliveryPostProcessingFragment()
    }
}
