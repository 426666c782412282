/*
 * Adapts a list of MessageBoard messages for a list view, placing each message on one of two sides
 * of a shared row layout. For each row, getView binds a ViewHolder to the (possibly recycled) view
 * and compares the message's sender id with the adapter's fromId. A match fills the "from" text
 * views and blanks the "to" ones; any other sender does the reverse. A nested AsyncTask fetches an
 * image by file name in the background with the image DAO, then sets it on an ImageView on the UI
 * thread.
 */
package com.example.aatpapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.aatpapp.R;
import com.example.aatpapp.entities.MessageBoard;
import com.example.aatpapp.greendao.ImageDao;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageBoardBaseAdapter extends BaseAdapter {
    private List<MessageBoard> messageBoardList;
    /**
     * Static, so every adapter instance shares one inflater and each constructor call replaces it.
     */
    private static LayoutInflater inflater = null;
    private int fromId, toId;
    private ImageDao imageDao;

    public MessageBoardBaseAdapter(Activity activity, List<MessageBoard> bbs, int fromId, int toId, ImageDao imageDao) {
        this.messageBoardList = bbs;
        this.fromId = fromId;
        this.toId = toId;
        this.imageDao = imageDao;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return messageBoardList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the MessageBoard at that position, so callers of
        // getItem get an Integer.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A non-null view is a recycled row, so it may still hold text from an earlier message.
        if (view == null) {
            view = inflater.inflate(R.layout.listview_item_message_board, null);
        }
        // A new holder is made and bound on every call rather than cached in the view's tag, so
        // findViewById runs for all six ids each time.
        final ViewHolder holder = new ViewHolder(view);
        // With fromId 7, a message whose getFromId() is 7 goes on the "from" side and one from
        // sender 3 goes on the "to" side; the other side is set to empty strings so recycled text
        // does not linger.
        if (messageBoardList.get(position).getFromId() == fromId) {
            holder.mTvFromName.setText(messageBoardList.get(position).getFromName());
            // getCreateTime() is formatted with a new formatter on each call as year-month-day and
            // 24-hour time.
            holder.mTvFromTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(messageBoardList.get(position).getCreateTime()));
            holder.mTvFrom.setText(messageBoardList.get(position).getContent());
            holder.mTvToName.setText("");
            holder.mTvToTime.setText("");
            holder.mTvTo.setText("");
        } else {
            holder.mTvToName.setText(messageBoardList.get(position).getFromName());
            holder.mTvToTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(messageBoardList.get(position).getCreateTime()));
            holder.mTvTo.setText(messageBoardList.get(position).getContent());
            holder.mTvFromName.setText("");
            holder.mTvFromTime.setText("");
            holder.mTvFrom.setText("");
        }
        return view;
    }

    /**
     * Arguments are positional: objects[0] is the target ImageView and objects[1] is the file name
     * appended to the image base URL.
     */
    private class WebGetImageAsyncTask extends AsyncTask<Object, Integer, Map<String, Object>> {
        @Override
        protected Map<String, Object> doInBackground(Object... objects) {
            Bitmap bitmap = UrlRequestConnection.getImage("http://www.service.example/files/imgs/" + objects[1].toString(), imageDao);
            Map<String, Object> ret = new HashMap<>();
            ret.put("imgPhoto", objects[0]);
            ret.put("bitmap", bitmap);
            return ret;
        }

        @Override
        protected void onPostExecute(Map<String, Object> map) {
            ImageView imgPhoto = (ImageView) map.get("imgPhoto");
            imgPhoto.setImageBitmap((Bitmap) map.get("bitmap"));
        }
    }

    static class ViewHolder {
        @BindView(R.id.tv_from_name)
        TextView mTvFromName;
        @BindView(R.id.tv_to_name)
        TextView mTvToName;
        @BindView(R.id.tv_from_time)
        TextView mTvFromTime;
        @BindView(R.id.tv_to_time)
        TextView mTvToTime;
        @BindView(R.id.tv_from)
        TextView mTvFrom;
        @BindView(R.id.tv_to)
        TextView mTvTo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
