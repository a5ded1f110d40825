package com.payu.crashlogger.request;

import java.util.Objects;

/**
 * Device context of a crash report: a boot time, b brand, c charging, d connection type, e free
 * memory, f id, g language, h low memory, i manufacturer, j memory size, k model, l model id, m name.
 * Value equality over all fields, as CrashContexts compares its parts.
 */
public final class DeviceInfo {
    /**
     * The fields are boxed, so an unset value is null and prints as "null".
     */
    public String a;
    public String b;
    public Boolean c;
    public String d;
    public Long e;
    public String f;
    public String g;
    public Boolean h;
    public String i;
    public Long j;
    public String k;
    public String l;
    public String m;

    /**
     * Objects.equals treats two nulls as equal, so two unset fields match.
     */
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo d2 = (DeviceInfo) o;
        return Objects.equals(a, d2.a) && Objects.equals(b, d2.b) && Objects.equals(c, d2.c)
                && Objects.equals(d, d2.d) && Objects.equals(e, d2.e) && Objects.equals(f, d2.f)
                && Objects.equals(g, d2.g) && Objects.equals(h, d2.h) && Objects.equals(i, d2.i)
                && Objects.equals(j, d2.j) && Objects.equals(k, d2.k) && Objects.equals(l, d2.l)
                && Objects.equals(m, d2.m);
    }

    /**
     * Hashes the same fields equals compares, so equal objects always get equal hashes.
     */
    public final int hashCode() {
        return Objects.hash(a, b, c, d, e, f, g, h, i, j, k, l, m);
    }

    public final String toString() {
        // The labels are the report's names for fields a to m.
        return "Device(boot_time=" + a + ", brand=" + b + ", charging=" + c + ", connection_type=" + d
                + ", free_memory=" + e + ", id=" + f + ", language=" + g + ", low_memory=" + h
                + ", manufacturer=" + i + ", memory_size=" + j + ", model=" + k + ", model_id=" + l
                + ", name=" + m + ")";
    }
}
