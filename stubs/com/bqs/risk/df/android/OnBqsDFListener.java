/*
 * Stand-in for OnBqsDFListener of the BaiQiShi device-fingerprint SDK, which no registry here
 * serves: the outcome of BqsDF.initialize, reported on the main thread.
 */
package com.bqs.risk.df.android;

public interface OnBqsDFListener {

    void onSuccess(String tokenKey);

    void onFailure(String resultCode, String resultDesc);
}
