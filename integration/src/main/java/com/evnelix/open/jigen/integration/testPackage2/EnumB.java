/*
 * Jackson uses each @JsonProperty string as the constant's JSON name; NUMBER_THREE's ordinal is 1.
 */
package com.evnelix.open.jigen.integration.testPackage2;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum EnumB {
    @JsonProperty("NumeroUno")
    NUMBER_ONE,
    @JsonProperty("NumeroTres")
    NUMBER_THREE,
    @JsonProperty("NumeroDos")
    NUMBER_TWO
}
