package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** List, footer and icon helpers shared by the search and reading tests. */
abstract class ReadingTestBase extends AppTestBase {

    /** The text of view id in each data row of the list, the footer left out. */
    static List<String> rows(ListView list, int id) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            out.add(((TextView) adapter.getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The drawable resource a view's background was made from (like0/like1, collection0/collection1). */
    static int icon(Activity activity, int id) {
        View view = activity.findViewById(id);
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
