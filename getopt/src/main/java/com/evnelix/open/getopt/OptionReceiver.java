package com.evnelix.open.getopt;

import java.util.ArrayList;
import java.util.List;

/**
 * Chrysalis for handling the final results for an option.
 *
 * @param <T> the type of the field the option is targeted at.
 */
public class OptionReceiver<T> {
    private final List<T> results = new ArrayList<>();

    public OptionReceiver() {
    }

    /**
     * The default sits in slot 0: setResult replaces it, but addResult appends after it, so
     * getResults keeps the default.
     */
    public OptionReceiver(T defaultValue) {
        results.add(defaultValue);
    }

    /**
     * Returns the single result of the option.
     *
     * @return the result
     *
     * @throws GetOptUsageException if more than one invocation of the option was received from the command line
     */
    public T getResult() {
        // Two or more stored values, even a default plus one added value, make single-value access
        // a usage error.
        switch (results.size()) {
        case 0:
            return null;
        case 1:
            return results.get(0);
        default:
            throw new GetOptUsageException("Option was specified more than once");
        }
    }

    /**
     * Returns the list of results received from the command.
     *
     * @return the list of results
     */
    public List<T> getResults() {
        return results;
    }

    void setResult(T result) {
        if (results.isEmpty()) {
            results.add(result);
        } else {
            results.set(0, result);
        }
    }

    void addResult(T result) {
        results.add(result);
    }

}
