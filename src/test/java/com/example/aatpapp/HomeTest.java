package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

/** A1: the start, the news carousel and leaving the app. */
public class HomeTest extends AppTestBase {

    @Test
    public void carouselShowsNewestNewsTurnsAndOpensTappedItem() throws Exception {
        MainActivity main = home();
        assertEquals("全省春耕生产技术培训会召开", text(main, R.id.tv_news));
        ViewPager pager = (ViewPager) ((LinearLayout) main.findViewById(R.id.ll_news)).getChildAt(0);
        int first = pager.getCurrentItem();
        View page = pager.getChildAt(0);
        assertTrue(((ImageView) page.findViewById(R.id.img_news)).getDrawable() != null);

        Thread.sleep(5500); // the carousel's timer turns it every 5 s, with a smooth scroll
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(first + 1, pager.getCurrentItem());
        assertEquals("科技成果转化平台上线新功能", text(main, R.id.tv_news));

        click(pager.getChildAt(0).findViewById(R.id.img_news));
        NewsActivity news = next(NewsActivity.class);
        assertTrue(text(news, R.id.tv_title).length() > 0);
    }
}
