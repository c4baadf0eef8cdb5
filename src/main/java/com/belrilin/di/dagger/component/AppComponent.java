/*
 * Declares the application-wide Dagger component whose provision methods expose the app object,
 * Context, executors, Gson and Retrofit from AppModule; for dependent components such as
 * ActivityComponent, these getters are the only bindings they can see.
 */
package com.belrilin.di.dagger.component;

import android.content.Context;

import com.google.gson.Gson;
import com.belrilin.di.dagger.repository.AppModule;
import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    XsjApp getXsjApp();

    void inject(BaseActivity baseActivity);

    Context getContext();

    ThreadExecutor getThreadExecutor();

    PostExecutionThread getPostExecutionThread();

    Gson getGson();

    Retrofit.Builder getRetrofitBuilder();

    Retrofit getRetrofit();

}
