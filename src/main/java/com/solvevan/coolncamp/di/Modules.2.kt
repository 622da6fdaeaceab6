package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.BuildConfig
import com.solvevan.coolncamp.util.RawJson
import com.solvevan.coolncamp.util.RawJsonAdapter
import com.solvevan.coolncamp.util.okhttp.AcceptLanguageInterceptor
import com.solvevan.coolncamp.util.okhttp.AuthorizationInterceptor
import com.solvevan.coolncamp.util.okhttp.NoCacheInterceptor
import com.solvevan.coolncamp.util.okhttp.UserAgentInterceptor
import com.solvevan.coolncamp.util.okhttp.XIssuerInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Registers the two helpers as singletons and every screen view model, each built by a definition
 * object that resolves its dependencies from the Koin scope.
 */
val MainModule: Module = module {
    single(definition = AuthHelperDefinition)
    single(definition = CameraHelperDefinition)


    viewModel(definition = SejoursViewModelDefinition)
    viewModel(definition = HotesViewModelDefinition)
    viewModel(definition = MessagesViewModelDefinition)
    viewModel(definition = SejourViewModelDefinition)
    viewModel(definition = HoteViewModelDefinition)
    viewModel(definition = MoteurReservationViewModelDefinition)
    viewModel(definition = GenericListViewModelDefinition)
    viewModel(definition = GenericItemDetailViewModelDefinition)
    viewModel(definition = LocationsEmplacementsViewModelDefinition)
    viewModel(definition = AvisClientsViewModelDefinition)
    viewModel(definition = EtatDesLieuxViewModelDefinition)
}

/**
 * Network graph: one shared OkHttpClient and one Retrofit instance, qualified as "coolncamp", so
 * injection must request it by that name.
 */
val WebModule = module {
    val webJsonUrl = BuildConfig.API_URL


    // Always caches, since useCache is true; the cache sits under the application's cache
    // directory, which the system may clear.
    single<OkHttpClient> { createClient(BuildConfig.USER_AGENT, true, androidApplication().cacheDir.absolutePath) }



    // get() resolves the single OkHttpClient above, so all calls share its interceptors, timeouts
    // and cache.
    single<Retrofit>(named("coolncamp")) { retrofitWS(get(), webJsonUrl) }
}
/**
 * List of all modules
 */
fun appModules(): List<Module> {
    // WebModule is listed before MainModule; Koin resolves lazily, so the order does not affect
    // lookups.
    return listOf(WebModule, MainModule)
}

internal fun createClient(
    userAgent: String,
    useCache: Boolean,
    cacheDir: String
): OkHttpClient {
    // BODY level logs full request and response bodies, including authorization headers, for every
    // call.
    val logger = HttpLoggingInterceptor()
    logger.level = HttpLoggingInterceptor.Level.BODY



    // Application interceptors run in the order they were added; the network interceptor runs only
    // when a request actually reaches the network, not for cache hits.
    val builder = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        // !!! the order matters
        .addInterceptor(logger)
        .addInterceptor(UserAgentInterceptor(userAgent))
        .addInterceptor(XIssuerInterceptor())
        .addInterceptor(AuthorizationInterceptor())
        .addNetworkInterceptor(AcceptLanguageInterceptor())

    if (useCache) {
        // Cache size is 32 * 1024 * 1024 = 33,554,432 bytes.
        val file = File(cacheDir, "HttpCache")
        // 32 Mb
        builder.cache(Cache(file, 32 * 1024 * 1024))
    } else {
        // Added only when caching is off, after the other application interceptors.
        builder.addInterceptor(NoCacheInterceptor())
    }
    return builder.build()
}

/**
 * The base URL must end with "/" or Retrofit.Builder.baseUrl throws.
 */
internal fun retrofitWS(okHttpClient: OkHttpClient, url: String): Retrofit {
    // The RawJson adapter is registered before the reflective Kotlin factory, so fields marked
    // RawJson are handled by it as ByteString; RxJava2 lets service methods return Rx types.
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(
            MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(ByteString::class.java, RawJson::class.java, RawJsonAdapter())
                    .add(KotlinJsonAdapterFactory())
                    .build()
            )
        )
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
