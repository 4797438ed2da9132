package com.teldanor.Model.Common;

/**
 * Reply carrying only a status ("success", "error" or "session_expired") and a message.
 */
public class CommonResponseForAll {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
