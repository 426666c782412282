/*
 * Checks the like and collect buttons on five detail screens against the stub server's likes and
 * collections arrays. openers() walks from home to each list once and returns suppliers that
 * reopen the same item. A test can therefore open an item, toggle both marks, go back and open it
 * again. The logged-in test compares the icons and user 2's stored rows for each item, while the
 * logged-out test expects every tap to open the login screen and both arrays to stay at 7 rows.
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Like and collect on the achievement, project, request, news and showcase detail screens. */
public class ReadingMarksTest extends ReadingTestBase {

    /** Each detail screen reached from MainActivity's tile; each call opens the same item again. */
    private List<Supplier<Activity>> openers() {
        // Visits the five sources in order from one home screen; each supplier taps a list or
        // screen captured here, so that screen must still be open whenever the supplier runs.
        MainActivity main = home();
        List<Supplier<Activity>> out = new ArrayList<>();
        click(main, R.id.ll_zcg);
        click(next(AchieveFilterActivity.class), R.id.btn_query);
        ListView achievements = next(AchieveListActivity.class).findViewById(R.id.lv_achieve);
        out.add(() -> { tapRow(achievements, 0); return next(AchieveActivity.class); }); // ach01
        click(main, R.id.ll_zxm);
        click(next(InResearchFilterActivity.class), R.id.btn_query);
        ListView projects = next(InResearchListActivity.class).findViewById(R.id.lv_in_research);
        out.add(() -> { tapRow(projects, 0); return next(InResearchActivity.class); }); // res01
        click(main, R.id.ll_zxq);
        click(next(TechRequestFilterActivity.class), R.id.btn_query);
        ListView requests = next(TechRequestListActivity.class).findViewById(R.id.lv_tech_request);
        out.add(() -> { tapRow(requests, 0); return next(TechRequestActivity.class); }); // req01
        click(main, R.id.ll_xwzc);
        ListView news = next(NewsListActivity.class).findViewById(R.id.lv_news);
        out.add(() -> { tapRow(news, 2); return next(NewsActivity.class); }); // news03, inline
        click(main, R.id.ll_cgzs);
        CGZSActivity showcase = next(CGZSActivity.class);
        out.add(() -> { click(showcase, R.id.btn_cgzs2); return next(AchievementShowActivity.class); }); // cgzs02
        return out;
    }

    private void assertIcons(Activity detail, boolean liked, boolean collected) {
        // icon() is compared with drawable resource ids: like1 or collection1 when marked, like0
        // or collection0 when not.
        assertEquals(liked ? R.drawable.like1 : R.drawable.like0, icon(detail, R.id.btn_like));
        assertEquals(collected ? R.drawable.collection1 : R.drawable.collection0, icon(detail, R.id.btn_collection));
    }

    /** The stored marks of user 2 on uuid, as "type" strings. */
    private List<String> stored(String kind, String uuid) throws Exception {
        // Scans the whole array and keeps the type of each entry matching both uuid and user 2, so
        // no mark gives an empty list and duplicates show as repeats.
        List<String> out = new ArrayList<>();
        JSONArray marks = server.data().getJSONArray(kind);
        for (int i = 0; i < marks.length(); i++) {
            JSONObject m = marks.getJSONObject(i);
            if (m.getString("uuidid").equals(uuid) && m.getInt("userId") == 2) out.add(m.getString("type"));
        }
        return out;
    }

    @Test
    public void iconsShowTheStoredStateToggleAndStayWhenReopened() throws Exception {
        loggedInAs(2, "worker", "李工作", 1, "工作人员");
        String[] uuids = {"ach01", "res01", "req01", "news03", "cgzs02"};
        // Type codes stored with each screen's marks, in the same order as uuids.
        String[] types = {"001", "002", "003", "006", "007"};
        // Starting states in the stub data: ach01 and res01 are liked; req01, news03 and cgzs02
        // are collected.
        boolean[] liked = {true, true, false, false, false};
        boolean[] collected = {false, false, true, true, true};
        List<Supplier<Activity>> openers = openers();
        for (int i = 0; i < 5; i++) {
            Activity detail = openers.get(i).get();
            assertIcons(detail, liked[i], collected[i]);
            click(detail, R.id.btn_like);
            click(detail, R.id.btn_collection);
            assertIcons(detail, !liked[i], !collected[i]);
            // A toggle either removes the user's row, giving an empty list, or adds exactly one
            // with that screen's type code; for example, req01 gains a like of type 003.
            assertEquals(uuids[i], liked[i] ? List.of() : List.of(types[i]), stored("likes", uuids[i]));
            assertEquals(uuids[i], collected[i] ? List.of() : List.of(types[i]), stored("collections", uuids[i]));
            click(detail, R.id.btn_back);
            // Reopening the same item must show the toggled state rather than the starting one.
            assertIcons(openers.get(i).get(), !liked[i], !collected[i]);
        }
    }

    @Test
    public void loggedOutLikeAndCollectLeadToLogin() throws Exception {
        // Nobody is logged in here, so every screen starts with both marks off.
        for (Supplier<Activity> opener : openers()) {
            Activity detail = opener.get();
            assertIcons(detail, false, false);
            click(detail, R.id.btn_like);
            next(LoginActivity.class);
            click(detail, R.id.btn_collection);
            next(LoginActivity.class);
            assertIcons(detail, false, false);
        }
        // Both arrays still hold 7 rows, so no logged-out tap stored a mark.
        assertEquals(7, server.data().getJSONArray("likes").length());
        assertEquals(7, server.data().getJSONArray("collections").length());
    }
}
