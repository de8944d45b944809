/*
 * Shows the packing step of a picking task as a Compose screen inside a fragment. In onAttach the
 * hosting activity's component injects the view model factory, and both view models are built from
 * it: one shared with the activity, one owned by this fragment. The route collects the fragment
 * view model's UI state, passes it the shared view model and the view lifecycle owner through
 * init, and redraws the screen from each state value. Closing the informer calls
 * changeInformerVisibility on the fragment view model, and packingInformerVisibility in the state
 * decides whether the informer is shown.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.Divider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.calvotor.darkstore.coreui.compose.OneTimeLaunchedEffect
import ru.calvotor.darkstore.coreui.compose.component.DSHeader
import ru.calvotor.darkstore.coreui.compose.component.DSInformer
import ru.calvotor.darkstore.coreui.compose.component.DSParcel
import ru.calvotor.darkstore.coreui.compose.component.DSStorageSubHeader
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.coreui.models.Informer
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingPackingViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel

class PickingPackingFragment : Fragment() {

    companion object {
        fun create(): PickingPackingFragment {
            return PickingPackingFragment()
        }
    }

    /**
     * Must be set before either view model is first read. It is only injected when the host is a
     * PickingTaskActivity; under any other host the lateinit stays unset and the first access to a
     * view model fails.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so every fragment of the same PickingTaskActivity gets the same
     * instance. pickingPackingViewModel below lives only as long as this fragment.
     */
    internal val viewModel: PickingTaskViewModel by activityViewModels { viewModelFactory }
    private val pickingPackingViewModel:
        PickingPackingViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory is in place before any later
        // lifecycle step can create a view model.
        if (activity is PickingTaskActivity) {
            (activity as PickingTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            DSTheme {
                PickingPackingRoute(viewModel, pickingPackingViewModel)
            }
        }
    }

    @Composable
    private fun PickingPackingRoute(
        viewModel: PickingTaskViewModel,
        pickingPackingViewModel: PickingPackingViewModel,
    ) {
        // The flow is collected only while the lifecycle is at least started, and reading
        // state.value here recomposes the screen on each new state.
        val state = pickingPackingViewModel.observeUIState().collectAsStateWithLifecycle()
        OneTimeLaunchedEffect {
            // Passes the view lifecycle owner, not the fragment itself, so anything it observes is
            // tied to the lifetime of the Compose view.
            pickingPackingViewModel.init(viewModel, viewLifecycleOwner)
        }
        PickingPackingScreen(state.value)
    }

    @Composable
    private fun PickingPackingScreen(state: PickingPackingViewModel.PickingPackingState) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DSTheme.colors.background)
                .padding(start = 16.dp, top = 50.dp, end = 16.dp)
                // Swallows taps on the background without a ripple
                .composed {
                    // Kept in a plain local var that the onClick lambda captures. Taps at 1000 ms
                    // and 1200 ms are 200 ms apart, under 300, so the second is ignored. A tap at
                    // 1400 ms is still measured from 1000 ms, giving 400, so it is accepted.
                    var lastClickTime = remember { 0L }
                    clickable(
                        onClick = {
                            val clickTime = System.currentTimeMillis()
                            if (clickTime - lastClickTime < 300) {
                                // Returns before updating lastClickTime, so the 300 ms window
                                // always counts from the last accepted tap, not the last ignored
                                // one.
                                return@clickable
                            }
                            lastClickTime = clickTime
                        },
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                    )
                },
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DSHeader(
                    id = R.string.picking_packing_header,
                )
                // The informer animates in and out whenever packingInformerVisibility changes. The
                // close button only asks the view model to flip it.
                AnimatedVisibility(visible = state.packingInformerVisibility) {
                    DSInformer(
                        modifier = Modifier.background(DSTheme.colors.backgroundShadow),
                        informer = Informer.InfoCloseInformer(
                            text = stringResource(R.string.picking_packing_informer_text),
                            closeCallback = {
                                pickingPackingViewModel.changeInformerVisibility()
                            }
                        )
                    )
                }
                Spacer(Modifier.height(24.dp))
                DSStorageSubHeader(
                    subHeaderText = stringResource(R.string.picking_packing_order_number)
                )
                Divider(
                    thickness = 1.dp,
                    color = DSTheme.colors.text_4
                )
                // Enabled only until the parcel is scanned: isEnabled is the negation of
                // isScanned, so a scanned parcel is drawn disabled with its number and counter
                // taken from the state.
                DSParcel(
                    modifier = Modifier,
                    parcelText = state.packingNumber,
                    counter = state.counter,
                    isEnabled = !state.isScanned
                )
            }
        }
    }
}
