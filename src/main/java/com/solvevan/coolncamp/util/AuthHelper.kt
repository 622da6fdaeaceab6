/*
 * Manages stored identity and tokens for a signed-in or anonymous user. doLogin stores what a
 * login returned. doLogout revokes the session and then replaces it with a fresh anonymous
 * account. The two generate methods only create an anonymous account, then either navigate or call
 * back. Every anonymous account goes through createAnonymousAccount: its success hook saves the
 * email, tokens and push tag, and its error hook sends the app to the oops screen. All
 * subscriptions share one CompositeDisposable, so the owner calls dispose to drop any pending
 * request.
 */
package com.solvevan.coolncamp.util

import android.util.Log
import com.onesignal.OneSignal
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.data.LoginContext
import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID

class AuthHelper(val repository: AuthRepository, val schedulerProvider: SchedulerProvider) {

    companion object {
        private const val TAG = "AuthHelper"
    }

    private val disposables = CompositeDisposable()

    /**
     * clear disposes every held subscription, so a pending request's callbacks no longer run, and
     * the helper can still take new ones afterwards.
     */
    fun dispose() {
        disposables.clear()
    }

    /**
     * Throws before touching preferences if the context has no email. The anonymous id is removed
     * first so the stored identity stops counting as anonymous.
     */
    fun doLogin(ctx: LoginContext) {

        if (ctx.email == null) {
            throw Exception("API must return user email")
        }

        PreferencesHelper.removeAnonymousId()
        PreferencesHelper.saveEmail(ctx.email)
        ctx.idOneSignal?.let {
            OneSignal.getUser().addTag("idOneSignal", it)
        }
        PreferencesHelper.saveTokens(ctx.id, ctx.refresh)
    }

    fun doLogout() {
        // andThen starts account creation only after logout completes. If logout fails, no account
        // is made, home is not opened and the error is only logged. createAnonymousAccount is
        // called right here, so its UUID is drawn and logged before any request.
        val result = sendAuthOutRequest().andThen(
            createAnonymousAccount()
        )

        disposables.add(result.with(schedulerProvider).subscribe({
            Log.i(TAG, "Time to go to home")
            CoolnCampApplication.goToHome()
        }, { e -> Log.w(TAG, e.message ?: "") }))

    }

    fun generateAnonymousUserAndGoToHome() {
        val result = createAnonymousAccount()

        disposables.add(result.with(schedulerProvider).subscribe({
            Log.i(TAG, "Time to go to home")
            if(PreferencesHelper.hasBeenOnboarded()) {
                CoolnCampApplication.goToHome()
            } else {
                CoolnCampApplication.goToOnBoarding()
            }
        }, { e -> Log.w(TAG, e.message ?: "") }))
    }

    /**
     * Navigation is left to handler, which runs only on success; a failure is only logged apart
     * from the error hook's own navigation.
     */
    fun generateAnonymousUserForFirstTime(handler: () -> Unit) {
        val result = createAnonymousAccount()

        disposables.add(result.with(schedulerProvider).subscribe({
            Log.i(TAG, "createAnonymousAccount : Done")
            handler()
        }, { e -> Log.w(TAG, e.message ?: "") }))

    }

    private fun sendAuthOutRequest(): Completable {

        // The refresh token, not an access token, is sent as the bearer credential.
        val headers: Map<String, String> = mapOf(
                "Authorization" to ("Bearer " + PreferencesHelper.getRefreshToken()))

        return repository.logout(headers).doOnComplete {
            Log.i(TAG, "Logout performed")
            OneSignal.getUser().removeTag("idOneSignal")
            PreferencesHelper.cleanUpAfterLogout()
        } .doOnError { e -> Log.w(TAG, e.message?:"") }
    }

    private fun createAnonymousAccount(): Single<LoginContext> {
        val email = UUID.randomUUID().toString()
        Log.i(TAG, "Try to generate anonymous user : $email")

        val credentials = AuthService.CreateCredentials(
                email = "$email@users.example",
                password = email,
                displayName = "anonymous",
                art = "anonymous",
                formId = CoolnCampApplication.appIssuer())

        return repository.createAccount(credentials).doOnSuccess {
            // Only the UUID is saved as the anonymous id, while the full generated address is
            // saved as the email.
            PreferencesHelper.saveAnonymousId(email)
            PreferencesHelper.saveEmail("${credentials.email}")
            it.idOneSignal?.let {
                OneSignal.getUser().addTag("idOneSignal", it)
            }
            Log.i(TAG, "Anonymous user (${credentials.email}) (idOneSignal=${it.idOneSignal}) created")
            PreferencesHelper.saveTokens(it.id, it.refresh)
        } .doOnError {
            Log.e(TAG, "Error occurred when trying to create anonymous user", it)
            // doOnError runs before the subscriber's error handler. The anonymous id is removed
            // and the error screen opened before the caller logs the message.
            PreferencesHelper.removeAnonymousId()
            CoolnCampApplication.gotToOups()
        }
    }

}
