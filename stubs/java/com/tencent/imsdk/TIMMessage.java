// Stand-in for Tencent's IM SDK (IM cloud, not to be had): one message as the IM stand-in's
// server keeps it; a custom message carries its data as text.
package com.tencent.imsdk;

public class TIMMessage {
    private long id;
    private String sender;
    /** "text" or "custom" */
    private String type;
    private String text;

    public long getMsgId() {
        return id;
    }

    public String getSender() {
        return sender;
    }

    public boolean isCustom() {
        return "custom".equals(type);
    }

    /** The text of a text message, the data of a custom one. */
    public String getText() {
        return text;
    }
}
