/*
 * Reads and writes app-wide session and settings values, each as a String in one private
 * SharedPreferences file, through a getter or setter per key. getInstance builds a new wrapper on
 * every call, but all wrappers open the same named file, so they share every value through it.
 * Getters return "" for a key that was never written or was removed by ClearApp. Setters save with
 * apply, so a read right after sees the new value while the disk write finishes in the background.
 */
package com.teldanor.Utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings and session values, each kept as a String in the SharedPreferences file
 * "GlobalPassengerPreference" under the accessor's name without get/set.
 */
public class GlobalPassengerPreference {

    private final SharedPreferences prefs;

    private GlobalPassengerPreference(Context context) {
        prefs = context.getSharedPreferences("GlobalPassengerPreference", Context.MODE_PRIVATE);
    }

    /**
     * No instance is cached here; the platform returns the same SharedPreferences object for the
     * same file name within the process.
     */
    public static GlobalPassengerPreference getInstance(Context context) {
        return new GlobalPassengerPreference(context);
    }

    /**
     * apply updates memory at once and writes to disk later, so a failed write is not reported to
     * the caller; a null value removes the key.
     */
    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * An absent key yields "", never null, so callers can call String methods on any result.
     */
    private String get(String key) {
        return prefs.getString(key, "");
    }

    /** Removes every stored value. */
    public void ClearApp() {
        // Wipes every key, including RememberMe and FireBaseToken, so afterwards every getter
        // returns "" and getRememberMe returns false.
        prefs.edit().clear().apply();
    }

    public String getID() { return get("ID"); }
    public void setID(String value) { put("ID", value); }

    public String getAccountId() { return get("AccountId"); }
    public void setAccountId(String value) { put("AccountId", value); }

    public String getSESSION() { return get("SESSION"); }
    public void setSESSION(String value) { put("SESSION", value); }

    public String getUSER_TYPE() { return get("USER_TYPE"); }
    public void setUSER_TYPE(String value) { put("USER_TYPE", value); }

    public String getBookerID() { return get("BookerID"); }
    public void setBookerID(String value) { put("BookerID", value); }

    public String getBookerUserID() { return get("BookerUserID"); }
    public void setBookerUserID(String value) { put("BookerUserID", value); }

    public String getBookerAccountType() { return get("BookerAccountType"); }

    /**
     * Writes the key BookerLoginData, which is separate from the LoginData key read by
     * getLoginData.
     */
    public void setBookerLoginData(String value) { put("BookerLoginData", value); }

    public String getLoginData() { return get("LoginData"); }
    public void setLoginData(String value) { put("LoginData", value); }

    /** True only when "true" was stored. */
    public boolean getRememberMe() { return get("RememberMe").equals("true"); }
    /**
     * The value is a String, and only the exact text "true" makes getRememberMe true; "True" or
     * "1" count as false.
     */
    public void setRememberMe(String value) { put("RememberMe", value); }

    public String getFireBaseToken() { return get("FireBaseToken"); }
    public void setFireBaseToken(String value) { put("FireBaseToken", value); }

    public String getRegisterStepOne() { return get("RegisterStepOne"); }

    public void setIsFromSplash(String value) { put("IsFromSplash", value); }

    public void setLogedIn(String value) { put("LogedIn", value); }

    public void setCurrentLatitude(String value) { put("CurrentLatitude", value); }

    public void setCurrentLongitude(String value) { put("CurrentLongitude", value); }

    public void setCURRENCY(String value) { put("CURRENCY", value); }

    public void setRADIUSUNIT(String value) { put("RADIUSUNIT", value); }

    public void setON_DEMAND_RADIUS(String value) { put("ON_DEMAND_RADIUS", value); }

    public String getAPP_PERMIT_EDIT_BEFORE() { return get("APP_PERMIT_EDIT_BEFORE"); }
    public void setAPP_PERMIT_EDIT_BEFORE(String value) { put("APP_PERMIT_EDIT_BEFORE", value); }

    public String getAPP_PERMIT_EDIT_BEFORE_MSG() { return get("APP_PERMIT_EDIT_BEFORE_MSG"); }
    public void setAPP_PERMIT_EDIT_BEFORE_MSG(String value) { put("APP_PERMIT_EDIT_BEFORE_MSG", value); }

    public void setDATE_FORMAT(String value) { put("DATE_FORMAT", value); }

    public void setTIME_FORMAT(String value) { put("TIME_FORMAT", value); }

    /**
     * Keys are case-sensitive, so the mixed-case spelling here must match exactly between getter
     * and setter.
     */
    public String getALLOW_ONdEMAND_JOB() { return get("ALLOW_ONdEMAND_JOB"); }
    public void setALLOW_ONdEMAND_JOB(String value) { put("ALLOW_ONdEMAND_JOB", value); }
}
