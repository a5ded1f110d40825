/*
 * Sends a VPA to the UPI wrapper's verifyVpa for checking. Each call builds a new UpiBridge and
 * copies in the callback from CustomBrowserState.SINGLETON when one is set. It initialises the
 * wrapper if absent, then looks up verifyVpa(String) on the wrapper's runtime class and invokes it
 * reflectively. Any exception is logged and swallowed, so the caller gets no error signal.
 */
package com.payu.custombrowser;

import com.payu.custombrowser.bean.CustomBrowserState;
import com.payu.custombrowser.util.CBLogger;
import com.payu.custombrowser.wrapper.UpiBridge;

public class PackageListDialogFragment {
    public void verifyVpa(String vpa) {
        UpiBridge upiBridge = new UpiBridge();
        try {
            CBLogger.log("Class Name: " + upiBridge.getClass().getCanonicalName() + "verifyVpa called with Hash" + vpa);

            if (CustomBrowserState.SINGLETON.getPayuCustomBrowserCallback() != null)
                upiBridge.payuCallback = CustomBrowserState.SINGLETON.getPayuCustomBrowserCallback();

            if (upiBridge.upiWrapper == null)
                upiBridge.initUpiWrapper();

            upiBridge.upiWrapper.getClass().getMethod("verifyVpa",
                    new Class[]{String.class}).invoke(upiBridge.upiWrapper, vpa);

        } catch (Exception e) {
            CBLogger.log("Class Name: " + upiBridge.getClass().getCanonicalName() + "Exception make payment " + e.getMessage());
            CBLogger.log("Class Name: "+ upiBridge.getClass().getCanonicalName() + "Cause make payment " + e.getCause());
        }
    }
}
