package com.evnelix.open.jigen.integration;

import java.io.Serializable;

import javax.enterprise.context.SessionScoped;

/**
 * A session-scoped bean used to track the operation of a void RPC method.
 */
@SessionScoped
public class VoidTestState implements Serializable {
    /**
     * Starts empty so the first append yields only the part, not "null".
     */
    private String totalString = "";

    public String getTotalString() {
        return totalString;
    }

    public void addToTotalString(String part) {
        totalString += part;
    }
}
