/*
 * Shows the items of an unpacking task in a list, and only when hosted by UnpackTaskActivity. On
 * attach it injects itself through that activity's component. When the view is created it links
 * itself to the presenter, gives the list the presenter's adapter and has the presenter observe
 * the activity's view model for the lifetime of this view.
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
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderPickingTaskBinding
import ru.calvotor.darkstore.featureorder.presentation.activity.UnpackTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.UnpackBoxingFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.UnpackBoxingFragmentPresenter
import javax.inject.Inject

class UnpackBoxingFragment : Fragment(), UnpackBoxingFragmentView {

	@Inject
	lateinit var analytics: Analytics

	@Inject
	lateinit var presenter: UnpackBoxingFragmentPresenter

	private lateinit var binding: FragmentOrderPickingTaskBinding

	override fun onAttach(context: Context) {
		// Injection only happens under UnpackTaskActivity; under any other host the presenter
		// stays unset and onCreateView throws on first use.
		if (activity is UnpackTaskActivity) {
			(this.activity as UnpackTaskActivity).activityComponent.inject(this)
		}

		super.onAttach(context)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		presenter.linkView(this)

		binding = FragmentOrderPickingTaskBinding.inflate(inflater)
		return binding.root
	}

	override fun onDestroyView() {
		// The presenter is unlinked before super, so it cannot reach the view while it is being
		// torn down.
		presenter.unlinkView()
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		initView()

		// The list and adapter are set up first, so updates from the observed view model have a
		// list to go to.
		if (activity is UnpackTaskActivity) {
			presenter.observeTask(
				(activity as UnpackTaskActivity).viewModel,
				viewLifecycleOwner
			)
		}
	}

	/**
	 * Progress is never shown on this screen: both progress callbacks do nothing.
	 */
	override fun showProgress() {
	}

	override fun hideProgress() {
	}

	private fun initView() {
		with(binding) {
			with(recyclerView) {
				layoutManager = LinearLayoutManager(context)
				adapter = presenter.fragmentAdapter

				addOnScrollListener(object : RecyclerView.OnScrollListener() {})
			}
		}
	}
	companion object {
		fun create(): UnpackBoxingFragment {
			return UnpackBoxingFragment()
		}
	}
}
