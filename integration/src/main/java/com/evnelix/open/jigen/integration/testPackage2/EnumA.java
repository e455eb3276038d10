/*
 * Three constants in fixed declaration order, with no annotations or custom names.
 */
package com.evnelix.open.jigen.integration.testPackage2;

public enum EnumA {
    ONE,
    TWO,
    THREE
}
