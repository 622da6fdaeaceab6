// Part of the backend stand-in (see BackendServer): the accounts of AuthService.
package stubs.backend

import stubs.backend.BackendServer.Fault

/** Accounts: creation, log in, token refresh, log out, forgotten and changed passwords. */
class Auth(private val server: BackendServer) {

    fun register() = with(server) {
        route("GET", "auth/status", auth = false) { mapOf("status" to true, "message_incident" to null) }

        route("POST", "auth/register", auth = false) { call ->
            val body = call.json()
            val email = body["email"] as? String ?: throw Fault(400, "email required")
            val password = body["password"] as? String ?: throw Fault(400, "password required")
            if (account(email) != null) throw Fault(409, "account exists")
            val account: Json = mutableMapOf(
                "email" to email,
                "password" to password,
                "anonyme" to (body["art"] == "anonymous"),
                "profil" to mutableMapOf<String, Any?>("email" to email, "prenom" to body["display_name"])
            )
            accounts() += account
            tokens(account)
        }

        route("POST", "auth/login", auth = false) { call ->
            val body = call.json()
            val account = account(body["identifier"] as? String)
            if (account == null || account["password"] != body["password"]) throw Fault(401, "wrong identifier or password")
            // The anonymous account the app used before logging in is merged away.
            (body["anonymous_id"] as? String)?.let { id -> accounts().removeIf { it["anonyme"] == true && (it["email"] as String).startsWith(id) } }
            tokens(account)
        }

        route("POST", "auth/refresh", auth = false) { call ->
            val token = call.json()["refresh_token"] as? String
            val account = verify(token, "refresh")
            revoke(token!!)
            tokens(account)
        }

        route("POST", "auth/out", auth = false) { call ->
            revoke(call.headers["authorization"]?.removePrefix("Bearer ") ?: throw Fault(401, "no token"))
            null
        }

        route("POST", "auth/forgot-password", auth = false) { call ->
            val account = account(call.json()["email"] as? String) ?: throw Fault(404, "unknown email")
            account["reinitialisation_demandee"] = true
            null
        }

        route("PUT", "auth/update-password") { call ->
            val body = call.json()
            val account = call.me()
            if (account["password"] != body["old_password"]) throw Fault(403, "wrong password")
            account["password"] = body["new_password"] as? String ?: throw Fault(400, "new password required")
            null
        }
    }
}
