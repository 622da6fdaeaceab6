/*
 * Adds an Authorization bearer header to outgoing requests, using the id token kept in
 * PreferencesHelper. Before each such request it may refresh the tokens through AuthService, and
 * saves any new pair back to PreferencesHelper. The refresh happens first, and the header is built
 * afterwards from freshly read preferences. PreferencesHelper is the only state shared between the
 * check, the refresh and the header. Logout and refresh calls bypass all of this, so the refresh
 * request made here is not intercepted again.
 */
package com.solvevan.coolncamp.util.okhttp

import android.util.Log
import com.auth0.android.jwt.JWT
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AuthorizationInterceptor : Interceptor, KoinComponent {

    val TAG: String = AuthorizationInterceptor::class.java.simpleName

    val schedulerProvider: SchedulerProvider by inject()
    val service: AuthService by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val idToken = PreferencesHelper.idToken
        // Requests go out untouched when no id token is stored or the URL ends with "auth/out" or
        // "auth/refresh".
        return if (idToken.isEmpty() || isLogoutRequest(chain) || isRefreshRequest(chain)) {
            chain.proceed(original)
        } else {
            // This must run before the request is rebuilt, because the header below reads whatever
            // token the refresh saved.
            refreshTokenIfRequired()
            chain.proceed(
                original.newBuilder()
                    .header("Authorization", "Bearer ${PreferencesHelper.idToken}")
                    .build()
            )
        }
    }

    private fun isLogoutRequest(it: Interceptor.Chain) = it.request().url.toString().endsWith("auth/out")

    private fun isRefreshRequest(it: Interceptor.Chain) = it.request().url.toString().endsWith("auth/refresh")

    /**
     * Synchronized on the interceptor instance, so parallel requests refresh one at a time. A
     * caller that waited re-reads the tokens after the first caller saved them, finds the id token
     * unexpired, and makes no second refresh call.
     */
    @Synchronized
    private fun refreshTokenIfRequired() {
        val refreshToken = PreferencesHelper.refreshToken
        val currentIdToken = PreferencesHelper.idToken
        if (currentIdToken.isEmpty()) return
        val idJwt = JWT(currentIdToken)
        val refreshJwt = JWT(refreshToken)

        // Both checks use a 10-second leeway. If the refresh token has also expired, nothing
        // happens and the request goes out with the stale id token.
        if (idJwt.isExpired(10) && !refreshJwt.isExpired(10)) {
            // Tokens are replaced only after a successful call that returns a body; otherwise the
            // stored tokens are kept.
            val response = service.refresh(AuthService.RefreshCredentials(refreshToken)).execute()
            if (response.isSuccessful) {
                response.body()?.apply {
                    PreferencesHelper.saveTokens(id, refresh)
                }
            } else {
                Log.e(TAG, response.errorBody().toString())
            }
        }
    }
}
