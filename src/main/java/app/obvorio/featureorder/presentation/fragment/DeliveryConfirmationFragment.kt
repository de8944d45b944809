/*
 * Shows a delivery task as a vertical list whose adapter comes from an injected presenter. The
 * presenter is linked to this view in onCreateView and unlinked in onDestroyView, so the link
 * spans the view's lifetime. In between, onViewCreated installs the presenter's adapter and then
 * hands the host activity's view model to the presenter.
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
import app.obvorio.featureorder.presentation.interfaces.DeliveryConfirmationFragmentView
import app.obvorio.featureorder.presentation.presenter.DeliveryConfirmationFragmentPresenter

import javax.inject.Inject

internal class DeliveryConfirmationFragment : Fragment(), DeliveryConfirmationFragmentView {

    companion object {
        fun create() = DeliveryConfirmationFragment()
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: DeliveryConfirmationFragmentPresenter

    private lateinit var binding: FragmentOrderDeliveryTaskBinding

    /**
     * Only a DeliveryTaskActivity host injects the fields; with any other host presenter stays
     * uninitialized and linkView in onCreateView throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        val activity = lifecycleActivity

        if (activity is DeliveryTaskActivity) {
            activity.activityComponent.inject(this)
        }

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Linking happens before inflation, while the list and its adapter are only set up later
        // in onViewCreated.
        presenter.linkView(this)

        binding = FragmentOrderDeliveryTaskBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        // Unlinked before super.onDestroyView, pairing with linkView so a recreated view links
        // again.
        presenter.unlinkView()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        val activity = lifecycleActivity

        if (activity is DeliveryTaskActivity) {
            // Runs after initView, so the adapter is attached before the presenter gets the view
            // model; passing viewLifecycleOwner scopes the owner to this view.
            presenter.observeTask(activity.viewModel, viewLifecycleOwner)
        }
    }

    private fun initView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.getFragmentAdapter()

            addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        }
    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }
}
