package com.evnelix.open.getopt.flavors;

import java.util.List;

/**
 * Interface for classes that can split up the result of a flag to produce several separate parameters.
 */
public interface CommandLineProcessingFlavor {
    /**
     * Return a list of String arguments split up from a single parameter.
     *
     * @param params the params as provided by the command line.
     *
     * @return A list of params as Strings.
     */
    List<String> processParams(String... params);

    /**
     * Return a list of String arguments split up from a list.
     *
     * @param params the params as provided by the command line.
     *
     * @return A list of params as Strings.
     */
    List<String> processParams(List<String> params);
}
