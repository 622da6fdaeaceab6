package com.solvevan.coolncamp.services

import com.solvevan.coolncamp.data.LoginContext
import com.squareup.moshi.Json

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Retrofit description of the authentication API. Log in, account creation and refresh answer a
 * LoginContext holding the id and refresh tokens. The logout path must keep ending with "auth/out":
 * AuthorizationInterceptor recognises it by that suffix and leaves its Authorization header alone.
 */
interface AuthService {

    /**
     * headers carries "Authorization: Bearer <refresh token>".
     */
    @POST("auth/out")
    fun logout(@HeaderMap headers: Map<String, String?>): Completable

    /**
     * Checked before log in; a false status comes with the incident message.
     */
    @GET("auth/status")
    fun serviceLoginStatus(): Single<ServiceStatus>

    /**
     * Answers the LoginContext that later calls and refresh rely on.
     */
    @POST("auth/login")
    fun connexion(@Body payload: LoginCredentials): Single<LoginContext>

    /**
     * A plain Call, so AuthorizationInterceptor can execute it synchronously.
     */
    @POST("auth/refresh")
    fun refresh(@Body payload: RefreshCredentials): Call<LoginContext>

    @POST("auth/register")
    fun createAccount(@Body payload: CreateCredentials): Single<LoginContext>

    /**
     * Only acknowledges; no token comes back.
     */
    @POST("auth/forgot-password")
    fun forgotPassword(@Body payload: ForgotCredentials): Completable

    /**
     * Needs the current password as well as the new one.
     */
    @PUT("auth/update-password")
    fun updatePassword(@Body payload: UpdateCredentials): Completable

    /**
     * status false means log in is unavailable; messageIncident then explains why.
     */
    data class ServiceStatus(
        val status: Boolean,
        @Json(name = "message_incident") val messageIncident: String?
    )

    data class LoginCredentials(
        val identifier: String,
        val password: String,
        val issuer: String,
        @Json(name = "anonymous_id") val anonymousId: String?,
        @Json(name = "resend_email") val resendEmail: Boolean
    )

    /**
     * Serialised as {"refresh_token": …}; the value is the refresh token from LoginContext.
     */
    data class RefreshCredentials(@Json(name = "refresh_token") val refreshToken: String)

    /**
     * formId is the app issuer; the anonymous account uses "anonymous" for displayName and art.
     */
    data class CreateCredentials(
        val email: String,
        val password: String,
        @Json(name = "display_name") val displayName: String,
        val art: String,
        @Json(name = "form_id") val formId: String
    )

    data class ForgotCredentials(
        val email: String,
        val issuer: String
    )

    /**
     * Sent under the snake_case names "old_password" and "new_password".
     */
    data class UpdateCredentials(
        @Json(name = "old_password") val oldPassword: String,
        @Json(name = "new_password") val newPassword: String
    )
}
