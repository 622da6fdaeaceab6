// Part of the backend stand-in (see BackendServer): the accounts of AuthService.
package stubs.backend

import stubs.backend.BackendServer.Fault

/** Accounts: creation, log in, token refresh, log out, forgotten and changed passwords. */
class Auth(private val server: BackendServer) {

    /** A password of 8 characters or more, with a letter and a digit; else a 400 fault. */
    private fun checkedPassword(value: Any?): String {
        val password = value as? String ?: throw Fault(400, "password required")
        if (password.length < 8 || password.none { it.isLetter() } || password.none { it.isDigit() }) throw Fault(400, "password format")
        return password
    }

    fun register() = with(server) {
        // Log in can be closed for an incident: status false and the message to show.
        route("GET", "auth/status", auth = false) { obj("statut_connexion") }

        route("POST", "auth/register", auth = false) { call ->
            val body = call.json()
            val email = body["email"] as? String ?: throw Fault(400, "email required")
            val password = checkedPassword(body["password"])
            if (account(email) != null) throw Fault(409, "account exists")
            val account: Json = mutableMapOf(
                "email" to email,
                "password" to password,
                "anonyme" to (body["art"] == "anonymous"),
                "profil" to mutableMapOf<String, Any?>("email" to email, "prenom" to body["display_name"], "nom" to "")
            )
            accounts() += account
            tokens(account)
        }

        route("POST", "auth/login", auth = false) { call ->
            val body = call.json()
            val account = account(body["identifier"] as? String)
            if (account == null || account["password"] != body["password"]) throw Fault(401, "wrong identifier or password")
            if (account["suppression_demandee"] == true) throw Fault(403, "account deletion pending")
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
            val account = account(call.json()["email"] as? String) ?: throw Fault(400, "unknown email")
            if (account["suppression_demandee"] == true) throw Fault(403, "account deletion pending")
            account["reinitialisation_demandee"] = true
            null
        }

        route("PUT", "auth/update-password") { call ->
            val body = call.json()
            val account = call.me()
            if (account["password"] != body["old_password"]) throw Fault(403, "wrong password")
            account["password"] = checkedPassword(body["new_password"])
            null
        }
    }
}
