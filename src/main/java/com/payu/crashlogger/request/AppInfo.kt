/*
 * Holds three app descriptor strings with hand-written value semantics. Equality and hashing both
 * use all three fields, so they stay consistent. toString prints the fields under snake_case
 * labels.
 */
package com.payu.crashlogger.request

class AppInfo(
    val appBuild: String,
    val appIdentifier: String,
    val appVersion: String
) {
    override fun toString(): String {
        return "App(app_build=$appBuild, app_identifier=$appIdentifier, app_version=$appVersion)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppInfo) return false

        // Fields are compared in declaration order, and the first mismatch returns false.
        if (appBuild != other.appBuild) return false
        if (appIdentifier != other.appIdentifier) return false
        if (appVersion != other.appVersion) return false

        return true
    }

    /**
     * Each step computes 31 * result + next hash, so equal objects always hash alike. For hashes
     * 1, 2, 3 this gives (31*1+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = appBuild.hashCode()
        result = 31 * result + appIdentifier.hashCode()
        result = 31 * result + appVersion.hashCode()
        return result
    }

}
