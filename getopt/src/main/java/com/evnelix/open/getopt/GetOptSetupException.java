package com.evnelix.open.getopt;

/**
 * An exception that indicates a problem with the programmer's use of the GetOpt library; this should never happen in a
 * released program.
 */
public class GetOptSetupException extends RuntimeException {
    /**
     * Package-private constructors, so only this package can raise this exception.
     */
    GetOptSetupException(String message) {
        super(message);
    }

    GetOptSetupException(String message, Throwable cause) {
        super(message, cause);
    }
}
