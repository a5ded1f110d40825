/*
 * Checks two request models. ValidateRequest.buildJson renames keys from the raw JSON and adds the
 * typed fields of RequestParams. SdkRequest.setUrl percent-encodes only the sdk_platform value in
 * a form-style query.
 */
package com.payu.india.Model

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IndiaRequestModelsTest {

    @Test
    fun buildJsonRenamesRawKeysAndAddsTheFields() {
        val params = RequestParams().apply {
            txnAmount = 1500
            rawJson = "{\"offer_key\":[\"OFF1\"],\"sku_details\":[{\"sku_id\":\"S1\",\"amount_per_sku\":\"10\"}]}"
            bankCodes = listOf("HDFC", "ICIC")
            txnId = "T1"
        }
        // offer_key becomes offerKeys and sku_details becomes skus; inside each sku, sku_id
        // becomes skuId and amount_per_sku becomes skuAmount.
        val json = JSONObject(ValidateRequest(params).buildJson())
        assertEquals("OFF1", json.getJSONArray("offerKeys").getString(0))
        assertEquals("S1", json.getJSONArray("skus").getJSONObject(0).getString("skuId"))
        assertEquals("10", json.getJSONArray("skus").getJSONObject(0).getString("skuAmount"))
        assertEquals(1500L, json.getLong("txnAmount"))
        assertEquals("ICIC", (json.get("bankCodes") as JSONArray).getString(1))
        // No EMI codes were set, but emiCodes is expected as an empty array, not a missing key.
        assertEquals(0, json.getJSONArray("emiCodes").length())
        assertEquals("T1", json.getString("txnId"))
    }

    @Test
    fun setUrlEncodesTheSdkPlatformValue() {
        val request = SdkRequest()
        request.setUrl("key=k&sdk_platform=[{\"name\":\"android\"}]&txnid=t")
        // Only the value of sdk_platform is encoded: [ { " : } ] become %5B %7B %22 %3A %7D %5D,
        // while the other pairs and the & separators stay as given.
        assertEquals("key=k&sdk_platform=%5B%7B%22name%22%3A%22android%22%7D%5D&txnid=t", request.url)
        // A pair with no value is left as it is.
        request.setUrl("a=1&sdk_platform=")
        assertEquals("a=1&sdk_platform=", request.url)
        // With coresdk in the query the value is expected to stay unencoded; only the absence of
        // %5B is checked.
        request.setUrl("x=coresdk&sdk_platform=[1]")
        assertFalse(request.url.contains("%5B"))
    }
}
