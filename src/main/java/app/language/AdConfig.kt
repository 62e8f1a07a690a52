package app.language

import android.content.Context

/** Gen A's premium/ads helper that the component hands MainActivity and PremiumFragment; nothing calls into it. */
class AdConfig(context: Context)
