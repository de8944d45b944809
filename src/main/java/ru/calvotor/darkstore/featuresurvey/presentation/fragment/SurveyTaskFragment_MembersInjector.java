/*
 * Fills the injectable fields of a SurveyTaskFragment from three Providers captured at
 * construction. injectMembers resolves each Provider once per call and writes the adapter, the
 * ViewModelProvider.Factory and the ImageLoader into the fragment, in that order. Each static
 * inject method performs one of those assignments and can be called on its own with a value
 * already in hand. The fields are written directly, so they must stay visible to this package.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.SurveyTaskAdapter;

public final class SurveyTaskFragment_MembersInjector implements MembersInjector<SurveyTaskFragment> {
  private final Provider<SurveyTaskAdapter> surveyAdapterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SurveyTaskFragment_MembersInjector(Provider<SurveyTaskAdapter> surveyAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.surveyAdapterProvider = surveyAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SurveyTaskFragment> create(
      Provider<SurveyTaskAdapter> surveyAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new SurveyTaskFragment_MembersInjector(surveyAdapterProvider, viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(SurveyTaskFragment instance) {
    // Each get() runs at injection time, so whether two fragments share an adapter depends on what
    // this Provider returns per call.
    injectSurveyAdapter(instance, surveyAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectSurveyAdapter(SurveyTaskFragment instance,
      SurveyTaskAdapter surveyAdapter) {
    // A plain field write with no null check, so a null from the Provider is stored as is.
    instance.surveyAdapter = surveyAdapter;
  }

  public static void injectViewModelFactory(SurveyTaskFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(SurveyTaskFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
