package com.solvevan.coolncamp.util.weatherunderground

/**
 * The weather of a day as a symbol shown in text, from a Weather Underground icon name ("clear",
 * "partlycloudy", "rain"...; the "nt_" names are the night ones). An unknown name gives "".
 */
object WeatherUndergroundHelper {

    /**
     * "nt_" is removed to match the name. It is kept only to pick the night symbol for a clear
     * night: "nt_clear" and "clear" differ, while other night names show as by day.
     */
    fun getWeatherIcon(meteo: String): String = when (meteo.removePrefix("nt_")) {
        "clear", "sunny" -> if (meteo.startsWith("nt_")) "\u263E" else "\u2600"
        "mostlysunny", "partlycloudy" -> "\u26C5"
        "mostlycloudy", "partlysunny", "cloudy", "hazy" -> "\u2601"
        "rain", "chancerain", "sleet", "chancesleet" -> "\u2614"
        "snow", "chancesnow", "flurries", "chanceflurries" -> "\u2744"
        "tstorms", "chancetstorms" -> "\u26C8"
        "fog" -> "\u2592"
        else -> ""
    }
}
