/*
 * Gson fills the private fields from the reply; fields the reply lacks stay false and null.
 */
package com.prinevia.masterapp.server;

/**
 * The server's reply: whether the request was taken, and a message for the user.
 */
public class ChatResponse {

    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
