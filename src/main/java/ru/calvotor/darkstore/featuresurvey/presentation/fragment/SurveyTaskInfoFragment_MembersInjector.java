/*
 * Fills a SurveyTaskInfoFragment's infoAdapter and viewModelFactory fields from two Providers held
 * since construction. injectMembers calls get() on each Provider once and assigns the results,
 * adapter first. Each static inject method performs one of those assignments, so callers can set a
 * field without going through a Provider.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calvotor.darkstore.featuresurvey.presentation.adapter.SurveyTaskInfoAdapter;

public final class SurveyTaskInfoFragment_MembersInjector implements MembersInjector<SurveyTaskInfoFragment> {
  private final Provider<SurveyTaskInfoAdapter> infoAdapterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SurveyTaskInfoFragment_MembersInjector(
      Provider<SurveyTaskInfoAdapter> infoAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.infoAdapterProvider = infoAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SurveyTaskInfoFragment> create(
      Provider<SurveyTaskInfoAdapter> infoAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // A new injector object is made on every call; nothing is cached here.
    return new SurveyTaskInfoFragment_MembersInjector(infoAdapterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SurveyTaskInfoFragment instance) {
    injectInfoAdapter(instance, infoAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectInfoAdapter(SurveyTaskInfoFragment instance,
      SurveyTaskInfoAdapter infoAdapter) {
    // Direct field write: the fragment's infoAdapter field must be reachable from this package for
    // this assignment to compile.
    instance.infoAdapter = infoAdapter;
  }

  public static void injectViewModelFactory(SurveyTaskInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
