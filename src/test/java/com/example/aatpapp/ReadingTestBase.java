package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** List, footer and icon helpers shared by the search and reading tests (B jobs). */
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

    /** The user pulls the list down: the layout shows its spinner and calls its listener. */
    void pull(Activity activity, int id) {
        SwipeRefreshLayout layout = activity.findViewById(id);
        layout.setRefreshing(true);
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        listener.onRefresh();
        settle();
        assertFalse("refresh spinner left on", layout.isRefreshing());
    }

    /** The drawable resource a view's background was made from (like0/like1, collection0/collection1). */
    static int icon(Activity activity, int id) {
        View view = activity.findViewById(id);
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
