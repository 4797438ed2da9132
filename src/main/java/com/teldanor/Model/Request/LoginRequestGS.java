/*
 * Body shared by login and forgot_password; both calls take the same type and differ only in which
 * fields a caller fills. Gson serializes the private fields under their own names and omits any
 * left null, so a field not set is absent from the request.
 */
package com.teldanor.Model.Request;

/**
 * Request body of the login and forgot-password calls.
 */
public class LoginRequestGS {

    private String company_id;
    private String email;
    private String username;
    private String password;
    private String platform;
    private String version;
    private String timezone;
    private String current;
    private String device_token;

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }
}
