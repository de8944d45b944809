package ru.calvotor.darkstore.featureassignment.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureassignment.presentation.adapter.AdminAssignmentListAdapter;

import provider.DateFormatProvider;

/**
 * Builds an AdminAssignmentListPresenter on each get(). It holds providers, not instances, so
 * nothing is resolved until get() runs.
 */
public final class AdminAssignmentListPresenter_Factory implements Factory {
  private final DateFormatProvider getAssignmentAdminCollectionsUseCaseProvider;

  private final DateFormatProvider adapterProvider;

  public AdminAssignmentListPresenter_Factory(
      DateFormatProvider getAssignmentAdminCollectionsUseCaseProvider,
      DateFormatProvider adapterProvider) {
    this.getAssignmentAdminCollectionsUseCaseProvider = getAssignmentAdminCollectionsUseCaseProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public AdminAssignmentListPresenter get() {
    // The use-case provider is passed on unresolved, and only the adapter is fetched here. A
    // binding of another type fails the cast with ClassCastException.
    return newInstance(getAssignmentAdminCollectionsUseCaseProvider,
        (AdminAssignmentListAdapter) adapterProvider.get());
  }

  public static AdminAssignmentListPresenter_Factory create(
      DateFormatProvider getAssignmentAdminCollectionsUseCaseProvider,
      DateFormatProvider adapterProvider) {
    return new AdminAssignmentListPresenter_Factory(getAssignmentAdminCollectionsUseCaseProvider, adapterProvider);
  }

  public static AdminAssignmentListPresenter newInstance(
      DateFormatProvider getAssignmentAdminCollectionsUseCaseProvider, AdminAssignmentListAdapter adapter) {
    return new AdminAssignmentListPresenter(getAssignmentAdminCollectionsUseCaseProvider, adapter);
  }
}
