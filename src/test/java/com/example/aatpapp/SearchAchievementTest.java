/*
 * Runs the achievements search from the filter screen through the paged list to a detail. It
 * covers a full set of filters, an empty result, a pull while the second page is loading, and the
 * refusals and failures of the filter, detail and list requests. The first page holds ten rows;
 * scrolling to the footer asks for the next page, and a pull brings back the first page alone.
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Achievements filter -> paged list -> detail, and the replies these screens refuse or fail. */
public class SearchAchievementTest extends ReadingTestBase {

    @Test
    public void filterPagedListAndDetail() {
        click(home(), R.id.ll_zcg);
        AchieveFilterActivity filter = next(AchieveFilterActivity.class);
        assertEquals("新技术", ((Spinner) filter.findViewById(R.id.sp_type_code)).getItemAtPosition(2));
        click(filter, R.id.btn_query); // every city, category and year, no keyword
        AchieveListActivity list = next(AchieveListActivity.class);
        ListView rows = list.findViewById(R.id.lv_achieve);
        List<String> first = rows(rows, R.id.tv_title);
        assertEquals(10, first.size());
        assertEquals("抗旱玉米新品种丰玉8号", first.get(0)); // newest first
        assertEquals("2020-06-12", rows(rows, R.id.tv_date).get(0));
        // While more pages may follow, the footer shows the loading text; after the last page it
        // changes to the no-more text.
        assertEquals("正在加载…", footer(rows));
        scrollToFooter(rows);
        // Index 12 exists only once the second page has arrived, so the list now holds at least
        // thirteen rows.
        assertEquals("玉米机械化籽粒收获技术", rows(rows, R.id.tv_title).get(12));
        assertEquals("没有更多了", footer(rows));
        // A footer tap after the last page, then a pull, leave exactly the first page's rows.
        tapFooter(rows);
        pull(list, R.id.sr_achieve);
        assertEquals(first, rows(rows, R.id.tv_title));

        tapRow(rows, 2);
        AchieveActivity detail = next(AchieveActivity.class);
        assertEquals("成果名称：设施蔬菜病虫害绿色防控技术", text(detail, R.id.tv_name));
        assertEquals("发布时间：2019-09-20", text(detail, R.id.tv_time));
        assertEquals("关键词：蔬菜,绿色防控", text(detail, R.id.tv_key));

        click(detail, R.id.btn_back);
        click(list, R.id.btn_back);
        ((Spinner) filter.findViewById(R.id.sp_city_code)).setSelection(1); // 长春市
        ((Spinner) filter.findViewById(R.id.sp_type_code)).setSelection(2); // 新技术
        ((Spinner) filter.findViewById(R.id.sp_year)).setSelection(6); // 2015
        ((EditText) filter.findViewById(R.id.et_key)).setText("玉米");
        // All four filters together leave a single achievement.
        click(filter, R.id.btn_query);
        assertEquals(List.of("玉米机械化籽粒收获技术"), rows(next(AchieveListActivity.class).findViewById(R.id.lv_achieve), R.id.tv_title));
    }

    @Test
    public void aPullDropsThePageOnItsWay() {
        click(home(), R.id.ll_zcg);
        click(next(AchieveFilterActivity.class), R.id.btn_query);
        AchieveListActivity list = next(AchieveListActivity.class);
        ListView rows = list.findViewById(R.id.lv_achieve);
        List<String> first = rows(rows, R.id.tv_title);
        stopAtFooter(rows); // page 2 is on its way when the user pulls
        pull(list, R.id.sr_achieve);
        // The second page's reply adds no rows after the pull; the list holds the first page only.
        assertEquals(first, rows(rows, R.id.tv_title));
    }

    @Test
    public void nothingFoundShowsNoMoreAndLoadsNoFurtherPage() {
        click(home(), R.id.ll_zcg);
        AchieveFilterActivity filter = next(AchieveFilterActivity.class);
        ((EditText) filter.findViewById(R.id.et_key)).setText("火箭");
        // The keyword matches nothing, so the list is empty and assertNoFurtherPage checks that no
        // later page is loaded.
        click(filter, R.id.btn_query);
        ListView rows = next(AchieveListActivity.class).findViewById(R.id.lv_achieve);
        assertEquals(0, rows(rows, R.id.tv_title).size());
        assertNoFurtherPage(rows);
    }

    @Test
    public void refusedAndFailedRepliesShowTheirDialogs() throws Exception {
        MainActivity main = home();
        JSONObject enums = server.data().getJSONObject("enums");
        // Removing the type enum makes the filter screen's request for its category list refused;
        // the removed value is kept in types and put back further down.
        Object types = enums.remove("AchievementsTypeCode");
        click(main, R.id.ll_zcg);
        AchieveFilterActivity refused = next(AchieveFilterActivity.class);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "没有该枚举：AchievementsTypeCode");
        assertEquals("获取分类列表失败", dialog().getContentText());
        click(refused, R.id.btn_back);

        enums.put("AchievementsTypeCode", types);
        click(main, R.id.ll_zcg);
        click(next(AchieveFilterActivity.class), R.id.btn_query);
        AchieveListActivity list = next(AchieveListActivity.class);
        server.data().getJSONArray("achievements").remove(0); // withdrawn after the list showed it
        tapRow(list.findViewById(R.id.lv_achieve), 0);
        AchieveActivity detail = next(AchieveActivity.class);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "没有找到该记录");
        assertEquals("获取成果详情失败", dialog().getContentText());
        // A refused detail leaves the name view with its label only.
        assertEquals("成果名称：", text(detail, R.id.tv_name));

        click(detail, R.id.btn_back);
        // With the server stopped, a pull on the list still open shows the error dialog.
        server.stop();
        pull(list, R.id.sr_achieve);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
    }
}
