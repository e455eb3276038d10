package com.evnelix.open.getopt;

/**
 * We've build the command as described, but something about the manner in which it was invoked isn't quite correct.
 */
public class GetOptUsageException extends RuntimeException {
    /**
     * Package-private constructors, so only this package can raise this exception.
     */
    GetOptUsageException(String message) {
        super(message);
    }

    GetOptUsageException(String message, Throwable cause) {
        super(message, cause);
    }
}
