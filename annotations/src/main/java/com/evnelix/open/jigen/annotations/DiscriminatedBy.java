package com.evnelix.open.jigen.annotations;

/**
 * Identifies how to determine the type being used.
 */
public enum DiscriminatedBy {
  /**
   * The expected return value is used to determine the type.
   */
  RETURN_VALUE,
  /**
   * The classname of the return value is used to determine the type.
   */
  CLASS_NAME
}
