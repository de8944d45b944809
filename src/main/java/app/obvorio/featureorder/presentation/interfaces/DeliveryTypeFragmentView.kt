/*
 * Empty marker interface; implementing it adds the type but no methods.
 */
package app.obvorio.featureorder.presentation.interfaces

internal interface DeliveryTypeFragmentView
