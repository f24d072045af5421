/*
 * Stand-in for FMException of the Tongdun device-fingerprint SDK (FMAgent), which no registry
 * here serves: thrown when the SDK cannot be started.
 */
package cn.tongdun.android.shell.exception;

public class FMException extends Exception {

    public FMException(String message) {
        super(message);
    }
}
