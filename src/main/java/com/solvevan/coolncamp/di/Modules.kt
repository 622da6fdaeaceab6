/*
 * Registers the app's dependency graph with Koin: WebModule holds the networking singletons and
 * MainModule holds the helpers and screen view models. appModules hands both modules to Koin at
 * startup. createClient builds an OkHttp client with fixed timeouts, header interceptors, and
 * either a disk cache or a no-cache interceptor. retrofitWS wraps a client in Retrofit with a
 * Moshi converter and an RxJava2 call adapter.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.util.RawJson
import com.solvevan.coolncamp.util.RawJsonAdapter
import com.solvevan.coolncamp.util.camera.AbstractCameraHelper
import com.solvevan.coolncamp.util.okhttp.AcceptLanguageInterceptor
import com.solvevan.coolncamp.util.okhttp.AuthorizationInterceptor
import com.solvevan.coolncamp.util.okhttp.NoCacheInterceptor
import com.solvevan.coolncamp.util.okhttp.UserAgentInterceptor
import com.solvevan.coolncamp.util.okhttp.XIssuerInterceptor
import com.solvevan.coolncamp.util.rx.ApplicationSchedulerProvider
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.views.detail_sejour.reservation.TypeSejourViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Cached and uncached variants of the client, Retrofit and service are kept apart only by their
 * named qualifiers, so a consumer gets the variant it wants by passing the matching
 * named(CacheClassifier...) qualifier.
 */
val WebModule = module {
    // The bind makes this one singleton answer requests for both ApplicationSchedulerProvider and
    // SchedulerProvider.
    single<ApplicationSchedulerProvider>(definition = ApplicationSchedulerProviderDefinition) bind SchedulerProvider::class
    single(qualifier = named(CacheClassifier.CLIENT_WITHOUT_CACHE), definition = OkHttpClientWithoutCacheDefinition)
    single(qualifier = named(CacheClassifier.CLIENT_WITH_CACHE), definition = OkHttpClientWithCacheDefinition)
    single(qualifier = named(CacheClassifier.RETROFIT_WITHOUT_CACHE), definition = RetrofitWithoutCacheDefinition)
    single(qualifier = named(CacheClassifier.RETROFIT_WITH_CACHE), definition = RetrofitWithCacheDefinition)
    single(qualifier = named(CacheClassifier.CNC_SERVICE_WITHOUT_CACHE), definition = CoolnCampServiceWithoutCacheDefinition)
    single(qualifier = named(CacheClassifier.CNC_SERVICE_WITH_CACHE), definition = CoolnCampServiceWithCacheDefinition)
    single(definition = AuthServiceDefinition)
    single(definition = AuthRepositoryDefinition)
    single(definition = CoolnCampRepositoryDefinition)
}

val MainModule: Module = module {
    single(definition = AuthHelperDefinition)
    // The bind lets callers that ask for AbstractCameraHelper receive this same singleton.
    single(definition = CameraHelperDefinition) bind AbstractCameraHelper::class

    // The viewModel entries are created through Android's ViewModel machinery, so each instance
    // lives as long as its owning ViewModelStore, not for the whole app.
    viewModel(definition = HomeViewModelDefinition)
    viewModel(definition = LoginViewModelDefinition)
    viewModel(definition = ForgotPasswordViewModelDefinition)
    viewModel(definition = CreateAccountViewModelDefinition)
    viewModel(definition = UpdatePasswordViewModelDefinition)
    viewModel(definition = ProfilViewModelDefinition)
    viewModel(definition = SejoursViewModelDefinition)
    viewModel(definition = HotesViewModelDefinition)

    viewModel(definition = MessagesViewModelDefinition)
    viewModel(definition = HoteViewModelDefinition)
    viewModel(definition = CanauxNotificationViewModelDefinition)
    viewModel(definition = LocationsEmplacementsViewModelDefinition)
    viewModel(definition = MoteurReservationViewModelDefinition)
    viewModel(definition = StatsViewModelDefinition)
    viewModel(definition = GenericListViewModelDefinition)
    viewModel(definition = GenericItemDetailViewModelDefinition)
    viewModel(definition = AvisClientsViewModelDefinition)
    viewModel(definition = ConfortViewModelDefinition)
    viewModel(definition = HeureArriveeViewModelDefinition)
    viewModel(definition = EtatDesLieuxViewModelDefinition)
    viewModel(definition = BagagesViewModelDefinition)
    viewModel(definition = InviterSejournantViewModelDefinition)
    viewModel(definition = SejourViewModelDefinition)
    viewModel(definition = SignalerPbViewModelDefinition)
    viewModel(definition = ActivitesViewModelDefinition)
    viewModel(definition = ActivitesFilterViewModelDefinition)
    viewModel(definition = CheckoutViewModelDefinition)
    viewModel(definition = ActiviteDetailViewModelDefinition)
    viewModel(definition = ActiviteParticipantsViewModelDefinition)
    viewModel(definition = HomeSejourViewModelDefinition)
    // This entry is built inline; both arguments are resolved through get() by their parameter
    // types against the definitions in these modules.
    viewModel { TypeSejourViewModel(repository = get(), schedulerProvider = get()) }
}

/**
 * List of all modules
 */
fun appModules(): List<Module> {
    // Koin resolves definitions lazily, so MainModule entries can depend on WebModule singletons
    // whatever the list order.
    return listOf(WebModule, MainModule)
}

/**
 * When useCache is false, cacheDir is ignored and NoCacheInterceptor is added to the chain instead
 * of a cache.
 */
internal fun createClient(
    userAgent: String,
    useCache: Boolean,
    cacheDir: String
): OkHttpClient {
    // NONE level keeps request and response lines, headers and bodies out of the device log.
    val logger = HttpLoggingInterceptor()
    logger.level = HttpLoggingInterceptor.Level.NONE



    // Application interceptors see the request in the order they are added, and each can modify it
    // before passing it on. The network interceptor runs only when a request actually goes to the
    // network, so it is skipped for responses served from the cache.
    val builder = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        // !!! the order matters
        .addInterceptor(logger)
        .addInterceptor(UserAgentInterceptor(userAgent))
        .addInterceptor(XIssuerInterceptor())
        .addInterceptor(AuthorizationInterceptor())
        .addNetworkInterceptor(AcceptLanguageInterceptor())

    // The cache holds 32 * 1024 * 1024 = 33,554,432 bytes, stored in a HttpCache subfolder of
    // cacheDir.
    if (useCache) {
        val file = File(cacheDir, "HttpCache")
        // 32 Mb
        builder.cache(Cache(file, 32 * 1024 * 1024))
    } else {
        // Being added last, this interceptor runs after the authorization interceptor among the
        // application interceptors.
        builder.addInterceptor(NoCacheInterceptor())
    }
    return builder.build()
}

/**
 * Retrofit rejects a base URL whose path does not end in "/". Moshi checks its adapters in the
 * order they were added, so the RawJsonAdapter (ByteString fields annotated RawJson) takes
 * priority over the reflective Kotlin factory.
 */
internal fun retrofitWS(okHttpClient: OkHttpClient, url: String): Retrofit {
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
