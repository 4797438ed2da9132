/*
 * User and account settings read from a login reply; Gson fills the private fields by key name,
 * and the class has only getters. Every field is a String or int, so with the class Serializable
 * the whole record can be stored or passed in one object. Values such as prohibitResEdit_before
 * and allow_ondemandjob stay as the reply's text, and callers must convert them as needed.
 */
package com.teldanor.Model.Response;

import java.io.Serializable;

/**
 * The logged-in user and the account settings; user_type is "pax" or "booker".
 */
public class LoginResponseRecord implements Serializable {

    /**
     * The user id; ReservationScreen posts the stored id as user_id.
     */
    private String id;
    private String account_id;
    private String session;
    private String user_type;
    private String first_name;
    private String last_name;
    private String email;
    /**
     * With booker_user_id, sent by ReservationScreen only when the stored user type is not "pax".
     */
    private String booker_id;
    private String booker_user_id;
    private String currency;
    private String radiusunit;
    private String on_demand_radius;
    private String prohibitResEdit_before;
    private String prohibitResEdit_before_msg;
    private String date_format;
    private String time_format;
    private String allow_ondemandjob;
    /**
     * Ints, so a missing key leaves 0, and a value Gson cannot read as a number makes the whole
     * reply fail to parse.
     */
    private int ongoingjobscount;
    private int upcomingjobscount;

    public String getId() {
        return id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getSession() {
        return session;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getBooker_id() {
        return booker_id;
    }

    public String getBooker_user_id() {
        return booker_user_id;
    }

    public String getCurrency() {
        return currency;
    }

    public String getRadiusunit() {
        return radiusunit;
    }

    public String getOn_demand_radius() {
        return on_demand_radius;
    }

    public String getProhibitResEdit_before() {
        return prohibitResEdit_before;
    }

    public String getProhibitResEdit_before_msg() {
        return prohibitResEdit_before_msg;
    }

    public String getDate_format() {
        return date_format;
    }

    public String getTime_format() {
        return time_format;
    }

    public String getAllow_ondemandjob() {
        return allow_ondemandjob;
    }

    public int getOngoingjobscount() {
        return ongoingjobscount;
    }

    public int getUpcomingjobscount() {
        return upcomingjobscount;
    }
}
