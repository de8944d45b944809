package ru.calvotor.darkstore.featureorder.domain.worker;


import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostDeliveryCourierOutUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing CourierOutNotifyWorker; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class CourierOutNotifyWorker_MembersInjector implements MembersInjector<CourierOutNotifyWorker> {
  private final Provider<PostDeliveryCourierOutUseCase> postCourierOutUseCaseProviderProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  public CourierOutNotifyWorker_MembersInjector(Provider<PostDeliveryCourierOutUseCase> postCourierOutUseCaseProviderProvider,
      Provider<PreferencesStorage> preferencesProvider) {
    this.postCourierOutUseCaseProviderProvider = postCourierOutUseCaseProviderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CourierOutNotifyWorker> create(Provider<PostDeliveryCourierOutUseCase> postCourierOutUseCaseProviderProvider,
      Provider<PreferencesStorage> preferencesProvider) {
    return new CourierOutNotifyWorker_MembersInjector(postCourierOutUseCaseProviderProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(CourierOutNotifyWorker instance) {
    injectPostCourierOutUseCaseProvider(instance, postCourierOutUseCaseProviderProvider);
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPostCourierOutUseCaseProvider(CourierOutNotifyWorker instance, Provider<PostDeliveryCourierOutUseCase> postCourierOutUseCaseProvider) {
    instance.postCourierOutUseCaseProvider = postCourierOutUseCaseProvider;
  }

  public static void injectPreferences(CourierOutNotifyWorker instance, PreferencesStorage preferences) {
    instance.preferences = preferences;
  }
}
