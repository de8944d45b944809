/*
 * Creates AdminAssignmentPresenter objects by resolving an Analytics provider and an
 * AdminAssignmentAdapter provider on each get() call and passing both results to the presenter's
 * constructor. No instance is kept, so two calls yield two presenters, which share an adapter only
 * if the adapter provider itself returns the same object.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.presenter;

import app.obvorio.common.interfaces.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_assignment.presentation.adapter.AdminAssignmentAdapter;

public final class AdminAssignmentPresenter_Factory implements Factory<AdminAssignmentPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdminAssignmentAdapter> fragmentAdapterProvider;

  public AdminAssignmentPresenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<AdminAssignmentAdapter> fragmentAdapterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public AdminAssignmentPresenter get() {
    return new AdminAssignmentPresenter(analyticsProvider.get(), fragmentAdapterProvider.get());
  }

  /**
   * Same as the constructor; the providers stay unresolved until get() is called.
   */
  public static Factory<AdminAssignmentPresenter> create(Provider<Analytics> analyticsProvider,
      Provider<AdminAssignmentAdapter> fragmentAdapterProvider) {
    return new AdminAssignmentPresenter_Factory(analyticsProvider, fragmentAdapterProvider);
  }
}
