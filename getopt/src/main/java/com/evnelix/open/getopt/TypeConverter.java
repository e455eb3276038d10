package com.evnelix.open.getopt;

/**
 * Interface for a class that can convert the string inputs from the command line to the types used by fields in the
 * corresponding command class.
 *
 * @param <T> the type this converter will return.
 */
@FunctionalInterface
public interface TypeConverter<T> {
    /**
     * Given a string input and a corresponding command line specification, return the appropriately converted type, or
     * throw an exception if this is not possible.
     *
     * @param param the string parameter as provided by the user on the command line or other source (e.g. environment
     *     variable).
     * @param options the GetOpt object that is being populated.
     * @param spec the specification of the field this object will be placed into.
     *
     * @return a Java object of type T
     */
    T convert(String param, GetOpt options, OptionSpecification spec);
}
