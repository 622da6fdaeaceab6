package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.rx.ApplicationSchedulerProvider
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Two clients, Retrofits and services share one timeout; only the cached chain writes to disk.
 */
val WebModule = module {
    single<ApplicationSchedulerProvider> { ApplicationSchedulerProvider() } bind SchedulerProvider::class
    // Requests through this client never read or write the HTTP cache.
    single(qualifier = named("CLIENT_WITHOUT_CACHE")) {
        OkHttpClient.Builder()
            .connectTimeout(WebModuleConstant.TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(WebModuleConstant.TIMEOUT, TimeUnit.SECONDS)
            .build()
    }
    single(qualifier = named("CLIENT_WITH_CACHE")) {
        OkHttpClient.Builder()
            .cache(Cache(File(getProperty<String>(Property.CACHE_DIR)), WebModuleConstant.CACHE_SIZE))
            .connectTimeout(WebModuleConstant.TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(WebModuleConstant.TIMEOUT, TimeUnit.SECONDS)
            .build()
    }
    single(qualifier = named("RETROFIT_WITHOUT_CACHE")) {
        Retrofit.Builder()
            .baseUrl(getProperty<String>(WebModuleConstant.SERVER_URL))
            .client(get(named("CLIENT_WITHOUT_CACHE")))
            .build()
    }
    single(qualifier = named("RETROFIT_WITH_CACHE")) {
        Retrofit.Builder()
            .baseUrl(getProperty<String>(WebModuleConstant.SERVER_URL))
            .client(get(named("CLIENT_WITH_CACHE")))
            .build()
    }
    // Pick the qualifier by need: both services expose the same CoolnCampService interface.
    single(qualifier = named("CNC_SERVICE_WITHOUT_CACHE")) {
        get<Retrofit>(named("RETROFIT_WITHOUT_CACHE")).create(CoolnCampService::class.java)
    }
    single(qualifier = named("CNC_SERVICE_WITH_CACHE")) {
        get<Retrofit>(named("RETROFIT_WITH_CACHE")).create(CoolnCampService::class.java)
    }
    // AuthService is a single, so all injections share one instance.
    single { AuthService() }
}
