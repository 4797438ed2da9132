/*
 * Body of the get_reservation call, written through setters and read by Gson, so field names are
 * the JSON keys. The String fields left null are left out of the JSON. page is a primitive, so it
 * is always sent.
 */
package com.teldanor.Model.Request;

/**
 * Request body of the reservation list call: status "active" (upcoming) or "inactive"
 * (past), 1-based page, and an optional date filter (date_type "single" or "week").
 */
public class GetReservationRequestGS {

    private String user_id;
    private String company_id;
    private String account_id;
    private String session;
    private String status;
    /**
     * An int, so it goes out even when never set, and then as 0, below the 1-based first page.
     */
    private int page;
    private String current;
    private String is_booker;
    private String booker_id;
    private String booker_user_id;
    /**
     * Left null when no filter is used, which drops the key together with from and to if those are
     * unset too.
     */
    private String date_type;
    private String from;
    private String to;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setIs_booker(String is_booker) {
        this.is_booker = is_booker;
    }

    public void setBooker_id(String booker_id) {
        this.booker_id = booker_id;
    }

    public void setBooker_user_id(String booker_user_id) {
        this.booker_user_id = booker_user_id;
    }

    public void setDate_type(String date_type) {
        this.date_type = date_type;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
