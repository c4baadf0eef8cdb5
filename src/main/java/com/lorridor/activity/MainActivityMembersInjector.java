/*
 * Dagger members injector for MainActivity's gson field. injectMembers pulls a Gson from the
 * provider on each call, and injectGson assigns a caller-supplied Gson directly.
 */
package com.lorridor.activity;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<Gson> gsonProvider;

    public MainActivityMembersInjector(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<Gson> gsonProvider) {
        return new MainActivityMembersInjector(gsonProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        instance.gson =  gsonProvider.get();
    }

    public static void injectGson(MainActivity instance, Gson gson) {
        instance.gson = gson;
    }
}
