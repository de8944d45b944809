/*
 * Single-method callback contract; implementers react when onUpdateRequired is invoked.
 */
package ru.calvotor.darkstore.common.interfaces.update

interface IUpdateRequiredListener {
    fun onUpdateRequired()
}
