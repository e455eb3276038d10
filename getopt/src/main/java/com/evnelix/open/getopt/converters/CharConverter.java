/*
 * Turns command-line text into a single Character, giving null for null or empty text and a
 * CommandLineProcessingException for anything longer.
 */
package com.evnelix.open.getopt.converters;

import com.evnelix.open.getopt.CommandLineProcessingException;
import com.evnelix.open.getopt.GetOpt;
import com.evnelix.open.getopt.OptionSpecification;
import com.evnelix.open.getopt.TypeConverter;

/**
 * Converts a string to a Character.
 */
public class CharConverter implements TypeConverter<Character> {
    @Override
    public Character convert(String input, GetOpt options, OptionSpecification option) {
        if ((input == null) || (input.isEmpty())) {
            return null;
        } else {
            // The text is checked directly rather than through ConverterUtil and is not trimmed,
            // so " x" has length 2 and is rejected.
            if (input.length() > 1) {
                throw new CommandLineProcessingException("Option " + option.makeOptionDescriptor() +
                        ": the parameter can only be one character", options);
            }
            // Only one-character text reaches here, so "x" gives 'x'.
            return input.charAt(0);
        }
    }
}
