/*
 * Groups app, device and OS info into one value. Its equality and hashing delegate to those three
 * parts, so two contexts are equal only when each part's equals agrees.
 */
package com.payu.crashlogger.request

class CrashContexts(
    val app: AppInfo,
    val device: DeviceInfo,
    val os: OsInfo
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrashContexts) return false

        if (app != other.app) return false
        if (device != other.device) return false
        if (os != other.os) return false

        return true
    }

    /**
     * Uses the same 31-multiplier chain as AppInfo, so it depends on each part's hashCode agreeing
     * with its equals.
     */
    override fun hashCode(): Int {
        var result = app.hashCode()
        result = 31 * result + device.hashCode()
        result = 31 * result + os.hashCode()
        return result
    }

    override fun toString(): String {
        return "Contexts(app=$app, device=$device, os=$os)"
    }
}
