/*
 * One PLU code with its prefix; either part may be null.
 */
package ru.calvotor.darkstore.featureproducts.data.model.request

data class ProductPluCodeRequest(val code: String?, val prefix: String?)
