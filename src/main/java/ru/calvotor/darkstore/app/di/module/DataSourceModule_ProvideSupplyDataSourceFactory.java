/*
 * Creates the SupplyDataSource by passing a SupplyApi and a ProductRepository to
 * DataSourceModule.provideSupplyDataSource. Each get() fetches both inputs again and calls the
 * module method again.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyApi;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideSupplyDataSourceFactory implements Factory<SupplyDataSource> {
  private final DataSourceModule module;

  private final Provider apiProvider;

  private final Provider productRepositoryProvider;

  public DataSourceModule_ProvideSupplyDataSourceFactory(DataSourceModule module,
      Provider apiProvider, Provider productRepositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public SupplyDataSource get() {
    // The api is fetched before the product repository. Both casts from the raw providers throw
    // ClassCastException if a provider yields another type.
    return provideSupplyDataSource(module, (SupplyApi) apiProvider.get(), (ProductRepository) productRepositoryProvider.get());
  }

  public static DataSourceModule_ProvideSupplyDataSourceFactory create(DataSourceModule module,
      Provider apiProvider, Provider productRepositoryProvider) {
    return new DataSourceModule_ProvideSupplyDataSourceFactory(module, apiProvider, productRepositoryProvider);
  }

  public static SupplyDataSource provideSupplyDataSource(DataSourceModule instance, SupplyApi api,
      ProductRepository productRepository) {
    // Rejects a null from the module with a NullPointerException carrying this message, so callers
    // can rely on a non-null data source.
    return Preconditions.checkNotNull(instance.provideSupplyDataSource(api, productRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
