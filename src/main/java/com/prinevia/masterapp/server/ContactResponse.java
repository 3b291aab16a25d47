package com.prinevia.masterapp.server;

/**
 * The contact reply has the same shape as the chat reply.
 */
public class ContactResponse extends ChatResponse {
}
