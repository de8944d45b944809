/*
 * Supplies a UserDataSource that AppModule builds from a UserApi, DateUtils and an
 * AccountDtoMapper. get() reads the three providers in that order, casts each value and passes
 * them to the static provideUserSource. That method calls the module and throws
 * NullPointerException if the module returns null. The factory keeps no data source between calls.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.app.data.UserApi;
import ru.calvotor.darkstore.app.data.adapter.AccountDtoMapper;
import ru.calvotor.darkstore.common.data.UserDataSource;
import ru.calvotor.darkstore.common.utils.DateUtils;

import javax.inject.Provider;

public final class AppModule_ProvideUserSourceFactory implements Factory {
  private final AppModule module;

  private final Provider apiProvider;

  private final Provider dateUtilsProvider;

  /**
   * Its value is cast to AccountDtoMapper in get() and reaches the module as its third argument.
   */
  private final Provider accountDtoAdapterProvider;

  public AppModule_ProvideUserSourceFactory(AppModule module, Provider apiProvider,
      Provider dateUtilsProvider, Provider accountDtoAdapterProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.accountDtoAdapterProvider = accountDtoAdapterProvider;
  }

  @Override
  public UserDataSource get() {
    // Swapping two providers at construction still compiles, because all of them are raw Provider,
    // but then fails here with ClassCastException.
    return provideUserSource(module, (UserApi) apiProvider.get(), (DateUtils) dateUtilsProvider.get(), (AccountDtoMapper) accountDtoAdapterProvider.get());
  }

  public static AppModule_ProvideUserSourceFactory create(AppModule module,
      Provider apiProvider, Provider dateUtilsProvider,
      Provider accountDtoAdapterProvider) {
    return new AppModule_ProvideUserSourceFactory(module, apiProvider, dateUtilsProvider, accountDtoAdapterProvider);
  }

  public static UserDataSource provideUserSource(AppModule module, UserApi api, DateUtils dateUtils,
      AccountDtoMapper accountDtoAdapter) {
    return Preconditions.checkNotNull(module.provideUserSource(api, dateUtils, accountDtoAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
