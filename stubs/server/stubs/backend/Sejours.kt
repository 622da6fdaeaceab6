// Part of the backend stand-in (see BackendServer): the stays of CoolnCampService.
package stubs.backend

/** The signed-in account's stays, kept on the account ("sejours"); an account without any has none. */
class Sejours(private val server: BackendServer) {

    fun register() = with(server) {
        route("GET", "sejours") { call -> call.me()["sejours"] ?: emptyList<Json>() }
    }
}
