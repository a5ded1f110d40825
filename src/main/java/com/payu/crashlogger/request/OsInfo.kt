/*
 * Describes the running OS. Kernel and version strings come from the caller, while the build
 * fingerprint is read when each instance is created. All three values feed equality, hashing and
 * toString.
 */
package com.payu.crashlogger.request

import android.os.Build

class OsInfo(
    val kernelVersion: String,
    val version: String
) {

    /**
     * This is not a constructor parameter, yet it takes part in equals, hashCode and toString.
     */
    val build = Build.FINGERPRINT

    override fun hashCode(): Int {
        var result = build.hashCode()
        result = 31 * result + kernelVersion.hashCode()
        // This constant adds the same term to every hash, so it never tells instances apart. It
        // matches the fixed name=Android in toString.
        result = 31 * result + "Android".hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return other is OsInfo && other.build == build && other.kernelVersion == kernelVersion && other.version == version
    }

    override fun toString(): String {
        return "Os(build=$build, kernel_version=$kernelVersion, name=Android, version=$version)"
    }

}
