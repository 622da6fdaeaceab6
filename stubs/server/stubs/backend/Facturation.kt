// Part of the backend stand-in (see BackendServer): stands in for the payment provider the backend
// asks when a paid activity is paid (Stripe in the app: data/CheckoutInfos carries its PaymentSheet
// secrets). Nothing here takes a payment: every payment asked stays unpaid until a test's own call to
// payer() marks it paid.
package stubs.backend

/** Payments asked, by pre-reservation token: the amount due in cents, and those paid. */
class Facturation {

    private val dus = mutableMapOf<String, Long>()
    private val payes = mutableSetOf<String>()

    /** The payments asked so far, unpaid or paid. */
    val demandes: Map<String, Long> get() = dus

    /** Asks the payment of [centimes] for [token]: whether it is paid. */
    fun demander(token: String, centimes: Long): Boolean {
        dus[token] = centimes
        return token in payes
    }

    /** Marks a payment asked as paid: for tests only, nothing of the app or backend calls it. */
    fun payer(token: String) {
        require(token in dus) { "no payment asked for $token" }
        payes += token
    }
}
