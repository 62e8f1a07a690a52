// Stand-in for ML Kit's MlKitException (com.google.mlkit:common): the error a detector's task fails with.
package com.google.mlkit.common;

public class MlKitException extends Exception {
    public static final int INVALID_ARGUMENT = 3;
    /**
     * There is no getter here, unlike ML Kit, which offers getErrorCode().
     */
    private final int errorCode;

    public MlKitException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
