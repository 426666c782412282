/*
 * Covers the message board list and the conversation screen against the stub server's data, which
 * a test may extend before logging in. row() builds a row through the adapter's getView rather
 * than reading laid-out children, so any position can be checked. The conversation test follows
 * one path: list with an unread dot, open the conversation, wait for the polled first page, send,
 * pull for older messages, go back and see the dot gone. The second test checks which list shows
 * the error once the server stops.
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The message board. */
public class MessageTest extends AppTestBase {

    /**
     * Passing no recycled view builds a fresh row, so the result does not depend on what the
     * ListView has laid out.
     */
    private static String row(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void conversationSendsLoadsOlderAndClearsTheUnreadDot() throws Exception {
        JSONArray messages = server.data().getJSONArray("messages");
        // Message i gets start plus i minutes, so the added messages are one minute apart and
        // ordered by i.
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-01-01 08:00:00").getTime();
        for (int i = 1; i <= 30; i++) { // older messages than the 25 the screen first asks for
            // From user 2 to user 4 and already read, so they join the conversation opened below
            // without adding an unread dot.
            messages.put(new JSONObject().put("id", 100 + i).put("fromId", 2).put("toId", 4).put("content", "早先的留言" + i)
                    .put("imagePath", "").put("isImage", 0).put("isRead", 1).put("createTime", start + i * 60000L));
        }
        loggedInAs(2, "worker", "李工作", 1, "工作人员");
        MainActivity main = home();
        click(main, R.id.ll_message_board);
        MessageBoardListActivity list = next(MessageBoardListActivity.class);
        ListView users = list.findViewById(R.id.lv_message_board_list);
        assertEquals("周专家", row(users, 0, R.id.tv_name));
        assertEquals("", row(users, 0, R.id.tv_sum));
        assertEquals("绿源种业有限公司", row(users, 1, R.id.tv_name));
        assertEquals("●", row(users, 1, R.id.tv_sum));

        tapRow(users, 1);
        MessageBoardActivity board = next(MessageBoardActivity.class);
        ListView chat = board.findViewById(R.id.lv_message_board);
        // Up to 300 tries of 10 ms, about 3 s, because the Timer works on its own thread and
        // settle() alone does not wait for it.
        for (int i = 0; i < 300 && chat.getAdapter().getCount() == 0; i++) { // the Timer's first poll, on its own thread
            Thread.sleep(10);
            settle();
        }
        // The page holds the 25 newest: added messages 11 to 30 make 20, plus 5 already in the
        // conversation, the newest of which is from the other side.
        assertEquals(25, chat.getAdapter().getCount());
        assertEquals("早先的留言11", row(chat, 0, R.id.tv_from));
        assertEquals("绿源种业有限公司", row(chat, 24, R.id.tv_to_name)); // the newest, from the other side
        assertEquals("", row(chat, 24, R.id.tv_from));

        ((EditText) board.findViewById(R.id.et_content)).setText("好的，下周来取种子。");
        click(board, R.id.btn_send);
        assertEquals(26, chat.getAdapter().getCount());
        assertEquals("好的，下周来取种子。", row(chat, 25, R.id.tv_from));
        assertEquals("李工作", row(chat, 25, R.id.tv_from_name));
        assertEquals("", text(board, R.id.et_content));

        // Called directly in place of a swipe; it adds the remaining ten, 1 to 10, so 26 + 10 = 36
        // and the oldest comes first.
        board.onRefresh(); // pull for older ones
        settle();
        assertEquals(36, chat.getAdapter().getCount());
        assertEquals("早先的留言1", row(chat, 0, R.id.tv_from));

        click(board, R.id.btn_back);
        // Restarting the list makes it reload, and the conversation just read no longer shows the
        // dot.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(list);
        settle();
        assertEquals("绿源种业有限公司", row(users, 1, R.id.tv_name));
        assertEquals("", row(users, 1, R.id.tv_sum));
    }

    @Test
    public void userListShowsAnError() throws Exception {
        for (int id : new int[] {1, 3, 5, 6, 7, 8, 10, 11}) { // more followed users than the screen holds
            server.data().getJSONArray("follows").put(new JSONObject().put("userId", 2).put("followUserId", id).put("type", "002").put("createTime", "2024-05-01 10:00:00"));
        }
        loggedInAs(2, "worker", "李工作", 1, "工作人员");
        MainActivity main = home();
        click(main, R.id.ll_message_board);
        MessageBoardListActivity list = next(MessageBoardListActivity.class);
        // Stopped after the first list loaded, so only the second open meets the dead server.
        server.stop();
        click(main, R.id.ll_message_board);
        leaveEarly(MessageBoardListActivity.class);
        assertNull(dialog()); // the user had left that one
        // Pulling the first list, still open underneath, does show the connection error.
        pull(list, R.id.sr_message_board_list);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
    }
}
