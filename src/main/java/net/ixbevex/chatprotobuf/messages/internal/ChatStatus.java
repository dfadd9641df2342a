/*
 * Abstract type whose body is empty; no members are declared here.
 */
package net.ixbevex.chatprotobuf.messages.internal;

public abstract class ChatStatus {
        }
