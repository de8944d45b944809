/*
 * Shows the hub picking bag list in a presenter-driven setup. The fragment is injected from
 * HubPickingTaskActivity's component, and the presenter supplies the list adapter. The presenter
 * is linked in onCreateView and unlinked in onDestroyView, so it holds this view only while the
 * view exists. Once the view is ready, the activity's view model and the view lifecycle owner go
 * to the presenter, which observes the task from then on.
 */
package app.obvorio.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.obvorio.common.utils.Log
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.FragmentOrderPickingBoxingTaskBinding
import app.obvorio.featureorder.presentation.activity.HubPickingTaskActivity
import app.obvorio.featureorder.presentation.interfaces.HubPickingBagFragmentView
import app.obvorio.featureorder.presentation.presenter.HubPickingBagFragmentPresenter
import javax.inject.Inject

class HubPickingBagFragment : Fragment(), HubPickingBagFragmentView {

    companion object {
        fun create() = HubPickingBagFragment()
    }

    @Inject
    lateinit var presenter: HubPickingBagFragmentPresenter

    private lateinit var binding: FragmentOrderPickingBoxingTaskBinding
    private var interactionButtonViewHolder: HiveInteractButtonView? = null

    private fun initUI() {
        Log.d("initUi")
        interactionButtonViewHolder = binding.interactionButton

        binding.recyclerView.run {
            val bottomPadding = this.resources.getDimension(R.dimen.hub_boxing_list_padding_bottom).toInt()
            // Only the bottom padding is replaced; the layout's left, top and right padding are
            // kept.
            this.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, bottomPadding)
            layoutManager = LinearLayoutManager(context)
            // The adapter belongs to the presenter, so the presenter, not this fragment, decides
            // what the list shows.
            adapter = presenter.fragmentAdapter

        }
    }


    override fun onAttach(context: Context) {
        // Only this host supplies the component. Any other activity leaves presenter
        // uninitialised, and the linkView call in onCreateView would then throw.
        if (lifecycleActivity is HubPickingTaskActivity) {
            (lifecycleActivity as HubPickingTaskActivity).activityComponent.inject(this)

        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        presenter.linkView(this)
        binding = FragmentOrderPickingBoxingTaskBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        // This pairs with linkView, so the presenter does not keep a view that has been destroyed.
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        when (lifecycleActivity) {
            is HubPickingTaskActivity -> {

                // Observation follows viewLifecycleOwner and ends with this view; with any other
                // host no task is observed at all.
                presenter.observeTask(
                    (lifecycleActivity as HubPickingTaskActivity).viewModel,
                    viewLifecycleOwner
                )
            }
        }
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }
}
