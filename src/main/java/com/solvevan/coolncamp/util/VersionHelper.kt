package com.solvevan.coolncamp.util

object VersionHelper {

    val TAG: String = VersionHelper::class.java.simpleName

    /**
     * example : isUpToDate("1.0.0", "1.0.0") -> true
     *           isUpToDate("1.2.0", "1.0.0") -> false
     */
    fun isUpToDate(
            minimalVersion: String,
            currentVersion: String
    ): Boolean {
        // An empty minimum means every remaining part matched, so the current version qualifies; a
        // missing or non-numeric part counts as 0, e.g. "1.2.0" vs "1.2" ends comparing "0" with "".
        if (minimalVersion.isEmpty() || (nextDigit(currentVersion).first.toIntOrNull() ?: 0) > (nextDigit(minimalVersion).first.toIntOrNull() ?: 0))
            return true
        else if ((nextDigit(currentVersion).first.toIntOrNull() ?: 0) == (nextDigit(minimalVersion).first.toIntOrNull() ?: 0)) {
            return isUpToDate(
                    nextDigit(minimalVersion).second,
                    nextDigit(currentVersion).second
            )
        } else
            return false

    }

    /**
     * Splits at the first dot: "1.2.3" gives ("1", "2.3"); with no dot the rest is "".
     */
    fun nextDigit(version: String): Pair<String, String> {
        val nextDot: Int = version.indexOf(".")
        return when (nextDot){
            -1 -> Pair<String, String>(version, "")
            else -> Pair<String, String>(
                    version.substring(0, version.indexOf(".")),
                    version.substring(version.indexOf(".")+1, version.length))
        }

    }


    // Keeps only ASCII digits and dots
    fun cleanVersionName(versionName: String): String {
        return when {
            versionName.isEmpty() -> ""
            // Recurses once per character, so stack depth grows with the string length.
            versionName.first() in '0'..'9' || versionName.first() == '.' -> {
                "${versionName.first()}${cleanVersionName(versionName.substring(1, versionName.length))}"
            }
            else -> cleanVersionName(versionName.substring(1, versionName.length))
        }
    }
}
