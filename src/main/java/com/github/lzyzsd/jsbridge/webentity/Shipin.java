package com.github.lzyzsd.jsbridge.webentity;

/**
 * Bridge message of the video (视频) page, parsed with fastjson by ShipinHandler: type
 * "video" opens the host app's recording screen with boId as the extra "bo_id".
 */
public class Shipin {
    /**
     * Null when the message lacks a type key; any value other than "video" leaves the handler
     * without the recording screen.
     */
    private String type;
    /**
     * JSON key boId; forwarded under the different extra name "bo_id".
     */
    private String boId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBoId() {
        return boId;
    }

    public void setBoId(String boId) {
        this.boId = boId;
    }

    /** Logged by ShipinHandler. */
    @Override
    public String toString() {
        // String concatenation prints a null field as "null", so a missing key shows up plainly in
        // the log.
        return "Shipin{type=" + type + ", boId=" + boId + "}";
    }
}
