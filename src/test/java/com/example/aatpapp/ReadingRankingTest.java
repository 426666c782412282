/*
 * Walks the ranking screen reached from the home screen through its liked and collected lists,
 * checking row order, counts, paging, refresh and which detail screen each row opens. A second
 * test checks that a stopped server brings an error dialog and leaves the list empty.
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** PHB ranking, most liked / most collected, paged -> an item opened by its type. */
public class ReadingRankingTest extends ReadingTestBase {

    /**
     * Taps the row at position, takes the screen of class screen that opens, reads the text of
     * view id and presses that screen's back button, so the ranking is in front again for the next
     * call.
     */
    private <T extends Activity> String open(ListView rows, int position, Class<T> screen, int id) {
        tapRow(rows, position);
        T item = next(screen);
        String shown = text(item, id);
        click(item, R.id.btn_back);
        return shown;
    }

    @Test
    public void mostLikedAndMostCollectedPagedOpenTheirItems() throws Exception {
        // Adds eleven liked entries, ach02 to ach12 (%02d turns 2 into ach02), all of type 001 by
        // user 9, so the liked list needs a second page: ten rows at first, fifteen after
        // scrolling to the footer.
        JSONArray likes = server.data().getJSONArray("likes"); // eleven more liked items: two pages
        for (int i = 2; i <= 12; i++) {
            likes.put(new JSONObject().put("userId", 9).put("uuidid", String.format("ach%02d", i)).put("type", "001").put("createTime", 0L));
        }
        click(home(), R.id.ll_phb);
        PHBActivity ranking = next(PHBActivity.class);
        assertFalse(ranking.findViewById(R.id.btn_like).isEnabled());
        ListView rows = ranking.findViewById(R.id.lv_phb);
        assertEquals(10, rows(rows, R.id.tv_name).size());
        assertEquals(List.of("抗旱玉米新品种丰玉8号", "全省春耕生产技术培训会召开", "玉米耐密品种选育研究", "丰玉8号：抗旱高产玉米"),
                rows(rows, R.id.tv_name).subList(0, 4));
        assertEquals(List.of("3", "2", "1"), rows(rows, R.id.tv_sum).subList(0, 3));
        scrollToFooter(rows);
        assertEquals(15, rows(rows, R.id.tv_name).size());
        assertEquals("奶牛高效繁殖技术", rows(rows, R.id.tv_name).get(14));
        assertEquals("没有更多了", footer(rows));
        pull(ranking, R.id.sr_phb);
        assertEquals(10, rows(rows, R.id.tv_name).size());
        // Rows 1, 2 and 3 open three different screen classes, so the detail screen follows each
        // item's type, not its position.
        assertEquals("全省春耕生产技术培训会召开", open(rows, 1, NewsActivity.class, R.id.tv_title));
        assertEquals("项目名称：玉米耐密品种选育研究", open(rows, 2, InResearchActivity.class, R.id.tv_name));
        assertEquals("丰玉8号：抗旱高产玉米", open(rows, 3, AchievementShowActivity.class, R.id.tv_title));

        // Switching to the collection ranking disables its own button and enables the like button,
        // so the enabled state tells which ranking is shown.
        click(ranking, R.id.btn_collection);
        assertFalse(ranking.findViewById(R.id.btn_collection).isEnabled());
        assertTrue(ranking.findViewById(R.id.btn_like).isEnabled());
        assertEquals(List.of("小麦节水灌溉技术", "肉羊舍饲高效养殖研究", "求购玉米高效脱粒技术", "玉米新品种示范田迎来观摩",
                "设施蔬菜绿色防控集成技术", "招聘畜牧兽医技术人才"), rows(rows, R.id.tv_name));
        assertEquals("2", rows(rows, R.id.tv_sum).get(0));
        assertEquals("成果名称：小麦节水灌溉技术", open(rows, 0, AchieveActivity.class, R.id.tv_name));
        assertEquals("需求名称：招聘畜牧兽医技术人才", open(rows, 5, TechRequestActivity.class, R.id.tv_name)); // type 004
        click(ranking, R.id.btn_like);
        assertEquals(10, rows(rows, R.id.tv_name).size());
    }

    @Test
    public void failedRankingShowsItsDialog() {
        click(home(), R.id.ll_phb);
        PHBActivity ranking = next(PHBActivity.class);
        // The server stops before the switch, so the collection request fails; no rows are left,
        // and a pull fails the same way.
        server.stop();
        click(ranking, R.id.btn_collection);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
        assertEquals(0, rows(ranking.findViewById(R.id.lv_phb), R.id.tv_name).size());
        pull(ranking, R.id.sr_phb);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
    }
}
