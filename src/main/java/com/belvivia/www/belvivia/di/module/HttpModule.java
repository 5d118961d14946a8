/*
 * Builds the app's single OkHttpClient and Retrofit for AppComponent. The client uses a 15s
 * connect timeout, a 30s read timeout, and an interceptor that adds a token header to every
 * request while the user is logged in. Retrofit targets GLOBAL_BASE_URL, converts bodies with Gson
 * and returns RxJava 2 types, which the Observable signatures in ApiService depend on.
 */
package com.belvivia.www.belvivia.di.module;

import com.belvivia.www.belvivia.MyApplication;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.GlobalParams;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class HttpModule {

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(Gson gson, MyApplication context) {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The login check runs per request, so logging in or out takes effect on the
                    // next call without rebuilding the client.
                    Request request = chain.request();
                    if (GlobalParams.isLogin()) {
                        // header() replaces any existing token header rather than adding a second
                        // one.
                        request = request.newBuilder().header("token", GlobalParams.sToken).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provodeRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(Constant.GLOBAL_BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
