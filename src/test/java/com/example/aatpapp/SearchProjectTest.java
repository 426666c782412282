/*
 * Checks three search flows (in-research projects, technology requests and intellectual property)
 * from the home screen. Each goes through a filter screen and a paged list; the first two also
 * open a detail screen. A filtered query follows each flow. filterBy sets the city, code and year
 * spinners by position and the keyword, and a final test checks a refused detail and the failures
 * with the server stopped.
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** In-research projects, technology requests, intellectual property: filter -> list (-> detail). */
public class SearchProjectTest extends ReadingTestBase {

    /**
     * The intellectual property filter uses its type spinner and the other two use their field
     * spinner, so the same code position picks from a different list on each screen.
     */
    private static void filterBy(Activity filter, int city, int code, int year, String key) {
        ((Spinner) filter.findViewById(R.id.sp_city_code)).setSelection(city);
        ((Spinner) filter.findViewById(filter instanceof IntellectualPropertyFilterActivity ? R.id.sp_type_code : R.id.sp_field_code)).setSelection(code);
        ((Spinner) filter.findViewById(R.id.sp_year)).setSelection(year);
        ((EditText) filter.findViewById(R.id.et_key)).setText(key);
    }

    @Test
    public void inResearchFilterPagedListAndDetail() {
        click(home(), R.id.ll_zxm);
        InResearchFilterActivity filter = next(InResearchFilterActivity.class);
        click(filter, R.id.btn_query);
        InResearchListActivity list = next(InResearchListActivity.class);
        ListView rows = list.findViewById(R.id.lv_in_research);
        // The first page has ten rows; scrolling to the footer loads the second, which reaches
        // index 11 and ends the list, and a pull brings back ten rows and the loading footer.
        assertEquals(10, rows(rows, R.id.tv_title).size());
        assertEquals("2016-09-01", rows(rows, R.id.tv_date).get(0));
        scrollToFooter(rows);
        assertEquals("核桃深加工技术研究", rows(rows, R.id.tv_title).get(11));
        assertEquals("没有更多了", footer(rows));
        pull(list, R.id.sr_in_research);
        assertEquals(10, rows(rows, R.id.tv_title).size());
        assertEquals("正在加载…", footer(rows));

        tapRow(rows, 1);
        InResearchActivity detail = next(InResearchActivity.class);
        assertEquals("项目名称：肉羊舍饲高效养殖研究", text(detail, R.id.tv_name));
        assertEquals("发布时间：2016-06-15", text(detail, R.id.tv_time));

        click(detail, R.id.btn_back);
        click(list, R.id.btn_back);
        filterBy(filter, 1, 5, 0, ""); // 长春市, 农业机械
        click(filter, R.id.btn_query);
        assertEquals(List.of("玉米秸秆还田机械研究"), rows(next(InResearchListActivity.class).findViewById(R.id.lv_in_research), R.id.tv_title));
    }

    @Test
    public void techRequestFilterPagedListAndDetail() {
        click(home(), R.id.ll_zxq);
        TechRequestFilterActivity filter = next(TechRequestFilterActivity.class);
        click(filter, R.id.btn_query);
        TechRequestListActivity list = next(TechRequestListActivity.class);
        ListView rows = list.findViewById(R.id.lv_tech_request);
        // Requests page the same way: index 11 appears only after scrolling, and a pull returns to
        // ten rows.
        assertEquals("求购玉米高效脱粒技术", rows(rows, R.id.tv_title).get(0));
        scrollToFooter(rows);
        assertEquals("招聘农业信息化工程师", rows(rows, R.id.tv_title).get(11));
        pull(list, R.id.sr_tech_request);
        assertEquals(10, rows(rows, R.id.tv_title).size());

        tapRow(rows, 2);
        TechRequestActivity detail = next(TechRequestActivity.class);
        assertEquals("需求名称：招聘畜牧兽医技术人才", text(detail, R.id.tv_name));
        assertEquals("发布时间：2016-02-02 10:00:00", text(detail, R.id.tv_time));
        assertEquals("关键词：畜牧,人才", text(detail, R.id.tv_key));

        click(detail, R.id.btn_back);
        click(list, R.id.btn_back);
        filterBy(filter, 2, 7, 4, "工程师"); // 吉林市, 信息技术, 2013
        click(filter, R.id.btn_query);
        assertEquals(List.of("招聘农业信息化工程师"), rows(next(TechRequestListActivity.class).findViewById(R.id.lv_tech_request), R.id.tv_title));
    }

    @Test
    public void intellectualPropertyFilterAndList() {
        click(home(), R.id.ll_zscq);
        IntellectualPropertyFilterActivity filter = next(IntellectualPropertyFilterActivity.class);
        click(filter, R.id.btn_query);
        IntellectualPropertyListActivity list = next(IntellectualPropertyListActivity.class);
        ListView rows = list.findViewById(R.id.lv_intellectual_property);
        // Besides the title, each row fills tv_text; the first row's is checked here.
        assertEquals("实现单粒精播。", rows(rows, R.id.tv_text).get(0));
        scrollToFooter(rows);
        assertEquals("核桃礼盒外观设计", rows(rows, R.id.tv_title).get(11));
        pull(list, R.id.sr_intellectual_property);
        assertEquals(10, rows(rows, R.id.tv_title).size());

        click(list, R.id.btn_back);
        filterBy(filter, 1, 4, 0, "丰玉"); // 长春市, 植物新品种权
        click(filter, R.id.btn_query);
        assertEquals(List.of("丰玉8号植物新品种权"), rows(next(IntellectualPropertyListActivity.class).findViewById(R.id.lv_intellectual_property), R.id.tv_title));
    }

    @Test
    public void refusedAndFailedRepliesShowTheirDialogs() throws Exception {
        MainActivity main = home();
        click(main, R.id.ll_zxq);
        click(next(TechRequestFilterActivity.class), R.id.btn_query);
        TechRequestListActivity requests = next(TechRequestListActivity.class);
        server.data().getJSONArray("requests").remove(0); // withdrawn after the list showed it
        tapRow(requests.findViewById(R.id.lv_tech_request), 0);
        TechRequestActivity request = next(TechRequestActivity.class);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "没有找到该记录");
        assertEquals("获取需求详情失败", dialog().getContentText());
        // After the refusal the name view holds just its label.
        assertEquals("需求名称：", text(request, R.id.tv_name));

        // With the server stopped, the filter screen opens with the error dialog; it is dismissed
        // before the query, so the dialog still showing at the end comes from the list screen's
        // failed request.
        server.stop();
        click(main, R.id.ll_zscq);
        IntellectualPropertyFilterActivity filter = next(IntellectualPropertyFilterActivity.class);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
        dialog().dismiss();
        click(filter, R.id.btn_query);
        next(IntellectualPropertyListActivity.class);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
        assertEquals(true, dialog().isShowing());
    }
}
