/*
 * Starts Koin when the Application is created and declares the object graph that the screens
 * inject. One Retrofit, built from the application context, backs one proxy per API interface. The
 * data source, use cases and view models are built from these by type through get(). Singles are
 * made once, on first request, and then shared. Factories build a new use case for each injection,
 * and viewModel entries give each owning screen its own instance. The instance field is null until
 * onCreate runs.
 */
package com.normevik

import android.app.Application
import com.normevik.common.analytics.DefaultAnalytics
import com.normevik.domain.services.SingletonRetrofit
import com.normevik.platform.PreferenceService
import com.normevik.remote.ApiFactory
import com.normevik.repository.datasources.remote.LoginRemoteDataSource
import com.normevik.repository.datasources.remote.LoginRemoteDataSourceImpl
import com.normevik.repository.datasources.remote.retrofit.BookmarkApi
import com.normevik.repository.datasources.remote.retrofit.ChannelsApi
import com.normevik.repository.datasources.remote.retrofit.ConfigurationApi
import com.normevik.repository.datasources.remote.retrofit.DevicesApi
import com.normevik.repository.datasources.remote.retrofit.LoginApi
import com.normevik.repository.datasources.remote.retrofit.LogoutApi
import com.normevik.repository.datasources.remote.retrofit.MenuApi
import com.normevik.repository.datasources.remote.retrofit.RecordingsApi
import com.normevik.repository.datasources.remote.retrofit.SearchApi
import com.normevik.repository.datasources.remote.retrofit.SettingsApi
import com.normevik.repository.datasources.remote.retrofit.VodApi
import com.normevik.usecases.DoLoginUseCase
import com.normevik.usecases.DoLogoutUseCase
import com.normevik.usecases.GetConfigurationUseCase
import com.normevik.usecases.GetLiveInfoUseCase
import com.normevik.usecases.GetParentalRatingUseCase
import com.normevik.usecases.GetRegisterUseCase
import com.normevik.usecases.GetSettingsListIdUseCase
import com.normevik.usecases.PostDevicesBranUseCase
import com.normevik.usecases.ResetCacheUseCase
import com.normevik.usecases.SetParentalRatingUseCase
import com.normevik.viewmodels.ChooseProductActivityViewModel
import com.normevik.viewmodels.LoginActivityViewModel
import com.normevik.viewmodels.RemoveDevicesActivityViewModel
import com.normevik.viewmodels.SplashActivityViewModel
import com.normevik.viewmodels.VideoActivityViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import retrofit2.Retrofit

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Kept so that code without a Context can reach the application through App.get(); it is
        // set before Koin starts.
        instance = this
        startKoin {
            // Every androidContext() call in appModule resolves to this application; without this
            // line those definitions fail when they are resolved.
            androidContext(this@App)
            modules(appModule)
        }
    }

    companion object {
        private var instance: App? = null

        @JvmStatic
        fun get(): App? = instance
    }
}

/**
 * The reified T lets each definition below name its API type once; Retrofit's create returns a
 * proxy that implements that interface.
 */
private inline fun <reified T> Retrofit.api(): T = create(T::class.java)

val appModule = module {
    single { PreferenceService(androidContext()) }
    single { DefaultAnalytics() }
    // The only Retrofit in the graph: each get<Retrofit>() below reuses it, so all of the API
    // proxies share its base URL and client.
    single { ApiFactory.createRetrofit(androidContext()) }
    single { get<Retrofit>().api<BookmarkApi>() }
    single { get<Retrofit>().api<ChannelsApi>() }
    single { get<Retrofit>().api<ConfigurationApi>() }
    single { get<Retrofit>().api<DevicesApi>() }
    single { get<Retrofit>().api<LoginApi>() }
    single { get<Retrofit>().api<LogoutApi>() }
    single { get<Retrofit>().api<MenuApi>() }
    single { get<Retrofit>().api<SearchApi>() }
    single { get<Retrofit>().api<SettingsApi>() }
    single { get<Retrofit>().api<VodApi>() }
    single { get<Retrofit>().api<RecordingsApi>() }
    // Registered under the type of apiservice, which comes from SingletonRetrofit and not from the
    // Retrofit single above.
    single { SingletonRetrofit.getInstance(androidContext()).apiservice }
    // Bound to the interface, so a request for LoginRemoteDataSource yields this implementation;
    // its three arguments are resolved by parameter type.
    single<LoginRemoteDataSource> { LoginRemoteDataSourceImpl(get(), get(), get()) }
    // With factory, each injection point gets a new use case instead of a shared one.
    factory { DoLoginUseCase(get(), get()) }
    factory { PostDevicesBranUseCase(get()) }
    factory { GetSettingsListIdUseCase(get(), get()) }
    factory { GetConfigurationUseCase(get(), get(), androidContext()) }
    factory { ResetCacheUseCase(get()) }
    factory { GetParentalRatingUseCase(get()) }
    factory { SetParentalRatingUseCase(get()) }
    factory { GetLiveInfoUseCase(get(), get()) }
    factory { GetRegisterUseCase(get()) }
    // Unlike the other use cases, this one is a single, so every holder shares one
    // DoLogoutUseCase.
    single { DoLogoutUseCase(get(), get()) }
    // Each viewModel entry gives its activity one instance, which survives configuration changes.
    viewModel { SplashActivityViewModel(get(), get(), get(), get(), get()) }
    viewModel { LoginActivityViewModel(get(), get(), get(), get()) }
    viewModel { ChooseProductActivityViewModel(get()) }
    viewModel { RemoveDevicesActivityViewModel(get(), get()) }
    viewModel { VideoActivityViewModel(get(), get(), get()) }
}
