/*
 * Dagger module with a no-argument constructor that contributes no bindings.
 */
package app.obvorio.featureorder.di.module

import dagger.Module

@Module
class DeliveryListActivityModule() {
}
