/*
 * Plain value object carrying one string message, fixed at construction.
 */
package com.hyphenate.easeui.model;

public class MessageEvent {

    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
