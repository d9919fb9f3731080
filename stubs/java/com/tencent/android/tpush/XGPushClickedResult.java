// Stand-in for Tencent push (XG) SDK, which no registry serves: a tapped notification (the stand-in shows none of its own).
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
