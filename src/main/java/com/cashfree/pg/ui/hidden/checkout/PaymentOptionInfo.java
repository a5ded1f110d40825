/*
 * Holds one payment option (icon URL, name, id, numeric code, phone and payment mode) and converts
 * it from JSON and to JSON or a string map. fromJson copies only the keys that are present. toJSON
 * and toMap write a field only when it is non-null, or non-zero for code, so an absent code and a
 * zero code end up in the same state. iconBase64 and tag never take part in these conversions.
 */
package com.cashfree.pg.ui.hidden.checkout;

import com.cashfree.pg.base.JsonSerializable;
import com.cashfree.pg.core.api.state.PaymentMode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentOptionInfo implements JsonSerializable {
  public int code;
  public String id;
  public String iconUrl;
  public String phone;
  /** Icon of a UPI app, Base64 (NO_WRAP) encoded; not part of the JSON. */
  public String iconBase64;
  public String tag;
  public String name;
  public PaymentMode paymentMode;

  public PaymentOptionInfo() {}

  public static PaymentOptionInfo fromJson(JSONObject json) throws JSONException {
    PaymentOptionInfo info = new PaymentOptionInfo();
    if (json.has("iconURL")) info.iconUrl = json.getString("iconURL");
    if (json.has("name")) info.name = json.getString("name");
    if (json.has("id")) info.id = json.getString("id");
    if (json.has("code")) info.code = json.getInt("code");
    if (json.has("phone")) info.phone = json.getString("phone");
    // paymentMode is the one required key. A missing key throws JSONException, and an unknown name
    // throws IllegalArgumentException from valueOf.
    info.paymentMode = PaymentMode.valueOf(json.getString("paymentMode"));
    return info;
  }

  @Override
  public JSONObject toJSON() {
    JSONObject json = new JSONObject();
    try {
      if (iconUrl != null) json.put("iconURL", iconUrl);
      if (name != null) json.put("name", name);
      if (id != null) json.put("id", id);
      if (code != 0) json.put("code", code);
      if (phone != null) json.put("phone", phone);
      json.put("paymentMode", paymentMode.name());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }

  @Override
  public Map<String, String> toMap() {
    HashMap<String, String> map = new HashMap<>();
    if (iconUrl != null) map.put("iconURL", iconUrl);
    if (name != null) map.put("name", name);
    if (id != null) map.put("id", id);
    // Unlike toJSON, this stores the code as its decimal string, so 42 becomes "42".
    if (code != 0) map.put("code", String.valueOf(code));
    if (phone != null) map.put("phone", phone);
    map.put("paymentMode", paymentMode.name());
    return map;
  }
}
