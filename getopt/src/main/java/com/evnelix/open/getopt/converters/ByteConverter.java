/*
 * Parses command-line text into a Byte, giving null for input ConverterUtil.isEmpty flags and a
 * CommandLineProcessingException naming the option for anything that is not a byte.
 */
package com.evnelix.open.getopt.converters;

import com.evnelix.open.getopt.CommandLineProcessingException;
import com.evnelix.open.getopt.GetOpt;
import com.evnelix.open.getopt.OptionSpecification;
import com.evnelix.open.getopt.TypeConverter;

/**
 * Converts a string to a Byte.
 */
public class ByteConverter implements TypeConverter<Byte> {
    @Override
    public Byte convert(String input, GetOpt options, OptionSpecification option) {
        if (ConverterUtil.isEmpty(input)) {
            return null;
        } else {
            try {
                // Trimming lets " 12 " parse as 12.
                return Byte.parseByte(input.trim());
            } catch (NumberFormatException e) {
                // Both non-numeric text such as "abc" and out-of-range numbers such as "200" land
                // here, since parseByte accepts only -128 to 127; the message quotes the untrimmed
                // input.
                throw new CommandLineProcessingException("Option " + option.makeOptionDescriptor() +
                        ": the value '" + input + "' must be a number between " + Byte.MIN_VALUE + " and " +
                        Byte.MAX_VALUE, options);
            }
        }
    }
}
