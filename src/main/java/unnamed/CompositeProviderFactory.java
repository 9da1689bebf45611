/*
 * Builds a ChildAccountManager from five injected providers. Each get() call resolves every
 * provider again and hands the values to newInstance, so the providers' own scoping decides
 * whether instances are shared between managers. create is a static alternative to the constructor
 * that takes the same arguments.
 */
package unnamed;

import javax.inject.Provider;

public final class CompositeProviderFactory implements o31<ChildAccountManager> {
  public final Provider<TimestampSource> timestampSource2Provider;

  public final Provider<TimestampSource> timestampSourceProvider;

  public final Provider<PreferenceStore2> preferenceStore2Provider;

  public final Provider<ApiService> apiServiceProvider;

  public final Provider<String> productVersionProvider;

  /**
   * Both timestamp providers have the same type, so only the argument order keeps them apart;
   * swapping them still compiles.
   */
  public CompositeProviderFactory(Provider<TimestampSource> timestampSource2Provider,
      Provider<TimestampSource> timestampSourceProvider,
      Provider<PreferenceStore2> preferenceStore2Provider, Provider<ApiService> apiServiceProvider,
      Provider<String> productVersionProvider) {
    this.timestampSource2Provider = timestampSource2Provider;
    this.timestampSourceProvider = timestampSourceProvider;
    this.preferenceStore2Provider = preferenceStore2Provider;
    this.apiServiceProvider = apiServiceProvider;
    this.productVersionProvider = productVersionProvider;
  }

  @Override
  public ChildAccountManager get() {
    // The version provider is not resolved here. It is passed to gu0.a, and the resulting ng2 goes
    // to the manager.
    return newInstance(timestampSource2Provider.get(), timestampSourceProvider.get(), preferenceStore2Provider.get(), apiServiceProvider.get(), gu0.a(productVersionProvider));
  }

  public static CompositeProviderFactory create(
      Provider<TimestampSource> timestampSource2Provider,
      Provider<TimestampSource> timestampSourceProvider,
      Provider<PreferenceStore2> preferenceStore2Provider, Provider<ApiService> apiServiceProvider,
      Provider<String> productVersionProvider) {
    return new CompositeProviderFactory(timestampSource2Provider, timestampSourceProvider, preferenceStore2Provider, apiServiceProvider, productVersionProvider);
  }

  public static ChildAccountManager newInstance(TimestampSource timestampSource2,
      TimestampSource timestampSource, Object preferenceStore2, Object apiService,
      ng2<String> productVersion) {
    // preferenceStore2 and apiService arrive as Object and are cast here, so a wrong type fails
    // with ClassCastException when this runs, not when it compiles.
    return new ChildAccountManager(timestampSource2, timestampSource, (PreferenceStore2) preferenceStore2, (ApiService) apiService, productVersion);
  }
}
