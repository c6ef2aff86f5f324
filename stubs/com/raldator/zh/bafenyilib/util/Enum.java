package com.raldator.zh.bafenyilib.util;

/**
 * Stand-in for the maker's SDK enums (util.Enum): the pages BFYMethod.openUrl can open.
 */
public class Enum {

    public enum UrlType {
        UrlTypeUserAgreement,
        UrlTypePrivacy
    }
}
