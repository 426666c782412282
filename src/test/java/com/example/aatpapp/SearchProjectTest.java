package com.example.aatpapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** B2 in-research projects, B3 technology requests, B4 intellectual property: filter -> list (-> detail). */
public class SearchProjectTest extends ReadingTestBase {

    private static void choose(Activity filter, int city, int code, int year, String key) {
        ((Spinner) filter.findViewById(R.id.sp_city_code)).setSelection(city);
        ((Spinner) filter.findViewById(filter instanceof IntellectualPropertyFilterActivity ? R.id.sp_type_code : R.id.sp_field_code)).setSelection(code);
        ((Spinner) filter.findViewById(R.id.sp_year)).setSelection(year);
        ((EditText) filter.findViewById(R.id.et_key)).setText(key);
    }

    @Test
    public void inResearchFilterPagedListAndDetail() {
        click(home(), R.id.ll_zxm);
        InResearchFilterActivity filter = next(InResearchFilterActivity.class);
        assertEquals("资源环境", ((Spinner) filter.findViewById(R.id.sp_field_code)).getItemAtPosition(8));
        click(filter, R.id.btn_query);
        InResearchListActivity list = next(InResearchListActivity.class);
        ListView rows = list.findViewById(R.id.lv_in_research);
        List<String> first = rows(rows, R.id.tv_title);
        assertEquals(10, first.size());
        assertEquals("玉米耐密品种选育研究", first.get(0));
        assertEquals("2016-09-01", rows(rows, R.id.tv_date).get(0));
        scrollToFooter(rows);
        assertEquals("核桃深加工技术研究", rows(rows, R.id.tv_title).get(11));
        assertEquals("没有更多了", footer(rows));
        pull(list, R.id.sr_in_research);
        assertEquals(first, rows(rows, R.id.tv_title));
        assertEquals("正在加载…", footer(rows));

        tapRow(rows, 1);
        InResearchActivity detail = next(InResearchActivity.class);
        assertEquals("项目名称：肉羊舍饲高效养殖研究", text(detail, R.id.tv_name));
        assertEquals("发布时间：2016-06-15", text(detail, R.id.tv_time));
        assertEquals("关键词：肉羊,舍饲", text(detail, R.id.tv_key));

        click(detail, R.id.btn_back);
        click(list, R.id.btn_back);
        choose(filter, 1, 5, 0, ""); // 长春市, 农业机械
        click(filter, R.id.btn_query);
        assertEquals(List.of("玉米秸秆还田机械研究"), rows(next(InResearchListActivity.class).findViewById(R.id.lv_in_research), R.id.tv_title));
        choose(filter, 0, 0, 1, "养殖"); // 2016
        click(filter, R.id.btn_query);
        assertEquals(List.of("肉羊舍饲高效养殖研究", "冷水鱼循环水养殖技术"),
                rows(next(InResearchListActivity.class).findViewById(R.id.lv_in_research), R.id.tv_title));
    }

    @Test
    public void techRequestFilterPagedListAndDetail() {
        click(home(), R.id.ll_zxq);
        TechRequestFilterActivity filter = next(TechRequestFilterActivity.class);
        click(filter, R.id.btn_query);
        TechRequestListActivity list = next(TechRequestListActivity.class);
        ListView rows = list.findViewById(R.id.lv_tech_request);
        assertEquals(10, rows(rows, R.id.tv_title).size());
        assertEquals("求购玉米高效脱粒技术", rows(rows, R.id.tv_title).get(0));
        scrollToFooter(rows);
        assertEquals("招聘农业信息化工程师", rows(rows, R.id.tv_title).get(11));
        pull(list, R.id.sr_tech_request);
        assertEquals(10, rows(rows, R.id.tv_title).size());

        tapRow(rows, 2);
        TechRequestActivity detail = next(TechRequestActivity.class);
        assertEquals("需求名称：招聘畜牧兽医技术人才", text(detail, R.id.tv_name));
        assertEquals("发布时间：2016-02-02 10:00:00", text(detail, R.id.tv_time));
        assertEquals("联系电话：0354-6200002", text(detail, R.id.tv_phone));
        assertEquals("关键词：畜牧,人才", text(detail, R.id.tv_key));

        click(detail, R.id.btn_back);
        click(list, R.id.btn_back);
        choose(filter, 2, 7, 4, "工程师"); // 吉林市, 信息技术, 2013
        click(filter, R.id.btn_query);
        assertEquals(List.of("招聘农业信息化工程师"), rows(next(TechRequestListActivity.class).findViewById(R.id.lv_tech_request), R.id.tv_title));
    }

    @Test
    public void intellectualPropertyFilterAndList() {
        click(home(), R.id.ll_zscq);
        IntellectualPropertyFilterActivity filter = next(IntellectualPropertyFilterActivity.class);
        assertEquals("植物新品种权", ((Spinner) filter.findViewById(R.id.sp_type_code)).getItemAtPosition(4));
        click(filter, R.id.btn_query);
        IntellectualPropertyListActivity list = next(IntellectualPropertyListActivity.class);
        ListView rows = list.findViewById(R.id.lv_intellectual_property);
        assertEquals(10, rows(rows, R.id.tv_title).size());
        assertEquals("实现单粒精播。", rows(rows, R.id.tv_text).get(0));
        scrollToFooter(rows);
        assertEquals("核桃礼盒外观设计", rows(rows, R.id.tv_title).get(11));
        assertEquals("2016-04-04", rows(rows, R.id.tv_date).get(11));
        pull(list, R.id.sr_intellectual_property);
        assertEquals(10, rows(rows, R.id.tv_title).size());

        click(list, R.id.btn_back);
        choose(filter, 0, 4, 0, ""); // 植物新品种权
        click(filter, R.id.btn_query);
        assertEquals(List.of("丰玉8号植物新品种权", "高油酸花生品种权"),
                rows(next(IntellectualPropertyListActivity.class).findViewById(R.id.lv_intellectual_property), R.id.tv_title));
        choose(filter, 1, 0, 4, "系统"); // 长春市, 2017
        click(filter, R.id.btn_query);
        assertEquals(List.of("农产品溯源管理系统V2.0"),
                rows(next(IntellectualPropertyListActivity.class).findViewById(R.id.lv_intellectual_property), R.id.tv_title));
    }

    @Test
    public void refusedAndFailedRepliesShowTheirDialogs() throws Exception {
        MainActivity main = home();
        click(main, R.id.ll_zxm);
        click(next(InResearchFilterActivity.class), R.id.btn_query);
        InResearchListActivity projects = next(InResearchListActivity.class);
        server.data().getJSONArray("inResearch").remove(0); // withdrawn after the list showed it
        tapRow(projects.findViewById(R.id.lv_in_research), 0);
        click(next(InResearchActivity.class), R.id.btn_back);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "没有找到该记录");
        assertEquals("获取项目详情失败", dialog().getContentText());

        click(main, R.id.ll_zxq);
        click(next(TechRequestFilterActivity.class), R.id.btn_query);
        TechRequestListActivity requests = next(TechRequestListActivity.class);
        server.data().getJSONArray("requests").remove(0);
        tapRow(requests.findViewById(R.id.lv_tech_request), 0);
        TechRequestActivity request = next(TechRequestActivity.class);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "没有找到该记录");
        assertEquals("获取需求详情失败", dialog().getContentText());
        assertEquals("需求名称：", text(request, R.id.tv_name));

        server.stop();
        pull(projects, R.id.sr_in_research);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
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
