/* Stand-in for the Shunwang SDK's MD5 helper (com.shunwang.sdk.game.utils): lower-case hex digest of the UTF-8 text. */
package com.shunwang.sdk.game.utils;

import standin.Digests;

public class Md5Encrypt {
    public static String encrypt(String text) {
        return Digests.md5(text);
    }
}
