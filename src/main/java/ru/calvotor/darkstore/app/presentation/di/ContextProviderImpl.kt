/*
 * Implements ContextProvider by returning the Context given to its constructor.
 */
package ru.calvotor.darkstore.app.presentation.di

import android.content.Context

class ContextProviderImpl(val context: Context) : ContextProvider {
    override fun getAppContext(): Context = context
}
