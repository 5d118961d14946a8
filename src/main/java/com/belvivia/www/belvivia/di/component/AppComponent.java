/*
 * Application-wide Dagger singleton graph built from AppModule and HttpModule. It exposes the
 * shared Gson and Retrofit that BaseModel pulls through MyApplication.
 */
package com.belvivia.www.belvivia.di.component;

import com.belvivia.www.belvivia.di.module.AppModule;
import com.belvivia.www.belvivia.di.module.HttpModule;
import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Component;
import retrofit2.Retrofit;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    Gson getGson();

    Retrofit getRetrofit();
}
