/*
 * Checks the news list and detail against the stub server. It covers paging by scrolling to the
 * footer, refreshing, and the two detail modes: article HTML loaded into a WebView, or an item's
 * URL loaded as a page. It also opens every column button on the two expert-service screens and
 * checks what each column lists. The last test covers a withdrawn item and a stopped server.
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The news list -> detail (inline or external page), and expert services' news columns. */
public class ReadingNewsTest extends ReadingTestBase {

    @Test
    public void newsPagedListInlineAndExternalDetail() throws Exception {
        click(home(), R.id.ll_xwzc);
        NewsListActivity list = next(NewsListActivity.class);
        ListView rows = list.findViewById(R.id.lv_news);
        // The first page holds 10 rows; scrolling to the footer loads the rest, 19 in all, after
        // which the footer says there is no more.
        assertEquals(10, rows(rows, R.id.tv_title).size());
        assertEquals("全省春耕生产技术培训会召开", rows(rows, R.id.tv_title).get(0));
        assertEquals("2024-05-20", rows(rows, R.id.tv_date).get(0));
        scrollToFooter(rows);
        assertEquals(19, rows(rows, R.id.tv_title).size());
        assertEquals("技术培训服务安排", rows(rows, R.id.tv_title).get(18));
        assertEquals("没有更多了", footer(rows));
        // A refresh drops back to the first page of 10.
        pull(list, R.id.sr_news);
        assertEquals(10, rows(rows, R.id.tv_title).size());

        // Setting item 0's content just before opening it shows that the detail fetched it anew;
        // the style attribute and bold tag must reach the WebView's data intact.
        server.data().getJSONArray("news").getJSONObject(0).put("content", "<p style=\"color:#333\"><b>300</b>余名农技人员参加，到会率98%。</p>");
        tapRow(rows, 0);
        NewsActivity inline = next(NewsActivity.class);
        assertEquals("全省春耕生产技术培训会召开", text(inline, R.id.tv_title));
        // The time line prefixes the full timestamp with its label.
        assertEquals("发布时间：2024-05-20 09:00:00", text(inline, R.id.tv_time));
        WebView content = inline.findViewById(R.id.wv_news);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("color:#333\"><b>300</b>余名农技人员参加，到会率98%。"));
        click(inline, R.id.btn_back);

        // Row 1 is the external kind: its detail loads the item's URL instead of filling article
        // fields.
        tapRow(rows, 1);
        NewsActivity external = next(NewsActivity.class);
        assertEquals(null, external.findViewById(R.id.tv_title)); // the page layout replaced the article one
        WebView page = external.findViewById(R.id.wv_news);
        assertEquals("http://www.news-site.example/news02.html", shadowOf(page).getLastLoadedUrl());
        click(external, R.id.btn_back);
        assertTrue(external.isFinishing());
    }

    @Test
    public void expertServicesButtonsOpenTheirNewsColumns() {
        MainActivity main = home();
        click(main, R.id.ll_zjfw);
        ZJFWActivity services = next(ZJFWActivity.class);
        click(services, R.id.ll_zzj);
        ZZJActivity zzj = next(ZZJActivity.class);
        int[] zzjButtons = {R.id.btn_zzj1, R.id.btn_zzj2, R.id.btn_zzj3, R.id.btn_zzj4};
        List<String> zzjFirst = List.of("专家风采：孙专家的育种之路", "专家团队名录（种植业）", "专家咨询预约须知", "专家在线答疑汇编");
        // Each zzj button opens a news list whose first title belongs to that column; for example,
        // btn_zzj2 gives the expert roster.
        for (int i = 0; i < 4; i++) {
            click(zzj, zzjButtons[i]);
            assertEquals(zzjFirst.get(i), rows(next(NewsListActivity.class).findViewById(R.id.lv_news), R.id.tv_title).get(0));
        }
        click(zzj, R.id.btn_back);
        click(services, R.id.ll_zfw);
        ZFWActivity zfw = next(ZFWActivity.class);
        int[] zfwButtons = {R.id.btn_zfw1, R.id.btn_zfw2, R.id.btn_zfw3, R.id.btn_zfw4, R.id.btn_zfw5, R.id.btn_zfw6};
        List<String> zfwColumns = List.of("技术咨询服务指南", "成果评价服务说明", "知识产权代理服务", "检验检测服务目录", "科技金融服务介绍", "技术培训服务安排");
        NewsListActivity column = null;
        // Each zfw column holds exactly one item, titled as its button's column.
        for (int i = 0; i < 6; i++) {
            click(zfw, zfwButtons[i]);
            column = next(NewsListActivity.class);
            assertEquals(List.of(zfwColumns.get(i)), rows(column.findViewById(R.id.lv_news), R.id.tv_title));
        }
        // column is the list from the last button, btn_zfw6, and its only row opens as inline
        // news.
        tapRow(column.findViewById(R.id.lv_news), 0);
        NewsActivity news = next(NewsActivity.class);
        assertEquals("技术培训服务安排", text(news, R.id.tv_title));
        assertTrue(shadowOf((WebView) news.findViewById(R.id.wv_news)).getLastLoadDataWithBaseURL().data.contains("全年技术培训计划"));
    }

    @Test
    public void refusedAndFailedRepliesShowTheirDialogs() throws Exception {
        click(home(), R.id.ll_xwzc);
        NewsListActivity list = next(NewsListActivity.class);
        ListView rows = list.findViewById(R.id.lv_news);
        server.data().getJSONArray("news").remove(0); // withdrawn after the list showed it
        tapRow(rows, 0);
        NewsActivity refused = next(NewsActivity.class);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "没有该新闻");
        // The warning's content text names the detail request that failed.
        assertEquals("获取新闻详情失败", dialog().getContentText());
        // A refused detail leaves the title empty.
        assertEquals("", text(refused, R.id.tv_title));

        click(refused, R.id.btn_back);
        // With the server stopped, row 2's detail fails with the network dialog, and the refresh
        // below fails the same way.
        server.stop();
        tapRow(rows, 2);
        NewsActivity failed = next(NewsActivity.class);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
        assertEquals("", text(failed, R.id.tv_title));
        click(failed, R.id.btn_back);
        pull(list, R.id.sr_news);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
    }
}
