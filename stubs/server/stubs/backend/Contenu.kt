// Part of the backend stand-in (see BackendServer): the content of CoolnCampService.
package stubs.backend

/** The app's versions, the legal texts and the signed-in user's profile. */
class Contenu(private val server: BackendServer) {

    fun register() = with(server) {
        route("GET", "versions", auth = false) { obj("versions") }
        route("GET", "legal", auth = false) { obj("legal") }
        route("GET", "moi") { call -> call.me()["profil"] }
    }
}
