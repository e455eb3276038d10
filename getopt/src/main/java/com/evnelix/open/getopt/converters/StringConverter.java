package com.evnelix.open.getopt.converters;

import com.evnelix.open.getopt.GetOpt;
import com.evnelix.open.getopt.OptionSpecification;
import com.evnelix.open.getopt.TypeConverter;

/**
 * Converter that just gives back the input String unchanged.
 */
public class StringConverter implements TypeConverter<String> {
    @Override
    public String convert(String param, GetOpt options, OptionSpecification spec) {
        // No trimming or empty check: null and "" pass through as given.
        return param;
    }
}
