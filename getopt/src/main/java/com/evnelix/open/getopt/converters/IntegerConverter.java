/*
 * Parses command-line text into an Integer, giving null for input ConverterUtil.isEmpty flags and
 * a CommandLineProcessingException for text that is not an int.
 */
package com.evnelix.open.getopt.converters;

import com.evnelix.open.getopt.CommandLineProcessingException;
import com.evnelix.open.getopt.GetOpt;
import com.evnelix.open.getopt.OptionSpecification;
import com.evnelix.open.getopt.TypeConverter;

/**
 * Converts a String to an Integer.
 */
public class IntegerConverter implements TypeConverter<Integer> {
    @Override
    public Integer convert(String input, GetOpt options, OptionSpecification option) {
        if (ConverterUtil.isEmpty(input)) {
            return null;
        } else {
            try {
                // Trimming lets " 42 " parse as 42; a leading "+" or "-" is accepted.
                return Integer.parseInt(input.trim());
            } catch (NumberFormatException e) {
                // Overflow such as "2147483648" lands here as well as non-numeric text; the
                // message repeats the raw input and the int range.
                throw new CommandLineProcessingException("Option " + option.makeOptionDescriptor() +
                        ": the value '" + input + "' must be a number between " + Integer.MIN_VALUE + " and " +
                        Integer.MAX_VALUE, options);
            }
        }
    }
}
