// Stand-in for the gms cloud-messaging source R8 named m.
package com.google.android.gms.cloudmessaging;

public class m {
}
