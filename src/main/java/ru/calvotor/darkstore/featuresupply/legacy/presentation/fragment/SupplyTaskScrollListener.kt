/*
 * A RecyclerView scroll listener that overrides no callbacks, so the base class's empty defaults
 * handle every scroll event.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment

import androidx.recyclerview.widget.RecyclerView

class SupplyTaskScrollListener : RecyclerView.OnScrollListener()
