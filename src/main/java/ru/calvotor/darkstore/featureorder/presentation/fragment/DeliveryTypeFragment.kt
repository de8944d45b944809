/*
 * Shows a delivery task list filled by the presenter's adapter, using the same layout binding and
 * lifecycle order as DeliveryStartFragment but only under DeliveryTaskActivity. Injection in
 * onAttach and view-model observation in onViewCreated both happen only for that host. The
 * presenter is linked in onCreateView and unlinked in onDestroyView.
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
import ru.calvotor.darkstore.featureorder.presentation.interfaces.DeliveryTypeFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryTypeFragmentPresenter

class DeliveryTypeFragment: Fragment(), DeliveryTypeFragmentView {
    companion object {
        fun create(): DeliveryTypeFragment {
            return DeliveryTypeFragment()
        }
    }

    @Inject
    lateinit var analytics: Analytics

    /**
     * Set only when the host is DeliveryTaskActivity; under any other host, the linkView call in
     * onCreateView reaches an uninitialized lateinit and throws.
     */
    @Inject
    lateinit var presenter: DeliveryTypeFragmentPresenter

    /**
     * Assigned in onCreateView and read by initView from onViewCreated, which runs later, so it is
     * ready by then.
     */
    private lateinit var binding: FragmentOrderDeliveryTaskBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        when (val act = activity) {
            is DeliveryTaskActivity -> {
                presenter.observeTask(act.viewModel, viewLifecycleOwner)
            }
        }
    }

    /**
     * Injection happens before super.onAttach, so the presenter is set before onCreateView uses
     * it.
     */
    override fun onAttach(context: Context) {
        when (val act = activity) {
            is DeliveryTaskActivity -> {
                act.activityComponent.inject(this)
            }
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        presenter.linkView(this)
        binding = FragmentOrderDeliveryTaskBinding.inflate(inflater)
        return binding.root
    }

    private fun initView() {
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // The rows come from the presenter's adapter, and this fragment only supplies the
            // vertical layout.
            recyclerView.adapter = presenter.fragmentAdapter

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            })
        }
    }

    /**
     * Undoes the link made in onCreateView, so the link spans exactly the view's lifetime.
     */
    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }
}
