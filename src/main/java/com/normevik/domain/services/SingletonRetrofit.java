/*
 * Keeps one process-wide ApiService, built once against a fixed base URL with cookie support
 * enabled, and hands it out through a synchronized lazy accessor.
 */
package com.normevik.domain.services;

import android.content.Context;

public class SingletonRetrofit {

    private static SingletonRetrofit instance;
    private ApiService apiService;

    //constructor
    private SingletonRetrofit(Context context){
        this.apiService = ApiClient.Builder("https://api.ott-backend.example/", context)
                .withCookies()
                .build();
    }

    public static synchronized SingletonRetrofit getInstance(Context context) {
        // Only the first caller's context builds the client; contexts passed on later calls are
        // ignored.
        if (instance == null)
            instance = new SingletonRetrofit(context);
        return instance;
    }

    public ApiService getApiservice() {
        return this.apiService;
    }

}
