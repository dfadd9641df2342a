/*
 * Empty abstract class with no members; it can only be subclassed.
 */
package net.ixbevex.chatprotobuf.messages;

public abstract class ChatMessageA {}
