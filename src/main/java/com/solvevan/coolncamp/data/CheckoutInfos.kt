/*
 * Groups the Stripe payment keys, customer id and terms URL a checkout needs.
 */
package com.solvevan.coolncamp.data

data class CheckoutInfos(
    val paymentIntentClientSecret: String,
    val publishableKey: String,
    val customerEphemeralKeySecret: String,
    val customerStripeId: String,
    val cgvUrl: String
)
