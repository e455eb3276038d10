package com.evnelix.open.getopt;

/**
 * Describes the arguments required for this option.
 */
public enum ArgumentSpecification {
    /**
     * No argument; sets a boolean flag if used.
     */
    NONE,
    /**
     * The argument is optional.
     */
    OPTIONAL,
    /**
     * The argument is required.
     */
    REQUIRED
}
