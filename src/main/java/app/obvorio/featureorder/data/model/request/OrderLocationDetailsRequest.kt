/*
 * Wraps one LocationDetailsRequest, which resolves from this package without an import.
 */
package app.obvorio.featureorder.data.model.request

data class OrderLocationDetailsRequest(val locationDetails: LocationDetailsRequest)
