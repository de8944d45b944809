/*
 * Shows a list whose adapter belongs to the injected presenter, hosted inside a
 * DeliveryTaskActivity. onAttach fills the injected fields from the activity's component, and
 * onCreateView links the fragment to the presenter as its view before inflating the layout.
 * onViewCreated attaches the presenter's adapter to the RecyclerView, then passes the activity's
 * view model and the view lifecycle owner to the presenter. onDestroyView unlinks the presenter
 * before the view goes away, so the presenter is linked only between onCreateView and
 * onDestroyView.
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
import app.obvorio.featureorder.presentation.interfaces.DeliveryTypeFragmentView
import app.obvorio.featureorder.presentation.presenter.DeliveryTypeFragmentPresenter
import javax.inject.Inject

class DeliveryTypeFragment : Fragment(), DeliveryTypeFragmentView {

    private lateinit var binding: FragmentOrderDeliveryTaskBinding

    @Inject
    lateinit var presenter: DeliveryTypeFragmentPresenter

    @Inject
    lateinit var analytics: Analytics

    private fun initView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.fragmentAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        }
    }

    /** Lifecycle */
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both lateinit fields are set before
        // onCreateView reads the presenter. If the host is not a DeliveryTaskActivity, or its
        // component is null, nothing is injected and the first access to presenter throws
        // UninitializedPropertyAccessException.
        if (lifecycleActivity is DeliveryTaskActivity) {
            (lifecycleActivity as DeliveryTaskActivity).activityComponent?.inject(fragment = this@DeliveryTypeFragment)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        presenter.linkView(this)
        binding =
            FragmentOrderDeliveryTaskBinding.inflate(inflater)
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
            // Passing viewLifecycleOwner rather than the fragment ties the presenter's observation
            // to the view's lifetime, which ends at onDestroyView. Nothing is observed when the
            // host is another activity.
            presenter.observeTask((lifecycleActivity as DeliveryTaskActivity).viewModel, viewLifecycleOwner)
        }
    }

    companion object {
        fun create() = DeliveryTypeFragment()
    }

}
