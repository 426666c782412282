/*
 * Feeds a ListView with rows that each show a title and a thumbnail downloaded in the background.
 * getView reuses a recycled row through its ViewHolder tag, or inflates a new one. It sets the
 * title and starts a WebGetImageAsyncTask for the row's "photo" name. The task returns the
 * ImageView, the name and the bitmap together. onPostExecute then applies the bitmap only if the
 * ImageView's tag still holds that same name, so a late result for a row that has since been
 * recycled is dropped.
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
import com.example.aatpapp.greendao.ImageDao;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of the type-1 communicate list: the thumbnail named by "photo" and the "title", read from
 * the live list the activity fills.
 */
public class MyBaseAdapter extends BaseAdapter {
    /**
     * Held by reference and not copied, so getCount and getView see whatever the owner has put in
     * the list.
     */
    private List<Map<String, Object>> mapList;
    private LayoutInflater inflater;
    /**
     * Passed to UrlRequestConnection.getImage along with every download.
     */
    private ImageDao imageDao;

    public MyBaseAdapter(Activity activity, List<Map<String, Object>> mapList, ImageDao imageDao) {
        this.mapList = mapList;
        this.imageDao = imageDao;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mapList.size();
    }

    @Override
    public Object getItem(int i) {
        return mapList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means there is no row to recycle. attachToRoot is false because the ListView
        // adds the row itself, and the holder goes into the row's tag for later reuse.
        if (view == null) {
            view = inflater.inflate(R.layout.listview_item_communicate1, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String photo = mapList.get(position).get("photo").toString();
        holder.mTvTitle.setText(mapList.get(position).get("title").toString());
        // The tag names the picture this row wants now, so a recycled row ignores an older task.
        holder.mImgPhoto.setTag(photo);
        // Clears the old picture so a recycled row does not show its previous thumbnail while the
        // new one loads.
        holder.mImgPhoto.setImageBitmap(null);
        // A new task starts on every getView call, so scrolling a row back into view downloads its
        // picture again.
        new WebGetImageAsyncTask().execute(holder.mImgPhoto, photo);
        return view;
    }

    /**
     * objects[0] is the row's ImageView, objects[1] the image name.
     */
    private class WebGetImageAsyncTask extends AsyncTask<Object, Integer, Map<String, Object>> {
        @Override
        protected Map<String, Object> doInBackground(Object... objects) {
            // The URL is the fixed image base with the name appended, so the name "a.jpg" becomes
            // base + "a.jpg".
            Bitmap bitmap = UrlRequestConnection.getImage("http://www.service-host.example/files/imgs/" + objects[1].toString(), imageDao);
            Map<String, Object> ret = new HashMap<>();
            // Sending the view and the name along with the bitmap lets onPostExecute check that
            // the row still wants this picture.
            ret.put("imgPhoto", objects[0]);
            ret.put("name", objects[1]);
            ret.put("bitmap", bitmap);
            return ret;
        }

        @Override
        protected void onPostExecute(Map<String, Object> map) {
            ImageView imgPhoto = (ImageView) map.get("imgPhoto");
            // The ImageView's tag was set in getView to the name the row wants now. If it differs,
            // this result is for an older position and is ignored.
            if (map.get("name").equals(imgPhoto.getTag())) {
                imgPhoto.setImageBitmap((Bitmap) map.get("bitmap"));
            }
        }
    }

    /**
     * Static so it keeps no reference to the adapter. ButterKnife fills its fields from the row
     * view in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.img_photo)
        ImageView mImgPhoto;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
