package com.evnelix.open.jigen.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Identifies how to determine the type being used.
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeDiscriminator {
  /**
   * Identifies how to determine the type being used.
   */
  DiscriminatedBy discriminatedBy();
}
