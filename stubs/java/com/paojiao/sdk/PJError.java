/* Stand-in for the Paojiao channel SDK's login error, which can't be had here. */
package com.paojiao.sdk;

public class PJError {
}
