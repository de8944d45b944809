/*
 * Supplies AdminAssignmentPresenter objects through Dagger's Factory interface. It holds an
 * analytics provider and an adapter provider and resolves both only when get() runs. create builds
 * the factory, and newInstance builds the presenter from ready values.
 */
package ru.calvotor.darkstore.featureassignment.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureassignment.presentation.adapter.AdminAssignmentAdapter;

import javax.inject.Provider;

public final class AdminAssignmentPresenter_Factory implements Factory {
  private final Provider analyticsProvider;

  private final Provider fragmentAdapterProvider;

  public AdminAssignmentPresenter_Factory(Provider analyticsProvider,
      Provider fragmentAdapterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public AdminAssignmentPresenter get() {
    // Both providers are called on every get(), and each get() constructs a new presenter. The
    // casts throw ClassCastException if a provider returns an object of another type.
    return newInstance((Analytics) analyticsProvider.get(),
        (AdminAssignmentAdapter) fragmentAdapterProvider.get());
  }

  public static AdminAssignmentPresenter_Factory create(Provider analyticsProvider,
      Provider fragmentAdapterProvider) {
    return new AdminAssignmentPresenter_Factory(analyticsProvider, fragmentAdapterProvider);
  }

  public static AdminAssignmentPresenter newInstance(Analytics analytics,
      AdminAssignmentAdapter fragmentAdapter) {
    return new AdminAssignmentPresenter(analytics, fragmentAdapter);
  }
}
