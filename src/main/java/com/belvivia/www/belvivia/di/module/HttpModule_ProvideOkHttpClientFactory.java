/*
 * Supplies an OkHttpClient to the injection graph by passing the Gson and MyApplication taken from
 * their providers to HttpModule.provideOkHttpClient. The providers are resolved again on each
 * get() call. A null result from the module method is rejected by Preconditions.checkNotNull with
 * a NullPointerException carrying the message below.
 */
package com.belvivia.www.belvivia.di.module;

import com.belvivia.www.belvivia.MyApplication;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<MyApplication> contextProvider;

  public HttpModule_ProvideOkHttpClientFactory(
      HttpModule module, Provider<Gson> gsonProvider, Provider<MyApplication> contextProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(gsonProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvideOkHttpClientFactory create(
      HttpModule module, Provider<Gson> gsonProvider, Provider<MyApplication> contextProvider) {
    return new HttpModule_ProvideOkHttpClientFactory(module, gsonProvider, contextProvider);
  }

  /**
   * Static path for callers that already hold the Gson and application. It skips the providers but
   * keeps the same null check as get().
   */
  public static OkHttpClient proxyProvideOkHttpClient(
      HttpModule instance, Gson gson, MyApplication context) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(gson, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
