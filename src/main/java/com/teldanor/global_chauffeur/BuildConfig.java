package com.teldanor.global_chauffeur;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.limoalliance.mydriver";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mydriver";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "2.0";
  public static final String HostName = "https://api.example/webservice/";
  public static final String static_comopany_id = "610";
}
