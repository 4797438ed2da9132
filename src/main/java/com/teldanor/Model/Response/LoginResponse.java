/*
 * Reply of login, user setting and forgot password, filled by Gson. It and its record are
 * Serializable, so the whole reply can go into an Intent.
 */
package com.teldanor.Model.Response;

import java.io.Serializable;

/**
 * Reply of the login, user-setting and forgot-password calls.
 */
public class LoginResponse implements Serializable {

    private String status;
    private String message;
    /**
     * Null when the reply carries no record key.
     */
    private LoginResponseRecord record;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public LoginResponseRecord getRecord() {
        return record;
    }
}
