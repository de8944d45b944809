/*
 * Wraps LaunchedEffect with fixed keys. The first wrapper runs its block once while the call stays
 * in composition, and the second restarts the block whenever the local Context changes.
 */
package ru.calvotor.darkstore.coreui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope

@Composable
fun OneTimeLaunchedEffect(block: suspend CoroutineScope.() -> Unit) =
    LaunchedEffect(Unit, block)

@Composable
fun ContextLaunchedEffect(block: suspend CoroutineScope.() -> Unit) =
    LaunchedEffect(LocalContext.current, block)
