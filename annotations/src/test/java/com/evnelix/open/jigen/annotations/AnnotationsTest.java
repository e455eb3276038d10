/*
 * Checks by reflection that Generate on a class, and TypeDiscriminator on a field and on a method,
 * can be read at run time, each TypeDiscriminator keeping its discriminatedBy value.
 */
package com.evnelix.open.jigen.annotations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AnnotationsTest {
  @Generate
  static class Shape {
    @TypeDiscriminator(discriminatedBy = DiscriminatedBy.CLASS_NAME)
    String kind;

    @TypeDiscriminator(discriminatedBy = DiscriminatedBy.RETURN_VALUE)
    String type() {
      return kind;
    }
  }

  @Test
  void readAtRunTime() throws Exception {
    assertTrue(Shape.class.isAnnotationPresent(Generate.class));
    // isAnnotationPresent and getAnnotation see only annotations with runtime retention, so these
    // assertions fail if that retention changes.
    assertEquals(DiscriminatedBy.CLASS_NAME,
        Shape.class.getDeclaredField("kind").getAnnotation(TypeDiscriminator.class).discriminatedBy());
    assertEquals(DiscriminatedBy.RETURN_VALUE,
        Shape.class.getDeclaredMethod("type").getAnnotation(TypeDiscriminator.class).discriminatedBy());
  }
}
