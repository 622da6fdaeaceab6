/*
 * Implements AuthService by handing each call straight to the wrapped service and returning its
 * result unchanged, with no caching, retries or error mapping. Most calls return Rx Single or
 * Completable results, while refresh returns a Retrofit Call.
 */
package com.solvevan.coolncamp.services

import com.solvevan.coolncamp.data.LoginContext
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Call

class AuthRepository(val service: AuthService) : AuthService {

    /**
     * The headers map, including any null values, reaches the wrapped service as given.
     */
    override fun logout(headers: Map<String, String?>): Completable {
        return service.logout(headers)
    }

    override fun serviceLoginStatus(): Single<AuthService.ServiceStatus> {
        return service.serviceLoginStatus()
    }

    override fun connexion(payload: AuthService.LoginCredentials): Single<LoginContext> {
        return service.connexion(payload)
    }

    /**
     * Unlike the other methods, this returns a Retrofit Call, so no request runs until the caller
     * executes or enqueues it.
     */
    override fun refresh(payload: AuthService.RefreshCredentials): Call<LoginContext> {
        return service.refresh(payload)
    }

    override fun createAccount(payload: AuthService.CreateCredentials): Single<LoginContext> {
        return service.createAccount(payload)
    }

    override fun forgotPassword(payload: AuthService.ForgotCredentials): Completable {
        return service.forgotPassword(payload)
    }

    override fun updatePassword(payload: AuthService.UpdateCredentials): Completable {
        return service.updatePassword(payload)
    }
}
