/*
 * Shows a host's social network links as clickable icons in a FlowLayout. Each link's label picks
 * a drawable, and a new ImageView for that drawable is added to the layout. When an icon is
 * tapped, a Firebase click event is logged first and then the link is opened. The drawable
 * resource id is the key shared by building the view, logging and choosing how to open the link,
 * so a new network needs matching entries in all three places.
 */
package com.solvevan.coolncamp.views.detail_sejour.hebergement

import android.content.res.Resources
import android.widget.ImageView
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.ReseauSocial
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.util.FlowLayout

/**
 * Holds no state, so its methods can be called from any screen that has an
 * AbstractCoolnCampActivity.
 */
object HoteHelper {

	fun addReseauxSociauxIntoFlowLayout(
		activity: AbstractCoolnCampActivity,
		layout: FlowLayout?,
		hoteId: String,
		reseauxSociaux: List<ReseauSocial>,
	) {
		// Clears earlier icons so that calling this again replaces the list rather than appending
		// to it. If layout is null, nothing is removed or added.
		layout?.removeAllViews()
		for (rs in reseauxSociaux) {
			// Labels are matched exactly and with case, so "instagram" or an unknown label adds no
			// icon. A label that appears twice in the list produces two icons.
			when (rs.label) {
				"PayinTech" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_payintech, rs.url)
				"TikTok" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_tiktok, rs.url)
				"Twitch" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_twitch, rs.url)
				"Zoover" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_zoover, rs.url)
				"GuestApp" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_guestapp, rs.url)
				"Vimeo" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_vimeo, rs.url)
				"TripAdvisor" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_tripadvisor, rs.url)
				"Snapchat" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_snapchat, rs.url)
				"Instagram" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_instagram, rs.url)
				"Pinterest" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_pinterest, rs.url)
				"Facebook" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_facebook, rs.url)
				"LinkedIn" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_linkedin, rs.url)
				"Youtube" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_youtube, rs.url)
				"Flickr" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_flickr, rs.url)
				"Twitter" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_twitter, rs.url)
			}
		}
	}

	private fun addReseauSocialIcon(
		activity: AbstractCoolnCampActivity,
		layout: FlowLayout?,
		hoteId: String,
		icon: Int,
		url: String,
	) {
		// With a null layout, the safe call skips evaluating its argument, so no ImageView is
		// built.
		layout?.addView(getReseauSocialImageView(activity, hoteId, icon, url))
	}

	private fun getReseauSocialImageView(
		activity: AbstractCoolnCampActivity,
		hoteId: String,
		icon: Int,
		url: String,
	): ImageView {
		// Width, height and margin come from dimension resources, converted to pixels for the
		// current screen density.
		val res: Resources = activity.resources
		return ImageView(activity).apply {
			layoutParams = FlowLayout.LayoutParams(
				res.getDimensionPixelSize(R.dimen.icon_width),
				res.getDimensionPixelSize(R.dimen.icon_height),
			).apply {
				// The same margin is used on all four sides, so adjacent icons end up two margins
				// apart.
				setMargins(
					res.getDimensionPixelSize(R.dimen.icon_margin),
					res.getDimensionPixelSize(R.dimen.icon_margin),
					res.getDimensionPixelSize(R.dimen.icon_margin),
					res.getDimensionPixelSize(R.dimen.icon_margin),
				)
			}
			setImageResource(icon)
			// The url and hoteId are captured per view, so each icon opens its own link. Logging
			// runs before the app or browser is launched.
			setOnClickListener {
				logEventFirebase(icon, activity, hoteId)
				// Only Instagram and Facebook use dedicated openers. Every other network,
				// including ones added later, goes through the generic URL opener.
				when (icon) {
					R.drawable.ic_internal_rs_instagram -> IntentHelper.openInstagramApp(activity, url)
					R.drawable.ic_internal_rs_facebook -> IntentHelper.openFacebookApp(activity, url)
					else -> IntentHelper.openURL(activity, url)
				}
			}
		}
	}

	/**
	 * Maps a drawable id back to a network name and logs a CLICK_EVENT with category "RS", that
	 * name, the host id and a booking flag. An id that has no branch logs nothing.
	 */
	internal fun logEventFirebase(
		icon: Int,
		activity: AbstractCoolnCampActivity,
		hoteId: String,
	) {
		when (icon) {
			R.drawable.ic_internal_rs_payintech -> {
				// isBooked() is read at click time rather than when the icon is built, so the flag
				// reflects the state when the user taps.
				FirebaseAnalyticsHelper.logEvent(
					activity.mFirebaseAnalytics,
					AnalyticsEvent.CLICK_EVENT,
					"RS",
					"PayinTech",
					hoteId,
					FirebaseAnalyticsHelper.isBooked(),
				)
			}

			R.drawable.ic_internal_rs_tiktok -> {
				FirebaseAnalyticsHelper.logEvent(
					activity.mFirebaseAnalytics,
					AnalyticsEvent.CLICK_EVENT,
					"RS",
					"TikTok",
					hoteId,
					FirebaseAnalyticsHelper.isBooked(),
				)
			}

			R.drawable.ic_internal_rs_twitch -> {
				FirebaseAnalyticsHelper.logEvent(
					activity.mFirebaseAnalytics,
					AnalyticsEvent.CLICK_EVENT,
					"RS",
					"Twitch",
					hoteId,
					FirebaseAnalyticsHelper.isBooked(),
				)
			}

			R.drawable.ic_internal_rs_zoover -> {
				FirebaseAnalyticsHelper.logEvent(
					activity.mFirebaseAnalytics,
					AnalyticsEvent.CLICK_EVENT,
					"RS",
					"Zoover",
					hoteId,
					FirebaseAnalyticsHelper.isBooked(),
				)
			}

			R.drawable.ic_internal_rs_guestapp -> {
				FirebaseAnalyticsHelper.logEvent(
					activity.mFirebaseAnalytics,
					AnalyticsEvent.CLICK_EVENT,
					"RS",
					"GuestApp",
					hoteId,
					FirebaseAnalyticsHelper.isBooked(),
				)
			}

			R.drawable.ic_internal_rs_vimeo -> {
				FirebaseAnalyticsHelper.logEvent(
					activity.mFirebaseAnalytics,
					AnalyticsEvent.CLICK_EVENT,
					"RS",
					"Vimeo",
					hoteId,
					FirebaseAnalyticsHelper.isBooked(),
				)
			}

			R.drawable.ic_internal_rs_tripadvisor -> {
				FirebaseAnalyticsHelper.logEvent(
					activity.mFirebaseAnalytics,
					AnalyticsEvent.CLICK_EVENT,
					"RS",
					"TripAdvisor",
					hoteId,
					FirebaseAnalyticsHelper.isBooked(),
				)
			}

			R.drawable.ic_internal_rs_snapchat -> {
				FirebaseAnalyticsHelper.logEvent(
					activity.mFirebaseAnalytics,
					AnalyticsEvent.CLICK_EVENT,
					"RS",
					"Snapchat",
					hoteId,
					FirebaseAnalyticsHelper.isBooked(),
				)
			}

			R.drawable.ic_internal_rs_instagram -> {
				FirebaseAnalyticsHelper.logEvent(
					activity.mFirebaseAnalytics,
					AnalyticsEvent.CLICK_EVENT,
					"RS",
					"Instagram",
					hoteId,
					FirebaseAnalyticsHelper.isBooked(),
				)
			}

			R.drawable.ic_internal_rs_pinterest -> {
				FirebaseAnalyticsHelper.logEvent(
					activity.mFirebaseAnalytics,
					AnalyticsEvent.CLICK_EVENT,
					"RS",
					"Pinterest",
					hoteId,
					FirebaseAnalyticsHelper.isBooked(),
				)
			}

			R.drawable.ic_internal_rs_facebook -> {
				FirebaseAnalyticsHelper.logEvent(
					activity.mFirebaseAnalytics,
					AnalyticsEvent.CLICK_EVENT,
					"RS",
					"Facebook",
					hoteId,
					FirebaseAnalyticsHelper.isBooked(),
				)
			}

			R.drawable.ic_internal_rs_linkedin -> {
				FirebaseAnalyticsHelper.logEvent(
					activity.mFirebaseAnalytics,
					AnalyticsEvent.CLICK_EVENT,
					"RS",
					"LinkedIn",
					hoteId,
					FirebaseAnalyticsHelper.isBooked(),
				)
			}

			// The logged name comes from this branch, not from the link's label, so a link
			// labelled "Youtube" is recorded as "YouTube".
			R.drawable.ic_internal_rs_youtube -> {
				FirebaseAnalyticsHelper.logEvent(
					activity.mFirebaseAnalytics,
					AnalyticsEvent.CLICK_EVENT,
					"RS",
					"YouTube",
					hoteId,
					FirebaseAnalyticsHelper.isBooked(),
				)
			}

			R.drawable.ic_internal_rs_flickr -> {
				FirebaseAnalyticsHelper.logEvent(
					activity.mFirebaseAnalytics,
					AnalyticsEvent.CLICK_EVENT,
					"RS",
					"Flickr",
					hoteId,
					FirebaseAnalyticsHelper.isBooked(),
				)
			}

			// The last branch; the when has no else, so any other drawable id falls through
			// without an event.
			R.drawable.ic_internal_rs_twitter -> {
				FirebaseAnalyticsHelper.logEvent(
					activity.mFirebaseAnalytics,
					AnalyticsEvent.CLICK_EVENT,
					"RS",
					"Twitter",
					hoteId,
					FirebaseAnalyticsHelper.isBooked(),
				)
			}
		}
	}
}
