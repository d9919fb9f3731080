// Stand-in for Tencent push (XG) SDK, which no registry serves: a shown notification (the stand-in shows none of its own).
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
