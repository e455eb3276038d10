/*
 * Checks with Jackson that EnumB writes and reads its constants under the names below, and EnumA
 * under its constant names.
 */
package com.evnelix.open.jigen.integration.testPackage2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;

class JsonNamesTest {
    @Test
    void enumsUseTheirJsonNames() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // Names appear in values() order, so reordering the constants breaks the test.
        String b = "[\"NumeroUno\",\"NumeroTres\",\"NumeroDos\"]";
        assertEquals(b, mapper.writeValueAsString(EnumB.values()));
        assertArrayEquals(EnumB.values(), mapper.readValue(b, EnumB[].class));
        String a = "[\"ONE\",\"TWO\",\"THREE\"]";
        assertEquals(a, mapper.writeValueAsString(EnumA.values()));
        assertArrayEquals(EnumA.values(), mapper.readValue(a, EnumA[].class));
    }
}
