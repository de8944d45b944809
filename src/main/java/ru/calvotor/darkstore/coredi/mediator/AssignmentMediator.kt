/*
 * Declares one action that opens an admin list from a Context.
 */
package ru.calvotor.darkstore.coredi.mediator

import android.content.Context

interface AssignmentMediator{
    fun openAdminList(context: Context)
}
