/*
 * Reports whether a remote "major.minor" version is newer than a local one.
 */
package com.example.aatpapp.utils;

public class VersionUtil {

    public boolean isUpdate(String rv, String lv) {
        // Parts are compared as integers, not strings, so "1.10" beats "1.9"; any part after the
        // second is ignored.
        int[] remote = {Integer.parseInt(rv.split("\\.")[0]), Integer.parseInt(rv.split("\\.")[1])};
        int[] local = {Integer.parseInt(lv.split("\\.")[0]), Integer.parseInt(lv.split("\\.")[1])};
        if (remote[0] > local[0]) { return true; }
        if (remote[0] < local[0]) { return false; }
        // major versions are equal, compare minor
        return  remote[1] > local[1];
    }
}
