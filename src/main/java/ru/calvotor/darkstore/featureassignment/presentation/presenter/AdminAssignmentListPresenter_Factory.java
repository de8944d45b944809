/*
 * Builds AdminAssignmentListPresenter instances for Dagger's Factory contract. The constructor
 * stores two providers. get() resolves the adapter provider into a concrete
 * AdminAssignmentListAdapter but passes the use-case provider on unresolved. The static create and
 * newInstance methods let callers build the factory or the presenter directly.
 */
package ru.calvotor.darkstore.featureassignment.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureassignment.presentation.adapter.AdminAssignmentListAdapter;

import javax.inject.Provider;

public final class AdminAssignmentListPresenter_Factory implements Factory {
  private final Provider getAssignmentAdminCollectionsUseCaseProvider;

  private final Provider adapterProvider;

  public AdminAssignmentListPresenter_Factory(
      Provider getAssignmentAdminCollectionsUseCaseProvider,
      Provider adapterProvider) {
    this.getAssignmentAdminCollectionsUseCaseProvider = getAssignmentAdminCollectionsUseCaseProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public AdminAssignmentListPresenter get() {
    // Only the adapter is fetched here. The use-case Provider itself goes to the presenter, so the
    // presenter decides when to call it. The cast throws ClassCastException if the adapter
    // provider yields another type.
    return newInstance(getAssignmentAdminCollectionsUseCaseProvider,
        (AdminAssignmentListAdapter) adapterProvider.get());
  }

  public static AdminAssignmentListPresenter_Factory create(
      Provider getAssignmentAdminCollectionsUseCaseProvider,
      Provider adapterProvider) {
    return new AdminAssignmentListPresenter_Factory(getAssignmentAdminCollectionsUseCaseProvider, adapterProvider);
  }

  public static AdminAssignmentListPresenter newInstance(
      Provider getAssignmentAdminCollectionsUseCaseProvider, AdminAssignmentListAdapter adapter) {
    return new AdminAssignmentListPresenter(getAssignmentAdminCollectionsUseCaseProvider, adapter);
  }
}
