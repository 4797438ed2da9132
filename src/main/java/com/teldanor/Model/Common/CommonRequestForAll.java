/*
 * Body sent by logout and user_setting. It has setters only; Gson reads the private fields, so
 * each field name is the JSON key. A field left unset stays null, and Gson's default leaves null
 * fields out of the JSON, so only the ids a caller sets are posted.
 */
package com.teldanor.Model.Common;

/**
 * Request body shared by the calls that only need the session and user ids.
 */
public class CommonRequestForAll {

    private String company_id;
    private String account_id;
    private String session;
    private String current;
    private String user_id;
    private String booker_id;
    private String booker_user_id;

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setBooker_id(String booker_id) {
        this.booker_id = booker_id;
    }

    public void setBooker_user_id(String booker_user_id) {
        this.booker_user_id = booker_user_id;
    }
}
