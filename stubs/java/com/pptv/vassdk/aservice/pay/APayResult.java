/* Stand-in for the PPTV channel SDK's payment result (outside code that can't be had here). */
package com.pptv.vassdk.aservice.pay;

public class APayResult {
}
