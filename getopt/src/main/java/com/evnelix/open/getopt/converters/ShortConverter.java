/*
 * Parses command-line text into a Short, giving null for input ConverterUtil.isEmpty flags and a
 * CommandLineProcessingException for text that is not a short.
 */
package com.evnelix.open.getopt.converters;

import com.evnelix.open.getopt.CommandLineProcessingException;
import com.evnelix.open.getopt.GetOpt;
import com.evnelix.open.getopt.OptionSpecification;
import com.evnelix.open.getopt.TypeConverter;

/**
 * Converter that gives a Short result.
 */
public class ShortConverter implements TypeConverter<Short> {
    @Override
    public Short convert(String input, GetOpt options, OptionSpecification option) {
        if (ConverterUtil.isEmpty(input)) {
            return null;
        } else {
            try {
                // Trimming lets " 42 " parse as 42; a leading "+" or "-" is accepted.
                return Short.parseShort(input.trim());
            } catch (NumberFormatException e) {
                // Out-of-range numbers such as "40000", beyond 32767, land here as well as
                // non-numeric text; the message repeats the raw input.
                throw new CommandLineProcessingException("Option " + option.makeOptionDescriptor() +
                        ": the value '" + input + "' must be a number between " + Short.MIN_VALUE + " and " +
                        Short.MAX_VALUE, options);
            }
        }
    }
}
