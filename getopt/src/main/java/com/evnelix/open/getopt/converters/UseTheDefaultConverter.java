package com.evnelix.open.getopt.converters;

import com.evnelix.open.getopt.TypeConverter;

/**
 * Dummy class used to signal to GetOpt that the user did not specify a converter, and therefore it should use an
 * appropriate converter from the options in the "converters" sub-package.
 */
public abstract class UseTheDefaultConverter implements TypeConverter {
}
