/*
 * Declares a single accessor that hands callers an Android Context.
 */
package ru.calvotor.darkstore.app.presentation.di

import android.content.Context

interface ContextProvider {
    fun getAppContext(): Context
}
