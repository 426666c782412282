/*
 * Left-pads a position with zeros to three characters: 5 becomes "005" and 12 becomes "012".
 */
package com.example.aatpapp.utils;

public class PositionToCode {
    public String toCode(int position) {
        String code;
        if (position < 10) {
            code = "00" + position;
        } else {
            code = "0" + position;
        }
        return code;
    }
}
