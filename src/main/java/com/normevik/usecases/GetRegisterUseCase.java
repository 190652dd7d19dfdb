/*
 * Fetches a remote configuration list from a fixed URL and emits the register URI taken from the
 * first entry's login settings.
 */
package com.normevik.usecases;

import com.normevik.domain.services.ApiService;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GetRegisterUseCase {

    private ApiService apiService;

    public GetRegisterUseCase(ApiService apiService) {
        this.apiService = apiService;
    }

    public Single<String> execute() {
        String url = "https://config.ott-backend.example/configuration.json";
        // The request is subscribed on the IO scheduler; an exception thrown while reading the
        // first entry inside flatMap reaches subscribers as the Single's error.
        return apiService.getCMSConfig(url)
                .subscribeOn(Schedulers.io())
                .flatMap(configs -> Single.just(configs.get(0).getLogin().getRegisterUri()));
    }
}
