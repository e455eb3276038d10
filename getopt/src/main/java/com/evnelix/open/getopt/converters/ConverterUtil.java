package com.evnelix.open.getopt.converters;

/**
 * Helpers shared by the converters.
 */
final class ConverterUtil {
    private ConverterUtil() {
    }

    /**
     * Null and the empty string both count as empty; a blank string such as " " does not.
     */
    static boolean isEmpty(String input) {
        return (input == null) || input.isEmpty();
    }
}
