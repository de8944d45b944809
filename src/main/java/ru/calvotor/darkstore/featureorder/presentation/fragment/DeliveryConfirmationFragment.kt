/*
 * Shows a delivery confirmation list inside DeliveryTaskActivity, with the adapter taken from the
 * injected presenter. Injection happens in onAttach, the presenter is linked while the view is
 * created and unlinked when it is destroyed, and once the list is set up the presenter is given
 * the activity's viewModel to observe for the view's lifetime.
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
import ru.calvotor.darkstore.featureorder.presentation.interfaces.DeliveryConfirmationFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryConfirmationFragmentPresenter

class DeliveryConfirmationFragment : Fragment(), DeliveryConfirmationFragmentView {

    companion object {
        /**
         * No arguments are set, so the host's viewModel is the only source of task data.
         */
        fun create() = DeliveryConfirmationFragment()
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: DeliveryConfirmationFragmentPresenter

    private lateinit var binding: FragmentOrderDeliveryTaskBinding

    override fun onAttach(context: Context) {
        // Unlike the sibling fragments, only DeliveryTaskActivity is handled; under any other host
        // the fields stay uninitialized and the first presenter access throws.
        if (activity is DeliveryTaskActivity) {
            (activity as DeliveryTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Linked before inflation, so the presenter has the view reference before its widgets
        // exist.
        presenter.linkView(this)
        binding = FragmentOrderDeliveryTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the view reference taken in onCreateView before the view goes away.
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Under any other host nothing is observed, so the list keeps whatever the adapter already
        // holds.
        if (activity is DeliveryTaskActivity) {
            presenter.observeTask((activity as DeliveryTaskActivity).viewModel,
                viewLifecycleOwner)
        }
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    private fun initView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // The presenter owns the adapter, so list contents change through the presenter rather
            // than through this fragment.
            adapter = presenter.fragmentAdapter

            binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {

            })
        }
    }

}
