/*
 * Loads thirty-five string arrays of city names from resources, city00 through city34, into one
 * list in that order, so the element at index i is the array named cityNN with NN equal to i
 * (index 4 holds city04).
 */
package com.example.aatpapp.utils;

import android.content.res.Resources;

import com.example.aatpapp.R;

import java.util.ArrayList;
import java.util.List;

public class CityLists {
    /**
     * The list is created once per instance and never cleared, so its contents persist across
     * calls.
     */
    private List<String[]> list;

    public CityLists() {
        list = new ArrayList<>();
    }

    /**
     * Each call appends all thirty-five arrays again and returns the same list object: a second
     * call on one instance yields seventy entries, with index 35 again holding city00. Callers
     * that need the plain mapping from index to array should call this once per instance or use a
     * new instance each time. The resources argument determines which localized or configured
     * arrays are read.
     */
    public List<String[]> getList(Resources resources) {
        list.add(resources.getStringArray(R.array.city00));
        list.add(resources.getStringArray(R.array.city01));
        list.add(resources.getStringArray(R.array.city02));
        list.add(resources.getStringArray(R.array.city03));
        list.add(resources.getStringArray(R.array.city04));
        list.add(resources.getStringArray(R.array.city05));
        list.add(resources.getStringArray(R.array.city06));
        list.add(resources.getStringArray(R.array.city07));
        list.add(resources.getStringArray(R.array.city08));
        list.add(resources.getStringArray(R.array.city09));
        list.add(resources.getStringArray(R.array.city10));
        list.add(resources.getStringArray(R.array.city11));
        list.add(resources.getStringArray(R.array.city12));
        list.add(resources.getStringArray(R.array.city13));
        list.add(resources.getStringArray(R.array.city14));
        list.add(resources.getStringArray(R.array.city15));
        list.add(resources.getStringArray(R.array.city16));
        list.add(resources.getStringArray(R.array.city17));
        list.add(resources.getStringArray(R.array.city18));
        list.add(resources.getStringArray(R.array.city19));
        list.add(resources.getStringArray(R.array.city20));
        list.add(resources.getStringArray(R.array.city21));
        list.add(resources.getStringArray(R.array.city22));
        list.add(resources.getStringArray(R.array.city23));
        list.add(resources.getStringArray(R.array.city24));
        list.add(resources.getStringArray(R.array.city25));
        list.add(resources.getStringArray(R.array.city26));
        list.add(resources.getStringArray(R.array.city27));
        list.add(resources.getStringArray(R.array.city28));
        list.add(resources.getStringArray(R.array.city29));
        list.add(resources.getStringArray(R.array.city30));
        list.add(resources.getStringArray(R.array.city31));
        list.add(resources.getStringArray(R.array.city32));
        list.add(resources.getStringArray(R.array.city33));
        list.add(resources.getStringArray(R.array.city34));
        return list;
    }
}
