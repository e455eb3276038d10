/*
 * Parses command-line text into a Long, giving null for input ConverterUtil.isEmpty flags and a
 * CommandLineProcessingException for text that is not a long.
 */
package com.evnelix.open.getopt.converters;

import com.evnelix.open.getopt.CommandLineProcessingException;
import com.evnelix.open.getopt.GetOpt;
import com.evnelix.open.getopt.OptionSpecification;
import com.evnelix.open.getopt.TypeConverter;

/**
 * Converts a string to a Long.
 */
public class LongConverter implements TypeConverter<Long> {
    @Override
    public Long convert(String input, GetOpt options, OptionSpecification option) {
        if (ConverterUtil.isEmpty(input)) {
            return null;
        } else {
            try {
                // Trimming lets " 42 " parse as 42; a leading "+" or "-" is accepted.
                return Long.parseLong(input.trim());
            } catch (NumberFormatException e) {
                // Overflow such as "9223372036854775808" lands here as well as non-numeric text;
                // the message repeats the raw input.
                throw new CommandLineProcessingException("Option " + option.makeOptionDescriptor() +
                        ": the value '" + input + "' must be a number between " + Long.MIN_VALUE + " and " +
                        Long.MAX_VALUE, options);
            }
        }
    }
}
