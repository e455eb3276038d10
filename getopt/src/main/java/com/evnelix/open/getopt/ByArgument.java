package com.evnelix.open.getopt;

import com.evnelix.open.getopt.converters.UseTheDefaultConverter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field or method used as an argument (in the classic Unix command line sense of the word) for the command.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ByArgument {
    /**
     * @return a list of options which must start "-", and have exactly one character.
     */
    String[] shortOpt() default {};

    /**
     * @return a list of options which must start "--", and have two or more characters.
     */
    String[] longOpt() default {};

    /**
     * @return a brief mnemonic for this argument used in usage lines explaining how the command shall be invoked.
     */
    String mnemonic();

    /**
     * @return a paragraph describing this argument used in a more verbose explanation.
     */
    String documentation();

    /**
     * @return if true, then the command may not run without this argument present.
     */
    boolean required() default false;

    /**
     * @return a class that will be used to convert the command-line String argument to a Java data type.  The default
     *     converter can handle Java Strings and primitives.
     */
    Class<? extends TypeConverter> converter() default UseTheDefaultConverter.class;
}
