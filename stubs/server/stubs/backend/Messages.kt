// Part of the backend stand-in (see BackendServer): the messages of CoolnCampService.
package stubs.backend

import stubs.backend.BackendServer.Fault

/**
 * The signed-in account's messages, kept on the account ("messages"), listed newest first as the
 * app expects; a deleted message is gone from later lists.
 */
class Messages(private val server: BackendServer) {

    @Suppress("UNCHECKED_CAST")
    private fun messages(call: BackendServer.Call): MutableList<Json> =
        call.me().getOrPut("messages") { mutableListOf<Json>() } as MutableList<Json>

    fun register() = with(server) {
        route("GET", "messages") { call ->
            messages(call).sortedByDescending { java.time.OffsetDateTime.parse(it["date"] as String) }
        }

        route("DELETE", "messages/{}") { call ->
            if (!messages(call).removeIf { it["id"] == call.params[0] }) throw Fault(404, "unknown message")
            null
        }
    }
}
