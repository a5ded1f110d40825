// Stand-in for the shaded Gson RecordHelper (R8 name d).
package com.nimbusds.jose.shaded.gson.internal.reflect;

public class d {
}
