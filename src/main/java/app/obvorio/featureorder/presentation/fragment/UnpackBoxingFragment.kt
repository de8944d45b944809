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
import app.obvorio.featureorder.databinding.FragmentOrderUnpackTaskBinding
import app.obvorio.featureorder.presentation.activity.UnpackTaskActivity
import app.obvorio.featureorder.presentation.interfaces.UnpackBoxingFragmentView
import app.obvorio.featureorder.presentation.presenter.UnpackBoxingFragmentPresenter
import javax.inject.Inject

class UnpackBoxingFragment : Fragment(), UnpackBoxingFragmentView {

	@Inject
	lateinit var analytics: Analytics

	@Inject
	lateinit var presenter: UnpackBoxingFragmentPresenter

	private lateinit var binding: FragmentOrderUnpackTaskBinding

	/**
	 * Only UnpackTaskActivity injects. Under any other host the presenter stays unset, so
	 * onCreateView throws.
	 */
	override fun onAttach(context: Context) {
		if (lifecycleActivity is UnpackTaskActivity) {
			(this.lifecycleActivity as UnpackTaskActivity).activityComponent.inject(this)
		}

		super.onAttach(context)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// This is paired with unlinkView in onDestroyView.
		presenter.linkView(this)

		binding = FragmentOrderUnpackTaskBinding.inflate(inflater)
		return binding.root
	}

	override fun onDestroyView() {
		presenter.unlinkView()
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		initView()

		// Observation is bound to viewLifecycleOwner, so it ends when the view is destroyed.
		if (lifecycleActivity is UnpackTaskActivity) {
			presenter.observeTask(
				(lifecycleActivity as UnpackTaskActivity).viewModel,
				viewLifecycleOwner
			)
		}
	}

	/**
	 * This screen shows no progress, so both progress callbacks do nothing.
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
		/**
		 * create takes no arguments because the data comes from UnpackTaskActivity's viewModel.
		 */
		fun create(): UnpackBoxingFragment {
			return UnpackBoxingFragment()
		}
	}
}
