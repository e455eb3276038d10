/*
 * Starts a Weld SE container with VoidTestState as its only bean and, through the bound session
 * context, checks that text added in one session isn't seen in the next.
 */
package com.evnelix.open.jigen.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.jboss.weld.context.bound.BoundSessionContext;
import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.jupiter.api.Test;

class VoidTestStateTest {
    @Test
    void eachSessionKeepsItsOwnParts() {
        try (WeldContainer container = new Weld().disableDiscovery().addBeanClass(VoidTestState.class).initialize()) {
            BoundSessionContext sessions = container.select(BoundSessionContext.class).get();
            VoidTestState state = container.select(VoidTestState.class).get();
            Map<String, Object> first = new HashMap<>();
            // The map must be associated before activation; it holds that session's bean
            // instances.
            sessions.associate(first);
            sessions.activate();
            state.addToTotalString("ab");
            state.addToTotalString("c");
            assertEquals("abc", state.getTotalString());
            sessions.deactivate();
            sessions.dissociate(first);

            // A fresh empty map starts a session with no instance, so the total is expected to be
            // empty.
            sessions.associate(new HashMap<>());
            sessions.activate();
            assertEquals("", state.getTotalString());
            sessions.deactivate();
        }
    }
}
