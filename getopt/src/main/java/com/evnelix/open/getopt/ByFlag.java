package com.evnelix.open.getopt;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field or method used as a flag for a command.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ByFlag {
    /**
     * @return a list of flags which must start "-", and have exactly one character.
     */
    String[] shortOpt() default {};

    /**
     * @return a list of flags which must start "--", and have two or more characters.
     */
    String[] longOpt() default {};

    /**
     * @return a paragraph describing this option used in a verbose explanation.
     */
    String documentation();
}
