/*
 * Shows a screen listing oversized items from a picking task, hosted by either of two picking
 * activities. On attach it injects itself through the host activity's component. Once the view
 * exists it links itself to the presenter, sets up the toolbar, bottom button and list, and passes
 * the host's view model to the presenter to observe. The presenter supplies the list adapter and
 * calls back through showProgress and hideProgress.
 */
package app.obvorio.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.obvorio.common.interfaces.Analytics
import app.obvorio.coreui.utils.extentions.disableDrag
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.view.HiveActionButtonView
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.FragmentOrderOversizedBinding
import app.obvorio.featureorder.presentation.activity.HubPickingTaskActivity
import app.obvorio.featureorder.presentation.activity.PickingTaskActivity
import app.obvorio.featureorder.presentation.interfaces.PickingOversizedFragmentView
import app.obvorio.featureorder.presentation.presenter.PickingOversizedFragmentPresenter
import javax.inject.Inject

class PickingOversizedFragment : Fragment(), PickingOversizedFragmentView {

	@Inject
	lateinit var analytics: Analytics

	@Inject
	lateinit var presenter: PickingOversizedFragmentPresenter

	private lateinit var binding: FragmentOrderOversizedBinding

	private lateinit var toolbarViewHolder: HiveToolbarView
	private lateinit var actionBtnViewHolder: HiveActionButtonView

	override fun onAttach(context: Context) {
		// Injection must happen before super.onAttach and before onCreateView uses presenter; if
		// the host is neither activity type, the lateinit fields stay unset and the first
		// presenter access throws.
		if (lifecycleActivity is PickingTaskActivity) {
			(lifecycleActivity as PickingTaskActivity).activityComponent.inject(this)
		} else if (lifecycleActivity is HubPickingTaskActivity) {
			(lifecycleActivity as HubPickingTaskActivity).activityComponent.inject(this)
		}

		super.onAttach(context)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// The presenter is linked before the layout exists, so it must not touch views from
		// linkView.
		presenter.linkView(this)

		binding = FragmentOrderOversizedBinding.inflate(inflater)
		return binding.root
	}

	override fun onDestroyView() {
		// Unlinking before super keeps the presenter from calling into a view that is being torn
		// down.
		presenter.unlinkView()
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// initView must run before observeTask, because showProgress and hideProgress use
		// toolbarViewHolder, which is only set in initView.
		initView()

		when (lifecycleActivity) {
			is PickingTaskActivity -> {
				// The view lifecycle owner, not the fragment itself, ties the observation to this
				// view, so it ends when onDestroyView runs.
				presenter.observeTask(
					(lifecycleActivity as PickingTaskActivity).viewModel,
					viewLifecycleOwner
				)
			}

			is HubPickingTaskActivity -> {
				presenter.observeTask(
					(lifecycleActivity as HubPickingTaskActivity).viewModel,
					viewLifecycleOwner
				)
			}
		}
	}

	override fun showProgress() {
		toolbarViewHolder.setProgress(true)
	}

	override fun hideProgress() {
		toolbarViewHolder.setProgress(false)
	}

	private fun initView() {
		with(binding) {
			toolbarViewHolder = toolbarHeader
			actionBtnViewHolder = bottomButton

			// The close button and the bottom "ready" button both go back through the host
			// activity, so leaving the screen acts the same either way.
			toolbarViewHolder.setCloseBtn(true, 0, {
				lifecycleActivity?.onBackPressed()
			})
			// The background comes from the theme attribute, so it follows the current theme
			// rather than a fixed colour.
			toolbarViewHolder.setBackground(toolbarViewHolder.context.getResIdByAttr(R.attr.backgroundColor))
			toolbarViewHolder.toolbarTitle.text = getString(R.string.picking_task_boxing_oversize_header)

			actionBtnViewHolder.setNextBtn(click = {
				lifecycleActivity?.onBackPressed()
			}, btnNameId = R.string.order_edit_ready)

			val listener =
				VisibilityScrollChangeListener().also {
					it.linkView(appbar, toolbarHeader.toolbarTitle)
					it.setUseAppBarOverScroll(true)
				}
			appbar.disableDrag()

			appbarHeader.setHeaderText(R.string.picking_task_boxing_oversize_header)



			// The presenter owns the adapter, so list contents change only through the presenter.
			with(binding.recyclerView) {
				layoutManager = LinearLayoutManager(context)
				adapter = presenter.fragmentAdapter
			}
		}
	}
	companion object {
		fun create(): PickingOversizedFragment {
			return PickingOversizedFragment()
		}
	}
}
