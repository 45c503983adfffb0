/*
 * An immutable holder of a single message string, fixed when the event is built.
 */
package com.veldalin.sns.bean;

public class AccountFrozenEvent {
    private final String message;

    public AccountFrozenEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
