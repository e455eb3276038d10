/*
 * Turns command-line text into a Boolean, or null when ConverterUtil.isEmpty flags the input.
 */
package com.evnelix.open.getopt.converters;

import com.evnelix.open.getopt.GetOpt;
import com.evnelix.open.getopt.OptionSpecification;
import com.evnelix.open.getopt.TypeConverter;

/**
 * Converts a String to a Boolean.  Just uses {@code Boolean.parseBoolean()}.
 */
public class BooleanConverter implements TypeConverter<Boolean> {
    @Override
    public Boolean convert(String input, GetOpt options, OptionSpecification option) {
        if (ConverterUtil.isEmpty(input)) {
            return null;
        } else {
            // The input is trimmed first, so " TRUE " gives true; any other text, such as "yes" or
            // "1", gives false rather than an error.
            return Boolean.parseBoolean(input.trim());
        }
    }
}
