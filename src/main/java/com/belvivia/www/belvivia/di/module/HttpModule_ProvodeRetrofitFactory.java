/*
 * Supplies a Retrofit instance on each get() call: it first resolves the OkHttpClient from its
 * provider, then passes it to HttpModule.provodeRetrofit. A null result is rejected with a
 * NullPointerException.
 */
package com.belvivia.www.belvivia.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvodeRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public HttpModule_ProvodeRetrofitFactory(
      HttpModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provodeRetrofit(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvodeRetrofitFactory create(
      HttpModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new HttpModule_ProvodeRetrofitFactory(module, okHttpClientProvider);
  }

  /**
   * Takes a ready OkHttpClient directly instead of going through the provider, with the same null
   * check as get().
   */
  public static Retrofit proxyProvodeRetrofit(HttpModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provodeRetrofit(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
