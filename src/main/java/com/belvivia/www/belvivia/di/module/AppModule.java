/*
 * Dagger module that supplies the application passed to its constructor and a single Gson, both
 * singletons within AppComponent.
 */
package com.belvivia.www.belvivia.di.module;

import com.belvivia.www.belvivia.MyApplication;
import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private final MyApplication mApplication;

    /**
     * Because the constructor takes an argument, Dagger cannot create this module itself; an
     * instance must be handed to the component builder.
     */
    public AppModule(MyApplication application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    MyApplication provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }
}
