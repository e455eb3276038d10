package com.evnelix.open.getopt;

/**
 * A value given on the command line can't be converted for its option; raised by a converter, it keeps the GetOpt
 * that was being populated so that the caller can print its usage.
 */
public class CommandLineProcessingException extends GetOptUsageException {
    /**
     * This field is left out when the exception is serialized, so a deserialized copy returns null
     * from getOptions.
     */
    private final transient GetOpt options;

    public CommandLineProcessingException(String message, GetOpt options) {
        super(message);
        this.options = options;
    }

    public GetOpt getOptions() {
        return options;
    }
}
