/* Stand-in for Tencent YSDK, which cannot be had here: only what YsdkChannel and its helpers call. */
package com.tencent.ysdk.module.user;

public class UserRelationRet {
}
